/*
 * Connects an AuthenticatePayPasswordActivity to its inflated layout. The constructor looks up
 * every required view under the source root and casts it into the matching activity field. The
 * back area and the forgotten-password text also get debounced click listeners that call the
 * activity's onViewClicked. Those two views are kept here so unbind can detach their listeners
 * after clearing the activity's fields. A repeated unbind throws IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.VirtualKeyboardView;

public class AuthenticatePayPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
     */
    private AuthenticatePayPasswordActivity target;

    /**
     * Only the views that received click listeners are kept, since they are the ones unbind must
     * detach.
     */
    private View viewLlBack;

    private View viewTvForgetPassword;

    public AuthenticatePayPasswordActivity_ViewBinding(final AuthenticatePayPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, with the description string naming the field
        // and method involved.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right area is only looked up and stored; the activity hides it and it gets no
        // listener.
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password row gets its click listener from the activity itself, so only the field is
        // set here.
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        // The keypad view is cast to VirtualKeyboardView because the activity reads its grid and
        // value list.
        target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    }

    @Override
    public void unbind() {
        // Copying target and nulling the field first makes a second call throw before any view is
        // touched.
        AuthenticatePayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.imgBack = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.tvForgetPassword = null;
        target.llPassword = null;
        target.virtualKeyboardView = null;

        // Removing listeners releases the references from these views back to the activity.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
    }
}
