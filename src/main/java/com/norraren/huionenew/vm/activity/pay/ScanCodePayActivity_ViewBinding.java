/*
 * Binds ScanCodePayActivity's view fields to its layout and forwards taps from five views to the
 * activity. Back, the right title area and the transfer button call onViewClicked with the tapped
 * view. The balance visibility icon calls onClickBalHide, and the currency row calls
 * onClickCcySelect with no arguments. Each clickable view is kept in its own field so unbind can
 * remove its listener. unbind clears every field the constructor set and refuses a second call.
 */
package com.norraren.huionenew.vm.activity.pay;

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

public class ScanCodePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; nulled on unbind to mark the binding as cleared.
   */
  private ScanCodePayActivity target;

  /**
   * These clickable views are stored only so unbind can detach their listeners.
   */
  private View llBackView;
  private View rlRightView;
  private View btnTransferView;
  private View imgBalanceVisibleView;
  private View llCurrencyView;

  public ScanCodePayActivity_ViewBinding(final ScanCodePayActivity target, View source) {
    this.target = target;

    View view;
    // Each of onViewClicked's three sources is found with findRequiredView, which throws if the id
    // is absent, and is then cast to the field's widget type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Passing the view lets onViewClicked tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display fields use findRequiredViewAsType, which both requires the id and checks the widget
    // class.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tv_account_balance'", TextView.class);
    target.tv_currency_symbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tv_currency_symbol'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer_accounts, "field 'btn_transfer_accounts' and method 'onViewClicked'");
    target.btn_transfer_accounts = Utils.castView(view, R.id.btn_transfer_accounts, "field 'btn_transfer_accounts'", Button.class);
    btnTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is used as written. This view is stored without a cast, so imgBalanceVisible holds a
    // plain View, and its taps go to onClickBalHide.
    view = Utils.findRequiredView(source, R.id.img_balance_visiible, "field 'imgBalanceVisible' and method 'onClickBalHide'");
    target.imgBalanceVisible = view;
    imgBalanceVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalHide(p0);
      }
    });
    // layoutContent, contentView and imgCcySelect are likewise held as untyped views.
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.imgCcySelect = Utils.findRequiredView(source, R.id.img_ccy_select, "field 'imgCcySelect'");
    target.tv_payment_currency = Utils.findRequiredViewAsType(source, R.id.tv_payment_currency, "field 'tv_payment_currency'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    // The currency row is the only source for onClickCcySelect, so that handler takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'll_currency' and method 'onClickCcySelect'");
    target.ll_currency = view;
    llCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCcySelect();
      }
    });
    // The remaining fields are display-only, and no listener is set on them.
    target.llEnterpriseMarkSextion = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_mark_section, "field 'llEnterpriseMarkSextion'", LinearLayout.class);
    target.layout_dollar_amount = Utils.findRequiredViewAsType(source, R.id.layout_dollar_amount, "field 'layout_dollar_amount'", LinearLayout.class);
    target.layout_payment_currency = Utils.findRequiredViewAsType(source, R.id.layout_payment_currency, "field 'layout_payment_currency'", LinearLayout.class);
    target.layout_exchange_rate = Utils.findRequiredViewAsType(source, R.id.layout_exchange_rate, "field 'layout_exchange_rate'", LinearLayout.class);
    target.tv_exchange_rate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate, "field 'tv_exchange_rate'", TextView.class);
    target.tv_dollar_amount_pass = Utils.findRequiredViewAsType(source, R.id.tv_dollar_amount_pass, "field 'tv_dollar_amount_pass'", TextView.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.tvAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_amount_hint, "field 'tvAmountHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanCodePayActivity target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity no longer holds references
    // to the layout's views after unbinding.
    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.ivAvatarBg = null;
    target.ivAvatar = null;
    target.tv_receiver_name = null;
    target.tvReceiverTel = null;
    target.tv_account_balance = null;
    target.tv_currency_symbol = null;
    target.et_amount = null;
    target.etMessage = null;
    target.btn_transfer_accounts = null;
    target.imgBalanceVisible = null;
    target.layoutContent = null;
    target.contentView = null;
    target.imgCcySelect = null;
    target.tv_payment_currency = null;
    target.tvCurrency = null;
    target.ll_currency = null;
    target.llEnterpriseMarkSextion = null;
    target.layout_dollar_amount = null;
    target.layout_payment_currency = null;
    target.layout_exchange_rate = null;
    target.tv_exchange_rate = null;
    target.tv_dollar_amount_pass = null;
    target.vStatusBar = null;
    target.tvAmountHint = null;

    // Each stored clickable view loses its listener, which held the activity through the captured
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
    imgBalanceVisibleView.setOnClickListener(null);
    imgBalanceVisibleView = null;
    llCurrencyView.setOnClickListener(null);
    llCurrencyView = null;
  }
}
