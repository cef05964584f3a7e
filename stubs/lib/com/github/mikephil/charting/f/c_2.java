/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.f;

import com.github.mikephil.charting.highlight.Highlight;

/** Highlight under the short name the code calls. */
public class c_2 extends Highlight {
}
