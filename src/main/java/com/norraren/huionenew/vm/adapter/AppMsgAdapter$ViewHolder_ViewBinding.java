/*
 * Binds the text view in an AppMsgAdapter row to its ViewHolder field; unbind clears the field and
 * throws if called a second time.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AppMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AppMsgAdapter.ViewHolder target;

    public AppMsgAdapter$ViewHolder_ViewBinding(AppMsgAdapter.ViewHolder target, View view) {
        this.target = target;
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        AppMsgAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.text = null;
    }
}
