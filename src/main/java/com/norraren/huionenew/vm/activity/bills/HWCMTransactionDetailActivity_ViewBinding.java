/*
 * Binds the transaction detail screen's views into HWCMTransactionDetailActivity's fields. Clicks
 * on the back row and the cancel text go to onViewClicked(View), which branches on the view id.
 * The constructor looks up every view once from the root. unbind nulls the same fields, removes
 * both listeners, and throws if called twice.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HWCMTransactionDetailActivity_ViewBinding implements Unbinder {
    private HWCMTransactionDetailActivity target;

    /**
     * The clickable views are saved here so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View viewLlBack;
    private View viewTvCancel;

    public HWCMTransactionDetailActivity_ViewBinding(final HWCMTransactionDetailActivity target,
            View source) {
        this.target = target;

        // One local is reused: each clickable view is found, cast into its field, saved, then
        // given a listener.
        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        // tvCancel gets a listener even though the activity may later set it to GONE. A view that
        // is gone receives no clicks.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // Debounced like the back row, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The seven header text views are plain lookups with no listener. Their ids must all exist
        // in the layout, or construction throws.
        target.tvOneOne = Utils.findRequiredViewAsType(source, R.id.tv_one_one, "field 'tvOneOne'", TextView.class);
        target.tvOneTwo = Utils.findRequiredViewAsType(source, R.id.tv_one_two, "field 'tvOneTwo'", TextView.class);
        target.tvOneThree = Utils.findRequiredViewAsType(source, R.id.tv_one_three, "field 'tvOneThree'", TextView.class);
        target.tvOneFour = Utils.findRequiredViewAsType(source, R.id.tv_one_four, "field 'tvOneFour'", TextView.class);
        target.tvThreeOne = Utils.findRequiredViewAsType(source, R.id.tv_three_one, "field 'tvThreeOne'", TextView.class);
        target.tvThreeTwo = Utils.findRequiredViewAsType(source, R.id.tv_three_two, "field 'tvThreeTwo'", TextView.class);
        target.tvThreeThree = Utils.findRequiredViewAsType(source, R.id.tv_three_three, "field 'tvThreeThree'", TextView.class);
    }

    @Override
    public void unbind() {
        HWCMTransactionDetailActivity target = this.target;
        // The target is cleared first, so a second unbind fails here instead of touching views
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llBack = null;
        target.lv = null;
        target.tvCancel = null;
        target.tvOneOne = null;
        target.tvOneTwo = null;
        target.tvOneThree = null;
        target.tvOneFour = null;
        target.tvThreeOne = null;
        target.tvThreeTwo = null;
        target.tvThreeThree = null;

        // The listeners are removed through the saved views, because llBack and tvCancel were
        // nulled above.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
