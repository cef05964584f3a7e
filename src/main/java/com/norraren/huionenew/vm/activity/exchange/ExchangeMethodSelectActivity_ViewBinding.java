/*
 * Binds ExchangeMethodSelectActivity's annotated fields to views in a given tree and forwards
 * clicks for the four ids listed in its @OnClick. The views that receive listeners are kept here
 * so unbind can detach them after clearing the activity's fields. unbind works only once per
 * instance.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ExchangeMethodSelectActivity_ViewBinding implements Unbinder {
  private ExchangeMethodSelectActivity target;

  /**
   * Only clickable views are kept. rlRight and the other plain fields need no listener cleanup.
   */
  private View llBackView;
  private View llExchangeView;
  private View llCurrencyMarkeyView;
  private View llHocView;

  public ExchangeMethodSelectActivity_ViewBinding(final ExchangeMethodSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Fetched as a plain View so the same reference fills the typed field and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced, so a second tap before the first is handled is dropped. For example, a double tap
    // on ll_exchange starts ExchangeNewActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // rlRight gets no listener, so tapping it does nothing.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'llExchange' and method 'onViewClicked'");
    target.llExchange = Utils.castView(view, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    llExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currency_markey, "field 'llCurrencyMarkey' and method 'onViewClicked'");
    target.llCurrencyMarkey = Utils.castView(view, R.id.ll_currency_markey, "field 'llCurrencyMarkey'", LinearLayout.class);
    llCurrencyMarkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.ivRightTop = Utils.findRequiredViewAsType(source, R.id.iv_right_top, "field 'ivRightTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hoc, "field 'llHoc' and method 'onViewClicked'");
    target.llHoc = Utils.castView(view, R.id.ll_hoc, "field 'llHoc'", LinearLayout.class);
    llHocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTitle is declared as a plain View, so no cast is done and any widget type at that id is
    // accepted.
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind() {
    ExchangeMethodSelectActivity target = this.target;
    // A repeated unbind fails here rather than on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.llExchange = null;
    target.llCurrencyMarkey = null;
    target.layoutContent = null;
    target.ivRightTop = null;
    target.llHoc = null;
    target.rlTitle = null;

    // Detaching the listeners means clicks on views that outlive the binding no longer reach the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llExchangeView.setOnClickListener(null);
    llExchangeView = null;
    llCurrencyMarkeyView.setOnClickListener(null);
    llCurrencyMarkeyView = null;
    llHocView.setOnClickListener(null);
    llHocView = null;
  }
}
