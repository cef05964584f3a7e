/*
 * Connects the three text fields of an ActiveAdapter.ActiveHolder to views in its row and clears
 * them again. The constructor fills the fields at once, and unbind may then be called exactly
 * once.
 */
package com.norraren.huionenew.vm.adapter.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ActiveAdapter$ActiveHolder_ViewBinding  implements Unbinder {
  private ActiveAdapter.ActiveHolder target;

  public ActiveAdapter$ActiveHolder_ViewBinding(ActiveAdapter.ActiveHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or is not a TextView,
    // so a layout mismatch shows up here rather than later as a null field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveAdapter.ActiveHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
