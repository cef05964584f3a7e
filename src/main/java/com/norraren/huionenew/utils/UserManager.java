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

    /** The member's name. */
    public void setName(String name) {
        put("name", name);
    }

    public String getUserName() {
        return get("name");
    }

    public void setAccId(String id) {
        put("acc_id", id);
    }

    /** The account number of the member's receiving QR code. */
    public void setAccountNo(String accountNo) {
        put("account_no", accountNo);
    }

    public String getAccountNo() {
        return get("account_no");
    }

    public void setQrId(String id) {
        put("qr_id", id);
    }

    public void setCdPwd(String flag) {
        put("cd_pwd", flag);
    }

    /** "1" when the member has set a payment password (the login's fd_pwd). */
    public void setPayPasswordFlag(String flag) {
        put("fd_pwd", flag);
    }

    public String getPayPasswordFlag() {
        return get("fd_pwd");
    }

    /** The identity verification state (the login's mb_auth): "1" verified. */
    public void setMbAuth(String auth) {
        put("mb_auth", auth);
    }

    public String getAuthStatus() {
        return get("mb_auth");
    }

    public void setCcys(String ccys) {
        put("ccys", ccys);
    }

    /** The login's ismerchant: "1" and "3" may manage a merchant. */
    public void setIsMerchant(String merchant) {
        put("is_merchant", merchant);
    }

    public String getIsMerchant() {
        return get("is_merchant");
    }

    /** "1" when the gesture pattern lock is on. */
    public String getLockType() {
        return settings().getString("lock_type", "");
    }

    public void setPatternLockState(String state) {
        settings().edit().putString("lock_type", state).apply();
    }

    /**
     * Which currencies the balance lists show: JSON of currency id to "1" (shown) or "0"
     * (hidden), as it was saved to the server.
     */
    public void setShowCcys(String ccys) {
        put("show_ccys", ccys);
    }

    public String getShowCcys() {
        return get("show_ccys");
    }

    /** The default currency of the receiving code (name and symbol); "" is "no currency". */
    public void setDefaultCcyName(String name) {
        put("default_ccy_name", name);
    }

    public void setDefaultCcySymbol(String symbol) {
        put("default_ccy_symbol", symbol);
    }

    public String getDefaultCcy() {
        return get("default_ccy_name");
    }

    public String getCurrencySymbol() {
        return get("default_ccy_symbol");
    }

    /** True once a default currency was chosen, even when it was "no currency". */
    public boolean isDefaultCcySet() {
        return user().contains("default_ccy_name");
    }

    /** The last account money was transferred to. */
    public void saveTransferAccount(String account) {
        put("transfer_account", account);
    }

    public String getTransferAccount() {
        return get("transfer_account");
    }

    /** The phone numbers topped up before, joined by ";". */
    public void savePhoneHistory(String numbers) {
        put("phone_history", numbers);
    }

    public String getPhoneHistory() {
        return get("phone_history");
    }

    /** The Wing account the last Wing withdrawal went to. */
    public void setWingAccount(String account) {
        put("wing_account", account);
    }

    public String getWingAccount() {
        return get("wing_account");
    }

    /** Cached server answers (JSON) that the recharge screens show before they reload them. */
    public void setRechargeListJson(String json) {
        put("recharge_list", json);
    }

    public String getRechargeListJson() {
        return get("recharge_list");
    }

    public void saveAlipayInfo(String json) {
        put("alipay_info", json);
    }

    public String getAlipayInfo() {
        return get("alipay_info");
    }

    public void saveAlipayFee(String json) {
        put("alipay_fee", json);
    }

    public String getAlipayFee() {
        return get("alipay_fee");
    }

    /** The ACLEDA card list answer. */
    public void saveCardList(String json) {
        put("acleda_cards", json);
    }

    public String getAcledaInfo() {
        return get("acleda_cards");
    }

    /** The created_at of the newest message seen of type 1 and of type 2. */
    public void setType1LatestTime(String time) {
        put("msg_time_1", time);
    }

    public void setType2LatestTime(String time) {
        put("msg_time_2", time);
    }

    public String getMessageTime() {
        return get("msg_time_1");
    }

    public String getMessageTime2() {
        return get("msg_time_2");
    }

    /** Set when an investment was bought, so the investment list reloads. */
    public void setNeedRefresh(boolean refresh) {
        user().edit().putBoolean("need_refresh", refresh).apply();
    }

    public boolean getRefreshFlag(boolean defaultValue) {
        return user().getBoolean("need_refresh", defaultValue);
    }

    /** The member has bought a trial investment. */
    public void setPurchased(boolean purchased) {
        user().edit().putBoolean("purchased", purchased).apply();
    }

    /** Whether the investment totals are masked. */
    public void setAmountHidden(boolean hidden) {
        putSetting("amount_hidden", hidden);
    }

    public boolean isAmountHidden() {
        return settings().getBoolean("amount_hidden", false);
    }

    /** Whether the home screen shows the balances. */
    public void saveBalanceVisible(boolean visible) {
        putSetting("balance_visible", visible);
    }

    public boolean isBalanceVisible() {
        return settings().getBoolean("balance_visible", true);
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
