package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.PositionDetailBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

/**
 * 持仓列表（旧版）：产品名称、存入金额、存入时间与状态。
 */
public class PositionAdapter extends BaseAdapter {
    private Context context;
    private List<PositionDetailBean> positions;

    public PositionAdapter(Context context, List<PositionDetailBean> positions) {
        this.context = context;
        this.positions = positions;
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public Object getItem(int position) {
        return positions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.f_item_position, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PositionDetailBean bean = positions.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAmount.setText(bean.getCcy_name() + bean.getAmount());
        holder.tvCreateTime.setText(bean.getCreated_at());
        // 状态1为持仓中，其余为已赎回
        if (TextUtils.equals("1", bean.getStatus())) {
            holder.tvStatus.setText(ResourceUtils.getString(R.string.chicangzhong));
        } else {
            holder.tvStatus.setText(ResourceUtils.getString(R.string.shuhui));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvAmount;
        TextView tvCreateTime;
        TextView tvStatus;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.f_tv_title);
            tvAmount = (TextView) view.findViewById(R.id.f_tv_amount);
            tvCreateTime = (TextView) view.findViewById(R.id.f_tv_create_time);
            tvStatus = (TextView) view.findViewById(R.id.f_tv_status);
        }
    }
}
