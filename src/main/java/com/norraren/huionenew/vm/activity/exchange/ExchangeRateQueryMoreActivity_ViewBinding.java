/*
 * Binds ExchangeRateQueryMoreActivity's four view fields under a root view and routes taps on back
 * and exchange to onViewClicked through debouncing listeners. The two clickable views are kept in
 * this class. unbind clears the activity's fields, then removes those listeners, and it may run
 * only once.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ExchangeRateQueryMoreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind. A second unbind finds null and throws
     * IllegalStateException.
     */
    private ExchangeRateQueryMoreActivity activity;
    private View llBackView;
    private View tvExchangeView;

    public ExchangeRateQueryMoreActivity_ViewBinding(ExchangeRateQueryMoreActivity activity, View source) {
        this.activity = activity;
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        this.activity.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        this.activity.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        tvExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The plain fields use findRequiredViewAsType, which throws if tv_time or lv is absent or
        // is of another type.
        this.activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        this.activity.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        ExchangeRateQueryMoreActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.llBack = null;
        target.tvExchange = null;
        target.tvTime = null;
        target.lv = null;

        // The listeners call the captured constructor parameter, not this field. Clearing the
        // field alone would therefore not stop taps, so each listener is removed explicitly.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
    }
}
