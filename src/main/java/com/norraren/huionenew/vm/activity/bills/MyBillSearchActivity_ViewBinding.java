/*
 * Binds MyBillSearchActivity's views by id into its fields and routes clicks on the back, search
 * and empty views to its onViewClicked. The constructor does all the lookups at once. unbind
 * reverses them by nulling the fields and removing the three listeners, and it can succeed only
 * once.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBillSearchActivity_ViewBinding implements Unbinder {
    private MyBillSearchActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View llBackView;
    private View rlSureView;
    private View rlEmptyView;

    public MyBillSearchActivity_ViewBinding(final MyBillSearchActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and ButterKnife puts it in the
        // exception thrown when the id is not found under source.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a click that
        // follows too closely on another, before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etContent, lv and refreshLayout have no click binding, so each is looked up and cast in
        // a single call.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_sure, "field 'rlSure' and method 'onViewClicked'");
        target.rlSure = Utils.castView(view, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
        rlSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SectionPinListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onViewClicked'");
        target.rlEmpty = Utils.castView(view, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        rlEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyBillSearchActivity target = this.target;
        // A second unbind finds target null and throws, rather than failing later on views already
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llBack = null;
        target.etContent = null;
        target.rlSure = null;
        target.lv = null;
        target.refreshLayout = null;
        target.rlEmpty = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        rlSureView.setOnClickListener(null);
        rlSureView = null;
        rlEmptyView.setOnClickListener(null);
        rlEmptyView = null;
    }
}
