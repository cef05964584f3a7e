/*
 * Binds the four @BindView fields of ExchangeOrderListActivity from the given source view and
 * makes ll_back call the activity's parameterless onViewClicked, which finishes the activity. Each
 * lookup is required, so a missing id or a wrong view type fails with an exception at
 * construction. unbind clears those fields and removes the click listener from the saved back
 * view; because it nulls target first, a second call throws.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeOrderListActivity_ViewBinding implements Unbinder {
    private ExchangeOrderListActivity target;

    /**
     * Kept only so unbind can detach the back-button listener; the activity has no field for
     * ll_back.
     */
    private View llBackView;

    public ExchangeOrderListActivity_ViewBinding(final ExchangeOrderListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SectionPinListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeOrderListActivity target = this.target;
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
