/*
 * Connects the views of the detail activity's layout to the activity's fields and sends clicks
 * from four of them to the activity's onViewClicked handler. The constructor looks up each view by
 * resource id inside the given source view, checks or casts it to the declared widget type, and
 * stores it on the target. For the four clickable views it also keeps the raw view in a field of
 * this class. unbind may succeed only once: it clears every bound field on the target, then
 * detaches the four listeners, and any later call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.licai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.xyz.step.FlowViewHorizontal;

public class FinancialManagementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private FinancialManagementDetailActivity target;

  /**
   * Kept apart from target.llBack so unbind can still reach this view to remove its listener after
   * it has nulled the target's fields.
   */
  private View viewLlBack;

  private View viewLlFinancialProgress;

  private View viewTvCancel;

  private View viewIvShow;

  /**
   * The source is the root view that every id is searched under. Each lookup is required, so a
   * missing id or a view of the wrong class throws here, and fields assigned before the failing
   * line stay set on the target. The quoted descriptions are only used to word that error.
   */
  public FinancialManagementDetailActivity_ViewBinding(final FinancialManagementDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each of the four clickable views, which must be found untyped
    // first so the same object can get a listener.
    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share one handler, which gets the clicked view and must tell
        // the sources apart by it, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_financial_progress, "field 'llFinancialProgress' and method 'onViewClicked'");
    target.llFinancialProgress = Utils.castView(view, R.id.ll_financial_progress, "field 'llFinancialProgress'", LinearLayout.class);
    viewLlFinancialProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view at this id must be a FlowViewHorizontal or its subclass, otherwise the type check
    // fails and construction throws.
    target.hflowview = Utils.findRequiredViewAsType(source, R.id.hflowview, "field 'hflowview'", FlowViewHorizontal.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.tvTouzijine = Utils.findRequiredViewAsType(source, R.id.tv_touzijine, "field 'tvTouzijine'", TextView.class);
    target.tvQuanjine = Utils.findRequiredViewAsType(source, R.id.tv_quanjine, "field 'tvQuanjine'", TextView.class);
    target.llQuan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // Same find, cast and register pattern as the back, progress and cancel views; this is the
    // fourth and last listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    viewIvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so this.target can be cleared before the views are
    // released.
    FinancialManagementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so nothing reads a view from a layout that has
    // been unbound.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.text1 = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvBalance = null;
    target.tvInterest = null;
    target.llFinancialProgress = null;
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
    target.tvCancel = null;
    target.hflowview = null;
    target.rlTitleBg = null;
    target.tvTouzijine = null;
    target.tvQuanjine = null;
    target.llQuan = null;
    target.tvPayAmount = null;
    target.ivShow = null;

    // Each anonymous listener holds the final target parameter, so removing the listeners keeps
    // these views from still pointing at the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlFinancialProgress.setOnClickListener(null);
    viewLlFinancialProgress = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;
  }
}
