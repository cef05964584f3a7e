package com.jwenfeng.library.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.jwenfeng.library.pulltorefresh.header.ArrowHeaderView;
import com.jwenfeng.library.pulltorefresh.header.LoadMoreHeaderView;
import com.jwenfeng.library.pulltorefresh.header.PullHeader;
import com.jwenfeng.library.pulltorefresh.header.RefreshHeader;

/**
 * Wraps one content view (the child given in the layout). Pulling the content down past the top
 * shows the refresh header; released past the header's height it stays open and refresh() is
 * called. Pulling up past the bottom shows the load-more footer the same way and calls loadMore().
 * finishRefresh() and finishLoadMore() close them again.
 */
public class PullToRefreshLayout extends ViewGroup {
    // 头部和底部完全展开的高度 dp
    private static final int HEAD_HEIGHT_DP = 60;
    // 最大下拉距离 dp
    private static final int MAX_PULL_DP = 120;
    // 手指移动距离与内容移动距离之比
    private static final float DAMPING = 0.5f;
    private static final int ANIM_TIME = 250;

    private final RefreshHeader refreshHeader;
    private final PullHeader loadMoreFooter;
    private View contentView;
    private BaseRefreshListener refreshListener;

    private final int headHeight;
    private final int maxPull;
    private final int touchSlop;

    /** Content offset in px: positive while the header shows, negative while the footer shows. */
    private int offset = 0;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean refreshing;
    private boolean loadingMore;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = (int) (HEAD_HEIGHT_DP * density + 0.5f);
        maxPull = (int) (MAX_PULL_DP * density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeader = new ArrowHeaderView(context);
        loadMoreFooter = new LoadMoreHeaderView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        addView(refreshHeader.getView(), 0);
        addView(loadMoreFooter.getView());
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Closes the refresh header after a refresh. */
    public void finishRefresh() {
        refreshing = false;
        if (offset > 0) {
            animateTo(0);
        }
    }

    /** Closes the load-more footer after loading more. */
    public void finishLoadMore() {
        loadingMore = false;
        if (offset < 0) {
            animateTo(0);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int headSpec = MeasureSpec.makeMeasureSpec(headHeight, MeasureSpec.EXACTLY);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        refreshHeader.getView().measure(widthSpec, headSpec);
        loadMoreFooter.getView().measure(widthSpec, headSpec);
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = contentView.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        refreshHeader.getView().layout(0, offset - headHeight, width, offset);
        if (contentView != null) {
            contentView.layout(0, offset, width, offset + height);
        }
        loadMoreFooter.getView().layout(0, height + offset, width, height + offset + headHeight);
    }

    private boolean canContentScrollUp() {
        return contentView != null && contentView.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        return contentView != null && contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !canContentScrollUp()) {
                    dragging = true;
                } else if (dy < -touchSlop && !canContentScrollDown()) {
                    dragging = true;
                }
                lastY = ev.getY();
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || loadingMore) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = (event.getY() - lastY) * DAMPING;
                lastY = event.getY();
                setOffset(Math.max(-maxPull, Math.min(maxPull, (int) (offset + moved))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** On release: open and refresh (or load more) when pulled far enough, otherwise close. */
    private void release() {
        if (offset >= headHeight) {
            refreshing = true;
            animateTo(headHeight);
            refreshHeader.showLoading();
            if (refreshListener != null) {
                refreshListener.refresh();
            }
        } else if (offset <= -headHeight) {
            loadingMore = true;
            animateTo(-headHeight);
            loadMoreFooter.showLoading();
            if (refreshListener != null) {
                refreshListener.loadMore();
            }
        } else {
            animateTo(0);
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        if (offset > 0) {
            refreshHeader.onPull(offset, headHeight);
            if (offset > headHeight) {
                refreshHeader.onOverScroll(offset, headHeight);
            }
        } else if (offset < 0) {
            loadMoreFooter.onPull(-offset, headHeight);
            if (-offset > headHeight) {
                loadMoreFooter.onOverScroll(-offset, headHeight);
            }
        }
        requestLayout();
    }

    private void animateTo(final int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIM_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                requestLayout();
                if (offset == 0 && target == 0) {
                    refreshHeader.showArrow();
                    refreshHeader.onReset();
                    loadMoreFooter.showArrow();
                    loadMoreFooter.onReset();
                }
            }
        });
        animator.start();
    }
}
