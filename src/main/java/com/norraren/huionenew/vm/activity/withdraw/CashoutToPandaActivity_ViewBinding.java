/*
 * Attaches a CashoutToPandaActivity to the views of its inflated layout. The constructor looks up
 * each required view by id, casts it to the field's widget type and stores it on the activity. For
 * seven of these views it also installs a click listener that forwards to the activity's
 * onViewClicked. References to those seven clickable views are kept in this object so that unbind
 * can later detach their listeners. unbind is meant to run once, after the constructor; a second
 * call throws because target has already been cleared.
 */
package com.norraren.huionenew.vm.activity.withdraw;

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

public class CashoutToPandaActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind treats a null value here
   * as a repeated call and rejects it.
   */
  private CashoutToPandaActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other View fields below
   * follow the same pattern.
   */
  private View llBackView;

  private View rlRightView;

  private View ivCardNumberView;

  private View llSaveView;

  private View tvSubmitView;

  private View imgRechargeResourceDeleteView;

  private View llCashoutPandaNoaccountView;

  /**
   * A missing id makes findRequiredView throw, and the quoted text naming the field and method
   * goes into the message, so the layout passed as source must contain every id used here. Each
   * listener captures target, which is why unbind removes the listeners as well as clearing the
   * fields.
   */
  public CashoutToPandaActivity_ViewBinding(CashoutToPandaActivity target, View source) {
    this.target = target;

    // A view without a listener is found and cast in one call. A view with a listener is found
    // first, so the same View object can be cast into the field and also kept here for unbind.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    View llBackFound = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(llBackFound, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = llBackFound;
    // Debounced so rapid repeat taps collapse into one call. All seven listeners route into the
    // same onViewClicked, which tells the views apart by their ids.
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
    target.llCurrency = Utils.findRequiredViewAsType(source, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    View ivCardNumberFound = Utils.findRequiredView(source, R.id.iv_card_number, "field 'ivCardNumber' and method 'onViewClicked'");
    target.ivCardNumber = Utils.castView(ivCardNumberFound, R.id.iv_card_number, "field 'ivCardNumber'", ImageView.class);
    ivCardNumberView = ivCardNumberFound;
    ivCardNumberFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.llCardName = Utils.findRequiredViewAsType(source, R.id.ll_card_name, "field 'llCardName'", LinearLayout.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    View llSaveFound = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(llSaveFound, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = llSaveFound;
    llSaveFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvSubmitFound = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(tvSubmitFound, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = tvSubmitFound;
    tvSubmitFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are bound as plain View without a cast, so a widget of any type with these ids
    // satisfies them.
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.layout_bank_withdraw_notice = Utils.findRequiredViewAsType(source, R.id.layout_bank_withdraw_notice, "field 'layout_bank_withdraw_notice'", RelativeLayout.class);
    target.text_recharge_notice_content = Utils.findRequiredViewAsType(source, R.id.text_recharge_notice_content, "field 'text_recharge_notice_content'", TextView.class);
    View imgDeleteFound = Utils.findRequiredView(source, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete' and method 'onViewClicked'");
    target.img_recharge_resource_delete = Utils.castView(imgDeleteFound, R.id.img_recharge_resource_delete, "field 'img_recharge_resource_delete'", ImageView.class);
    imgRechargeResourceDeleteView = imgDeleteFound;
    imgDeleteFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View llNoAccountFound = Utils.findRequiredView(source, R.id.ll_cashout_panda_noaccount, "field 'll_cashout_panda_noaccount' and method 'onViewClicked'");
    target.ll_cashout_panda_noaccount = Utils.castView(llNoAccountFound, R.id.ll_cashout_panda_noaccount, "field 'll_cashout_panda_noaccount'", LinearLayout.class);
    llCashoutPandaNoaccountView = llNoAccountFound;
    llNoAccountFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the remaining steps can still reach the
    // activity.
    CashoutToPandaActivity target = this.target;
    // Guards against a second unbind, since the first call sets this.target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read as null, so any code that touches them after
    // unbind must expect that.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tv_currency = null;
    target.tvAccountBalance = null;
    target.llCurrency = null;
    target.etCardNumber = null;
    target.ivCardNumber = null;
    target.llCardNum = null;
    target.etCardName = null;
    target.llCardName = null;
    target.ivSave = null;
    target.llSave = null;
    target.tvSubmit = null;
    target.layoutContent = null;
    target.contentView = null;
    target.rlTitle = null;
    target.layout_bank_withdraw_notice = null;
    target.text_recharge_notice_content = null;
    target.img_recharge_resource_delete = null;
    target.ll_cashout_panda_noaccount = null;

    // Removing each listener drops the anonymous object that holds the activity, so the views stop
    // keeping it reachable once they are unbound.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    ivCardNumberView.setOnClickListener(null);
    ivCardNumberView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgRechargeResourceDeleteView.setOnClickListener(null);
    imgRechargeResourceDeleteView = null;
    llCashoutPandaNoaccountView.setOnClickListener(null);
    llCashoutPandaNoaccountView = null;
  }
}
