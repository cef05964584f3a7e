/*
 * Binds the search screen's views to fields of BankCardSearchActivity and sends taps on the cancel
 * view to its onViewClicked method. The constructor looks up each view in the given source and
 * fails if one is missing or has the wrong type. unbind clears those fields and the cancel
 * listener, and can run only once, because a second call finds target null and throws.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class BankCardSearchActivity_ViewBinding implements Unbinder {
  private BankCardSearchActivity target;

  private View cancelView;

  public BankCardSearchActivity_ViewBinding(final BankCardSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can detach the click listener later; the tvCancel field on the activity is
    // nulled separately.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local first so its fields can still be cleared after this.target is
    // set to null.
    BankCardSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlSearch = null;
    target.recyclerView = null;
    target.tvCancel = null;
    target.rlNoData = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
