/*
 * Connects CommonBillActivity to its layout: it finds the title, list, refresh and empty views by
 * id and assigns them to the activity's fields, and gives the back view a debounced listener that
 * calls onViewClicked. unbind clears those fields and the listener. A second unbind throws
 * IllegalStateException, because the first call set target to null.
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

public class CommonBillActivity_ViewBinding implements Unbinder {
  private CommonBillActivity target;

  /**
   * Only the back view has a click binding, so it is the only view kept for unbind to detach.
   */
  private View backView;

  public CommonBillActivity_ViewBinding(final CommonBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The list is required to be a SectionPinListView; a different view type under this id fails
    // the bind with an error naming field 'lv'.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SectionPinListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonBillActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.lv = null;
    target.refreshLayout = null;
    target.rlEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
