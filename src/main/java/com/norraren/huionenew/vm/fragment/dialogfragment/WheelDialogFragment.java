package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norraren.huionenew.R;

/**
 * Bottom dialog with one wheel of choices and a left and a right button. The arguments say what
 * it shows: "dialog_wheel" the choices (String[]), "dialog_left"/"dialog_right" the button texts,
 * "dialog_back" whether the back key closes it, "dialog_cancelable" and
 * "dialog_cancelable_touch_out_side" whether it can be cancelled and closed by a touch outside.
 * The buttons only report to the listener; the listener dismisses the dialog.
 */
public class WheelDialogFragment extends DialogFragment {
    private NumberPicker wheel;
    private String[] values;
    private WheelSelectListener wheelSelectListener;

    /**
     * Creates the dialog of the given class with the given arguments.
     */
    public static <T extends DialogFragment> T newInstance(Class<T> cls, Bundle args) {
        try {
            T fragment = cls.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setWheelSelectListener(WheelSelectListener listener) {
        this.wheelSelectListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        Bundle args = getArguments();
        if (args != null) {
            setCancelable(args.getBoolean("dialog_cancelable", true));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_dialog_wheel, container, false);
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        values = args.getStringArray("dialog_wheel");
        if (values == null) {
            values = new String[0];
        }

        TextView leftView = view.findViewById(R.id.d_wheel_left);
        TextView rightView = view.findViewById(R.id.d_wheel_right);
        leftView.setText(args.getString("dialog_left"));
        rightView.setText(args.getString("dialog_right"));

        wheel = view.findViewById(R.id.d_wheel);
        if (values.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(values.length - 1);
            wheel.setDisplayedValues(values);
            wheel.setValue(0);
        }
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheelSelectListener != null) {
                    wheelSelectListener.onValueChanged(WheelDialogFragment.this, currentValue());
                }
            }
        });

        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wheelSelectListener != null) {
                    wheelSelectListener.onLeftClick(WheelDialogFragment.this, currentValue());
                }
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wheelSelectListener != null && values.length > 0) {
                    wheelSelectListener.onRightClick(WheelDialogFragment.this, currentValue(), wheel.getValue());
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args == null || getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(args.getBoolean("dialog_cancelable_touch_out_side", true));
        final boolean backCloses = args.getBoolean("dialog_back", true);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows the back key unless "dialog_back" allows it to close the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK && !backCloses;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
    }

    private String currentValue() {
        if (values.length == 0) {
            return "";
        }
        return values[wheel.getValue()];
    }

    public interface WheelSelectListener {
        /** The left button was tapped; value is the choice under the wheel. */
        void onLeftClick(DialogFragment dialog, String value);

        /** The right button was tapped; value and position are the choice under the wheel. */
        void onRightClick(DialogFragment dialog, String value, int position);

        /** The wheel was turned to value. */
        void onValueChanged(DialogFragment dialog, String value);
    }
}
