/*
 * Binds BTCRechargeActivity's title bar, QR image, address text, id input, submit button, content
 * layout and amount labels to its fields. Clicks on the back row, the copy button and the submit
 * button are routed to onViewClicked. Each lookup throws if its id is missing or the view has the
 * wrong type, so the layout must contain every one of them. unbind nulls the fields, detaches the
 * three listeners, and throws if it is called again.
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

public class BTCRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null target means unbind has already run.
   */
  private BTCRechargeActivity target;

  /**
   * The three clickable views are kept here so their listeners can still be detached in unbind
   * after the target's fields are nulled.
   */
  private View llBackView;

  private View copyUrlView;

  private View submitView;

  public BTCRechargeActivity_ViewBinding(final BTCRechargeActivity target, View source) {
    this.target = target;

    View view;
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
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "field 'tvCopyUrl' and method 'onViewClicked'");
    target.tvCopyUrl = Utils.castView(view, R.id.tv_copy_url, "field 'tvCopyUrl'", TextView.class);
    copyUrlView = view;
    // Copy clicks reach the same handler as back and submit, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLeft and tvRight are the labels that showWalletAddress later fills with the unreceived and
    // received amounts.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    BTCRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.ivQrcode = null;
    target.tvUrl = null;
    target.tvCopyUrl = null;
    target.etId = null;
    target.tvSubmit = null;
    target.layoutContent = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Detaching each listener drops the anonymous class, which keeps the activity reachable
    // through the final target parameter.
    llBackView.setOnClickListener(null);
    llBackView = null;
    copyUrlView.setOnClickListener(null);
    copyUrlView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
