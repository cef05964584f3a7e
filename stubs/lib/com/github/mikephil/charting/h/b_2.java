/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.h;

/** ChartTouchListener under the short name the code calls; a_2 is its gesture. */
public abstract class b_2 {

    public enum a_2 {
        NONE
    }
}
