/*
 * Connects the three view fields of BillKindAdapter.ViewHolder to views found by id under a row,
 * and nulls them again on unbind.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class BillKindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillKindAdapter.ViewHolder holder;

  public BillKindAdapter$ViewHolder_ViewBinding(BillKindAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup throws if its id is missing or the found view is not of the stated class.
    holder.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    holder.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Because the holder reference is cleared first, a second unbind fails the null check and
    // throws.
    BillKindAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.rlRoot = null;
    holder.textView = null;
    holder.iv = null;
  }
}
