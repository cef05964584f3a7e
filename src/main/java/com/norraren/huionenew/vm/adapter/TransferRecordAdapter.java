/*
 * Lists transfer contacts in an AdapterView, one row per record showing a phone number and a name.
 * getView reuses a recycled row when one is passed in, keeping its looked-up text views in the
 * row's tag, and otherwise inflates a new row.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.TransferRecordBean;

import java.util.List;

public class TransferRecordAdapter extends BaseAdapter {

    private List<TransferRecordBean> records;
    private Context context;

    public TransferRecordAdapter(Context context, List<TransferRecordBean> records){

        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TransferViewHolder holder = null;
        // A null view means no row is available for reuse, so a new one is inflated and its holder
        // stored in the tag; reused rows read the holder back instead of calling findViewById
        // again.
        if (view ==null) {
            holder = new TransferViewHolder();
            view = View.inflate(context, R.layout.item_transfers_name_phone, null);
            holder.tel = (TextView) view.findViewById(R.id.textView);
            holder.name = (TextView) view.findViewById(R.id.tv_right);
            view.setTag(holder);
        }else {
            holder = (TransferViewHolder) view.getTag();
        }

        holder.tel.setText(records.get(i).getTel());
        holder.name.setText(records.get(i).getName());

        return view;
    }

    class TransferViewHolder {
        TextView tel, name;
    }
}
