/*
 * Adds click handlers to the base list binding: the search box rl_search calls onClickSearch and
 * the add view v_add calls onClickAddbtn. The super constructor binds the inherited views first.
 * unbind detaches both listeners, then calls super.unbind, and throws if called twice.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.base.BaseListActivity_ViewBinding;

public class BankCardsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private BankCardsActivity target;

  private View addView;

  private View searchView;

  public BankCardsActivity_ViewBinding(final BankCardsActivity target, View source) {
    super(target, source);

    // Kept separately from the base binding's reference so this class can detect a second unbind
    // on its own.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add, "method 'onClickAddbtn'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddbtn();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchView.setOnClickListener(null);
    searchView = null;
    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
