/*
 * Binds the two TextViews and the SwitchButton of a NoticeAcceptMethodAdapter.ViewHolder to one
 * row. unbind clears them, and it may succeed only once.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SwitchButton;

public class NoticeAcceptMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAcceptMethodAdapter.ViewHolder target;

  public NoticeAcceptMethodAdapter$ViewHolder_ViewBinding(NoticeAcceptMethodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    // This lookup requires the view at R.id.switchButton to be a SwitchButton, not just any view.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    NoticeAcceptMethodAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDefault = null;
    target.switchButton = null;
  }
}
