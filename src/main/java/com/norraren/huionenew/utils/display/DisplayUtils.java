package com.norraren.huionenew.utils.display;

import android.content.Context;

/**
 * Converts sizes from dp to pixels for the screen's density.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
