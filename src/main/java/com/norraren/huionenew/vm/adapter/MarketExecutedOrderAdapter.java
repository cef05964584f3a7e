/*
 * Supplies the rows of a list of executed orders from a caller-owned ArrayList of
 * MarketExecutedOrderBean. getView inflates item_executed_order only when no recycled row is
 * offered, and keeps a ViewHolder in the row's tag. It then sets the selected state of eight
 * fields from the order's type. Finally it fills four text fields with amount, price, commission
 * and order time. The adapter holds the caller's list reference, not a copy, so changes to that
 * list appear once the list view refreshes.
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
import com.norraren.huionenew.model.net.MarketExecutedOrderBean;

import java.util.ArrayList;

public class MarketExecutedOrderAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the same list object the caller passed in. getCount returns its current size, so an
     * empty list shows no rows.
     */
    private ArrayList<MarketExecutedOrderBean> orders;

    public MarketExecutedOrderAdapter(Context context, ArrayList<MarketExecutedOrderBean> orders){
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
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
        ViewHolder holder;
        // A null view means there is no row to reuse. The new holder is stored in the tag so that
        // later reuse of this row skips the id lookups.
        if (view == null){
            view = View.inflate(context, R.layout.item_executed_order,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MarketExecutedOrderBean bean = orders.get(i);
        String type = bean.getType();
        // Type "1" selects the eight styled fields and type "2" deselects them. TextUtils.equals
        // is null-safe, so a null type matches neither branch. tvLeftBottomOne and tvRightTopOne
        // are not part of this styling.
        if (TextUtils.equals("1",type)){
            holder.tvLeftTopOne.setSelected(true);
            holder.tvLeftTopTwo.setSelected(true);
            holder.tvLeftBottomTwo.setSelected(true);
            holder.tvLeftBottomThree.setSelected(true);
            holder.tvRightTopTwo.setSelected(true);
            holder.tvRightTopThree.setSelected(true);
            holder.tvRightBottomOne.setSelected(true);
            holder.tvRightBottomTwo.setSelected(true);

        } else if (TextUtils.equals("2",type)){
            holder.tvLeftTopOne.setSelected(false);
            holder.tvLeftTopTwo.setSelected(false);
            holder.tvLeftBottomTwo.setSelected(false);
            holder.tvLeftBottomThree.setSelected(false);
            holder.tvRightTopTwo.setSelected(false);
            holder.tvRightTopThree.setSelected(false);
            holder.tvRightBottomOne.setSelected(false);
            holder.tvRightBottomTwo.setSelected(false);
        }

        // Only these four views receive bean data. The other six bound TextViews get no text from
        // this method.
        holder.tvLeftTopOne.setText(bean.getAmount());
        holder.tvLeftBottomTwo.setText(bean.getPrice());
        holder.tvRightTopTwo.setText(bean.getCommission());
        holder.tvRightBottomOne.setText(bean.getOrdertime());

        return view;
    }


    /**
     * Holds the ten views of one row so getView can reach them without repeated lookups.
     * ButterKnife.bind fills the annotated fields from the row view passed in.
     */
    static class ViewHolder {
        @BindView(R.id.tv_left_top_one)
        TextView tvLeftTopOne;
        @BindView(R.id.tv_left_top_two)
        TextView tvLeftTopTwo;
        @BindView(R.id.tv_left_bottom_one)
        TextView tvLeftBottomOne;
        @BindView(R.id.tv_left_bottom_two)
        TextView tvLeftBottomTwo;
        @BindView(R.id.tv_left_bottom_three)
        TextView tvLeftBottomThree;
        @BindView(R.id.tv_right_top_one)
        TextView tvRightTopOne;
        @BindView(R.id.tv_right_top_two)
        TextView tvRightTopTwo;
        @BindView(R.id.tv_right_top_three)
        TextView tvRightTopThree;
        @BindView(R.id.tv_right_bottom_one)
        TextView tvRightBottomOne;
        @BindView(R.id.tv_right_bottom_two)
        TextView tvRightBottomTwo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
