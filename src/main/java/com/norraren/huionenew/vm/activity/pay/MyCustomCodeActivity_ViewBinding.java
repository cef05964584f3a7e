/*
 * Binds the views of MyCustomCodeActivity's layout to the activity's fields and sends taps on five
 * of them to one handler, onViewClicked(View). The constructor looks up each view by resource id
 * under the given root view and casts it to the field's widget type. For each clickable view it
 * also keeps a private reference so that unbind() can detach the listener later. unbind() works
 * once per instance. It clears the target's fields and listeners, then its own references, and a
 * second call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class MyCustomCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, and that null is the
   * marker that the bindings are already cleared.
   */
  private MyCustomCodeActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so that unbind() can still
   * reach them to remove their listeners after it has nulled those fields.
   */
  private View llBackView;

  private View rlRightView;

  private View tvSaveQrcodeView;

  private View tvSetAmountView;

  private View getqrcodeView;

  public MyCustomCodeActivity_ViewBinding(MyCustomCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout that drops this view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener merges quick repeated taps into one doClick. All five listeners
    // pass the tapped view on, so onViewClicked can tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Views with no click handler are found and cast in one call and need no stored reference.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "field 'tvSaveQrcode' and method 'onViewClicked'");
    target.tvSaveQrcode = Utils.castView(view, R.id.tv_save_qrcode, "field 'tvSaveQrcode'", TextView.class);
    tvSaveQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_amount, "field 'tvSetAmount' and method 'onViewClicked'");
    target.tvSetAmount = Utils.castView(view, R.id.tv_set_amount, "field 'tvSetAmount'", TextView.class);
    tvSetAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCurrency = Utils.findRequiredViewAsType(source, R.id.et_currency, "field 'etCurrency'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getqrcode, "field 'getqrcode' and method 'onViewClicked'");
    target.getqrcode = Utils.castView(view, R.id.getqrcode, "field 'getqrcode'", Button.class);
    getqrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomCodeActivity target = this.target;
    // The null check makes a second unbind() fail fast, and target is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.iv = null;
    target.tvSaveQrcode = null;
    target.tvSetAmount = null;
    target.etNumber = null;
    target.etName = null;
    target.etCurrency = null;
    target.getqrcode = null;

    // The anonymous listeners capture target, so each one is detached here; otherwise the views
    // would keep the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvSaveQrcodeView.setOnClickListener(null);
    tvSaveQrcodeView = null;
    tvSetAmountView.setOnClickListener(null);
    tvSetAmountView = null;
    getqrcodeView.setOnClickListener(null);
    getqrcodeView = null;
  }
}
