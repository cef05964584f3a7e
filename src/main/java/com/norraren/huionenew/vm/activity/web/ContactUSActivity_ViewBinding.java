/*
 * Binds ContactUSActivity's title views, web view and load-failure view, and wires the back view
 * to onViewClicked and the reload view to reload. The reload view has no field on the activity, so
 * viewReload holds it only so unbind can detach its listener. unbind nulls every bound field,
 * clears both listeners, and throws IllegalStateException if it is called a second time.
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
import com.norraren.huionenew.views.webview.LoadingWebView;

public class ContactUSActivity_ViewBinding implements Unbinder {
    private ContactUSActivity target;

    private View viewBack;
    private View viewReload;

    public ContactUSActivity_ViewBinding(final ContactUSActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the contact-number screen, this onViewClicked takes no view, because only
                // the back view is routed to it.
                target.onViewClicked();
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        // findRequiredViewAsType fails fast if the wv view in the layout is not a LoadingWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", LoadingWebView.class);
        target.vLoadFailure = Utils.findRequiredView(source, R.id.v_load_failure, "field 'vLoadFailure'");
        // The description names only the method, because reload has no matching field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
        viewReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload();
            }
        });
    }

    @Override
    public void unbind() {
        ContactUSActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        // If this runs before onDestroy, that method finds webView null and skips the cookie and
        // view cleanup.
        target.webView = null;
        target.vLoadFailure = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
