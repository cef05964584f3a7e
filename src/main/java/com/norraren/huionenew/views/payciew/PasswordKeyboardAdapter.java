/*
 * Supplies the cells of the virtual keypad grid from the list of maps it is given. Each map holds
 * the cell's label under the key "name". getView inflates one cell layout holding a text label, a
 * delete icon and a collapse icon. It caches them in a ViewHolder stored as the view's tag, then
 * shows exactly one of the three depending on the position.
 */
package com.norraren.huionenew.views.payciew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;

import java.util.ArrayList;
import java.util.Map;

public class PasswordKeyboardAdapter extends BaseAdapter {

    private Context context;
    /**
     * Only cells other than positions 9 and 11 read the "name" entry; the blank labels at 9 and 11
     * are never shown because those cells hide the text view.
     */
    private ArrayList<Map<String, String>> items;

    public PasswordKeyboardAdapter(Context context, ArrayList<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself; PasswordViewNorraren's click handler works from the
        // position argument, not from this id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new cell is inflated and has its three child views looked up; a recycled cell
        // takes the holder back from its tag, so findViewById runs once per inflated cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_virtual_keyboard, parent, false);
            holder = new ViewHolder();
            holder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);
            holder.deleteView = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            holder.collapseView = (RelativeLayout) convertView.findViewById(R.id.imgCollapse);
            convertView.setTag(holder);
            com.zhy.autolayout.c.b_2.d(convertView);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions 9 and 11 must match the collapse and delete positions handled by
        // PasswordViewNorraren. Every branch sets all three visibilities because a recycled cell may
        // have shown another kind of key.
        if (position == 9) {
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.collapseView.setVisibility(View.VISIBLE);
            holder.keyText.setVisibility(View.INVISIBLE);

        } else if (position == 11) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.collapseView.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.collapseView.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(items.get(position).get("name"));
        }

        return convertView;
    }

    /**
     * Holds one cell's three child views between a cell's first binding and its later reuse.
     */
    public final class ViewHolder {
        public TextView keyText;
        public RelativeLayout deleteView;
        public RelativeLayout collapseView;
    }

}
