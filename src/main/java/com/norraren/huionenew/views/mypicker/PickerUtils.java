package com.norraren.huionenew.views.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择器的辅助方法。选择器的年份从今年开始，共 YEAR_COUNT 年。
 */
public class PickerUtils {

    public static final int YEAR_COUNT = 10;

    /** The years the picker offers: this year and the following ones. */
    public static List<Integer> getYears() {
        List<Integer> years = new ArrayList<>();
        int first = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add(first + i);
        }
        return years;
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Splits a "yyyy-MM-dd" date into [year, month, day] as the picker counts them: the year as its
     * 1-based place in getYears() (this year is 1), month and day as written (1-based).
     */
    public static List<Integer> getDateParts(String date) {
        List<Integer> parts = new ArrayList<>();
        String[] fields = date.split("-");
        int year = Integer.parseInt(fields[0].trim());
        int first = Calendar.getInstance().get(Calendar.YEAR);
        parts.add(year - first + 1);
        parts.add(Integer.parseInt(fields[1].trim()));
        parts.add(Integer.parseInt(fields[2].trim().split(" ")[0]));
        return parts;
    }
}
