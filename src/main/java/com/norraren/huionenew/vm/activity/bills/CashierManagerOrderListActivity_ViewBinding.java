/*
 * Connects CashierManagerOrderListActivity to its layout: it looks up the four views by id and
 * stores them in the activity's fields, and gives the back view and the title-right view debounced
 * click listeners that call onViewClicked and callService. unbind undoes this in reverse, clearing
 * the fields and detaching both listeners. A second unbind throws IllegalStateException, because
 * the first call sets target to null.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashierManagerOrderListActivity_ViewBinding implements Unbinder {
  private CashierManagerOrderListActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View backView;

  private View titleRightView;

  public CashierManagerOrderListActivity_ViewBinding(final CashierManagerOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.lv_allorder_list = Utils.findRequiredViewAsType(source, R.id.lv_allorder_list, "field 'lv_allorder_list'", SectionPinListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive while a previous click is still being
    // handled, so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'callService'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callService();
      }
    });
  }

  @Override
  public void unbind() {
    CashierManagerOrderListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.lv_allorder_list = null;
    target.refreshLayout = null;
    target.rlEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
