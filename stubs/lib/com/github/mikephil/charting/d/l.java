/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.g.b.e;

import java.util.List;

/** LineDataSet under the short name the code calls. */
public class l extends LineDataSet implements e {

    public l(List<? extends Entry> values, String label) {
        super(values, label);
    }
}
