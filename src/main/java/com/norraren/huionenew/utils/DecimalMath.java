package com.norraren.huionenew.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for amounts: doubles are added, subtracted, multiplied and divided as
 * decimals (BigDecimal from their shortest text form), so 0.1 + 0.2 gives 0.3.
 */
public class DecimalMath {
    /** The scale a plain division keeps. */
    private static final int DEFAULT_DIVIDE_SCALE = 10;

    private static BigDecimal decimal(double value) {
        return new BigDecimal(Double.toString(value));
    }

    private static BigDecimal decimal(String value) {
        return new BigDecimal(value.trim());
    }

    public static double add2(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double subtract2(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /** v1 - v2 where v1 is an amount as the server sends it. */
    public static double subtract3(String v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double multiply2(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /** v1 / v2 kept to 10 decimal places, rounded half up. */
    public static double divide2(double v1, double v2) {
        return divide3(v1, v2, DEFAULT_DIVIDE_SCALE);
    }

    /** v1 / v2 kept to scale decimal places, rounded half up. */
    public static double divide3(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return decimal(v1).divide(decimal(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** The value rounded half up to scale decimal places. */
    public static double roundScale2(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return decimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** The value rounded half up to 2 decimal places, as money is shown. */
    public static double round(double value) {
        return roundScale2(value, 2);
    }

    /** v1 >= v2, both amounts as text. */
    public static boolean greaterOrEqual(String v1, String v2) {
        return decimal(v1).compareTo(decimal(v2)) >= 0;
    }

    /** v1 > v2, both amounts as text. */
    public static boolean greaterThan(String v1, String v2) {
        return decimal(v1).compareTo(decimal(v2)) > 0;
    }
}
