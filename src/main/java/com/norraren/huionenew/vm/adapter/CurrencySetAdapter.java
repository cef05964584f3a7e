package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;

import java.util.List;

/**
 * Lists the currencies for the account settings, each with a mark that is selected while the
 * currency is shown (isHide "1"). The list is the caller's own, so its changes show after
 * notifyDataSetChanged.
 */
public class CurrencySetAdapter extends BaseAdapter {
    private Context context;
    private List<AccountBalanceBean.AccbalanceBean> balances;

    public CurrencySetAdapter(Context context, List<AccountBalanceBean.AccbalanceBean> balances) {
        this.context = context;
        this.balances = balances;
    }

    @Override
    public int getCount() {
        return balances == null ? 0 : balances.size();
    }

    @Override
    public Object getItem(int position) {
        return balances.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_currency_set, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AccountBalanceBean.AccbalanceBean balance = balances.get(position);
        holder.tvName.setText(balance.getCcy_name());
        holder.ivCheck.setSelected(TextUtils.equals("1", balance.getIsHide()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        }
    }
}
