/*
 * Attaches the views of CashActivity's layout to that activity's fields and sends taps on five of
 * them to its handlers. The constructor looks up each view by id in the given root, casts it to
 * the field's type and stores it on the target. For the five clickable views it also keeps its own
 * reference. Later, unbind() nulls every target field and detaches those listeners. unbind() may
 * run once per binding; a second call throws.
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

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() clears it first and uses it to detect a
   * repeated call.
   */
  private CashActivity target;

  /**
   * Kept apart from target.llBack so unbind() can still remove the listener after the target's
   * fields are nulled; the other view fields below follow the same rule.
   */
  private View viewLlBack;

  private View viewRlRight;

  private View viewLlCashWay;

  private View viewIvMsg;

  private View viewTvSubmit;

  /**
   * Each required lookup fails with an exception naming the field if the id is absent from the
   * layout, so the layout and the activity's fields must stay in step.
   */
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // One lookup serves both the field and the click handler; the description string only appears
    // in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // Passes the tapped view on so that the activity's single onViewClicked can tell ll_back,
    // ll_cash_way, iv_msg and tv_submit apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'toBillPage'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The bill button has its own handler, which takes no view argument.
        target.toBillPage();
      }
    });
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.llCurrency = Utils.findRequiredViewAsType(source, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cash_way_time_left = Utils.findRequiredViewAsType(source, R.id.cash_way_time_left, "field 'cash_way_time_left'", TextView.class);
    target.tvCashWay = Utils.findRequiredViewAsType(source, R.id.tv_cash_way, "field 'tvCashWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cash_way, "field 'llCashWay' and method 'onViewClicked'");
    target.llCashWay = Utils.castView(view, R.id.ll_cash_way, "field 'llCashWay'", LinearLayout.class);
    viewLlCashWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_fee_cashout = Utils.findRequiredViewAsType(source, R.id.layout_fee_cashout, "field 'layout_fee_cashout'", LinearLayout.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are bound as plain View, so no cast is made and any view type in the layout
    // fits.
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.tvArrAmount = Utils.findRequiredViewAsType(source, R.id.tvArrAmount, "field 'tvArrAmount'", TextView.class);
    target.tvNoAvilableBal = Utils.findRequiredViewAsType(source, R.id.tvNoAvilableBal, "field 'tvNoAvilableBal'", TextView.class);
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // Guards against a double unbind: target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tvCurrency = null;
    target.tvAccountBalance = null;
    target.llCurrency = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.tvName = null;
    target.cash_way_time_left = null;
    target.tvCashWay = null;
    target.llCashWay = null;
    target.layout_fee_cashout = null;
    target.tvCurrencySymbol = null;
    target.etAmount = null;
    target.ivMsg = null;
    target.tvFee = null;
    target.etMessage = null;
    target.tvSubmit = null;
    target.layoutContent = null;
    target.contentView = null;
    target.rlTitle = null;
    target.tvArrAmount = null;
    target.tvNoAvilableBal = null;

    // Listeners are removed through the stored references because the target's fields are already
    // null at this point.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewLlCashWay.setOnClickListener(null);
    viewLlCashWay = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
