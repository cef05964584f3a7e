package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

/**
 * Binds the views of VerifyCodeSelectActivity and its back button, as ButterKnife's generated
 * binders do.
 */
public class VerifyCodeSelectActivity_ViewBinding implements Unbinder {
    private VerifyCodeSelectActivity target;

    private View llBackView;

    public VerifyCodeSelectActivity_ViewBinding(final VerifyCodeSelectActivity target, View source) {
        this.target = target;

        View view;
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyCodeSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.tvTip = null;
        target.tvTitleLeft = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
