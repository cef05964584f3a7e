/*
 * Connects SetPasswordSuccessActivity to its layout. It looks up the back area, right header area,
 * both title texts, finish icon and tip text, checks each against its expected widget type, and
 * stores them on the target. Taps on the back area and the finish icon both call the target's
 * no-argument onViewClicked, because one handler serves both. unbind nulls every field and
 * detaches both listeners, and a second call throws.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class SetPasswordSuccessActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a null target is how a repeated unbind is detected.
     */
    private SetPasswordSuccessActivity target;

    /**
     * Only the two clickable views are kept, because only they need their listeners removed later.
     */
    private View llBackView;
    private View ivFinishView;

    public SetPasswordSuccessActivity_ViewBinding(final SetPasswordSuccessActivity target, View source) {

        this.target = target;
        // The cast happens separately from the lookup so the same View can both fill llBack and
        // get the click listener.
        View llBackView = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(llBackView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.llBackView = llBackView;
        llBackView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                // The tapped view is dropped, since the target method takes no arguments and
                // treats both sources alike.
                target.onViewClicked();
            }
        });
        // Plain lookups with a type check and no listener: the activity only reads or updates
        // these.
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        View ivFinishView = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(ivFinishView, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        this.ivFinishView = ivFinishView;
        ivFinishView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onViewClicked();
            }
        });
        // tvTip is bound last, but initData sets its text, so it must be filled before initData
        // runs.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {

        SetPasswordSuccessActivity target = this.target;
        // Blocks a second unbind before any field is touched.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.ivFinish = null;
        target.tvTip = null;
        // Removing each listener before dropping its view keeps the captured target from staying
        // reachable through the views.
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
