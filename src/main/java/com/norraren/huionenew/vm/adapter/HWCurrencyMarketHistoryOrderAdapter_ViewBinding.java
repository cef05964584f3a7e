/*
 * Binds seven TextViews found in a given view directly into fields of the adapter itself, not into
 * its row ViewHolder, and unbind sets them back to null. Binding happens only in the constructor.
 * unbind may run once, since it clears target and a second call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HWCurrencyMarketHistoryOrderAdapter_ViewBinding implements Unbinder {
    /**
     * The adapter whose fields were filled, which is null after unbind.
     */
    private HWCurrencyMarketHistoryOrderAdapter target;

    public HWCurrencyMarketHistoryOrderAdapter_ViewBinding(HWCurrencyMarketHistoryOrderAdapter adapter, View source) {
        this.target = adapter;
        // Each lookup throws if source has no view with that id or the view is not a TextView. The
        // quoted string names the field in the error message.
        adapter.tvOneOne = Utils.findRequiredViewAsType(source, R.id.tv_one_one, "field 'tvOneOne'", TextView.class);
        adapter.tvOneTwo = Utils.findRequiredViewAsType(source, R.id.tv_one_two, "field 'tvOneTwo'", TextView.class);
        adapter.tvOneThree = Utils.findRequiredViewAsType(source, R.id.tv_one_three, "field 'tvOneThree'", TextView.class);
        adapter.tvOneFour = Utils.findRequiredViewAsType(source, R.id.tv_one_four, "field 'tvOneFour'", TextView.class);
        adapter.tvThreeOne = Utils.findRequiredViewAsType(source, R.id.tv_three_one, "field 'tvThreeOne'", TextView.class);
        adapter.tvThreeTwo = Utils.findRequiredViewAsType(source, R.id.tv_three_two, "field 'tvThreeTwo'", TextView.class);
        adapter.tvThreeThree = Utils.findRequiredViewAsType(source, R.id.tv_three_three, "field 'tvThreeThree'", TextView.class);
    }

    @Override
    public void unbind() {
        HWCurrencyMarketHistoryOrderAdapter adapter = this.target;
        if (adapter == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            adapter.tvOneOne = null;
            adapter.tvOneTwo = null;
            adapter.tvOneThree = null;
            adapter.tvOneFour = null;
            adapter.tvThreeOne = null;
            adapter.tvThreeTwo = null;
            adapter.tvThreeThree = null;
        }
    }
}
