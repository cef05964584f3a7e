/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.e;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Axis labels by index (IndexAxisValueFormatter under its short name): value i is labelled values[i]. */
public class g {
    private final List<String> values;

    public g(Collection<String> values) {
        this.values = values == null ? new ArrayList<String>() : new ArrayList<String>(values);
    }

}
