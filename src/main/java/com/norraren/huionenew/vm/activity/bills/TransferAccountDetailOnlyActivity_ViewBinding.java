/*
 * Connects TransferAccountDetailOnlyActivity's fields to the views of its content layout and
 * releases them again. The constructor looks up each id in source, casts the view to the field's
 * type and stores it in target. iv_show and iv_tips also get click listeners that forward to
 * onViewClicked. unbind reverses all of this in one pass and can run only once.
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

public class TransferAccountDetailOnlyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private TransferAccountDetailOnlyActivity target;

  /**
   * The two clickable views are kept here as well as in target's fields, so that unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View ivShowView;

  private View ivTipsView;

  /**
   * Every lookup is required, so a missing id makes the constructor fail instead of leaving a
   * field null.
   */
  public TransferAccountDetailOnlyActivity_ViewBinding(final TransferAccountDetailOnlyActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message points to each use
    // of the id. The view is cast in a separate step because it also gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, so one very fast double tap on iv_show flips balanceMasked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_tips is wired the same way and shares the same handler method.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields have no click binding, so the lookup and the cast are done in one call.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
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
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvHongbaoAmount = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_amount, "field 'tvHongbaoAmount'", TextView.class);
    target.llHongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'llHongbao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferAccountDetailOnlyActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
    target.ivTips = null;
    target.tvTitleLeft = null;
    target.llBack = null;
    target.rlTitleBg = null;
    target.rlContentBg = null;
    target.text1 = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvBalance = null;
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
    target.tvOrderAmount = null;
    target.tvHongbaoAmount = null;
    target.llHongbao = null;

    // The listeners are removed through the saved views, because target.ivShow and target.ivTips
    // were just set to null.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
  }
}
