/*
 * Binds TransferAccountOrderListActivity's views: the constructor looks up four required views by
 * id into the activity's fields and puts a debounced click listener on the back container that
 * calls onViewClicked. unbind clears those fields and the listener, and throws if called again
 * once target has been cleared.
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

public class TransferAccountOrderListActivity_ViewBinding implements Unbinder {
    private TransferAccountOrderListActivity target;

    /**
     * Kept only so unbind can detach the click listener; the activity has no field for this view.
     */
    private View backView;

    public TransferAccountOrderListActivity_ViewBinding(final TransferAccountOrderListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SectionPinListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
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
        TransferAccountOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail the check above.
        this.target = null;

        target.tvTitleLeft = null;
        target.lv = null;
        target.refreshLayout = null;
        target.rlEmpty = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
