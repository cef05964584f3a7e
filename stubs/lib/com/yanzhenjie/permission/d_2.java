// Stand-in for AndPermission's short-named permission groups (com.yanzhenjie.permission), which is
// not served here; written from its callers. Same groups as Permission.b and Permission.d.
package com.yanzhenjie.permission;

public class d_2 {
    public static final String[] b = Permission.b;
    public static final String[] d = Permission.d;
}
