/*
 * Connects every @BindView field of CashoutToWingActivity to the view with the matching id under
 * source. For the seven clickable ids, it installs a DebouncingOnClickListener that forwards to
 * onViewClicked. The constructor must run before the activity touches any bound field. It keeps
 * each clickable view in its own field so unbind can detach the listeners after nulling every
 * bound field on the target.
 */
package com.norraren.huionenew.vm.activity.withdraw;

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

public class CashoutToWingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    private CashoutToWingActivity target;

    /**
     * One field per clickable view, so unbind can remove the listener without looking the view up
     * again.
     */
    private View viewSave;
    private View viewBack;
    private View viewRight;
    private View viewNoticeDelete;
    private View viewSubmit;
    private View viewCardNumber;
    private View viewChoosePhone;

    public CashoutToWingActivity_ViewBinding(final CashoutToWingActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each clickable view, which must be kept both as its typed
        // field and as a raw View for the listener.
        View view;
        // findRequiredViewAsType fails with the quoted description if the id is absent or the view
        // is not a TextView, so a layout mismatch surfaces here rather than as a later null.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Clickable views are found first as plain View, then cast for the field, so the same
        // object can be kept for listener removal.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewBack = view;
        // Rapid repeat clicks are filtered here before reaching onViewClicked, which applies its
        // own BackPressHelper double-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_currency, tvAccountBalance and llCurrency get no listener, since their ids are not in
        // the @OnClick list.
        target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.llCurrency = Utils.findRequiredViewAsType(source, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_card_number, "field 'ivCardNumber' and method 'onViewClicked'");
        target.ivCardNumber = Utils.castView(view, R.id.iv_card_number, "field 'ivCardNumber'", ImageView.class);
        viewCardNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.llCardName = Utils.findRequiredViewAsType(source, R.id.ll_card_name, "field 'llCardName'", LinearLayout.class);
        target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three fields are declared as View, so no cast is needed; the activity passes them
        // to KeyboardUtils.
        target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.layout_bank_withdraw_notice = Utils.findRequiredViewAsType(source, R.id.layout_bank_withdraw_notice, "field 'layout_bank_withdraw_notice'", RelativeLayout.class);
        target.text_recharge_notice_content = Utils.findRequiredViewAsType(source, R.id.text_recharge_notice_content, "field 'text_recharge_notice_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete' and method 'onViewClicked'");
        target.img_recharge_resource_delete = Utils.castView(view, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete'", ImageView.class);
        viewNoticeDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone option listens on its container, so taps anywhere in the row toggle
        // phoneChecked.
        view = Utils.findRequiredView(source, R.id.ll_cashout_choose_phonenumber, "field 'll_cashout_choose_phonenumber' and method 'onViewClicked'");
        target.ll_cashout_choose_phonenumber = Utils.castView(view, R.id.ll_cashout_choose_phonenumber, "field 'll_cashout_choose_phonenumber'", LinearLayout.class);
        viewChoosePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The check image itself has no listener; its selected state is set by
        // refreshPhoneCheckbox.
        target.iv_check_phonenumber = Utils.findRequiredViewAsType(source, R.id.iv_check_phonenumber, "field 'iv_check_phonenumber'", ImageView.class);
    }

    @Override
    public void unbind() {
        CashoutToWingActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any failure later in this method still leaves the
        // binding marked as released.
        this.target = null;

        // Nulling all 23 bound fields lets the views be freed even if the activity object stays
        // reachable, for example through the static instance field.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.tv_currency = null;
        target.tvAccountBalance = null;
        target.llCurrency = null;
        target.etCardNumber = null;
        target.ivCardNumber = null;
        target.llCardNum = null;
        target.etCardName = null;
        target.llCardName = null;
        target.ivSave = null;
        target.llSave = null;
        target.tvSubmit = null;
        target.layoutContent = null;
        target.contentView = null;
        target.rlTitle = null;
        target.layout_bank_withdraw_notice = null;
        target.text_recharge_notice_content = null;
        target.img_recharge_resource_delete = null;
        target.ll_cashout_choose_phonenumber = null;
        target.iv_check_phonenumber = null;

        // Listeners hold a reference to target, so they are removed to keep the views from pinning
        // the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewCardNumber.setOnClickListener(null);
        viewCardNumber = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewNoticeDelete.setOnClickListener(null);
        viewNoticeDelete = null;
        viewChoosePhone.setOnClickListener(null);
        viewChoosePhone = null;
    }
}
