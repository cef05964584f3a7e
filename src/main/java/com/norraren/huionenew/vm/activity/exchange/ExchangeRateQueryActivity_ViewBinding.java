/*
 * Connects ExchangeRateQueryActivity's eleven view fields to views found under a given root view,
 * and clears them again. The constructor looks up each view by resource id, casts it to the
 * field's type and stores it in the activity. unbind nulls those same fields so the activity stops
 * holding the views. Unlike the other bindings here, it attaches no click listeners.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.MoneyEditText;

/**
 * ExchangeRateQueryActivity_ViewBinding
 * {@link ExchangeRateQueryActivity}
 */

public class ExchangeRateQueryActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, non-null from construction until the first unbind, which sets it to null so
     * that a second call can be detected.
     */
    private ExchangeRateQueryActivity activity;

    /**
     * Every lookup is required: ButterKnife's Utils throws if source lacks the id or if the view
     * is not of the requested class, and the quoted field name goes into that error message.
     * source must therefore contain all eleven ids.
     */
    public ExchangeRateQueryActivity_ViewBinding(ExchangeRateQueryActivity activity, View source) {
        this.activity = activity;
        this.activity.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.activity.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        this.activity.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        this.activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        this.activity.ivBaseFlag = Utils.findRequiredViewAsType(source, R.id.iv_base_flag, "field 'ivBaseFlag'", ImageView.class);
        this.activity.tvBaseCurrency = Utils.findRequiredViewAsType(source, R.id.tv_base_currency, "field 'tvBaseCurrency'", TextView.class);
        this.activity.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
        this.activity.metBaseAmount = Utils.findRequiredViewAsType(source, R.id.met_base_amount, "field 'metBaseAmount'", MoneyEditText.class);
        this.activity.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        this.activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        this.activity.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local and the field cleared before the views are nulled, so
        // a second unbind throws IllegalStateException instead of quietly repeating the work.
        ExchangeRateQueryActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.ivBaseFlag = null;
        target.tvBaseCurrency = null;
        target.llBase = null;
        target.metBaseAmount = null;
        target.tvUpdateTime = null;
        target.tvNoData = null;
        target.lv = null;
    }
}
