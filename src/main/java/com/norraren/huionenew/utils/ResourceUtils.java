package com.norraren.huionenew.utils;

import android.content.Context;
import android.content.res.Resources;

import com.norraren.huionenew.MyApplication;

public class ResourceUtils {
    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static Context getAppContext() {
        return MyApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /** dp in pixels for the screen's density. */
    public static int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    public static String getPackageName() {
        return "com.norraren.huionenew";
    }
}
