package com.norraren.huionenew.vm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;

/**
 * The network-error notice that requests show when the server can't be reached: the message
 * with one button that closes it.
 */
public class NetErrorDialog extends Dialog {

    public NetErrorDialog(Context context) {
        super(context, R.style.Helper2MessageDialog);
        setContentView(R.layout.dialog_helper_message);
        findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.network_error);
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.v_dialog_button_divider).setVisibility(View.GONE);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);
        tvConfirm.setText(R.string.confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
