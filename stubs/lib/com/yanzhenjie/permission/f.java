// Stand-in for AndPermission's short-named failure annotation (com.yanzhenjie.permission), which is
// not served here; written from its callers: @f(a = code) is the same as @PermissionNo(code).
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface f {
    int a();
}
