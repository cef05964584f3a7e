/*
 * Binds the views of a withdrawal order detail screen to the fields of a
 * WithdrawDigitalCurrencyOrderDetailActivity. The constructor looks up each required view in
 * source by resource id, checks its type and stores it in the matching target field. unbind later
 * sets all those fields back to null and forgets the target. The constructor must run before
 * unbind, and unbind may run only once, because a second call throws.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class WithdrawDigitalCurrencyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; it is kept so unbind can reach the same object, and
     * null here means the bindings are already cleared.
     */
    private WithdrawDigitalCurrencyOrderDetailActivity target;

    /**
     * Every lookup goes through Utils.findRequiredViewAsType, which throws an
     * IllegalStateException quoting the description string when the id is absent from source or
     * the view has the wrong class, so the layout must contain all these ids.
     */
    public WithdrawDigitalCurrencyOrderDetailActivity_ViewBinding(WithdrawDigitalCurrencyOrderDetailActivity target, View source) {
        this.target = target;

        // The quoted "field '...'" texts only name the target field in error messages and have no
        // effect on a successful lookup.
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // The title bar group: back row, its left-hand text, and the title background container.
        target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        // Status, amount and balance texts sit inside the content background container bound just
        // after them.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
        // The refund text, refund time and their RelativeLayout row form one block, which holding
        // the row lets the activity handle as a whole.
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
        // From here on, eight numbered rows follow the same pattern: a title TextView, a content
        // TextView and the LinearLayout that holds them, so a row can be filled or handled through
        // its container.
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
    }

    @Override
    public void unbind() {
        // Reads the field into a local first, so this.target can be cleared while the fields of
        // the same activity are still being nulled below.
        WithdrawDigitalCurrencyOrderDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise find nothing to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so this binding no longer refers to the activity once unbind
        // returns.
        this.target = null;

        // Dropping each view reference lets the views be collected with the activity; any code
        // that reads these fields after unbind will get null and must check for it.
        target.ivShow = null;
        target.ivTips = null;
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
    }
}
