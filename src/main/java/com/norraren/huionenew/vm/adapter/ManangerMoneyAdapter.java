package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.ManangerMoneyBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

/**
 * 理财产品列表（旧版）：名称、年化收益、期限与起存金额。
 */
public class ManangerMoneyAdapter extends BaseAdapter {
    private Context context;
    private List<ManangerMoneyBean> products;

    public ManangerMoneyAdapter(Context context, List<ManangerMoneyBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.f_item_mananger_money, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManangerMoneyBean bean = products.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvInterest.setText(bean.getInterest() + "%");
        holder.tvPeriod.setText(ResourceUtils.getString(R.string.f_period_label) + bean.getPeriod());
        holder.tvMinAmount.setText(ResourceUtils.getString(R.string.f_min_amount_label) + bean.getMin_amount());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvInterest;
        TextView tvPeriod;
        TextView tvMinAmount;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.f_tv_title);
            tvInterest = (TextView) view.findViewById(R.id.f_tv_interest);
            tvPeriod = (TextView) view.findViewById(R.id.f_tv_period);
            tvMinAmount = (TextView) view.findViewById(R.id.f_tv_min_amount);
        }
    }
}
