/*
 * Layout for a payment password field built from a row of password box text views and an edit
 * text. Its setters apply a transformation or input type to every box in pwdBoxes. getPwdText
 * reads the typed value from the edit text.
 */
package com.norraren.huionenew.views;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayPwdEditText extends RelativeLayout {

    private Context context;

    private OnTextFinishListener finishListener;
    /**
     * Default length of 6 characters.
     */
    private int maxLength = 6;
    private EditText editText;
    private TextView[] pwdBoxes;

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }




    /**
     * True masks each box with PasswordTransformationMethod; false shows the characters through
     * HideReturnsTransformationMethod.
     */
    public void setShowPwd(boolean isShowPwd){
        for (int i = 0,length = pwdBoxes.length;i<length;i++){
            if (isShowPwd){
                pwdBoxes[i].setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else {
                pwdBoxes[i].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    /**
     * Applies the same input type to each box in turn.
     */
    public void setInputType(int type){
        for (int i = 0,length = pwdBoxes.length;i<length;i++){
            pwdBoxes[i].setInputType(type);
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Declares no methods; the setter only stores the listener.
     */
    public interface OnTextFinishListener {
    }


    /**
     * Returns the trimmed text, or an empty string when no edit text is set.
     */
    public String getPwdText(){
        if (editText != null){
            return editText.getText().toString().trim();
        }
        return "";
    }
}
