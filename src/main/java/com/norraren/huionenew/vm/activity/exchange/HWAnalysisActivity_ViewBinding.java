/*
 * Binds HWAnalysisActivity's view fields and click handling to the views under source, and undoes
 * that binding in unbind. The constructor looks up each id with Utils.findRequired*, so binding
 * fails if a view is missing or has a different type, instead of leaving a field null. The seven
 * clickable views get a DebouncingOnClickListener that forwards to target.onViewClicked. Those
 * views are also stored in fields so unbind can detach the listeners later. unbind clears every
 * field it set on the activity and can be called only once.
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

import com.github.mikephil.charting.charts.LineChart;
import com.norraren.huionenew.R;

public class HWAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. It is set to null there, which makes a second call
     * throw.
     */
    private HWAnalysisActivity target;

    /**
     * These seven views are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View llBackView;
    private View llTradeCurrencyView;
    private View llCommodityCurrencyView;
    private View tvOneView;
    private View tvTwoView;
    private View tvThreeView;
    private View tvFourView;

    /**
     * source is the root view to search, and target receives each bound view. Every view bound
     * here, clickable or not, is required.
     */
    public HWAnalysisActivity_ViewBinding(final HWAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the error thrown when the id is missing or has
        // the wrong type.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Clickable views are found as plain Views first, cast separately for the field, and the
        // plain reference is stored for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops rapid repeat clicks and forwards one click to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivRightTop = Utils.findRequiredViewAsType(source, R.id.iv_right_top, "field 'ivRightTop'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);

        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.tvCommodityCurrency = Utils.findRequiredViewAsType(source, R.id.tv_commodity_currency, "field"
                + " 'tvCommodityCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_commodity_currency, "field 'llCommodityCurrency' and method"
                + " 'onViewClicked'");
        target.llCommodityCurrency = Utils.castView(view, R.id.ll_commodity_currency, "field"
                + " 'llCommodityCurrency'", LinearLayout.class);
        llCommodityCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etCommodityValue = Utils.findRequiredViewAsType(source, R.id.et_commodity_value, "field"
                + " 'etCommodityValue'", EditText.class);
        target.ivTrade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'ivTrade'", ImageView.class);
        target.tvTradeCurrency = Utils.findRequiredViewAsType(source, R.id.tv_trade_currency, "field 'tvTradeCurrency'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_trade_currency, "field 'llTradeCurrency' and method "
                + "'onViewClicked'");
        target.llTradeCurrency = Utils.castView(view, R.id.ll_trade_currency, "field 'llTradeCurrency'",
                LinearLayout.class);
        llTradeCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTradeCurrencyValue = Utils.findRequiredViewAsType(source, R.id.tv_trade_currency_value, "field "
                + "'tvTradeCurrencyValue'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        tvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        tvTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
        target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
        tvThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onViewClicked'");
        target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
        tvFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The chart is bound as a LineChart, which initListener and drawChart then configure
        // through mChart.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is cleared before anything else, so a
        // repeated unbind hits the exception above.
        HWAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field set in the constructor, including the clickable ones, so the
        // activity holds no stale view references after unbinding.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.ivRightTop = null;
        target.rlRight = null;

        target.ivProduct = null;
        target.tvCommodityCurrency = null;
        target.llCommodityCurrency = null;
        target.etCommodityValue = null;
        target.ivTrade = null;
        target.tvTradeCurrency = null;
        target.llTradeCurrency = null;
        target.tvTradeCurrencyValue = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.mChart = null;
        target.tvNoData = null;
        target.layoutContent = null;

        // Listeners are removed through the stored views, because the target's fields for them are
        // already null at this point.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llCommodityCurrencyView.setOnClickListener(null);
        llCommodityCurrencyView = null;
        llTradeCurrencyView.setOnClickListener(null);
        llTradeCurrencyView = null;
        tvOneView.setOnClickListener(null);
        tvOneView = null;
        tvTwoView.setOnClickListener(null);
        tvTwoView = null;
        tvThreeView.setOnClickListener(null);
        tvThreeView = null;
        tvFourView.setOnClickListener(null);
        tvFourView = null;
    }
}
