/*
 * Connects CashDetailActivity's annotated fields and click handlers to views inside a given root
 * view, and releases them again. The constructor looks up every required id, casts it to the
 * field's type and stores it on the target. Four views also get a debouncing listener that
 * forwards to onViewClicked or onClickContactService. Those four views are kept in fields so
 * unbind can detach their listeners. unbind nulls the target and every bound field, so it can
 * succeed only once per binding.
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
import com.norraren.huionenew.views.SelectButton;

public class CashDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private CashDetailActivity target;

  /**
   * Held only so unbind can remove the click listener; the other three view fields serve the same
   * purpose.
   */
  private View ivShowView;

  private View ivTipsView;

  private View llBackView;

  private View btnServiceView;

  /**
   * Each lookup throws if an id is missing from source or the view has the wrong class. A layout
   * change that drops or retypes one of these ids therefore fails at bind time, not later in
   * showDetail.
   */
  public CashDetailActivity_ViewBinding(final CashDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a lookup failure reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled. A quick double tap on the eye icon therefore flips balanceMasked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a handler are looked up and cast in one call and are not kept in a field here,
    // since no listener needs removing.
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
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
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
    target.tvTitleEight = Utils.findRequiredViewAsType(source, R.id.tv_title_eight, "field 'tvTitleEight'", TextView.class);
    target.tvContentEight = Utils.findRequiredViewAsType(source, R.id.tv_content_eight, "field 'tvContentEight'", TextView.class);
    target.llEight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'llEight'", LinearLayout.class);
    target.tvTitleNine = Utils.findRequiredViewAsType(source, R.id.tv_title_nine, "field 'tvTitleNine'", TextView.class);
    target.tvContentNine = Utils.findRequiredViewAsType(source, R.id.tv_content_nine, "field 'tvContentNine'", TextView.class);
    target.llNine = Utils.findRequiredViewAsType(source, R.id.ll_nine, "field 'llNine'", LinearLayout.class);
    target.tvTitleTen = Utils.findRequiredViewAsType(source, R.id.tv_title_ten, "field 'tvTitleTen'", TextView.class);
    target.tvContentTen = Utils.findRequiredViewAsType(source, R.id.tv_content_ten, "field 'tvContentTen'", TextView.class);
    target.llTen = Utils.findRequiredViewAsType(source, R.id.ll_ten, "field 'llTen'", LinearLayout.class);
    target.tvOrderAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_title, "field 'tvOrderAmountTitle'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.llEightAdd = Utils.findRequiredViewAsType(source, R.id.ll_eight_add, "field 'llEightAdd'", LinearLayout.class);
    // The service button's listener calls the handler without arguments because
    // onClickContactService takes none.
    view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onClickContactService'");
    target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", SelectButton.class);
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactService();
      }
    });
  }

  @Override
  public void unbind() {
    CashDetailActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops referring to the activity even
    // while the rest of the cleanup runs.
    this.target = null;

    // After these assignments the activity's view fields are null, so any later use of them, such
    // as showDetail running from a late response, would meet null.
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
    target.tvRefund = null;
    target.tvRefundTime = null;
    target.rlRefund = null;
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
    target.tvTitleEight = null;
    target.tvContentEight = null;
    target.llEight = null;
    target.tvTitleNine = null;
    target.tvContentNine = null;
    target.llNine = null;
    target.tvTitleTen = null;
    target.tvContentTen = null;
    target.llTen = null;
    target.tvOrderAmountTitle = null;
    target.tvOrderAmount = null;
    target.llEightAdd = null;
    target.btnService = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
  }
}
