/*
 * Connects RechargeToAlipayActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each view by id, casts it to the field's type and assigns it.
 * The four clickable views also get a DebouncingOnClickListener that forwards to onViewClicked,
 * and they are kept in fields. unbind reverses this by clearing every field and detaching those
 * listeners, and it can run only once per binding.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.MoneyEditText;

public class RechargeToAlipayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private RechargeToAlipayActivity target;

    /**
     * References to the four clickable views, kept only so unbind can remove their listeners after
     * the activity's fields are cleared.
     */
    private View llBackView;
    private View rlRightView;
    private View llCashToView;
    private View tvOkView;

    /**
     * The activity's layout must already be set. findRequiredView and findRequiredViewAsType fail
     * when an id is missing, castView fails when the type does not match, and the string argument
     * names the field in that failure.
     */
    public RechargeToAlipayActivity_ViewBinding(final RechargeToAlipayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener drops a tap that comes too soon after another, so a quick
        // double tap on the OK view does not start validation twice.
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
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cash_to, "field 'llCashTo' and method 'onViewClicked'");
        target.llCashTo = Utils.castView(view, R.id.ll_cash_to, "field 'llCashTo'", LinearLayout.class);
        llCashToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCashToOver = Utils.findRequiredViewAsType(source, R.id.ll_cash_to_over, "field 'llCashToOver'", LinearLayout.class);
        target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", MoneyEditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
        // These three are kept as plain View because they are only passed to KeyboardUtils in
        // initView.
        target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.tvNoAvilableBal = Utils.findRequiredViewAsType(source, R.id.tvNoAvilableBal, "field 'tvNoAvilableBal'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and its field is nulled first, so a second unbind throws
        // instead of touching cleared fields.
        RechargeToAlipayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.tvCurrency = null;
        target.tvName = null;
        target.tvAccount = null;
        target.llCashTo = null;
        target.llCashToOver = null;
        target.tvCurrencySymbol = null;
        target.etAmount = null;
        target.etMessage = null;
        target.tvOk = null;
        target.tvRealMoney = null;
        target.layoutContent = null;
        target.contentView = null;
        target.rlTitle = null;
        target.tvNoAvilableBal = null;
        target.tvFee = null;

        // Detaching the listeners removes the link from these views back to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        llCashToView.setOnClickListener(null);
        llCashToView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
   }
}
