/*
 * Binds PaySuccessNewActivity to its layout. The constructor sets seven view fields on the
 * activity: the amount and time texts, the overlay container and the four progress rows. It then
 * routes taps on tv_done and tv_bill to onViewClicked through debouncing listeners. The two
 * clicked views are kept so that unbind can detach their listeners. unbind then sets every field
 * it assigned back to null.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PaySuccessNewActivity_ViewBinding implements Unbinder {
    private PaySuccessNewActivity target;
    private View doneView;
    private View billView;

    public PaySuccessNewActivity_ViewBinding(final PaySuccessNewActivity target, View source) {
        this.target = target;
        // Each required lookup throws if its id is missing from the layout or has a different view
        // type; the quoted text names the field in that error. The four progress rows must
        // therefore all exist in the layout.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llProgress1 = Utils.findRequiredViewAsType(source, R.id.ll_progress_1, "field 'llProgress1'", LinearLayout.class);
        target.llProgress2 = Utils.findRequiredViewAsType(source, R.id.ll_progress_2, "field 'llProgress2'", LinearLayout.class);
        target.llProgress3 = Utils.findRequiredViewAsType(source, R.id.ll_progress_3, "field 'llProgress3'", LinearLayout.class);
        target.llProgress4 = Utils.findRequiredViewAsType(source, R.id.ll_progress_4, "field 'llProgress4'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
        doneView = view;

        // Repeat clicks in quick succession are dropped, so a double tap cannot run onViewClicked
        // twice and start two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
        billView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessNewActivity target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws here instead
        // of dereferencing the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.framelayout = null;
        target.tvTime = null;
        target.llProgress1 = null;
        target.llProgress2 = null;
        target.llProgress3 = null;
        target.llProgress4 = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would keep it reachable from the view.
        doneView.setOnClickListener(null);
        doneView = null;
        billView.setOnClickListener(null);
        billView = null;
    }
}
