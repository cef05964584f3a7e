/*
 * Connects GetVerifyCodeByPhoneActivity's annotated fields and click handlers to the views under a
 * given root. The constructor finds each id in source, casts it and assigns it to the activity's
 * package-private field. The three clickable views get DebouncingOnClickListener wrappers: ll_back
 * and tv_change forward the clicked view to onViewClicked, while tv_verification_code calls
 * onClickGetCode. Those views are also kept here so unbind can detach their listeners, and unbind
 * may run only once.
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

public class GetVerifyCodeByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private GetVerifyCodeByPhoneActivity target;

  private View llBackView;

  private View tvVerificationCodeView;

  private View tvChangeView;

  public GetVerifyCodeByPhoneActivity_ViewBinding(final GetVerifyCodeByPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or has the
    // wrong type, so layout mismatches fail at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind can remove the listener after the activity's fields are nulled.
    llBackView = view;
    // The debouncing wrapper filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneEmail = Utils.findRequiredViewAsType(source, R.id.tv_phone_email, "field 'tvPhoneEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClickGetCode'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickGetCode takes no view, so the clicked view is dropped here.
        target.onClickGetCode();
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // tv_change shares onViewClicked with ll_back; the handler tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetVerifyCodeByPhoneActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvPhoneEmail = null;
    target.tvVerificationCode = null;
    target.verifyCodeView = null;
    target.tvChange = null;

    // Listeners are detached from the kept views, because the activity's own fields were nulled
    // above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
