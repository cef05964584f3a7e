/*
 * Backs a SectionListView with a flat list of CommonBillBean entries. Entries whose isTitle is
 * true are date headers and the rest are bill rows. Both kinds are drawn from one layout by
 * switching a header block and a content block on or off. getItemViewType, isSectionHeader and
 * getView all branch on the same isTitle flag, so they always agree. setBills swaps the list and
 * redraws it. Bill rows show the type, time, an amount, a status and an icon chosen by business
 * code.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBillBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.SectionListView;

import java.util.List;

public class RechargeOrderListAdapter extends SectionListView.SectionAdapter {
    private Context context = null;
    /**
     * May be null: getCount then reports 0, while getBill and getView read the list without a
     * check.
     */
    private List<CommonBillBean> bills = null;


    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_calander)
        ImageView ivCalander;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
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
        @BindView(R.id.v)
        View v;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        ViewHolder(View view) {
            com.zhy.autolayout.c.b_2.d(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Object getItem(int position) {
        return getBill(position);
    }

    public RechargeOrderListAdapter(Context context, List<CommonBillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setBills(List<CommonBillBean> bills) {
        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    public CommonBillBean getBill(int position) {
        return bills.get(position);
    }

    @Override
    public boolean isSectionHeader(int position) {
        // Headers are view type 0, so this method and getItemViewType cannot disagree.
        return getItemViewType(position) == 0 ? true : false;
    }

    @Override
    public int getViewTypeCount() {
        // Two types are used, 0 for headers and 1 for bills. ListView requires each value from
        // getItemViewType to lie in 0 to getViewTypeCount() - 1.
        return 2;
    }


    @Override
    public int getItemViewType(int position) {
        if (getBill(position).isTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both types share the item_bill layout, so a recycled row of either kind can come back
        // here. That is why each branch sets the visibility of both blocks.
        if (getItemViewType(position) == 0) {//标题项
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.GONE);
            holder.tvDate.setText(getBill(position).getStrtotime());
        } else if (getItemViewType(position) == 1) {//内容项
            holder.rlTitle.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.VISIBLE);
            // The divider v is hidden only when the next entry is a header, and the last entry in
            // the list keeps it. For example, with [header, billA, billB, header, billC], billA
            // shows v, billB hides it and billC shows it.
            if (position + 1 < bills.size()) {
                if (isSectionHeader(position + 1)) {//如果该项的下一项是标题项，说明该项是该组最后一项
                    holder.v.setVisibility(View.GONE);
                } else {
                    holder.v.setVisibility(View.VISIBLE);
                }
            } else {
                holder.v.setVisibility(View.VISIBLE);
            }
            CommonBillBean cb = bills.get(position);
            holder.tvTitle.setText(cb.getType());
            holder.tvTime.setText(cb.getTime());
            String amount = cb.getAmount();
            // An empty or null list_status gives the amount a leading "-" and the kAA9270_color
            // color. A non-empty status shows the amount without a sign in common_black_color.
            if (TextUtils.isEmpty(cb.getList_status())) {
                holder.tvAmount.setText("-" + cb.getFrom_ccy_symbol() + amount);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kAA9270_color));
            }else {
                holder.tvAmount.setText(cb.getFrom_ccy_symbol() + amount);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
            }
            holder.tvStatus.setText(cb.getList_status());

            // Codes "101" and "102" share one icon, while "100" and "6" each have their own. For
            // any other code Glide is not called, and the ImageView keeps whatever it showed
            // before.
            String biz_no = cb.getBiz_no();
            if (TextUtils.equals("101", biz_no) || TextUtils.equals("102", biz_no)) {
                Glide.with(context).load(R.drawable.bill_ico_1010_1020).into(holder.iv);
            } else if (TextUtils.equals("100", biz_no)) {
                Glide.with(context).load(R.drawable.bill_ico_1000).into(holder.iv);
            } else if (TextUtils.equals("6", biz_no)) {
                Glide.with(context).load(R.drawable.bill_ico_60_61).into(holder.iv);
            }
        }
        return convertView;
    }
}
