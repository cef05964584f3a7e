/*
 * Connects a RateDialogFragment to its buy and sell text views and routes debounced clicks on the
 * hide image to onClickHide. unbind() clears these once and throws on a repeat call.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class RateDialogFragment_ViewBinding implements Unbinder {
  private RateDialogFragment target;

  private View hideView;

  public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes these lookups fail, naming the field in the message.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_hide, "method 'onClickHide'");
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHide();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent.
    this.target = null;

    target.tvBuy = null;
    target.tvSell = null;

    // Releases the listener, which holds the fragment.
    hideView.setOnClickListener(null);
    hideView = null;
  }
}
