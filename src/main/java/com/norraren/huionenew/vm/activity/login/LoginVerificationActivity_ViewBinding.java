/*
 * Wires views of an inflated layout into fields of a LoginVerificationActivity and routes their
 * clicks to its handler methods, then undoes both in unbind. The constructor looks up each id
 * under source and stores the view on the target. For clickable views it also keeps its own
 * reference so unbind can later detach the listener. Lookups fail at construction when an id is
 * absent or of the wrong type, and the quoted text names the field or method in that error. unbind
 * may run once per binding; a second call throws.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class LoginVerificationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a non-null value means the bindings are still live.
     */
    private LoginVerificationActivity target;

    /**
     * These view references are kept only so unbind can remove the listeners; the target's own
     * fields are nulled separately.
     */
    private View verificationCodeView;
    private View backView;
    private View phoneView;
    private View nextView;
    private View noCodeView;

    public LoginVerificationActivity_ViewBinding(final LoginVerificationActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Fetched as a plain View first because the same view serves both a field and a click
        // listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClickGetCode'");
        target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        verificationCodeView = view;
        // The debouncing listener collapses rapid repeat taps into one call, so a double tap does
        // not fire onClickGetCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGetCode();
            }
        });
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'tvNoCode' and method 'onClickNoCode'");
        // Stored without a cast, so the target's tvNoCode field accepts any View.
        target.tvNoCode = view;
        noCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNoCode();
            }
        });
        // The back and next views both call onViewClicked with the clicked view, so the target
        // must tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickChooseReceiveMethod'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChooseReceiveMethod();
            }
        });

    }

    @Override
    public void unbind() {
        LoginVerificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a repeated unbind hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.tvTitleLeft = null;
        target.tvPhone = null;
        target.tvVerificationCode = null;
        target.etVerificationCode = null;
        target.rlTitle = null;
        target.rootView = null;
        target.contentView = null;
        target.tvNoCode = null;

        // Detaching each listener drops the anonymous instance that captures the target, so the
        // view no longer holds a path to the activity.
        verificationCodeView.setOnClickListener(null);
        verificationCodeView = null;
        noCodeView.setOnClickListener(null);
        noCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
