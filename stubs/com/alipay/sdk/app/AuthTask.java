// Stand-in for the Alipay SDK's AuthTask: a sign-in that always succeeds, with an auth code made from the auth info.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** resultStatus "9000" and a result string carrying result_code=200 and an auth code derived from authInfo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Same authInfo always yields the same code; the real code comes from Alipay's server.
        String authCode = UUID.nameUUIDFromBytes(String.valueOf(authInfo).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode);
        result.put("memo", "");
        return result;
    }
}
