/*
 * Shows market history orders in dated sections with sticky headers. addOrders files the orders by
 * their date string into a LinkedHashMap. Sections therefore keep the order in which each date
 * first appears, and orders keep their arrival order within a section. Every section method turns
 * a section index into a date through the map's key order. Rows are bound through a ViewHolder
 * kept in the row's tag, and a click on a row passes that row's bean to the listener.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.MarketHistoryOrderBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.stickyheaderlv.StickyBaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class HWCurrencyMarketHistoryOrderAdapter extends StickyBaseAdapter {

    /**
     * These fields are filled only by HWCurrencyMarketHistoryOrderAdapter_ViewBinding from a view
     * passed to it. getItemView writes to the ViewHolder's fields, not to these.
     */
    @BindView(R.id.tv_one_four)
    TextView tvOneFour;
    @BindView(R.id.tv_one_one)
    TextView tvOneOne;
    @BindView(R.id.tv_one_three)
    TextView tvOneThree;
    @BindView(R.id.tv_one_two)
    TextView tvOneTwo;
    @BindView(R.id.tv_three_one)
    TextView tvThreeOne;
    @BindView(R.id.tv_three_three)
    TextView tvThreeThree;
    @BindView(R.id.tv_three_two)
    TextView tvThreeTwo;

    private Context context;
    private ArrayList<MarketHistoryOrderBean> orders;

    public interface OnItemClickListener {
        void onItemClick(MarketHistoryOrderBean bean);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every row click calls this listener with no null check, so setListener must run before any
     * row can be clicked.
     */
    private OnItemClickListener listener;

    /**
     * Maps each date to its orders in first-seen order. For example, orders dated A, B, A give
     * section 0 = A with two orders and section 1 = B with one order.
     */
    private LinkedHashMap<String, ArrayList<MarketHistoryOrderBean>> groupedOrders = new LinkedHashMap<>();


    public HWCurrencyMarketHistoryOrderAdapter(Context context, ArrayList<MarketHistoryOrderBean> orders) {
        this.context = context;
        this.orders = orders;
        addOrders(orders);
    }


    /**
     * 添加数据的方法
     */
    public void addOrders(ArrayList<MarketHistoryOrderBean> orders) {
        // Appends to the existing groups instead of replacing them, so adding the same list twice
        // shows each order twice. notifyDataSetChanged then redraws the list.
        for (MarketHistoryOrderBean order : orders
                ) {
            String key = order.getDate();
            if (groupedOrders.get(key) == null) {
                ArrayList<MarketHistoryOrderBean> tempOrders = new ArrayList<>();
                tempOrders.add(order);
                groupedOrders.put(key, tempOrders);
            } else {
                groupedOrders.get(key).add(order);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return groupedOrders.keySet().toArray().length;
    }

    @Override
    public int getCountForSection(int groupPosition) {
        // A negative section index gives 0 here and null in getItem. An index past the last
        // section throws ArrayIndexOutOfBoundsException, because the key array is rebuilt on each
        // call from the map's order.
        if (groupPosition < 0) return 0;
        Object[] keyArray = groupedOrders.keySet().toArray();

        return groupedOrders.get(keyArray[groupPosition]).size();
    }

    @Override
    public Object getItem(int groupPosition, int childPosition) {
        if (groupPosition < 0) return null;
        Object[] keyArray = groupedOrders.keySet().toArray();
        return groupedOrders.get((String) keyArray[groupPosition]).get(childPosition);
    }

    @Override
    public View getSectionHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        // A new header view is inflated on every call, and convertView is not reused.
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_currency_market_order_header, null);
        Object[] keyArray = groupedOrders.keySet().toArray();
        String dateTime = (String) keyArray[groupPosition];
        TextView tv_date = (TextView) headerView.findViewById(R.id.tv_date);
        tv_date.setText(dateTime);
        return headerView;
    }

    @Override
    public boolean hasSectionHeader(int groupPosition) {
        return true;
    }

    @Override
    public View getItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_currency_market_history_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object[] keyArray = groupedOrders.keySet().toArray();
        String dateTime = (String) keyArray[groupPosition];
        MarketHistoryOrderBean bean = groupedOrders.get(dateTime).get(childPosition);

        String type = bean.getType();
        // Types "1" and "2" choose the two text colours. Any other type leaves the colour the row
        // already had, which for a recycled row is the colour of its previous bean.
        if (TextUtils.equals("1", type)) {
            holder.tvOneOne.setTextColor(ResourceUtils.getColor(R.color.kF85862_color));
        } else if (TextUtils.equals("2", type)) {
            holder.tvOneOne.setTextColor(ResourceUtils.getColor(R.color.k53BF6E_color));
        }
        holder.tvOneOne.setText(bean.getTradetype());
        holder.tvOneTwo.setText(bean.getPname());
        holder.tvOneThree.setText(bean.getOrdertime());
        holder.tvOneFour.setText(bean.getStatus_name());
        holder.tvThreeOne.setText(bean.getPrice());
        holder.tvThreeTwo.setText(bean.getAmount());
        holder.tvThreeThree.setText(bean.getDone());
        // A new click listener is attached on every bind, so a recycled row reports the bean it
        // now shows and not an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_one_one)
        TextView tvOneOne;
        @BindView(R.id.tv_one_two)
        TextView tvOneTwo;
        @BindView(R.id.tv_one_three)
        TextView tvOneThree;
        @BindView(R.id.tv_one_four)
        TextView tvOneFour;
        @BindView(R.id.tv_three_one)
        TextView tvThreeOne;
        @BindView(R.id.tv_three_two)
        TextView tvThreeTwo;
        @BindView(R.id.tv_three_three)
        TextView tvThreeThree;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
