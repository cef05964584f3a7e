// Stand-in for AndPermission under its short name (com.yanzhenjie.permission.a_2), which is not
// served here; written from its callers.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class a_2 {

    public static PermissionRequest a(Activity activity) {
        return AndPermission.with(activity);
    }

    /** Outside an activity (a service) the one-argument form is the settings dialog. */
    public static SettingDialog a(Context context) {
        return new SettingDialog(context, -1);
    }

    public static boolean a(Context context, List<String> deniedPermissions) {
        return AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions);
    }

    public static SettingDialog a(Activity activity, int requestCode) {
        return AndPermission.defaultSettingDialog(activity, requestCode);
    }
}
