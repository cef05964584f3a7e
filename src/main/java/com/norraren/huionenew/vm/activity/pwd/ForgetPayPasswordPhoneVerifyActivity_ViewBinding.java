/*
 * Connects ForgetPayPasswordPhoneVerifyActivity to its views and clicks, and undoes it. The
 * constructor looks up each id under source, fails if a view is missing or has the wrong type, and
 * stores it in the activity's field. Clicks on ll_back, iv_title_right and ll_password go to
 * onViewClicked, and clicks on tv_verification_code go to onClickGetCodeAgain. Each of these
 * passes through a DebouncingOnClickListener. unbind nulls every bound field and removes the four
 * listeners, and it may run only once.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ForgetPayPasswordPhoneVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ForgetPayPasswordPhoneVerifyActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the activity
   * fields are nulled.
   */
  private View viewLlBack;

  private View viewIvTitleRight;

  private View viewTvVerificationCode;

  private View viewLlPassword;

  public ForgetPayPasswordPhoneVerifyActivity_ViewBinding(
      final ForgetPayPasswordPhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one finishes
    // dispatching, and then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSmsVerificationTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_verification_tip, "field 'tvSmsVerificationTip'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClickGetCodeAgain'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewTvVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view argument is dropped because onClickGetCodeAgain takes no parameters.
        target.onClickGetCodeAgain();
      }
    });
    target.tvVerificationCodeTimer = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_timer, "field 'tvVerificationCodeTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    viewLlPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPasswordPhoneVerifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding reports itself cleared from this point
    // on.
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.imgBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.tvSmsVerificationTip = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.tvVerificationCodeTimer = null;
    target.llPassword = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous click classes.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewLlPassword.setOnClickListener(null);
    viewLlPassword = null;
  }
}
