/*
 * Wires the views of ExchangeNewActivity's layout into that activity's fields and sends clicks on
 * six views to its single onViewClicked(View) handler. The constructor looks up each id in the
 * given source view, casts it to the field's type and assigns it, so the activity's fields can be
 * used only after construction. Views that take clicks are also kept in this object's own fields,
 * which lets unbind detach their listeners later. unbind may run only once: it clears the
 * activity's fields and this object's references, and a second call fails.
 */
package com.norraren.huionenew.vm.activity.exchange;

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

public class ExchangeNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private ExchangeNewActivity target;

    /**
     * References to the clickable views, held only so unbind can remove the listeners installed on
     * them; ll_left and ll_right have no matching activity field.
     */
    private View llBackView;
    private View rlRightView;
    private View ivHuhuanView;
    private View tvTransferAccountsView;
    private View llLeftView;
    private View llRightView;

    /**
     * Every lookup is required. Butter Knife's Utils throws an exception, using the quoted
     * description in its message, when an id is missing from source or the view has the wrong
     * type, so the layout must contain all of these ids.
     */
    public ExchangeNewActivity_ViewBinding(final ExchangeNewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onViewClicked once; the handler receives the clicked view
        // and can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are fetched and cast in one call because no listener needs the plain
        // View reference.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvLeftCurrency = Utils.findRequiredViewAsType(source, R.id.tv_left_currency, "field 'tvLeftCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_huhuan, "field 'ivHuhuan' and method 'onViewClicked'");
        target.ivHuhuan = Utils.castView(view, R.id.iv_huhuan, "field 'ivHuhuan'", ImageView.class);
        ivHuhuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRightCurrency = Utils.findRequiredViewAsType(source, R.id.tv_right_currency, "field 'tvRightCurrency'", TextView.class);
        target.tvExchangeRateTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate_title, "field 'tvExchangeRateTitle'", TextView.class);
        target.tvExchangeRate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate, "field 'tvExchangeRate'", TextView.class);
        target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tv_account_balance'", TextView.class);
        target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_transfer_accounts, "field 'tvTransferAccounts' and method 'onViewClicked'");
        target.tvTransferAccounts = Utils.castView(view, R.id.tv_transfer_accounts, "field 'tvTransferAccounts'", TextView.class);
        tvTransferAccountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLeftFlag = Utils.findRequiredViewAsType(source, R.id.iv_left_flag, "field 'ivLeftFlag'", ImageView.class);
        target.ivRightFlag = Utils.findRequiredViewAsType(source, R.id.iv_right_flag, "field 'ivRightFlag'", ImageView.class);
        // These three are kept as plain View, so no cast is done and any view type with the id is
        // accepted.
        target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        // Bound for clicks only: the activity gets no field for ll_left or ll_right, just the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
        llLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears in a fixed order: it first marks this binding as used, then nulls every activity
     * field the constructor assigned, then removes each click listener so the views no longer call
     * back into the released activity.
     */
    @Override
    public void unbind() {
        ExchangeNewActivity target = this.target;
        // A second call finds target already null and throws, which also keeps the lines below
        // from dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.tvLeftCurrency = null;
        target.ivHuhuan = null;
        target.tvRightCurrency = null;
        target.tvExchangeRateTitle = null;
        target.tvExchangeRate = null;
        target.tv_account_balance = null;
        target.tvCurrencySymbol = null;
        target.et_amount = null;
        target.tvResult = null;
        target.etMessage = null;
        target.tvTransferAccounts = null;
        target.ivLeftFlag = null;
        target.ivRightFlag = null;
        target.layoutContent = null;
        target.contentView = null;
        target.rlTitle = null;

        // Listeners are removed through the saved views rather than through the activity's fields,
        // which are already null at this point.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        ivHuhuanView.setOnClickListener(null);
        ivHuhuanView = null;
        tvTransferAccountsView.setOnClickListener(null);
        tvTransferAccountsView = null;
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
    }
}
