/*
 * Connects TransferAccountFirstActivity's fields to the views under source and sends every click
 * it binds to onViewClicked. The constructor finds each required view by id and casts it to the
 * field's type. For the back, bill, contact, confirm, close and area selector views, it also keeps
 * the view and attaches a debounced listener. unbind may run only once: it nulls all thirteen
 * target fields, detaches the six listeners and drops the kept views, and a second call throws.
 */
package com.norraren.huionenew.vm.activity.pay;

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

public class TransferAccountFirstActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private TransferAccountFirstActivity target;

  /**
   * Views that hold click listeners, kept only so that unbind can detach them.
   */
  private View llBackView;
  private View rlRightView;
  private View ivContactView;
  private View tvConfirmTransferView;
  private View ivCloseBtnView;
  private View llAreaSelectorView;

  public TransferAccountFirstActivity_ViewBinding(
      final TransferAccountFirstActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws an exception quoting its description string when the id is
    // missing from source, so the layout must hold all thirteen ids.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight =
        Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contact, "field 'ivContact' and method 'onViewClicked'");
    target.ivContact = Utils.castView(view, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_transfer, "field 'tvConfirmTransfer' and method 'onViewClicked'");
    target.tvConfirmTransfer = Utils.castView(view, R.id.tv_confirm_transfer, "field 'tvConfirmTransfer'", TextView.class);
    tvConfirmTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContent =
        Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    // llTipsView is bound as a plain View with no cast; the activity only changes its visibility.
    target.llTipsView = Utils.findRequiredView(source, R.id.ll_tips_view, "field 'llTipsView'");
    view = Utils.findRequiredView(source, R.id.iv_close_btn, "field 'ivCloseBtn' and method 'onViewClicked'");
    target.ivCloseBtn = Utils.castView(view, R.id.iv_close_btn, "field 'ivCloseBtn'", ImageView.class);
    ivCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area_selector, "field 'llAreaSelector' and method 'onViewClicked'");
    target.llAreaSelector = Utils.castView(view, R.id.ll_area_selector, "field 'llAreaSelector'", LinearLayout.class);
    llAreaSelectorView = view;
    // Debounced like the others, so a repeat click that arrives before the debounce resets is
    // ignored, which keeps a fast double tap from starting the region picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_area_code = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tv_area_code'", TextView.class);
    target.tvAccountHint = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'tvAccountHint'", TextView.class);
  }

  @Override public void unbind() {
    TransferAccountFirstActivity target = this.target;
    // Throws on a second call instead of nulling the fields of a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.etAccount = null;
    target.ivContact = null;
    target.tvConfirmTransfer = null;
    target.layoutContent = null;
    target.llTipsView = null;
    target.ivCloseBtn = null;
    target.llAreaSelector = null;
    target.tv_area_code = null;
    target.tvAccountHint = null;

    // The listeners are cleared through the views kept at bind time, because the target's fields
    // were nulled just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
    tvConfirmTransferView.setOnClickListener(null);
    tvConfirmTransferView = null;
    ivCloseBtnView.setOnClickListener(null);
    ivCloseBtnView = null;
    llAreaSelectorView.setOnClickListener(null);
    llAreaSelectorView = null;
  }
}
