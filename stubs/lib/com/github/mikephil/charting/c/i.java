/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.XAxis;

/** XAxis under the short name the code calls; a_2 is its position. */
public class i extends XAxis {

    public enum a_2 {
        TOP, BOTTOM
    }

    /** Short name of setPosition. */
    public void a(a_2 position) {
        setPosition(XAxisPosition.valueOf(position.name()));
    }
}
