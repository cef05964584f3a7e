/*
 * Connects a HocExchangeActivity to the views of its inflated layout. The constructor looks up
 * each view id under source, casts it to the expected widget type and stores it in the activity's
 * field. Six of those views also get a click listener that forwards to the activity's
 * onViewClicked(View). The click views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity's fields are nulled. The constructor runs first and
 * unbind at most once; a second unbind throws.
 */
package com.norraren.huionenew.vm.activity.exchange;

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

public class HocExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HocExchangeActivity target;

  /**
   * This field and the five like it keep the clicked views so unbind can still reach them after
   * the target's own fields have been cleared.
   */
  private View llBackView;

  private View rlRightView;

  private View tvLeftCurrencyView;

  private View ivHuhuanView;

  private View tvRightCurrencyView;

  private View tvTransferAccountsView;

  /**
   * Any id that is absent from source, or that resolves to a view of another class, makes Utils
   * throw, and the quoted description names the field and method involved.
   */
  public HocExchangeActivity_ViewBinding(final HocExchangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that follows another one too quickly, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the clicked view through, so onViewClicked has to tell them apart
        // by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in a single step and are not kept by the
    // binding.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_currency, "field 'tvLeftCurrency' and method 'onViewClicked'");
    target.tvLeftCurrency = Utils.castView(view, R.id.tv_left_currency, "field 'tvLeftCurrency'", TextView.class);
    tvLeftCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huhuan, "field 'ivHuhuan' and method 'onViewClicked'");
    target.ivHuhuan = Utils.castView(view, R.id.iv_huhuan, "field 'ivHuhuan'", ImageView.class);
    ivHuhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_currency, "field 'tvRightCurrency' and method 'onViewClicked'");
    target.tvRightCurrency = Utils.castView(view, R.id.tv_right_currency, "field 'tvRightCurrency'", TextView.class);
    tvRightCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExchangeRateTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate_title, "field 'tvExchangeRateTitle'", TextView.class);
    target.tvExchangeRate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate, "field 'tvExchangeRate'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_accounts, "field 'tvTransferAccounts' and method 'onViewClicked'");
    target.tvTransferAccounts = Utils.castView(view, R.id.tv_transfer_accounts, "field 'tvTransferAccounts'", TextView.class);
    tvTransferAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKerengouliang = Utils.findRequiredViewAsType(source, R.id.tv_kerengouliang, "field 'tvKerengouliang'", TextView.class);
    target.tvFaxingliang = Utils.findRequiredViewAsType(source, R.id.tv_faxingliang, "field 'tvFaxingliang'", TextView.class);
    target.tvIcoweb = Utils.findRequiredViewAsType(source, R.id.tv_icoweb, "field 'tvIcoweb'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HocExchangeActivity target = this.target;
    // Calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.tvLeftCurrency = null;
    target.ivHuhuan = null;
    target.tvRightCurrency = null;
    target.tvExchangeRateTitle = null;
    target.tvExchangeRate = null;
    target.tvAccountBalance = null;
    target.tvCurrencySymbol = null;
    target.etAmount = null;
    target.etMessage = null;
    target.tvTransferAccounts = null;
    target.tvKerengouliang = null;
    target.tvFaxingliang = null;
    target.tvIcoweb = null;
    target.layoutContent = null;

    // Listeners are removed through the views this binding holds, because the target's matching
    // fields were nulled just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvLeftCurrencyView.setOnClickListener(null);
    tvLeftCurrencyView = null;
    ivHuhuanView.setOnClickListener(null);
    ivHuhuanView = null;
    tvRightCurrencyView.setOnClickListener(null);
    tvRightCurrencyView = null;
    tvTransferAccountsView.setOnClickListener(null);
    tvTransferAccountsView = null;
  }
}
