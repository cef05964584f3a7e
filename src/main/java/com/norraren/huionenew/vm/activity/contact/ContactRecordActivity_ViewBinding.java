/*
 * Adds to the base list bindings a click handler on the search row that calls onClickSearch on the
 * activity. unbind removes that handler, clears its own target, and then lets the base class clear
 * its bindings.
 */
package com.norraren.huionenew.vm.activity.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.base.BaseListActivity_ViewBinding;

public class ContactRecordActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ContactRecordActivity target;

    /**
     * Kept so unbind can remove the listener from the same view.
     */
    private View searchView;

    public ContactRecordActivity_ViewBinding(final ContactRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClickSearch'");
        searchView = view;
        // The debouncing listener ignores repeat clicks that come before it enables itself again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        searchView.setOnClickListener(null);
        searchView = null;

        // The base unbind runs last, after this level's target check and cleanup.
        super.unbind();
    }
}
