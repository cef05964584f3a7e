/*
 * Looks up the seven TextViews of one market history-order row by id and stores them in a
 * ViewHolder, and unbind sets each back to null. Binding happens only in the constructor. unbind
 * may run once, because it nulls target and a second call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HWCurrencyMarketHistoryOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder, which is null after unbind.
     */
    private HWCurrencyMarketHistoryOrderAdapter.ViewHolder target;

    public HWCurrencyMarketHistoryOrderAdapter$ViewHolder_ViewBinding(HWCurrencyMarketHistoryOrderAdapter.ViewHolder viewHolder, View source) {
        this.target = viewHolder;
        // Each lookup throws if source has no view with that id or the view is not a TextView. The
        // quoted string names the field in the error.
        viewHolder.tvOneOne = Utils.findRequiredViewAsType(source, R.id.tv_one_one, "field 'tvOneOne'", TextView.class);
        viewHolder.tvOneTwo = Utils.findRequiredViewAsType(source, R.id.tv_one_two, "field 'tvOneTwo'", TextView.class);
        viewHolder.tvOneThree = Utils.findRequiredViewAsType(source, R.id.tv_one_three, "field 'tvOneThree'", TextView.class);
        viewHolder.tvOneFour = Utils.findRequiredViewAsType(source, R.id.tv_one_four, "field 'tvOneFour'", TextView.class);
        viewHolder.tvThreeOne = Utils.findRequiredViewAsType(source, R.id.tv_three_one, "field 'tvThreeOne'", TextView.class);
        viewHolder.tvThreeTwo = Utils.findRequiredViewAsType(source, R.id.tv_three_two, "field 'tvThreeTwo'", TextView.class);
        viewHolder.tvThreeThree = Utils.findRequiredViewAsType(source, R.id.tv_three_three, "field 'tvThreeThree'", TextView.class);
    }

    @Override
    public void unbind() {
        HWCurrencyMarketHistoryOrderAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target is what makes a later unbind throw rather than null the fields a
            // second time.
            this.target = null;
            viewHolder.tvOneOne = null;
            viewHolder.tvOneTwo = null;
            viewHolder.tvOneThree = null;
            viewHolder.tvOneFour = null;
            viewHolder.tvThreeOne = null;
            viewHolder.tvThreeTwo = null;
            viewHolder.tvThreeThree = null;
        }
    }
}
