/*
 * Supplies the keys of an on-screen keypad to an AdapterView from a list of maps, showing each
 * key's "name" value as its label. Every row holds a label, a delete view and a collapse view, and
 * getView shows only the one that fits the position. Positions 9 and 11 are fixed as collapse and
 * delete, so their map entries are never read for a label.
 */
package com.norraren.huionenew.vm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;

import java.util.ArrayList;
import java.util.Map;

public class VirtualKeyboardAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Map<String, String>> keyItems;

    public VirtualKeyboardAdapter(Context context, ArrayList<Map<String, String>> items){
        this.context = context;
        this.keyItems = items;
    }

    @Override
    public int getCount() {
        return keyItems.size();
    }

    @Override
    public Object getItem(int i) {
        return keyItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        KeyViewHolder holder;
        // Reused views keep their holder in the tag, so only newly inflated views go through the
        // findViewById lookups.
        if (view == null){
            view = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
            holder = new KeyViewHolder();
            holder.keyLabel = (TextView)view.findViewById(R.id.btn_keys);
            holder.deleteView = (RelativeLayout)view.findViewById(R.id.imgDelete);
            holder.collapseView = (RelativeLayout)view.findViewById(R.id.imgCollapse);
            view.setTag(holder);
        }else{
            holder = (KeyViewHolder) view.getTag();
        }
        // All three branches set every view's visibility because views are recycled: a view that
        // showed the delete icon at position 11 may come back for position 3 and must show its
        // label again.
        if (i == 9){//收起按钮
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.collapseView.setVisibility(View.VISIBLE);
            holder.keyLabel.setVisibility(View.INVISIBLE);



        }else if (i==11){//删除按钮
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.collapseView.setVisibility(View.INVISIBLE);
            holder.keyLabel.setVisibility(View.INVISIBLE);

        }else{//可显示点击按钮
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.collapseView.setVisibility(View.INVISIBLE);
            holder.keyLabel.setVisibility(View.VISIBLE);
            holder.keyLabel.setText(keyItems.get(i).get("name"));
        }
        return view;
    }

    public final class KeyViewHolder{
        public TextView keyLabel;
        public RelativeLayout deleteView;
        public RelativeLayout collapseView;
    }
}
