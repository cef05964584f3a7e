/*
 * Connects VerifyDocumentCodeActivity's fields to the views in its layout. Clicks on the back row,
 * the document-type row and the submit button all go to the single onViewClicked method, which
 * switches on the view id. The submit button is not stored in any field of the activity; it is
 * kept only in submitView so it can be unbound. unbind clears every bound field and listener, and
 * it throws if called a second time.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class VerifyDocumentCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value means the bindings were already cleared.
   */
  private VerifyDocumentCodeActivity target;

  private View llBackView;

  private View llIdTypeView;

  /**
   * The only reference to the submit view, since the activity declares no field for it.
   */
  private View submitView;

  public VerifyDocumentCodeActivity_ViewBinding(final VerifyDocumentCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The local view variable can be reused because each clickable view is first saved in its own
    // field here.
    view = Utils.findRequiredView(source, R.id.ll_id_type, "field 'llIdType' and method 'onViewClicked'");
    target.llIdType = Utils.castView(view, R.id.ll_id_type, "field 'llIdType'", LinearLayout.class);
    llIdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    // The description names only the method, so if tv_submit is missing, the error says
    // onViewClicked needs it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyDocumentCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.llIdType = null;
    target.tvIdType = null;
    target.etIdNumber = null;

    // Listeners are detached after the target's fields are nulled, which is why this class keeps
    // its own reference to each of the three views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llIdTypeView.setOnClickListener(null);
    llIdTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
