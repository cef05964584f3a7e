package com.norraren.huionenew.utils;

import android.app.Activity;
import android.view.View;

import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * Small things a screen does before it opens the payment dialog.
 */
public class ActivityUtils {

    /** Hides the soft keyboard. */
    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }

    /** Hides the soft keyboard and takes the focus from the field that has it. */
    public static void clearFocus(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }

    /** Shows the screen's loading dialog. */
    public static void showLoading(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }
}
