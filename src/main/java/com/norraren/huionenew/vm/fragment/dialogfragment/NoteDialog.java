/*
 * Lets the user edit a note for a friend. The arguments carry "name" and "nick_name". After
 * binding, onActivityCreated shows a name label, pre-fills the note with the cursor at its end,
 * and toggles the soft keyboard shortly after. OK hands the trimmed text to the listener and then
 * dismisses. Cancel just dismisses. onDestroyView releases the bindings.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.StringUtils;

public class NoteDialog extends DialogFragment {
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    Unbinder unbinder;
    /**
     * Read when OK is tapped; while null, OK neither reports nor dismisses.
     */
    private OnNoteConfirmListener confirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_note_dialog, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here rather than in onCreateView, so the bound fields stay null until
        // this point.
        unbinder = ButterKnife.bind(this, getView());
        // Arguments must be set before showing, since data is dereferenced without a null check.
        Bundle data = getArguments();
        String realName = data.getString("name");
        String nickName = data.getString("nick_name");
        String name;
        // A blank real name uses the fallback label; otherwise name_label is formatted with the
        // name.
        if (StringUtils.isBlank(realName)) {
            name = getString(R.string.friend_no_name_label);
        } else {
            name = getString(R.string.name_label, realName);
        }
        this.tvName.setText(name);
        if (!StringUtils.isBlank(nickName)) {
            etNotes.setText(nickName);
            // Puts the cursor after the text, e.g. "Bob" gives selection 3.
            this.etNotes.setSelection(nickName.length());
        }
        // Posted on the edit text's queue with a 100 ms delay, so the toggle runs after this
        // method returns.
        etNotes.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.toggleKeyboard(getActivity());
            }
        }, 100);
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancle() {
        this.dismiss();
    }

    @OnClick(R.id.tv_ok)
    void onClickOk() {
        // Surrounding spaces are dropped, e.g. "  Bob " becomes "Bob"; an empty result is still
        // passed on.
        String notes = this.etNotes.getText().toString().trim();
        if (this.confirmListener != null) {
            confirmListener.onNoteConfirmed(notes);
            this.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, because the Unbinder
        // throws if unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setOnNoteConfirmListener(OnNoteConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnNoteConfirmListener {
        void onNoteConfirmed(String content);
    }

}
