/*
 * Turns a picker selection and the current clock into date strings and day lists. showDatePicker
 * opens a PickerDialog seeded from a year, month and day list and writes the chosen day,
 * zero-padded and ending in 23:59:59, into a TextView. The other helpers format today shifted by a
 * number of days, format a millisecond timestamp as year-month, and expand an inclusive date range
 * into MM-dd labels. Each formatting helper builds its own SimpleDateFormat, and the class keeps
 * no fields.
 */
package com.norraren.huionenew.utils;

import android.content.Context;
import android.widget.TextView;

import com.norraren.huionenew.views.mypicker.PickerDialog;
import com.norraren.huionenew.views.mypicker.PickerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateUtils {

    /**
     * The first three entries of datelist, each reduced by one, become the year, month and day
     * indexes, so the list must hold at least three values.
     */
    public static  void showDatePicker(Context context, List<Integer> datelist, TextView textView) {
        PickerDialog.Builder builder = new PickerDialog.Builder(context)
                .setOnDateSelectListener(new PickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        // Month and day below 10 get a leading zero; month 3 and day 7 become "03"
                        // and "07".
                        String startDate = selectedDate[0]+"" + "-" +
                                (selectedDate[1] > 9? selectedDate[1]:"0"+selectedDate[1]) + "-" +
                                (selectedDate[2] > 9? selectedDate[2]:"0"+selectedDate[2]);
                        // The chosen day is stretched to its last second.
                        startDate = startDate + " 23:59:59";
                        textView.setText(startDate);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .setYearIndex(datelist.get(0)-1)
                .setMonthIndex(datelist.get(1)-1)
                .setDayIndex(datelist.get(2)-1);

        builder.setYears(PickerUtils.getYears());
        // The lowest selectable month and day come from parts 1 and 2 of today's date.
        builder.setMinMonth(PickerUtils.getDateParts(PickerUtils.getCurrentDate()).get(1));
        builder.setMinDay(PickerUtils.getDateParts(PickerUtils.getCurrentDate()).get(2));

        builder.build().show();
    }

    public static String getDateAfterDays(int offsetDays) {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls into the next or previous month and year, and a negative
        // offset goes back in time.
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String defaultStartDate = sdf.format(date);
        System.out.println(defaultStartDate);
        return defaultStartDate;
    }

    public static String getDateTimeAfterDays(int offsetDays) {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String defaultStartDate = sdf.format(date);
        return defaultStartDate;
    }
    public static String formatYearMonth(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // DateFormat.format(Object) accepts a Number and reads it as milliseconds since the epoch.
        return sdf.format(timestamp);
    }

    public static List<String> getDayRange(String startDate, String endDate) {
        List<String> dateList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);

            Calendar calStart = Calendar.getInstance();
            calStart.setTime(start);

            Calendar calEnd = Calendar.getInstance();
            calEnd.setTime(end);
            // The end is moved one day later so that before() still includes the end day; "01-30"
            // to "02-01" in one year gives three labels.
            calEnd.add(Calendar.DAY_OF_MONTH, 1);

            // A start after the end leaves the list empty.
            while (calStart.before(calEnd)) {
                String fullDate = sdf.format(calStart.getTime());
                // Characters 5 to 9 of yyyy-MM-dd are the MM-dd part, assuming a four-digit year.
                String mmdd = fullDate.substring(5, 10);
                dateList.add(mmdd);
                calStart.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {
            // Parsing runs before any label is added, so unparseable input returns an empty list.
            e.printStackTrace();
        }

        return dateList;
    }

}
