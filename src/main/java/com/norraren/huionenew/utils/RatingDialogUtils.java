/*
 * Shows a two-line banner dialog, message above sub-message, from the exchange_rating layout; the
 * DialogBuilder constructor builds and shows it at once. A flag chooses between a dialog that
 * stays until dismissed and one a Timer closes after DURATION_EXTRA_LONG (5000 ms). The latest
 * dialog and its views are kept in static fields, so each call overwrites them and readers of
 * those fields see only the newest dialog. The constructor always uses the CUSTOM type, top
 * gravity and a fixed colour string, which applyBackground and applyGravity turn into the window's
 * look.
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

import com.norraren.huionenew.R;

import java.util.Timer;
import java.util.TimerTask;

public class RatingDialogUtils {
    /**
     * Durations are in milliseconds; the builder uses DURATION_EXTRA_LONG.
     */
    public static int DURATION_MEDIUM = 1500;
    public static int DURATION_LONG = 2000;
    public static int DURATION_EXTRA_LONG = 5000;
    public static int DURATION_SHORT = 750;
    public static int DURATION_MINI = 500;
    public static int DURATION_SMALL = 1250;
    /**
     * These values match the cases in applyGravity.
     */
    public static int GRAVITY_TOP = 1;
    public static int GRAVITY_CENTER = 2;
    public static int GRAVITY_BOTTOM = 3;
    /**
     * These strings match the case labels in applyBackground.
     */
    public static String TYPE_DEFAULT = "DEFAULT";
    public static String TYPE_SUCCESS = "SUCCESS";
    public static String TYPE_FAIL = "FAIL";
    public static String TYPE_WARN = "WARN";
    public static String TYPE_INFO = "INFO";
    public static String TYPE_CUSTOM = "CUSTOM";
    /**
     * Static, so each shown dialog replaces the views of the previous one.
     */
    public static TextView buyTextView, sellTextView;
    public static Dialog dialog;
    public static LinearLayout backgroundLayout;

    public static class DialogBuilder {
        private Context context;
        private String message, subMessage;
        private int duration;
        private String type;
        private int gravity;
        private String color;

        /**
         * i equal to 1 shows a dialog that stays; any other value shows the timed one.
         */
        public DialogBuilder(int i,Activity context, String message, String subMessage) {
            this.context = context;
            this.message = message;
            this.subMessage = subMessage;
            this.duration = DURATION_EXTRA_LONG;
            this.type = TYPE_CUSTOM;
            this.color = "#E02020";
            this.gravity = GRAVITY_TOP;
            if (i == 1) {
                showDialog();
            } else {
                showTimedDialog();
            }
        }

        /**
         * Every type except CUSTOM uses the same drawable; CUSTOM goes through Color.parseColor,
         * which throws IllegalArgumentException on a malformed colour string.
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
         * Builds the same dialog as showDialog, then closes it after duration milliseconds.
         */
        public void showTimedDialog() {
            dialog = new Dialog(context, R.style.BottomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.exchange_rating);
            // The banner spans the full width and is only as tall as its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // FLAG_NOT_FOCUSABLE is set in both mask and value on the window.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            buyTextView = (TextView) dialog.findViewById(R.id.tv_login_buy);
            sellTextView = (TextView) dialog.findViewById(R.id.tv_login_sell);
            buyTextView.setText(message);
            sellTextView.setText(subMessage);
            backgroundLayout = (LinearLayout) dialog.findViewById(R.id.background);
            applyGravity(gravity, dialog);
            applyBackground(type, backgroundLayout);
            dialog.show();
            Timer timer = new Timer();
            final Dialog timedDialog = dialog;
            // The timer task dismisses the dialog built by this call, even if a newer dialog has
            // replaced the static field by then. The task runs on the Timer's
            // background thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Dialog.dismiss hands the work to the dialog's own thread when called from
                    // another thread.
                    timedDialog.dismiss();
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
            dialog.setContentView(R.layout.exchange_rating);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            buyTextView = (TextView) dialog.findViewById(R.id.tv_login_buy);
            sellTextView = (TextView) dialog.findViewById(R.id.tv_login_sell);
            backgroundLayout = (LinearLayout) dialog.findViewById(R.id.background);
            buyTextView.setText(message);
            sellTextView.setText(subMessage);
            applyGravity(gravity, dialog);
            applyBackground(type, backgroundLayout);
            dialog.show();
        }
    }
}
