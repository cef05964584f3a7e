/*
 * Attaches a CashoutToPandaNoAccountActivity to its layout. Each field is looked up by id, cast to
 * its widget type and assigned on the activity. Four views (back, the right title area, submit and
 * the country code field) get debounced click listeners that forward to onViewClicked. Those four
 * views are held here so unbind can detach their listeners after it nulls the fields; a second
 * unbind throws.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class CashoutToPandaNoAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses a null value here to reject a repeated call.
   */
  private CashoutToPandaNoAccountActivity target;

  private View llBackView;

  private View rlRightView;

  private View tvSubmitView;

  /**
   * Held only so unbind can remove its listener. The country code EditText is clickable, and a
   * click opens the country picker through onViewClicked.
   */
  private View tvCountryCodeView;

  public CashoutToPandaNoAccountActivity_ViewBinding(CashoutToPandaNoAccountActivity target,
      View source) {
    this.target = target;

    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    View llBackFound = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(llBackFound, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = llBackFound;
    // Each listener captures target, so it keeps the activity reachable for as long as the view
    // holds the listener.
    llBackFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    View rlRightFound = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(rlRightFound, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = rlRightFound;
    rlRightFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.llCardName = Utils.findRequiredViewAsType(source, R.id.ll_card_name, "field 'llCardName'", LinearLayout.class);
    View tvSubmitFound = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(tvSubmitFound, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = tvSubmitFound;
    tvSubmitFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.layout_bank_withdraw_notice = Utils.findRequiredViewAsType(source, R.id.layout_bank_withdraw_notice, "field 'layout_bank_withdraw_notice'", RelativeLayout.class);
    // Bound as EditText because the activity declares tvCountryCode as one and later writes the
    // picked code into it.
    View tvCountryCodeFound = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(tvCountryCodeFound, R.id.tv_country_code, "field 'tvCountryCode'", EditText.class);
    tvCountryCodeView = tvCountryCodeFound;
    tvCountryCodeFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled.
    CashoutToPandaNoAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tv_currency = null;
    target.tvAccountBalance = null;
    target.etCardNumber = null;
    target.llCardNum = null;
    target.etCardName = null;
    target.llCardName = null;
    target.tvSubmit = null;
    target.layoutContent = null;
    target.contentView = null;
    target.rlTitle = null;
    target.layout_bank_withdraw_notice = null;
    target.tvCountryCode = null;

    // Removing the listeners releases the activity they capture, along with the view references
    // held here.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
  }
}
