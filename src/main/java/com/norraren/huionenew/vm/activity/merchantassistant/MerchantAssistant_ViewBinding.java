/*
 * Binds a MerchantAssistant's title-bar fields and wires three click targets (the back area, clerk
 * management and receipts management) to the activity's handler methods; unbind clears the fields
 * and removes all three listeners.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class MerchantAssistant_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MerchantAssistant target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View backView;

  /**
   * The clerk-manager entry has no field in the activity, so this reference is the only one kept
   * to that view.
   */
  private View clerkManagerView;

  private View receiptsManagerView;

  public MerchantAssistant_ViewBinding(final MerchantAssistant target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The back view is looked up once for both the llBack field and its listener; the message
    // names both, so a missing id explains which bindings failed.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // Debouncing drops repeat clicks until the main thread's next pass, so a double tap finishes
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source,R.id.rl_right,"field 'rlRight'", RelativeLayout.class);
    // Required even though it has no field: a layout without this id makes binding throw.
    view = Utils.findRequiredView(source, R.id.merchant_assistant_clerk_manager, "method 'clerkManager'");
    clerkManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clerkManager();
      }
    });

    // Same pattern as the clerk entry; each tap calls receiptsManager, which starts the receipts
    // screen.
    view = Utils.findRequiredView(source, R.id.merchant_assistant_receipts_manager, "method 'receiptsManager'");
    receiptsManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receiptsManager();
      }
    });

  }

  @Override
  public void unbind() {
    MerchantAssistant target = this.target;
    // Guards against a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;

    // The listeners are removed after the fields are nulled; they are reached through the views
    // kept here, so the anonymous classes no longer refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    clerkManagerView.setOnClickListener(null);
    clerkManagerView = null;
    receiptsManagerView.setOnClickListener(null);
    receiptsManagerView = null;
  }
}
