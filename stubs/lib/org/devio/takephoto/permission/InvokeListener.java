// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers. Asked before each TakePhoto call whether it may run now.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
