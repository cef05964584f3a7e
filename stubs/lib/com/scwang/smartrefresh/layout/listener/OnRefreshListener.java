// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here; written from its callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the layout refreshes. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
