/*
 * Connects the ten views of a PinAdapter bill row to its holder and releases them on unbind. The
 * title block and the content block are both looked up in the same row view. So every holder gets
 * all ten references, whichever kind of row it later shows. Any required view that is missing
 * makes the constructor throw.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PinAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PinAdapter.ViewHolder holder;

    public PinAdapter$ViewHolder_ViewBinding(PinAdapter.ViewHolder holder2, View view) {
        this.holder = holder2;
        // Each lookup checks both the id and the view type. The quoted label names the field if
        // the check fails.
        holder2.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        holder2.ivCalander = Utils.findRequiredViewAsType(view, R.id.iv_calander, "field 'ivCalander'", ImageView.class);
        holder2.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        holder2.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
        holder2.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder2.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        holder2.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder2.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // This view is looked up without a type cast. The adapter only toggles its visibility.
        holder2.v = Utils.findRequiredView(view, R.id.v, "field 'v'");
        holder2.rlContent = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PinAdapter.ViewHolder holder2 = this.holder;
        if (holder2 == null) {
            // The guard makes a second unbind fail, because holder is set to null before the
            // fields are cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.tvDate = null;
        holder2.ivCalander = null;
        holder2.rlTitle = null;
        holder2.iv = null;
        holder2.tvTitle = null;
        holder2.tvAmount = null;
        holder2.tvTime = null;
        holder2.tvStatus = null;
        holder2.v = null;
        holder2.rlContent = null;
    }
}
