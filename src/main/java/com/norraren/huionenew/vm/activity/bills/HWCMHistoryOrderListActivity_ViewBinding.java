/*
 * Binds the history order list's back icon, title, back row and sticky-header list into the
 * activity. Back-row clicks go to the parameterless onViewClicked. unbind nulls those four fields,
 * detaches the listener, and may be called only once.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.stickyheaderlv.StickyHeaderListView;

public class HWCMHistoryOrderListActivity_ViewBinding implements Unbinder {
    private HWCMHistoryOrderListActivity target;

    private View viewLlBack;

    public HWCMHistoryOrderListActivity_ViewBinding(final HWCMHistoryOrderListActivity target,
            View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the layout lacks the id or the view
        // has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no view argument because this binding routes only one id to
                // it.
                target.onViewClicked();
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", StickyHeaderListView.class);
    }

    @Override
    public void unbind() {
        HWCMHistoryOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleLeft = null;
        target.llBack = null;
        target.lv = null;

        // The saved view is used because the llBack field was nulled just above.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
