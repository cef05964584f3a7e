package com.norraren.huionenew.utils;

/**
 * Text checks that don't need the Android framework.
 */
public class TextUtils {

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
