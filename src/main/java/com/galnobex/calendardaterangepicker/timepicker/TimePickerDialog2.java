/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a title header, a
 * TimePicker and Cancel/Done buttons, and reports the outcome through a TimeSelectListener. The
 * constructor builds the views and wires the buttons, so the dialog is ready to show once
 * constructed. The hour and minute fields are shared by the picker's change callback,
 * showWithCurrentTime and the Done handler, which passes whatever those fields hold at click time.
 * Both buttons notify the listener (when it is not null) and then dismiss.
 */
package com.galnobex.calendardaterangepicker.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.galnobex.calendardaterangepicker.AppResources;
import com.galnobex.calendardaterangepicker.customviews.CustomTextView;

import java.util.Calendar;

public class TimePickerDialog2 extends Dialog {

    private static final String TAG = "a";
    private TimeSelectListener listener;

    private TimePicker timePicker;
    private int hour;
    private int minute;

    private CustomTextView cancelButton;
    private CustomTextView doneButton;
    private CustomTextView headerTitle;
    private String title;

    public TimePickerDialog2(Context context, String title, TimeSelectListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;

        // Must run before setContentView in initViews, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background leaves only the inflated layout's own shape visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setGravity(Gravity.BOTTOM);
        // Taps outside are ignored, so the listener hears only from the two header buttons.
        setCanceledOnTouchOutside(false);
        initViews();
        bindListeners();

        // Copies the current attributes and overrides only width and height, so the gravity and
        // background set above are kept while the dialog spans the screen width.
        WindowManager.LayoutParams pAttrs = new WindowManager.LayoutParams();
        Window window = getWindow();
        pAttrs.copyFrom(window.getAttributes());
        pAttrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        pAttrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(pAttrs);
    }

    private void initViews() {

        setContentView(AppResources.LayoutRes.dialog_time_picker);
        headerTitle = (CustomTextView) findViewById(AppResources.IdRes.tvHeaderTitle);
        doneButton = (CustomTextView) findViewById(AppResources.IdRes.tvHeaderDone);
        cancelButton = (CustomTextView) findViewById(AppResources.IdRes.tvHeaderCancel);
        timePicker = (TimePicker) findViewById(AppResources.IdRes.timePicker);
        // getCurrentHour reports 0–23 whatever the picker's 12- or 24-hour display, so hour is
        // always in 24-hour form.
        hour = timePicker.getCurrentHour();
        minute = timePicker.getCurrentMinute();
        // hour and minute start at the picker's initial time and then change only through this
        // callback or showWithCurrentTime.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                TimePickerDialog2.this.minute = minute;
            }
        });
        headerTitle.setText(title);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the stored fields rather than reading the picker again, e.g. 14 and 5
                    // for 2:05 PM.
                    listener.onTimeSelected(hour, minute);
                }
                dismiss();
            }
        });
    }

    public void showWithCurrentTime() {
        // Only the stored fields change here; the picker widget keeps its own time until the user
        // moves it, which then overwrites these values.
        hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        minute = Calendar.getInstance().get(Calendar.MINUTE);
        show();
    }

    /**
     * onCancel follows the Cancel button and onTimeSelected follows Done with a 0–23 hour and 0–59
     * minute; each is called before the dialog is dismissed.
     */
    public interface TimeSelectListener {
        void onCancel();

        void onTimeSelected(int hour, int minute);
    }
}
