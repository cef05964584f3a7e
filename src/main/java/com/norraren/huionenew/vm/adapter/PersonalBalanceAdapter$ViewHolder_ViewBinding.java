/*
 * Connects the name and balance text views of a PersonalBalanceAdapter row holder, and releases
 * them on unbind. Each lookup requires a view with that id and of type TextView. If either is
 * missing, the constructor throws before the holder is usable.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PersonalBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PersonalBalanceAdapter.ViewHolder holder;

    public PersonalBalanceAdapter$ViewHolder_ViewBinding(PersonalBalanceAdapter.ViewHolder holder2, View view) {
        this.holder = holder2;
        holder2.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        // The quoted label only names the field in the error message when the lookup fails.
        holder2.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalBalanceAdapter.ViewHolder holder2 = this.holder;
        // A second call throws because holder is already null. The field clearing below runs once
        // per binding.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.tvName = null;
        holder2.tvBalance = null;
    }
}
