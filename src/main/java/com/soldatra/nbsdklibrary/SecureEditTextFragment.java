/*
 * Fragment that inflates a layout holding a SecureEditText and exposes it through a few public
 * methods, which callers may use only after onCreateView has assigned editText. setText and
 * setHintRes do not change the content directly: each installs a focus listener that clears the
 * text and sets a hint, and the later call replaces the earlier listener. getSecureText returns
 * the string form of editText.getText(), which is the encrypted text. Exceptions in these helpers
 * are logged and swallowed, and readText turns them into a null result.
 */
package com.soldatra.nbsdklibrary;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sdk.secure.edit.resources.AppResources;

public class SecureEditTextFragment extends Fragment {

    private static final String TAG = SecureEditTextFragment.class.getSimpleName();
    private Context context = null;
    private SecureEditText editText;

    private void bindFocusHint(final int hintRes, final String clr) {
        try {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Acts only when focus is lost: the text is cleared and the hint is set from
                    // the resource id.
                    if (!hasFocus) {
                        editText.getText().clear();
                        editText.setHint(hintRes);
                    }
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }


    private void bindFocusClear(final String hint, final String clr) {
        try {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs on both gaining and losing focus, so any focus change empties the field
                    // and sets the hint.
                    editText.getText().clear();
                    editText.setHint(hint);
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private void applyText(String text, TextView.BufferType type, String clr) {
        try {
            // Always uses BufferType.EDITABLE; SecureEditText.setText decrypts the value before it
            // is shown.
            editText.setText(text, TextView.BufferType.EDITABLE);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private String readText(String clr) {
        try {
            if (editText != null) {
                Log.d(TAG, "SecureEditText not null");
                // Every getText call encrypts anew, so the logged value and the returned value
                // each come from a separate encryption.
                Log.d(TAG, editText.getText().toString());
                return String.valueOf(editText.getText());
            } else {
                Log.d(TAG, "SecureEditText null");
                return String.valueOf(editText.getText());
            }

        } catch (Exception ex) {
            // Any exception ends up here and makes the result null.
            Log.d(TAG, ex.getMessage());
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(AppResources.LayoutRes.secure_edittext_frag_layout, container, false);
        editText = (SecureEditText) v.findViewById(AppResources.IdRes.edt_secure_edit_text_view);
        return v;
    }

    public String getSecureText() {
        String secureDecodeText = readText(null);
        return secureDecodeText;
    }

    public void setTextWithType(String text, TextView.BufferType type) {
        applyText(text, type, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
    }

    public void setText(String text) {
        bindFocusClear(text, null);
    }

    public void setHintRes(int hintRes) {
        bindFocusHint(hintRes, null);
    }

}
