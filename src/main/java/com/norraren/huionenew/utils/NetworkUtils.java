package com.norraren.huionenew.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

/**
 * The app's version (from the package manager of the application context) and the state of the
 * network connection.
 */
public class NetworkUtils {
    private static ConnectivityManager.NetworkCallback networkCallback;

    /** versionName of the installed app, "" when it can't be read. */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode of the installed app, 0 when it can't be read. */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The app version that requests add to their user agent, "/versionName". */
    public static String getUserAgentSuffix() {
        return "/" + getVersionName();
    }

    /** The build shown after the version name, "(versionCode)". */
    public static String getVersionExtra() {
        return "(" + getVersionCode() + ")";
    }

    private static PackageInfo getPackageInfo() {
        Context context = ResourceUtils.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** True when there is a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Starts logging when a network comes up or goes away. Registered once for the whole app;
     * later calls do nothing.
     */
    public static synchronized void registerNetworkListener() {
        if (networkCallback != null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) ResourceUtils.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                LogUtils.info("网络已连接: " + network);
            }

            @Override
            public void onLost(Network network) {
                LogUtils.info("网络已断开: " + network);
            }
        };
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }
}
