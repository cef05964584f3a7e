/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.components;

/**
 * What every chart component keeps: whether it is shown, and its text size and colour.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Short name of {@link #setEnabled(boolean)}. */
    public void e(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text size in dp. */
    public void e(float textSize) {
        this.textSize = textSize;
    }

    /** Text colour. */
    public void b(int textColor) {
        this.textColor = textColor;
    }
}
