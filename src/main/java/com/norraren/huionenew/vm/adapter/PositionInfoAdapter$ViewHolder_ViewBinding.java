/*
 * Connects the seven text views of a PositionInfoAdapter row holder: title, position, last-month
 * and total revenue, and the three label views. unbind releases them all. Each lookup checks both
 * the id and the TextView type. A missing or mistyped view makes the constructor throw with the
 * quoted field label in the message.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PositionInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PositionInfoAdapter.ViewHolder holder;

    public PositionInfoAdapter$ViewHolder_ViewBinding(PositionInfoAdapter.ViewHolder holder2, View view) {
        this.holder = holder2;
        holder2.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder2.tvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        holder2.tvLastMonthRevenue = Utils.findRequiredViewAsType(view, R.id.tv_last_month_revenue, "field 'tvLastMonthRevenue'", TextView.class);
        holder2.tvTotalRevenue = Utils.findRequiredViewAsType(view, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
        // The three label views below receive the column captions that the adapter builds, each
        // with a currency symbol.
        holder2.tvOne = Utils.findRequiredViewAsType(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        holder2.tvTwo = Utils.findRequiredViewAsType(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        holder2.tvThree = Utils.findRequiredViewAsType(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    }

    @Override
    public void unbind() {
        PositionInfoAdapter.ViewHolder holder2 = this.holder;
        // A repeated unbind throws here, because the first call already set holder to null before
        // clearing the fields.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.tvTitle = null;
        holder2.tvPosition = null;
        holder2.tvLastMonthRevenue = null;
        holder2.tvTotalRevenue = null;
        holder2.tvOne = null;
        holder2.tvTwo = null;
        holder2.tvThree = null;
    }
}
