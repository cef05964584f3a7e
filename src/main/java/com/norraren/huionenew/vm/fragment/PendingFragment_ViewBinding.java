/*
 * Butter Knife binding for PendingFragment. It looks up each annotated view by id in the inflated
 * layout and stores it in the fragment's field. Clicks on the three row layouts are routed to
 * onViewClicked through a debouncing listener. unbind nulls the fields and removes those
 * listeners, and it may be called only once.
 */
package com.norraren.huionenew.vm.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  /**
   * Each view given a click listener is kept here, so unbind can detach that listener.
   */
  private View rlSortView;

  private View rlBuySellView;

  private View rlFilterView;

  public PendingFragment_ViewBinding(final PendingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, so binding fails at once rather than leaving a null field.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // rl_sort gets a listener like the other rows even though onViewClicked ignores it.
    view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rlSort' and method 'onViewClicked'");
    target.rlSort = Utils.castView(view, R.id.rl_sort, "field 'rlSort'", RelativeLayout.class);
    rlSortView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap does not open a menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBuySell = Utils.findRequiredViewAsType(source, R.id.tv_buy_sell, "field 'tvBuySell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_sell, "field 'rlBuySell' and method 'onViewClicked'");
    target.rlBuySell = Utils.castView(view, R.id.rl_buy_sell, "field 'rlBuySell'", RelativeLayout.class);
    rlBuySellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PendingFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvFilter = null;
    target.lv = null;
    target.rlSort = null;
    target.tvBuySell = null;
    target.rlBuySell = null;
    target.pulltorefresh = null;
    target.rlFilter = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    rlSortView.setOnClickListener(null);
    rlSortView = null;
    rlBuySellView.setOnClickListener(null);
    rlBuySellView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
  }
}
