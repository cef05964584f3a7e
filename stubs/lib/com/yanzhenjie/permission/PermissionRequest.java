// Stand-in for AndPermission's request builder (com.yanzhenjie.permission), which is not served
// here; written from its callers, who use both the plain and the short method names.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {
    private final Activity activity;
    private int requestCode;
    private final List<String> permissions = new ArrayList<>();
    private Object callback;
    private RationaleListener rationaleListener;
    private j shortRationaleListener;

    PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest a(int requestCode) {
        return requestCode(requestCode);
    }

    public PermissionRequest permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public PermissionRequest permission(String[]... groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    public PermissionRequest a(String... permissions) {
        return permission(permissions);
    }

    /** The object whose @PermissionYes/@g and @PermissionNo/@f methods get the result. */
    public PermissionRequest callback(Object callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequest a(Object callback) {
        return callback(callback);
    }

    public PermissionRequest rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public PermissionRequest a(j listener) {
        this.shortRationaleListener = listener;
        return this;
    }

    /**
     * All granted: the success method gets the whole list. Otherwise the missing ones are asked
     * for (after the rationale listener, if the system wants a rationale shown), and the failure
     * method gets those still denied.
     */
    public void start() {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            deliver(true, permissions);
            return;
        }
        if (rationaleListener != null || shortRationaleListener != null) {
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    Resume resume = new Resume();
                    if (rationaleListener != null) {
                        rationaleListener.showRequestPermissionRationale(requestCode, resume);
                    } else {
                        shortRationaleListener.a(requestCode, resume);
                    }
                    return;
                }
            }
        }
        request(denied);
    }

    public void b() {
        start();
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void request(List<String> denied) {
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
        List<String> stillDenied = denied();
        if (stillDenied.isEmpty()) {
            deliver(true, permissions);
        } else {
            deliver(false, stillDenied);
        }
    }

    /** Calls the first method, from the callback's class upwards, marked for this code. */
    private void deliver(boolean granted, List<String> list) {
        if (callback == null) {
            return;
        }
        for (Class<?> type = callback.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (isFor(method, granted)) {
                    invoke(method, new ArrayList<>(list));
                    return;
                }
            }
        }
    }

    private boolean isFor(Method method, boolean granted) {
        if (granted) {
            PermissionYes yes = method.getAnnotation(PermissionYes.class);
            g shortYes = method.getAnnotation(g.class);
            return (yes != null && yes.value() == requestCode)
                    || (shortYes != null && shortYes.a() == requestCode);
        }
        PermissionNo no = method.getAnnotation(PermissionNo.class);
        f shortNo = method.getAnnotation(f.class);
        return (no != null && no.value() == requestCode)
                || (shortNo != null && shortNo.a() == requestCode);
    }

    private void invoke(Method method, List<String> list) {
        try {
            method.setAccessible(true);
            if (method.getParameterTypes().length == 0) {
                method.invoke(callback);
            } else {
                method.invoke(callback, list);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException
                    ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Handed to the rationale listener: c() goes on with the request, a() cancels it. */
    private class Resume implements Rationale, i {
        @Override
        public void c() {
            request(denied());
        }

        @Override
        public void a() {
            deliver(false, denied());
        }
    }
}
