/*
 * Connects PasswordSetActivity's annotated fields and click handler to the views under a given
 * root. Each id is found in source and cast to its field type. Four rows, ll_back,
 * ll_pay_password, ll_login_password and ll_graphical_password, get DebouncingOnClickListener
 * wrappers that forward the clicked view to onViewClicked, which switches on its id. The title
 * views and the three row labels are only looked up. The clickable rows are kept in fields so
 * unbind can detach their listeners; unbind clears all of them and may be called only once.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PasswordSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PasswordSetActivity target;

  private View llBackView;

  private View llPayPasswordView;

  private View llLoginPasswordView;

  private View llGraphicalPasswordView;

  public PasswordSetActivity_ViewBinding(final PasswordSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing, so a layout
    // lacking any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing wrapper filters rapid repeat clicks; the pay row, for one, starts an activity
    // and finishes this one on each click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views go through findRequiredViewAsType, which looks up and casts in one step
    // and keeps no copy here.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // tvPayPassword is the label onResume rewrites from the pay password flag.
    target.tvPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_pay_password, "field 'tvPayPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_password, "field 'llPayPassword' and method 'onViewClicked'");
    target.llPayPassword = Utils.castView(view, R.id.ll_pay_password, "field 'llPayPassword'", LinearLayout.class);
    // Each clickable row is stored both on the activity and here, so unbind can still reach it
    // after the activity's field is nulled.
    llPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_password, "field 'llLoginPassword' and method 'onViewClicked'");
    target.llLoginPassword = Utils.castView(view, R.id.ll_login_password, "field 'llLoginPassword'", LinearLayout.class);
    llLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGraphicalPassword = Utils.findRequiredViewAsType(source, R.id.tv_graphical_password, "field 'tvGraphicalPassword'", TextView.class);
    // This row is wired to onViewClicked like the others; the handler reacts only to ids its
    // switch names.
    view = Utils.findRequiredView(source, R.id.ll_graphical_password, "field 'llGraphicalPassword' and method 'onViewClicked'");
    target.llGraphicalPassword = Utils.castView(view, R.id.ll_graphical_password, "field 'llGraphicalPassword'", LinearLayout.class);
    llGraphicalPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSetActivity target = this.target;
    // A second unbind throws instead of touching the view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners are then removed through the copies
    // kept here.
    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.tvPayPassword = null;
    target.llPayPassword = null;
    target.tvLoginPassword = null;
    target.llLoginPassword = null;
    target.tvGraphicalPassword = null;
    target.llGraphicalPassword = null;

    // Each listener is removed before its kept view is dropped, so no row keeps a handler that
    // points at the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llPayPasswordView.setOnClickListener(null);
    llPayPasswordView = null;
    llLoginPasswordView.setOnClickListener(null);
    llLoginPasswordView = null;
    llGraphicalPasswordView.setOnClickListener(null);
    llGraphicalPasswordView = null;
  }
}
