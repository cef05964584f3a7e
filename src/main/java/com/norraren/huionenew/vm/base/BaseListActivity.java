/*
 * Builds a list screen with pull-to-refresh on a shared layout, and leaves subclasses to supply
 * their own view setup, refresh and load-more switches and list setup. initView sets the layout
 * and binds the annotated fields through ButterKnife, then runs the subclass hooks around the
 * refreshLayout setup, so every bound field is ready before any hook runs. The activity passes
 * itself to refreshLayout under both of its listener interface types. onDestroy releases the
 * bindings, and after that the view fields are null.
 */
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
    @BindView(R.id.iv_back)
    protected ImageView ivBack;
    @BindView(R.id.ll_back)
    protected LinearLayout llBack;
    @BindView(R.id.rl_search)
    protected RelativeLayout rlSearch;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.ll_tips)
    protected LinearLayout llTips;
    @BindView(R.id.view_data_none)
    protected View viewDataNone;// 没有数据
    @BindView(R.id.rl_search_title)
    protected View rlSearchTitle;
    @BindView(R.id.et_content)
    protected EditText etContent; //搜索输入框
    @BindView(R.id.view_title)
    protected View rlTitle;
    @BindView(R.id.root_view)
    protected View rootView;
    @BindView(R.id.divider1)
    protected View divider1;
    @BindView(R.id.divider2)
    protected View divider2;
    Unbinder unbinder;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view in it and fails on a missing one.
        setContentView(R.layout.activity_base_list);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        unbinder = ButterKnife.bind(this);
        // This runs after binding so subclasses can use the fields. The two hides below come later
        // and override any visibility that initViews gives those views.
        initViews();
        rlSearch.setVisibility(View.GONE);//隐藏标题栏搜索
        rlSearchTitle.setVisibility(View.GONE);//隐藏顶部搜索
        refreshLayout.c(isRefreshEnabled());
        refreshLayout.b(isLoadMoreEnabled());
        refreshLayout.a((d_2) this);//绑定刷新事件
        refreshLayout.a((b_2) this);//绑定加载更多事件
        // List setup comes last, after the refresh layout has been configured.
        initRecyclerView();
    }

    protected abstract void initViews();

    protected abstract boolean isRefreshEnabled();

    protected abstract boolean isLoadMoreEnabled();

    /**
     * 展示空布局
     */
    protected void showEmptyView() {
        // The null check covers calls after onDestroy, when unbinding has set these fields to
        // null; such calls change nothing.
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
        // Result code 222 is set before finish so the calling activity receives it.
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

    protected abstract void initRecyclerView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind would throw, so the reference is cleared after the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
