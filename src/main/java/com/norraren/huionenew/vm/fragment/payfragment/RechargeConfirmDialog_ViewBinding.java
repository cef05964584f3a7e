/*
 * Connects a RechargeConfirmDialog to its inflated view tree. The constructor looks up seven
 * required views and writes them into the dialog's fields. It then attaches debounced click
 * listeners that forward taps on four views to the dialog's handler methods. Those four clickable
 * views are kept in fields here so unbind can detach their listeners, and unbind also clears the
 * dialog's view fields.
 */
package com.norraren.huionenew.vm.fragment.payfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

/**
 * 充币确认
 */

public class RechargeConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the binding as already cleared.
     */
    private RechargeConfirmDialog target;

    /**
     * Kept only so unbind can remove the listener; these four views are not stored on the dialog
     * itself.
     */
    private View cancelView;
    private View submitView;
    private View backPwdView;
    private View billListView;

    public RechargeConfirmDialog_ViewBinding(final RechargeConfirmDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, and the
        // message names the field, so a layout change fails here instead of later with a null or a
        // wrong cast.
        target.tv_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tv_recharge_amount'", TextView.class);
        target.rl_fee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rl_fee'", RelativeLayout.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);

        target.tv_recharge_account = Utils.findRequiredViewAsType(source, R.id.tv_recharge_account, "field 'tv_recharge_account'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);

        target.tv_pay_order_type_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_type_value, "field 'tv_pay_order_type_value'", TextView.class);

        target.text_username_deduction = Utils.findRequiredViewAsType(source, R.id.text_username_deduction, "field 'text_username_deduction'", TextView.class);

        cancelView = Utils.findRequiredView(source, R.id.tv_cancel_pay_detail, "method 'onClickCancle'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on cancel or submit reaches the dialog's handler once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancle();
            }
        });
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSubmit();
            }
        });

        backPwdView = Utils.findRequiredView(source, R.id.iv_back_pwd, "method 'onClickBackPwd'");
        backPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBackPwd();
            }
        });

        billListView = Utils.findRequiredView(source, R.id.tv_bill_list, "method 'showBill'");
        billListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showBill();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the field be cleared before the dialog's fields are
        // nulled; a second call then finds null and throws IllegalStateException.
        RechargeConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_recharge_amount = null;
        target.rl_fee = null;
        target.tvTypeName = null;
        target.tv_recharge_account = null;
        target.tv_amount = null;
        target.tv_pay_order_type_value = null;
        target.text_username_deduction = null;

        // Removing the listeners drops the anonymous classes' references to the dialog, so the
        // views no longer keep it reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backPwdView.setOnClickListener(null);
        backPwdView = null;
        billListView.setOnClickListener(null);
        billListView = null;
    }
}
