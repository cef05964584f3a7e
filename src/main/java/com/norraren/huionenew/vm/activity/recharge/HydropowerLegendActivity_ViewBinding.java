/*
 * Finds the legend screen's title text and image in the given root view and stores them on the
 * activity. It also routes clicks on the close button to the activity's onCloseBtnClick. Each
 * lookup is required, so the root view must already contain these ids. unbind reverses this only
 * once, clearing the activity's fields and the button's listener.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HydropowerLegendActivity_ViewBinding implements Unbinder {
    private HydropowerLegendActivity target;

    private View closeBtnView;

    public HydropowerLegendActivity_ViewBinding(final HydropowerLegendActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivLegendImage = Utils.findRequiredViewAsType(source, R.id.iv_legend_image, "field 'ivLegendImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_legend_close_btn, "method 'onCloseBtnClick'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseBtnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HydropowerLegendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivLegendImage = null;

        // Removing the listener breaks the view's link to the anonymous listener, which captures
        // the activity.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
