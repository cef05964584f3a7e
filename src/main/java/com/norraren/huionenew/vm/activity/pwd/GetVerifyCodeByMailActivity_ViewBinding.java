/*
 * Connects GetVerifyCodeByMailActivity to its views and clicks, and undoes it. The constructor
 * finds and casts each required view, failing if one is missing. Clicks on ll_back and tv_change
 * go to onViewClicked, and clicks on tv_verification_code go to onClickGetCode, each through a
 * debouncing listener. unbind nulls the seven fields and removes the three listeners, and throws
 * if called twice.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.verifycodeview.VerifyCodeView;

public class GetVerifyCodeByMailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings cleared.
   */
  private GetVerifyCodeByMailActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewLlBack;

  private View viewTvVerificationCode;

  private View viewTvChange;

  public GetVerifyCodeByMailActivity_ViewBinding(final GetVerifyCodeByMailActivity target,
      View source) {
    this.target = target;

    View view;
    // ivBack has no click handler, so it is looked up and cast in one call.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneEmail = Utils.findRequiredViewAsType(source, R.id.tv_phone_email, "field 'tvPhoneEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClickGetCode'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewTvVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler without the view, since onClickGetCode takes no parameters.
        target.onClickGetCode();
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetVerifyCodeByMailActivity target = this.target;
    // A second unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvPhoneEmail = null;
    target.tvVerificationCode = null;
    target.verifyCodeView = null;
    target.tvChange = null;

    // Removing the listeners stops these views from holding the activity after unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
  }
}
