/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.d;

/** A candle entry (CandleEntry under its short name); its y is the close value. */
public class g extends j {

    public g(float x, float close, Object data) {
        super(x, close, data);
    }
}
