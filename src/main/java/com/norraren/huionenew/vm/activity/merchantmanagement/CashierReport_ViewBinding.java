/*
 * Binds the views of a report screen into fields of a CashierReport target by resource id, and
 * routes clicks on two of them to the target's methods. The constructor finds each view in the
 * given source view, casts it to the field's type and assigns it, then attaches debounced click
 * listeners to the back and title-right views. unbind reverses this by nulling every bound field
 * and detaching both listeners, and it may run only once per binding.
 */
package com.norraren.huionenew.vm.activity.merchantmanagement;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.norraren.huionenew.R;

public class CashierReport_ViewBinding implements Unbinder{
    /**
     * Target whose fields are filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private CashierReport target;

    /**
     * The two clickable views are kept here, apart from the target's fields, so unbind can still
     * remove their listeners after it has nulled those fields.
     */
    private View llBackView;
    private View ivTitleRightView;

    /**
     * Every lookup is required: a view missing from source, or of the wrong type, makes the
     * ButterKnife helpers throw, and the quoted description names the field and method in that
     * error.
     */
    public CashierReport_ViewBinding(final CashierReport target, View source) {
        this.target = target;

        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        View llBackView =
                Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        // The view found for the listener is the one cast and stored, so the field and the click
        // handler refer to the same object.
        target.llBack = Utils.castView(llBackView, R.id.ll_back, "field 'llBack'", ImageView.class);
        this.llBackView = llBackView;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap calls onViewClicked once.
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Same pattern as the back view, but a click here goes to callService.
        View ivTitleRightView =
                Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'callService'");
        target.ivTitleRight = Utils.castView(ivTitleRightView, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        this.ivTitleRightView = ivTitleRightView;
        ivTitleRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callService();
            }
        });
        // The remaining lookups take no listeners: four panels, one tab layout, and a line chart,
        // a total label and a date field for each of the all, daily, weekly and monthly views.
        target.tabPanelAll = Utils.findRequiredViewAsType(source, R.id.tab_panel_all, "field 'tabPanelAll'", LinearLayout.class);
        target.tabPanelDaily = Utils.findRequiredViewAsType(source, R.id.tab_panel_daily, "field 'tabPanelDaily'", LinearLayout.class);
        target.tabPanelWeekly = Utils.findRequiredViewAsType(source, R.id.tab_panel_weekly, "field 'tabPanelWeekly'", LinearLayout.class);
        target.tabPanelMonthly = Utils.findRequiredViewAsType(source, R.id.tab_panel_monthly, "field 'tabPanelMonthly'", LinearLayout.class);
        target.tab_way = Utils.findRequiredViewAsType(source, R.id.tab_way, "field 'tab_way'", TabLayout.class);
        target.chart_all = Utils.findRequiredViewAsType(source, R.id.chart_all, "field 'chart_all'", LineChart.class);
        target.chartDaily = Utils.findRequiredViewAsType(source, R.id.chart_daily, "field 'chartDaily'", LineChart.class);
        target.chartWeekly = Utils.findRequiredViewAsType(source, R.id.chart_weekly, "field 'chartWeekly'", LineChart.class);
        target.chartMonthly = Utils.findRequiredViewAsType(source, R.id.chart_monthly, "field 'chartMonthly'", LineChart.class);
        target.tvTotalAll = Utils.findRequiredViewAsType(source, R.id.tv_total_all, "field 'tvTotalAll'", TextView.class);
        target.tvTotalDaily = Utils.findRequiredViewAsType(source, R.id.tv_total_daily, "field 'tvTotalDaily'", TextView.class);
        target.tvTotalWeekly = Utils.findRequiredViewAsType(source, R.id.tv_total_weekly, "field 'tvTotalWeekly'", TextView.class);
        target.tvTotalMonthly = Utils.findRequiredViewAsType(source, R.id.tv_total_monthly, "field 'tvTotalMonthly'", TextView.class);
        target.et_date_search = Utils.findRequiredViewAsType(source, R.id.et_date_search, "field 'et_date_search'", EditText.class);
        target.et_date_search_daily = Utils.findRequiredViewAsType(source, R.id.et_date_search_daily, "field 'et_date_search_daily'", EditText.class);
        target.et_date_search_weekly = Utils.findRequiredViewAsType(source, R.id.et_date_search_weekly, "field 'et_date_search_weekly'", EditText.class);
        target.et_date_search_monthly = Utils.findRequiredViewAsType(source, R.id.et_date_search_monthly, "field 'et_date_search_monthly'", EditText.class);
    }

    @Override
    public void unbind() {
        CashierReport target = this.target;
        // A second unbind fails here instead of clearing an already released target. The target is
        // cleared first, so the binding keeps no reference to it afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.ivTitleRight = null;
        target.tabPanelAll = null;
        target.tabPanelDaily = null;
        target.tabPanelWeekly = null;
        target.tabPanelMonthly = null;
        target.tab_way = null;
        target.chart_all = null;
        target.chartDaily = null;
        target.chartWeekly = null;
        target.chartMonthly = null;
        target.tvTotalAll = null;
        target.tvTotalDaily = null;
        target.tvTotalWeekly = null;
        target.tvTotalMonthly = null;
        target.et_date_search = null;
        target.et_date_search_daily = null;
        target.et_date_search_weekly = null;
        target.et_date_search_monthly = null;

        // The anonymous listeners hold the target, so removing them stops these views from calling
        // back into it after unbind.
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;
    }
}
