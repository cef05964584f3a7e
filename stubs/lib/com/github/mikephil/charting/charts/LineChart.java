/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A line chart as a renderer stand-in: a plain view that keeps the data, the axis and legend
 * settings, the marker and the listeners it is given. It draws only a frame as a placeholder.
 */
public class LineChart extends View {
    private LineData data;
    private final com.github.mikephil.charting.c.i xAxis = new com.github.mikephil.charting.c.i();
    private final com.github.mikephil.charting.c.j axisLeft = new com.github.mikephil.charting.c.j();
    private final com.github.mikephil.charting.c.j axisRight = new com.github.mikephil.charting.c.j();
    private final com.github.mikephil.charting.c.e legend = new com.github.mikephil.charting.c.e();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private com.github.mikephil.charting.c.h marker;

    private OnChartGestureListener gestureListener;
    private com.github.mikephil.charting.h.c_2 gestureListenerShort;
    private OnChartValueSelectedListener selectionListener;
    private com.github.mikephil.charting.h.d_2 selectionListenerShort;

    private boolean drawGridBackground = true;
    private boolean drawBorders = false;
    private boolean doubleTapToZoomEnabled = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private int animationDurationX;

    private final Paint framePaint = new Paint();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.LTGRAY);
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null) {
            data.b();
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Re-reads the data after its entries changed (notifyDataSetChanged). */
    public void h() {
        if (data != null) {
            data.b();
        }
        invalidate();
    }

    /** Animates the x direction over durationMillis (animateX); the placeholder just redraws. */
    public void a(int durationMillis) {
        animationDurationX = durationMillis;
        invalidate();
    }

    /** Applies a changed viewport; the placeholder just redraws. */
    public void k() {
        invalidate();
    }

    public com.github.mikephil.charting.c.i getXAxis() {
        return xAxis;
    }

    public com.github.mikephil.charting.c.j getAxisLeft() {
        return axisLeft;
    }

    public com.github.mikephil.charting.c.j getAxisRight() {
        return axisRight;
    }

    public com.github.mikephil.charting.c.e getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(com.github.mikephil.charting.c.h marker) {
        this.marker = marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setOnChartGestureListener(com.github.mikephil.charting.h.c_2 listener) {
        this.gestureListenerShort = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.h.d_2 listener) {
        this.selectionListenerShort = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** Enables or disables scaling on both axes. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public float getXChartMin() {
        return data == null ? 0f : data.getXMin();
    }

    public float getXChartMax() {
        return data == null ? 0f : data.getXMax();
    }

    public float getYChartMin() {
        return data == null ? 0f : data.getYMin();
    }

    public float getYChartMax() {
        return data == null ? 0f : data.getYMax();
    }

    /** Smallest x inside the viewport, from the viewport's zoom and scroll. */
    public float getLowestVisibleX() {
        float range = getXChartMax() - getXChartMin();
        float scale = viewPortHandler.getScaleX();
        float shown = getWidth() > 0 ? -viewPortHandler.getTransX() / (getWidth() * scale) : 0f;
        return getXChartMin() + range * Math.max(0f, shown);
    }

    /** Largest x inside the viewport. */
    public float getHighestVisibleX() {
        float range = getXChartMax() - getXChartMin();
        return Math.min(getXChartMax(), getLowestVisibleX() + range / viewPortHandler.getScaleX());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
    }
}
