package com.norraren.huionenew.utils;

import java.util.Locale;

/**
 * The month that the bill list asks for, as "yyyy-MM".
 */
public class YearMonthFormatter {

    /** month is 1 to 12, e.g. (2024, 3) gives "2024-03". */
    public static String formatYearMonth(int year, int month) {
        return String.format(Locale.US, "%04d-%02d", year, month);
    }
}
