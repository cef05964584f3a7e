// Stand-in for one of AutoLayout's layouts under its short name (com.zhy.autolayout.d_2), which is
// not served here; written from its callers (custom rows extend it). A plain RelativeLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class d_2 extends RelativeLayout {

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
