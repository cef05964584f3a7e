package com.norraren.huionenew.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;

/**
 * Message dialogs with a title, a text and one or two buttons. The confirm button closes the
 * dialog and then calls the callback, which may be set after the dialog is shown.
 */
public class DialogHelper {

    public interface ConfirmCallback {
        void onConfirm();
    }

    private final Context context;
    private ConfirmCallback callback;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * One button with buttonText. A blank title is not shown.
     */
    public Dialog showSingleButtonDialog(String title, String message, String buttonText) {
        final Dialog dialog = buildDialog(title, message, buttonText, null);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * A confirm button (confirmText) that runs the callback, and a cancel button (cancelText)
     * that only closes the dialog. A blank title is not shown.
     */
    public Dialog showCustomDialog(String title, String message, String confirmText, String cancelText) {
        final Dialog dialog = buildDialog(title, message, confirmText, cancelText);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * The server's safety-inspection notice (code 1226): the message with one "Got it" button,
     * which closes the dialog and calls listener with BUTTON_POSITIVE. It can't be cancelled.
     */
    public Dialog showSafetyInspectionDialog(String title, String message, final DialogInterface.OnClickListener listener) {
        final Dialog dialog = buildDialog(title, message, context.getString(R.string.kowned), null);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /** The dialog with its texts; the cancel button is hidden when cancelText is null. */
    private Dialog buildDialog(String title, String message, String confirmText, String cancelText) {
        Dialog dialog = new Dialog(context, R.style.Helper2MessageDialog);
        dialog.setContentView(R.layout.dialog_helper_message);
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        if (StringUtils.isBlank(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
        ((TextView) dialog.findViewById(R.id.tv_dialog_confirm)).setText(confirmText);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        if (cancelText == null) {
            tvCancel.setVisibility(View.GONE);
            dialog.findViewById(R.id.v_dialog_button_divider).setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }
        return dialog;
    }
}
