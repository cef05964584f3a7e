// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers. A TakePhoto call held back until its permission is granted.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    /** The TakePhoto object the call goes to. */
    public Object a() {
        return target;
    }

    /** The method called. */
    public Method b() {
        return method;
    }

    /** Its arguments. */
    public Object[] c() {
        return args;
    }
}
