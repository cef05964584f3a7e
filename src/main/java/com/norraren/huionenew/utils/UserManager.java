package com.norraren.huionenew.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norraren.huionenew.MyApplication;

/**
 * The member's session and settings, kept in the shared preferences "user" ("settings" for what
 * outlives a log-out).
 */
public class UserManager {
    private static UserManager instance;
    private SharedPreferences user;
    private SharedPreferences settings;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void loadUserData() {
        user = MyApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void loadSettings() {
        settings = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private SharedPreferences user() {
        if (user == null) {
            loadUserData();
        }
        return user;
    }

    private SharedPreferences settings() {
        if (settings == null) {
            loadSettings();
        }
        return settings;
    }

    private String get(String key) {
        return user().getString(key, "");
    }

    private void put(String key, String value) {
        user().edit().putString(key, value).apply();
    }

    private void putSetting(String key, boolean value) {
        settings().edit().putBoolean(key, value).apply();
    }

    public boolean isLoggedIn() {
        return user().getBoolean("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        user().edit().putBoolean("logged_in", loggedIn).apply();
    }

    public boolean isInitialized() {
        return settings().getBoolean("initialized", false);
    }

    public void setInitialized() {
        putSetting("initialized", true);
    }

    public boolean isPermissionRequested() {
        return settings().getBoolean("permission_requested", false);
    }

    public void setPermissionRequested(boolean requested) {
        putSetting("permission_requested", requested);
    }

    public boolean isRateGuideShown() {
        return settings().getBoolean("rate_guide_shown", false);
    }

    public void markRateGuideShown() {
        putSetting("rate_guide_shown", true);
    }

    /** The init id that the server gave at the first start; sent as init_id on registration. */
    public void setInviteCode(String id) {
        settings().edit().putString("init_id", id).apply();
    }

    public String getInitId() {
        return settings().getString("init_id", "");
    }

    /** The login account, "countryCode-phone". */
    public void setTel(String tel) {
        put("tel", tel);
    }

    public String getPhone() {
        return get("tel");
    }

    public void setLoginCountryCode(String code) {
        put("country_code", code);
    }

    public String getLoginCountryCode() {
        return get("country_code");
    }

    public void setAreaCode(String code) {
        put("area_code", code);
    }

    /** The session token. */
    public void setToken(String token) {
        put("token", token);
    }

    public String getToken() {
        return get("token");
    }

    /** The member's customer id, which requests send as member number. */
    public void setCustomerId(String id) {
        put("customer_id", id);
    }

    public String getMemberNo() {
        return get("customer_id");
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setAccId(String id) {
        put("acc_id", id);
    }

    public void setAccountNo(String accountNo) {
        put("account_no", accountNo);
    }

    public void setQrId(String id) {
        put("qr_id", id);
    }

    public void setCdPwd(String flag) {
        put("cd_pwd", flag);
    }

    public void setFdPwd(String flag) {
        put("fd_pwd", flag);
    }

    public void setPayPasswordFlag(String flag) {
        put("fd_pwd", flag);
    }

    public void setMbAuth(String auth) {
        put("mb_auth", auth);
    }

    public void setCcys(String ccys) {
        put("ccys", ccys);
    }

    public void setIsMerchant(String merchant) {
        put("is_merchant", merchant);
    }

    /** "1" when the gesture pattern lock is on. */
    public String getLockType() {
        return settings().getString("lock_type", "");
    }

    /** The quick-login (fingerprint) state: "1" on, "" or "0" off. */
    public void setQuickLogin(String state) {
        settings().edit().putString("quick_login", state).apply();
    }

    public String getState() {
        return settings().getString("quick_login", "");
    }

    public boolean hasFingerprint() {
        return "1".equals(getState());
    }

    public void setExceptionFileName(String name) {
        settings().edit().putString("exception_file", name).apply();
    }

    public String getExceptionFileName() {
        return settings().getString("exception_file", "");
    }
}
