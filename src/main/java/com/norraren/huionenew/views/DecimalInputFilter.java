/*
 * InputFilter for decimal number fields. It accepts only digits and dots, at most one dot, no
 * leading dot, nothing but a dot after a lone 0, a limited count of digits after the dot (two by
 * default), and values no greater than Integer.MAX_VALUE. Returning an empty string drops the
 * typed text, returning the replaced range of dest keeps the old text, and returning source
 * accepts the input.
 */
package com.norraren.huionenew.views;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    private int maxDecimalDigits = 2;

    public DecimalInputFilter() {

    }

    public DecimalInputFilter(int maxDecimalDigits) {
        this.maxDecimalDigits = maxDecimalDigits;
    }

    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String scourceStr = source.toString();
        String destStr = dest.toString();

        // Deletions arrive with an empty source, and returning an empty replacement lets them
        // through.
        if (TextUtils.isEmpty(scourceStr)) {
            return "";
        }
        // only digits and dots are accepted
        Matcher matcher = pattern.matcher(source);
        if (destStr.contains(".")) {
            if (!matcher.matches()) {
                return "";
            }

            // a second dot is rejected
            if (".".equals(source.toString())) {
                return "";
            }

            // limit the number of digits after the dot
            int headLen = destStr.indexOf(".");
            // tailLen counts the characters between the dot and the edit end: in 12.34 the dot is
            // at 2, so typing at the end (dend 5) gives 3, which is over 2 and is rejected.
            int tailLen = dend - headLen;
            if (tailLen > maxDecimalDigits) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            }
            // a leading dot is rejected
            if (".".equals(source.toString()) && TextUtils.isEmpty(destStr)) {
                return "";
            }
            // after a single "0" only a dot may follow
            if (!".".equals(source.toString()) && "0".equals(destStr)) {
                return "";
            }
        }

        // The check appends source to the end of dest whatever the cursor position, so 2147483647
        // plus 1 gives 21474836471 and is rejected; text that does not parse, such as 1.2 pasted
        // after 3., is rejected by the catch.
        String changeStr = destStr + scourceStr;
        //Integer.MAX_VALUE = 2147483647
        try {
            if (Double.parseDouble(changeStr) > Integer.MAX_VALUE){
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        return scourceStr;
    }

}
