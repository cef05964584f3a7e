// Stand-in for the AndPermission runtime-permission library (com.yanzhenjie.permission), which is
// not served here; written from its callers, who use both the plain and the short method names.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class AndPermission {

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest a(Activity activity) {
        return with(activity);
    }

    /**
     * True when one of the permissions is still denied and the system would show no rationale
     * for it any more ("don't ask again"); outside an activity, when one is still denied.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (!(context instanceof Activity) || !ActivityCompat
                    .shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean a(Context context, List<String> deniedPermissions) {
        return hasAlwaysDeniedPermission(context, deniedPermissions);
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static SettingDialog a(Activity activity, int requestCode) {
        return defaultSettingDialog(activity, requestCode);
    }
}
