// Stand-in for AndPermission's Rationale (com.yanzhenjie.permission), which is not served here;
// written from its callers.
package com.yanzhenjie.permission;

public interface Rationale {
    /** Cancels the request: the denied list goes to the failure method. */
    void a();

    /** Goes on with the request. */
    void c();
}
