package com.norraren.huionenew.vm.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.d.a.c_2;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;

/**
 * 带有搜索功能的界面
 */

public abstract class BaseListActivity extends BaseActivity implements b_2, d_2 {
    /**
     * Base for list screens with pull-to-refresh and load-more; subclasses supply the views setup,
     * the two enable flags and the data load.
     */
    @BindView
    protected ImageView ivBack;
    @BindView
    protected LinearLayout llBack;
    @BindView
    protected RelativeLayout rlSearch;
    @BindView
    protected RecyclerView recyclerView;
    @BindView
    protected SmartRefreshLayout refreshLayout;
    @BindView
    protected TextView tvTitle;
    @BindView
    protected LinearLayout llTips;
    @BindView
    protected View viewDataNone;// 没有数据
    @BindView
    protected View rlSearchTitle;
    @BindView
    protected EditText etContent; //搜索输入框
    @BindView
    protected View rlTitle;
    @BindView
    protected View rootView;
    @BindView
    protected View divider1, divider2;
    Unbinder unbinder;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_list);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        // Binding must follow setContentView, since the views are looked up in that layout; every
        // bound field stays null until this runs.
        unbinder = ButterKnife.a(this);
        initViews();
        // Both search bars are hidden after initViews, so a subclass cannot show them from
        // initViews.
        rlSearch.setVisibility(View.GONE);//隐藏标题栏搜索
        rlSearchTitle.setVisibility(View.GONE);//隐藏顶部搜索
        // The enable flags are read once here; changing what they return later has no effect.
        refreshLayout.c(isRefreshEnabled());
        refreshLayout.b(isLoadMoreEnabled());
        // Casts pick the refresh overload versus the load-more overload, as this class implements
        // both listener types.
        refreshLayout.a((d_2) this);//绑定刷新事件
        refreshLayout.a((b_2) this);//绑定加载更多事件
        // Data loading runs last, after views are bound and listeners attached.
        initData2();
    }

    protected abstract void initViews();

    protected abstract boolean isRefreshEnabled();

    protected abstract boolean isLoadMoreEnabled();

    /**
     * 展示空布局
     */
    protected void showEmptyView() {
        // Guards against calls after onDestroy, when unbind has set the views to null.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            viewDataNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏空布局
     */
    protected void hideEmptyView() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            viewDataNone.setVisibility(View.GONE);
        }
    }

    @OnClick
    void onClickBack() {
        finish();
    }

    @OnClick
    public void onClickSearchBack() {
        // Result code 222 lets the caller tell a search-back exit from a plain back.
        setResult(222);
        finish();
    }

    /**
     * 收起提示
     */
    @OnClick
    void onClickCloseTips() {
        llTips.setVisibility(View.GONE);
    }

    protected abstract void initData2();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind throws if called twice, so the reference is cleared after the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
