/*
 * Binds DollarRechargeBankAcountSelectActivity's annotated fields and click handlers to views
 * under a given root. The constructor looks up each required view by id, stores it cast in the
 * activity, and attaches a DebouncingOnClickListener. That listener forwards to
 * selectAcledaBankRecharge for the bank button and to onViewClicked for back and the three
 * currency labels, which then switches on the view id. unbind nulls those fields, removes each
 * listener through the kept references, and throws if called twice. The two dividers are not bound
 * here; the activity looks them up itself.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.RechargeModeButton;

public class DollarRechargeBankAcountSelectActivity_ViewBinding implements Unbinder {

    /**
     * Nulled in unbind and used there to detect a second call.
     */
    private DollarRechargeBankAcountSelectActivity target;
    /**
     * View references kept only so that unbind can remove their listeners.
     */
    private View llBackView;
    private View acledaView;
    private View usdLabelView;
    private View cnyLabelView;
    private View khrLabelView;

    public DollarRechargeBankAcountSelectActivity_ViewBinding(DollarRechargeBankAcountSelectActivity target, View source) {
        this.target = target;

        // The title text is a plain field with no click handler.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked switches on v.getId(), so passing the clicked view is what routes
                // back and the tabs to the right case.
                target.onViewClicked(v);
            }
        });

        // The bank button calls a handler that takes no arguments, so no view is passed.
        view = Utils.findRequiredView(source, R.id.ll_dollar_recharge_bank_acleda, "field 'll_dollar_recharge_bank_acleda' and method 'selectAcledaBankRecharge'");
        target.ll_dollar_recharge_bank_acleda = Utils.castView(view, R.id.ll_dollar_recharge_bank_acleda, "field 'll_dollar_recharge_bank_acleda'", RechargeModeButton.class);
        acledaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAcledaBankRecharge();
            }
        });

        // All three currency labels share onViewClicked; their ids select the case there.
        view = Utils.findRequiredView(source, R.id.tv_usd_label, "field 'tvUSDLabel' and method 'onViewClicked'");
        target.tvUSDLabel = Utils.castView(view, R.id.tv_usd_label, "field 'tvUSDLabel'", TextView.class);
        usdLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cny_label, "field 'tvCNYLabel' and method 'onViewClicked'");
        target.tvCNYLabel = Utils.castView(view, R.id.tv_cny_label, "field 'tvCNYLabel'", TextView.class);
        cnyLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_khr_label, "field 'tvKHRLabel' and method 'onViewClicked'");
        target.tvKHRLabel = Utils.castView(view, R.id.tv_khr_label, "field 'tvKHRLabel'", TextView.class);
        khrLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is nulled, so a
        // second call hits the exception.
        DollarRechargeBankAcountSelectActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitleLeft = null;
        target.llBack = null;
        target.ll_dollar_recharge_bank_acleda = null;
        target.tvUSDLabel = null;
        target.tvCNYLabel = null;
        target.tvKHRLabel = null;

        // Each listener captures the activity, so clearing it keeps the views from holding the
        // finished activity.
        llBackView.setOnClickListener(null);
        llBackView = null;

        acledaView.setOnClickListener(null);
        acledaView = null;

        usdLabelView.setOnClickListener(null);
        usdLabelView = null;

        cnyLabelView.setOnClickListener(null);
        cnyLabelView = null;

        khrLabelView.setOnClickListener(null);
        khrLabelView = null;
    }
}
