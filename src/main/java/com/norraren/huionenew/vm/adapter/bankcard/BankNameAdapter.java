/*
 * Fills a BaseAdapter-backed widget with rows that show only each bank's name, reusing row views
 * through a holder kept in the view's tag.
 */
package com.norraren.huionenew.vm.adapter.bankcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BankNameBean;

import java.util.List;

public class BankNameAdapter extends BaseAdapter {

    private List<BankNameBean> bankNames;
    private Context context;

    public BankNameAdapter(Context context, List<BankNameBean> bankNames) {
        this.bankNames = bankNames;
        this.context = context;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return bankNames.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A new row is inflated only when there is no view to recycle. The holder stored as the
        // tag spares a findViewById lookup on later binds.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.item_bank_name, null);
            viewHolder.nameText = (TextView) view.findViewById(R.id.textView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Position indexes the list directly, so the row order matches the list order.
        viewHolder.nameText.setText(bankNames.get(position).getName());

        return view;
    }

    class ViewHolder {
        TextView nameText;
    }
}
