package com.galnobex.calendardaterangepicker.customviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.calendardaterangepicker.AppResources;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar for picking a date range. The first tap picks a start day and reports it as a
 * single day; the second tap closes the range (the earlier of the two days is the start) and
 * reports both. A tap after a closed range starts a new one. The arrows page through months.
 */
public class DateRangeCalendarView extends LinearLayout {

    /**
     * Receives the picks: a(startDate, endDate) once a range is closed, a(singleDay) when its first
     * day is picked.
     */
    public interface a_2 {
        void a(Calendar startDate, Calendar endDate);

        void a(Calendar singleDay);
    }

    private static final int CELLS = 6 * 7;

    private a_2 calendarListener;
    /** First day of the month on show. */
    private Calendar shownMonth;
    private Calendar startDate;
    private Calendar endDate;

    private TextView titleText;
    private DayAdapter dayAdapter;

    public DateRangeCalendarView(Context context) {
        super(context);
        init(context);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.calendar, this, true);

        shownMonth = Calendar.getInstance();
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(shownMonth);

        titleText = (TextView) findViewById(AppResources.IdRes.calendarTitle);
        findViewById(AppResources.IdRes.calendarPrevious).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shownMonth.add(Calendar.MONTH, -1);
                showMonth();
            }
        });
        findViewById(AppResources.IdRes.calendarNext).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shownMonth.add(Calendar.MONTH, 1);
                showMonth();
            }
        });

        // Week day titles, in the order the cells below use.
        LinearLayout weekTitles = (LinearLayout) findViewById(AppResources.IdRes.calendarWeekTitles);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int firstDay = shownMonth.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(names[(firstDay - 1 + i) % 7 + 1]);
            weekTitles.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        GridView days = (GridView) findViewById(AppResources.IdRes.calendarDays);
        dayAdapter = new DayAdapter();
        days.setAdapter(dayAdapter);
        days.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Calendar day = dayAdapter.getItem(position);
                if (day != null) {
                    onDayPicked(day);
                }
            }
        });
        showMonth();
    }

    public void setCalendarListener(a_2 calendarListener) {
        this.calendarListener = calendarListener;
    }

    private void onDayPicked(Calendar day) {
        if (startDate == null || endDate != null) {
            startDate = day;
            endDate = null;
            dayAdapter.notifyDataSetChanged();
            if (calendarListener != null) {
                calendarListener.a((Calendar) startDate.clone());
            }
        } else {
            if (day.before(startDate)) {
                endDate = startDate;
                startDate = day;
            } else {
                endDate = day;
            }
            dayAdapter.notifyDataSetChanged();
            if (calendarListener != null) {
                calendarListener.a((Calendar) startDate.clone(), (Calendar) endDate.clone());
            }
        }
    }

    private void showMonth() {
        titleText.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        dayAdapter.notifyDataSetChanged();
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Six weeks of cells; the cells before the 1st and after the last day of the month are blank.
     */
    private class DayAdapter extends BaseAdapter {

        private int leadingBlanks() {
            return (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek() + 7) % 7;
        }

        @Override
        public int getCount() {
            return CELLS;
        }

        @Override
        public Calendar getItem(int position) {
            int dayOfMonth = position - leadingBlanks() + 1;
            if (dayOfMonth < 1 || dayOfMonth > shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                return null;
            }
            Calendar day = (Calendar) shownMonth.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            return day;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItem(position) != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutRes.calendarDay, parent, false);
            }
            TextView dayText = (TextView) convertView.findViewById(AppResources.IdRes.calendarDay);
            Calendar day = getItem(position);
            Context context = parent.getContext();
            if (day == null) {
                dayText.setText("");
                dayText.setBackgroundColor(0);
                return convertView;
            }
            dayText.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            boolean isEnd = day.equals(startDate) || day.equals(endDate);
            boolean inRange = startDate != null && endDate != null
                    && day.after(startDate) && day.before(endDate);
            if (isEnd) {
                dayText.setBackgroundColor(ContextCompat.getColor(context, AppResources.ColorRes.calendarSelected));
                dayText.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.calendarSelectedText));
            } else if (inRange) {
                dayText.setBackgroundColor(ContextCompat.getColor(context, AppResources.ColorRes.calendarInRange));
                dayText.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.calendarText));
            } else {
                dayText.setBackgroundColor(0);
                dayText.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.calendarText));
            }
            return convertView;
        }
    }
}
