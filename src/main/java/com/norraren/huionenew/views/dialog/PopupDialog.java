package com.norraren.huionenew.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

/**
 * A borderless dialog that shows a given layout, in the middle of the screen (center) or at its
 * bottom.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, boolean center) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(center ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    public PopupDialog setContentLayout(int layoutId) {
        setContentView(layoutId);
        return this;
    }

    /** false: neither back nor a touch outside closes it. */
    public PopupDialog setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
        return this;
    }
}
