/*
 * Binds the title text view of a QuickLoginActivity and forwards clicks on its back and
 * graphical-password views to onViewClicked, which tells them apart by id. References to the two
 * clickable views are kept only so unbind can detach their listeners. unbind throws if it is
 * called a second time.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
    private QuickLoginActivity target;

    private View backView;
    private View graphicalPasswordView;

    public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Only a listener is attached here; no field on the target receives this view, so unbind
        // has just the private reference to clear.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_graphical_password, "method 'onViewClicked'");
        graphicalPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        QuickLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.tvTitleLeft = null;

        backView.setOnClickListener(null);
        backView = null;
        graphicalPasswordView.setOnClickListener(null);
        graphicalPasswordView = null;
    }
}
