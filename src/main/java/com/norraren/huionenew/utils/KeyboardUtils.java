package com.norraren.huionenew.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers: hide or toggle it, and move a form up so it stays visible above it.
 */
public class KeyboardUtils {

    /**
     * While the keyboard is up, moves content up just enough that its bottom is above the
     * keyboard; it moves back down when the keyboard hides.
     */
    public static void autoScrollOnKeyboard(View root, View content) {
        autoScrollOnKeyboardWithOffset(root, content, null);
    }

    /**
     * As autoScrollOnKeyboard, but content never moves higher than the bottom of fixedView (a
     * title bar beside it), so it does not slide under that view. fixedView may be null.
     */
    public static void autoScrollOnKeyboardWithOffset(final View root, final View content, final View fixedView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int hiddenHeight = root.getRootView().getHeight() - visible.bottom;
                // A keyboard covers more than a quarter of the screen; smaller gaps are bars.
                if (hiddenHeight <= root.getRootView().getHeight() / 4) {
                    content.setTranslationY(0);
                    return;
                }
                int[] location = new int[2];
                content.getLocationInWindow(location);
                int contentTop = location[1] - (int) content.getTranslationY();
                int shift = contentTop + content.getHeight() - visible.bottom;
                if (fixedView != null) {
                    fixedView.getLocationInWindow(location);
                    shift = Math.min(shift, contentTop - (location[1] + fixedView.getHeight()));
                }
                content.setTranslationY(-Math.max(0, shift));
            }
        });
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the keyboard when it is hidden and hides it when it is shown. */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
