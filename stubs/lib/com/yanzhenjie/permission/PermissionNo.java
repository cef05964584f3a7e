// Stand-in for AndPermission's @PermissionNo (com.yanzhenjie.permission), which is not served here;
// written from its callers. Marks the method that gets the denied list for a request code.
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNo {
    int value();
}
