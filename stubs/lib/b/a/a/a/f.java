// Stand-in for the barcode scanner core library's display helper (kept under its short name
// b.a.a.a.f), which is not served here; written from its callers.
package b.a.a.a;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class f {

    /**
     * The screen's orientation as Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE,
     * taken from the display's width and height.
     */
    public static int a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.widthPixels < metrics.heightPixels) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return Configuration.ORIENTATION_LANDSCAPE;
    }
}
