/*
 * Binds the ten TextViews and one ImageView of a MarketHistoryOrderAdapter.ViewHolder to one
 * inflated history row, and clears them on unbind. The constructor resolves each field by id under
 * source. unbind sets every field to null. unbind can succeed only once per binding.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class MarketHistoryOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound. Setting it to null marks the binding as released.
   */
  private MarketHistoryOrderAdapter.ViewHolder target;

  public MarketHistoryOrderAdapter$ViewHolder_ViewBinding(MarketHistoryOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of the wrong class, fails with an error
    // that names the field.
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
    // ivMore is the only image view here. It must resolve to an ImageView under source.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketHistoryOrderAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the check above.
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
    target.ivMore = null;
  }
}
