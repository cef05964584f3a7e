/*
 * Butter Knife binding for PersonalCenterFragment. It finds seven views by id and stores them in
 * the fragment's fields. Clicks on six of them, all but the balance list, go to onViewClicked
 * through a debouncing listener. unbind clears the fields and detaches those listeners, and it may
 * run only once.
 */
package com.norraren.huionenew.vm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can remove the listener set on it.
   */
  private View rlSetView;

  private View rlExchangeView;

  private View rlBankCardView;

  private View rlExchangeRateView;

  private View ivHideView;

  private View llSupportCountryView;

  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from whichever layout onCreateView inflated,
    // so the same ids must exist in both personal-center layouts.
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'onViewClicked'");
    target.rlSet = Utils.castView(view, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    rlSetView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exchange, "field 'rlExchange' and method 'onViewClicked'");
    target.rlExchange = Utils.castView(view, R.id.rl_exchange, "field 'rlExchange'", RelativeLayout.class);
    rlExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exchange_rate, "field 'rlExchangeRate' and method 'onViewClicked'");
    target.rlExchangeRate = Utils.castView(view, R.id.rl_exchange_rate, "field 'rlExchangeRate'", RelativeLayout.class);
    rlExchangeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The balance list is bound as a field only; rows are supplied by the adapter set in
    // parseBalances.
    target.lvPersonal = Utils.findRequiredViewAsType(source, R.id.lv_personal, "field 'lvPersonal'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_support_country, "field 'llSupportCountry' and method 'onViewClicked'");
    target.llSupportCountry = Utils.castView(view, R.id.ll_support_country, "field 'llSupportCountry'", LinearLayout.class);
    llSupportCountryView = view;
    // The banner row and ivHide both route to onViewClicked: the row opens the identity screen,
    // and ivHide hides the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSet = null;
    target.rlExchange = null;
    target.rlBankCard = null;
    target.rlExchangeRate = null;
    target.lvPersonal = null;
    target.ivHide = null;
    target.llSupportCountry = null;

    // Detaching the listeners removes the views' references to the fragment held by the anonymous
    // click handlers.
    rlSetView.setOnClickListener(null);
    rlSetView = null;
    rlExchangeView.setOnClickListener(null);
    rlExchangeView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlExchangeRateView.setOnClickListener(null);
    rlExchangeRateView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    llSupportCountryView.setOnClickListener(null);
    llSupportCountryView = null;
  }
}
