package com.norredor.mpay.sdk;

public class PayConfig {
    public static String orderUrl = "https://business.payment.example/upg/v2/createAppOrder";
    public static String sdkSuccessCode = "msdk0000";
    public static String sdkFailCode = "msdk0001";

    public static String alipaySuccessStatus = "9000";

    public static String successMessage = "success";
    public static String failMessage = "fail";
    public static String cancelMessage = "cancel";
    public static String exceptionMessage = "exception";
}
