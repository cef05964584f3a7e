/*
 * Shows recharge bills in a SectionListView as date headers and entries, splitting them by
 * isTitle(). Rows are drawn from item_bill through CommonBillAdapter's holder. getView switches
 * between the header and content blocks and hides the separator before a header. For an entry it
 * fills the channel type, the creation time, the amount, the status and an icon. The channel
 * field, set through setChannel, chooses the icon and, for "recharge_bankaccount_acleda", which
 * amount is shown. Content rows call equals on channel, so it must be set before such a row is
 * drawn.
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

import com.bumptech.glide.Glide;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBillBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.SectionListView;

import java.util.List;

public class DollarRechargeBillAdapter extends SectionListView.SectionAdapter{

    /**
     * Held by reference. Null reads as empty in getCount, but getBill and getItemViewType index
     * the list directly.
     */
    private List<CommonBillBean> bills = null;
    private Context context = null;

    public DollarRechargeBillAdapter(Context context,List<CommonBillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
    /**
     * Compared against string literals for every entry row in getView. It stays null until
     * setChannel runs.
     */
    private String channel;


    public void setBills(List<CommonBillBean> bills){
        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int position) {
        return getBill(position);
    }

    public CommonBillBean getBill(int position){
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        CommonBillBean b = bills.get(position);
        if(b.isTitle())
            return 0;
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //holder
        CommonBillAdapter.ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill,parent,false);
            holder = new CommonBillAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (CommonBillAdapter.ViewHolder) convertView.getTag();
        }

        //数据绑定
        if(getItemViewType(position) == 0){
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.GONE);
            holder.tvDate.setText(getBill(position).getStrtotime());
        }else if(getItemViewType(position) == 1){
            holder.rlTitle.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.VISIBLE);


            // The separator v is hidden only when the next row is a header. The last row of the
            // list keeps it.
            if(position + 1 < bills.size()){
                if(isSectionHeader(position + 1)){
                    holder.v.setVisibility(View.GONE);
                }else{
                    holder.v.setVisibility(View.VISIBLE);
                }
            }else{
                holder.v.setVisibility(View.VISIBLE);
            }

            CommonBillBean b = bills.get(position);
            holder.tvTitle.setText(b.getChannel_type());
            holder.tvTime.setText(b.getCreated_at());

            //设置金额颜色和加减号
            String amount = b.getAmount();
            // Status "2" shows a plus sign in common black. Any other status shows the amount
            // unsigned in kAA9270. For example, amount "10" with symbol "$" gives "+$10" for
            // status 2 and "$10" for any other status.
            if(TextUtils.equals(b.getStatus(),"2")){
                holder.tvAmount.setText("+"+b.getCcy_symbol() + amount);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
                // For this channel the text set just above is replaced with the net amount, so
                // status-2 rows show the net figure instead of the amount.
                if(channel.equals("recharge_bankaccount_acleda")){
                    holder.tvAmount.setText("+"+b.getCcy_symbol() + b.getNet_amount());
                }
            }else{
                holder.tvAmount.setText(b.getCcy_symbol() + amount);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kAA9270_color));
            }

            //设置状态
            holder.tvStatus.setText(b.getList_status());

            //设置图标
            if(channel.equals("alipay")) {
                Glide.with(context)
                        .load(R.drawable.bill_ico_10_22)
                        .into(holder.iv);
            }else if(channel.equals("panda")){
                Glide.with(context)
                        .load(R.drawable.icon_panda_bill)
                        .into(holder.iv);
            }else if(channel.equals("recharge_bankaccount_acleda")){
                Glide.with(context)
                        .load(R.drawable.img_recharge_bank_acleda)
                        .into(holder.iv);


            }


        }

        return convertView;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getItemViewType(position) == 0 ? true : false;
    }


    /**
     * Carries the same fields and ids as CommonBillAdapter.ViewHolder.
     */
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

    }
}
