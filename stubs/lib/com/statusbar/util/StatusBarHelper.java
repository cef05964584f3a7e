// Stand-in for the status-bar helper com.statusbar.util.StatusBarHelper, which is not served
// here; written from its callers. The code also imports it as
// com.statusbar.helper.StatusBarHelper, which does the colouring; this name adds the two calls
// that only its callers make.
package com.statusbar.util;

import android.app.Activity;

public class StatusBarHelper extends com.statusbar.helper.StatusBarHelper {
    public static void setColorWithMode(Activity activity, int color, boolean light) {
        setStatusBarColor(activity, color, light);
    }

    public static void setColorWithTextMode(Activity activity, int color, boolean light) {
        setStatusBarColor(activity, color, light);
    }
}
