/*
 * Connects the withdrawal activity to its layout. The constructor finds each view by id in the
 * source view, casts it to the field's type and stores it in the matching field. It attaches
 * debounced click listeners to the back, bill, currency, tips and submit views, and all of them
 * route to onViewClicked, which switches on the view id. unbind clears the fields and listeners
 * and can run only once.
 */
package com.norraren.huionenew.vm.activity.withdraw;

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
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.views.autoedittext.AutoFitEditText;

public class WithdrawDigitalCurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  private WithdrawDigitalCurrencyActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View rlRightView;

  private View ivTipsView;

  private View llCurrencyView;

  private View tvSubmitView;

  private View llBackView;

  public WithdrawDigitalCurrencyActivity_ViewBinding(final WithdrawDigitalCurrencyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are looked up untyped first, so one reference can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap on submit from
    // opening two password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onViewClicked'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    llCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AutoFitEditText.class);
    target.tvCurrencyBrackets = Utils.findRequiredViewAsType(source, R.id.tv_currency_brackets, "field 'tvCurrencyBrackets'", TextView.class);
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", MoneyEditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawDigitalCurrencyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tvCurrency = null;
    target.llCurrency = null;
    target.etAddress = null;
    target.tvCurrencyBrackets = null;
    target.etFee = null;
    target.tvServiceFee = null;
    target.tvAccountBalance = null;
    target.ivTips = null;
    target.tvCurrencySymbol = null;
    target.etAmount = null;
    target.etMessage = null;
    target.tvSubmit = null;
    target.layoutContent = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llCurrencyView.setOnClickListener(null);
    llCurrencyView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
