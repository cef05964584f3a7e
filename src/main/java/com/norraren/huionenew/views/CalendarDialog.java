/*
 * Year-and-month picker dialog: an AlertDialog wrapping a DatePicker inflated from
 * dialog_date_picker, with its day column hidden and with positive and negative buttons wired back
 * to itself. Only the positive button reports a value, passing the picker's current year,
 * zero-based month and day to the DateSelectListener. The picker's date is saved to and restored
 * from the dialog's instance state bundle.
 */
package com.norraren.huionenew.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.norraren.huionenew.R;

import java.lang.reflect.Field;

public class CalendarDialog extends AlertDialog implements DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {
    private final DatePicker datePicker;
    private final DateSelectListener callback;


    public interface DateSelectListener {

        void onDateSelected(DatePicker view,int year, int monthOfYear, int dayOfMonth);
    }

    public CalendarDialog(Context context,int theme,
                                      DateSelectListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);
        callback = callBack;
        // getContext() returns the context wrapped with the theme passed to super, so the inflated
        // picker layout takes the dialog theme.
        Context themeContext = getContext();
        setButton(DialogInterface.BUTTON_POSITIVE, "确 定", this);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取 消", this);
        setIcon(0);
        LayoutInflater inflater = (LayoutInflater) themeContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_date_picker, null);

        setView(view);
        datePicker = (DatePicker) view.findViewById(R.id.datePickerStart);
        // The picker starts at the given date and reports each change to onDateChanged;
        // monthOfYear is zero-based as DatePicker expects, so 0 is January.
        datePicker.init(year, monthOfYear, dayOfMonth, this);
        hideDayField(datePicker);
    }

    /**
     * Hides the day column of the DatePicker so only year and month can be picked.
     */
    private void hideDayField(DatePicker datePicker) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the day spinner is looked up by the framework id named day;
                // getIdentifier returns 0 when no such id exists, and a null view means the
                // picker's current layout lacks it, and in both cases nothing is hidden.
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (daySpinnerId != 0)
                {
                    View daySpinner = datePicker.findViewById(daySpinnerId);
                    if (daySpinner != null)
                    {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            }else {
                // Before Lollipop, the private field holding the day spinner, under either of two
                // names, is read by reflection and hidden; if the read fails, dayPicker stays a
                // plain Object, the cast throws and the outer catch logs it.
                Field[] datePickerFields = datePicker.getClass().getDeclaredFields();
                for (Field datePickerField : datePickerFields)
                {
                    if ("mDaySpinner".equals(datePickerField.getName()) || ("mDayPicker").equals(datePickerField.getName()))
                    {
                        datePickerField.setAccessible(true);
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(datePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button reaches the empty default branch and reports nothing; AlertDialog's
        // own button handling closes the dialog in both cases.
        switch (which) {
        case BUTTON_POSITIVE:
            notifyDateSelected();
            break;
            default:
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int date) {
        // Re-init keeps the picker on the changed date with this listener still attached; changes
        // from any other view are ignored.
        if (view.getId() == R.id.datePickerStart){
            datePicker.init(year,month,date,this);
        }
    }

    private void notifyDateSelected() {
        if (callback != null) {
            // Clearing focus first lets a value still being typed into a picker field be committed
            // before it is read.
            datePicker.clearFocus();
            callback.onDateSelected(datePicker, datePicker.getYear(), datePicker
                    .getMonth(), datePicker.getDayOfMonth());
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // These keys must match those read in onRestoreInstanceState, where a missing key reads as
        // 0.
        state.putInt("start_year", datePicker.getYear());
        state.putInt("start_month", datePicker.getMonth());
        state.putInt("start_day", datePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int startYear = savedInstanceState.getInt("start_year");
        int startMonth = savedInstanceState.getInt("start_month");
        int startDay = savedInstanceState.getInt("start_day");
        datePicker.init(startYear, startMonth, startDay, this);
    }
}
