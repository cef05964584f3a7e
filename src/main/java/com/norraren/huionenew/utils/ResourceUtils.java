package com.norraren.huionenew.utils;

import android.content.Context;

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

    public static String getPackageName() {
        return "com.norraren.huionenew";
    }
}
