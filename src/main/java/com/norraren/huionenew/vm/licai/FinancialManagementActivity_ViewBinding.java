/*
 * Binds FinancialManagementActivity's twelve view fields from the given source view. It routes
 * clicks on four of them (back, the right title button, the left tab and the right tab) to the
 * single onViewClicked handler, which tells them apart by view id. Each clickable view is looked
 * up once as a plain View, cast to the field's type, stored on the activity and also kept in a
 * field here. unbind uses those fields to clear the activity's references and the listeners, and
 * it can run only once.
 */
package com.norraren.huionenew.vm.licai;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class FinancialManagementActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes it double as the already-cleared flag.
   */
  private FinancialManagementActivity target;

  private View llBackView;

  private View rlRightView;

  private View llLeftView;

  private View llRightView;

  public FinancialManagementActivity_ViewBinding(final FinancialManagementActivity target,
      View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so the lookup happens once and
    // the same instance receives the cast and the listener.
    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView throws with the field name in its message if the view found at ll_back is not a
    // LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so onViewClicked can switch on its id; all four
        // listeners call this same method.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // vLeft and vRight are declared as plain View, so no type check is needed and findRequiredView
    // is enough.
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FinancialManagementActivity target = this.target;
    // A second unbind throws here; clearing target right after makes every later call hit this
    // guard.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlRight = null;
    target.tvLeft = null;
    target.vLeft = null;
    target.llLeft = null;
    target.tvRight = null;
    target.vRight = null;
    target.llRight = null;
    target.viewpager = null;

    // Detaching the listeners releases the anonymous listeners' hold on the activity, and nulling
    // the fields drops this binding's own references to the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
