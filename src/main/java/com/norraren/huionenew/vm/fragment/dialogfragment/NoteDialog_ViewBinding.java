/*
 * Connects a NoteDialog to its views. The constructor fills the note edit text, name and OK fields
 * from the root, and routes debounced OK and cancel clicks to the dialog's no-argument handlers.
 * unbind() clears the fields and listeners exactly once and throws on a repeat call.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class NoteDialog_ViewBinding implements Unbinder {
  private NoteDialog target;

  private View okView;

  private View cancelView;

  public NoteDialog_ViewBinding(final NoteDialog target, View source) {
    this.target = target;

    View view;
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the tvOk field and the OK click handler; castView then checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickOk'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed, because onClickOk takes no argument.
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancle'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancle();
      }
    });
  }

  @Override
  public void unbind() {
    NoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind hits the check above.
    this.target = null;

    target.etNotes = null;
    target.tvName = null;
    target.tvOk = null;

    // Detaching the listeners releases the anonymous classes that hold the dialog.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
