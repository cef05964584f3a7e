// Stand-in for the Alipay SDK (com.alipay.sdk.app), which is not served here; written from its
// callers (the mpay SDK's PayManager calls it through reflection). It is a billing service: every
// payment answers resultStatus "6001" (cancelled, not paid); only a test may make it answer
// "9000" (paid), through setPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes the following payments answer paid (true) or cancelled (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the signed order string; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "paid");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "cancelled");
        }
        return result;
    }
}
