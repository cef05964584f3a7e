/*
 * Wires ExchangeRateQueryFirstActivity's ten view fields to views under a root view and routes
 * taps on five of them to the activity's onViewClicked. Each clickable view is found once, cast
 * into the activity field, kept in a private field here, and given a DebouncingOnClickListener.
 * unbind nulls the activity's fields, then detaches the listeners from the five kept views and
 * drops them.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ExchangeRateQueryFirstActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind to mark the binding as spent, so a second unbind throws
     * IllegalStateException.
     */
    private ExchangeRateQueryFirstActivity activity;
    /**
     * These hold the views that received listeners, so unbind can remove the listeners without
     * looking the ids up again.
     */
    private View llBackView;
    private View rlRightView;
    private View tvMoreView;
    private View tvBuyDollarView;
    private View tvSellDollarView;

    public ExchangeRateQueryFirstActivity_ViewBinding(ExchangeRateQueryFirstActivity activity, View source) {
        this.activity = activity;
        this.activity.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        View view;
        // The lookup is split in two: the view is fetched once, cast for the field, and then the
        // same untyped reference receives the listener. Either step throws if the id is missing or
        // the view's type does not match.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        this.activity.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the current one. A fast double tap therefore does not call onViewClicked twice, for
        // example by opening the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Here activity is the constructor parameter captured by the listener, not the
                // field. The listener would keep reaching the activity after unbind clears the
                // field, which is why unbind also removes the listener.
                activity.onViewClicked(v);
            }
        });
        this.activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        this.activity.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        this.activity.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        this.activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        this.activity.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        this.activity.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_dollar, "field 'tvBuyDollar' and method 'onViewClicked'");
        this.activity.tvBuyDollar = Utils.castView(view, R.id.tv_buy_dollar, "field 'tvBuyDollar'", TextView.class);
        tvBuyDollarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sell_dollar, "field 'tvSellDollar' and method 'onViewClicked'");
        this.activity.tvSellDollar = Utils.castView(view, R.id.tv_sell_dollar, "field 'tvSellDollar'", TextView.class);
        tvSellDollarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeRateQueryFirstActivity target = activity;
        // Activity fields are cleared first and listeners second. The five kept views are non-null
        // here because the constructor sets all of them before it returns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.tvMore = null;
        target.tvTime = null;
        target.tvBuy = null;
        target.tvSell = null;
        target.tvBuyDollar = null;
        target.tvSellDollar = null;

        // Removing each listener stops taps made after unbind from reaching the activity through
        // the captured reference.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvBuyDollarView.setOnClickListener(null);
        tvBuyDollarView = null;
        tvSellDollarView.setOnClickListener(null);
        tvSellDollarView = null;
    }
}
