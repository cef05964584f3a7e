package com.norraren.huionenew.views.webview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DialogUtils;

/**
 * The WebView that the web screens lay out. The screen that holds it sets its settings and
 * clients. Until a screen sets its own WebViewClient, the view shows its loading dialog while a
 * page loads and tells the ErrorCallback when the page itself fails to load.
 */
public class LoadingWebView extends WebView {

    public interface ErrorCallback {
        void onError();
    }

    private Dialog loadingDialog;
    private ErrorCallback errorCallback;

    public LoadingWebView(Context context) {
        super(context);
        init();
    }

    public LoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Dialog dialog = getLoadingDialog();
                if (!dialog.isShowing() && getWindowToken() != null) {
                    dialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.dismiss(loadingDialog);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    DialogUtils.dismiss(loadingDialog);
                    if (errorCallback != null) {
                        errorCallback.onError();
                    }
                }
            }
        });
    }

    /** The loading dialog of this view, made on first use. */
    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(getContext(), getContext().getString(R.string.loading));
        }
        return loadingDialog;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }
}
