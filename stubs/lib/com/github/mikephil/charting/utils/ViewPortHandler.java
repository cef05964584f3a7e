/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Holds the chart's viewport matrix: the zoom and scroll applied to the chart content.
 */
public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();
    private final float[] values = new float[9];

    /**
     * Replaces the viewport matrix with newMatrix and returns the held matrix; the chart is redrawn
     * when invalidate is true.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }

    /** Short name of {@link #refresh(Matrix, View, boolean)}. */
    public Matrix a(Matrix newMatrix, View chart, boolean invalidate) {
        return refresh(newMatrix, chart, invalidate);
    }

    /** The viewport matrix itself (not a copy); scaling it changes the viewport. */
    public Matrix o() {
        return matrixTouch;
    }

    /** Horizontal zoom factor, 1 when not zoomed. */
    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
    }

    /** Horizontal scroll in pixels, 0 or negative. */
    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }
}
