/*
 * Binds the widgets of a CashFirstActivity layout to the activity's fields and wires eight
 * clickable views to its single onViewClicked(View) handler, using ButterKnife's runtime helpers.
 * The constructor does every lookup against the given root view, so it can only run after the
 * layout is inflated. A required view that is absent or of the wrong class stops binding with an
 * exception naming the field. unbind() reverses the work: it nulls the activity fields, detaches
 * every listener and drops the private view references, and it may run only once.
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

public class CashFirstActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() clears it and uses the resulting null to detect a second
   * call.
   */
  private CashFirstActivity target;

  /**
   * These eight fields exist only so unbind() can remove the listeners. Each holds one view that
   * got a click listener in the constructor, one per onViewClicked source.
   */
  private View llBackView;
  private View rlRightView;
  private View llCurrencyView;
  private View ivCardNumberView;
  private View llBankNameView;
  private View llSaveView;
  private View tvSubmitView;
  private View imgRechargeResourceDeleteView;

  /**
   * Lookups search source by id. The description strings appear only in the exception thrown when
   * a view is missing or of the wrong class; for example, a missing R.id.tv_title_left fails with
   * a message naming field 'tvTitleLeft'.
   */
  public CashFirstActivity_ViewBinding(final CashFirstActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // A view that also takes clicks is found once as a plain View, then cast for the field. The
    // same reference then serves the field, the listener and the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener suppresses a click that arrives before the previous one
    // has been handled, so a double tap runs the handler once. Every clickable view here calls the
    // same onViewClicked with the clicked view, so the activity can only tell them apart by that
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The binding writes directly to the activity's fields by their exact declared names,
    // underscored ones included. Renaming a field in the activity without matching it here stops
    // compilation.
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onViewClicked'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    llCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_number, "field 'ivCardNumber' and method 'onViewClicked'");
    target.ivCardNumber = Utils.castView(view, R.id.iv_card_number, "field 'ivCardNumber'", ImageView.class);
    ivCardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.llCardName = Utils.findRequiredViewAsType(source, R.id.ll_card_name, "field 'llCardName'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNameTips = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_tips, "field 'tvBankNameTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName' and method 'onViewClicked'");
    target.llBankName = Utils.castView(view, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    llBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
    target.llBankAddress = Utils.findRequiredViewAsType(source, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These three are bound as plain View with no cast, so the receiving activity fields must be
    // declared as View or a supertype of it.
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.layout_bank_withdraw_notice = Utils.findRequiredViewAsType(source, R.id.layout_bank_withdraw_notice, "field 'layout_bank_withdraw_notice'", RelativeLayout.class);
    target.text_recharge_notice_content = Utils.findRequiredViewAsType(source, R.id.text_recharge_notice_content, "field 'text_recharge_notice_content'", TextView.class);
    // This is the last click source. Its view reference is stored like the others so unbind() can
    // detach it.
    view = Utils.findRequiredView(source, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete' and method 'onViewClicked'");
    target.img_recharge_resource_delete = Utils.castView(view, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete'", ImageView.class);
    imgRechargeResourceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work. A second unbind() then
    // finds null and throws instead of touching views that were already released.
    CashFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the inflated views be collected even if the activity object outlives
    // its layout. This step does not remove listeners; that is done below.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tv_currency = null;
    target.tvAccountBalance = null;
    target.llCurrency = null;
    target.etCardNumber = null;
    target.ivCardNumber = null;
    target.llCardNum = null;
    target.etCardName = null;
    target.llCardName = null;
    target.tvBankName = null;
    target.tvBankNameTips = null;
    target.llBankName = null;
    target.etBankAddress = null;
    target.llBankAddress = null;
    target.ivSave = null;
    target.llSave = null;
    target.tvSubmit = null;
    target.layoutContent = null;
    target.contentView = null;
    target.rlTitle = null;
    target.layout_bank_withdraw_notice = null;
    target.text_recharge_notice_content = null;
    target.img_recharge_resource_delete = null;

    // Each listener is an anonymous class that captures the activity. Setting it to null breaks
    // the reference from the view back to the activity, and the stored view is dropped afterwards.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llCurrencyView.setOnClickListener(null);
    llCurrencyView = null;
    ivCardNumberView.setOnClickListener(null);
    ivCardNumberView = null;
    llBankNameView.setOnClickListener(null);
    llBankNameView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgRechargeResourceDeleteView.setOnClickListener(null);
    imgRechargeResourceDeleteView = null;
  }
}
