/*
 * Connects ActiveNoticeActivity's annotated fields to views found in the source view and routes
 * clicks on iv_back to onViewClicked. unbind undoes both, and a second unbind throws
 * IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveNoticeActivity_ViewBinding implements Unbinder {
    private ActiveNoticeActivity target;

    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View ivBackView;

    public ActiveNoticeActivity_ViewBinding(final ActiveNoticeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is of another type.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.vNone = Utils.findRequiredView(source, R.id.v_none, "field 'vNone'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActiveNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.tvTitleLeft = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.vNone = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
