// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here; written from its callers.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The refresh layout under its short name, as the listeners {@code b_2} and {@code d_2} receive it.
 */
public interface i extends RefreshLayout {
}
