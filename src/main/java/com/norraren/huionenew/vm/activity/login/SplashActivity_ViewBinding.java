/*
 * Wires SplashActivity's @BindView fields and @OnClick handler to views inside a source view, and
 * undoes this in unbind. tv_login and tv_register get DebouncingOnClickListener instances that
 * forward to onViewClicked. Those two views are kept here so unbind can detach their listeners.
 * Every lookup is a required lookup, which throws if the id is missing from the inflated layout.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View loginView;
    private View registerView;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // The same view is both stored in the field and used as the click source. The description
        // string appears in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no click binding, so no reference is kept for unbind.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tvCountTime, "field 'tvCountTime'", TextView.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
        target.logoBottom = Utils.findRequiredViewAsType(source, R.id.logo_bottom, "field 'logoBottom'", LinearLayout.class);
        target.imgBack = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogin = null;
        target.tvRegister = null;
        target.rlBottom = null;
        target.tvCountTime = null;
        target.imgAd = null;
        target.logoBottom = null;
        target.imgBack = null;
        target.tvYear = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
