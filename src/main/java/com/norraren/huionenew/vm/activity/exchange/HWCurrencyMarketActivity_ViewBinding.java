/*
 * Connects the views of an inflated layout to the fields and click handlers of a
 * HWCurrencyMarketActivity, and later undoes that link. The constructor looks up each view by id
 * under source, casts it to the field's type and assigns it to the activity. For every clickable
 * view it also keeps the view in a private field and attaches a listener that calls back into the
 * activity. unbind() reverses both steps: it nulls every assigned field, then detaches each
 * listener. It may run only once per instance, because the target reference is cleared on the
 * first call.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.views.MyListView;

/**
 * Holds the activity only between construction and unbind(); each listener created here also
 * captures the same activity through the constructor's final parameter.
 */
public class HWCurrencyMarketActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null value means the bindings are already cleared and a second
     * unbind() throws.
     */
    private HWCurrencyMarketActivity target;

    /**
     * Clickable views are kept here so unbind() can remove their listeners; for iv_market_tip this
     * field is the only reference, since that view has no field on the activity.
     */
    private View viewLlBack;
    private View viewTvProduct;
    private View viewIvRightTop;
    private View viewTvBuy;
    private View viewTvSell;
    private View viewBtnSubmit;
    private View viewIvEntrust;
    private View viewIvMarketTip;

    /**
     * Every lookup uses findRequiredView, which throws if the id is missing under source, so the
     * layout must contain all of these ids. The description string passed with each id is used
     * only in that exception's message.
     */
    public HWCurrencyMarketActivity_ViewBinding(final HWCurrencyMarketActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // The view is fetched untyped first, because the same instance is cast into the field,
        // stored for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been re-enabled on the main thread, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share onViewClicked, so the activity must tell them
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClicked'");
        target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
        viewTvProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_top, "field 'ivRightTop' and method 'onViewClicked'");
        target.ivRightTop = Utils.castView(view, R.id.iv_right_top, "field 'ivRightTop'", ImageView.class);
        viewIvRightTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_price, "field 'tvDealPrice'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.lv_left = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lv_left'", ListView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
        target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
        viewTvSell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vBuy and vSell are bound as plain View, so no cast is done and any view type in the
        // layout is accepted.
        target.vBuy = Utils.findRequiredView(source, R.id.v_buy, "field 'vBuy'");
        target.vSell = Utils.findRequiredView(source, R.id.v_sell, "field 'vSell'");
        // etPrice and etAmount must be MoneyEditText instances in the layout, otherwise castView
        // throws.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", MoneyEditText.class);
        target.tvRightCurrency = Utils.findRequiredViewAsType(source, R.id.tv_right_currency, "field 'tvRightCurrency'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", MoneyEditText.class);
        target.tvLeftCurrency = Utils.findRequiredViewAsType(source, R.id.tv_left_currency, "field 'tvLeftCurrency'", TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvTitleAmount = Utils.findRequiredViewAsType(source, R.id.tv_title_amount, "field 'tvTitleAmount'", TextView.class);
        target.tvContentAmount = Utils.findRequiredViewAsType(source, R.id.tv_content_amount, "field 'tvContentAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entrust, "field 'ivEntrust' and method 'onViewClicked'");
        target.ivEntrust = Utils.castView(view, R.id.iv_entrust, "field 'ivEntrust'", ImageView.class);
        viewIvEntrust = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lvEntrust = Utils.findRequiredViewAsType(source, R.id.lv_entrust, "field 'lvEntrust'", MyListView.class);
        // This view is bound only for its click. It calls the argument-less onClickMarketTip, so
        // the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.iv_market_tip, "method 'onClickMarketTip'");
        viewIvMarketTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMarketTip();
            }
        });
    }

    /**
     * Must follow the constructor exactly once, typically when the activity's views go away. After
     * it returns, the activity's bound fields are all null.
     */
    @Override
    public void unbind() {
        HWCurrencyMarketActivity target = this.target;
        // The target is copied to a local variable and checked before anything is cleared, so a
        // repeated call fails fast instead of hitting nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvProduct = null;
        target.ivRightTop = null;
        target.rlRight = null;
        target.tvDealPrice = null;
        target.tvPercent = null;
        target.lv_left = null;
        target.lvRight = null;
        target.tvBuy = null;
        target.tvSell = null;
        target.vBuy = null;
        target.vSell = null;
        target.etPrice = null;
        target.tvRightCurrency = null;
        target.etAmount = null;
        target.tvLeftCurrency = null;
        target.tvValidity = null;
        target.tvBalance = null;
        target.tvTitleAmount = null;
        target.tvContentAmount = null;
        target.btnSubmit = null;
        target.ivEntrust = null;
        target.lvEntrust = null;

        // Removing each listener breaks the view-to-listener-to-activity reference chain. Each
        // field is then nulled so the views themselves are released too.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvProduct.setOnClickListener(null);
        viewTvProduct = null;
        viewIvRightTop.setOnClickListener(null);
        viewIvRightTop = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewTvSell.setOnClickListener(null);
        viewTvSell = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewIvEntrust.setOnClickListener(null);
        viewIvEntrust = null;
        viewIvMarketTip.setOnClickListener(null);
        viewIvMarketTip = null;
    }
}
