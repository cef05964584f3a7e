package com.norraren.huionenew.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of one part of a text, e.g. the agreement name inside the
 * login tip.
 */
public class HighlightBuilder {
    private final Context context;
    private final String text;
    private final String highlighted;
    private final int colorRes;

    public HighlightBuilder(Context context, String text, String highlighted, int colorRes) {
        this.context = context;
        this.text = text;
        this.highlighted = highlighted;
        this.colorRes = colorRes;
    }

    /**
     * The text with the highlighted part in the colour resource; unchanged when that part does
     * not occur in it.
     */
    public SpannableString highlight() {
        SpannableString spannable = new SpannableString(text);
        int start = StringUtils.isBlank(highlighted) ? -1 : text.indexOf(highlighted);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                    start, start + highlighted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
