// Stand-in for the status-bar helper com.d.a.c_2, which is not served
// here; written from its callers. It colours the status bar; light = true asks for dark icons.
package com.d.a;

import android.app.Activity;
import android.view.View;

public class c_2 {
    public static void a(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void a(Activity activity, int color, boolean light) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
