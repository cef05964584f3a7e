package com.galnobex.calendardaterangepicker;

import com.norraren.huionenew.R;

/**
 * The picker library's resource ids. Its layouts are merged into the app's resources, so each id
 * points at the app's R.
 */
public final class AppResources {

    public static final class LayoutRes {
        public static final int dialog_time_picker = R.layout.dialog_time_picker;
        public static final int calendar = R.layout.h_calendar_container;
        public static final int calendarDay = R.layout.h_item_calendar_day;
    }

    public static final class IdRes {
        public static final int tvHeaderTitle = R.id.tvHeaderTitle;
        public static final int tvHeaderDone = R.id.tvHeaderDone;
        public static final int tvHeaderCancel = R.id.tvHeaderCancel;
        public static final int timePicker = R.id.timePicker;
        public static final int calendarPrevious = R.id.h_calendar_prev;
        public static final int calendarNext = R.id.h_calendar_next;
        public static final int calendarTitle = R.id.h_calendar_title;
        public static final int calendarWeekTitles = R.id.h_calendar_week_titles;
        public static final int calendarDays = R.id.h_calendar_days;
        public static final int calendarDay = R.id.h_calendar_day;
    }

    public static final class ColorRes {
        public static final int calendarSelected = R.color.h_calendar_selected;
        public static final int calendarInRange = R.color.h_calendar_in_range;
        public static final int calendarText = R.color.h_calendar_text;
        public static final int calendarSelectedText = R.color.h_calendar_selected_text;
    }
}
