/*
 * Binds the five TextViews of a MarketOrderbookBuySellAdapter.ViewHolder to one order book row.
 * unbind clears them again and may run only once.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class MarketOrderbookBuySellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketOrderbookBuySellAdapter.ViewHolder target;

  public MarketOrderbookBuySellAdapter$ViewHolder_ViewBinding(
      MarketOrderbookBuySellAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist under source and be a TextView, otherwise the lookup fails with the
    // quoted field name in its message.
    target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvNumberTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrivce = Utils.findRequiredViewAsType(source, R.id.tv_privce, "field 'tvPrivce'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketOrderbookBuySellAdapter.ViewHolder target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberTitle = null;
    target.tvNumber = null;
    target.tvPrivce = null;
    target.tvAmount = null;
    target.tvTime = null;
  }
}
