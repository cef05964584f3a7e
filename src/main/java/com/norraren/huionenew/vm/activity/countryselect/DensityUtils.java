package com.norraren.huionenew.vm.activity.countryselect;

import android.content.Context;

/**
 * dp to pixel conversion for views built in code.
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel: 15dp at density 1.5 gives 23px.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
