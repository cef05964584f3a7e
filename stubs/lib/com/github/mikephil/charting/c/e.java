/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.Legend;

/** Legend under the short name the code calls; b_2 is its form. */
public class e extends Legend {

    public enum b_2 {
        LINE
    }

    /** Short name of setForm. */
    public void a(b_2 form) {
        setForm(LegendForm.valueOf(form.name()));
    }
}
