/*
 * Binds the fields of the target activity to views in its layout and routes clicks on eight views
 * back to that activity. Six of them share onViewClicked: the title bar back and right areas, the
 * amount row, the submit button and the two recharge-type selectors. That method receives the view
 * and so must branch on its id. The notice close image calls onClickCloseNotice without arguments,
 * and ll_set_tips calls onClickTipsClose. Every lookup is required, so source must already hold
 * the full layout, and unbind undoes the work exactly once.
 */
package com.norraren.huionenew.vm.activity.recharge;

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
import com.norraren.huionenew.views.RechargeModeButton;

public class DollarRechargeToNorrarenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null state to reject a second call.
   */
  private DollarRechargeToNorrarenActivity target;

  /**
   * This field and the seven View fields after it hold the clickable views only so unbind can
   * remove their listeners.
   */
  private View llBackView;

  private View rlRightView;

  private View imgRechargeResourceDeleteView;

  private View llRechargeAmountView;

  private View tvSubmitRechargeDollarView;

  private View rechargeTypeCardView;

  private View rechargeTypeAccountView;

  private View llSetTipsView;

  /**
   * Each required lookup fails with the given description if the id is missing from source. A
   * typed lookup also fails if the view has a different class. A layout change that renames or
   * retypes a view therefore shows up here at bind time.
   */
  public DollarRechargeToNorrarenActivity_ViewBinding(final DollarRechargeToNorrarenActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: each one is fetched untyped, cast into its activity field,
    // saved in a View field and then given a listener.
    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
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
    target.text_recharge_notice_content = Utils.findRequiredViewAsType(source, R.id.text_recharge_notice_content, "field 'text_recharge_notice_content'", TextView.class);
    target.layout_bank_recharge_notice = Utils.findRequiredViewAsType(source, R.id.layout_bank_recharge_notice, "field 'layout_bank_recharge_notice'", RelativeLayout.class);
    // onClickCloseNotice takes no argument, so this listener drops the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete' and method 'onClickCloseNotice'");
    target.img_recharge_resource_delete = Utils.castView(view, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete'", ImageView.class);
    imgRechargeResourceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseNotice();
      }
    });
    // Typed as the project's RechargeModeButton, so the layout must declare that class at this id
    // or the cast fails.
    target.ll_dollar_recharge_bank = Utils.findRequiredViewAsType(source, R.id.ll_dollar_recharge_bank, "field 'll_dollar_recharge_bank'", RechargeModeButton.class);
    target.tv_recharge_way = Utils.findRequiredViewAsType(source, R.id.tv_recharge_way, "field 'tv_recharge_way'", TextView.class);
    target.llRechargeWay = Utils.findRequiredViewAsType(source, R.id.ll_recharge_way, "field 'llRechargeWay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_amount, "field 'llRechargeAmount' and method 'onViewClicked'");
    target.llRechargeAmount = Utils.castView(view, R.id.ll_recharge_amount, "field 'llRechargeAmount'", LinearLayout.class);
    llRechargeAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_amount must be a MoneyEditText in the layout; a plain EditText there would fail the typed
    // lookup.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", MoneyEditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_recharge_dollar, "field 'tv_submit_recharge_dollar' and method 'onViewClicked'");
    target.tv_submit_recharge_dollar = Utils.castView(view, R.id.tv_submit_recharge_dollar, "field 'tv_submit_recharge_dollar'", TextView.class);
    tvSubmitRechargeDollarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rootView, contentView and rl_title are stored as plain View without a cast, so any view
    // class in the layout is accepted for these ids.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tv_actual_arrival = Utils.findRequiredViewAsType(source, R.id.tv_actual_arrival, "field 'tv_actual_arrival'", TextView.class);
    target.contentView = Utils.findRequiredView(source, R.id.view_content, "field 'contentView'");
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.tvNoAvilableBal = Utils.findRequiredViewAsType(source, R.id.tvNoAvilableBal, "field 'tvNoAvilableBal'", TextView.class);
    target.text_recharge_amount_title = Utils.findRequiredViewAsType(source, R.id.text_recharge_amount_title, "field 'text_recharge_amount_title'", TextView.class);
    target.tv_currency_symbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tv_currency_symbol'", TextView.class);
    // The card and account recharge-type views both route to onViewClicked, so the activity tells
    // them apart only by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.recharge_type_card, "field 'recharge_type_card' and method 'onViewClicked'");
    target.recharge_type_card = Utils.castView(view, R.id.recharge_type_card, "field 'recharge_type_card'", TextView.class);
    rechargeTypeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_type_account, "field 'recharge_type_account' and method 'onViewClicked'");
    target.recharge_type_account = Utils.castView(view, R.id.recharge_type_account, "field 'recharge_type_account'", TextView.class);
    rechargeTypeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_recharge_inputbankinfo = Utils.findRequiredViewAsType(source, R.id.layout_recharge_inputbankinfo, "field 'layout_recharge_inputbankinfo'", LinearLayout.class);
    // ll_set_tips has a click handler but no activity field, so it is looked up only to attach the
    // listener and to be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_set_tips, "method 'onClickTipsClose'");
    llSetTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler receives the clicked view, unlike onClickCloseNotice above.
        target.onClickTipsClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    DollarRechargeToNorrarenActivity target = this.target;
    // Throws on a second unbind rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, including those without listeners, so these
    // fields no longer hold views after unbind.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.text_recharge_notice_content = null;
    target.layout_bank_recharge_notice = null;
    target.img_recharge_resource_delete = null;
    target.ll_dollar_recharge_bank = null;
    target.tv_recharge_way = null;
    target.llRechargeWay = null;
    target.llRechargeAmount = null;
    target.et_amount = null;
    target.et_message = null;
    target.tv_submit_recharge_dollar = null;
    target.rootView = null;
    target.ivTitleRight = null;
    target.tv_actual_arrival = null;
    target.contentView = null;
    target.rl_title = null;
    target.tvNoAvilableBal = null;
    target.text_recharge_amount_title = null;
    target.tv_currency_symbol = null;
    target.recharge_type_card = null;
    target.recharge_type_account = null;
    target.layout_recharge_inputbankinfo = null;

    // Detaching the listeners breaks the reference that each anonymous listener holds to the
    // activity through the captured target. Every View field is non-null here because the
    // constructor either sets all of them or throws.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    imgRechargeResourceDeleteView.setOnClickListener(null);
    imgRechargeResourceDeleteView = null;
    llRechargeAmountView.setOnClickListener(null);
    llRechargeAmountView = null;
    tvSubmitRechargeDollarView.setOnClickListener(null);
    tvSubmitRechargeDollarView = null;
    rechargeTypeCardView.setOnClickListener(null);
    rechargeTypeCardView = null;
    rechargeTypeAccountView.setOnClickListener(null);
    rechargeTypeAccountView = null;
    llSetTipsView.setOnClickListener(null);
    llSetTipsView = null;
  }
}
