package com.norraren.huionenew.vm.activity.update;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.LogUtils;

/**
 * The update dialog that UpdateService shows when the server has a newer build. The extras
 * "title", "text" and "downloadUrl" come from AVersionService. Update opens the download link;
 * with forceUpdate the dialog can't be put away.
 */
public class CustomVersionDialogActivity extends AppCompatActivity {

    /** Set by UpdateService before the dialog is shown: the server marked this release as forced. */
    public static boolean forceUpdate = false;
    /** 2 shows the app's own dialog layout; any other value the plain alert dialog. */
    public static int dialogStyle = 1;

    private AlertDialog dialog;
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        downloadUrl = intent.getStringExtra("downloadUrl");
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        if (dialogStyle == 2) {
            View view = LayoutInflater.from(this).inflate(R.layout.b2_dialog_version, null);
            ((TextView) view.findViewById(R.id.b2_tv_version_title)).setText(title);
            ((TextView) view.findViewById(R.id.b2_tv_version_text)).setText(text);
            view.findViewById(R.id.b2_tv_version_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update();
                }
            });
            View cancel = view.findViewById(R.id.b2_tv_version_cancel);
            cancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setView(view);
        } else {
            builder.setTitle(title);
            builder.setMessage(text);
            // The listener is set again after show() so that the button does not close the dialog.
            builder.setPositiveButton(R.string.b2_version_update, null);
            if (!forceUpdate) {
                builder.setNegativeButton(R.string.b2_version_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finish();
                    }
                });
            }
        }
        dialog = builder.create();
        dialog.show();
        if (dialogStyle != 2) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update();
                }
            });
        }
    }

    /** Opens the download link; a forced update keeps the dialog up. */
    private void update() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (ActivityNotFoundException e) {
            LogUtils.error("CustomVersionDialogActivity", e.toString());
        }
        if (!forceUpdate) {
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
