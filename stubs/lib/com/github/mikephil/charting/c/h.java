/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.f.c_2;
import com.github.mikephil.charting.j.d_2;

/**
 * A marker shown over a selected value (MarkerView under its short name): the given layout
 * inflated into this view.
 */
public class h extends RelativeLayout {
    private LineChart chartView;

    public h(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    /** The chart the marker keeps inside of. */
    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }

    public LineChart getChartView() {
        return chartView;
    }

    /**
     * Refreshes the content for the selected entry: subclasses fill their views and call this,
     * which measures and lays out the marker at its wrapped size.
     */
    public void a(j e, c_2 highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the marker is drawn relative to the value's point. */
    public d_2 getOffset() {
        return new d_2(0, 0);
    }
}
