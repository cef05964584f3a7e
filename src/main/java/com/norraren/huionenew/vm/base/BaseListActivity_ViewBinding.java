/*
 * Wires the views of a BaseListActivity from a source view. The constructor finds each required
 * view by id, casts it where a type is needed and stores it in the matching activity field. It
 * also sets debounced click listeners on three views, which forward to the activity's back,
 * search-back and close-tips methods. Those three clickable views are kept here because unbind
 * must detach their listeners after the activity fields are cleared. unbind works only once:
 * target doubles as the flag that makes a second call throw.
 */
package com.norraren.huionenew.vm.base;

import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run, and that is how a repeated unbind is detected.
     */
    private BaseListActivity target;

    private View llBackView;
    private View searchBackView;
    private View closeTipsView;

    /**
     * If any id is missing from source, the lookup throws, and the quoted text names the field or
     * method in the message.
     */
    public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // One lookup serves both the field and the click handler, so the stored view is the same
        // instance that gets the listener.
        View llBackView = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClickBack'");
        target.llBack = Utils.castView(llBackView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        this.llBackView = llBackView;
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.viewDataNone = Utils.findRequiredView(source, R.id.view_data_none, "field 'viewDataNone'");
        target.rlSearchTitle = Utils.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rlTitle = Utils.findRequiredView(source, R.id.view_title, "field 'rlTitle'");
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
        target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
        View searchBackView;
        // search_back has no activity field; it is found only so the listener can be attached, and
        // the same holds for img_close_tip below.
        searchBackView = Utils.findRequiredView(source, R.id.search_back, "method 'onClickSearchBack'");
        this.searchBackView = searchBackView;
        searchBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSearchBack();
            }
        });
        this.closeTipsView = Utils.findRequiredView(source, R.id.img_close_tip, "method 'onClickCloseTips'");
        this.closeTipsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCloseTips();
            }
        });
    }

    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        // target is read into a local and nulled before anything is cleared, so a second call
        // throws instead of running on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llBack = null;
        target.rlSearch = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;
        target.llTips = null;
        target.viewDataNone = null;
        target.rlSearchTitle = null;
        target.etContent = null;
        target.rlTitle = null;
        target.rootView = null;
        target.divider1 = null;
        target.divider2 = null;

        // Removing the listeners drops the anonymous classes, which hold the activity through
        // target.
        llBackView.setOnClickListener(null);
        llBackView = null;
        searchBackView.setOnClickListener(null);
        searchBackView = null;
        closeTipsView.setOnClickListener(null);
        closeTipsView = null;
    }
}
