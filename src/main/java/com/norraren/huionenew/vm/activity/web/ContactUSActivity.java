/*
 * Hosts a web page passed in the html_url extra, in a LoadingWebView with JavaScript, DOM storage,
 * geolocation and two JavaScript bridges. It answers the page's file inputs from either an album
 * picker or the system file chooser. FileChooserChromeClient stores the page's callback in
 * filePathCallback and opens the chooser dialog. onActivityResult then delivers the picked URI for
 * request code 100 (album) or 120 (file) and clears the callback after delivery.
 * CustomWebViewClient keeps navigation inside the view, except for tel links and URLs whose text
 * between the last colon and the last slash is 808, which open outside. onDestroy clears cookies
 * and destroys the view.
 */
package com.norraren.huionenew.vm.activity.web;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.AlbumPicker;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.LocationPermissionHelper;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils;
import com.norraren.huionenew.utils.WebJsBridge;
import com.norraren.huionenew.views.webview.LoadingWebView;
import com.norraren.huionenew.vm.activity.BaseActivity;


public class ContactUSActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.wv)
    LoadingWebView webView;
    @BindView(R.id.v_load_failure)
    View vLoadFailure;
    private String htmlUrl;
    private Uri cameraUri;
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    LocationPermissionHelper locationHelper;
    private boolean isVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A null or empty title leaves the about_us text set in initView.
        htmlUrl = intent.getStringExtra("html_url");
        String title = intent.getStringExtra("title");
        intent.getIntExtra("type", 0);
        if (!TextUtils.isEmpty(title)) {
            tvTitleLeft.setText(title);
        }

        LogUtils.error(getClass().getSimpleName() + "_webUrl", htmlUrl);
        // initLocationHelper must run before addJavascriptInterface below; otherwise
        // locationHelper would still be null when it is exposed as the android bridge.
        initLocationHelper();

        // Clearing the cache with true also removes files on disk, so every launch fetches the
        // page fresh.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File access stays on, but file URLs may not reach other file URLs or any cross-origin
        // content.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new FileChooserChromeClient());

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);

        webSettings.setDatabaseEnabled(true);
        // Geolocation permission data goes into the app-private database directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Page scripts see the helper as window.android and the bridge as window.huionepay; both
        // are added before loadUrl so the first loaded page already has them.
        webView.addJavascriptInterface(locationHelper, "android");
        webView.addJavascriptInterface(new WebJsBridge(this, "online"), "huionepay");
        webView.loadUrl(htmlUrl);
    }

    @Override
    protected void initView() {
        // Binding here fills webView and tvTitleLeft, which initData dereferences.
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.about_us));
        rlRight.setVisibility(View.GONE);
        // The loading dialog stays up until FileChooserChromeClient sees progress reach 100.
        showLoadingDialog();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Offers album (item 0, request 100) or file (item 1, request 120). Because the dialog cannot
     * be cancelled by back or an outside touch, the only way out without choosing is the cancel
     * button, which sends null to whichever callback is pending so the page's file input gets an
     * answer.
     */
    private void showFileChooserDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(new String[]{ResourceUtils.getString(R.string.album),
                        ResourceUtils.getString(R.string.file)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                AlbumPicker.openAlbum(ContactUSActivity.this, 100);
                                break;
                            case 1:
                                openFileChooser();
                                break;

                            default:
                                break;
                        }
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                } else if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                dialogInterface.dismiss();
            }
        });
        dialog.show();

    }

    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 120);
        } catch (ActivityNotFoundException ex) {
            // If no app can handle the chooser, the user only sees a toast.
            ToastUtils.showToast(ResourceUtils.getContext(), "Please install a File Manager.");
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent keyEvent) {
        // Back first walks the web history; only when there is no history does the activity handle
        // the key.
        if (keyCoder == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCoder, keyEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.info("----requestCode----" + requestCode);

        // Code 80 is the request code used in showPermissionRationale; when it returns, the
        // location permission request runs again.
        if (requestCode == 80) {
            locationHelper.getLocationPermission();
        } else if (requestCode == 100) {

            // With no pending callback there is nothing to answer, so a result that arrives after
            // a delivery or a cancel is dropped.
            if ((null == uploadCallback && null == filePathCallback)) {
                return;
            }
            // result is null when the pick was cancelled or returned no intent.
            Uri result = ((intent == null) || (resultCode != RESULT_OK)) ? null : intent.getData();

            if (null != filePathCallback) {
                // The array callback takes the album result through onFileChooserResult, which
                // also collects multiple picks from ClipData.
                onFileChooserResult(requestCode, resultCode, intent);

            } else if (null != uploadCallback) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        } else if (requestCode == 120) {
            if ((null == uploadCallback && null == filePathCallback)) {
                return;
            }

            Uri result = ((intent == null) || (resultCode != RESULT_OK)) ? null : intent.getData();

            if (null != filePathCallback) {

                // On the file path, a cancel returns an empty array instead of null. Either way
                // the callback is cleared, because WebView expects one onReceiveValue per chooser.
                if (resultCode == RESULT_OK) {
                    Uri[] results = new Uri[]{result};
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(new Uri[0]);
                    filePathCallback = null;
                }
            } else if (null != uploadCallback) {
                if (resultCode == RESULT_OK) {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                } else {
                    // The single-URI callback receives Uri.EMPTY on cancel, not null.
                    uploadCallback.onReceiveValue(Uri.EMPTY);
                    uploadCallback = null;
                }
            }

        }
    }

    /**
     * Builds the array for the album path, and only for request 100 with a pending array callback.
     * A resultCode of -1 is RESULT_OK: with no intent it falls back to cameraUri; with ClipData it
     * takes every item; and a non-null data string then replaces that with one URI. Any other
     * result code sends null. Example: two ClipData items and a null data string give a
     * two-element array.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 100 || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == -1) {
            if (data == null) {
                results = new Uri[]{cameraUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            LogUtils.info("onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // Storing the callback lets onActivityResult and the cancel button answer the page
            // later; returning true tells WebView that the chooser is being handled here.
            filePathCallback = valueCallback;
            showFileChooserDialog();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only a full load hides the dialog, so a page that stalls below 100 leaves it
            // showing.
            if (newProgress == 100) {
                hideLoadingDialog();
            }
        }
    }

    @OnClick(R.id.tv_reload)
    void reload() {
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        // Reloads htmlUrl and shows the web view again in place of the failure view.
        webView.clearView();
        webView.loadUrl(htmlUrl);
        webView.setVisibility(View.VISIBLE);
        vLoadFailure.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where webView is already null, as unbind leaves it.
        if (webView != null) {
            // createInstance prepares CookieSyncManager for older releases. On Lollipop and later,
            // flush writes the removal to storage; earlier releases do this through sync.
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            // Children are removed before destroy, and the field is nulled before super.onDestroy
            // runs.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.info("11111shouldOverrideUrlLoading-url=" + url);

            if (!TextUtils.isEmpty(url)) {
                // isVideo is recomputed for every non-empty URL, according to whether it contains
                // "vedio".
                isVideo = url.contains("vedio");
            }

            // tel links go to an outside app through ACTION_VIEW instead of loading in the page.
            if(url.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            } else {
                int colonIndex = url.lastIndexOf(":") + 1;
                int slashIndex = url.lastIndexOf("/");
                String startStr = colonIndex <= slashIndex ? url.substring(colonIndex, slashIndex) : "";

                if(startStr.equals("808")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                } else {
                    view.loadUrl(url);
                }
            }

            // Returning true in every branch means WebView never navigates on its own; the
            // explicit loads above do all the navigating.
            return true;

        }

    }

    void initLocationHelper() {

        // Each result is posted to webView so that loadUrl runs on the UI thread, because calls
        // that arrive through the JavaScript bridge run off the main thread.
        locationHelper = new LocationPermissionHelper(this, new LocationCallback() {
            @Override
            public void onLocationSuccess() {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:_setLocationOK()");
                    }
                });

            }

            @Override
            public void onLocationFailure() {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:_setLocationFail()");
                    }
                });
            }

            @Override
            public void showPermissionRationale() {

                // Request code 80 ties this prompt to the branch in onActivityResult that retries
                // getLocationPermission.
                com.yanzhenjie.permission.a_2.a(ContactUSActivity.this, 80)
                        .a(R.string.location_permission_tip_title)
                        .b(R.string.location_permission_tip_content)
                        .c(R.string.set_label)
                        .a(ResourceUtils.getString(R.string.no), null)
                        .a();
            }
        });

    }

    /**
     * Links LocationPermissionHelper to this activity: success and failure are forwarded to the
     * page functions _setLocationOK and _setLocationFail, and showPermissionRationale opens the
     * request-code-80 prompt.
     */
    public interface LocationCallback {

        void onLocationSuccess();

        void onLocationFailure();

        void showPermissionRationale();
    }
}
