/*
 * Looks up the flag image, currency name and rate views of one exchange-rate row by id and stores
 * them in a ViewHolder's fields, and unbind sets those fields back to null. All binding happens in
 * the constructor. unbind works only once: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ExchangeRateQueryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. It is null after unbind, which is how a repeated unbind
     * is detected.
     */
    private ExchangeRateQueryAdapter.ViewHolder target;

    public ExchangeRateQueryAdapter$ViewHolder_ViewBinding(ExchangeRateQueryAdapter.ViewHolder viewHolder, View source) {
        this.target = viewHolder;
        viewHolder.ivItemFlag = Utils.findRequiredViewAsType(source, R.id.iv_item_flag, "field 'ivItemFlag'", ImageView.class);
        viewHolder.tvCurrrncyName = Utils.findRequiredViewAsType(source, R.id.tv_currrncy_name, "field 'tvCurrrncyName'", TextView.class);
        viewHolder.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeRateQueryAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.ivItemFlag = null;
            viewHolder.tvCurrrncyName = null;
            viewHolder.tvRate = null;
        }
    }
}
