/*
 * Looks up the activity's four annotated views by id in the given root view and assigns them to
 * its fields. It also attaches a click listener to the back view that calls onViewClicked. unbind
 * clears those fields and the listener and drops the target, so a second unbind throws
 * IllegalStateException.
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

public class RechargeOrderListActivity_ViewBinding implements Unbinder {
    private RechargeOrderListActivity target;

    private View backView;

    public RechargeOrderListActivity_ViewBinding(final RechargeOrderListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SectionPinListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // The back view is kept so unbind can remove this listener later.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeOrderListActivity target = this.target;
        // Clearing target first lets this method succeed only once; any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.lv = null;
        target.refreshLayout = null;
        target.rlEmpty = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
