package com.norraren.huionenew.vm.activity.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.WebJsBridge;
import com.norraren.huionenew.views.webview.LoadingWebView;
import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * Shows an activity (promotion, lottery) page: the "html_url" extra under the "title" extra.
 * A page that fails to load shows the reload view.
 */
public class ActiveH5PageActivity extends BaseActivity {

    private TextView tvTitleLeft;
    private LoadingWebView webView;
    private View vLoadFailure;
    private String url;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_active_h5_page);
        tvTitleLeft = findViewById(R.id.tv_title_left);
        webView = findViewById(R.id.webView);
        vLoadFailure = findViewById(R.id.v_load_failure);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new WebJsBridge(this, null), "huionepay");
        webView.setErrorCallback(new LoadingWebView.ErrorCallback() {
            @Override
            public void onError() {
                showLoadFailure();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("html_url");
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitleLeft.setText(title);
        }
        if (TextUtils.isEmpty(url)) {
            showLoadFailure();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                vLoadFailure.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
        });
    }

    private void showLoadFailure() {
        webView.setVisibility(View.GONE);
        vLoadFailure.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
