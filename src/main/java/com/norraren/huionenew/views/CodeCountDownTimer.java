/*
 * Countdown for a verification-code button. Each tick disables the TextView and shows the whole
 * seconds left followed by the second suffix, with the first two characters in red. On finish it
 * restores the retry text, makes the view clickable again and reveals the optional linked view.
 */
package com.norraren.huionenew.views;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;

public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;
    private View linkedView;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public CodeCountDownTimer(TextView textView, View linkedView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.linkedView = linkedView;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors, so 59500 ms left shows as 59; with a single digit, such as 5,
        // the red span covers the 5 and the first suffix character.
        textView.setText(millisUntilFinished / 1000 + ResourceUtils.getString(R.string.second));

        SpannableString spannable = new SpannableString(textView.getText().toString());  //modify text styles
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    @Override
    public void onFinish() {
        cancel();
        textView.setText(ResourceUtils.getString(R.string.again_get_verification_code));
        textView.setClickable(true);
        // linkedView is null when the three-argument constructor was used.
        if (linkedView != null) {
            if (linkedView.getVisibility() != View.VISIBLE) {
                linkedView.setVisibility(View.VISIBLE);
            }
        }
    }
}
