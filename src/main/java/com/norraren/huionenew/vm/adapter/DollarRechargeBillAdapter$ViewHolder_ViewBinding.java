/*
 * Binds the ten views of a DollarRechargeBillAdapter.ViewHolder from an inflated row, and releases
 * them on unbind. Each view is found by id in source and stored in the holder field with the same
 * name. unbind clears the stored holder and then nulls each field, so a second unbind throws.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norraren.huionenew.R;

public class DollarRechargeBillAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is null after unbind, and that null is what the guard in unbind
     * checks.
     */
    private DollarRechargeBillAdapter.ViewHolder target;

    /**
     * Each lookup is required, so the layout must contain all ten ids. The quoted names only label
     * the error raised when one is missing.
     */
    public DollarRechargeBillAdapter$ViewHolder_ViewBinding(DollarRechargeBillAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field \'tvDate\'", TextView.class);
        target.ivCalander = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_calander, "field \'ivCalander\'", ImageView.class);
        target.rlTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_title, "field \'rlTitle\'", RelativeLayout.class);
        target.iv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv, "field \'iv\'", ImageView.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.tvAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_amount, "field \'tvAmount\'", TextView.class);
        target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
        target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_status, "field \'tvStatus\'", TextView.class);
        // v is bound as a plain View, so no type check is made on it.
        target.v = butterknife.internal.Utils.findRequiredView(source, R.id.v, "field \'v\'");
        target.rlContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_content, "field \'rlContent\'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The field is cleared before the views are nulled, which marks the binding as spent from
        // the first step.
        DollarRechargeBillAdapter.ViewHolder target = this.target;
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
