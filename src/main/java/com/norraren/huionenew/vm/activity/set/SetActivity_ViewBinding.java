/*
 * Binds SetActivity's fields to views found by id under a source view, and attaches a click
 * listener to each of twelve views. Eleven listeners forward to onViewClicked and one, on the
 * user-agreement row, calls onClickUserAgreement. Every clickable view is also held in a private
 * field of this class, so unbind can detach its listener. Two clickable views, notice-accept and
 * user-agreement, have no field on the activity and are tracked here only. unbind clears the
 * target's fields and then the listeners, and throws if called a second time.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the already-unbound flag, since unbind sets it to null before clearing anything.
     */
    private SetActivity target;
    /**
     * Each of these twelve references matches one listener attached in the constructor and exists
     * only for its removal in unbind.
     */
    private View backView;
    private View accountShowView;
    private View passwordMaintainView;
    private View quickLoginView;
    private View contactNorrarenView;
    private View helpView;
    private View aboutUsView;
    private View personInfoView;
    private View feedBackView;
    private View exitView;
    private View noticeAcceptView;
    private View userProtocolView;

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;
        // The lookup fails when ll_back is missing from source, so the layout must contain every
        // id used below, including the hidden rows.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The title views get fields but no listeners, so no View reference is kept for them.
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_account_show, "field 'llAccountShow' and method 'onViewClicked'");
        target.llAccountShow = Utils.castView(view2, R.id.ll_account_show, "field 'llAccountShow'", LinearLayout.class);
        this.accountShowView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The row is bound and listened to even though initView hides it, so it becomes clickable
        // as soon as it is made visible.
        View view3 = Utils.findRequiredView(source, R.id.ll_password_maintain, "field 'll_password_maintain' and method 'onViewClicked'");
        target.ll_password_maintain = Utils.castView(view3, R.id.ll_password_maintain, "field 'll_password_maintain'", LinearLayout.class);
        this.passwordMaintainView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_quick_login, "field 'll_quick_login' and method 'onViewClicked'");
        target.ll_quick_login = Utils.castView(view4, R.id.ll_quick_login, "field 'll_quick_login'", LinearLayout.class);
        this.quickLoginView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View v5 = Utils.findRequiredView(source, R.id.ll_contact_norraren, "field 'llContactNorraren' and method 'onViewClicked'");
        target.llContactNorraren = Utils.castView(v5, R.id.ll_contact_norraren, "field 'llContactNorraren'", LinearLayout.class);
        this.contactNorrarenView = v5;
        v5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Help clicks still go to onViewClicked, which has no case for ll_help and returns without
        // doing anything.
        View v6 = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
        target.llHelp = Utils.castView(v6, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
        this.helpView = v6;
        v6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View v7 = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
        target.llAboutUs = Utils.castView(v7, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
        this.aboutUsView = v7;
        v7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View v8 = Utils.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo' and method 'onViewClicked'");
        target.llPersonInfo = Utils.castView(v8, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
        this.personInfoView = v8;
        v8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View v9 = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
        target.llFeedBack = Utils.castView(v9, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
        this.feedBackView = v9;
        v9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The exit text starts the logout confirmation in onViewClicked.
        View v10 = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(v10, R.id.tv_exit, "field 'tvExit'", TextView.class);
        this.exitView = v10;
        v10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ivTitleRight and tvVersion are bound for reading and writing only; tvVersion receives
        // the version text in initData.
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The description names only a method, because the activity has no field for this id; only
        // the listener is attached.
        View v11 = Utils.findRequiredView(source, R.id.ll_notice_accept, "method 'onViewClicked'");
        this.noticeAcceptView = v11;
        v11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This listener calls onClickUserAgreement, which takes no View, instead of the shared
        // onViewClicked.
        View v12 = Utils.findRequiredView(source, R.id.ll_user_protocal, "method 'onClickUserAgreement'");
        this.userProtocolView = v12;
        v12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickUserAgreement();
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // A second unbind finds target already null and fails here rather than calling
        // setOnClickListener on null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Field clearing covers the fifteen bound fields; notice-accept and user-agreement have
        // none, so below they only lose their listeners.
        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.llAccountShow = null;
        target.ll_password_maintain = null;
        target.ll_quick_login = null;
        target.llContactNorraren = null;
        target.llHelp = null;
        target.llAboutUs = null;
        target.llPersonInfo = null;
        target.llFeedBack = null;
        target.tvExit = null;
        target.ivTitleRight = null;
        target.tvVersion = null;
        // Removing each listener frees the captured activity; the matching reference is nulled
        // right after it.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.accountShowView.setOnClickListener(null);
        this.accountShowView = null;
        this.passwordMaintainView.setOnClickListener(null);
        this.passwordMaintainView = null;
        this.quickLoginView.setOnClickListener(null);
        this.quickLoginView = null;
        this.contactNorrarenView.setOnClickListener(null);
        this.contactNorrarenView = null;
        this.helpView.setOnClickListener(null);
        this.helpView = null;
        this.aboutUsView.setOnClickListener(null);
        this.aboutUsView = null;
        this.personInfoView.setOnClickListener(null);
        this.personInfoView = null;
        this.feedBackView.setOnClickListener(null);
        this.feedBackView = null;
        this.exitView.setOnClickListener(null);
        this.exitView = null;
        this.noticeAcceptView.setOnClickListener(null);
        this.noticeAcceptView = null;
        this.userProtocolView.setOnClickListener(null);
        this.userProtocolView = null;
    }
}
