/*
 * Connects MyBillActivityCopy to its inflated layout: the constructor finds each required view by
 * id, casts it into the matching field, and puts a debouncing click listener on the ten clickable
 * ones that forwards to onViewClicked. Each clickable view is also kept in a field here, so that
 * unbind can remove its listener after clearing the activity's fields. unbind works only once,
 * because target is set to null on the first call.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.norraren.huionenew.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyBillActivityCopy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind checks it to detect a second call.
   */
  private MyBillActivityCopy target;

  /**
   * Each of these ten fields holds the same view instance as the activity field it matches, so
   * unbind can still remove the listener after the activity's fields are nulled.
   */
  private View viewLlBack;

  private View viewLlKinds;

  private View viewLlCalander;

  private View viewTvTransferAccounts;

  private View viewTvCash;

  private View viewTvWater;

  private View viewTvPhoneRecharge;

  private View viewTvExchange;

  private View viewTvAll;

  private View viewTvOnlinePay;

  /**
   * Every lookup is required: findRequiredView throws when the id is not found under source, and
   * the description string names the field and method for that error message.
   */
  public MyBillActivityCopy_ViewBinding(final MyBillActivityCopy target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once with findRequiredView and then cast, so the same View
    // instance is stored both in the activity field and in viewLlBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and cast in
    // one call and saves no extra reference.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvKindsName = Utils.findRequiredViewAsType(source, R.id.tv_kinds_name, "field 'tvKindsName'", TextView.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_kinds, "field 'llKinds' and method 'onViewClicked'");
    target.llKinds = Utils.castView(view, R.id.ll_kinds, "field 'llKinds'", LinearLayout.class);
    viewLlKinds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calander, "field 'llCalander' and method 'onViewClicked'");
    target.llCalander = Utils.castView(view, R.id.ll_calander, "field 'llCalander'", LinearLayout.class);
    viewLlCalander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lv, pulltorefresh and lvOver get no listener here; the activity sets the list's item click
    // and refresh listeners itself in initListener.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayout.class);
    target.lvOver = Utils.findRequiredViewAsType(source, R.id.lv_over, "field 'lvOver'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_accounts, "field 'tvTransferAccounts' and method 'onViewClicked'");
    target.tvTransferAccounts = Utils.castView(view, R.id.tv_transfer_accounts, "field 'tvTransferAccounts'", TextView.class);
    viewTvTransferAccounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    viewTvCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_water, "field 'tvWater' and method 'onViewClicked'");
    target.tvWater = Utils.castView(view, R.id.tv_water, "field 'tvWater'", TextView.class);
    viewTvWater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_recharge, "field 'tvPhoneRecharge' and method 'onViewClicked'");
    target.tvPhoneRecharge = Utils.castView(view, R.id.tv_phone_recharge, "field 'tvPhoneRecharge'", TextView.class);
    viewTvPhoneRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    viewTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_pay, "field 'tvOnlinePay' and method 'onViewClicked'");
    target.tvOnlinePay = Utils.castView(view, R.id.tv_online_pay, "field 'tvOnlinePay'", TextView.class);
    viewTvOnlinePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fbl is bound after all ten listeners are set, so it is the last field filled before the
    // activity uses them.
    target.fbl = Utils.findRequiredViewAsType(source, R.id.fbl, "field 'fbl'", FlexboxLayout.class);
  }

  /**
   * target is cleared before the fields are released, so a second call throws instead of nulling
   * fields twice.
   */
  @Override
  public void unbind() {
    MyBillActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 19 view fields of the activity so it no longer holds references to the layout's
    // views.
    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.tvKindsName = null;
    target.ivDrop = null;
    target.llKinds = null;
    target.llCalander = null;
    target.lv = null;
    target.pulltorefresh = null;
    target.lvOver = null;
    target.tvTransferAccounts = null;
    target.tvCash = null;
    target.tvWater = null;
    target.tvPhoneRecharge = null;
    target.tvExchange = null;
    target.tvAll = null;
    target.tvOnlinePay = null;
    target.fbl = null;

    // Removes the ten listeners, whose closures capture the activity, and then drops the saved
    // view references.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlKinds.setOnClickListener(null);
    viewLlKinds = null;
    viewLlCalander.setOnClickListener(null);
    viewLlCalander = null;
    viewTvTransferAccounts.setOnClickListener(null);
    viewTvTransferAccounts = null;
    viewTvCash.setOnClickListener(null);
    viewTvCash = null;
    viewTvWater.setOnClickListener(null);
    viewTvWater = null;
    viewTvPhoneRecharge.setOnClickListener(null);
    viewTvPhoneRecharge = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvOnlinePay.setOnClickListener(null);
    viewTvOnlinePay = null;
  }
}
