/*
 * Connects MerchantClerkManager to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and wires three of them to the activity's click
 * methods through debouncing listeners. unbind undoes this by clearing the fields and listeners,
 * so later activity code must check those fields for null. It may run only once, because a second
 * call finds target null and throws IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantClerkManager_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private MerchantClerkManager target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after it has
     * cleared the activity's fields.
     */
    private View viewLlBack;
    private View viewTvTitleRight;
    private View viewTextHowtoaddClerk;

    public MerchantClerkManager_ViewBinding(final MerchantClerkManager target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // findRequiredView fails when the id is missing from source; the message string names the
        // field and method so the failure points at this binding.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onRightClicked'");
        target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        viewTvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClicked();
            }
        });
        target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.refreshLayout_clerklist = Utils.findRequiredViewAsType(source, R.id.refreshLayout_clerklist, "field 'refreshLayout_clerklist'", SmartRefreshLayout.class);
        target.recyclerView_clerklist = Utils.findRequiredViewAsType(source, R.id.recyclerView_clerklist, "field 'recyclerView_clerklist'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_howtoadd_clerk, "field 'text_howtoadd_clerk' and method 'onNoDataGoSysHelp'");
        target.text_howtoadd_clerk = Utils.castView(view, R.id.text_howtoadd_clerk, "field 'text_howtoadd_clerk'", TextView.class);
        viewTextHowtoaddClerk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoDataGoSysHelp();
            }
        });
    }

    @Override
    public void unbind() {
        MerchantClerkManager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field goes back to null, which is why MerchantClerkManager checks
        // refreshLayout_clerklist before using it in network callbacks.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tv_title_right = null;
        target.iv_title_right = null;
        target.rlRight = null;
        target.refreshLayout_clerklist = null;
        target.recyclerView_clerklist = null;
        target.text_howtoadd_clerk = null;

        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;
        viewTextHowtoaddClerk.setOnClickListener(null);
        viewTextHowtoaddClerk = null;
    }
}
