/*
 * Connects AppMsgDetailActivity's ten annotated view fields to views found in the source view, and
 * unbind sets them all back to null. No click listeners are set here, so unbind has none to
 * remove.
 */
package com.norraren.huionenew.vm.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.MyListView;

public class AppMsgDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AppMsgDetailActivity target;

    public AppMsgDetailActivity_ViewBinding(AppMsgDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type,
        // so the layout must contain all ten views.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppMsgDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call throws instead of running again.
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlRight = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.mlv = null;
        target.layoutContent = null;
    }
}
