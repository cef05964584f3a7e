// Stand-in for AndPermission's settings dialog (com.yanzhenjie.permission), which is not served
// here; written from its callers, who use both the plain and the short method names. Its positive
// button opens this app's page in the system settings.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingDialog {
    private final AlertDialog.Builder builder;
    private final DialogInterface.OnClickListener openSettings;

    /** requestCode comes back to the activity's onActivityResult; -1 starts without a result. */
    SettingDialog(final Context context, final int requestCode) {
        openSettings = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };
        builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("Permission needed")
                .setMessage("Some permissions were denied. Allow them in this app's settings.")
                .setPositiveButton("Settings", openSettings)
                .setNegativeButton(android.R.string.cancel, null);
    }

    public SettingDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public SettingDialog a(String title) {
        return setTitle(title);
    }

    public SettingDialog a(int titleRes) {
        builder.setTitle(titleRes);
        return this;
    }

    public SettingDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public SettingDialog b(String message) {
        return setMessage(message);
    }

    public SettingDialog b(int messageRes) {
        builder.setMessage(messageRes);
        return this;
    }

    public SettingDialog setPositiveButton(String text) {
        builder.setPositiveButton(text, openSettings);
        return this;
    }

    public SettingDialog c(String text) {
        return setPositiveButton(text);
    }

    public SettingDialog c(int textRes) {
        builder.setPositiveButton(textRes, openSettings);
        return this;
    }

    /** The negative button; a null listener just closes the dialog. */
    public SettingDialog a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        builder.show();
    }

    public void a() {
        show();
    }
}
