// Stand-in for the week picker library's date helper (com.a.a.a_2), which is not served here;
// written from its callers. Weeks run Monday to Sunday; months count from 1.
package com.a.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class a_2 {
    /** First and last day ("yyyy-MM-dd") of the week that b(year, month, day) last worked out. */
    public String a;
    public String b;

    /** Today's year. */
    public static int a() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Today's month, 1 to 12. */
    public static int b() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Today's day of the month. */
    public static int c() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The day as "yyyy-MM-dd". */
    public String a(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return format().format(calendar.getTime());
    }

    /**
     * The week (Monday to Sunday) that holds the day: start year, month, day, then end year, month,
     * day. The two days are also kept, as text, in a and b.
     */
    public int[] b(int year, int month, int day) throws ParseException {
        SimpleDateFormat format = format();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(a(year, month, day)));
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        int[] week = new int[6];
        week[0] = calendar.get(Calendar.YEAR);
        week[1] = calendar.get(Calendar.MONTH) + 1;
        week[2] = calendar.get(Calendar.DAY_OF_MONTH);
        this.a = format.format(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        week[3] = calendar.get(Calendar.YEAR);
        week[4] = calendar.get(Calendar.MONTH) + 1;
        week[5] = calendar.get(Calendar.DAY_OF_MONTH);
        this.b = format.format(calendar.getTime());
        return week;
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
