package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.MarketOrderbookBuySellBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

/**
 * One row per sell order: rank, volume and price. Like the sell side of MarketOrderbookBuySellAdapter,
 * rows are shown from the end of the list: row 0 shows the last bean, so row i is bean
 * size-1-i, which is the index the screen reads on a tap. The selected row gets a stronger
 * background.
 */
public class HWCurrencyMarketOrderbookSellAdapter extends BaseAdapter {
    private Context context;
    private List<MarketOrderbookBuySellBean> beans;
    //当前被点击的项
    private int selectedPosition = -1;

    public HWCurrencyMarketOrderbookSellAdapter(Context context,
                                                List<MarketOrderbookBuySellBean> buySellBeans) {
        this.context = context;
        this.beans = buySellBeans;
    }

    /**
     * -1 highlights no row. The caller refreshes the list afterwards.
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
        return beans.get(beans.size() - position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.f_item_orderbook_sell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == selectedPosition) {
            convertView.setBackgroundColor(ResourceUtils.getColor(R.color.f_sell_row_selected));
        } else {
            convertView.setBackgroundColor(ResourceUtils.getColor(R.color.f_sell_row));
        }
        //卖单逆序显示
        MarketOrderbookBuySellBean bean = beans.get(beans.size() - position - 1);
        holder.tvNumber.setText("" + (beans.size() - position));
        holder.tvAmount.setText(bean.getVol());
        holder.tvPrice.setText(bean.getPrc());
        return convertView;
    }

    static class ViewHolder {
        TextView tvNumber;
        TextView tvAmount;
        TextView tvPrice;

        ViewHolder(View view) {
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            tvPrice = (TextView) view.findViewById(R.id.tv_privce);
        }
    }
}
