/*
 * Lists account balances, one row per currency, showing its name and a "symbol amount" text.
 * getView inflates a row only when none is recycled and keeps its ViewHolder in the tag. Each call
 * then rebinds both texts from the bean at that position. When MyApplication.isFirstLaunch is set,
 * both texts are also recolored.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

public class PersonalBalanceAdapter extends BaseAdapter {
    private Context context;
    private List<AccountBalanceBean.AccbalanceBean> balances;

    public PersonalBalanceAdapter(Context context, List<AccountBalanceBean.AccbalanceBean> balances) {
        this.context = context;
        this.balances = balances;
    }

    @Override
    public int getCount() {
        // The list is read at each call, so it must not be null.
        return balances.size();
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
        ViewHolder holder;
        if (convertView == null) {
            // View.inflate with a null root ignores the row root's layout_ attributes for sizing.
            convertView = View.inflate(context, R.layout.item_person_balance, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.c.b_2.d(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String ccy_name = balances.get(position).getCcy_name();
        // The color is set only while the flag is true. When the flag is false, the text color is
        // left as it is on the row.
        if (MyApplication.isFirstLaunch) {
            holder.tvName.setTextColor(ResourceUtils.getColor(R.color.kC5B07B_color));
            holder.tvBalance.setTextColor(ResourceUtils.getColor(R.color.kC5B07B_color));
        }
        holder.tvName.setText(ccy_name);
        // For example, symbol "$" and amount "10.00" give "$ 10.00". A single space always
        // separates the symbol from the amount.
        holder.tvBalance.setText(balances.get(position).getCcy_symbol() + " " +balances.get(position).getF_amount());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_balance)
        TextView tvBalance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
