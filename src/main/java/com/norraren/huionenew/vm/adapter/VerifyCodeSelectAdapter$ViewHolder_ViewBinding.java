/*
 * Binds the icon, the title and the contact TextView of a VerifyCodeSelectAdapter.ViewHolder from
 * a row view. unbind nulls all three fields.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norraren.huionenew.R;

public class VerifyCodeSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerifyCodeSelectAdapter.ViewHolder target;

  public VerifyCodeSelectAdapter$ViewHolder_ViewBinding(VerifyCodeSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: the row must hold iv, tv_title and tv_phone with matching view
    // classes, or binding throws.
    target.iv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyCodeSelectAdapter.ViewHolder target = this.target;
    // unbind works once per binding object; every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvPhone = null;
  }
}
