package com.norraren.huionenew.vm.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.norraren.huionenew.R;

/**
 * Binds the views of AssetAssistantActivity and its back button, as ButterKnife's generated
 * binders do.
 */
public class AssetAssistantActivity_ViewBinding implements Unbinder {
    private AssetAssistantActivity target;

    private View llBackView;

    public AssetAssistantActivity_ViewBinding(final AssetAssistantActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AssetAssistantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.lv = null;
        target.pulltorefresh = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
