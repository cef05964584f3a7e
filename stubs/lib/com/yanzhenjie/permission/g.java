// Stand-in for AndPermission's short-named success annotation (com.yanzhenjie.permission), which is
// not served here; written from its callers: @g(a = code) is the same as @PermissionYes(code).
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface g {
    int a();
}
