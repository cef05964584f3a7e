// Stand-in for materialdaterangepicker's time picker view (com.borax12.materialdaterangepicker),
// which is not served here; written from its callers. It holds the two times of a range, "from"
// and "to", each on its own time wheel.
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.norraren.huionenew.R;

public class RadialPickerLayout extends LinearLayout {
    private TimePicker startPicker;
    private TimePicker endPicker;

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        startPicker = (TimePicker) findViewById(R.id.h_time_picker_start);
        endPicker = (TimePicker) findViewById(R.id.h_time_picker_end);
    }

    /** Puts both wheels on the given time. */
    void setTime(int hourOfDay, int minute, boolean is24HourMode) {
        startPicker.setIs24HourView(is24HourMode);
        endPicker.setIs24HourView(is24HourMode);
        startPicker.setHour(hourOfDay);
        startPicker.setMinute(minute);
        endPicker.setHour(hourOfDay);
        endPicker.setMinute(minute);
    }

    int getStartHour() {
        return startPicker.getHour();
    }

    int getStartMinute() {
        return startPicker.getMinute();
    }

    int getEndHour() {
        return endPicker.getHour();
    }

    int getEndMinute() {
        return endPicker.getMinute();
    }
}
