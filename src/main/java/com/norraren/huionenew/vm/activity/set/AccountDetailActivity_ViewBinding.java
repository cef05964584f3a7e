/*
 * Wires AccountDetailActivity to its layout. The constructor looks up the title and list views by
 * id and stores them in the activity's fields, then attaches a click listener on ll_back that
 * calls onClickBack. unbind reverses this and may run only once.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  private View viewLlBack;

  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitle'", TextView.class);
    target.lvPersonal = Utils.findRequiredViewAsType(source, R.id.lv_personal, "field 'lvPersonal'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack'");
    viewLlBack = view;
    // The debouncing listener filters out rapid repeat taps before calling onClickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvPersonal = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
