package com.norraren.huionenew.utils;

/**
 * Currency symbols by currency name.
 */
public class CurrencyUtils {

    /** "$" for USD, "¥" for CNY, "៛" for KHR; any other currency is shown by its name. */
    public static String getCurrencySymbol(String ccyName) {
        if ("USD".equals(ccyName)) {
            return "$";
        }
        if ("CNY".equals(ccyName)) {
            return "¥";
        }
        if ("KHR".equals(ccyName)) {
            return "៛";
        }
        return ccyName == null ? "" : ccyName;
    }
}
