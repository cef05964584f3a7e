/*
 * Binds five title and layout fields of CashMethodSelectActivity and routes nine clickable rows to
 * its handlers, using ButterKnife's runtime helpers. Each row except the back row calls its own
 * no-argument method; the back row calls onViewClicked(View). Rows with only a click handler get
 * no activity field. Their views are kept in this class only so unbind() can detach the listeners.
 * The constructor runs once after inflation and unbind() once afterwards; a second unbind()
 * throws.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class CashMethodSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null here marks the bindings as already released.
   */
  private CashMethodSelectActivity target;

  /**
   * These nine views hold click listeners, one for each handler call site in the constructor.
   */
  private View llBackView;
  private View llCashBankCardView;
  private View llHomeCashToPandaView;
  private View llHomeCashToWingView;
  private View llCashAlipayView;
  private View llHomeCashView;
  private View cashSelfView;
  private View llCashMoneyView;
  private View llBtcView;

  public CashMethodSelectActivity_ViewBinding(final CashMethodSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // rlRight gets a field but no listener; initView uses the field to hide it.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    // The description names only a method, so an error for a missing R.id.ll_cash_bank_card
    // mentions 'onClickBank', and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_cash_bank_card, "method 'onClickBank'");
    llCashBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_cash_topanda, "method 'onClickPandaBank'");
    llHomeCashToPandaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickPandaBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_cash_towing, "method 'onClickWing'");
    llHomeCashToWingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickWing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_alipay, "method 'onClickALIPAY'");
    llCashAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickALIPAY();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_cash, "method 'onClickHomeCash'");
    llHomeCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickHomeCash();
      }
    });
    // The cash_self row goes to onClickCashSelf, which chooses an asset page by language before
    // starting the next screen.
    view = Utils.findRequiredView(source, R.id.cash_self, "method 'onClickCashSelf'");
    cashSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCashSelf();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_money, "method 'onClickCASH'");
    llCashMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCASH();
      }
    });
    // The listener calls onClickBTC unconditionally; the network-availability check happens inside
    // the activity method.
    view = Utils.findRequiredView(source, R.id.ll_btc, "method 'onClickBTC'");
    llBtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBTC();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a repeated unbind() hits the
    // IllegalStateException instead of touching released views.
    CashMethodSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five declared fields are nulled, because the click-only rows never set activity
    // fields.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.layoutContent = null;

    // Each anonymous listener captures the activity. Removing it before dropping the view
    // reference stops the views from keeping the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCashBankCardView.setOnClickListener(null);
    llCashBankCardView = null;
    llHomeCashToPandaView.setOnClickListener(null);
    llHomeCashToPandaView = null;
    llHomeCashToWingView.setOnClickListener(null);
    llHomeCashToWingView = null;
    llCashAlipayView.setOnClickListener(null);
    llCashAlipayView = null;
    llHomeCashView.setOnClickListener(null);
    llHomeCashView = null;
    cashSelfView.setOnClickListener(null);
    cashSelfView = null;
    llCashMoneyView.setOnClickListener(null);
    llCashMoneyView = null;
    llBtcView.setOnClickListener(null);
    llBtcView = null;
  }
}
