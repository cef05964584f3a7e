/*
 * Binds NewScanCodeActivity's title bar and scanner view to the activity's fields and wires two
 * taps: the back area calls onClickBack and the title-bar image calls onClickPhoto. Views are
 * found by resource id under the given root and cast to each field's type. Only the two clickable
 * views are kept, so that unbind() can detach their listeners. unbind() clears everything once and
 * throws IllegalStateException if called again.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.ZXingScannerView;

public class NewScanCodeActivity_ViewBinding implements Unbinder {
  private NewScanCodeActivity target;

  private View llBackView;

  /**
   * Holds the iv_title_right view under this name, used only to detach its listener in unbind().
   */
  private View photoIconView;

  public NewScanCodeActivity_ViewBinding(NewScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClickBack'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClickPhoto'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    photoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhoto();
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // Bound during ButterKnife.bind in onCreate, which runs before setupScanFormats; that method
    // applies formats only when this field is non-null.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'mScannerView'", ZXingScannerView.class);
  }

  @Override
  public void unbind() {
    NewScanCodeActivity target = this.target;
    // A null target marks bindings already cleared, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tv_title_right = null;
    target.iv_title_right = null;
    target.rlRight = null;
    target.mScannerView = null;

    // The listeners capture the activity, so detaching them stops the views from keeping it
    // reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    photoIconView.setOnClickListener(null);
    photoIconView = null;
  }
}
