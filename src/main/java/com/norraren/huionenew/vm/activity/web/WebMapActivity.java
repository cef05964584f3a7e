package com.norraren.huionenew.vm.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.views.ProgressWebView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * 网页地图
 */
public class WebMapActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.wv)
    ProgressWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_map_web);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.about_us));
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("html_url");
        String title = intent.getStringExtra("title");
        int type = intent.getIntExtra("type", 0);
        if (!TextUtils.isEmpty(title)) {
            tvTitleLeft.setText(title);
        }
        if(type == 1){
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), "type="+type);
            wv.setWebAlertCallback(new ProgressWebView.WebAlertCallback() {

                @Override
                public void showAlert(WebView view, String url, String message, JsResult result) {
                    LogUtils.error("onJsAlert ", message+":"+url);
                    AndPermission.with(WebMapActivity.this)
                            .requestCode(Permission_Request_Code)
                            .permission(Permission.d)
                            .callback(WebMapActivity.this)
                            .start();
                }
            });
        }
        loadMapPage(url);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    void loadMapPage(String url) {
        LogUtils.info("url=======" + url);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl(url);
        // 延迟后调用页面中的 showLocation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wv.evaluateJavascript("showLocation(11.565532, 104.925840)", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        handleValue((String) o);
                    }

                    public void handleValue(String value) {

                    }
                });
            }
        }, 200);

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (wv != null) {
            wv.removeAllViews();
            wv.destroy();
            wv = null;
        }
        super.onDestroy();
    }

    private static final int Permission_Request_Code = 10086;
    @PermissionNo(Permission_Request_Code)
    private void getMultiNo(List<String> deniedPermission) {
        //未获取到权限
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermission)) {
            AndPermission.defaultSettingDialog(this, Permission_Request_Code+1).show();
        }
    }


    @PermissionYes(Permission_Request_Code)
    private void getMultiYes(List<String> grantedPermission) {
        //申请权限成功逻辑处理
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(WebMapActivity.this);
            }
        }.start();
    }
}
