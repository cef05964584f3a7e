/*
 * Shows the buy side of an order book as numbered rows of volume and prc, and highlights one
 * selected row. getView reuses recycled rows through the ViewHolder in their tag and picks each
 * row's background by comparing its position with selectedPosition. The list passed in is read on
 * each getCount and getView call.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.MarketOrderbookBuySellBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

public class HWCurrencyMarketOrderbookBuyAdapter extends BaseAdapter {
    private Context context;
    private List<MarketOrderbookBuySellBean> beans;
    //当前被点击的项
    private int selectedPosition = -1;

    public HWCurrencyMarketOrderbookBuyAdapter(Context context,
                                               List<MarketOrderbookBuySellBean> buySellBeans) {
        this.context = context;
        this.beans = buySellBeans;
    }

    /**
     * Only stores the index, so the list shows the change after it is redrawn, for example through
     * notifyDataSetChanged. The initial value -1 matches no row, so nothing is highlighted.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_orderbook_buy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a background, so a recycled row that was highlighted is reset when it
        // shows another position.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(ResourceUtils.getColor(R.color.K3353BF6E_color));
        } else {
            convertView.setBackgroundColor(ResourceUtils.getColor(R.color.K0D53BF6E_color));
        }
        MarketOrderbookBuySellBean bean = beans.get(position);
        // The number column counts from 1: position 0 shows "1" and position 4 shows "5".
        holder.tvNumber.setText("" + (position + 1));
        holder.tvAmount.setText(bean.getVol());
        holder.tv_privce.setText(bean.getPrc());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_privce)
        TextView tv_privce;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
