/*
 * Attaches a LoginActivity to its layout. The constructor looks up each required view by id under
 * the source view and casts it into the matching field. Six of those views get a listener that
 * calls the target's onViewClicked with the clicked view, while the rate view gets one that calls
 * onClickRate. The seven clickable views are also kept in fields here, so unbind can detach their
 * listeners after nulling every bound field on the target. unbind may run once; after that the
 * target reference is gone and another call throws.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.ClearableEditText;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    /**
     * One field per clickable view. These references outlive the target's own fields during
     * unbind, which is what lets the listeners be removed.
     */
    private  View tvLoginView;

    private  View tvLoginTipsView;

    private  View tvForgetPasswordView;

    private  View tvRegisterView;

    private  View llCountryView;

    private  View ivShowView;

    private  View tvRateView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {

        this.target = target;

        // A missing id or a view of the wrong class fails here with the quoted field name in the
        // message.
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.cetUsername = Utils.findRequiredViewAsType(source, R.id.cet_username, "field 'cetUsername'", ClearableEditText.class);
        target.cetPassword = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'cetPassword'", EditText.class);
        // Login, tips, forgot password, register, country and show-password all share
        // onViewClicked, which receives the clicked view so it can dispatch on its id.
        View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_login_tips, "field 'tvLoginTips' and method 'onViewClicked'");
        target.tvLoginTips = Utils.castView(view2, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
        this.tvLoginTipsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view3, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        this.tvForgetPasswordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view4, R.id.tv_register, "field 'tvRegister'", TextView.class);
        this.tvRegisterView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // Fetched without a cast, so rlRoot is assigned as a plain View.
        target.rlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.tvCountryNameCode = Utils.findRequiredViewAsType(source, R.id.tv_country_name_code, "field 'tvCountryNameCode'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
        target.llCountry = Utils.castView(view5, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
        this.llCountryView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(view6, R.id.iv_show, "field 'ivShow'", ImageView.class);
        this.ivShowView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
        // The stub is bound as it stands; it is never inflated here.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        View view7;
        // The rate view is bound only for its click and is never stored on the target, so unbind
        // has no target field to clear for it.
        view7 = Utils.findRequiredView(source, R.id.tv_rate, "method 'onClickRate'");
        this.tvRateView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other clickable views, this one calls onClickRate, still passing the
                // clicked view.
                target.onClickRate(p0);
            }
        });
    }


    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of touching already cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_logo = null;
        target.cetUsername = null;
        target.cetPassword = null;
        target.tvLogin = null;
        target.tvLoginTips = null;
        target.tvForgetPassword = null;
        target.tvRegister = null;
        target.rlContent = null;
        target.rlRoot = null;
        target.tvCountryNameCode = null;
        target.llCountry = null;
        target.ivShow = null;
        target.tvAppName = null;
        target.viewStub = null;

        // Each listener is detached and its view reference dropped, in the same order the views
        // were bound.
        this.tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        this.tvLoginTipsView.setOnClickListener(null);
        this.tvLoginTipsView = null;
        this.tvForgetPasswordView.setOnClickListener(null);
        this.tvForgetPasswordView = null;
        this.tvRegisterView.setOnClickListener(null);
        this.tvRegisterView = null;
        this.llCountryView.setOnClickListener(null);
        this.llCountryView = null;
        this.ivShowView.setOnClickListener(null);
        this.ivShowView = null;
        this.tvRateView.setOnClickListener(null);
        this.tvRateView = null;
    }
}
