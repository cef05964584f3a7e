/*
 * Connects BankCardActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout. The constructor finds each view by id in the source view, casts it to the field's type
 * and assigns it. For the six clickable views it also installs a debouncing listener that passes
 * the clicked view to target.onViewClicked, and it keeps a reference to each of those views.
 * unbind undoes this by clearing the fields and removing the listeners, and it may be called only
 * once.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BankCardActivity target;
  /**
   * This field and the five after it are kept only so that unbind can remove the click listeners
   * installed here.
   */
  private View llBackView;
  private View rlRightView;
  private View llAddBankCardView;
  private View llAddWechatAccountView;
  private View llAddAlipayAccountView;
  private View rlSearchView;

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, naming the field and method from this
    // description, when the id is missing from the layout, so every id bound here must exist in
    // activity_bank_card.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_right and ll_add_bank_card are both routed to onViewClicked, where they share one branch.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference to them is kept
    // here.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_bank_card, "field 'llAddBankCard' and method 'onViewClicked'");
    target.llAddBankCard = Utils.castView(view, R.id.ll_add_bank_card, "field 'llAddBankCard'", LinearLayout.class);
    llAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_wechat_account, "field 'llAddWechatAccount' and method 'onViewClicked'");
    target.llAddWechatAccount = Utils.castView(view, R.id.ll_add_wechat_account, "field 'llAddWechatAccount'", LinearLayout.class);
    llAddWechatAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_alipay_account, "field 'llAddAlipayAccount' and method 'onViewClicked'");
    target.llAddAlipayAccount = Utils.castView(view, R.id.ll_add_alipay_account, "field 'llAddAlipayAccount'", LinearLayout.class);
    llAddAlipayAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second call fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.llAddBankCard = null;
    target.llAddWechatAccount = null;
    target.llAddAlipayAccount = null;
    target.rlSearch = null;
    target.tvSearch = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llAddBankCardView.setOnClickListener(null);
    llAddBankCardView = null;
    llAddWechatAccountView.setOnClickListener(null);
    llAddWechatAccountView = null;
    llAddAlipayAccountView.setOnClickListener(null);
    llAddAlipayAccountView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
