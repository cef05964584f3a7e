/*
 * Finds the two views SDKPayActivity shows the masked phone and avatar in and assigns them to its
 * fields. The lookup fails if either id is missing or has the wrong type. unbind clears both
 * fields.
 */
package com.norraren.huionenew.vm.activity.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class SDKPayActivity_ViewBinding implements Unbinder {
  private SDKPayActivity target;

  public SDKPayActivity_ViewBinding(SDKPayActivity target) {
    // The window's decor view is the root that both ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public SDKPayActivity_ViewBinding(SDKPayActivity target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SDKPayActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_icon = null;
    target.tvPhone = null;
  }
}
