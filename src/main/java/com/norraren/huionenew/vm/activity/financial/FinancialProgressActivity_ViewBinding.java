/*
 * Connects a FinancialProgressActivity to its layout. It binds the back icon, the back container
 * and the list. Only the back container forwards clicks to onViewClicked. unbind nulls the fields,
 * detaches that listener, and refuses a second call.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class FinancialProgressActivity_ViewBinding implements Unbinder {
  private FinancialProgressActivity target;

  /**
   * Kept so unbind can still detach the back listener once target.llBack is null.
   */
  private View llBackView;

  public FinancialProgressActivity_ViewBinding(final FinancialProgressActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener filters out a rapid second tap before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    FinancialProgressActivity target = this.target;
    // A null target means bindings were already cleared, so unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.lv = null;

    // The listener is cleared through the held view, because the activity's field was nulled
    // above.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
