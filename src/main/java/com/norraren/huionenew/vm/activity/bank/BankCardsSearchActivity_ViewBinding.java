/*
 * Adds to the list binding a click handler on tv_finish that calls onClickCancle; the super
 * constructor binds the search box and add view. unbind removes this listener before delegating to
 * the parent, and throws if bindings were already cleared.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class BankCardsSearchActivity_ViewBinding extends BankCardsActivity_ViewBinding {
  private BankCardsSearchActivity target;

  private View finishView;

  public BankCardsSearchActivity_ViewBinding(final BankCardsSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClickCancle'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancle();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
