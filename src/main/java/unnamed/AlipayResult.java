/*
 * Built once from the map the Alipay auth call returns. The constructor reads resultStatus
 * directly, then scans the result string pair by pair and keeps only result_code and auth_code.
 * Any of the three that is absent stays null for the getters, and judging the codes is left to the
 * caller.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's answer to an auth request (AuthTask.authV2): resultStatus ("9000" = done) and the result
 * string "k=v&k=v", of which result_code ("200" = success) and auth_code are read.
 */
public class AlipayResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AlipayResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // A missing or empty result string leaves only resultStatus set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // The split happens at the first '=', so a value that itself contains '=' stays whole;
            // a pair with no '=' is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // removeBrackets strips one pair of surrounding double quotes, turning "abc" in quotes
            // into abc; the length check leaves a lone quote character untouched.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // If a key repeats, the last occurrence wins.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
