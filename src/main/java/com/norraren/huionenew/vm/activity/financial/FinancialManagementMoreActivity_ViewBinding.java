/*
 * Connects a FinancialManagementMoreActivity to its layout. It finds and casts the title views,
 * the list, the pull-to-refresh container and the no-data text, and stores each one in the
 * activity. Only ll_back gets a click listener, which calls the activity's no-argument
 * onViewClicked. unbind clears those fields and detaches that listener, and it throws if called
 * again.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class FinancialManagementMoreActivity_ViewBinding implements Unbinder {
  private FinancialManagementMoreActivity target;

  /**
   * Held so unbind can remove the back listener after target.llBack has been nulled.
   */
  private View llBackView;

  /**
   * A missing id or a view of the wrong class under source makes Utils throw, with a message that
   * names the field.
   */
  public FinancialManagementMoreActivity_ViewBinding(final FinancialManagementMoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a too-rapid repeat tap, so finish is not requested twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialManagementMoreActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlRight = null;
    target.lv = null;
    target.pulltorefresh = null;
    target.tvNoData = null;

    // The listener is removed through the stored view, since the activity's own field was cleared
    // above.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
