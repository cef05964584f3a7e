/*
 * Wires RegisterActivity's views and click handlers from an inflated layout. Each required view is
 * looked up by id, cast to the field's type and stored on the activity. Each clickable one gets a
 * debouncing listener that calls the matching activity method. The views that received listeners
 * are also kept in private fields so that unbind can detach them and then drop all references.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewCountryCode;

  private View viewVerificationCode;

  private View viewNext;

  private View viewAgreement;

  private View viewPwdVisible;

  private View viewNoCode;

  private View viewBack;

  private View viewContact;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants fail at bind time if the id is missing or the view has the
    // wrong type, so layout and fields must stay in step.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", EditText.class);
    viewCountryCode = view;
    // The country-code field, next button, agreement row and back icon all call onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClickGetCodeAgain'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewVerificationCode = view;
    // The code button calls onClickGetCodeAgain, which applies its own one-second throttle on top
    // of this debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCodeAgain();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_balance_visiible, "field 'pwdVisibel' and method 'onClickVisiblePwd'");
    target.pwdVisibel = Utils.castView(view, R.id.img_balance_visiible, "field 'pwdVisibel'", ImageView.class);
    viewPwdVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVisiblePwd(p0);
      }
    });
    target.rlRoot = Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.rlContent = Utils.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    // tvNoCode is declared as a plain View, so no cast is needed; clicking it opens the help
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'tvNoCode' and method 'onClickHelp'");
    target.tvNoCode = view;
    viewNoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    target.titleView = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // iv_back and iv_contact get listeners only; no activity field holds them, so only these
    // private fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onClickContactNorraRen'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactNorraRen(p0);
      }
    });
  }

  /**
   * Can run only once. A second call throws because target has been cleared. The activity's view
   * fields are nulled first, then each listener is removed and its view reference dropped.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.etPassword = null;
    target.tvNext = null;
    target.llAgreement = null;
    target.pwdVisibel = null;
    target.rlRoot = null;
    target.rlContent = null;
    target.tvNoCode = null;
    target.titleView = null;
    target.tvTip = null;

    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPwdVisible.setOnClickListener(null);
    viewPwdVisible = null;
    viewNoCode.setOnClickListener(null);
    viewNoCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
