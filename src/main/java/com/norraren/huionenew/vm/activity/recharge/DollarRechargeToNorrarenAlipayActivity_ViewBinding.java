/*
 * Connects the target activity to the views of its inflated layout and detaches them later. The
 * constructor stores each required view in an activity field and attaches debouncing listeners to
 * six views. Four of them call onViewClicked with the clicked view; the notice close image calls
 * onClickCloseNotice, and ll_set_tips calls onClickTipsClose. The View fields exist only so unbind
 * can remove those listeners. unbind may run once, after which the binding holds no activity.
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

public class DollarRechargeToNorrarenAlipayActivity_ViewBinding implements Unbinder {
  /**
   * The listeners reach the activity through the final constructor parameter, not this field; this
   * field only records whether unbind has run.
   */
  private DollarRechargeToNorrarenAlipayActivity target;

  private View llBackView;

  private View rlRightView;

  private View imgRechargeResourceDeleteView;

  private View llRechargeAmountView;

  private View tvSubmitRechargeDollarView;

  /**
   * Set for ll_set_tips, which has a handler but no field in the activity.
   */
  private View llSetTipsView;

  public DollarRechargeToNorrarenAlipayActivity_ViewBinding(
      final DollarRechargeToNorrarenAlipayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the activity field where
    // one exists, remembered in a View field, then given its listener.
    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The description names both the field and the method, so an error for a missing ll_back
    // reports both uses of the id.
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
    // The close image's handler takes no argument, so the clicked view passed to doClick is
    // ignored.
    view = Utils.findRequiredView(source, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete' and method 'onClickCloseNotice'");
    target.img_recharge_resource_delete = Utils.castView(view, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete'", ImageView.class);
    imgRechargeResourceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseNotice();
      }
    });
    // RechargeModeButton here and MoneyEditText below are project view classes; the typed lookup
    // fails at bind time if the layout puts another class at these ids.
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
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", MoneyEditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // Submit shares onViewClicked with the title bar and the amount row, so the activity must
    // branch on the view id to tell a submit from a back press.
    view = Utils.findRequiredView(source, R.id.tv_submit_recharge_dollar, "field 'tv_submit_recharge_dollar' and method 'onViewClicked'");
    target.tv_submit_recharge_dollar = Utils.castView(view, R.id.tv_submit_recharge_dollar, "field 'tv_submit_recharge_dollar'", TextView.class);
    tvSubmitRechargeDollarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Untyped lookups: any view class is accepted for root_view, view_content and rl_title.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tv_actual_arrival = Utils.findRequiredViewAsType(source, R.id.tv_actual_arrival, "field 'tv_actual_arrival'", TextView.class);
    target.contentView = Utils.findRequiredView(source, R.id.view_content, "field 'contentView'");
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.tvNoAvilableBal = Utils.findRequiredViewAsType(source, R.id.tvNoAvilableBal, "field 'tvNoAvilableBal'", TextView.class);
    target.text_recharge_amount_title = Utils.findRequiredViewAsType(source, R.id.text_recharge_amount_title, "field 'text_recharge_amount_title'", TextView.class);
    target.tv_currency_symbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tv_currency_symbol'", TextView.class);
    // Looked up with only a method description because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_set_tips, "method 'onClickTipsClose'");
    llSetTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTipsClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    DollarRechargeToNorrarenAlipayActivity target = this.target;
    // A second call finds target null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, so none of them keeps a
    // view after the bindings are released.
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

    // Both steps are needed: clearing the fields drops the activity's hold on the views, and
    // removing each listener drops the view's hold on the activity.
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
    llSetTipsView.setOnClickListener(null);
    llSetTipsView = null;
  }
}
