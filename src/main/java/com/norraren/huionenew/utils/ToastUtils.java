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
}
