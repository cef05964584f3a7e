/*
 * Connects each @BindView field of DigitalCurrencyRechargeOrderDetailActivity to its view and
 * routes clicks on ll_back, iv_show and iv_tips to the activity's onViewClicked.
 * ButterKnife.bind(this) in the activity's initView finds this class by name and calls its
 * constructor with the activity and its window's root view, so every lookup runs right after
 * setContentView. The three clickable views are also kept here, so that unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class DigitalCurrencyRechargeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled; unbind nulls it, which is how a second unbind
   * call is detected.
   */
  private DigitalCurrencyRechargeOrderDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View llBackView;

  private View ivShowView;

  private View ivTipsView;

  /**
   * Each findRequired call throws IllegalStateException, quoting the field description, if the id
   * is absent or the view has the wrong type, so the layout must contain every id listed here with
   * the expected class.
   */
  public DigitalCurrencyRechargeOrderDetailActivity_ViewBinding(final DigitalCurrencyRechargeOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are first looked up untyped so that the same View can be stored for unbind;
    // castView then puts it into the typed field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until
    // its posted re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
    target.tvContentFour = Utils.findRequiredViewAsType(source, R.id.tv_content_four, "field 'tvContentFour'", TextView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.tvTitleFive = Utils.findRequiredViewAsType(source, R.id.tv_title_five, "field 'tvTitleFive'", TextView.class);
    target.tvContentFive = Utils.findRequiredViewAsType(source, R.id.tv_content_five, "field 'tvContentFive'", TextView.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.tvTitleSix = Utils.findRequiredViewAsType(source, R.id.tv_title_six, "field 'tvTitleSix'", TextView.class);
    target.tvContentSix = Utils.findRequiredViewAsType(source, R.id.tv_content_six, "field 'tvContentSix'", TextView.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
  }

  /**
   * Copies target into a local and nulls the field before anything else, so a second call hits the
   * null check and throws.
   */
  @Override
  public void unbind() {
    DigitalCurrencyRechargeOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, so no method that writes to
    // those views, such as bindOrderDetail or refreshBalance, may run after unbind.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.rlTitleBg = null;
    target.text1 = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvBalance = null;
    target.ivShow = null;
    target.ivTips = null;
    target.rlContentBg = null;
    target.tvTitleOne = null;
    target.tvContentOne = null;
    target.llOne = null;
    target.tvTitleTwo = null;
    target.tvContentTwo = null;
    target.llTwo = null;
    target.tvTitleThree = null;
    target.tvContentThree = null;
    target.llThree = null;
    target.tvTitleFour = null;
    target.tvContentFour = null;
    target.llFour = null;
    target.tvTitleFive = null;
    target.tvContentFive = null;
    target.llFive = null;
    target.tvTitleSix = null;
    target.tvContentSix = null;
    target.llSix = null;
    target.tvRefund = null;
    target.tvRefundTime = null;
    target.rlRefund = null;

    // The anonymous listeners capture the constructor's target parameter, so removing them from
    // the stored views drops the views' last reference to the activity held by this binding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
  }
}
