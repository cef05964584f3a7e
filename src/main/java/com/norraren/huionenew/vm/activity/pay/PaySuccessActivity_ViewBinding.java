/*
 * Binds PaySuccessActivity to its layout. The constructor looks up tvAmount and framelayout in the
 * source view and assigns them to the activity. It then routes taps on tv_tight and tv_bill to
 * onViewClicked through debouncing listeners. The two clicked views are kept so that unbind can
 * detach their listeners and clear the activity's fields.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;
    private View tightView;
    private View billView;

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or has another type;
        // the quoted text names the field in that error.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_tight, "method 'onViewClicked'");
        tightView = view;

        // Repeat clicks arriving in quick succession are dropped, so a double tap runs
        // onViewClicked once.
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
        PaySuccessActivity target = this.target;
        // unbind can run only once: target is cleared first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.framelayout = null;

        tightView.setOnClickListener(null);
        tightView = null;
        billView.setOnClickListener(null);
        billView = null;
    }
}
