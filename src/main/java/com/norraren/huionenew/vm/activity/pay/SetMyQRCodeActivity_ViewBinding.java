/*
 * Wires the views of SetMyQRCodeActivity's layout to its fields and routes clicks to it. The
 * constructor looks up each view under source by id and casts it into the matching target field.
 * It attaches debounced click listeners that call onViewClicked for the back, currency and OK
 * views, and onClickCloseTips for the tips view. unbind reverses this once: it nulls the target
 * fields, detaches every listener and drops the stored views.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class SetMyQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * The first unbind call sets this to null, which is how a second call is detected.
   */
  private SetMyQRCodeActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach those listeners; views bound
   * without a click handler need no such reference.
   */
  private View llBackView;
  private View llCurrencyView;
  private View tvOkView;
  private View llSetTipsView;

  public SetMyQRCodeActivity_ViewBinding(final SetMyQRCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description string if the id is missing
    // from source, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onViewClicked'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    llCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAmount is bound as a plain View, with no cast.
    target.llAmount = Utils.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
    // The tips view gets only a click handler and no target field, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_set_tips, "method 'onClickCloseTips'");
    llSetTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCloseTips(p0);
      }
    });
  }

  @Override public void unbind() {
    SetMyQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.tvCurrency = null;
    target.llCurrency = null;
    target.etAmount = null;
    target.tvOk = null;
    target.llAmount = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    llCurrencyView.setOnClickListener(null);
    llCurrencyView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llSetTipsView.setOnClickListener(null);
    llSetTipsView = null;
  }
}
