/*
 * Connects ModifyAlipayActivity to its layout. The constructor looks up each view id in source,
 * stores the view in the matching activity field, and attaches debounced click handlers to the
 * back and confirm views. Those two clickable views are also kept here, so unbind can detach their
 * listeners after clearing every activity field. unbind can run once; a second call finds target
 * null and throws IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ModifyAlipayActivity_ViewBinding implements Unbinder {
    private ModifyAlipayActivity target;

    private View viewBack;

    private View viewSubmit;

    public ModifyAlipayActivity_ViewBinding(final ModifyAlipayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClickBack'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // Kept so unbind can remove this listener later.
        viewBack = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
        target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tvAccountNo'", TextView.class);
        target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'etAccountNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickSubmit'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeated call hits the exception instead of
        // touching the fields again.
        ModifyAlipayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRight = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.llBack = null;
        target.tvAccountTitle = null;
        target.etAccountName = null;
        target.tvAccountNo = null;
        target.etAccountNo = null;
        target.tvOk = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        // Removing the listeners means the views no longer hold handlers that reference the
        // activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
