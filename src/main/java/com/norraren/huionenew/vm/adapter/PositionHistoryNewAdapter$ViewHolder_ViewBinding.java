/*
 * Connects the five text views of a PositionHistoryNewAdapter row holder and clears them on
 * unbind. Every lookup requires a view with the given id that is a TextView. If any is missing or
 * of another type, the constructor throws before the holder is usable, and the quoted label names
 * the field that failed.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PositionHistoryNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PositionHistoryNewAdapter.ViewHolder holder;

    public PositionHistoryNewAdapter$ViewHolder_ViewBinding(PositionHistoryNewAdapter.ViewHolder holder2, View view) {
        this.holder = holder2;
        holder2.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder2.tvIncome = Utils.findRequiredViewAsType(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
        holder2.tvCreateDate = Utils.findRequiredViewAsType(view, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
        holder2.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // The status view is filled only for known status codes, so it must exist even when left
        // blank.
        holder2.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        PositionHistoryNewAdapter.ViewHolder holder2 = this.holder;
        // unbind may be called once. The second call finds holder null and throws rather than
        // clearing again.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.tvTitle = null;
        holder2.tvIncome = null;
        holder2.tvCreateDate = null;
        holder2.tvAmount = null;
        holder2.tvStatus = null;
    }
}
