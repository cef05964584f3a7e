package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norraren.huionenew.R;

/**
 * Help for "no verification code received": tips, a button to get the code again and, when the
 * caller offers one, a button to choose another way to receive it.
 */
public class CodeHelpDialog extends DialogFragment {

    private CodeHelpCallback onGetCodeListener;
    private OnChooseMethodListener onChooseMethodListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_code_help, container, false);
        view.findViewById(R.id.tv_get_code_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onGetCodeListener != null) {
                    onGetCodeListener.onGetCode();
                }
            }
        });
        View chooseMethod = view.findViewById(R.id.tv_choose_method);
        chooseMethod.setVisibility(onChooseMethodListener != null ? View.VISIBLE : View.GONE);
        chooseMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onChooseMethodListener != null) {
                    onChooseMethodListener.onChooseMethod();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.helper3_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setOnGetCodeListener(CodeHelpCallback listener) {
        this.onGetCodeListener = listener;
    }

    public void setOnChooseMethodListener(OnChooseMethodListener listener) {
        this.onChooseMethodListener = listener;
    }

    public interface CodeHelpCallback {
        /** The user asked for the code to be sent again. */
        void onGetCode();
    }

    public interface OnChooseMethodListener {
        /** The user wants to pick another phone or email to receive the code. */
        void onChooseMethod();
    }
}
