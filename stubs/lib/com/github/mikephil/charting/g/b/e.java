/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.g.b;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** ILineDataSet under the short name the code calls. */
public interface e extends ILineDataSet {
}
