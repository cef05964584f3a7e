/*
 * Binds AddPhoneActivity's views once its layout is set. The constructor fills the two country
 * labels and the phone field, and sends clicks on ll_back, ll_country and tv_add to onViewClicked
 * through debouncing listeners. unbind nulls those fields and detaches the listeners, and throws
 * if it is called twice.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AddPhoneActivity_ViewBinding implements Unbinder {
    private AddPhoneActivity target;

    /**
     * None of these three views is a field in the activity, so they are held only here, for
     * unbind.
     */
    private View llBackView;
    private View llCountryView;
    private View tvAddView;

    public AddPhoneActivity_ViewBinding(final AddPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Only a click listener is bound for ll_back, so the message names just the method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_country, "method 'onViewClicked'");
        llCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        AddPhoneActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountryName = null;
        target.tvCountryCode = null;
        target.etPhone = null;

        // Removing the listeners drops their captured reference to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llCountryView.setOnClickListener(null);
        llCountryView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
