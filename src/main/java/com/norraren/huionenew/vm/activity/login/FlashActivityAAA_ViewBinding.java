/*
 * Connects FlashActivityAAA's annotated fields to the views of an inflated layout and later clears
 * them. The constructor looks up each view by its id, and unbind sets the same four fields back to
 * null. unbind can run only once per binding.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class FlashActivityAAA_ViewBinding implements Unbinder {
  private FlashActivityAAA target;

  public FlashActivityAAA_ViewBinding(FlashActivityAAA target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the quoted field.
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tvCountTime, "field 'tvCountTime'", TextView.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.logoBottom = Utils.findRequiredViewAsType(source, R.id.logo_bottom, "field 'logoBottom'", LinearLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlashActivityAAA target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountTime = null;
    target.imgAd = null;
    target.logoBottom = null;
    target.img_back = null;
  }
}
