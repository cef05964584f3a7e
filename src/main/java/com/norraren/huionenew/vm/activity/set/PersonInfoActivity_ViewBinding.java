/*
 * Binds PersonInfoActivity's fields to views found by id under a source view, and sends clicks on
 * five of those views to the activity's single onViewClicked handler. The constructor fills every
 * target field. For each clickable view it also keeps the raw View in a private field of its own,
 * so that unbind can later detach that view's listener. unbind reverses both steps. It may run
 * only once per binding, because it nulls target first and a second call then throws
 * IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value is how unbind recognises that it has already run.
     */
    private PersonInfoActivity target;
    /**
     * These five raw View references exist only so unbind can remove their click listeners; the
     * typed copies live on the target.
     */
    private View backView;
    private View personInfoView;
    private View emailView;
    private View noCertificationView;
    private View verifyView;

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;
        // findRequiredView fails when R.id.ll_back is absent from source, and the quoted
        // description names the field and method in that error, so the layout must contain every
        // id used here.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.backView = view;
        // Each listener captures the final target parameter, so the activity stays reachable from
        // the view until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five clickable views call the same onViewClicked, which has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        // Views that need no listener are looked up and cast in one call, so no View reference is
        // kept for them.
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.iv_icon_personal_info = Utils.findRequiredViewAsType(source, R.id.iv_icon_personal_info, "field 'iv_icon_personal_info'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_person_info, "field 'll_person_info' and method 'onViewClicked'");
        target.ll_person_info = Utils.castView(view2, R.id.ll_person_info, "field 'll_person_info'", LinearLayout.class);
        this.personInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documents_type, "field 'tvDocumentsType'", TextView.class);
        target.tvDocumentsNo = Utils.findRequiredViewAsType(source, R.id.tv_documents_no, "field 'tvDocumentsNo'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onViewClicked'");
        target.llEmail = Utils.castView(view3, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        this.emailView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_no_certification, "field 'tvNoCertification' and method 'onViewClicked'");
        target.tvNoCertification = Utils.castView(view4, R.id.tv_no_certification, "field 'tvNoCertification'", TextView.class);
        this.noCertificationView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // castView fails if the view at R.id.v_verify is not a LinearLayout, whatever its field
        // name suggests.
        View view5 = Utils.findRequiredView(source, R.id.v_verify, "field 'v_verify' and method 'onViewClicked'");
        target.v_verify = Utils.castView(view5, R.id.v_verify, "field 'v_verify'", LinearLayout.class);
        this.verifyView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails fast
        // instead of touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so even if a later step throws, the
        // guard stops a second pass.
        this.target = null;
        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.iv_icon_personal_info = null;
        target.ll_person_info = null;
        target.tvName = null;
        target.tvAccount = null;
        target.tvDocumentsType = null;
        target.tvDocumentsNo = null;
        target.tvEmail = null;
        target.llEmail = null;
        target.tvNoCertification = null;
        target.v_verify = null;
        // Setting the listener to null drops the anonymous listener and with it the captured
        // activity; the View field is then cleared as well.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.personInfoView.setOnClickListener(null);
        this.personInfoView = null;
        this.emailView.setOnClickListener(null);
        this.emailView = null;
        this.noCertificationView.setOnClickListener(null);
        this.noCertificationView = null;
        this.verifyView.setOnClickListener(null);
        this.verifyView = null;
    }
}
