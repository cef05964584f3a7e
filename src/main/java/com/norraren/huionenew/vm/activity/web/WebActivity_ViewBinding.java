package com.norraren.huionenew.vm.activity.web;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.webview.LoadingWebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View llBackView;
    private View tvReloadView;

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LoadingWebView.class);
        target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
        target.vLoadFailure = Utils.findRequiredView(source, R.id.v_load_failure, "field 'vLoadFailure'");
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
        tvReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload();
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tv_title_left = null;
        target.vLoadFailure = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
    }
}
