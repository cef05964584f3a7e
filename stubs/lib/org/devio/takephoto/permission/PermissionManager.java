// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers. Taking a photo needs the CAMERA permission; the other TakePhoto calls need none.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionManager {
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /** GRANTED or NOT_NEED: the call may run; WAIT: the permission has just been asked for. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        if (!"onPickFromCapture".equals(method.getName())) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /** The answer to a request made by checkPermission; WAIT for any other request. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** Runs the held-back call once granted; tells the listener when refused. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.b().invoke(invokeParam.a(), invokeParam.c());
            } catch (IllegalAccessException | InvocationTargetException e) {
                listener.takeFail(TResult.of(null), e.toString());
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            Toast.makeText(activity, "The camera permission was not granted", Toast.LENGTH_SHORT).show();
            listener.takeFail(TResult.of(null), "The camera permission was not granted");
        }
    }
}
