package com.norraren.huionenew.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.norraren.huionenew.model.net.AppInfoBean;

/**
 * Collects the device and app information that requests send as the "ip" JSON. It may run on a
 * background thread.
 */
public class DeviceInfoHelper {

    public static AppInfoBean getAppInfo(Activity activity) {
        Context context = activity.getApplicationContext();
        AppInfoBean bean = new AppInfoBean();
        bean.setBrand(Build.BRAND);
        bean.setModel(Build.MODEL);
        bean.setSystemVersion(Build.VERSION.RELEASE);
        bean.setSdkInt(Build.VERSION.SDK_INT);
        bean.setAppVersionName(NetworkUtils.getVersionName());
        bean.setAppVersionCode(NetworkUtils.getVersionCode());
        bean.setNetworkType(getNetworkType(context));
        bean.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return bean;
    }

    /** "WIFI", "MOBILE", another connected type's name, or "NONE" without a connection. */
    private static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                return info.getTypeName();
        }
    }
}
