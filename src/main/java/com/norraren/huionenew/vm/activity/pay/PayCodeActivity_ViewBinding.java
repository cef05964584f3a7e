/*
 * Connects PayCodeActivity's fields to views in the inflated layout and sends clicks on four of
 * them to onViewClicked. The constructor finds each view by id and fails if a required view is
 * missing or has the wrong type. It keeps the four clickable views so unbind can detach their
 * listeners. unbind nulls every bound field and this object's target, so a second call throws
 * IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.ImageViewPlus;

public class PayCodeActivity_ViewBinding implements Unbinder {
    private PayCodeActivity target;

    /**
     * These four references are kept only so unbind can remove the listeners set in the
     * constructor.
     */
    private View rootClickView;
    private View backClickView;

    private View barCodeClickView;
    private View qrCodeClickView;

    public PayCodeActivity_ViewBinding(final PayCodeActivity target, View source) {
        this.target = target;

        View view;
        // The root is both stored in llRoot and given a listener, so a tap on the page that no
        // child consumes reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
        target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        rootClickView = view;
        // DebouncingOnClickListener ignores further clicks until it is re-enabled after the
        // current one is dispatched, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageViewPlus.class);

        // iv_bar_code and iv_qr_code are the small codes and get listeners. iv and iv_qrcode,
        // bound below without listeners, are the enlarged overlays.
        view = Utils.findRequiredView(source, R.id.iv_bar_code, "field 'ivBarCode' and method 'onViewClicked'");
        target.ivBarCode = Utils.castView(view, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
        barCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        qrCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        target.tv_mm_tips = Utils.findRequiredViewAsType(source, R.id.tv_mm_tips, "field 'tv_mm_tips'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    }

    @Override
    public void unbind() {
        PayCodeActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.llContent = null;
        target.rlTitle = null;
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlRight = null;
        target.ivIcon = null;
        target.ivBarCode = null;
        target.ivQrCode = null;
        target.llAccount = null;
        target.tvTips = null;
        target.llMember = null;
        target.tv_mm_tips = null;
        target.iv = null;
        target.ivQrcode = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the activity.
        rootClickView.setOnClickListener(null);
        rootClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        barCodeClickView.setOnClickListener(null);
        barCodeClickView = null;
        qrCodeClickView.setOnClickListener(null);
        qrCodeClickView = null;
    }
}
