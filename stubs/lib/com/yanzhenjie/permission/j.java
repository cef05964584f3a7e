// Stand-in for AndPermission's short-named RationaleListener (com.yanzhenjie.permission), which is
// not served here; written from its callers.
package com.yanzhenjie.permission;

public interface j {
    void a(int requestCode, i rationale);
}
