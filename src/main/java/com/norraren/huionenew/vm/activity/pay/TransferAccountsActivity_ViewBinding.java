/*
 * Binds the views of the transfer screen's layout to fields of a TransferAccountsActivity, wires
 * its click handling, and undoes all of it on request. The constructor looks up each view by id
 * under a source view, casts it to the field's type and stores it on the target. Seven clickable
 * views also get a listener that forwards to the target's onViewClicked, or to onClickBalHide for
 * the balance-visibility image. unbind must run once, after the constructor; it nulls every bound
 * field and detaches every listener so the activity's views can be released.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

/**
 * Implements Unbinder, whose single unbind method reverses everything the constructor did.
 */
public class TransferAccountsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; its being null is how a repeated unbind is
     * detected.
     */
    private TransferAccountsActivity target;

    /**
     * Each clickable view is kept here, apart from the target's field, so unbind can remove its
     * listener even after the target's fields have been nulled.
     */
    private View viewLlBack;
    private View viewRlRight;
    private View viewLlCurrency;
    private View viewBtnTransferAccounts;
    private View viewTvCheckAccount;
    private View viewIvAvatar;
    private View viewImgBalanceVisible;

    /**
     * Every lookup is required: if an id is missing from the source view, or the view has the
     * wrong class, the lookup throws with the quoted field description in its message. So the
     * layout and the activity's field types must match.
     */
    public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used instead of findRequiredViewAsType when the same
        // view also needs a listener, so one lookup serves both the field and the click wiring.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // DebouncingOnClickListener filters a burst of repeated clicks down to one doClick, so a
        // double tap does not run the handler twice; each such listener passes the clicked view
        // on, letting onViewClicked branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        viewRlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onViewClicked'");
        target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
        viewLlCurrency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.text_amount_type = Utils.findRequiredViewAsType(source, R.id.text_amount_type, "field 'text_amount_type'", TextView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_transfer_accounts, "field 'btnTransferAccounts' and method 'onViewClicked'");
        target.btnTransferAccounts = Utils.castView(view, R.id.btn_transfer_accounts, "field 'btnTransferAccounts'", Button.class);
        viewBtnTransferAccounts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_account, "field 'tvCheckAccount' and method 'onViewClicked'");
        target.tvCheckAccount = Utils.castView(view, R.id.tv_check_account, "field 'tvCheckAccount'", TextView.class);
        viewTvCheckAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCheckAccount = Utils.findRequiredViewAsType(source, R.id.rl_check_account, "field 'rlCheckAccount'", RelativeLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        viewIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", ImageView.class);
        // llBalance, contentView and vStatusBar are bound as plain View with no cast, so any view
        // class in the layout fits.
        target.llBalance = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance'");
        // Unlike the other clickable views, this one goes to onClickBalHide, and it is stored
        // without a cast, so the layout may use any view class for it.
        view = Utils.findRequiredView(source, R.id.img_balance_visiible, "field 'imgBalanceVisible' and method 'onClickBalHide'");
        target.imgBalanceVisible = view;
        viewImgBalanceVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBalHide(v);
            }
        });
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.llEnterpriseMarkSection = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_mark_section, "field 'llEnterpriseMarkSection'", LinearLayout.class);
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
        target.tvAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_amount_hint, "field 'tvAmountHint'", TextView.class);
        target.layout_dollar_amount = Utils.findRequiredViewAsType(source, R.id.layout_dollar_amount, "field 'layout_dollar_amount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransferAccountsActivity target = this.target;
        // Fails fast on a second call, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's fields are cleared through the local copy, because this.target is already
        // null at this point.
        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.tvCurrency = null;
        target.llCurrency = null;
        target.text_amount_type = null;
        target.tvAccountBalance = null;
        target.tvCurrencySymbol = null;
        target.et_amount = null;
        target.etMessage = null;
        target.btnTransferAccounts = null;
        target.tvTel = null;
        target.tvName = null;
        target.tvCheckAccount = null;
        target.rlCheckAccount = null;
        target.layoutContent = null;
        target.ivAvatar = null;
        target.ivAvatarBg = null;
        target.llBalance = null;
        target.imgBalanceVisible = null;
        target.contentView = null;
        target.llEnterpriseMarkSection = null;
        target.vStatusBar = null;
        target.tvAmountHint = null;
        target.layout_dollar_amount = null;

        // Setting the saved views' listeners to null stops the anonymous listeners, each holding
        // the target, from keeping the activity reachable through the view tree.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewRlRight.setOnClickListener(null);
        viewRlRight = null;
        viewLlCurrency.setOnClickListener(null);
        viewLlCurrency = null;
        viewBtnTransferAccounts.setOnClickListener(null);
        viewBtnTransferAccounts = null;
        viewTvCheckAccount.setOnClickListener(null);
        viewTvCheckAccount = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewImgBalanceVisible.setOnClickListener(null);
        viewImgBalanceVisible = null;
    }
}
