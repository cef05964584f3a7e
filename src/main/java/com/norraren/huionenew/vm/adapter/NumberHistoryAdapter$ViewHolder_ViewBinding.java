/*
 * Connects a NumberHistoryAdapter row holder to the row's text view and clears that link on
 * unbind. ButterKnife.bind reaches this class through the holder's binary class name plus
 * "_ViewBinding".
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class NumberHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NumberHistoryAdapter.ViewHolder holder;

    public NumberHistoryAdapter$ViewHolder_ViewBinding(NumberHistoryAdapter.ViewHolder holder2, View view) {
        this.holder = holder2;
        // This throws if the row has no view with this id or the view is not a TextView. The
        // quoted label names the field in that error.
        holder2.mText = Utils.findRequiredViewAsType(view, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        NumberHistoryAdapter.ViewHolder holder2 = this.holder;
        if (holder2 == null) {
            // Only the first unbind succeeds, because holder is cleared before the fields are
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.mText = null;
    }
}
