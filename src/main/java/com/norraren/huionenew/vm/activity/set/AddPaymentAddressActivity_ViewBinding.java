/*
 * Binds AddPaymentAddressActivity's views once its layout is set. The constructor fills all eight
 * bound fields and sends clicks on ll_back, ll_country and tv_finish to onViewClicked through
 * debouncing listeners. unbind nulls the fields, detaches those three listeners, and throws if it
 * is called a second time.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AddPaymentAddressActivity_ViewBinding implements Unbinder {
    private AddPaymentAddressActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on these three views.
     */
    private View llBackView;
    private View llCountryView;
    private View tvFinishView;

    public AddPaymentAddressActivity_ViewBinding(final AddPaymentAddressActivity target, View source) {
        this.target = target;

        View view;
        // iv_back is bound as a field only; its clicks are not routed anywhere here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // ll_back serves both as a field and as a click source, so it is looked up once and cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Each anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
        target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
        llCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields are looked up and type-checked in one call; a wrong view type throws at
        // bind time.
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddPaymentAddressActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including ivBack and tvFinish, which
        // receive no clicks.
        target.ivBack = null;
        target.llBack = null;
        target.etName = null;
        target.etPhone = null;
        target.tvCountry = null;
        target.llCountry = null;
        target.etDetailAddress = null;
        target.tvFinish = null;

        // Detaching the listeners drops the views' references to the anonymous listeners and,
        // through them, to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llCountryView.setOnClickListener(null);
        llCountryView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
