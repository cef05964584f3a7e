/*
 * Connects SetPasswordActivity to its inflated layout. It fills the five view fields the activity
 * reads: back icon, back area, password field, show icon and next button. Taps on the back area,
 * the show icon and the next button all go to the single onViewClicked(View), which switches on
 * the view id. unbind clears the target, every bound field and the three click listeners, and a
 * second call fails.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind, which is what marks this binding as already released.
     */
    private SetPasswordActivity target;

    /**
     * One stored reference per clickable view, so each listener can be removed in unbind.
     */
    private View llBackView;
    private View ivShowView;
    private View tvNextView;

    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {

        this.target = target;
        // ivBack is only looked up and cast, with no click listener, since it is not among the ids
        // routed to onViewClicked.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View llBackView = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(llBackView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.llBackView = llBackView;
        llBackView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Fails right away if the layout has no iv_show, so the visibility toggle can never bind
        // to a missing view.
        View ivShowView = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(ivShowView, R.id.iv_show, "field 'ivShow'", ImageView.class);
        this.ivShowView = ivShowView;
        ivShowView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                // The tapped view is passed through so the activity can tell the three sources
                // apart by getId.
                target.onViewClicked(view);
            }
        });
        View tvNextView = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(tvNextView, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.tvNextView = tvNextView;
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {

        SetPasswordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its fields so the guard above rejects any later call.
        this.target = null;
        target.ivBack = null;
        target.llBack = null;
        target.etPassword = null;
        target.ivShow = null;
        target.tvNext = null;
        // The listeners are detached before the references are dropped, so the views no longer
        // hold the anonymous listeners that capture the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivShowView.setOnClickListener(null);
        ivShowView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
