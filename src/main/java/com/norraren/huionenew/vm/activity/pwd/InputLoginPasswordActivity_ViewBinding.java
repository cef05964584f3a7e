/*
 * Connects InputLoginPasswordActivity's annotated fields and its click handler to the views under
 * a given root. Each id is found in source and cast to its field type. ll_back, tv_sure and
 * tv_forget_password get DebouncingOnClickListener wrappers, all forwarding the clicked view to
 * onViewClicked, which tells them apart by id. The other five views are only looked up. The three
 * clickable views are kept so unbind can detach their listeners. unbind clears everything and may
 * be called only once.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class InputLoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InputLoginPasswordActivity target;

  private View llBackView;

  private View tvSureView;

  private View tvForgetPasswordView;

  public InputLoginPasswordActivity_ViewBinding(final InputLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing, so a layout
    // without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity's field is nulled.
    llBackView = view;
    // The debouncing wrapper filters rapid repeat clicks. That matters for tv_sure, whose handler
    // starts a network request on each click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only looked up, cast and stored; nothing is kept for them
    // here.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // text_password_notice is bound here so that initData can replace its text in the
    // checkloginpwd mode.
    target.text_password_notice = Utils.findRequiredViewAsType(source, R.id.text_password_notice, "field 'text_password_notice'", TextView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputLoginPasswordActivity target = this.target;
    // A second unbind throws instead of touching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.text_password_notice = null;
    target.etLoginPassword = null;
    target.tvSure = null;
    target.tvForgetPassword = null;

    // Listeners are removed through the kept views, because the activity's fields were nulled
    // above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
