package com.norraren.huionenew.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain system toasts.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast shown as soon as it is built; duration is Toast.LENGTH_SHORT (0) or
     * Toast.LENGTH_LONG (1).
     */
    public static class ToastMessage {
        public ToastMessage(int duration, Context context, String message) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
