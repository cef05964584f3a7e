package com.norraren.huionenew.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;

/**
 * A message dialog built in a chain: builder(), then setMessage and the buttons, then show().
 * Either button closes the dialog before its listener runs; a button that is not set is not shown.
 */
public class AlertDialogBuilder {
    private final Context context;
    private Dialog dialog;
    private TextView tvMessage;
    private TextView tvConfirm;
    private TextView tvCancel;
    private View buttonDivider;
    private boolean hasPositive;
    private boolean hasNegative;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /** Makes the dialog; call it before the setters. */
    public AlertDialogBuilder builder() {
        dialog = new Dialog(context, R.style.Helper2MessageDialog);
        dialog.setContentView(R.layout.dialog_helper_message);
        dialog.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        tvMessage = dialog.findViewById(R.id.tv_dialog_message);
        tvConfirm = dialog.findViewById(R.id.tv_dialog_confirm);
        tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        buttonDivider = dialog.findViewById(R.id.v_dialog_button_divider);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        tvCancel.setText(text);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        tvConfirm.setVisibility(hasPositive ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
        buttonDivider.setVisibility(hasPositive && hasNegative ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
