package com.norredor.mpay.util;

import android.util.Log;

/**
 * Debug log of the mpay SDK.
 */
public class Logger {
    private static final String TAG = "MpaySdk";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
