/*
 * Looks up the tvNumber, tvAmount and tv_privce views of one buy order-book row by id and stores
 * them in a ViewHolder, and unbind sets them back to null. unbind can run once after construction,
 * since it clears target and a second call throws.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HWCurrencyMarketOrderbookBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HWCurrencyMarketOrderbookBuyAdapter.ViewHolder target;

    public HWCurrencyMarketOrderbookBuyAdapter$ViewHolder_ViewBinding(HWCurrencyMarketOrderbookBuyAdapter.ViewHolder viewHolder, View source) {
        this.target = viewHolder;
        // Each required lookup throws if the id is absent from source or the view is not a
        // TextView.
        viewHolder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        viewHolder.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        viewHolder.tv_privce = Utils.findRequiredViewAsType(source, R.id.tv_privce, "field 'tv_privce'", TextView.class);
    }

    @Override
    public void unbind() {
        HWCurrencyMarketOrderbookBuyAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.tvNumber = null;
            viewHolder.tvAmount = null;
            viewHolder.tv_privce = null;
        }
    }
}
