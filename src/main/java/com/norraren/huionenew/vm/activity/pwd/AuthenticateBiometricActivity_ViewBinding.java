/*
 * Connects an AuthenticateBiometricActivity to its inflated layout. The constructor looks up each
 * required view under the source root and stores the ones the activity keeps as fields. It also
 * attaches debounced click listeners that send taps on the back area, the right area and the
 * face-id row to the activity's onViewClicked. The clickable views are held in this object's own
 * fields so that unbind can detach their listeners. unbind clears the activity's view fields and
 * those listeners, and a second call throws IllegalStateException.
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

public class AuthenticateBiometricActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it back to null, so null means the
     * bindings are already cleared.
     */
    private AuthenticateBiometricActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener without looking it up
     * again.
     */
    private View viewLlBack;

    private View viewRlRight;

    private View viewFaceIdLl;

    public AuthenticateBiometricActivity_ViewBinding(final AuthenticateBiometricActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        viewRlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlCloseLayout = Utils.findRequiredViewAsType(source, R.id.rl_closeLayout, "field 'rlCloseLayout'", RelativeLayout.class);
        // This row is bound only for clicks and has no activity field, so viewFaceIdLl is the only
        // reference used to detach its listener.
        view = Utils.findRequiredView(source, R.id.face_id_ll, "method 'onViewClicked'");
        viewFaceIdLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated unbind call
        // fail fast instead of touching views twice.
        AuthenticateBiometricActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.imgBack = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.rlCloseLayout = null;

        // Removing the listeners drops the views' references to the activity captured by the click
        // callbacks.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewRlRight.setOnClickListener(null);
        viewRlRight = null;
        viewFaceIdLl.setOnClickListener(null);
        viewFaceIdLl = null;
    }
}
