/*
 * Connects DollarRechargeOrderListActivity to its layout. The constructor looks up four views by
 * id and stores them in the activity's fields, and it makes the back control call onViewClicked;
 * unbind undoes both. The lookups are required, so a layout missing any of these ids fails at bind
 * time instead of later.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DollarRechargeOrderListActivity_ViewBinding implements Unbinder {
  private DollarRechargeOrderListActivity target;

  /**
   * Kept so unbind can remove the click listener that was installed on it.
   */
  private View backView;

  public DollarRechargeOrderListActivity_ViewBinding(final DollarRechargeOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SectionPinListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener filters repeated rapid taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DollarRechargeOrderListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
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
