/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.d;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/** Entry under the short name the code calls, with the short getters the markers use. */
public class j extends Entry {

    public j(float x, float y, Object data) {
        super(x, y, data);
    }

    public j(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    /** Short name of getX. */
    public float i() {
        return getX();
    }

    /** Short name of getY. */
    public float b() {
        return getY();
    }

    /** Short name of getData. */
    public Object h() {
        return getData();
    }
}
