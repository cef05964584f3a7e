/*
 * Assigns the ten views of a RechargeOrderListAdapter.ViewHolder from a bill row view and clears
 * every one of them on unbind. The ten views cover both the date header block and the bill content
 * block.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norraren.huionenew.R;

public class RechargeOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeOrderListAdapter.ViewHolder target;

  public RechargeOrderListAdapter$ViewHolder_ViewBinding(RechargeOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong class makes binding throw
    // an exception. The quoted text names the field in that error, so the single row layout must
    // hold both the header part and the content part.
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivCalander = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_calander, "field 'ivCalander'", ImageView.class);
    target.rlTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // v is looked up as a plain View without a type check, so any view class may carry this id.
    target.v = butterknife.internal.Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.rlContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RechargeOrderListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running the
    // clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivCalander = null;
    target.rlTitle = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.v = null;
    target.rlContent = null;
  }
}
