package com.norraren.huionenew.vm.activity.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * Shows the page named by the "html_url" extra (usually an asset page such as the user agreement)
 * under the title from the "title" extra, with a back button.
 */
public class AboutUsActivity extends BaseActivity {

    private TextView tvTitleLeft;
    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_about_us);
        tvTitleLeft = findViewById(R.id.tv_title_left);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String htmlUrl = intent.getStringExtra("html_url");
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitleLeft.setText(title);
        }
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(htmlUrl)) {
            webView.loadUrl(htmlUrl);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
