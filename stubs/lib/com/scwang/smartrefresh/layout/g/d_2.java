// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here; written from its callers.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh listener under its short name. Callers implement it as b(i), onRefresh(i) or
 * onRefresh(RefreshLayout); the layout calls onRefresh(RefreshLayout), and each form hands on to
 * the next until it reaches the one the listener implements.
 */
public interface d_2 extends OnRefreshListener {

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        b((i) refreshLayout);
    }

    default void b(i refreshLayout) {
        onRefresh(refreshLayout);
    }

    default void onRefresh(i refreshLayout) {
    }
}
