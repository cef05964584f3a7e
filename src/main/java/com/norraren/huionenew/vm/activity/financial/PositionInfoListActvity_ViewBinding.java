/*
 * Binds a PositionInfoListActvity's title bar, list, pull-to-refresh container and no-data text to
 * its fields. Clicks on the back row are routed to the target's no-argument onViewClicked. unbind
 * nulls every field and detaches that single listener, and it throws if called a second time.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PositionInfoListActvity_ViewBinding implements Unbinder {

    private PositionInfoListActvity target;

    /**
     * The only clickable view, held here so unbind can detach its listener.
     */
    private  View llBackView;

    public PositionInfoListActvity_ViewBinding(final PositionInfoListActvity target, View source) {

        this.target = target;

        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Looked up uncast first so the same view can be both stored in llBack and given the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's handler takes no parameters, so the clicked view is not forwarded.
                target.onViewClicked();
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        // Each findRequiredViewAsType call fails with the quoted field name if the id is absent or
        // the view has another type.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }


    @Override
    public void unbind() {
        PositionInfoListActvity target = this.target;
        // target is cleared before the fields, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlRight = null;
        target.lv = null;
        target.pulltorefresh = null;
        target.tvNoData = null;

        // The listener is detached through the view kept here, since the target's llBack field was
        // already nulled above.
        this.llBackView.setOnClickListener(null);
        this.llBackView = null;
    }
}
