/*
 * Shows a one-line toast-like banner as a Dialog from the item_toast layout, built and shown by
 * the ToastBuilder constructor. The length argument picks a dialog that stays until dismissed or
 * one a Timer closes after the builder's duration. The last dialog and its views live in static
 * fields that each call replaces. applyBackground and applyGravity turn the builder's type and
 * gravity into the window's background and position.
 */
package com.norraren.huionenew.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norraren.huionenew.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils2 {
    /**
     * Durations are in milliseconds; the builder uses DURATION_LONG.
     */
    public static int DURATION_MEDIUM = 1500;
    public static int DURATION_LONG = 2000;
    public static int DURATION_SHORT = 750;
    public static int DURATION_MINI = 500;
    public static int DURATION_SMALL = 1250;
    /**
     * These values match the cases in applyGravity.
     */
    public static int GRAVITY_TOP = 1;
    public static int GRAVITY_CENTER = 2;
    public static int GRAVITY_BOTTOM = 3;
    public static String TYPE_DEFAULT = "DEFAULT";
    public static String TYPE_SUCCESS = "SUCCESS";
    public static String TYPE_FAIL = "FAIL";
    public static String TYPE_WARN = "WARN";
    public static String TYPE_INFO = "INFO";
    public static String TYPE_CUSTOM = "CUSTOM";
    /**
     * Static, so each shown banner replaces the views of the previous one.
     */
    public static TextView textView;
    public static Dialog dialog;
    public static LinearLayout backgroundLayout;

    public static class ToastBuilder {
        private Context context;
        private String message;
        private int duration;
        private String type;
        private int gravity;
        private String color;

        /**
         * Building the object also shows it: Toast.LENGTH_LONG stays until dismissed, any other
         * length closes after DURATION_LONG (2000 ms). It is drawn at the top on the red custom
         * colour.
         */
        public ToastBuilder(int length,Activity context, String message) {
            this.context = context;
            this.message = message;
            this.duration = DURATION_LONG;
            this.type = TYPE_CUSTOM;
            this.color = "#E02020";
            this.gravity = GRAVITY_TOP;
            if (length == Toast.LENGTH_LONG) {
                showDialog();
            } else {
                showTimedDialog();
            }
        }

        /**
         * Every type except CUSTOM uses the same drawable; CUSTOM parses the colour string with
         * Color.parseColor, which throws IllegalArgumentException if it is malformed.
         */
        public void applyBackground(String type, LinearLayout backgroundLayout) {
            switch (type) {
                case "SUCCESS":
                    backgroundLayout.setBackgroundResource(R.drawable.default_shape);
                    break;
                case "INFO":
                    backgroundLayout.setBackgroundResource(R.drawable.default_shape);
                    break;
                case "WARN":
                    backgroundLayout.setBackgroundResource(R.drawable.default_shape);
                    break;
                case "FAIL":
                    backgroundLayout.setBackgroundResource(R.drawable.default_shape);
                    break;
                case "CUSTOM":
                    backgroundLayout.setBackgroundColor(Color.parseColor(color));
                    break;
                default:
                    backgroundLayout.setBackgroundResource(R.drawable.default_shape);
            }
        }

        /**
         * Unknown values fall back to bottom, the same as 3.
         */
        public void applyGravity(int gravity, Dialog dialog) {
            switch (gravity) {
                case 1:
                    dialog.getWindow().setGravity(Gravity.TOP);
                    break;
                case 2:
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    break;
                case 3:
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    break;
                default:
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }

        /**
         * Same setup as showDialog, plus a Timer that closes this dialog after duration
         * milliseconds.
         */
        public void showTimedDialog() {
            dialog = new Dialog(context, R.style.BottomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.item_toast);
            // The banner spans the full width and is only as tall as its text.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            textView = dialog.findViewById(R.id.toast_text);
            textView.setText(message);
            backgroundLayout = (LinearLayout) dialog.findViewById(R.id.background);
            dialog.setCancelable(true);
            applyGravity(gravity, dialog);
            applyBackground(type, backgroundLayout);
            dialog.show();
            Timer timer = new Timer();
            final Dialog shownDialog = dialog;
            // Runs on the Timer thread and closes the dialog this call showed, even if a newer
            // toast has replaced the static one.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (shownDialog != null) {
                        // Dialog.dismiss hands the work to the dialog's own thread when called
                        // from the Timer thread.
                        shownDialog.dismiss();
                    }

                }
            }, (long) duration);

        }

        /**
         * Stays shown until the user cancels it or code dismisses it through the static dialog
         * field.
         */
        public void showDialog() {
            dialog = new Dialog(context, R.style.BottomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.item_toast);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            textView = (TextView) dialog.findViewById(R.id.toast_text);
            backgroundLayout = (LinearLayout) dialog.findViewById(R.id.background);
            textView.setText(message);
            dialog.setCancelable(true);
            applyGravity(gravity, dialog);
            applyBackground(type, backgroundLayout);
            dialog.show();

        }
    }
}
