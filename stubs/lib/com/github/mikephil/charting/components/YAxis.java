/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** A vertical axis. */
public class YAxis extends AxisBase {
    private final List<Float> limitLines = new ArrayList<Float>();
    private boolean drawZeroLine = false;
    private boolean drawLimitLinesBehindData = false;

    /** Removes all limit lines. */
    public void m() {
        limitLines.clear();
    }

    /** Whether a line is drawn at zero. */
    public void f(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    /** Whether limit lines are drawn behind the data. */
    public void d(boolean drawLimitLinesBehindData) {
        this.drawLimitLinesBehindData = drawLimitLinesBehindData;
    }
}
