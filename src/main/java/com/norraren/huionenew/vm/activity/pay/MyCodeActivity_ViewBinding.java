/*
 * Binds MyCodeActivity's views by id and routes clicks on the back, bill, save and set-amount
 * views to onViewClicked, then undoes all of it in unbind. The four clickable views are kept in
 * fields only so unbind can detach their listeners.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
    private MyCodeActivity target;

    private View llBackView;
    private View rlRightView;
    private View tvSaveQrcodeView;
    private View tvSetAmountView;

    /**
     * findRequiredView, castView and findRequiredViewAsType throw with the given description when
     * an id is missing or has the wrong type, so a layout lacking any of these views fails here at
     * bind time.
     */
    public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title texts, image and list are bound without listeners, so no View field is kept for
        // them.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "field 'tvSaveQrcode' and method 'onViewClicked'");
        target.tvSaveQrcode = Utils.castView(view, R.id.tv_save_qrcode, "field 'tvSaveQrcode'", TextView.class);
        tvSaveQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_amount, "field 'tvSetAmount' and method 'onViewClicked'");
        target.tvSetAmount = Utils.castView(view, R.id.tv_set_amount, "field 'tvSetAmount'", TextView.class);
        tvSetAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * A second unbind throws IllegalStateException because target is cleared first; the activity's
     * view fields are nulled before the stored views lose their listeners.
     */
    @Override
    public void unbind() {
        MyCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.iv = null;
        target.tvSaveQrcode = null;
        target.tvSetAmount = null;
        target.recyclerView = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        tvSaveQrcodeView.setOnClickListener(null);
        tvSaveQrcodeView = null;
        tvSetAmountView.setOnClickListener(null);
        tvSetAmountView = null;
    }
}
