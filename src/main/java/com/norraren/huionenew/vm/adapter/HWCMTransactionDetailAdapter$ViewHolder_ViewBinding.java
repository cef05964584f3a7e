/*
 * Looks up the views of one transaction-detail row by id and stores them in a ViewHolder: three
 * content TextViews, a right-hand TextView and three RelativeLayouts. unbind sets all seven back
 * to null. Binding happens only in the constructor. unbind works once, because it nulls target and
 * a second call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class HWCMTransactionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. unbind clears it, so a repeated call can be detected.
     */
    private HWCMTransactionDetailAdapter.ViewHolder target;

    public HWCMTransactionDetailAdapter$ViewHolder_ViewBinding(HWCMTransactionDetailAdapter.ViewHolder viewHolder, View source) {
        this.target = viewHolder;
        // Each required lookup throws if the id is absent from source or its view is not of the
        // given class. The quoted string names the field in that error.
        viewHolder.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
        viewHolder.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        viewHolder.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
        viewHolder.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
        viewHolder.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewHolder.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
        viewHolder.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HWCMTransactionDetailAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.tvContentOne = null;
            viewHolder.rlOne = null;
            viewHolder.tvContentTwo = null;
            viewHolder.rlTwo = null;
            viewHolder.tvRight = null;
            viewHolder.tvContentThree = null;
            viewHolder.rlThree = null;
        }
    }
}
