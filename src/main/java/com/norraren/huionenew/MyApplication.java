package com.norraren.huionenew;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.LoginBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {
    /** Picks the *_mkipay layout variants. */
    public static boolean isFirstLaunch = false;
    /** The server addresses that LoginActivity checks in turn; a setting (system property norraren.server). */
    public static String[] serverUrls = System.getProperty("norraren.server", "http://127.0.0.1:8080").split(",");
    public static String apiPath = "/api.php";
    public static String baseUrl = serverUrls[0];
    public static String apiUrl = baseUrl + apiPath;
    /** The address that requests report as IPAddress in their "ip" JSON. */
    public static String serverUrl;
    public static String deviceId;
    public static ArrayList<AppCompatActivity> activityStack = new ArrayList<>();
    /** Customer service and the recharge map pages. */
    public static String contactUrl;
    public static String mapUrl;
    /** Whether the functions that need it (the BTC withdrawal) are open. */
    public static boolean isNetworkAvailable;
    /** The member's account balances, as the last balance request gave them. */
    public static List<AccountBalanceBean.AccbalanceBean> accountBalances;
    /** One-shot flag: an investment changed, so the position list reloads once. */
    public static boolean isRefreshing;
    /** True while the personal screens should reload the balances when they come back. */
    public static boolean isPolling;
    /** An investment was bought in this session. */
    public static boolean hasBoughtInvestment;
    /**
     * The currency pair chosen in the order book (token: the commodity currency id, userName: the
     * trade currency id) and whether the analysis screen should select it (isDebugMode).
     */
    public static String token;
    public static String userName;
    public static boolean isDebugMode;

    private static MyApplication instance;
    private static Activity topActivity;
    private static LoginBean loginBean;
    private static final Gson gson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isNetworkAvailable = com.norraren.huionenew.utils.NetworkUtils.isNetworkAvailable(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
                if (activity instanceof AppCompatActivity) {
                    activityStack.add((AppCompatActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
                if (topActivity == activity) {
                    topActivity = activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
                }
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    public static Gson getGson() {
        return gson;
    }

    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return language.startsWith("zh") ? "zh" : language.startsWith("km") ? "km" : "en";
    }

    public static LoginBean getLoginBean() {
        return loginBean;
    }

    public static void setLoginBean(LoginBean bean) {
        loginBean = bean;
    }
}
