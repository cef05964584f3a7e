/*
 * Fills a ListView with one row per PositionDetailBean, showing its title and four amount or date
 * fields. getView reuses a recycled row when it is given one and keeps the row's ViewHolder in the
 * view tag, so view lookups run once per inflated row. getItem and getItemId return null and 0 for
 * every position.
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
import com.norraren.huionenew.model.net.PositionDetailBean;

import java.util.List;

public class PositionNewAdapter extends BaseAdapter {
    private Context context = null;
    private List<PositionDetailBean> positions = null;

    public PositionNewAdapter(Context context, List<PositionDetailBean> positions) {
        this.context = context;
        this.positions = positions;
    }

    @Override
    public int getCount() {
        // positions is read without a null check, so the constructor must receive a non-null list.
        return positions.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_position_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is always a ViewHolder, because only this method sets it, right after
            // inflating a row.
            holder = (ViewHolder) convertView.getTag();
        }

        PositionDetailBean position1 = positions.get(position);
        holder.tvTitle.setText(position1.getTitle());//名称
        // Amounts are appended to the currency symbol as plain strings with no formatting; symbol
        // "$" and amount "100" show as "$100".
        holder.tvAmount.setText(position1.getCcy_symbol() + position1.getAmount());//本金
        holder.tvInterestDate.setText(position1.getInterest_date());//利息结算日
        holder.tvInterest.setText(position1.getCcy_symbol() + position1.getExpected());//预期利息
        // Income also gets a leading "+", so the same values would show as "+$100".
        holder.tvIncome.setText("+" + position1.getCcy_symbol() + position1.getInt_amount());//收益
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_income)
        TextView tvIncome;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_interest_date)
        TextView tvInterestDate;
        @BindView(R.id.tv_interest)
        TextView tvInterest;

        ViewHolder(View view) {
            com.zhy.autolayout.c.b_2.d(view);
            // Fills the @BindView fields from the row view, so the row layout must contain all
            // five ids.
            ButterKnife.bind(this, view);
        }
    }
}
