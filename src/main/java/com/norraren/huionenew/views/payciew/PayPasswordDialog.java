/*
 * Wraps PasswordViewNorraren in a full-width popup window shown with a resource animation style
 * over a translucent background. The constructor inflates the popup layout, finds the password
 * view, wires the cancel and slot-row taps, forces the keypad visible, and then configures the
 * window. Callers reach the password view through the public passwordView field, e.g. to register
 * setOnFinishInput or set the title, and then show the popup.
 */
package com.norraren.huionenew.views.payciew;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norraren.huionenew.R;

public class PayPasswordDialog extends PopupWindow {// 支付密码对话框
    private Activity activity;
    public PasswordViewNorraren passwordView;
    private View contentView;

    /**
     * The popup content must contain a PasswordViewNorraren with id pwd_view. Cancel dismisses the
     * popup, and tapping the slots brings back a keypad that was collapsed.
     */
    public PayPasswordDialog(Activity context) {
        super(context);
        activity = context;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_enter_password, null);
        passwordView = (PasswordViewNorraren) contentView.findViewById(R.id.pwd_view);

        passwordView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();//取消按钮，取消对话框
            }
        });

        passwordView.getPwdItem().setOnClickListener(new View.OnClickListener() {//点击文本输入框，显示虚拟键盘
            @Override
            public void onClick(View v) {
                passwordView.getVirtualKeyboardView().setVisibility(View.VISIBLE);
            }
        });
        // Forces the keypad visible at construction, so the popup opens with it shown whatever the
        // layout's initial state.
        passwordView.getVirtualKeyboardView().setVisibility(View.VISIBLE);//底部对齐的父视图在初始化界面过程中，始终可见

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key and touch focus from the activity while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.pop_add_ainm);
        // Alpha 0x66 out of 0xFF, about 40% opaque black, used as the popup window's background.
        ColorDrawable dw = new ColorDrawable(0x66000000);
        setBackgroundDrawable(dw);
    }

}
