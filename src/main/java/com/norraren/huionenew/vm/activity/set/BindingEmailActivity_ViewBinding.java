/*
 * Connects the email binding layout to BindingEmailActivity's fields and routes its four clickable
 * views. Back and submit go to onViewClicked, the code button goes to onClickGetCodeAgain, and the
 * help view goes to onClickHelp. The constructor keeps each clickable view so unbind can remove
 * its listener. unbind then clears the activity's fields and throws on a second call.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class BindingEmailActivity_ViewBinding implements Unbinder {
  private BindingEmailActivity target;

  private View llBackView;

  private View tvVerificationCodeView;

  private View tvSubmitView;

  private View tvNoCodeView;

  public BindingEmailActivity_ViewBinding(BindingEmailActivity target, View source) {
    this.target = target;

    View view;
    // Plain views are looked up and cast in one call; a missing id throws when the screen is
    // built.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClickGetCodeAgain'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    // The code button calls onClickGetCodeAgain directly, without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCodeAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'tvNoCode' and method 'onClickHelp'");
    // The help view is stored as a plain View, so no cast is needed.
    target.tvNoCode = view;
    tvNoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
  }

  @Override
  public void unbind() {
    BindingEmailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.etEmail = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.tvSubmit = null;
    target.tvNoCode = null;

    // Removing the listeners ends the views' hold on the activity, which the listeners captured
    // through the constructor parameter.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvNoCodeView.setOnClickListener(null);
    tvNoCodeView = null;
  }
}
