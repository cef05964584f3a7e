/*
 * Connects ForgetPasswordSecondActivity's annotated fields to views found in the source view, and
 * routes clicks on ll_back to onViewClicked through a debouncing listener. unbind reverses this
 * once: it nulls the fields and removes the click listener. A second call throws
 * IllegalStateException because target is already null.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ForgetPasswordSecondActivity_ViewBinding implements Unbinder {
  private ForgetPasswordSecondActivity target;

  private View viewBack;

  public ForgetPasswordSecondActivity_ViewBinding(final ForgetPasswordSecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // ll_back gets no field; it is kept in viewBack only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.lv = null;
    target.tvTip = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
