// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here; written from its callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout as its listeners and callers see it. The short names are the ones the callers
 * use; each says what it does.
 */
public interface RefreshLayout {

    /** Sets the listener that a refresh (pull down or {@link #j()}) calls. */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** The same as {@link #setOnRefreshListener}. */
    RefreshLayout a(d_2 listener);

    /** Sets the listener that a load-more (pull up at the end of the content) calls. */
    RefreshLayout a(b_2 listener);

    /** Enables or disables load-more. */
    RefreshLayout b(boolean enabled);

    /** Enables or disables refresh. */
    RefreshLayout c(boolean enabled);

    /**
     * Marks that there is no more data (true): load-more is no longer started, and a running
     * load-more ends. A new refresh clears the mark.
     */
    RefreshLayout e(boolean noMoreData);

    /** Ends a running refresh, whether it succeeded or not. */
    RefreshLayout f(boolean success);

    /** Ends a running refresh. */
    RefreshLayout g();

    /** Ends a running load-more, whether it succeeded or not. */
    RefreshLayout g(boolean success);

    /** Ends a running load-more. */
    RefreshLayout h();

    /** Ends a running load-more and marks that there is no more data. */
    RefreshLayout i();

    /** Starts a refresh as if the user had pulled: shows the header and calls the listener. */
    boolean j();

    /** Ends a running load-more and marks that there is no more data. */
    RefreshLayout k();

    /** Ends a running refresh. */
    RefreshLayout l();
}
