/*
 * Loads a payment page from the url extra in a WebView built in code, and turns page navigation
 * into an activity result made of a numeric code and a message. payType is fixed at "2", so
 * onCreate shows a loading dialog for five seconds and PayWebViewClient takes its first branch.
 * After a URL containing both platformapi and startApp has been seen, later URLs other than the
 * fund-return one are also launched as intents, and http URLs are loaded in the view.
 * onLoadResource ends with code 9000 once the current page URL contains baidu.com, and
 * finishWithResult sends a result at most once.
 */
package com.norraren.huionenew.vm.activity.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;

public class H5PayDemoActivity extends Activity {

    private WebView webView;
    private boolean alipayStarted = false;
    private String payType = "2";
    private String resultCode = "";
    private String resultMsg = "";
    private String payUrl = "";
    private boolean paymentSucceeded = false;
    private boolean resultSent = false;
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout rl = new LinearLayout(getApplicationContext());
        // The same params object is reused for the WebView after its weight is set to 1, so the
        // view fills the vertical container.
        LayoutParams rv = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        rl.setOrientation(LinearLayout.VERTICAL);
        setContentView(rl, rv);

        Intent intent = getIntent();
        this.payUrl = intent.getStringExtra("url");
        LogUtils.info("url=="+this.payUrl);

        webView = new WebView(getApplicationContext());
        rv.weight = 1.0f;
        webView.setVisibility(View.VISIBLE);
        rl.addView(webView, rv);

        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccess(false);
        webView.setVerticalScrollbarOverlay(true);

        webView.setWebViewClient(new PayWebViewClient());


        // onCreate already runs on the main thread, so runOnUiThread executes this load
        // immediately instead of queuing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(payUrl);
            }
        });

        WebView.setWebContentsDebuggingEnabled(false);

        Log.i("SDK", "payType==="+ payType);
        // This is always true, because payType is never reassigned; the dialog is hidden after
        // 5000 ms whether or not the page has loaded.
        if (payType.equals("2")){
            showLoadingDialog();

            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                public void run() {
                    hideLoadingDialog();
                }
            }, 5000);
        }

    }

    @Override
    public void onBackPressed() {
        Log.i("SDK", "onBackPressed()------");
        // With payType "2", back never walks the web history; it ends the payment at once.
        if (payType.equals("2")){
            finishPayment();
        }else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finishPayment();
            }
        }
    }

    private void finishPayment() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("code", resultCode);
        resultIntent.putExtra("msg", resultMsg);
        // setResult runs only when a code was recorded, and parseInt needs that code to be
        // numeric; with no code, the caller receives RESULT_CANCELED, the activity default.
        if (!resultCode.equals("")){
            setResult(Integer.parseInt(resultCode), resultIntent);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * code and msg are stored before the resultSent check, so finishPayment can still report the
     * latest values; only the first call sets the result and finishes. Example: code "9000" gives
     * result code 9000.
     */
    private void finishWithResult(String code, String msg) {
        resultCode = code;
        resultMsg = msg;
        if (resultSent) {
            return;
        }

        resultSent = true;

        Intent resultIntent = new Intent();
        resultIntent.putExtra("code", code);
        resultIntent.putExtra("msg", msg);
        setResult(Integer.parseInt(code), resultIntent);

        finish();
    }

    /**
     * Parses an intent-scheme URI, adds CATEGORY_BROWSABLE and clears the component so the system
     * chooses the target. Any failure, including no matching activity, is printed and ignored.
     */
    private void openIntentUrl(String orderInfo) {
        try {
            Intent intent = null;
            intent = Intent.parseUri(orderInfo,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            Log.i("SDK", "url==="+url);
            if (payType.equals("2")){
                if (alipayStarted) {
                    // After startApp has been seen, every URL except the fund-return one is also
                    // tried as an intent; http URLs then still reach the load below.
                    if (!url.contains("alipayFundReturn?currency")){
                        openIntentUrl(url);
                    }
                } else if (url.contains("platformapi") && url.contains("startApp")) {
                    alipayStarted = true;
                }

                if (url.startsWith("http") || url.startsWith("https")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.loadUrl(url);
                        }
                    });
                    return true;
                }
            }else{
                if (url.startsWith("http") || url.startsWith("https")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.loadUrl(url);
                        }
                    });
                    return true;
                }
            }
            // Non-http URLs are consumed without loading in both branches, so only openIntentUrl
            // ever acts on them.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // view.getUrl() is the page URL, not the resource URL, so every resource loaded on a
            // matching page reaches this line; resultSent keeps the repeats from sending another
            // result.
            if(view.getUrl().contains("baidu.com")){
                paymentSucceeded = true;
                finishWithResult("9000","支付成功");
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.removeAllViews();
            // destroy is wrapped so that a failure there still lets the field be cleared.
            try {
                webView.destroy();
            } catch (Throwable t) {

            }
            webView = null;
        }
    }

    /**
     * The first call creates the dialog through DialogUtils.createLoadingDialog without calling
     * show here; later calls reuse the stored dialog and show it.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, ResourceUtils.getString(R.string.loading));
        } else {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Dropping the reference means the next showLoadingDialog builds a new dialog.
            loadingDialog = null;
        } else {
            Log.i("SDK", "hideLoadingDialog else");
        }
    }

}
