/*
 * Connects TransferAccountDetailActivityCopy to its layout. The constructor looks up each
 * annotated view in the given root view, stores it in the matching field of the activity, and
 * routes clicks on the image, cancel area and overlay to onViewClicked. ButterKnife.bind in the
 * activity locates this class by the activity's class name followed by "_ViewBinding". unbind
 * reverses the work: it clears every field and removes the three click listeners, and it can
 * succeed only once.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class TransferAccountDetailActivityCopy_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private TransferAccountDetailActivityCopy target;

    /**
     * The clickable views are kept here as well as in the activity, so unbind can still remove
     * their listeners after the activity fields are cleared.
     */
    private View ivView;
    private View rlCancelView;
    private View rlOverView;

    /**
     * Each lookup throws if the id is missing from source or the view has another type; the string
     * argument names the field in that error message.
     */
    public TransferAccountDetailActivityCopy_ViewBinding(final TransferAccountDetailActivityCopy target, View source) {
        this.target = target;

        View view;
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
        target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
        target.tvContentFour = Utils.findRequiredViewAsType(source, R.id.tv_content_four, "field 'tvContentFour'", TextView.class);
        target.tvContentFive = Utils.findRequiredViewAsType(source, R.id.tv_content_five, "field 'tvContentFive'", TextView.class);
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
        target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
        // Views with a click method are looked up untyped first, so the same view can take the
        // listener and also be cast into the field.
        view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
        ivView = view;
        // The debouncing listener ignores clicks that follow too quickly after one already being
        // handled, then passes the view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
        target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
        rlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The overlay gets the same listener; onViewClicked has no case for its id, so these
        // clicks stop there.
        view = Utils.findRequiredView(source, R.id.rl_over, "field 'rlOver' and method 'onViewClicked'");
        target.rlOver = Utils.castView(view, R.id.rl_over, "field 'rlOver'", RelativeLayout.class);
        rlOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call; target is read and nulled before any activity
     * field is touched.
     */
    @Override
    public void unbind() {
        TransferAccountDetailActivityCopy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.tvStatus = null;
        target.tvTradeType = null;
        target.tvOrderNo = null;
        target.tvSubmitTime = null;
        target.tvTitleOne = null;
        target.tvContentOne = null;
        target.llOne = null;
        target.tvTitleTwo = null;
        target.tvContentTwo = null;
        target.llTwo = null;
        target.tvTitleThree = null;
        target.tvContentThree = null;
        target.llThree = null;
        target.tvTitleFour = null;
        target.tvContentFour = null;
        target.tvContentFive = null;
        target.llFour = null;
        target.llFive = null;
        target.iv = null;
        target.rlCancel = null;
        target.rlOver = null;

        // Removes each listener before dropping the view reference, so the views no longer hold
        // the listener that captured the activity.
        ivView.setOnClickListener(null);
        ivView = null;
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
        rlOverView.setOnClickListener(null);
        rlOverView = null;
    }
}
