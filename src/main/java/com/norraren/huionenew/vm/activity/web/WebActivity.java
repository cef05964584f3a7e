package com.norraren.huionenew.vm.activity.web;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.UrlBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WebJsBridge;
import com.norraren.huionenew.views.webview.LoadingWebView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    LoadingWebView webView;
    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    private int type;
    private Dialog loadingDialog;
    private String url;
    @BindView(R.id.v_load_failure)
    View vLoadFailure;
    private int loadState = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("html_url");
        updateTitle();

        loadingDialog = webView.getLoadingDialog();
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new WebJsBridge(this, null), "huionepay");

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webView.setErrorCallback(new LoadingWebView.ErrorCallback() {
            @Override
            public void onError() {
                showLoadFailure();
            }
        });
    }

    void showLoadFailure() {
        if (null != loadingDialog) loadingDialog.dismiss();
        if (webView != null) webView.setVisibility(View.GONE);
        vLoadFailure.setVisibility(View.VISIBLE);
    }

    void updateTitle() {
        switch (type) {
            case 1:
                tv_title_left.setText(R.string.my_wallet_label);
                break;
            case 2:
                tv_title_left.setText(R.string.invite_gift_label);
                break;
            case 3:
                tv_title_left.setText(R.string.active_list_title);
                break;
        }
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        switch (type) {
            case 1:
                map.put("m", "geth5card");
                map.put("mb_no", UserManager.getInstance().getMemberNo());
                break;
            case 2:
                map.put("m", "getinvitelink");
                map.put("member_no", UserManager.getInstance().getMemberNo());
                break;
            case 3:
                map.put("m", "getactivitylist");
                map.put("member_no", UserManager.getInstance().getMemberNo());
                break;
        }

        if (null != loadingDialog) loadingDialog.show();

        HttpUtils.request(netErrorDialog, map, UserManager.getInstance().getToken(), null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean data) {
                if(data != null && TextUtils.equals("1", data.getCode()) ){

                    String urlResult = EasyAES.decrypt(data.getData());
                    LogUtils.error( getClass().getSimpleName(), urlResult );
                    handleResponse(urlResult);
                }else{
                    showLoadFailure();
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                showLoadFailure();
            }
        });
    }

    private void handleResponse(String urlResult) {
        if (StringUtils.isBlank(urlResult)) {
            showLoadFailure();
            return;
        }
        UrlBean urlBean = null;
        try {
            urlBean = MyApplication.getGson().fromJson(urlResult, UrlBean.class);
        } catch (Exception e) {
            showLoadFailure();
        }
        if (urlBean == null || StringUtils.isBlank(urlBean.getUrl())) {
            showLoadFailure();
        } else {
            url = urlBean.getUrl();
            if (!StringUtils.isBlank(url)) {
                loadState = 2;
                if (webView != null) webView.loadUrl(url);
            } else {
                showLoadFailure();
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick
    void onClickBack() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    void reload() {
        if (loadState == 1) {
            initData();
        } else if (loadState == 2) {
            if (!StringUtils.isBlank(url)) {
                webView.loadUrl(url);
            }
        }
        webView.clearView();
        webView.setVisibility(View.VISIBLE);
        vLoadFailure.setVisibility(View.GONE);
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
