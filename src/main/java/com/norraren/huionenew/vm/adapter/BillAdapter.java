/*
 * Shows bills as a list split into sections with sticky headers. It reads from a LinkedHashMap
 * that maps each header text to its bills. A section's position is the position of its key in the
 * map's key order. Every lookup turns the key set into an array and picks the key at that
 * position. Each row shows a bill's type name, time, currency symbol with amount, and status. Its
 * icon comes from the merchant flag, then the type, then the ico code. Tapping a row passes that
 * row's bill to the listener set with setClickListener.
 */
package com.norraren.huionenew.vm.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BillBean;
import com.norraren.huionenew.views.stickyheaderlv.StickyBaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * my bills
 */
public class BillAdapter extends StickyBaseAdapter {
    private LayoutInflater inflater;
    /**
     * Keys keep their insertion order, so section n is the n-th key that was inserted.
     */
    private LinkedHashMap<String, ArrayList<BillBean>> groupedBills = new LinkedHashMap<>();
    private OnBillClickListener clickListener;

    public void setClickListener(OnBillClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnBillClickListener {

        void onBillClick(BillBean billBean);

    }

    @Override
    public int getSectionCount() {
        return groupedBills.keySet().toArray().length;
    }

    @Override
    public int getCountForSection(int groupPosition) {
        // A negative section returns 0. A position at or beyond the number of sections throws from
        // the array index.
        if (groupPosition < 0) {
            return 0;
        }
        // The key set is copied to an array on every call, so each lookup costs time in proportion
        // to the number of sections.
        Object[] _group = groupedBills.keySet().toArray();

        ArrayList<BillBean> child = groupedBills.get(_group[groupPosition]);

        return child.size();
    }

    @Override
    public Object getItem(int groupPosition, int childPosition) {
        if (groupPosition < 0) {
            return null;
        }

        Object[] _group = groupedBills.keySet().toArray();

        ArrayList<BillBean> child = groupedBills.get(_group[groupPosition]);

        return child.get(childPosition);
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            com.zhy.autolayout.c.b_2.d(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getSectionHeaderView(final int groupPosition, final View convertView, ViewGroup parent) {
        View view;
        // The header view is always inflated fresh; convertView is not reused here.
        inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.item_bill_order_header, parent, false);
        com.zhy.autolayout.c.b_2.d(view);
        Object[] _group = groupedBills.keySet().toArray();
        TextView tvDate = view.findViewById(R.id.tv_date);
        // The header text is the section's key string.
        tvDate.setText((String) _group[groupPosition]);
        notifyDataSetChanged();
        return view;
    }


    @Override
    public View getItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A new row is inflated and bound once, and its holder is stored in the tag so reused rows
        // skip both steps.
        if (convertView == null) {
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_my_bill, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        Object[] _group = groupedBills.keySet().toArray();
        final ArrayList<BillBean> billBeans = groupedBills.get(_group[groupPosition]);
        final BillBean bill = billBeans.get(childPosition);

        holder.tvTitle.setText(bill.getType_name());
        holder.tvTime.setText(bill.getTime());
        // For example, symbol "$" and amount "5.00" give "$5.00".
        holder.tvAmount.setText(bill.getFrom_ccy_symbol() + bill.getAmount());
        holder.tvStatus.setText(bill.getStatus());
        String isMerchant = bill.getIsmerchant();
        String type = bill.getType();
        String ico = bill.getIco();

        // The checks run in order and the first match wins. A merchant bill with ico "10" gets the
        // merchant icon. Type "920" beats any ico value. An unknown ico falls through to the
        // default icon.
        if (TextUtils.equals("1", isMerchant)) {
            holder.iv.setImageResource(R.drawable.bill_ismerchant_1);
        } else if (TextUtils.equals("920", type)) {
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

        // The listener is replaced on each bind and holds this position's bill, so a reused row
        // reports the bill it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must be set with setClickListener before any row is tapped, or
                // this line throws.
                clickListener.onBillClick(bill);
            }
        });
        return view;
    }

    @Override
    public boolean hasSectionHeader(int groupPosition) {
        return true;
    }
}
