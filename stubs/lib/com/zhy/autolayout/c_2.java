// Stand-in for one of AutoLayout's layouts under its short name (com.zhy.autolayout.c_2), which is
// not served here; written from its callers. A plain LinearLayout whose children from XML get
// c_2.a_2 params, as the callers cast them.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class c_2 extends LinearLayout {

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public a_2 generateLayoutParams(AttributeSet attrs) {
        return new a_2(getContext(), attrs);
    }

    public static class a_2 extends LinearLayout.LayoutParams {
        public a_2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
