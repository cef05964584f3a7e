/*
 * Converts dp to whole pixels by screen density, rounding: 10dp at density 1.5 gives 15.
 */
package com.xyz.step;

import android.content.Context;

class DensityUtils {
    static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * getDensity(context) + 0.5);
    }

    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
