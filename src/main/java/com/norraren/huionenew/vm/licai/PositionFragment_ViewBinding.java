/*
 * Binds PositionFragment's views for ButterKnife. The constructor looks up each required view by
 * id in the inflated layout and assigns it to the fragment field. The three clickable views get
 * debouncing click listeners that forward to onViewClicked. Those three views are kept in fields
 * so unbind can detach their listeners after it nulls every bound field.
 */
package com.norraren.huionenew.vm.licai;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PositionFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks this binding as cleared.
   */
  private PositionFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the two tab views.
   */
  private View showHideView;

  private View positionTabView;

  private View historyTabView;

  public PositionFragment_ViewBinding(final PositionFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or the view is
    // of another type.
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    // Fetched as a plain View first because the same view also gets a listener and is stored for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_show_hide, "field 'ivShowHide' and method 'onViewClicked'");
    target.ivShowHide = Utils.castView(view, R.id.iv_show_hide, "field 'ivShowHide'", ImageView.class);
    showHideView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalPosition = Utils.findRequiredViewAsType(source, R.id.tv_total_position, "field 'tvTotalPosition'", TextView.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tvLastMonth'", TextView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    positionTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    historyTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.lvPosition = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'lvPosition'", ListView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayout.class);
    target.pulltorefreshHis = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_his, "field 'pulltorefreshHis'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PositionFragment target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalTitle = null;
    target.ivShowHide = null;
    target.tvTotalPosition = null;
    target.tvLastMonth = null;
    target.tvTotalRevenue = null;
    target.tvPosition = null;
    target.tvHistory = null;
    target.tvNoData = null;
    target.lvPosition = null;
    target.lvHistory = null;
    target.pulltorefresh = null;
    target.pulltorefreshHis = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // classes.
    showHideView.setOnClickListener(null);
    showHideView = null;
    positionTabView.setOnClickListener(null);
    positionTabView = null;
    historyTabView.setOnClickListener(null);
    historyTabView = null;
  }
}
