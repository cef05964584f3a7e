/*
 * Connects AccountSetActivity's fields to its layout. The constructor finds each required view by
 * id and casts it to the declared type. For ll_back, tv_title_right, rl_search and tv_all it also
 * keeps the view and routes its clicks to onViewClicked, which tells them apart by id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AccountSetActivity_ViewBinding implements Unbinder {
  private AccountSetActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * have been cleared.
   */
  private View viewLlBack;

  private View viewRlSearch;

  private View viewTvTitleRight;

  private View viewTvAll;

  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description string names the field and method and is used in the error thrown when the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The listener passes the clicked view itself, so onViewClicked's switch on getId picks the
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is bound only as a field; its row taps are set up in the activity's initListener.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    AccountSetActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlSearch = null;
    target.tvAll = null;
    target.lv = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
  }
}
