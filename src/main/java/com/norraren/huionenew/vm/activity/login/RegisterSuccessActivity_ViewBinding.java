/*
 * Attaches RegisterSuccessActivity's three clickable views to their handler methods through
 * debouncing listeners. It keeps each view so that unbind can remove its listener; it sets no view
 * fields on the activity.
 */
package com.norraren.huionenew.vm.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View viewAuthentication;

  private View viewDontVerify;

  private View viewProtocol;

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The layout must contain rl_authentication, rl_dont_verify and protocol, or binding fails
    // when it looks them up.
    view = Utils.findRequiredView(source, R.id.rl_authentication, "method 'onClickAuthente'");
    viewAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuthente();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dont_verify, "method 'onClickDontVerify'");
    viewDontVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDontVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onClickProtocol'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol();
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise each listener is removed and
   * its view reference dropped.
   */
  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAuthentication.setOnClickListener(null);
    viewAuthentication = null;
    viewDontVerify.setOnClickListener(null);
    viewDontVerify = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
