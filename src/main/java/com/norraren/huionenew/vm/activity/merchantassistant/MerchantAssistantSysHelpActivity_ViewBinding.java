/*
 * Binds seven views of a MerchantAssistantSysHelpActivity from a root view and routes clicks on
 * the back area to onViewClicked; unbind nulls those fields and removes the listener.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class MerchantAssistantSysHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind; a null value means the bindings are already
   * cleared.
   */
  private MerchantAssistantSysHelpActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View backView;

  public MerchantAssistantSysHelpActivity_ViewBinding(final MerchantAssistantSysHelpActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // One required lookup serves both the llBack field and the click handler; castView then checks
    // the type, with a message that names the field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its queue, so
    // a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source,R.id.iv_title_right,"field 'iv_title_right'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source,R.id.rl_right,"field 'rlRight'", RelativeLayout.class);
    // The two QR image views are required too: a layout without them makes binding throw instead
    // of leaving null fields for the QR callbacks.
    target.img_merchantassistant_download_qrcode_android = Utils.findRequiredViewAsType(source,R.id.img_merchantassistant_download_qrcode_android,"field 'img_merchantassistant_download_qrcode_android'", ImageView.class);
    target.img_merchantassistant_download_qrcode_ios = Utils.findRequiredViewAsType(source,R.id.img_merchantassistant_download_qrcode_ios,"field 'img_merchantassistant_download_qrcode_ios'", ImageView.class);
  }

  @Override
  public void unbind() {
    MerchantAssistantSysHelpActivity target = this.target;
    // Throws on a second call, because target has already been nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tv_title_right = null;
    target.iv_title_right = null;
    target.rlRight = null;
    target.img_merchantassistant_download_qrcode_android = null;
    target.img_merchantassistant_download_qrcode_ios = null;

    // Removes the listener so the back view no longer holds the anonymous class, which itself
    // refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
