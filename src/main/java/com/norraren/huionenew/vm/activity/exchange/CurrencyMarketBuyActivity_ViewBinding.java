/*
 * Connects the view fields and the click method of CurrencyMarketBuyActivity to the views of its
 * layout through ButterKnife's Utils lookups. The constructor finds each of the 24 bound ids under
 * source, casts it and assigns it to the matching field on target. For the nine clickable views it
 * also stores the View privately and installs a DebouncingOnClickListener that calls
 * onViewClicked. unbind nulls all 24 fields, detaches the nine listeners, and throws if it is
 * called a second time.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class CurrencyMarketBuyActivity_ViewBinding implements Unbinder {
  /**
   * Assigned by the constructor and set back to null by unbind, which uses the null value to
   * reject repeated calls.
   */
  private CurrencyMarketBuyActivity target;

  private View llBackView;

  private View tvMarketView;

  private View tvLimitView;

  private View rlRightView;

  private View llCommodityCurrencyView;

  private View llTradeCurrencyView;

  private View ivLimitTipsView;

  private View llValidityView;

  private View btnBuyView;

  /**
   * Bindings run in this order: each view is fetched, cast and assigned, and a clickable view also
   * gets its listener. A missing id or a wrong view class makes the lookup throw before any later
   * field is bound.
   */
  public CurrencyMarketBuyActivity_ViewBinding(CurrencyMarketBuyActivity target, View source) {
    this.target = target;

    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are fetched as plain View first, so the same reference can be cast into the
    // target field and also stored for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvMarket and tvLimit both send their clicks to onViewClicked, which has to tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_market, "field 'tvMarket' and method 'onViewClicked'");
    target.tvMarket = Utils.castView(view, R.id.tv_market, "field 'tvMarket'", TextView.class);
    tvMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limit, "field 'tvLimit' and method 'onViewClicked'");
    target.tvLimit = Utils.castView(view, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    tvLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitleRight is bound as a plain field, while the rl_right container that holds it is the
    // one that receives clicks.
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
    // Fields bound with findRequiredViewAsType, such as layoutContent, ivProduct and
    // tvCommodityCurrency, get no listener, so unbind only nulls them.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvCommodityCurrency = Utils.findRequiredViewAsType(source, R.id.tv_commodity_currency, "field 'tvCommodityCurrency'", TextView.class);
    // The click target here is the ll_commodity_currency container, not the tv_commodity_currency
    // text inside it; the same holds for ll_trade_currency below.
    view = Utils.findRequiredView(source, R.id.ll_commodity_currency, "field 'llCommodityCurrency' and method 'onViewClicked'");
    target.llCommodityCurrency = Utils.castView(view, R.id.ll_commodity_currency, "field 'llCommodityCurrency'", LinearLayout.class);
    llCommodityCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTrade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'ivTrade'", ImageView.class);
    target.tvTradeCurrency = Utils.findRequiredViewAsType(source, R.id.tv_trade_currency, "field 'tvTradeCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trade_currency, "field 'llTradeCurrency' and method 'onViewClicked'");
    target.llTradeCurrency = Utils.castView(view, R.id.ll_trade_currency, "field 'llTradeCurrency'", LinearLayout.class);
    llTradeCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two input fields, etLimitPrice and etAmount, are bound only as fields, with no listener
    // attached here.
    target.etLimitPrice = Utils.findRequiredViewAsType(source, R.id.et_limit_price, "field 'etLimitPrice'", EditText.class);
    // ivLimitTips is the only ImageView in this class that receives clicks; ivProduct and ivTrade
    // do not.
    view = Utils.findRequiredView(source, R.id.iv_limit_tips, "field 'ivLimitTips' and method 'onViewClicked'");
    target.ivLimitTips = Utils.castView(view, R.id.iv_limit_tips, "field 'ivLimitTips'", ImageView.class);
    ivLimitTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout rows llLimitPrice, llAmount and llTips are bound as fields without click
    // handling.
    target.llLimitPrice = Utils.findRequiredViewAsType(source, R.id.ll_limit_price, "field 'llLimitPrice'", LinearLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    // llValidity receives clicks while tvValidity inside it is only bound as a field.
    view = Utils.findRequiredView(source, R.id.ll_validity, "field 'llValidity' and method 'onViewClicked'");
    target.llValidity = Utils.castView(view, R.id.ll_validity, "field 'llValidity'", LinearLayout.class);
    llValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnBuy is the last binding, so any lookup failure above happens before the buy button gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyMarketBuyActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on the stored views after they have
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 fields set in the constructor are nulled, so code in the activity that reads a view
    // after unbinding gets null.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvMarket = null;
    target.tvLimit = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.layoutContent = null;
    target.ivProduct = null;
    target.tvCommodityCurrency = null;
    target.llCommodityCurrency = null;
    target.ivTrade = null;
    target.tvTradeCurrency = null;
    target.llTradeCurrency = null;
    target.etLimitPrice = null;
    target.ivLimitTips = null;
    target.llLimitPrice = null;
    target.etAmount = null;
    target.llAmount = null;
    target.tvTotalMoney = null;
    target.tvBalance = null;
    target.llTips = null;
    target.tvValidity = null;
    target.llValidity = null;
    target.btnBuy = null;

    // Each of the nine listeners is removed before its reference is dropped, because each one
    // still holds the captured target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvMarketView.setOnClickListener(null);
    tvMarketView = null;
    tvLimitView.setOnClickListener(null);
    tvLimitView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llCommodityCurrencyView.setOnClickListener(null);
    llCommodityCurrencyView = null;
    llTradeCurrencyView.setOnClickListener(null);
    llTradeCurrencyView = null;
    ivLimitTipsView.setOnClickListener(null);
    ivLimitTipsView = null;
    llValidityView.setOnClickListener(null);
    llValidityView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
