/*
 * Wires OnlinePayDetailActivity's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each view in source by resource id, casts it to the field's
 * declared class and assigns it straight into the activity, so those fields must be reachable from
 * this package and cannot be private. unbind undoes the constructor for the same forty fields. It
 * can succeed only once per instance, because it clears target first and a second call finds it
 * null and throws.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

/**
 * target is non-null only between construction and the first unbind, and that null is the sole
 * record that the bindings were released.
 */
public class OnlinePayDetailActivity_ViewBinding implements Unbinder {
  private OnlinePayDetailActivity target;

  /**
   * source must contain every id listed below with a view of the requested class. ButterKnife's
   * findRequiredViewAsType throws IllegalStateException when an id is absent or the cast fails,
   * and the quoted string names the field in that message, so a layout missing any one view fails
   * the whole binding at once.
   */
  public OnlinePayDetailActivity_ViewBinding(OnlinePayDetailActivity target, View source) {
    this.target = target;

    // Title bar views come first: the eye and tips icons, the title text, the back area and the
    // title background.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The summary block holds status, amount, the balance line and the coloured background behind
    // them.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
    // Seven label/value rows follow, bound in order one to seven, each as a title TextView, a
    // content TextView and the LinearLayout that wraps them.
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
    target.tvTitleSeven = Utils.findRequiredViewAsType(source, R.id.tv_title_seven, "field 'tvTitleSeven'", TextView.class);
    target.tvContentSeven = Utils.findRequiredViewAsType(source, R.id.tv_content_seven, "field 'tvContentSeven'", TextView.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    // After the refund line come the breakdown rows: order amount, the llHongbao amount, the
    // merchant amount and the fee.
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvHongbaoAmount = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_amount, "field 'tvHongbaoAmount'", TextView.class);
    target.llHongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'llHongbao'", LinearLayout.class);
    target.tvOrderMerchantAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_merchant_amount, "field 'tvOrderMerchantAmount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied into a local before the field is cleared, so the views below can
    // still be nulled through it after this binding marks itself released.
    OnlinePayDetailActivity target = this.target;
    // A repeated unbind stops here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, in the same order, so the activity
    // holds no view references once unbound. A field added to the constructor needs a matching
    // line here.
    target.ivShow = null;
    target.ivTips = null;
    target.tvTitleLeft = null;
    target.llBack = null;
    target.rlTitleBg = null;
    target.text1 = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvBalance = null;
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
    target.tvTitleSeven = null;
    target.tvContentSeven = null;
    target.llSeven = null;
    target.tvRefund = null;
    target.tvRefundTime = null;
    target.rlRefund = null;
    target.tvOrderAmount = null;
    target.tvHongbaoAmount = null;
    target.llHongbao = null;
    target.tvOrderMerchantAmount = null;
    target.tvFee = null;
    target.llFee = null;
  }
}
