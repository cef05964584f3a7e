// Stand-in for the status-bar helper com.statusbar.tint.StatusBarTint, which is not served
// here; written from its callers. It colours the status bar; light = true asks for dark icons.
package com.statusbar.tint;

import android.app.Activity;
import android.view.View;

public class StatusBarTint {
    public static void setColor(Activity activity, int color, boolean light) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
