/*
 * Finds the payment screen's views in the root view and stores them on the activity: the entry
 * fields, the balance and currency rows, the exchange-rate and dollar-amount rows, the radio group
 * and the two button borders. Five views get click listeners that call back into the activity.
 * Back, right header, recharge and legend clicks go to onViewClicked with the clicked view, and
 * the balance eye goes to onClickBalHide. Every lookup is required, so a layout missing any id
 * makes the constructor throw. unbind may run once; it nulls the activity's fields and removes the
 * five listeners.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HydropowerPaymentActivity_ViewBinding implements Unbinder {
  private HydropowerPaymentActivity target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener later. For
   * the legend icon it is the only reference, because the activity has no field for it.
   */
  private View backView;

  private View rightView;

  private View balanceVisibleView;

  private View rechargeView;

  private View legendView;

  /**
   * target is final because each anonymous listener below captures it. The description strings are
   * used in the exception message when an id is missing or has the wrong type.
   */
  public HydropowerPaymentActivity_ViewBinding(final HydropowerPaymentActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click binding. castView then checks the
    // type, so a view that is not a LinearLayout fails here rather than at a later use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.et_payment_number = Utils.findRequiredViewAsType(source, R.id.et_payment_number, "field 'et_payment_number'", EditText.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    // imgBalanceVisible is stored as a plain View with no type check, so any view type under this
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.img_balance_visiible, "field 'imgBalanceVisible' and method 'onClickBalHide'");
    target.imgBalanceVisible = view;
    balanceVisibleView = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms, so a fast double
    // tap calls onClickBalHide only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBalHide(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.vWaterBtnBorder = Utils.findRequiredView(source, R.id.v_water_btn_border, "field 'vWaterBtnBorder'");
    target.vElectricBtnBorder = Utils.findRequiredView(source, R.id.v_electric_btn_border, "field 'vElectricBtnBorder'");
    target.layoutPaymentCurency = Utils.findRequiredViewAsType(source, R.id.layout_payment_currency, "field 'layoutPaymentCurency'", LinearLayout.class);
    target.tvPaymentCurrency = Utils.findRequiredViewAsType(source, R.id.tv_payment_currency, "field 'tvPaymentCurrency'", TextView.class);
    target.layoutExchangeRate = Utils.findRequiredViewAsType(source, R.id.layout_exchange_rate, "field 'layoutExchangeRate'", LinearLayout.class);
    target.tvExchangeRate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate, "field 'tvExchangeRate'", TextView.class);
    target.layoutDollarAmount = Utils.findRequiredViewAsType(source, R.id.layout_dollar_amount, "field 'layoutDollarAmount'", LinearLayout.class);
    target.tvDollarAmountPass = Utils.findRequiredViewAsType(source, R.id.tv_dollar_amount_pass, "field 'tvDollarAmountPass'", TextView.class);
    target.tvPaymentNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_payment_number_hint, "field 'tvPaymentNumberHint'", TextView.class);
    target.tvAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_amount_hint, "field 'tvAmountHint'", TextView.class);
    // The legend icon gets a listener but no activity field; legendView is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_legend, "method 'onViewClicked'");
    legendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HydropowerPaymentActivity target = this.target;
    // A second call to unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the views means a failure partway through still leaves this
    // binding marked as cleared.
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleRight = null;
    target.et_payment_number = null;
    target.tvAccountBalance = null;
    target.tvCurrencySymbol = null;
    target.et_amount = null;
    target.imgBalanceVisible = null;
    target.tvRecharge = null;
    target.radioGroup = null;
    target.vWaterBtnBorder = null;
    target.vElectricBtnBorder = null;
    target.layoutPaymentCurency = null;
    target.tvPaymentCurrency = null;
    target.layoutExchangeRate = null;
    target.tvExchangeRate = null;
    target.layoutDollarAmount = null;
    target.tvDollarAmountPass = null;
    target.tvPaymentNumberHint = null;
    target.tvAmountHint = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the view tree
    // from referencing the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    balanceVisibleView.setOnClickListener(null);
    balanceVisibleView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    legendView.setOnClickListener(null);
    legendView = null;
  }
}
