/*
 * Numeric keypad laid out in a grid. The constructor reads the shuffle flag, inflates the keypad
 * layout, builds twelve key entries from the digits 0-9 plus two blank keys, and binds them to a
 * VirtualKeyboardAdapter. Callers use the getters to reach the grid, the back layout and the key
 * list. getValueList returns the same list instance that was passed to the adapter.
 */
package com.norraren.huionenew.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.norraren.huionenew.AppResources;
import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.adapter.VirtualKeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VirtualKeyboardView extends RelativeLayout {

    private GridView gridView;

    Context context;
    /**
     * Read from styled attribute index 0, defaulting to true.
     */
    private Boolean shuffle = true;
    private ArrayList<Map<String , String>> valueList;
    private RelativeLayout layoutBack;

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.VirtualKeyboardView, 0, 0);
        try {
            shuffle = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }

        this.context = context;

        View view =View.inflate(context, R.layout.layout_virtual_keyboard, null);
        valueList=new ArrayList<Map<String, String>>();

        layoutBack =(RelativeLayout)view.findViewById(R.id.layoutBack);

        gridView = (GridView) view.findViewById(R.id.gv_keybord);
        // buildKeys must fill valueList before setupAdapter hands it to the adapter.
        buildKeys();
        setupAdapter();
        addView(view);
    }

    public RelativeLayout getLayoutBack(){
        return layoutBack;
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    private void buildKeys(){
        String[] randomNums = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};

        if (shuffle){
            //乱序
            for (int i = 0; i < randomNums.length; i++) {
                int rand_position = (int) (Math.random() * randomNums.length);
                String temp_value = randomNums[i];
                randomNums[i] = randomNums[rand_position];
                randomNums[rand_position] = temp_value;
            }
        }

        //生成虚拟键盘
        for (int i = 1; i < 13; i++) {
            // Each key is a map holding a single "name" entry with its label.
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", randomNums[i-1]);
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", randomNums[i-2]);
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }
    }

    public GridView getGridView() {
        return gridView;
    }

    private void setupAdapter() {

        final VirtualKeyboardAdapter keyAdapter = new VirtualKeyboardAdapter(context ,valueList);
        gridView.setAdapter(keyAdapter);
    }
}
