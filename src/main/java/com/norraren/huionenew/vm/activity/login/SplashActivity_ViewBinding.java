package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.norraren.huionenew.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View loginView;
    private View registerView;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        view = b_2.a(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = b_2.b(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = b_2.a(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = b_2.b(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = b_2.a(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvCountTime = b_2.a(source, R.id.tvCountTime, "field 'tvCountTime'", TextView.class);
        target.imgAd = b_2.a(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
        target.logoBottom = b_2.a(source, R.id.logo_bottom, "field 'logoBottom'", LinearLayout.class);
        target.imgBack = b_2.a(source, R.id.img_back, "field 'imgBack'");
        target.tvYear = b_2.a(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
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

        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
