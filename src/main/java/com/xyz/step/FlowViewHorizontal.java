package com.xyz.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Horizontal step indicator: a line through one dot per step, each step's title above its dot and
 * its time below. Steps up to the progress are drawn in the reached colour, the rest in grey; a
 * title listed in the key colours is drawn in its own colour.
 */
public class FlowViewHorizontal extends View {
    private static final int REACHED_COLOR = Color.parseColor("#E85E58");
    private static final int UNREACHED_COLOR = Color.parseColor("#DFE0E2");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int TIME_COLOR = Color.parseColor("#999999");

    private int progress = 0;
    private int total = 0;
    private String[] titles = new String[0];
    private String[] times = new String[0];
    private final Map<String, Integer> keyColors = new HashMap<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int dotRadius;
    private final int lineWidth;
    private final int textSize;
    private final int timeSize;
    private final int gap;

    public FlowViewHorizontal(Context context) {
        this(context, null);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotRadius = DensityUtils.dpToPx(context, 5);
        lineWidth = DensityUtils.dpToPx(context, 2);
        textSize = DensityUtils.dpToPx(context, 13);
        timeSize = DensityUtils.dpToPx(context, 11);
        gap = DensityUtils.dpToPx(context, 8);
        linePaint.setStrokeWidth(lineWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the steps: progress of them reached out of total, with a title and a time per step.
     * Missing titles or times are left blank.
     */
    public void a(int progress, int total, String[] titles, String[] times) {
        this.progress = progress;
        this.total = total;
        this.titles = titles == null ? new String[0] : titles;
        this.times = times == null ? new String[0] : times;
        requestLayout();
        invalidate();
    }

    /**
     * Colours by title: a step whose title is a key is drawn in that colour, given as "#RRGGBB".
     */
    public void setKeyColor(Map<String, String> keyColor) {
        keyColors.clear();
        if (keyColor != null) {
            for (Map.Entry<String, String> entry : keyColor.entrySet()) {
                try {
                    keyColors.put(entry.getKey(), Color.parseColor(entry.getValue()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = getPaddingTop() + getPaddingBottom() + textSize + timeSize + 2 * dotRadius + 4 * gap;
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total <= 0) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float step = (right - left) / (float) total;
        float lineY = getPaddingTop() + textSize + 2 * gap + dotRadius;

        for (int i = 0; i < total; i++) {
            float cx = left + step * i + step / 2f;
            boolean reached = i < progress;
            int color = reached ? REACHED_COLOR : UNREACHED_COLOR;
            String title = i < titles.length ? titles[i] : "";
            if (title != null && keyColors.containsKey(title)) {
                color = keyColors.get(title);
            }
            // 连接线
            if (i < total - 1) {
                boolean nextReached = i + 1 < progress;
                linePaint.setColor(nextReached ? REACHED_COLOR : UNREACHED_COLOR);
                canvas.drawLine(cx, lineY, cx + step, lineY, linePaint);
            }
            dotPaint.setColor(color);
            canvas.drawCircle(cx, lineY, dotRadius, dotPaint);

            if (!TextUtils.isEmpty(title)) {
                textPaint.setTextSize(textSize);
                textPaint.setColor(reached ? TEXT_COLOR : color);
                canvas.drawText(title, cx, lineY - dotRadius - gap, textPaint);
            }
            String time = i < times.length ? times[i] : "";
            if (!TextUtils.isEmpty(time)) {
                textPaint.setTextSize(timeSize);
                textPaint.setColor(TIME_COLOR);
                canvas.drawText(time, cx, lineY + dotRadius + gap + timeSize, textPaint);
            }
        }
    }
}
