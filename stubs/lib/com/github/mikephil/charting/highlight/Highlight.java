/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.highlight;

/** A highlighted value; handed to the selection listeners and markers together with its entry. */
public class Highlight {
}
