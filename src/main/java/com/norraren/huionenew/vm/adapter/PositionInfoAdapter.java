/*
 * Shows one card per currency summary, with its position, last-month income and accumulated
 * income. Each figure is labeled with the currency symbol. getView reuses rows through the holder
 * kept in the tag. It builds the title and labels by joining string resources with fields from the
 * bean.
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
import com.norraren.huionenew.model.net.ManangerMoneyTotalMoneyBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

public class PositionInfoAdapter extends BaseAdapter {
    private Context context;
    private List<ManangerMoneyTotalMoneyBean> totals;

    public PositionInfoAdapter(Context context, List<ManangerMoneyTotalMoneyBean> totals) {
        this.context = context;
        this.totals = totals;
    }

    @Override
    public int getCount() {
        // The list is read without a null check, so a null list fails on the first count.
        return totals.size();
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
            // View.inflate with a null root ignores the row root's layout_ attributes for sizing.
            convertView = View.inflate(context, R.layout.item_position_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManangerMoneyTotalMoneyBean bean = totals.get(position);
        // The title is the currency text followed directly by the position string resource, with
        // no separator.
        holder.tvTitle.setText(bean.getCcy_lang() + ResourceUtils.getString(R.string.position));
        holder.tvPosition.setText(bean.getPosition());
        // The bean's values are shown as they are, with no formatting or symbol. The symbol
        // appears only in the labels below.
        holder.tvLastMonthRevenue.setText(bean.getLmincome());
        holder.tvTotalRevenue.setText(bean.getAcdincome());
        // Each label takes the form resource text + "(" + symbol + ")". For example, with symbol
        // "$" the label ends in "($)".
        holder.tvOne.setText(ResourceUtils.getString(R.string.position_amount) + "(" + bean.getCcy_symbol() + ")");
        holder.tvTwo.setText(ResourceUtils.getString(R.string.last_mounth_revenue) + "(" + bean.getCcy_symbol() + ")");
        holder.tvThree.setText(ResourceUtils.getString(R.string.accumulated) + "(" + bean.getCcy_symbol() + ")");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_last_month_revenue)
        TextView tvLastMonthRevenue;
        @BindView(R.id.tv_total_revenue)
        TextView tvTotalRevenue;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
