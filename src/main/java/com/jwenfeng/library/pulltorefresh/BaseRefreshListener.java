package com.jwenfeng.library.pulltorefresh;

/**
 * Told by a PullToRefreshLayout when the user pulls its content down far enough to refresh, or up
 * far enough to load more.
 */
public interface BaseRefreshListener {

    // 下拉刷新
    void refresh();

    // 上拉加载更多
    void loadMore();
}
