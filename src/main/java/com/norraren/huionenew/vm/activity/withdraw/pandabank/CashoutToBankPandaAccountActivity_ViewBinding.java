/*
 * Connects CashoutToBankPandaAccountActivity to its layout, following ButterKnife's binding
 * pattern. The constructor finds each view by id in the given root and assigns it to the
 * activity's package-visible field. Four views also get a debouncing click listener that forwards
 * to onViewClicked. References to those four views are kept so that unbind can detach their
 * listeners after clearing every field.
 */
package com.norraren.huionenew.vm.activity.withdraw.pandabank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class CashoutToBankPandaAccountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private CashoutToBankPandaAccountActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View rlRightView;
    private View haveAccountView;
    private View noAccountView;

    public CashoutToBankPandaAccountActivity_ViewBinding(CashoutToBankPandaAccountActivity target, View view) {
        this.target = target;
        // A missing view, or one of the wrong type, throws at once; the quoted text names the
        // field in that error.
        target.tvTitleLeft = Utils.findRequiredViewAsType(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Finding and casting are done separately because the same view object is needed both for
        // the field and for the click listener.
        View backBtn = Utils.findRequiredView(view, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(backBtn, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.backView = backBtn;
        // DebouncingOnClickListener ignores a click that arrives too close after the one before
        // it, and then calls doClick.
        backBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        View rlRight = Utils.findRequiredView(view, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(rlRight, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        this.rlRightView = rlRight;
        rlRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_currency = Utils.findRequiredViewAsType(view, R.id.tv_currency, "field 'tv_currency'", TextView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(view, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.llCurrency = Utils.findRequiredViewAsType(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);


        // These three fields are plain View types, so no cast is needed.
        target.layoutContent = Utils.findRequiredView(view, R.id.layoutContent, "field 'layoutContent'");
        target.contentView = Utils.findRequiredView(view, R.id.content_view, "field 'contentView'");
        target.rlTitle = Utils.findRequiredView(view, R.id.rl_title, "field 'rlTitle'");
        target.layout_bank_withdraw_notice = Utils.findRequiredViewAsType(view, R.id.layout_bank_withdraw_notice, "field 'layout_bank_withdraw_notice'", RelativeLayout.class);
        target.text_recharge_notice_content = Utils.findRequiredViewAsType(view, R.id.text_recharge_notice_content, "field 'text_recharge_notice_content'", TextView.class);
        View haveAccount = Utils.findRequiredView(view, R.id.ll_cashout_panda_account_have, "field 'll_cashout_panda_account_have' and method 'onViewClicked'");
        target.ll_cashout_panda_account_have = Utils.castView(haveAccount, R.id.ll_cashout_panda_account_have, "field 'll_cashout_panda_account_have'", LinearLayout.class);
        this.haveAccountView = haveAccount;
        haveAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View nohaveAccount = Utils.findRequiredView(view, R.id.ll_cashout_panda_account_nohave, "field 'll_cashout_panda_account_nohave' and method 'onViewClicked'");
        target.ll_cashout_panda_account_nohave = Utils.castView(nohaveAccount, R.id.ll_cashout_panda_account_nohave, "field 'll_cashout_panda_account_nohave'", LinearLayout.class);
        this.noAccountView = nohaveAccount;
        nohaveAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CashoutToBankPandaAccountActivity target = this.target;
        // Calling unbind a second time fails here instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.tv_currency = null;
        target.tvAccountBalance = null;
        target.llCurrency = null;
        target.layoutContent = null;
        target.contentView = null;
        target.rlTitle = null;
        target.layout_bank_withdraw_notice = null;
        target.text_recharge_notice_content = null;
        target.ll_cashout_panda_account_have = null;
        target.ll_cashout_panda_account_nohave = null;
        // The anonymous listeners hold the target, so removing them lets the views stop
        // referencing the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.rlRightView.setOnClickListener(null);
        this.rlRightView = null;
        this.haveAccountView.setOnClickListener(null);
        this.haveAccountView = null;
        this.noAccountView.setOnClickListener(null);
        this.noAccountView = null;
    }
}
