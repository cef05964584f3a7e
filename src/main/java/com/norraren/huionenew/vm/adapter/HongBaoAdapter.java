package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.HongBaoBean;

import java.util.ArrayList;

/**
 * 支付时可用的红包列表：名称、金额、有效期，选中的一项打勾
 */
public class HongBaoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HongBaoBean> hongBaoList;
    private int selectedPosition;//选中的位置，-1 表示未选

    public HongBaoAdapter(Context context, ArrayList<HongBaoBean> hongBaoList, int selectedPosition) {
        this.context = context;
        this.hongBaoList = hongBaoList;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hongBaoList == null ? 0 : hongBaoList.size();
    }

    @Override
    public Object getItem(int position) {
        return hongBaoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hong_bao, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_hongbao_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_hongbao_price);
            holder.tvExpire = (TextView) convertView.findViewById(R.id.tv_hongbao_expire);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.iv_hongbao_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HongBaoBean hongBao = hongBaoList.get(position);
        holder.tvTitle.setText(hongBao.getTitle());
        holder.tvPrice.setText((hongBao.getSymbol() == null ? "" : hongBao.getSymbol()) + hongBao.getCouponprice());
        holder.tvExpire.setText(hongBao.getExpiretime_text());
        holder.ivSelect.setSelected(position == selectedPosition);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvExpire;
        ImageView ivSelect;
    }
}
