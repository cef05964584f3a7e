// Stand-in for the bankpay SDK (com.bankpay.sdk), which is not served here; written from its
// callers. It stands in for the bank app's payment page: it answers at once, with status "cancel"
// (not paid) unless a test has called setPaidForTest(true).
package com.bankpay.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

public class PayEntryActivity extends Activity {
    private static boolean paidForTest;

    /** For tests only: makes the following payments answer "success" (true) or "cancel" (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> result = new HashMap<>();
        result.put("status", paidForTest ? "success" : "cancel");
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(PayUtils.RESULT_CODE, data);
        finish();
    }
}
