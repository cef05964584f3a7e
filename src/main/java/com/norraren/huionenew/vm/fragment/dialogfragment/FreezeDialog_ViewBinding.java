/*
 * Connects a FreezeDialog to its inflated views. The constructor looks up the tip text view and
 * two clickable views under the given root, then routes debounced clicks to the dialog's service
 * and cancel handlers. unbind() undoes this once: it clears the stored target first, so a second
 * call throws.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class FreezeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as already cleared.
   */
  private FreezeDialog target;

  /**
   * Kept so that unbind() can detach its click listener.
   */
  private View serviceView;

  private View cancelView;

  public FreezeDialog_ViewBinding(final FreezeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onServiceViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServiceViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancleViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancleViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreezeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;

    // Removing the listener drops the anonymous class, which holds the dialog as target.
    serviceView.setOnClickListener(null);
    serviceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
