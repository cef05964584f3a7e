/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.e.g;

/**
 * Settings shared by both axes. The one-letter setters are the names the code calls.
 */
public abstract class AxisBase extends ComponentBase {
    private DashPathEffect gridDashPathEffect;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float gridLineWidth = 1f;
    private float granularity = 1f;
    private g valueFormatter;

    /** Draws the grid lines dashed: lineLength on, spaceLength off, starting at phase. */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Whether grid lines are drawn. */
    public void b(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Whether the axis line is drawn. */
    public void a(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    /** Whether the axis labels are drawn. */
    public void c(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    /** Grid line width in dp. */
    public void b(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }

    /** Smallest step between two labels. */
    public void a(float granularity) {
        this.granularity = granularity;
    }

    /** Gives the labels their texts. */
    public void a(g valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
