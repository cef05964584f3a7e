/*
 * Connects views of the verification-method layout to fields of a LoginVerificationMethodActivity
 * and sends clicks on four of them to its single onViewClicked handler. The constructor finds each
 * id under source and casts it to the field's type. For clickable views it also keeps a private
 * reference that is used only to remove the listener later. A missing id or wrong view type fails
 * at construction, and the quoted text names the field or method in the error. unbind clears the
 * target's fields and the listeners and may be called only once.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class LoginVerificationMethodActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind; a null value marks the binding as already released.
     */
    private LoginVerificationMethodActivity target;

    private View backView;
    private View smsView;
    private View emailView;
    private View getVerificationCodeView;

    public LoginVerificationMethodActivity_ViewBinding(final LoginVerificationMethodActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Looked up as a plain View and cast afterwards, because the same view is needed both for
        // the field and for attaching a listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView = view;
        // Every listener here forwards the clicked view itself, and onViewClicked switches on its
        // id to choose between back, SMS, email and the code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sms, "field 'rlSms' and method 'onViewClicked'");
        target.rlSms = Utils.castView(view, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
        smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
        target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        getVerificationCodeView = view;
        // Debouncing merges rapid repeat taps, which keeps a double tap on the request button from
        // sending two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        LoginVerificationMethodActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind fails the null check instead of
        // repeating the work.
        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.tvPhone = null;
        target.ivPhone = null;
        target.rlSms = null;
        target.tvEmail = null;
        target.ivEmail = null;
        target.rlEmail = null;
        target.tvGetVerificationCode = null;

        // Removing each listener releases the anonymous instance that captures the target
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        smsView.setOnClickListener(null);
        smsView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
    }
}
