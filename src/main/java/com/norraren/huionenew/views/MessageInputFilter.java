package com.norraren.huionenew.views;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps emoji out of text fields such as remarks and names: typed or pasted text that holds an
 * emoji is dropped.
 */
public class MessageInputFilter implements InputFilter {
    private static final Pattern EMOJI = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (EMOJI.matcher(source.subSequence(start, end)).find()) {
            return "";
        }
        return null;
    }
}
