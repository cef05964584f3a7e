/*
 * Binds the views of SetPayPasswordOnceMoreActivity's layout to its fields, and sends clicks on
 * the back row to its onViewClicked method. The constructor looks up each view under the given
 * source view. A lookup throws if an id is missing or the view has the wrong type, so the layout
 * must contain every one of them. unbind reverses this and may run only once, because a second
 * call throws.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.VirtualKeyboardView;

public class SetPayPasswordOnceMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value is how unbind detects a repeated call.
   */
  private SetPayPasswordOnceMoreActivity target;

  /**
   * Kept apart from target.llBack so that unbind can still detach its listener after the target's
   * fields have been cleared.
   */
  private View llBackView;

  public SetPayPasswordOnceMoreActivity_ViewBinding(final SetPayPasswordOnceMoreActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The listener only forwards the clicked view; onViewClicked tells clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
  }

  @Override
  public void unbind() {
    SetPayPasswordOnceMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.llPassword = null;
    target.virtualKeyboardView = null;

    // Removing the listener drops the anonymous class, which still refers to the activity through
    // the final target parameter.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
