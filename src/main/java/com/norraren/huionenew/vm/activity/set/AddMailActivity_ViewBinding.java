/*
 * Binds AddMailActivity's views once its layout is set. The constructor stores ll_back and et_mail
 * in the activity's fields and sends clicks on ll_back and tv_add to onViewClicked through
 * debouncing listeners; unbind clears the fields and detaches those listeners.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AddMailActivity_ViewBinding implements Unbinder {
    private AddMailActivity target;

    /**
     * Kept only so unbind can detach their listeners. tv_add has no matching field in the
     * activity.
     */
    private View llBackView;
    private View tvAddView;

    public AddMailActivity_ViewBinding(final AddMailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the quoted text names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMailActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.etMail = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
