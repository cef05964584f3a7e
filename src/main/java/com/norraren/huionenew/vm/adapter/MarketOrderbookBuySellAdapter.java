/*
 * Renders one side of an order book from a list of MarketOrderbookBuySellBean. The side, buy or
 * sell, is fixed at construction. On the buy side, rows follow list order and are numbered from 1.
 * On the sell side, rows run in reverse, so the last bean is shown first and the numbers count
 * down to 1 at the bottom. Each row shows a side label, its number, price, volume and the value
 * from getTal. All of them are tinted with the single colour resource of that side.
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

public class MarketOrderbookBuySellAdapter extends BaseAdapter {

    private Context context;
    private List<MarketOrderbookBuySellBean> beans;

    /**
     * Set only by the constructor and with no setter, so each adapter instance serves exactly one
     * side.
     */
    private boolean buy;

    public MarketOrderbookBuySellAdapter(Context context, List<MarketOrderbookBuySellBean> beans, boolean isBuy) {
        this.context = context;
        this.beans = beans;

        this.buy = isBuy;
    }

    @Override
    public int getCount() {
        return beans.size();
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
        if (view == null) {
            view = View.inflate(context, R.layout.item_orderbook, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MarketOrderbookBuySellBean bean;
        // Buy side: position i shows beans.get(i) numbered i+1. With 5 beans, row 0 shows bean 0
        // labelled 1.
        if (buy) {
            bean = beans.get(i);
            holder.tvNumberTitle.setText(ResourceUtils.getString(R.string.buy_only));
            holder.tvAmount.setText(bean.getVol());
            holder.tvPrivce.setText(bean.getPrc());
            holder.tvTime.setText(bean.getTal());

            // Concatenating with an empty string passes a String to setText. Passing a bare int
            // would select the setText overload that expects a resource id.
            holder.tvNumber.setText(""+(i+1));
            holder.tvNumber.setTextColor(ResourceUtils.getColor(R.color.k48CF7B_color));
            holder.tvNumberTitle.setTextColor(ResourceUtils.getColor(R.color.k48CF7B_color));
            holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.k48CF7B_color));
            holder.tvPrivce.setTextColor(ResourceUtils.getColor(R.color.k48CF7B_color));
            holder.tvTime.setTextColor(ResourceUtils.getColor(R.color.k48CF7B_color));

        } else {
            //卖单逆序显示，索引从集合末尾开始递减
            bean = beans.get(beans.size()-i-1);
            // Sell side: the bean index is beans.size()-i-1, so row 0 shows the last bean.
            holder.tvNumberTitle.setText(ResourceUtils.getString(R.string.sell_only));
            holder.tvAmount.setText(bean.getVol());
            holder.tvPrivce.setText(bean.getPrc());
            holder.tvTime.setText(bean.getTal());

            // With 5 beans, row 0 shows beans.get(4) numbered 5 and row 4 shows beans.get(0)
            // numbered 1. On both sides the displayed number equals the bean index plus one.
            holder.tvNumber.setText(""+(beans.size()-i));
            holder.tvNumberTitle.setTextColor(ResourceUtils.getColor(R.color.kCC5454_color));
            holder.tvNumber.setTextColor(ResourceUtils.getColor(R.color.kCC5454_color));
            holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kCC5454_color));
            holder.tvPrivce.setTextColor(ResourceUtils.getColor(R.color.kCC5454_color));
            holder.tvTime.setTextColor(ResourceUtils.getColor(R.color.kCC5454_color));
        }

        return view;
    }

    /**
     * Holds the five views of one order book row. ButterKnife.bind fills them from the row view in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_number_title)
        TextView tvNumberTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_privce)
        TextView tvPrivce;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }
    }
}
