/*
 * Binds ExchangeDetailActivity's layout views into the activity's fields. It also sends clicks on
 * the back row and the two image views to the activity's onViewClicked(View), which gets the
 * clicked view so it can branch by id. The constructor does every lookup once, from the supplied
 * root view. unbind reverses this: it nulls each field it set and removes the three click
 * listeners. The target reference also marks whether the binding is still live, so unbind may run
 * only once per binding.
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

/**
 * Created with the activity and a root view. It keeps the activity only until unbind, so that
 * unbind can clear the fields this class filled.
 */
public class ExchangeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind checks it to detect a second call.
     */
    private ExchangeDetailActivity target;

    /**
     * The clickable views are kept here as well as in the activity's fields. unbind nulls those
     * fields first, and still needs these references to detach the listeners.
     */
    private View viewLlBack;
    private View viewIvShow;
    private View viewIvTips;

    /**
     * Every lookup here is required. If an id is missing from source, or a view is not of the
     * requested class, ButterKnife throws IllegalStateException with the quoted description. The
     * layout must therefore contain all ids listed below.
     */
    public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
        this.target = target;

        // One local is reused for the three clickable views. Each view is found untyped, cast into
        // its field, saved for unbind, then given a listener.
        View view;
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it.
        // A fast double tap on back, show or tips therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The same handler serves all three clickable views. It receives the view so it
                // can tell them apart by id.
                target.onViewClicked(view);
            }
        });
        target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
        // The field text1 is bound to the id text1. The field, this lookup and the layout id must
        // change together.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
        // The eight title/content/row triples follow one pattern, from one to eight. Adding a
        // ninth row needs a new field in the activity, a lookup here and a null in unbind.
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
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
        target.tvTitleFive = Utils.findRequiredViewAsType(source, R.id.tv_title_five, "field 'tvTitleFive'", TextView.class);
        target.tvContentFive = Utils.findRequiredViewAsType(source, R.id.tv_content_five, "field 'tvContentFive'", TextView.class);
        target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
        target.tvTitleSix = Utils.findRequiredViewAsType(source, R.id.tv_title_six, "field 'tvTitleSix'", TextView.class);
        target.tvContentSix = Utils.findRequiredViewAsType(source, R.id.tv_content_six, "field 'tvContentSix'", TextView.class);
        target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
        target.tvTitleSeven = Utils.findRequiredViewAsType(source, R.id.tv_title_seven, "field 'tvTitleSeven'", TextView.class);
        target.tvContentSeven = Utils.findRequiredViewAsType(source, R.id.tv_content_seven, "field 'tvContentSeven'", TextView.class);
        target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
        target.tvTitleEight = Utils.findRequiredViewAsType(source, R.id.tv_title_eight, "field 'tvTitleEight'", TextView.class);
        target.tvContentEight = Utils.findRequiredViewAsType(source, R.id.tv_content_eight, "field 'tvContentEight'", TextView.class);
        target.llEight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'llEight'", LinearLayout.class);
        // The image view follows the back-row pattern: it gets both a field and the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
        viewIvShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
        target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
        viewIvTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * The target is read into a local and then cleared, so a second call finds null and throws.
     */
    @Override
    public void unbind() {
        ExchangeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the activity's references to the views. Activity code that reads these
        // fields after unbind sees null.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.rlTitleBg = null;
        target.text1 = null;
        target.tvStatus = null;
        target.tvAmount = null;
        target.tvBalance = null;
        target.rlContentBg = null;
        target.tvRefund = null;
        target.tvRefundTime = null;
        target.rlRefund = null;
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
        target.llFour = null;
        target.tvTitleFive = null;
        target.tvContentFive = null;
        target.llFive = null;
        target.tvTitleSix = null;
        target.tvContentSix = null;
        target.llSix = null;
        target.tvTitleSeven = null;
        target.tvContentSeven = null;
        target.llSeven = null;
        target.tvTitleEight = null;
        target.tvContentEight = null;
        target.llEight = null;
        target.ivShow = null;
        target.ivTips = null;

        // The listeners are removed through the saved views, because the target's fields were
        // already nulled above.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewIvShow.setOnClickListener(null);
        viewIvShow = null;
        viewIvTips.setOnClickListener(null);
        viewIvTips = null;
    }
}
