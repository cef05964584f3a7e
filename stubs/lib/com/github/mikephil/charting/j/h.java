/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.j;

import com.github.mikephil.charting.utils.Utils;

/** Utils under the short name the code calls. */
public class h extends Utils {

    /** Short name of getSDKInt. */
    public static int d() {
        return getSDKInt();
    }
}
