/*
 * Binds six views of TransferRecordListActivity by id into its fields, each lookup failing if the
 * view is missing or of the wrong type. No click handlers are wired here; the activity attaches
 * its own listeners to llBack and lv. unbind nulls every bound field.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class TransferRecordListActivity_ViewBinding implements Unbinder {
    private TransferRecordListActivity target;

    public TransferRecordListActivity_ViewBinding(TransferRecordListActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        TransferRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw instead of
        // clearing the fields again.
        this.target = null;

        target.llBack = null;
        target.rlRight = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.lv = null;
        target.tvNoData = null;
    }
}
