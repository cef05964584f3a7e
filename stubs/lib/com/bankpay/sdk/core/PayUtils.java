// Stand-in for the bankpay SDK (com.bankpay.sdk), which is not served here; written from its
// callers. It is a billing service: pay() opens the bank's payment page (PayEntryActivity here)
// for request code 1001, and that page answers result code 2001 with the extra "result", a
// HashMap whose "status" is "cancel" (not paid). Only a test may make it answer "success", through
// PayEntryActivity.setPaidForTest.
package com.bankpay.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
    /** The request code the payment page is started for. */
    public static final int REQUEST_CODE = 1001;
    /** The result code the payment page answers with. */
    public static final int RESULT_CODE = 2001;

    public static final int ERROR_NOT_INSTALLED = 1;
    public static final int ERROR_PARAMS = 2;

    private static final String[] REQUIRED = {"prepay_id", "nonce_str", "timeStamp", "sign"};

    /**
     * Starts the payment of a prepaid order (app_id, partner_id, prepay_id, nonce_str, timeStamp,
     * sign); the outcome comes back to the activity's onActivityResult.
     */
    public static void pay(Activity activity, Map<String, String> params) throws PayException {
        if (!isAppInstalled(activity)) {
            throw new PayException(ERROR_NOT_INSTALLED, "The bank app is not installed");
        }
        for (String key : REQUIRED) {
            String value = params.get(key);
            if (value == null || value.length() == 0) {
                throw new PayException(ERROR_PARAMS, "Missing parameter " + key);
            }
        }
        Intent intent = new Intent(activity, PayEntryActivity.class);
        intent.putExtra("params", new HashMap<>(params));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Whether the bank's payment page can be opened on this device. */
    public static boolean isAppInstalled(Context context) {
        Intent intent = new Intent(context, PayEntryActivity.class);
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }
}
