/*
 * Connects each view field of BillCommonAdapter.ViewHolder to its view in a row layout, and clears
 * those fields again. The constructor finds ten views by resource id under the source view and
 * stores them in the holder. unbind can run only once: it nulls the same ten fields and drops the
 * holder reference.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class BillCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillCommonAdapter.ViewHolder holder;

  /**
   * Each lookup throws if its id is not found under source, and each typed lookup also throws if
   * the view has a different class. The quoted field name is used in that error message.
   */
  public BillCommonAdapter$ViewHolder_ViewBinding(BillCommonAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.ivCalander = Utils.findRequiredViewAsType(source, R.id.iv_calander, "field 'ivCalander'", ImageView.class);
    holder.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This view is fetched as a plain View, so its class is not checked, unlike the other nine.
    holder.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    holder.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the fields can still be cleared after this.holder is
    // set to null.
    BillCommonAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, a second unbind call fails the check above and throws instead of running
    // again.
    this.holder = null;
    holder.tvDate = null;
    holder.ivCalander = null;
    holder.rlTitle = null;
    holder.iv = null;
    holder.tvTitle = null;
    holder.tvAmount = null;
    holder.tvTime = null;
    holder.tvStatus = null;
    holder.v = null;
    holder.rlContent = null;
  }
}
