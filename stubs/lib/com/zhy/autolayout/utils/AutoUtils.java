// Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout.utils), which is not served here;
// written from its callers. The library scaled views to a design size; here views stay as laid out.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }
}
