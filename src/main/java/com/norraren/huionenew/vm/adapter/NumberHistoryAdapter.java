/*
 * Shows a list of strings in an AdapterView, one string per row. getView reuses rows by keeping
 * each row's ViewHolder in the view tag, and bindItem then writes the string at that position into
 * the holder's text view. The list is kept by reference, so the adapter sees changes made to it
 * once the owner notifies it.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;

import java.util.List;

public class NumberHistoryAdapter extends BaseAdapter{
    private Context context;
    private List<String> items;

    public NumberHistoryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list fails here with a NullPointerException, because nothing checks it.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            // With a null parent, the layout_ attributes on the cell's root view are not used for
            // the row's size.
            convertView = LayoutInflater.from(context).inflate(R.layout.history_list_cell,null);
            holder = new ViewHolder(convertView);
            // On later calls the tag lets a recycled row skip both the inflate and the view
            // lookups.
            convertView.setTag(holder);
        }
        bindItem(position,holder);
        return convertView;
    }

    private void bindItem(int position, ViewHolder holder) {
        // The position must be within the list's bounds. The string is shown as it is, with no
        // formatting.
        holder.mText.setText(items.get(position));
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
