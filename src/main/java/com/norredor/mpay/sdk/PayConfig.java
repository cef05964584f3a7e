package com.norredor.mpay.sdk;

/**
 * String codes and messages that every PayResult handed to the listener is built from.
 */
public class PayConfig {
    // The order server's address is a setting (system property mpay.order.url); the literal is its default.
    public static String orderUrl = System.getProperty("mpay.order.url", "https://business.payment.example/upg/v2/createAppOrder");
    public static String sdkSuccessCode = "msdk0000";
    public static String sdkFailCode = "msdk0001";

    /**
     * Alipay resultStatus meaning success; any other status maps to sdkFailCode.
     */
    public static String alipaySuccessStatus = "9000";

    public static String successMessage = "success";
    public static String failMessage = "fail";
    public static String cancelMessage = "cancel";
    public static String exceptionMessage = "exception";
}
