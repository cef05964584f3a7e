/*
 * Shows the payout periods of a financial product as rows of period label, settlement date and
 * revenue. getView reuses recycled rows through the ViewHolder in their tag. It builds each text
 * by concatenating localized strings from ResourceUtils with fields of the bean at that position.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.FinancialProgressBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

public class FinancialProgressAdapter extends BaseAdapter {
    private Context context;
    private List<FinancialProgressBean> beans;

    public FinancialProgressAdapter(Context context, List<FinancialProgressBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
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
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_financial_progress, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FinancialProgressBean bean = beans.get(position);
        String pname = bean.getPeriod_no();
        String name = bean.getCcy_symbol();
        String amount = bean.getAmount();
        // Example: period_no "3", symbol "$" and amount "100" give the di string, then "3", then
        // the qi string, then "($100)". A null field appears as the literal text "null".
        holder.tvPeriod.setText(ResourceUtils.getString(R.string.di) + pname + ResourceUtils.getString(R.string.qi) + "(" + name + amount + ")");
        holder.tvSettlementDate.setText(ResourceUtils.getString(R.string.settlement_date) + bean.getInterest_date());
        String int_amount = bean.getInt_amount();
        // An empty or null interest amount shows the no-income text. Otherwise the amount gets a
        // plus sign and the currency symbol, so "5.20" with "$" becomes "+$5.20".
        if (TextUtils.isEmpty(int_amount)) {
            //无收入
            holder.tvRevenue.setText(ResourceUtils.getString(R.string.no_income));
        } else {
            holder.tvRevenue.setText("+" + bean.getCcy_symbol() + int_amount);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_period)
        TextView tvPeriod;
        @BindView(R.id.tv_settlement_date)
        TextView tvSettlementDate;
        @BindView(R.id.tv_revenue)
        TextView tvRevenue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
