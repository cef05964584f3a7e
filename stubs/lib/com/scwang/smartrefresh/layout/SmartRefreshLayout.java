// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here; written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh container around one content view (the first child added). Pulling
 * the content down past the header height while it is at its top starts a refresh; pulling it up
 * at its end, or a list scrolled to its last row, starts a load-more. The listener is called and
 * the header or footer stays shown until the caller ends it (g/f/l for refresh, h/g(bool)/i/k for
 * load-more).
 */
public class SmartRefreshLayout extends FrameLayout implements i {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int triggerHeight;
    private View contentView;

    private OnRefreshListener refreshListener;
    private b_2 loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_NONE;

    private float downY;
    private static final long AUTO_REFRESH_MS = 700;
    private boolean autoRefreshPending;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = createIndicator(context, Gravity.TOP);
        footerView = createIndicator(context, Gravity.BOTTOM);
        addView(headerView);
        addView(footerView);
    }

    private TextView createIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, gravity);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (contentView == null && child != headerView && child != footerView) {
            setContentView(child);
        }
    }

    private void setContentView(View view) {
        contentView = view;
        if (view instanceof RecyclerView) {
            // Loads more when the list is scrolled to its last row, as the library does by default.
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null || state == STATE_REFRESHING || state == STATE_LOADING) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = STATE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev.getY())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Starts a pull when the move goes past the touch slop in a direction that is open. */
    private boolean startPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !contentView.canScrollVertically(-1)) {
            state = STATE_PULL_DOWN;
            return true;
        }
        if (dy < -touchSlop && canLoadMore() && !contentView.canScrollVertically(1)) {
            state = STATE_PULL_UP;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null || state == STATE_REFRESHING || state == STATE_LOADING) {
            return super.onTouchEvent(ev);
        }
        if (state == STATE_NONE) {
            // A touch that no child took comes here from its start.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                return true;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !startPull(ev.getY())) {
                return super.onTouchEvent(ev);
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = (ev.getY() - downY) / 2;
                if (state == STATE_PULL_DOWN) {
                    offset = Math.max(0, offset);
                    headerView.setVisibility(View.VISIBLE);
                    headerView.setText(offset >= triggerHeight ? "Release to refresh" : "Pull down to refresh");
                } else {
                    offset = Math.min(0, offset);
                    footerView.setVisibility(View.VISIBLE);
                    footerView.setText(-offset >= triggerHeight ? "Release to load more" : "Pull up to load more");
                }
                contentView.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = contentView.getTranslationY();
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int pull = state;
                state = STATE_NONE;
                if (released && pull == STATE_PULL_DOWN && pulled >= triggerHeight) {
                    startRefresh();
                } else if (released && pull == STATE_PULL_UP && -pulled >= triggerHeight) {
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    // ---- states ----

    private void startRefresh() {
        if (state == STATE_REFRESHING || state == STATE_LOADING) {
            return;
        }
        state = STATE_REFRESHING;
        noMoreData = false;
        headerView.setVisibility(View.VISIBLE);
        headerView.setText("Refreshing…");
        footerView.setVisibility(View.GONE);
        if (contentView != null) {
            contentView.setTranslationY(triggerHeight);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (state == STATE_REFRESHING || state == STATE_LOADING || !canLoadMore()) {
            return;
        }
        state = STATE_LOADING;
        footerView.setVisibility(View.VISIBLE);
        footerView.setText("Loading…");
        if (contentView != null) {
            contentView.setTranslationY(-triggerHeight);
        }
        if (loadMoreListener != null) {
            loadMoreListener.a((i) this);
        }
    }

    private void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            reset();
        }
    }

    private void finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            reset();
        }
    }

    private void reset() {
        if (contentView != null) {
            contentView.setTranslationY(0);
        }
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout a(b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout b(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout c(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout e(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData && state == STATE_LOADING) {
            state = STATE_NONE;
        }
        if (state == STATE_NONE) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout f(boolean success) {
        finishRefresh();
        return this;
    }

    @Override
    public RefreshLayout g() {
        finishRefresh();
        return this;
    }

    @Override
    public RefreshLayout g(boolean success) {
        finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout h() {
        finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout i() {
        finishLoadMore();
        return e(true);
    }

    /**
     * The library's autoRefresh waits 400 ms, then pulls the header down (300 ms), and only then
     * calls the listener; callers that drop a reload within 300 ms of their start rely on that.
     * The wait is real time, as those callers measure it.
     */
    @Override
    public boolean j() {
        if (state == STATE_REFRESHING || state == STATE_LOADING || autoRefreshPending) {
            return false;
        }
        autoRefreshPending = true;
        final long due = System.currentTimeMillis() + AUTO_REFRESH_MS;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                long left = due - System.currentTimeMillis();
                if (left > 0) {
                    try {
                        Thread.sleep(left);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                autoRefreshPending = false;
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout k() {
        finishLoadMore();
        return e(true);
    }

    @Override
    public RefreshLayout l() {
        finishRefresh();
        return this;
    }
}
