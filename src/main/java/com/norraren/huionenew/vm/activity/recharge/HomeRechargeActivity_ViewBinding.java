/*
 * Binds HomeRechargeActivity's title field and attaches debouncing listeners to three views, each
 * calling its own no-argument handler: btn_call_phone calls onClickCall, btn_back_home calls
 * onClickBackHome and ll_back calls onClickBack. unbind may run once; it clears the field and
 * removes the listeners.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HomeRechargeActivity_ViewBinding implements Unbinder {
  private HomeRechargeActivity target;

  /**
   * These three View fields exist only so unbind can remove the listeners; none of these views is
   * stored in the activity.
   */
  private View btnCallPhoneView;

  private View btnBackHomeView;

  private View llBackView;

  public HomeRechargeActivity_ViewBinding(final HomeRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call_phone, "method 'onClickCall'");
    btnCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClickBackHome'");
    btnBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    HomeRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind fails at the null check above.
    this.target = null;

    target.tvTitle = null;

    // Each listener captures the activity, so removing the listeners stops a surviving view from
    // referencing it.
    btnCallPhoneView.setOnClickListener(null);
    btnCallPhoneView = null;
    btnBackHomeView.setOnClickListener(null);
    btnBackHomeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
