/*
 * Connects a CashMoneyActivity to the views of its inflated layout and later releases them. The
 * constructor finds each required view in the given root by id, casts it to the type of the
 * matching activity field and stores it there. Nine of those views also get a click listener that
 * forwards to the activity's single onViewClicked handler. unbind reverses all of this once: it
 * nulls the activity's view fields, detaches every listener and drops its own references, and a
 * second call throws.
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

public class CashMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, and unbind uses its null
   * value to detect a repeated call.
   */
  private CashMoneyActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them to
   * detach listeners after it has nulled the activity's fields.
   */
  private View viewLlBack;

  private View viewRlRight;

  private View viewLlCashAddress;

  private View viewLlDeliveryTime;

  private View viewLlCurrency;

  private View viewTvConfirmCash;

  private View viewTvLoginTips;

  private View viewIvHide;

  private View viewLlSupportCountry;

  /**
   * Each lookup fails at once when the layout lacks the id or holds a different view type, and the
   * quoted text names the field (and the method, where one is wired) in the error. So every id
   * below must exist in whatever layout produced source.
   */
  public CashMoneyActivity_ViewBinding(final CashMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field use the combined find-and-cast call. Clickable ones below are
    // found first, then cast, stored and given a listener.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks. All clickable views share one
    // handler, so onViewClicked must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llCashAddressOver = Utils.findRequiredViewAsType(source, R.id.ll_cash_address_over, "field 'llCashAddressOver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cash_address, "field 'llCashAddress' and method 'onViewClicked'");
    target.llCashAddress = Utils.castView(view, R.id.ll_cash_address, "field 'llCashAddress'", LinearLayout.class);
    viewLlCashAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery_time, "field 'llDeliveryTime' and method 'onViewClicked'");
    target.llDeliveryTime = Utils.castView(view, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
    viewLlDeliveryTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onViewClicked'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    viewLlCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    // The cast target is the custom MoneyEditText, so a plain EditText under et_amount in the
    // layout would fail here.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", MoneyEditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_cash, "field 'tvConfirmCash' and method 'onViewClicked'");
    target.tvConfirmCash = Utils.castView(view, R.id.tv_confirm_cash, "field 'tvConfirmCash'", TextView.class);
    viewTvConfirmCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_tips, "field 'tvLoginTips' and method 'onViewClicked'");
    target.tvLoginTips = Utils.castView(view, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    viewTvLoginTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    viewIvHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_support_country, "field 'llSupportCountry' and method 'onViewClicked'");
    target.llSupportCountry = Utils.castView(view, R.id.ll_support_country, "field 'llSupportCountry'", LinearLayout.class);
    viewLlSupportCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call throws instead of touching
   * already nulled state.
   */
  @Override
  public void unbind() {
    // The field is copied into a local so the activity stays reachable for the nulling below after
    // this.target is cleared.
    CashMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llCashAddressOver = null;
    target.llCashAddress = null;
    target.tvDeliverTime = null;
    target.llDeliveryTime = null;
    target.tvCurrency = null;
    target.llCurrency = null;
    target.tvCurrencySymbol = null;
    target.etAmount = null;
    target.etMessage = null;
    target.tvConfirmCash = null;
    target.tvLoginTips = null;
    target.layoutContent = null;
    target.ivHide = null;
    target.llSupportCountry = null;

    // Each listener is an anonymous class that captures the activity, so detaching them stops the
    // views from keeping the activity reachable.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewLlCashAddress.setOnClickListener(null);
    viewLlCashAddress = null;
    viewLlDeliveryTime.setOnClickListener(null);
    viewLlDeliveryTime = null;
    viewLlCurrency.setOnClickListener(null);
    viewLlCurrency = null;
    viewTvConfirmCash.setOnClickListener(null);
    viewTvConfirmCash = null;
    viewTvLoginTips.setOnClickListener(null);
    viewTvLoginTips = null;
    viewIvHide.setOnClickListener(null);
    viewIvHide = null;
    viewLlSupportCountry.setOnClickListener(null);
    viewLlSupportCountry = null;
  }
}
