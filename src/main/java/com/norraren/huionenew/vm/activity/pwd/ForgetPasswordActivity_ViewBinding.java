/*
 * Connects a ForgetPasswordActivity to its inflated layout. The constructor looks up each required
 * view under the source root and casts it into the matching activity field. It attaches debounced
 * click listeners that send taps on the back area, the country row and the Next button to the
 * activity's onViewClicked. Those three views are kept in this object so unbind can remove their
 * listeners after clearing all ten activity fields. Because target is nulled on the first unbind,
 * a second call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; null after unbind, which is how a repeated unbind is detected.
     */
    private ForgetPasswordActivity target;

    /**
     * The three clickable views are stored so unbind can detach exactly the listeners added in the
     * constructor.
     */
    private View viewLlBack;

    private View viewLlCountry;

    private View viewTvNext;

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view, throwing if the id is absent or
        // the view has a different type.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Views that need a listener are found first and then cast separately, so the uncast View
        // can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // The listener captures target, keeping the activity reachable from the view until unbind
        // clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        // The country row always gets a listener here; in login mode the activity's onViewClicked
        // returns early for it.
        view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
        target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
        viewLlCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        // The phone field is bound as EditText because the activity reads and sets its text and
        // focusability.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // Next routes to the same onViewClicked, which switches on the view id to pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field lets the clearing below run once
        // while later calls fail fast.
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten activity view fields are cleared, matching the ten set in the constructor.
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlRight = null;
        target.tvCountryName = null;
        target.llCountry = null;
        target.tvCountryCode = null;
        target.etPhone = null;
        target.tvNext = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlCountry.setOnClickListener(null);
        viewLlCountry = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
