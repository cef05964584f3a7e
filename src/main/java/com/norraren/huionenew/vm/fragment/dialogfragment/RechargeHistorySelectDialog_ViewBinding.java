/*
 * Connects a RechargeHistorySelectDialog to its cancel text and card list. The constructor looks
 * both up under the root and routes debounced cancel clicks, with the clicked view, to
 * onClickDismiss. unbind() clears the fields and listener once, and a repeat call throws.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class RechargeHistorySelectDialog_ViewBinding implements Unbinder {
  private RechargeHistorySelectDialog target;

  private View cancelView;

  public RechargeHistorySelectDialog_ViewBinding(final RechargeHistorySelectDialog target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.text_cancel_choosebankcard, "field 'text_cancel_choosebankcard' and method 'onClickDismiss'");
    target.text_cancel_choosebankcard = Utils.castView(view, R.id.text_cancel_choosebankcard, "field 'text_cancel_choosebankcard'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded, since onClickDismiss declares a View parameter.
        target.onClickDismiss(v);
      }
    });
    // Looked up after the listener is set, but before the constructor returns, so the dialog sees
    // both fields bound.
    target.recyclerview_banks_user_history = Utils.findRequiredViewAsType(source, R.id.recyclerview_banks_user_history, "field 'recyclerview_banks_user_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeHistorySelectDialog target = this.target;
    // target is nulled right after this check, so only the first unbind passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_cancel_choosebankcard = null;
    target.recyclerview_banks_user_history = null;

    // Detaching the listener releases the anonymous class that holds the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
