/*
 * Binds the activity's view fields to layout views by id, routes clicks on the back, currency and
 * confirm views to its onViewClicked, and undoes all of this in unbind. The constructor looks up
 * each view with a required lookup whose description names the field. It keeps the three clickable
 * views so that unbind can remove their listeners. Each click goes through a
 * DebouncingOnClickListener.
 */
package com.norraren.huionenew.vm.licai;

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
import com.norraren.huionenew.views.SwitchButton;

public class NorrarenFinancialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private NorrarenFinancialActivity target;

  /**
   * Kept only so unbind can clear their click listeners.
   */
  private View llBackView;
  private View llCurrencyView;
  private View tvOkView;

  /**
   * Must run after the activity's layout is set, because a required lookup fails when the id is
   * not found in source.
   */
  public NorrarenFinancialActivity_ViewBinding(final NorrarenFinancialActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on the view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onViewClicked'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    llCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NorrarenFinancialActivity target = this.target;
    // target is cleared first, so a repeated unbind throws IllegalStateException rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tvCurrency = null;
    target.ivMore = null;
    target.llCurrency = null;
    target.switchButton = null;
    target.tvDetail = null;
    target.tvAccountBalance = null;
    target.tvCurrencySymbol = null;
    target.etAmount = null;
    target.tvOk = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCurrencyView.setOnClickListener(null);
    llCurrencyView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
