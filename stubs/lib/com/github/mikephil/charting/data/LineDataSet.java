/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from
 * its callers (AnalysisFragment, HWAnalysisActivity, CashierReport and the marker views).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one line with its label and style. The short one-letter setters are the names the
 * code calls; each keeps one style value.
 */
public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private String label;

    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private float valueTextSize = 17f;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private boolean drawFilled = false;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private DashPathEffect dashPathEffect;
    private DashPathEffect highlightDashPathEffect;
    private float formLineWidth = Float.NaN;
    private DashPathEffect formLineDashEffect;
    private float formSize = Float.NaN;

    public LineDataSet(List<? extends Entry> values, String label) {
        this.label = label;
        setValues(values);
    }

    /** Replaces the entries; a null list leaves the set empty. */
    @SuppressWarnings("unchecked")
    public void setValues(List<? extends Entry> values) {
        this.values = values == null ? new ArrayList<Entry>() : (List<Entry>) values;
    }

    /** Short name of {@link #setValues(List)}. */
    public void a(List<? extends Entry> values) {
        setValues(values);
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    /** Draws the line dashed: lineLength on, spaceLength off, starting at phase. */
    public void a(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Draws the highlight line dashed. */
    public void b(float lineLength, float spaceLength, float phase) {
        highlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Line colour. */
    public void b(int color) {
        this.color = color;
    }

    /** Colour of the point circles. */
    public void f(int circleColor) {
        this.circleColor = circleColor;
    }

    /** Line width in dp. */
    public void f(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Radius of the point circles in dp. */
    public void e(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /** Whether the point circles have a hole. */
    public void c(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    /** Text size of the value labels. */
    public void a(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    /** Whether the value labels are drawn. */
    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Whether entry icons are drawn. */
    public void b(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    /** Whether the area under the line is filled. */
    public void d(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    /** Line width of the legend form. */
    public void c(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    /** Dash of the legend form's line. */
    public void a(DashPathEffect formLineDashEffect) {
        this.formLineDashEffect = formLineDashEffect;
    }

    /** Size of the legend form. */
    public void b(float formSize) {
        this.formSize = formSize;
    }

    /** Drawable used to fill the area under the line. */
    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    /** Short name of {@link #setFillDrawable(Drawable)}. */
    public void a(Drawable fillDrawable) {
        setFillDrawable(fillDrawable);
    }

    /** Colour used to fill the area under the line. */
    public void g(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getColor() {
        return color;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }
}
