// Stand-in for AndPermission's short-named Rationale (com.yanzhenjie.permission), which is not
// served here; written from its callers.
package com.yanzhenjie.permission;

public interface i {
    /** Goes on with the request. */
    void c();
}
