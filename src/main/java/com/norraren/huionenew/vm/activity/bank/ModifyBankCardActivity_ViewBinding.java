/*
 * Binds ModifyBankCardActivity's fields to views found by id in source. It routes clicks on the
 * back, bank-selection and confirm views through debounced listeners to onClickBack,
 * onClickBankChoice and onClickSubmit. The three clickable views are kept in their own fields, so
 * unbind can detach their listeners after nulling every activity field. Binding can be undone only
 * once: unbind clears target first and throws IllegalStateException if called again, which is why
 * the activity nulls its Unbinder after use.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ModifyBankCardActivity_ViewBinding implements Unbinder {
    private ModifyBankCardActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View viewBack;

    private View viewBankChoice;

    private View viewSubmit;

    public ModifyBankCardActivity_ViewBinding(final ModifyBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClickBack'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewBack = view;
        // Debounced, so a rapid double tap on back calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_bank_name, "field 'llSelectBankName' and method 'onClickBankChoice'");
        target.llSelectBankName = Utils.castView(view, R.id.ll_select_bank_name, "field 'llSelectBankName'", LinearLayout.class);
        viewBankChoice = view;
        // Debounced, so a rapid double tap does not open the bank list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBankChoice();
            }
        });
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        // The card-number field is bound from the et_bank_no_add id of the layout.
        target.et_bank_no_modify = Utils.findRequiredViewAsType(source, R.id.et_bank_no_add, "field 'et_bank_no_modify'", EditText.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickSubmit'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
        // These three are bound as plain View with no cast, matching their View type in the
        // activity.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    }

    @Override
    public void unbind() {
        ModifyBankCardActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlRight = null;
        target.tvBankName = null;
        target.llSelectBankName = null;
        target.etBankName = null;
        target.et_bank_no_modify = null;
        target.ivCamera = null;
        target.etBankAddress = null;
        target.tvOk = null;
        target.rootView = null;
        target.contentView = null;
        target.rlTitle = null;

        // Listeners are removed so these views stop holding handlers that reference the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBankChoice.setOnClickListener(null);
        viewBankChoice = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
