package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.RateBean;

import java.util.ArrayList;

/**
 * One row per currency pair of the rate list: the pair, its buy price and its sell price.
 */
public class ExchangeRateQueryMoreAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RateBean> rates;

    public ExchangeRateQueryMoreAdapter(Context context, ArrayList<RateBean> rates) {
        this.context = context;
        this.rates = rates;
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public Object getItem(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.f_item_rate_more, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RateBean rate = rates.get(position);
        holder.tvPair.setText(rate.getCcy_from_name() + "/" + rate.getCcy_to_name());
        holder.tvBuy.setText(rate.getBuy());
        holder.tvSell.setText(rate.getSell());
        return convertView;
    }

    static class ViewHolder {
        TextView tvPair;
        TextView tvBuy;
        TextView tvSell;

        ViewHolder(View view) {
            tvPair = (TextView) view.findViewById(R.id.f_tv_pair);
            tvBuy = (TextView) view.findViewById(R.id.f_tv_buy);
            tvSell = (TextView) view.findViewById(R.id.f_tv_sell);
        }
    }
}
