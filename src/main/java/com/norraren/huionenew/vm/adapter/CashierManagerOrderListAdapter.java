/*
 * Turns a flat list of CommonBillBean rows into the rows of a SectionListView. Rows whose
 * isTitle() is true are drawn as date headers, and all other rows as order entries. Both kinds
 * share one layout, item_cashier_all_bill, and getView shows either the title block or the content
 * block and hides the other, so a recycled view can switch kind. getItemViewType decides the kind
 * and isSectionHeader reuses it to tell the list which rows are headers. selectedPosition marks
 * one header as selected, and both setBills and setSelectedPosition trigger a redraw.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBillBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.SectionListView;

import java.util.List;

public class CashierManagerOrderListAdapter extends SectionListView.SectionAdapter{

    /**
     * The backing rows are held by reference. A null list counts as empty in getCount, but getBill
     * and getItemViewType index the list directly, so they need a non-null list and a position
     * below its size.
     */
    private List<CommonBillBean> bills = null;
    private Context context = null;
    /**
     * Starts at 0, so row 0 is styled as selected until setSelectedPosition is called. It only
     * changes the look when the position is a header.
     */
    private int selectedPosition = 0;

    public CashierManagerOrderListAdapter(Context context,List<CommonBillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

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
        // Ids are list positions, so they shift whenever setBills replaces the list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The two types match the two values getItemViewType returns: 0 for a header and 1 for an
        // entry.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        CommonBillBean b = bills.get(position);
        if(b.isTitle())
            return 0;
        return 1;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //holder
        ViewHolder holder;
        // A new row inflates the layout and stores its holder in the view's tag. A recycled row
        // reads the holder back from the tag, so every convertView must have been made by this
        // method.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cashier_all_bill,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        //数据绑定
        if(getItemViewType(position) == 0){
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            holder.tvDate.setText(getBill(position).getStrtotime());

            // For example, with selectedPosition 3, the header at row 3 shows vShadow on the
            // kF8F8F8 background and hides the extra margin. A header at row 0 gets the
            // transparent background and keeps the margin.
            if(position == selectedPosition){
                holder.vShadow.setVisibility(View.VISIBLE);
                holder.rlTitle.setBackgroundColor(ResourceUtils.getColor(R.color.kF8F8F8_color));
                holder.llExtraMargin.setVisibility(View.GONE);
            }else{
                holder.vShadow.setVisibility(View.GONE);
                holder.rlTitle.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                holder.llExtraMargin.setVisibility(View.VISIBLE);
            }

        }else if(getItemViewType(position) == 1){
            holder.rlTitle.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);

            CommonBillBean b = bills.get(position);

            //设置标题
            String biz_no = b.getBiz_no();
            // Only these four biz_no codes set a title. Any other code clears the text the
            // recycled view last showed.
            if ( TextUtils.equals("7", biz_no)
                    || TextUtils.equals("10", biz_no) ) {
                holder.tvTitle.setText(ResourceUtils.getString(R.string.merchant_management_alipay_pos));
            } else if (TextUtils.equals("220", biz_no) || TextUtils.equals("95", biz_no)) {
                holder.tvTitle.setText(ResourceUtils.getString(R.string.merchant_management_huionepay_pos));
            } else {
                holder.tvTitle.setText("");
            }

            //设置时间
            holder.tvTime.setText(b.getCreated_at());

            //设置金额
            String amount = b.getAmount();
            // A negative amount has its first character dropped and the minus placed before the
            // currency symbol. For example, "-12.50" with symbol "$" is shown as "-$12.50", while
            // "12.50" is shown as "+$12.50".
            if(!TextUtils.isEmpty(amount) && amount.contains("-")){
                String substring = amount.substring(1);
                holder.tvAmount.setText("-"+b.getCcy_symbol() + substring);
            }else{
                // Amounts without a minus, including empty ones, get a leading plus.
                holder.tvAmount.setText("+"+b.getCcy_symbol() + amount);
            }
        }

        return convertView;
    }

    @Override
    public boolean isSectionHeader(int position) {
        // Headers are taken from the item type, so a header is exactly a row whose bean reports
        // isTitle().
        return getItemViewType(position) == 0 ? true : false;
    }


    /**
     * Caches the row's views so getView does not look them up again each time a view is recycled.
     */
    static class ViewHolder {
        @BindView(R.id.ll_extra_margin)
        LinearLayout llExtraMargin;
        @BindView(R.id.v_shadow)
        View vShadow;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_total_income_amount)
        TextView ivTotalIncomeAmount;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_service_fee)
        TextView tvServiceFee;
        @BindView(R.id.tv_service_fee_amount)
        TextView tvServiceFeeAmount;
        @BindView(R.id.ll_service_fee)
        LinearLayout llServiceFee;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_estimated_arrival_time)
        LinearLayout llEstimatedArrivalTime;
        @BindView(R.id.tv_estimated_arrival_time)
        TextView tvEstimatedArrivalTime;

        @BindView(R.id.ll_content)
        LinearLayout llContent;


        ViewHolder(View view) {
            com.zhy.autolayout.c.b_2.d(view);
            // Fills every @BindView field from the row view, so a missing id fails here, when the
            // row is created, rather than later in getView.
            ButterKnife.bind(this, view);
        }

    }
}
