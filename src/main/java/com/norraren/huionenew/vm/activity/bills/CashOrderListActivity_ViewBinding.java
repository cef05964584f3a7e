/*
 * Binds the title, list, refresh layout and empty view of CashOrderListActivity by id, and
 * forwards back-row clicks to its no-argument onViewClicked. unbind sets these fields to null and
 * throws if it is called twice.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashOrderListActivity_ViewBinding implements Unbinder {
    private CashOrderListActivity target;

    /**
     * The back row has no field on the activity, so its view is kept here only so that unbind can
     * remove its click listener.
     */
    private View llBackView;

    public CashOrderListActivity_ViewBinding(final CashOrderListActivity target, View source) {
        this.target = target;

        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SectionPinListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        View view;
        // This view is looked up only for the click binding. The description names the method, and
        // the lookup fails if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CashOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.lv = null;
        target.refreshLayout = null;
        target.rlEmpty = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
