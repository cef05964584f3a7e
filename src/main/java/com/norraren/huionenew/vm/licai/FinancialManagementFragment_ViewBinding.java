/*
 * Connects the fragment's ListView field and routes clicks on the tv_more view to the fragment's
 * no-argument onViewClicked. unbind works once: it clears the field and the listener, and a repeat
 * call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.licai;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class FinancialManagementFragment_ViewBinding implements Unbinder {
  private FinancialManagementFragment target;

  private View viewTvMore;

  public FinancialManagementFragment_ViewBinding(final FinancialManagementFragment target,
      View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The tv_more view is not stored on the fragment; only viewTvMore keeps it, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FinancialManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
