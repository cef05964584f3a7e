// Stand-in for AndPermission's RationaleListener (com.yanzhenjie.permission), which is not served
// here; written from its callers.
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
