/*
 * EditText that encrypts on read and decrypts on write through a ServerKeyLoader built fresh from
 * the view's Context on each call. getText hands callers an Editable holding the encrypted form of
 * the typed text, while setText decrypts non-empty incoming text before passing it to the base
 * class. Exceptions on either path are logged and swallowed.
 */
package com.soldatra.nbsdklibrary;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewDebug;
import android.widget.TextView;

class SecureEditText extends AppCompatEditText {
    @ViewDebug.ExportedProperty(category = "text")
    private static final String TAG = SecureEditText.class.getSimpleName();

    public SecureEditText(Context c, AttributeSet attr) {
        super(c, attr);
    }

    // Returns the entered text in encrypted form.
    @Override
    public Editable getText() {
        Editable editable = null;
        Context context = null;
        try {
            CharSequence _text = super.getText();
            if(_text != null) {
                context = getContext();
                // A missing context makes getText return null, so callers must be ready for null.
                if (context == null) {
                    Log.d("context", null);
                    return null;
                }
                ServerKeyLoader serverKeyLoader = new ServerKeyLoader(context);
                String encodedText = serverKeyLoader.encryptKey(_text.toString());
                _text = encodedText;
            }else {
                Log.d(TAG,"text is null");
            }
            editable = new Editable.Factory().newEditable(_text);
            return editable;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
        }
        return editable;
    }

    // Decrypts incoming text before it is shown.
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            Context context = getContext();
            if (context != null) {
                ServerKeyLoader serverKeyLoader = new ServerKeyLoader(context);
                // Null or empty text skips decryption and is passed through as it is, so clearing
                // the field needs no key.
                if (text != null && text.length() != 0) {
                    text = serverKeyLoader.decryptData(text.toString());
                } else {
                    Log.d(TAG, "data is null");
                }
                // Reached only when a context exists; otherwise the base class is never updated
                // and the shown text stays as it was.
                super.setText(text, type);
            } else {
                Log.d(TAG, "context is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", e.toString());
        }
    }
}
