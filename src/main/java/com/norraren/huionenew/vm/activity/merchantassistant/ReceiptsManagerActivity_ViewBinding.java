/*
 * Connects ReceiptsManagerActivity to its layout. The constructor finds each required view in
 * source, stores it in the activity's fields, and sends back-button clicks to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ReceiptsManagerActivity_ViewBinding implements Unbinder {
    private ReceiptsManagerActivity target;

    /**
     * Only the back view gets a listener, so it is the only view kept for unbind to detach.
     */
    private View viewLlBack;

    public ReceiptsManagerActivity_ViewBinding(final ReceiptsManagerActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.text_unreceipts_amount = Utils.findRequiredViewAsType(source, R.id.text_unreceipts_amount, "field 'text_unreceipts_amount'", TextView.class);
        target.layout_receipts_title = Utils.findRequiredViewAsType(source, R.id.layout_receipts_title, "field 'layout_receipts_title'", RelativeLayout.class);
        // view_left_vertical is typed as a plain View, so unlike the other lookups it needs no
        // cast.
        target.view_left_vertical = Utils.findRequiredView(source, R.id.view_left_vertical, "field 'view_left_vertical'");
    }

    @Override
    public void unbind() {
        ReceiptsManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field returns to null, so activity code that runs after this finds no views.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tv_title_right = null;
        target.iv_title_right = null;
        target.rlRight = null;
        target.text_unreceipts_amount = null;
        target.layout_receipts_title = null;
        target.view_left_vertical = null;

        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
