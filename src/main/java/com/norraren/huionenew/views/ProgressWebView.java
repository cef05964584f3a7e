/*
 * WebView that lays a thin horizontal progress bar over its content and keeps it at the top-left
 * of the visible area while the page scrolls. The constructor adds the bar as a child and installs
 * ProgressChromeClient. That client drives the bar from load progress, asks the user with a dialog
 * before granting geolocation to an origin, and passes JavaScript alerts to an optional
 * WebAlertCallback. Calling setWebChromeClient later replaces that client, and the bar then stops
 * updating.
 */
package com.norraren.huionenew.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.norraren.huionenew.R;

public class ProgressWebView extends android.webkit.WebView {

    /**
     * When null, alerts get the default WebChromeClient handling.
     */
    private WebAlertCallback alertCallback;
    private ProgressBar progressBar;

    public void setWebAlertCallback(WebAlertCallback callback){
        alertCallback = callback;
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 8 pixels high. On addView the WebView, an AbsoluteLayout, converts these
        // params to AbsoluteLayout.LayoutParams, which the cast in onScrollChanged depends on.
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 8));
        Drawable drawable = context.getResources().getDrawable(R.drawable.web_progress_bar_states);
        progressBar.setProgressDrawable(drawable);

        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children of the WebView scroll with its content, so the bar's position is set to the
        // scroll offset to keep it at the top of the visible area.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again, so a new page load brings
            // it back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // Shows the origin as the message. OK grants access without retaining the choice
            // (third argument false), while Cancel or a back-press denies it. Each path invokes
            // the callback once.
            new AlertDialog.Builder(getContext())
                    .setMessage(origin)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (alertCallback != null){
                alertCallback.showAlert(view,url,message,result);
                result.cancel();
                return true;
            }else {
                return super.onJsAlert(view, url, message, result);
            }
        }
    }

    public interface WebAlertCallback{
        public void showAlert(WebView view, String url, String message, JsResult result);
    }
}
