/*
 * Binds a MerchantManagement screen to its layout: each field marked with BindView is filled from
 * the source view by id. The five clickable views get debounced listeners that forward to the
 * target's onViewClicked, callService, onClickAllBill, onClickCashierReport and
 * onClickCashierSetting. Lookups happen in the constructor, so the layout must be set before
 * binding, which initView does by calling setContentView before ButterKnife.bind. unbind clears
 * all twelve target fields, detaches the five listeners, and throws if run twice.
 */
package com.norraren.huionenew.vm.activity.merchantmanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantManagement_ViewBinding implements Unbinder
{
    /**
     * Null after unbind; this also guards against a second unbind.
     */
    private MerchantManagement target;
    /**
     * Only the five views with click listeners are remembered, so unbind can detach them.
     */
    private View llBackView;
    private View ivTitleRightView;
    private View tvAllBillView;
    private View tvCashierReportView;
    private View tvCashierSettingView;

    /**
     * Each required lookup throws with its description string if the id is absent from source, so
     * a layout lacking any of these twelve ids fails at bind time rather than on first use.
     */
    public MerchantManagement_ViewBinding(final MerchantManagement target, View source)
    {
        this.target = target;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // A view that is both a field and a click target is fetched once as a View, cast for the
        // field and kept for unbind; the cast throws if the view's class does not match.
        View view3 = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view3, R.id.ll_back, "field 'llBack'", ImageView.class);
        this.llBackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked();
            }
        });
        // Unlike the cashier settings binding, the title-right icon here forwards to callService.
        View view4 = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'callService'");
        target.iv_title_right = Utils.castView(view4, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
        this.ivTitleRightView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.callService();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_all_bill, "field 'tvAllBill' and method 'onClickAllBill'");
        target.tvAllBill = Utils.castView(view5, R.id.tv_all_bill, "field 'tvAllBill'", TextView.class);
        this.tvAllBillView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickAllBill();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_cashier_report, "field 'tvCashierReport' and method 'onClickCashierReport'");
        target.tvCashierReport = Utils.castView(view6, R.id.tv_cashier_report, "field 'tvCashierReport'", TextView.class);
        this.tvCashierReportView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickCashierReport();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_cashier_setting, "field 'tvCashierSetting' and method 'onClickCashierSetting'");
        target.tvCashierSetting = Utils.castView(view7, R.id.tv_cashier_setting, "field 'tvCashierSetting'", TextView.class);
        this.tvCashierSettingView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClickCashierSetting();
            }
        });
        // The remaining views carry no listener, so each is found and cast in one step and needs
        // no stored reference.
        target.lv_alipay_pos_list = Utils.findRequiredViewAsType(source, R.id.lv_alipay_pos_list, "field 'lv_alipay_pos_list'", RecyclerView.class);
        target.refreshLayout_poslist = Utils.findRequiredViewAsType(source, R.id.refreshLayout_poslist, "field 'refreshLayout_poslist'", SmartRefreshLayout.class);
        target.rvRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rvRlEmpty'", RelativeLayout.class);
        target.tvUnpaidTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_total_amount, "field 'tvUnpaidTotalAmount'", TextView.class);
        target.tvNotArrivedCount = Utils.findRequiredViewAsType(source, R.id.tv_not_arrived_count, "field 'tvNotArrivedCount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    }

    /**
     * target is cleared first, so any later call fails fast at the guard. The listeners are
     * detached because each anonymous listener holds the target, and leaving them attached would
     * keep the target reachable through its views.
     */
    @Override
    public void unbind()
    {
        MerchantManagement target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitleLeft = null;
        target.llBack = null;
        target.iv_title_right = null;
        target.tvAllBill = null;
        target.tvCashierReport = null;
        target.tvCashierSetting = null;
        target.lv_alipay_pos_list = null;
        // Once this is null, showEmptyState and showListState in MerchantManagement do nothing.
        target.refreshLayout_poslist = null;
        target.rvRlEmpty = null;
        target.tvUnpaidTotalAmount = null;
        target.tvNotArrivedCount = null;
        target.tvTotalAmount = null;
        this.llBackView.setOnClickListener(null);
        this.llBackView = null;
        this.ivTitleRightView.setOnClickListener(null);
        this.ivTitleRightView = null;
        this.tvAllBillView.setOnClickListener(null);
        this.tvAllBillView = null;
        this.tvCashierReportView.setOnClickListener(null);
        this.tvCashierReportView = null;
        this.tvCashierSettingView.setOnClickListener(null);
        this.tvCashierSettingView = null;
    }
}
