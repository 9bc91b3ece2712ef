// Stand-in for the Alipay SDK's PayTask: billing answers unpaid (user cancelled) unless a test sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Test hook: makes payV2 answer paid ("9000") instead of cancelled ("6001"). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        // Ignores orderInfo; the real payV2 runs Alipay's payment for it.
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTest ? "" : "user cancelled");
        return result;
    }
}
