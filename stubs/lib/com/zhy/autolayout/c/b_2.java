// Stand-in for AutoLayout's view-scaling helper under its short name (com.zhy.autolayout.c.b_2),
// which is not served here; written from its callers. The library scaled views to a design size;
// here views stay as laid out.
package com.zhy.autolayout.c;

import android.view.View;

public class b_2 {

    public static void d(View view) {
    }

    public static void a(View view) {
    }
}
