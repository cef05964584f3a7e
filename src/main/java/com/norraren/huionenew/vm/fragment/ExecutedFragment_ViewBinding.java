/*
 * Connects ExecutedFragment's annotated fields to views found under a given root and routes clicks
 * on the three header rows to its onViewClicked. The constructor fills every field and keeps the
 * clickable views in its own fields. unbind later nulls the fragment's fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.norraren.huionenew.vm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ExecutedFragment_ViewBinding implements Unbinder {
  private ExecutedFragment target;

  /**
   * Held here because unbind nulls the target's fields before it removes the listeners.
   */
  private View sortView;
  private View buySellView;
  private View filterView;

  @UiThread
  public ExecutedFragment_ViewBinding(final ExecutedFragment target, View source) {
    this.target = target;

    // These lookups throw when an id is missing from source or the view has another type, so the
    // layout must contain all eight views.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    View sortClick = Utils.findRequiredView(source, R.id.rl_sort, "field 'rlSort' and method 'onViewClicked'");
    target.rlSort = Utils.castView(sortClick, R.id.rl_sort, "field 'rlSort'", RelativeLayout.class);
    sortView = sortClick;
    // DebouncingOnClickListener drops a click that follows too quickly after another, so rapid
    // taps don't open a dropdown twice.
    sortClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuySell = Utils.findRequiredViewAsType(source, R.id.tv_buy_sell, "field 'tvBuySell'", TextView.class);
    View buySellClick = Utils.findRequiredView(source, R.id.rl_buy_sell, "field 'rlBuySell' and method 'onViewClicked'");
    target.rlBuySell = Utils.castView(buySellClick, R.id.rl_buy_sell, "field 'rlBuySell'", RelativeLayout.class);
    this.buySellView = buySellClick;
    buySellClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View filterClick = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(filterClick, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    this.filterView = filterClick;
    filterClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExecutedFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.rlSort = null;
    target.tvBuySell = null;
    target.rlBuySell = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.lv = null;
    target.pulltorefresh = null;

    // Removing the listeners releases the handlers that reference the fragment.
    sortView.setOnClickListener(null);
    sortView = null;
    buySellView.setOnClickListener(null);
    buySellView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
