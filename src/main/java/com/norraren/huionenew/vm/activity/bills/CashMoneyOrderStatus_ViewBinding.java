/*
 * Binds the views of CashMoneyOrderStatus by id from a source view and forwards clicks on the back
 * row, the right title area and the question link to its onViewClicked. unbind reverses both
 * steps. Each required lookup fails with the quoted field description if the layout lacks that id,
 * so the layout and the annotated fields must stay in step.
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

public class CashMoneyOrderStatus_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private CashMoneyOrderStatus target;

    /**
     * The clickable views are kept apart from the target's fields so that unbind can detach their
     * listeners after those fields are set to null.
     */
    private View llBackView;
    private View rlRightView;
    private View tvQuestionView;

    public CashMoneyOrderStatus_ViewBinding(final CashMoneyOrderStatus target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // The view is looked up once and used both as the cast llBack field and as the click
        // source. The debouncing listener filters rapid repeat taps, then passes the tapped view
        // to onViewClicked, whose id picks the branch.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        // These views are assigned as plain View without a cast, which matches their declared
        // field type.
        target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
        target.tvSecondTips = Utils.findRequiredViewAsType(source, R.id.tv_second_tips, "field 'tvSecondTips'", TextView.class);
        target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
        target.v22 = Utils.findRequiredView(source, R.id.v_22, "field 'v22'");
        target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
        target.v33 = Utils.findRequiredView(source, R.id.v_33, "field 'v33'");
        view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
        target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        tvQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    public void unbind() {
        CashMoneyOrderStatus target = this.target;
        // Calling unbind a second time throws, because the target reference is cleared before the
        // fields. Removing the listeners stops the views from keeping the activity reachable
        // through them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.rlRight = null;
        target.ivQrcode = null;
        target.v1 = null;
        target.tvSecondTips = null;
        target.v2 = null;
        target.v22 = null;
        target.v3 = null;
        target.v33 = null;
        target.tvQuestion = null;
        target.llQrcode = null;
        target.vDivider = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        tvQuestionView.setOnClickListener(null);
        tvQuestionView = null;
    }
}
