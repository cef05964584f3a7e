/*
 * Binds the fourteen views of a CashierManagerOrderListAdapter.ViewHolder to an inflated row, and
 * releases them again. The constructor looks up each view by id in source and writes it straight
 * into the holder's package-visible fields. unbind nulls those same fields and forgets the holder.
 * A binding can be unbound once only, because a second call finds no holder and throws.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norraren.huionenew.R;

public class CashierManagerOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that is being filled. It becomes null once unbind has run, and that null is how a
     * repeated unbind is detected.
     */
    private CashierManagerOrderListAdapter.ViewHolder target;

    /**
     * Every lookup is required, so the row layout must contain all fourteen ids, or the
     * constructor fails on the first missing one. The quoted field names are only used to label
     * that failure message.
     */
    public CashierManagerOrderListAdapter$ViewHolder_ViewBinding(CashierManagerOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.llExtraMargin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_extra_margin, "field \'llExtraMargin\'", LinearLayout.class);
        // vShadow is bound as a plain View, so no type check is made on it.
        target.vShadow = butterknife.internal.Utils.findRequiredView(source, R.id.v_shadow, "field \'vShadow\'");
        target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field \'tvDate\'", TextView.class);
        // ivTotalIncomeAmount is bound to tv_total_income_amount and is checked as a TextView.
        target.ivTotalIncomeAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_income_amount, "field \'ivTotalIncomeAmount\'", TextView.class);
        target.rlTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_title, "field \'rlTitle\'", RelativeLayout.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.tvAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_amount, "field \'tvAmount\'", TextView.class);
        target.tvServiceFee = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field \'tvServiceFee\'", TextView.class);
        target.tvServiceFeeAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_fee_amount, "field \'tvServiceFeeAmount\'", TextView.class);
        target.llServiceFee = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_service_fee, "field \'llServiceFee\'", LinearLayout.class);
        target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
        target.llEstimatedArrivalTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_estimated_arrival_time, "field \'llEstimatedArrivalTime\'", LinearLayout.class);
        target.tvEstimatedArrivalTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_estimated_arrival_time, "field \'tvEstimatedArrivalTime\'", TextView.class);
        target.llContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_content, "field \'llContent\'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local variable and the field is cleared before any view is
        // nulled, so the binding counts as spent from the first step.
        CashierManagerOrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the holder from keeping the row's views alive. The
        // holder must not be drawn after this point.
        target.llExtraMargin = null;
        target.vShadow = null;
        target.tvDate = null;
        target.ivTotalIncomeAmount = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.tvAmount = null;
        target.tvServiceFee = null;
        target.tvServiceFeeAmount = null;
        target.llServiceFee = null;
        target.tvTime = null;
        target.llEstimatedArrivalTime = null;
        target.tvEstimatedArrivalTime = null;
        target.llContent = null;
    }
}
