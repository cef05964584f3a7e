package com.norraren.huionenew.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.norraren.huionenew.R;

/**
 * The loading dialog: a spinner with a message, shown while a request runs.
 */
public class DialogUtils {

    /**
     * Builds a loading dialog with the message, not yet shown. The back key closes it; a touch
     * outside does not.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.Helper2LoadingDialog);
        dialog.setContentView(R.layout.dialog_loading);
        TextView tvMessage = dialog.findViewById(R.id.tv_loading_message);
        tvMessage.setText(message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Builds a loading dialog with the message and shows it, unless the activity is finishing.
     */
    public static Dialog showProgressDialog(Activity activity, String message) {
        Dialog dialog = createLoadingDialog(activity, message);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /** Closes the dialog if it is showing; null is allowed. */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
