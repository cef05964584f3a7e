/*
 * Wires the sell screen's views into a CurrencyMarketSellActivity and can later undo that wiring.
 * The constructor looks up each view by resource id in the supplied tree and stores it in the
 * matching activity field. Eight of those views also get a click listener that forwards to the
 * activity's single onViewClicked handler, and this object keeps those eight so unbind can detach
 * their listeners later. unbind may run only once per instance, and it clears both the activity's
 * fields and the kept views.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.support.v7.widget.RecyclerView;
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

public class CurrencyMarketSellActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated. unbind sets it to null, and that null is also how a second unbind
   * call is detected.
   */
  private CurrencyMarketSellActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove it. Views without listeners
   * are reachable only through the activity's fields.
   */
  private View llBackView;
  private View tvMarketView;
  private View tvLimitView;
  private View rlRightView;
  private View ivLimitTipsView;
  private View llTradeCurrencyView;
  private View llValidityView;
  private View btnSellView;

  /**
   * source is the root to search. Every lookup is required, so a layout missing any of these ids,
   * or holding a different widget type at one, makes ButterKnife throw during construction instead
   * of leaving a null field.
   */
  public CurrencyMarketSellActivity_ViewBinding(final CurrencyMarketSellActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are fetched as plain View first, so one reference can be cast into the typed
    // field and also kept for listener removal. The description string names both the field and
    // the method for ButterKnife's error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops further clicks on bound views until the current one has been
    // handed off, so a fast double tap reaches onViewClicked once. The handler receives v, the
    // clicked view, and can tell sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The horizontal list and the amount and limit-price inputs are bound without listeners, so
    // the activity must read or fill them itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'recyclerView'", RecyclerView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.etLimitPrice = Utils.findRequiredViewAsType(source, R.id.et_limit_price, "field 'etLimitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_limit_tips, "field 'ivLimitTips' and method 'onViewClicked'");
    target.ivLimitTips = Utils.castView(view, R.id.iv_limit_tips, "field 'ivLimitTips'", ImageView.class);
    ivLimitTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLimitPrice = Utils.findRequiredViewAsType(source, R.id.ll_limit_price, "field 'llLimitPrice'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTradeCurrency = Utils.findRequiredViewAsType(source, R.id.tv_trade_currency, "field 'tvTradeCurrency'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_trade_currency, "field 'llTradeCurrency' and method 'onViewClicked'");
    target.llTradeCurrency = Utils.castView(view, R.id.ll_trade_currency, "field 'llTradeCurrency'", LinearLayout.class);
    llTradeCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_validity, "field 'llValidity' and method 'onViewClicked'");
    target.llValidity = Utils.castView(view, R.id.ll_validity, "field 'llValidity'", LinearLayout.class);
    llValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sell, "field 'btnSell' and method 'onViewClicked'");
    target.btnSell = Utils.castView(view, R.id.btn_sell, "field 'btnSell'", Button.class);
    btnSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding order has no effect here because each lookup is independent of the others.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  /**
   * A second unbind call throws IllegalStateException rather than failing on the already-null
   * views below.
   */
  @Override
  public void unbind() {
    CurrencyMarketSellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a later call sees null, while the local copy is still
    // used below.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any activity code that
    // touches them after unbind will meet null.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvMarket = null;
    target.tvLimit = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.recyclerView = null;
    target.etAmount = null;
    target.llAmount = null;
    target.etLimitPrice = null;
    target.ivLimitTips = null;
    target.llLimitPrice = null;
    target.tvTotalMoney = null;
    target.tvTradeCurrency = null;
    target.ivFlag = null;
    target.llTradeCurrency = null;
    target.tvFee = null;
    target.llFee = null;
    target.tvValidity = null;
    target.llValidity = null;
    target.btnSell = null;
    target.layoutContent = null;

    // Listener removal must use the kept views because the activity fields were nulled above.
    // After this, clicks no longer call into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvMarketView.setOnClickListener(null);
    tvMarketView = null;
    tvLimitView.setOnClickListener(null);
    tvLimitView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    ivLimitTipsView.setOnClickListener(null);
    ivLimitTipsView = null;
    llTradeCurrencyView.setOnClickListener(null);
    llTradeCurrencyView = null;
    llValidityView.setOnClickListener(null);
    llValidityView = null;
    btnSellView.setOnClickListener(null);
    btnSellView = null;
  }
}
