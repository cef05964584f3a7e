/*
 * Binds an AddBankCardActivity's fourteen view fields. Debounced clicks on the back button, the
 * bank picker row, the camera icon and the confirm button go to its onViewClicked(View). The three
 * layout containers are bound as plain View without a cast. unbind clears all fields and the four
 * listeners, and may run only once.
 */
package com.norraren.huionenew.vm.activity.bank;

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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private AddBankCardActivity target;

  /**
   * Kept only so unbind can remove the listener on each clickable view.
   */
  private View backView;

  private View selectBankNameView;

  private View cameraView;

  private View okView;

  /**
   * Every lookup is required. A missing id, or a view of another class for the cast lookups,
   * throws IllegalStateException with a message that includes the quoted description.
   */
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // The debounced listener drops clicks until the runnable it posts after an accepted click has
    // run. Taps on confirm delivered before then reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_bank_name, "field 'llSelectBankName' and method 'onViewClicked'");
    target.llSelectBankName = Utils.castView(view, R.id.ll_select_bank_name, "field 'llSelectBankName'", LinearLayout.class);
    selectBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.et_bank_no_add = Utils.findRequiredViewAsType(source, R.id.et_bank_no_add, "field 'et_bank_no_add'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Declared as View in the activity, so these are fetched without a type cast.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Stops a second unbind before it reaches the listener views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.tvBankName = null;
    target.llSelectBankName = null;
    target.etBankName = null;
    target.et_bank_no_add = null;
    target.ivCamera = null;
    target.etBankAddress = null;
    target.tvOk = null;
    target.rootView = null;
    target.contentView = null;
    target.rlTitle = null;

    // Clearing listeners removes each view's reference to the activity, which its anonymous
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
    selectBankNameView.setOnClickListener(null);
    selectBankNameView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
