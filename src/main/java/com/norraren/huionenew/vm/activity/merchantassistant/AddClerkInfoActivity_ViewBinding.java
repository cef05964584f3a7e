/*
 * Fills the five title-bar fields of an AddClerkInfoActivity from a root view and clears them
 * again on unbind; it sets up no click listeners.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AddClerkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AddClerkInfoActivity target;

  public AddClerkInfoActivity_ViewBinding(AddClerkInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from the layout or the view
    // is not of the given class, and the quoted text names the field in that error.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source,R.id.iv_title_right,"field 'iv_title_right'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source,R.id.rl_right,"field 'rlRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddClerkInfoActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.iv_title_right = null;
    target.rlRight = null;
  }
}
