/*
 * Binds the ten TextView fields of a MarketExecutedOrderAdapter.ViewHolder to the views inside one
 * inflated row, and releases them again. The constructor looks up each view by id under the given
 * source view and stores it in the holder. unbind sets the same fields to null so the holder no
 * longer refers to the row. A binding can be cleared only once.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class MarketExecutedOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MarketExecutedOrderAdapter.ViewHolder target;

  public MarketExecutedOrderAdapter$ViewHolder_ViewBinding(MarketExecutedOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view found there to be a TextView.
    // Otherwise it fails, and the error message names the field given in quotes.
    target.tvLeftTopOne = Utils.findRequiredViewAsType(source, R.id.tv_left_top_one, "field 'tvLeftTopOne'", TextView.class);
    target.tvLeftTopTwo = Utils.findRequiredViewAsType(source, R.id.tv_left_top_two, "field 'tvLeftTopTwo'", TextView.class);
    target.tvLeftBottomOne = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_one, "field 'tvLeftBottomOne'", TextView.class);
    target.tvLeftBottomTwo = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_two, "field 'tvLeftBottomTwo'", TextView.class);
    target.tvLeftBottomThree = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom_three, "field 'tvLeftBottomThree'", TextView.class);
    target.tvRightTopOne = Utils.findRequiredViewAsType(source, R.id.tv_right_top_one, "field 'tvRightTopOne'", TextView.class);
    target.tvRightTopTwo = Utils.findRequiredViewAsType(source, R.id.tv_right_top_two, "field 'tvRightTopTwo'", TextView.class);
    target.tvRightTopThree = Utils.findRequiredViewAsType(source, R.id.tv_right_top_three, "field 'tvRightTopThree'", TextView.class);
    target.tvRightBottomOne = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_one, "field 'tvRightBottomOne'", TextView.class);
    target.tvRightBottomTwo = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom_two, "field 'tvRightBottomTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketExecutedOrderAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any later call is caught by the check above.
    this.target = null;

    target.tvLeftTopOne = null;
    target.tvLeftTopTwo = null;
    target.tvLeftBottomOne = null;
    target.tvLeftBottomTwo = null;
    target.tvLeftBottomThree = null;
    target.tvRightTopOne = null;
    target.tvRightTopTwo = null;
    target.tvRightTopThree = null;
    target.tvRightBottomOne = null;
    target.tvRightBottomTwo = null;
  }
}
