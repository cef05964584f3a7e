package com.norraren.huionenew.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The JavaScript interface that the app's web pages reach as "huionepay". source names the page's
 * use (ContactUSActivity passes "online" for online customer service).
 */
public class WebJsBridge {
    private final Activity activity;
    private final String source;

    public WebJsBridge(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    /** Where the page was opened from, as given to the constructor. */
    @JavascriptInterface
    public String getSource() {
        return source;
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
