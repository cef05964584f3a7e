/*
 * Compound button that inflates its own layout and sets its icon, name and underline from the
 * SelectButton styled attributes. initViews must run before applyAttributes, since the attributes
 * are written into the views it finds. hideIcon lets callers remove the icon afterwards.
 */
package com.norraren.huionenew.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.AppResources;
import com.norraren.huionenew.R;

public class SelectButton extends com.zhy.autolayout.d_2 {
    ImageView icon;
    TextView name;
    View underLine;
    boolean showUnderLine = true;

    public SelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    void initViews(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_button, null);
        addView(view);
        icon = (ImageView)view.findViewById(R.id.btn_icon);
        name = (TextView)view.findViewById(R.id.btn_name);
        underLine = view.findViewById(R.id.under_line);
    }

    void applyAttributes(Context context, AttributeSet attrs){
        if (attrs == null)return;

        TypedArray arr = context.obtainStyledAttributes(attrs, AppResources.Styleable.SelectButton);
        int resId = arr.getResourceId(0, 0);
        int nameId = arr.getResourceId(1, 0);
        // Index 3 is the underline flag, defaulting to true; index 2 of the shared styleable is
        // not read here.
        showUnderLine = arr.getBoolean(3, showUnderLine);

        if (resId != 0){
            icon.setImageResource(resId);
        }

        if (nameId != 0){
            name.setText(nameId);
        }

        // GONE also removes the underline's space from the layout.
        underLine.setVisibility(showUnderLine ? VISIBLE : GONE);
        arr.recycle();
    }

    /**
     * GONE removes the icon's space, so the name moves into it.
     */
    public void hideIcon(){
        icon.setVisibility(GONE);
    }
}
