/*
 * Connects an AccountSecurityActivity to its inflated layout. The constructor looks up each
 * required view under the source root and stores it in the activity's fields. Clicks on five rows
 * and on the back button are sent to the activity's single onViewClicked(View) handler. Each
 * clickable view is also kept in this object's own fields, so unbind can detach its listener
 * later. unbind reverses the binding once: it clears the twelve activity fields and the six
 * listeners, and a second call throws.
 */
package com.norraren.huionenew.vm.activity.accountsecurity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    /**
     * Each of these keeps a clicked view so unbind can remove its listener. The back button has no
     * activity field, so backView is its only reference here.
     */
    private View modifyLoginPassView;
    private View modifyPaymentPassView;
    private View modifyGraphicPassView;
    private View singleView;
    private View onedayView;
    private View backView;

    /**
     * Must run after the layout is inflated into source. Each findRequiredView or
     * findRequiredViewAsType call throws an IllegalStateException when the id is missing, and
     * castView throws when the view is not of the requested class. The message names the field or
     * method from the quoted description string.
     */
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The same local view is reused for each clickable row: it is found once, cast into the
        // activity field, remembered here, then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_modify_login_pass, "field 'llmodifyloginpass' and method 'onViewClicked'");
        target.llmodifyloginpass = Utils.castView(view, R.id.ll_modify_login_pass, "field 'llmodifyloginpass'", LinearLayout.class);
        modifyLoginPassView = view;
        // DebouncingOnClickListener ignores further clicks until the runnable it posts after an
        // accepted click has run on the main thread. Taps delivered before then reach
        // onViewClicked only once, and the handler tells the rows apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_payment_pass, "field 'llmodifypaymentpass' and method 'onViewClicked'");
        target.llmodifypaymentpass = Utils.castView(view, R.id.ll_modify_payment_pass, "field 'llmodifypaymentpass'", LinearLayout.class);
        modifyPaymentPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_graphic_pass, "field 'llmodifygraphicpass' and method 'onViewClicked'");
        target.llmodifygraphicpass = Utils.castView(view, R.id.ll_modify_graphic_pass, "field 'llmodifygraphicpass'", LinearLayout.class);
        modifyGraphicPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_single, "field 'rlsingle' and method 'onViewClicked'");
        target.rlsingle = Utils.castView(view, R.id.rl_single, "field 'rlsingle'", RelativeLayout.class);
        singleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_oneday, "field 'rloneday' and method 'onViewClicked'");
        target.rloneday = Utils.castView(view, R.id.rl_oneday, "field 'rloneday'", RelativeLayout.class);
        onedayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only read or changed by the activity, so they get fields but no
        // listeners.
        target.tv_single_value = Utils.findRequiredViewAsType(source, R.id.tv_single_value, "field 'tv_single_value'", TextView.class);
        target.tv_oneday_value = Utils.findRequiredViewAsType(source, R.id.tv_oneday_value, "field 'tv_oneday_value'", TextView.class);
        target.layout_finger_view = Utils.findRequiredViewAsType(source, R.id.layout_finger_view, "field 'layout_finger_view'", LinearLayout.class);
        target.layout_quicklogin_view = Utils.findRequiredViewAsType(source, R.id.layout_quicklogin_view, "field 'layout_quicklogin_view'", LinearLayout.class);
        target.myswitch = Utils.findRequiredViewAsType(source, R.id.myswitch, "field 'myswitch'", Switch.class);
        target.myswitch1 = Utils.findRequiredViewAsType(source, R.id.myswitch1, "field 'myswitch1'", Switch.class);
        // The back button is bound for its click only; the description names just the method
        // because the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the listener views
        // already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references lets the views be released along with the layout.
        target.tvTitle = null;
        target.llmodifyloginpass = null;
        target.llmodifypaymentpass = null;
        target.llmodifygraphicpass = null;
        target.rlsingle = null;
        target.rloneday = null;
        target.tv_single_value = null;
        target.tv_oneday_value = null;
        target.layout_finger_view = null;
        target.layout_quicklogin_view = null;
        target.myswitch = null;
        target.myswitch1 = null;

        // Removing listeners breaks the link from each view to an anonymous listener that holds
        // the activity.
        modifyLoginPassView.setOnClickListener(null);
        modifyLoginPassView = null;
        modifyPaymentPassView.setOnClickListener(null);
        modifyPaymentPassView = null;
        modifyGraphicPassView.setOnClickListener(null);
        modifyGraphicPassView = null;
        singleView.setOnClickListener(null);
        singleView = null;
        onedayView.setOnClickListener(null);
        onedayView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
