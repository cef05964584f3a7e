package com.norraren.huionenew.views.verifycodeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;

/**
 * A row of digit boxes for a verification code. One EditText laid over the boxes takes the input,
 * and each typed digit is shown in its own box. The listener hears when all boxes are filled and
 * whenever the code is short of that again.
 */
public class VerifyCodeView extends RelativeLayout {

    private EditText editText;
    private TextView[] codeViews;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_verify_code, this);

        codeViews = new TextView[]{
                findViewById(R.id.tv_code1),
                findViewById(R.id.tv_code2),
                findViewById(R.id.tv_code3),
                findViewById(R.id.tv_code4),
                findViewById(R.id.tv_code5),
                findViewById(R.id.tv_code6)
        };
        editText = findViewById(R.id.et_code);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (inputCompleteListener == null) {
            return;
        }
        if (code.length() == codeViews.length) {
            inputCompleteListener.onInputComplete();
        } else {
            inputCompleteListener.onInputIncomplete();
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The code typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {

        void onInputComplete();

        void onInputIncomplete();
    }
}
