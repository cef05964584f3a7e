/*
 * Lists position records, one row each, with title, invested amount, creation date, income and a
 * redeem status text. getView reuses rows through the ViewHolder kept in the view tag. It builds
 * the amount texts by putting the currency symbol directly in front of the values from the bean.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.PositionDetailBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

public class PositionHistoryNewAdapter extends BaseAdapter {
    private Context context;
    private List<PositionDetailBean> details;

    public PositionHistoryNewAdapter(Context context, List<PositionDetailBean> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        // The list is used without a null check, so it must be set before the adapter is attached.
        return details.size();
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
            // Passing parent with false gives the root its layout params from the parent without
            // attaching it to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_position_history_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PositionDetailBean bean = details.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // For example, symbol "$" and invest amount "100" give "$100", with no space between them.
        holder.tvAmount.setText(bean.getCcy_symbol() + bean.getInvest_amount());
        holder.tvCreateDate.setText(bean.getCreated_at());
        // Income always gets a leading "+", for example "+$1.5", whatever sign the value itself
        // has.
        holder.tvIncome.setText("+" + bean.getCcy_symbol() + bean.getInt_amount());
        String redeem_status = bean.getRedeem_status();
        // Only "1", "2" and "3" set a text. Any other value, including null, leaves tvStatus as it
        // was on the row.
        if (TextUtils.equals("1", redeem_status)) {//持仓中
            holder.tvStatus.setText(ResourceUtils.getString(R.string.positioning));
        } else if (TextUtils.equals("2", redeem_status)) {//已结算
            holder.tvStatus.setText(ResourceUtils.getString(R.string.settlement));
        } else if (TextUtils.equals("3", redeem_status)) {//已取消
            holder.tvStatus.setText(ResourceUtils.getString(R.string.canceled));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_income)
        TextView tvIncome;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            com.zhy.autolayout.c.b_2.d(view);
            ButterKnife.bind(this, view);
        }
    }
}
