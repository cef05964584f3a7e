// Stand-in for materialdaterangepicker's range time picker (com.borax12.materialdaterangepicker),
// which is not served here; written from its callers. A dialog with a "from" and a "to" time; OK
// reports both (hours 0 to 23), Cancel cancels the dialog.
package com.borax12.materialdaterangepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norraren.huionenew.R;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }

    private OnTimeSetListener callback;
    private DialogInterface.OnCancelListener onCancelListener;
    private int initialHourOfDay;
    private int initialMinute;
    private boolean is24HourMode;

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.initialHourOfDay = hourOfDay;
        dialog.initialMinute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout picker = (RadialPickerLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.h_range_time_picker, null);
        picker.setTime(initialHourOfDay, initialMinute, is24HourMode);
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onTimeSet(picker, picker.getStartHour(), picker.getStartMinute(),
                                    picker.getEndHour(), picker.getEndMinute());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }
}
