/*
 * Connects RechargeOrderDetailActivity to its layout. The constructor finds each bound view in
 * source by id, casts it to the field's type and stores it on the activity, then hooks the back,
 * eye and tips views to onViewClicked. unbind reverses this by clearing the activity's view fields
 * and detaching the three listeners, and it may run only once per binding.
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

public class RechargeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as already cleared.
   */
  private RechargeOrderDetailActivity target;

  /**
   * The three clickable views are kept separately so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View ivShowView;

  private View ivTipsView;

  private View llBackView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type. A layout
   * edit that drops or retypes a bound view therefore fails here, at bind time, rather than later.
   */
  public RechargeOrderDetailActivity_ViewBinding(final RechargeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a thrown error identifies
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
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
    // Views without click handlers use findRequiredViewAsType, which combines the lookup and the
    // cast in one call.
    target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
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
    target.tv_content_four = Utils.findRequiredViewAsType(source, R.id.tv_content_four, "field 'tv_content_four'", TextView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.tvTitleFive = Utils.findRequiredViewAsType(source, R.id.tv_title_five, "field 'tvTitleFive'", TextView.class);
    target.tvContentFive = Utils.findRequiredViewAsType(source, R.id.tv_content_five, "field 'tvContentFive'", TextView.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.tvTitleSix = Utils.findRequiredViewAsType(source, R.id.tv_title_six, "field 'tvTitleSix'", TextView.class);
    target.tvContentSix = Utils.findRequiredViewAsType(source, R.id.tv_content_six, "field 'tvContentSix'", TextView.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.tvTitleSeven = Utils.findRequiredViewAsType(source, R.id.tv_title_seven, "field 'tvTitleSeven'", TextView.class);
    target.tv_content_seven = Utils.findRequiredViewAsType(source, R.id.tv_content_seven, "field 'tv_content_seven'", TextView.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.tvTitleEight = Utils.findRequiredViewAsType(source, R.id.tv_title_eight, "field 'tvTitleEight'", TextView.class);
    target.tv_content_eight = Utils.findRequiredViewAsType(source, R.id.tv_content_eight, "field 'tv_content_eight'", TextView.class);
    target.llEight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'llEight'", LinearLayout.class);
  }

  /**
   * The target is read and cleared first, so a second call throws instead of clearing the fields
   * twice.
   */
  @Override
  public void unbind() {
    RechargeOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds references to the
    // views.
    target.ivShow = null;
    target.ivTips = null;
    target.rlContentBg = null;
    target.tvTitleLeft = null;
    target.llBack = null;
    target.rlTitleBg = null;
    target.text1 = null;
    target.tvStatus = null;
    target.tv_amount = null;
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
    target.tv_content_four = null;
    target.llFour = null;
    target.tvTitleFive = null;
    target.tvContentFive = null;
    target.llFive = null;
    target.tvTitleSix = null;
    target.tvContentSix = null;
    target.llSix = null;
    target.tvTitleSeven = null;
    target.tv_content_seven = null;
    target.llSeven = null;
    target.tvTitleEight = null;
    target.tv_content_eight = null;
    target.llEight = null;

    // Listeners are removed through the saved references because target.ivShow, target.ivTips and
    // target.llBack are already null at this point.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
