package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.MarketHistoryOrderBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * The member's open orders of one pair: direction, pair, time, price, amount and the part done,
 * with a cancel button that reports the row's position.
 */
public class HWCurrencyMarketProcessingOrderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MarketHistoryOrderBean> orders;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /** The cancel button of the row at position was tapped. */
        void onItemClick(int position);
    }

    public HWCurrencyMarketProcessingOrderAdapter(Context context, ArrayList<MarketHistoryOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.f_item_processing_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MarketHistoryOrderBean bean = orders.get(position);
        // 卖出红色，买入绿色
        if (TextUtils.equals("1", bean.getType())) {
            holder.tvTradeType.setTextColor(ResourceUtils.getColor(R.color.kF85862_color));
        } else {
            holder.tvTradeType.setTextColor(ResourceUtils.getColor(R.color.k53BF6E_color));
        }
        holder.tvTradeType.setText(bean.getTradetype());
        holder.tvPname.setText(bean.getPname());
        holder.tvTime.setText(bean.getOrdertime());
        holder.tvPrice.setText(bean.getPrice());
        holder.tvAmount.setText(bean.getAmount());
        holder.tvDone.setText(bean.getDone());
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvTradeType;
        TextView tvPname;
        TextView tvTime;
        TextView tvPrice;
        TextView tvAmount;
        TextView tvDone;
        TextView tvCancel;

        ViewHolder(View view) {
            tvTradeType = (TextView) view.findViewById(R.id.f_tv_trade_type);
            tvPname = (TextView) view.findViewById(R.id.f_tv_pname);
            tvTime = (TextView) view.findViewById(R.id.f_tv_time);
            tvPrice = (TextView) view.findViewById(R.id.f_tv_price);
            tvAmount = (TextView) view.findViewById(R.id.f_tv_amount);
            tvDone = (TextView) view.findViewById(R.id.f_tv_done);
            tvCancel = (TextView) view.findViewById(R.id.f_tv_cancel);
        }
    }
}
