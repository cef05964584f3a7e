/*
 * Binds ContactNorrarenActivity's title, phone, call and content views by id, and sends taps on
 * the back and call views to onViewClicked. The constructor fills the target's fields and keeps
 * the two clickable views in viewBack and viewCall. unbind later uses those two fields to detach
 * the listeners. unbind nulls every bound field and can run only once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ContactNorrarenActivity_ViewBinding implements Unbinder {
    private ContactNorrarenActivity target;

    private View viewBack;
    private View viewCall;

    public ContactNorrarenActivity_ViewBinding(final ContactNorrarenActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names both the field and the click method in that error.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        // castView fails fast if the ll_back view is not a LinearLayout, so the layout and the
        // field type must agree.
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewBack = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a fast double tap produces one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The call view is handled like the back view, and onViewClicked tells the two apart by
        // the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContactNorrarenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.tvPhone = null;
        target.tvCall = null;
        target.layoutContent = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which
        // capture the target activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
    }
}
