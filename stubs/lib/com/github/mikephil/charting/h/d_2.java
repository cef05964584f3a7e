/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.h;

import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.f.c_2;

/** OnChartValueSelectedListener under the short names the code calls. */
public interface d_2 {

    /** A value was selected. */
    void a(j e, c_2 h);

    /** The selection was cleared. */
    void a();
}
