package com.norraren.huionenew.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.exchange.ExchangeNewActivity;
import com.norraren.huionenew.vm.activity.pwd.ForgetPayPasswordActivity;
import com.norraren.huionenew.vm.activity.set.AuthenticationIdentityActivity;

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
    /** The dialog last shown by this helper. */
    public Dialog dialog;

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

    /** As showCustomDialog, with the plain "Cancel" button. */
    public Dialog showOkCancelDialog(String title, String message, String confirmText) {
        return showCustomDialog(title, message, confirmText, context.getString(R.string.cancel));
    }

    /** A message with one OK button that closes it and calls the callback. */
    public Dialog showMessageDialog(String title, String message) {
        return showSingleButtonDialog(title, message, context.getString(R.string.confirm));
    }

    /** As showSingleButtonDialog, but neither back nor a touch outside closes it. */
    public Dialog showNonCancelableDialog(String title, String message, String buttonText) {
        Dialog shown = showSingleButtonDialog(title, message, buttonText);
        shown.setCancelable(false);
        shown.setCanceledOnTouchOutside(false);
        return shown;
    }

    /**
     * A wrong payment password (code 1109): the server's message, a button to the forgotten
     * payment password screen and one that closes the dialog so the password can be entered again.
     */
    public Dialog showForgetPasswordDialog(String title, String message) {
        final Dialog shown = buildDialog(title, message, context.getString(R.string.forget_password),
                context.getString(R.string.a_retry));
        shown.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                context.startActivity(new Intent(context, ForgetPayPasswordActivity.class));
            }
        });
        shown.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
            }
        });
        shown.show();
        return shown;
    }

    /**
     * Large amounts need a verified identity: this asks the member to verify, and the first
     * button opens the identity verification screen.
     */
    public Dialog showAuthenticationDialog() {
        final Dialog shown = buildDialog("", context.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng),
                context.getString(R.string.qurenzheng), context.getString(R.string.zanburenzheng));
        shown.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                Intent intent = new Intent(context, AuthenticationIdentityActivity.class);
                intent.putExtra("login", "personal");
                context.startActivity(intent);
            }
        });
        shown.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
            }
        });
        shown.show();
        return shown;
    }

    /**
     * The balance in currency ccyId is not enough: offers to exchange into that currency, which
     * opens the exchange screen with it as the target.
     */
    public static Dialog showExchangeChoiceDialog(final Activity activity, final String ccyId) {
        DialogHelper helper = new DialogHelper(activity);
        helper.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(activity, ExchangeNewActivity.class);
                intent.putExtra("target_currency", ccyId);
                activity.startActivity(intent);
            }
        });
        return helper.showCustomDialog("", activity.getString(R.string.a_exchange_choice_tips),
                activity.getString(R.string.a_go_exchange), activity.getString(R.string.cancel));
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
        this.dialog = dialog;
        return dialog;
    }
}
