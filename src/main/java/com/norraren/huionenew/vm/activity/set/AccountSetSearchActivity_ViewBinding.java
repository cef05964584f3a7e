/*
 * Connects AccountSetSearchActivity's fields to its layout. The constructor finds the back icon,
 * search field, finish text, back container and list by id. Clicks on tv_finish and ll_back are
 * routed to onViewClicked, and both views are kept so unbind can detach their listeners. unbind
 * nulls the fields and listeners and may run only once.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AccountSetSearchActivity_ViewBinding implements Unbinder {
  private AccountSetSearchActivity target;

  private View viewTvFinish;

  private View viewLlBack;

  public AccountSetSearchActivity_ViewBinding(final AccountSetSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The search field is bound only as a field; its text watcher is added in the activity's
    // initListener.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    // Both click targets share onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    AccountSetSearchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etContent = null;
    target.tvFinish = null;
    target.llBack = null;
    target.lv = null;

    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
