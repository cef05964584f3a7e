package com.norraren.huionenew.views.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norraren.huionenew.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日选择弹窗，从底部弹出。第一年的月份不早于最小月份，该月的日期不早于最小日期。
 */
public class PickerDialog extends Dialog {

    public interface OnDateSelectListener {
        /** selectedDate holds year, month (1-12) and day. */
        void onDateSelected(int[] selectedDate);

        void onCancel();
    }

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private Builder builder;

    private PickerDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.f_dialog_date_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        yearPicker = (NumberPicker) findViewById(R.id.f_picker_year);
        monthPicker = (NumberPicker) findViewById(R.id.f_picker_month);
        dayPicker = (NumberPicker) findViewById(R.id.f_picker_day);
        TextView tvCancel = (TextView) findViewById(R.id.f_picker_cancel);
        TextView tvOk = (TextView) findViewById(R.id.f_picker_ok);

        List<Integer> years = builder.years;
        String[] yearNames = years.isEmpty()
                ? new String[]{String.valueOf(Calendar.getInstance().get(Calendar.YEAR))}
                : new String[years.size()];
        for (int i = 0; i < years.size(); i++) {
            yearNames[i] = String.valueOf(years.get(i));
        }
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(Math.max(0, yearNames.length - 1));
        yearPicker.setDisplayedValues(yearNames);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(clamp(builder.yearIndex, 0, yearPicker.getMaxValue()));

        monthPicker.setWrapSelectorWheel(false);
        dayPicker.setWrapSelectorWheel(false);
        updateMonthRange();
        monthPicker.setValue(clamp(builder.monthIndex + 1, monthPicker.getMinValue(), monthPicker.getMaxValue()));
        updateDayRange();
        dayPicker.setValue(clamp(builder.dayIndex + 1, dayPicker.getMinValue(), dayPicker.getMaxValue()));

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange();
                updateDayRange();
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (PickerDialog.this.builder.listener != null) {
                    PickerDialog.this.builder.listener.onCancel();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (PickerDialog.this.builder.listener != null) {
                    PickerDialog.this.builder.listener.onDateSelected(new int[]{
                            selectedYear(), monthPicker.getValue(), dayPicker.getValue()});
                }
            }
        });
    }

    private int selectedYear() {
        List<Integer> years = builder.years;
        return years.isEmpty() ? Calendar.getInstance().get(Calendar.YEAR) : years.get(yearPicker.getValue());
    }

    /** In the first year months start at the minimum month. */
    private void updateMonthRange() {
        int min = yearPicker.getValue() == 0 ? clamp(builder.minMonth, 1, 12) : 1;
        monthPicker.setMinValue(min);
        monthPicker.setMaxValue(12);
    }

    /** Days run to the month's length; in the first year's minimum month they start at the minimum day. */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear(), monthPicker.getValue() - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean firstMonth = yearPicker.getValue() == 0 && monthPicker.getValue() == monthPicker.getMinValue()
                && monthPicker.getMinValue() == clamp(builder.minMonth, 1, 12);
        int min = firstMonth ? clamp(builder.minDay, 1, max) : 1;
        dayPicker.setMinValue(min);
        dayPicker.setMaxValue(max);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static class Builder {
        private Context context;
        private OnDateSelectListener listener;
        private int yearIndex;
        private int monthIndex;
        private int dayIndex;
        private List<Integer> years = new ArrayList<>();
        private int minMonth = 1;
        private int minDay = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectListener(OnDateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /** Position of the preset year in the year list, from 0. */
        public Builder setYearIndex(int yearIndex) {
            this.yearIndex = yearIndex;
            return this;
        }

        /** Preset month, from 0 (January). */
        public Builder setMonthIndex(int monthIndex) {
            this.monthIndex = monthIndex;
            return this;
        }

        /** Preset day, from 0 (the 1st). */
        public Builder setDayIndex(int dayIndex) {
            this.dayIndex = dayIndex;
            return this;
        }

        public Builder setYears(List<Integer> years) {
            this.years = years;
            return this;
        }

        /** Earliest month (1-12) that can be picked in the first year. */
        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        /** Earliest day that can be picked in the first year's earliest month. */
        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public PickerDialog build() {
            return new PickerDialog(context, this);
        }
    }
}
