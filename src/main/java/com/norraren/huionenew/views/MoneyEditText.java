/*
 * Edit text for money amounts that checks the text after each change and reads the amount back as
 * an integer count of hundredths. setMax switches the field to decimal input, stores the limit and
 * adds a watcher that posts each new text to a Handler. The handler trims or clears the text, and
 * it clears suppressWatch while it edits so its own setText calls are not posted again. getValue
 * turns the text into hundredths, so "12.5" gives 1250.
 */
package com.norraren.huionenew.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.Toast;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;

public class MoneyEditText extends AppCompatEditText {
    private Context context;
    /**
     * Limit on the whole-unit part of the amount; only the digits before the point are compared
     * with it.
     */
    int maxValue;
    /**
     * True lets the watcher post the text; the handler sets it false around its own edits and
     * restores it on every exit path.
     */
    boolean suppressWatch = true;

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns -1 for empty text. Otherwise the point is removed and the decimals are padded or cut
     * to two digits, e.g. "3.456" gives 345, "7." gives 700, "0.5" gives 50 and "42" gives 4200.
     */
    public int getValue() {
        String text = getText().toString();
        if (text.equals("")) return -1;
        if (text.contains(".")) {

            int index = 0;
            // Scans from the end, so index is the number of characters after the point when it is
            // reached. Decimals beyond the second are dropped.
            for (int x = text.length() - 1; x >= 0; x--) {
                char ch = text.charAt(x);
                if ('.' == ch) {
                    if (index == 0) {
                        text = text.substring(0, x) + "00";
                    } else if (index == 1) {
                        text = text.substring(0, x) + text.substring(x + 1) + "0";
                    } else if (index == 2) {
                        text = text.substring(0, x) + text.substring(x + 1);
                    } else {
                        text = text.substring(0, x) + text.substring(x + 1, x + 3);
                    }
                }
                index++;
            }
        } else {
            text += "00";
        }

        // Text whose value is beyond int range makes parseInt throw NumberFormatException.
        return Integer.parseInt(text);
    }

    /**
     * Each call adds another watcher to the field.
     */
    public void setMax(int value) {
        this.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置输入的类型为数字和小数点
        this.setKeyListener(new DigitsKeyListener(false, true));//设置是键盘为数字和小数点
        maxValue = value;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!suppressWatch) return;
                // Posting the text defers the check until the current edit's callbacks have
                // returned, instead of calling setText inside afterTextChanged.
                Message message = Message.obtain();
                message.obj = s.toString();
                message.what = 1;
                messageHandler.sendMessage(message);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }


    /**
     * A Handler built without a Looper is tied to the looper of the thread that constructs the
     * view.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Cleared so that the setText calls below return early in the watcher instead
                    // of posting again.
                    suppressWatch = false;
                    String text = (String) msg.obj;
                    if (text.contains(".")) {
                        int index = text.indexOf(".");
                        if (index == 0) {//First character
                            // A leading point becomes "0." and the cursor is placed after it.
                            setText("0.");
                            setSelection(2);
                        } else if (text.length() - index > 3) {//more than two digits after the point
                            // Everything after the second decimal is dropped, so the text stays at
                            // two decimals at most.
                            String newText = text.substring(0, index + 3);
                            setText(newText);
                            setSelection(newText.length());
                        } else {
                            // With max 500, "600.5" shows the tip and clears the field, while
                            // "499.99" is left as typed.
                            int frontNumber = Integer.parseInt(text.substring(0, index));
                            if (frontNumber > maxValue) {
                                Toast.makeText(context, ResourceUtils.getString(R.string.amount_too_large_tips), Toast.LENGTH_SHORT).show();
                                setText("");
                                suppressWatch = true;
                                return;
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(text)) {
                            suppressWatch = true;
                            return;
                        }

                        int i;
                        try {
                            // A number too long for int, such as "99999999999", is handled like an
                            // amount above the limit.
                            i = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, ResourceUtils.getString(R.string.amount_too_large_tips), Toast.LENGTH_SHORT).show();
                            setText("");
                            suppressWatch = true;
                            return;
                        }
                        if (i > maxValue) {
                            Toast.makeText(context, ResourceUtils.getString(R.string.amount_too_large_tips), Toast.LENGTH_SHORT).show();
                            setText("");
                            suppressWatch = true;
                            return;
                        }

                        // Rewriting through int drops leading zeros, so "007" becomes "7", and the
                        // cursor is moved to the end.
                        String ss = i + "";
                        setText(ss);
                        setSelection(ss.length());
                    }

                    suppressWatch = true;
                    break;
                default:
                    break;
            }
        }
    };
}
