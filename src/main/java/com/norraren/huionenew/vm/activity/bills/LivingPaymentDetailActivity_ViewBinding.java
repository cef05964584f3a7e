/*
 * Connects each view field of LivingPaymentDetailActivity to the view with the matching id under a
 * given root, and disconnects them again. The constructor looks up every id in source and assigns
 * the result straight into the target's package-visible fields. unbind then sets the same fields
 * back to null and forgets the target, so it can run only once per instance. The two methods list
 * the same fields in the same order, and adding a bound field means editing both.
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

/**
 * An instance is tied to one activity from construction until unbind.
 */
public class LivingPaymentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; null is the marker that the bindings were
     * already cleared.
     */
    private LivingPaymentDetailActivity target;

    /**
     * Each findRequiredViewAsType call throws if the id is missing under source or the view is not
     * the requested class. The quoted field name is used only in that error message. A throw stops
     * the constructor, so fields after the failing one stay unassigned.
     */
    public LivingPaymentDetailActivity_ViewBinding(LivingPaymentDetailActivity target, View source) {
        this.target = target;

        // Every id here must exist in the layout set as content before binding, even for fields
        // the activity never reads.
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
        // text1 is looked up like the rest, so the layout must contain that id even though the
        // activity sets no text on it.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rlContentBg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rlContentBg'", RelativeLayout.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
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
        // The six row containers and row six's title and content are bound for completeness; the
        // activity writes rows one to five only.
        target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvHongbaoAmount = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_amount, "field 'tvHongbaoAmount'", TextView.class);
        target.llHongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'llHongbao'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the guard and the clearing work on one reference; a second
        // unbind finds null and throws IllegalStateException.
        LivingPaymentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a repeat call is rejected even if a later
        // assignment fails.
        this.target = null;

        // After this point the activity holds no references to these views. Any later use of a
        // field, such as a late network callback writing to tvAmount, would meet null.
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
        target.tvOrderAmount = null;
        target.tvHongbaoAmount = null;
        // Last field cleared; the set must match the constructor's list so no view reference
        // survives unbind.
        target.llHongbao = null;
    }
}
