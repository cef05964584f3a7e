/*
 * Binds DigitalCurrencyRechargeSelectActivity's annotated fields and click handlers to views under
 * a given root. The constructor looks up each required view by id and stores it, cast, in the
 * activity's field. Clickable views are also kept in a private field and given a
 * DebouncingOnClickListener that forwards to the matching handler. unbind reverses this: it nulls
 * the activity's fields, removes each listener through the kept references, and throws if called a
 * second time.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.RechargeModeButton;

public class DigitalCurrencyRechargeSelectActivity_ViewBinding implements Unbinder {


    /**
     * Cleared in unbind; a null here marks the bindings as already released.
     */
    private DigitalCurrencyRechargeSelectActivity target;

    /**
     * References kept only so that unbind can remove the listeners they were given.
     */
    private View llBackView;
    private View closeNoticeView;
    private View alipayView;
    private View wechatView;
    private View bankAccountView;
    private View pandaView;
    private View doorView;
    private View selfView;
    private View payGoView;

    public DigitalCurrencyRechargeSelectActivity_ViewBinding(DigitalCurrencyRechargeSelectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines lookup and cast, and fails with the quoted description
        // if the id is absent or the type is wrong.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        View view;
        // Lookup and cast are split because the same view also needs a listener, which is attached
        // to the uncast reference.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener suppresses rapid repeated taps before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, which onViewClicked does not read.
                target.onViewClicked(v);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.view_notice_recharge_resource = Utils.findRequiredViewAsType(source, R.id.view_notice_recharge_resource, "field 'view_notice_recharge_resource'", RelativeLayout.class);


        // The delete icon both fills a field and closes the notice through onClickCloseNotice.
        view = Utils.findRequiredView(source, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete' and method 'onClickCloseNotice'");
        target.img_recharge_resource_delete = Utils.castView(view, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete'", ImageView.class);
        closeNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCloseNotice();
            }
        });
        // 美元转平台充值
        view = Utils.findRequiredView(source, R.id.ll_dollar_recharge_alipay, "field 'll_dollar_recharge_alipay' and method 'onClickAlipayRecharge'");
        target.ll_dollar_recharge_alipay = Utils.castView(view, R.id.ll_dollar_recharge_alipay, "field 'll_dollar_recharge_alipay'", RechargeModeButton.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAlipayRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dollar_recharge_wechat, "field 'll_dollar_recharge_wechat' and method 'onClickWechatRecharge'");
        target.ll_dollar_recharge_wechat = Utils.castView(view, R.id.ll_dollar_recharge_wechat, "field 'll_dollar_recharge_wechat'", RechargeModeButton.class);
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWechatRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_facetoface_bankacount, "field 'recharge_facetoface_bankacount' and method 'onClickBankAccountRecharge'");
        target.recharge_facetoface_bankacount = Utils.castView(view, R.id.recharge_facetoface_bankacount, "field 'recharge_facetoface_bankacount'", RechargeModeButton.class);
        bankAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBankAccountRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_bank_panda, "field 'recharge_bank_panda' and method 'onClickBankPandatRecharge'");
        target.recharge_bank_panda = Utils.castView(view, R.id.recharge_bank_panda, "field 'recharge_bank_panda'", RechargeModeButton.class);
        pandaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBankPandatRecharge();
            }
        });
        // The face-to-face button calls onClickDoorRecharge, which opens HomeRechargeActivity.
        view = Utils.findRequiredView(source, R.id.recharge_facetoface, "field 'recharge_facetoface' and method 'onClickDoorRecharge'");
        target.recharge_facetoface = Utils.castView(view, R.id.recharge_facetoface, "field 'recharge_facetoface'", RechargeModeButton.class);
        doorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDoorRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_self, "field 'recharge_self' and method 'onClickRechargeSelf'");
        target.recharge_self = Utils.castView(view, R.id.recharge_self, "field 'recharge_self'", RechargeModeButton.class);
        selfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRechargeSelf();
            }
        });
        // layoutContent and the online-recharge title are plain fields with no click handler.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        target.text_title_online_recharge = Utils.findRequiredViewAsType(source, R.id.text_title_online_recharge, "field 'text_title_online_recharge'", TextView.class);


        // recharge_paygo has no field in the activity; it is bound only to onClickPayGo, so only
        // the listener reference is kept.
        view = Utils.findRequiredView(source, R.id.recharge_paygo, "method 'onClickPayGo'");
        payGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPayGo();
            }
        });

    }
    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is nulled, so a
        // second unbind call hits the exception.
        DigitalCurrencyRechargeSelectActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // Nulling the fields drops the activity's hold on the view tree after unbinding.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.view_notice_recharge_resource = null;
        target.img_recharge_resource_delete = null;
        target.ll_dollar_recharge_alipay = null;
        target.ll_dollar_recharge_wechat = null;
        target.recharge_facetoface_bankacount = null;
        target.recharge_bank_panda = null;
        target.recharge_facetoface = null;
        target.recharge_self = null;
        target.layoutContent = null;
        target.text_title_online_recharge = null;
        // Each anonymous listener captures the activity, so removing it keeps the views from
        // holding the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;

        closeNoticeView.setOnClickListener(null);
        closeNoticeView = null;

        alipayView.setOnClickListener(null);
        alipayView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        bankAccountView.setOnClickListener(null);
        bankAccountView = null;

        pandaView.setOnClickListener(null);
        pandaView = null;

        doorView.setOnClickListener(null);
        doorView = null;

        selfView.setOnClickListener(null);
        selfView = null;

        // payGoView is the only click source with no matching activity field, so only its listener
        // needs clearing.
        payGoView.setOnClickListener(null);
        payGoView = null;
    }
}
