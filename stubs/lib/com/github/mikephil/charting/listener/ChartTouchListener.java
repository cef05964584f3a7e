/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.listener;

/** Names the touch gestures reported to an OnChartGestureListener. */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE
    }
}
