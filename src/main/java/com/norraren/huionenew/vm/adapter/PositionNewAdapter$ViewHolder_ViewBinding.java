/*
 * Looks up the five TextViews of a PositionNewAdapter.ViewHolder inside a row view and assigns
 * them to its fields. unbind sets those fields back to null.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norraren.huionenew.R;

public class PositionNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PositionNewAdapter.ViewHolder target;

  public PositionNewAdapter$ViewHolder_ViewBinding(PositionNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup both finds and type-checks the view, throwing if the id is missing from source
    // or the view is not a TextView. The row layout must therefore contain all five ids.
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIncome = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvInterestDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_interest_date, "field 'tvInterestDate'", TextView.class);
    target.tvInterest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionNewAdapter.ViewHolder target = this.target;
    // Binding can be cleared only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIncome = null;
    target.tvAmount = null;
    target.tvInterestDate = null;
    target.tvInterest = null;
  }
}
