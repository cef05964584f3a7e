/*
 * Connects each annotated view field of the activity to the view with the matching id under a
 * source view. Clicks on the back row, the currency row and the confirm button are routed to
 * onViewClicked. unbind undoes all of this, nulling the fields and detaching the listeners. The
 * required lookups throw if an id is absent from the layout, so a layout without one of these
 * views fails at bind time rather than later.
 */
package com.norraren.huionenew.vm.licai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SwitchButton;

public class NorrarenFinancialExperienceActivity_ViewBinding implements Unbinder {
  private NorrarenFinancialExperienceActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewCurrency;

  private View viewOk;

  public NorrarenFinancialExperienceActivity_ViewBinding(final NorrarenFinancialExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, which guards against a double purchase tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onViewClicked'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    viewCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NorrarenFinancialExperienceActivity target = this.target;
    // Unbinding is one-shot; a second call throws because target has already been cleared.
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
    target.tvAmount = null;
    target.tvCurrencySymbol = null;
    target.tvOk = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCurrency.setOnClickListener(null);
    viewCurrency = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
