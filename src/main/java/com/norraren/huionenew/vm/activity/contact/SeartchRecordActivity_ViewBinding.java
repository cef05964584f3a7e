/*
 * Adds to the contact list bindings a debounced click handler on the finish view that calls
 * onClickSearchSure. unbind removes that handler and then defers to the contact list unbind.
 */
package com.norraren.huionenew.vm.activity.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class SeartchRecordActivity_ViewBinding extends ContactRecordActivity_ViewBinding {
    /**
     * Each binding level keeps its own target, so each level checks for a second unbind on its
     * own.
     */
    private SeartchRecordActivity target;

    private View finishView;

    public SeartchRecordActivity_ViewBinding(final SeartchRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClickSearchSure'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchSure();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        finishView.setOnClickListener(null);
        finishView = null;

        // The parent cleanup runs after this level's listener is removed.
        super.unbind();
    }
}
