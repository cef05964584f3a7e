package com.norraren.huionenew.model.net;

/**
 * Device and app information sent as JSON in the "ip" parameter of login, registration and
 * password requests. DeviceInfoHelper fills it; the caller sets IPAddress just before sending.
 */
public class AppInfoBean {

    private String brand;           //手机品牌
    private String model;           //手机型号
    private String systemVersion;   //系统版本
    private int sdkInt;             //系统 API 级别
    private String appVersionName;  //App 版本名
    private int appVersionCode;     //App 版本号
    private String networkType;     //网络类型 WIFI / MOBILE / NONE
    private String deviceId;        //ANDROID_ID
    private String IPAddress;       //服务器地址

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public int getSdkInt() {
        return sdkInt;
    }

    public void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }
}
