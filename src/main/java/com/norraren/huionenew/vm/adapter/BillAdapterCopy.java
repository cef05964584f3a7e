package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BillBean;

import java.util.ArrayList;

/**
 * Plain bill list of the older bill screen (MyBillActivityCopy): one row per bill with its icon,
 * kind, time, amount and status, no month titles.
 */
public class BillAdapterCopy extends BaseAdapter {
    private Context context;
    private ArrayList<BillBean> bills;

    public BillAdapterCopy(Context context, ArrayList<BillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bill, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BillBean bill = bills.get(position);
        holder.tvTitle.setText(bill.getType_name());
        holder.tvTime.setText(bill.getTime());
        holder.tvAmount.setText(bill.getFrom_ccy_symbol() + bill.getAmount());
        holder.tvStatus.setText(bill.getStatus());

        String ico = bill.getIco();
        if (TextUtils.equals("1", bill.getIsmerchant())) {
            holder.iv.setImageResource(R.drawable.bill_ismerchant_1);
        } else if (TextUtils.equals("920", ico)) {
            holder.iv.setImageResource(R.drawable.bill_ico_920);
        } else if (TextUtils.equals("10", ico) || TextUtils.equals("22", ico)) {
            holder.iv.setImageResource(R.drawable.bill_ico_10_22);
        } else if (TextUtils.equals("11", ico) || TextUtils.equals("31", ico)) {
            holder.iv.setImageResource(R.drawable.bill_ico_11_31);
        } else if (TextUtils.equals("20", ico) || TextUtils.equals("30", ico) || TextUtils.equals("40", ico)) {
            holder.iv.setImageResource(R.drawable.bill_ico_20_30_40);
        } else if (TextUtils.equals("60", ico) || TextUtils.equals("61", ico)) {
            holder.iv.setImageResource(R.drawable.bill_ico_60_61);
        } else if (TextUtils.equals("1010", ico) || TextUtils.equals("1020", ico)) {
            holder.iv.setImageResource(R.drawable.bill_ico_1010_1020);
        } else if (TextUtils.equals("1000", ico)) {
            holder.iv.setImageResource(R.drawable.bill_ico_1000);
        } else {
            holder.iv.setImageResource(R.drawable.bill_default);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iv;
        TextView tvTitle;
        TextView tvAmount;
        TextView tvTime;
        TextView tvStatus;

        ViewHolder(View view) {
            iv = (ImageView) view.findViewById(R.id.iv);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
