// Stand-in for AndPermission's permission groups (com.yanzhenjie.permission), which is not served
// here; written from its callers. The short names were matched to groups by what their callers do:
// b opens the QR scanner, d is asked before collecting device info and on the map page, i is the
// login screen's phone request.
package com.yanzhenjie.permission;

import android.Manifest;

public class Permission {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] b = CAMERA;
    public static final String[] d = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] i = {Manifest.permission.READ_PHONE_STATE};
}
