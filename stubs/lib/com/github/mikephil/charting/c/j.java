/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.YAxis;

/** YAxis under the short name the code calls. */
public class j extends YAxis {
}
