/*
 * Connects PersonalHOFragment to its inflated layout. The constructor looks up each required view
 * in source, assigns the annotated fields (casting where a concrete type is declared) and attaches
 * click listeners that forward to the fragment's handler methods. The views behind each handler
 * are kept in private fields so unbind can remove their listeners later. unbind is meant to run
 * once: it clears the fragment's view fields and every listener, and a second call throws
 * IllegalStateException.
 */
package com.norraren.huionenew.vm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.SelectButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalHOFragment_ViewBinding implements Unbinder {
  private PersonalHOFragment target;

  private View viewBalanceVisible;

  private View viewMerchantAssistant;

  private View viewMerchantManagement;

  private View viewAccountSecurity;

  private View viewInviteBtn;

  private View viewSet;

  private View viewLookMore;

  private View viewPersonalMsg;

  private View viewCouponCard;

  private View viewBankCard;

  private View viewServiceStaff;

  private View viewAbout;

  /**
   * Each description string passed to the find and cast helpers names the field or method
   * involved; ButterKnife reports that text when the id is absent or the view has the wrong type.
   */
  public PersonalHOFragment_ViewBinding(final PersonalHOFragment target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tvAccountNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // imgBalanceVisiible is declared as a plain View, so no cast is needed. The same view is also
    // kept in viewBalanceVisible so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_balance_visiible, "field 'imgBalanceVisiible' and method 'onClickBalanceVisible'");
    target.imgBalanceVisiible = view;
    viewBalanceVisible = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onClickBalanceVisible reads and flips its selected
        // state.
        target.onClickBalanceVisible(v);
      }
    });
    target.layoutBalance = Utils.findRequiredView(source, R.id.layoutBalance, "field 'layoutBalance'");
    view = Utils.findRequiredView(source, R.id.service_merchant_assistant, "field 'service_merchant_assistant' and method 'onClickMerchantAssistant'");
    // castView checks the found view against SelectButton before it is assigned to the field.
    target.service_merchant_assistant = Utils.castView(view, R.id.service_merchant_assistant, "field 'service_merchant_assistant'", SelectButton.class);
    viewMerchantAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMerchantAssistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_merchant_management, "field 'service_merchant_management' and method 'onClickMerchantManagement'");
    target.service_merchant_management = Utils.castView(view, R.id.service_merchant_management, "field 'service_merchant_management'", SelectButton.class);
    viewMerchantManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMerchantManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security, "field 'account_security' and method 'onClickAccountSecurity'");
    target.account_security = Utils.castView(view, R.id.account_security, "field 'account_security'", SelectButton.class);
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccountSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_btn, "field 'inviteBtn' and method 'onClickInviteBtn'");
    target.inviteBtn = Utils.castView(view, R.id.invite_btn, "field 'inviteBtn'", SelectButton.class);
    viewInviteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInviteBtn();
      }
    });
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    // rl_set and the views after it have no field in the fragment. They are looked up only to
    // route clicks, so this class holds the only reference needed to detach them.
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClickSetBtn'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onClickLookMore'");
    viewLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLookMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_msg_view, "method 'onClickHeadMsg'");
    viewPersonalMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the view to onClickHeadMsg; the handler receives it, but the intent it builds
        // does not depend on it.
        target.onClickHeadMsg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_card_btn, "method 'onClickCouponCard'");
    viewCouponCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCouponCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_cart_btn, "method 'onClickBacnkCard'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBacnkCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_staff_btn, "method 'onClickServiceStaff'");
    viewServiceStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickServiceStaff();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn, "method 'onClickAboutUs'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutUs();
      }
    });
  }

  /**
   * Once this runs, the fragment's view fields read null. That is why the fragment's asynchronous
   * image and invite callbacks check imgHead and inviteBtn before using them.
   */
  @Override
  public void unbind() {
    PersonalHOFragment target = this.target;
    // target doubles as the bound flag: it is nulled on the first call, so a second unbind fails
    // straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvMemberName = null;
    target.tvAccountNo = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgBalanceVisiible = null;
    target.layoutBalance = null;
    target.service_merchant_assistant = null;
    target.service_merchant_management = null;
    target.account_security = null;
    target.inviteBtn = null;
    target.viewTitle = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // fragment.
    viewBalanceVisible.setOnClickListener(null);
    viewBalanceVisible = null;
    viewMerchantAssistant.setOnClickListener(null);
    viewMerchantAssistant = null;
    viewMerchantManagement.setOnClickListener(null);
    viewMerchantManagement = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewInviteBtn.setOnClickListener(null);
    viewInviteBtn = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewLookMore.setOnClickListener(null);
    viewLookMore = null;
    viewPersonalMsg.setOnClickListener(null);
    viewPersonalMsg = null;
    viewCouponCard.setOnClickListener(null);
    viewCouponCard = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewServiceStaff.setOnClickListener(null);
    viewServiceStaff = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
