/*
 * Compound button that inflates its own layout and fills an icon, name, remark and underline from
 * the SelectButton styled attributes. initViews must run before applyAttributes, because the
 * attributes are written into the views found there. The child views are public fields that
 * callers can change after construction.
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

public class RechargeModeButton extends com.zhy.autolayout.d_2 {
    public ImageView icon;
    public TextView name;
    public TextView remark;
    public View underLine;
    public  ImageView  indicator;
    boolean showUnderLine = true;

    public RechargeModeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    void initViews(Context context){
        // Inflating with a null parent ignores the root's layout_* attributes, so addView gives it
        // default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_button2, null);
        addView(view);
        icon = (ImageView)view.findViewById(R.id.btn_icon);
        name = (TextView)view.findViewById(R.id.btn_name);
        remark = (TextView)view.findViewById(R.id.btn_remark);
        indicator = (ImageView) view.findViewById(R.id.indicator);

        underLine = view.findViewById(R.id.under_line);
    }

    void applyAttributes(Context context, AttributeSet attrs){
        if (attrs == null)return;

        // Indexes 0, 1 and 2 are icon, name and remark resource ids, where 0 means "not set".
        // Index 3 is the underline flag, defaulting to true.
        TypedArray arr = context.obtainStyledAttributes(attrs, AppResources.Styleable.SelectButton);
        int resId = arr.getResourceId(0, 0);
        int nameId = arr.getResourceId(1, 0);
        int remarkId = arr.getResourceId(2, 0);
        showUnderLine = arr.getBoolean(3, showUnderLine);

        if (resId != 0){
            icon.setImageResource(resId);
        }

        if (nameId != 0){
            name.setText(nameId);
        }

        // The remark is made visible only when a remark resource is given; otherwise it keeps the
        // visibility from the layout.
        if (remarkId != 0){
            remark.setText(remarkId);
            remark.setVisibility(View.VISIBLE);
        }

        underLine.setVisibility(showUnderLine ? View.VISIBLE : View.GONE);
        // Recycled only after the last read from the array.
        arr.recycle();
    }
}
