/*
 * Looks up the period, settlement date and revenue views of one financial-progress row by id and
 * stores them in a ViewHolder, and unbind sets them back to null. unbind may run only once after
 * construction: it clears target, and a second call throws.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class FinancialProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private FinancialProgressAdapter.ViewHolder target;

    public FinancialProgressAdapter$ViewHolder_ViewBinding(FinancialProgressAdapter.ViewHolder viewHolder, View source) {
        this.target = viewHolder;
        // Each required lookup throws if source has no view with that id or the view is of another
        // class. The quoted string names the field in that error.
        viewHolder.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
        viewHolder.tvSettlementDate = Utils.findRequiredViewAsType(source, R.id.tv_settlement_date, "field 'tvSettlementDate'", TextView.class);
        viewHolder.tvRevenue = Utils.findRequiredViewAsType(source, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
    }

    @Override
    public void unbind() {
        FinancialProgressAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.tvPeriod = null;
            viewHolder.tvSettlementDate = null;
            viewHolder.tvRevenue = null;
        }
    }
}
