/*
 * Connects a DollarRechargeStatusActivity to the views of its inflated layout, and later undoes
 * that connection. The constructor looks up each required view by id in source and stores it in an
 * activity field. It also attaches debouncing click listeners to four views, and each of them
 * calls the activity's onViewClicked with the clicked view, so the activity must tell them apart
 * by id. unbind may run only once, after construction: it clears the activity fields and detaches
 * the listeners.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class DollarRechargeStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as proof that it
   * already ran.
   */
  private DollarRechargeStatusActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the other three View fields
   * serve the same purpose for their views.
   */
  private View llBackView;

  private View rlRightView;

  private View tvBillView;

  private View tvRechargeView;

  public DollarRechargeStatusActivity_ViewBinding(final DollarRechargeStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The view is fetched untyped first so the same reference can be cast into the field and also
    // receive the click listener; the description string is what the library reports if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops further clicks, from this or any other debouncing listener,
    // until the main thread re-enables them after the current click, so a double tap calls
    // onViewClicked once.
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
    // Views without a click handler are typed and stored directly, and need no View field here.
    target.llProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    tvBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DollarRechargeStatusActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the activity; the local copy is
    // still used below.
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.llProcessing = null;
    target.tvAmount = null;
    target.tvBill = null;
    target.llSuccess = null;
    target.tvRecharge = null;
    target.llFailed = null;
    target.layoutContent = null;

    // Removing the listeners matters because each anonymous listener captures the final target
    // parameter, so a view that outlives the activity would otherwise keep the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvBillView.setOnClickListener(null);
    tvBillView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
