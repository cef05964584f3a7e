// Stand-in for the status-bar helper com.statusbar.library.StatusBarUtil, which is not served
// here; written from its callers. It colours the status bar; light = true asks for dark icons.
package com.statusbar.library;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    public static void setColor(Activity activity, int color, boolean light) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
