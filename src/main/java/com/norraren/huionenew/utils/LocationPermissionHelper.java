package com.norraren.huionenew.utils;

import android.Manifest;
import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.norraren.huionenew.vm.activity.web.ContactUSActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * Gets the location permission for a web page: the page calls getLocationPermission() through the
 * JavaScript interface it is added as, and hears back through the callback.
 */
public class LocationPermissionHelper {
    private static final int REQUEST_LOCATION = 81;

    private final Activity activity;
    private final ContactUSActivity.LocationCallback callback;

    public LocationPermissionHelper(Activity activity, ContactUSActivity.LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Asks for fine and coarse location (on the UI thread). Granted: onLocationSuccess. Denied:
     * onLocationFailure, and first showPermissionRationale when the user chose never to be asked
     * again, so they can allow it in the settings.
     */
    @JavascriptInterface
    public void getLocationPermission() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AndPermission.with(activity)
                        .requestCode(REQUEST_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .callback(LocationPermissionHelper.this)
                        .start();
            }
        });
    }

    @PermissionYes(REQUEST_LOCATION)
    private void onLocationGranted(List<String> grantedPermissions) {
        callback.onLocationSuccess();
    }

    @PermissionNo(REQUEST_LOCATION)
    private void onLocationDenied(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
            callback.showPermissionRationale();
        }
        callback.onLocationFailure();
    }
}
