/*
 * Connects a PositionDetailActivity to its layout. The constructor finds each required view by id
 * under the source view, casts it to the field's type and stores it on the target. It also gives
 * the back row and the cancel text a click listener that forwards to the target's onViewClicked.
 * unbind reverses this by nulling every field and detaching both listeners. unbind may run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PositionDetailActivity_ViewBinding implements Unbinder {

    private PositionDetailActivity target;

    /**
     * Kept here beside the target's field so unbind can still remove the click listener after the
     * target's field has been nulled.
     */
    private  View llBackView;

    private  View tvCancelView;

    public PositionDetailActivity_ViewBinding(final PositionDetailActivity target, View source) {

        this.target = target;

        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Looked up as a plain View first because the same object is both cast into the field and
        // given a listener. The description string names both uses, so a missing id reports which
        // binding failed.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.llBackView = view;
        // The library's debouncing listener suppresses rapid repeat clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the target can tell the back row from the
                // cancel text by id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCunruAmount = Utils.findRequiredViewAsType(source, R.id.tv_cunru_amount, "field 'tvCunruAmount'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvFlowOddNumber = Utils.findRequiredViewAsType(source, R.id.tv_flow_odd_number, "field 'tvFlowOddNumber'", TextView.class);
        target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
        target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
        target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
        target.tvContentFour = Utils.findRequiredViewAsType(source, R.id.tv_content_four, "field 'tvContentFour'", TextView.class);
        // Same pattern as the back row: one lookup serves both the tvCancel field and the shared
        // onViewClicked handler.
        View view2 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view2, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.tvCancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind() {
        PositionDetailActivity target = this.target;
        // Because target is cleared before any field is touched, this guard catches every second
        // unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.tvStatus = null;
        target.tvCunruAmount = null;
        target.tvCreateTime = null;
        target.tvFlowOddNumber = null;
        target.tvContentOne = null;
        target.tvContentTwo = null;
        target.tvContentThree = null;
        target.tvContentFour = null;
        target.tvCancel = null;

        // Listeners are removed after the target's fields are nulled, which works because these
        // views are also held in this object.
        this.llBackView.setOnClickListener(null);
        this.llBackView = null;
        this.tvCancelView.setOnClickListener(null);
        this.tvCancelView = null;
    }
}
