package com.norraren.huionenew.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norraren.huionenew.R;

/**
 * 开关按钮：圆角轨道加一个滑块。点击切换开关并通知监听；setToggleOn/setToggleOff 由代码设置状态，
 * 参数表示是否带动画，不通知监听。
 */
public class SwitchButton extends View {

    private static final int ANIM_TIME = 200;

    private boolean toggleOn = false;
    /** Knob position from 0 (off, left) to 1 (on, right). */
    private float knobFraction = 0f;
    private OnToggleChangedListener onToggleChanged;
    private ValueAnimator animator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor;
    private final int offColor;
    private final int knobColor;

    public interface OnToggleChangedListener {
        void onToggle(boolean on);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onColor = context.getResources().getColor(R.color.f_switch_on);
        offColor = context.getResources().getColor(R.color.f_switch_off);
        knobColor = context.getResources().getColor(R.color.f_switch_knob);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /** Flips the state with an animation and tells the listener. */
    public void toggle() {
        toggleOn = !toggleOn;
        takeEffect(true);
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(toggleOn);
        }
    }

    /** Turns the switch on; animate chooses whether the knob slides. */
    public void setToggleOn(boolean animate) {
        toggleOn = true;
        takeEffect(animate);
    }

    /** Turns the switch off; animate chooses whether the knob slides. */
    public void setToggleOff(boolean animate) {
        toggleOn = false;
        takeEffect(animate);
    }

    public void setOnToggleChanged(OnToggleChangedListener onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    private void takeEffect(boolean animate) {
        float target = toggleOn ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            knobFraction = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(knobFraction, target);
        animator.setDuration(ANIM_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                knobFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        // 轨道
        paint.setColor(knobFraction >= 0.5f ? onColor : offColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 滑块
        float inset = height * 0.08f;
        float knobRadius = radius - inset;
        float cx = radius + (width - 2 * radius) * knobFraction;
        paint.setColor(knobColor);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }
}
