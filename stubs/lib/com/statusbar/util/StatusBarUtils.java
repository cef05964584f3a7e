// Stand-in for the status-bar helper com.statusbar.util.StatusBarUtils, which is not served
// here; written from its callers. It colours the status bar; light = true asks for dark icons.
package com.statusbar.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color, boolean light) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setColor(Activity activity, int color, boolean light) {
        setStatusBarColor(activity, color, light);
    }
}
