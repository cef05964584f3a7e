// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here; written from its callers.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The load-more listener under its short name. Callers implement it as a(i), onLoadMore(i) or
 * a(RefreshLayout); the layout calls a(i), and each form hands on to the next until it reaches the
 * one the listener implements.
 */
public interface b_2 {

    default void a(i refreshLayout) {
        onLoadMore(refreshLayout);
    }

    default void onLoadMore(i refreshLayout) {
        a((RefreshLayout) refreshLayout);
    }

    default void a(RefreshLayout refreshLayout) {
    }
}
