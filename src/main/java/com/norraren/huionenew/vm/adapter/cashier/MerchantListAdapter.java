/*
 * Shows merchant payment records in a RecyclerView, one item_merchant_list row per entry, with no
 * click handling. RecyclerView creates holders through createHolder and binds them through
 * bindHolder. Binding maps biz_no to a payment method label and ccy_id to a currency label, copies
 * the amount and creation time as given, and shows or hides the arrival row according to the
 * expire time.
 */
package com.norraren.huionenew.vm.adapter.cashier;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.MerchantListBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter {
    private Context context = null;
    private List<MerchantListBean.ListBean> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders here.
        bindHolder((MerchantHolder)holder, position);
    }

    public MerchantListAdapter(Context context, List<MerchantListBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public MerchantHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_list, parent, false);
        return new MerchantHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindHolder is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    public void bindHolder(MerchantHolder holder, final int position) {

        // First pass sets a default label: biz_no "10" gets the alipay label and any other value,
        // null included, gets the huionepay label.
        if (TextUtils.equals("10", items.get(position).getBiz_no()) ){
            holder.paymentMethodText.setText(ResourceUtils.getString(R.string.merchant_management_alipay_pos));
        }else {
            holder.paymentMethodText.setText(ResourceUtils.getString(R.string.merchant_management_huionepay_pos));
        }
        // Second pass overrides for listed codes and leaves others as set above; for example "7"
        // first gets huionepay then alipay, "220" stays huionepay, and "5" keeps the huionepay
        // default.
        if (TextUtils.equals("10", items.get(position).getBiz_no()) || TextUtils.equals("7", items.get(position).getBiz_no())){
            holder.paymentMethodText.setText(ResourceUtils.getString(R.string.merchant_management_alipay_pos));
        }else if(TextUtils.equals("220", items.get(position).getBiz_no()) || TextUtils.equals("95", items.get(position).getBiz_no())){
            holder.paymentMethodText.setText(ResourceUtils.getString(R.string.merchant_management_huionepay_pos));
        }
        // A ccy_id of "2" picks the merchant_management_united_states_dollar_en label, and any
        // other value, null included, picks the chinese_dollar label, with the record's symbol
        // appended either way.
        if (TextUtils.equals("2", items.get(position).getCcy_id())){
            holder.currencyText.setText(ResourceUtils.getString(R.string.merchant_management_united_states_dollar_en) + items.get(position).getCcy_symbol());
        }else {
            holder.currencyText.setText(ResourceUtils.getString(R.string.merchant_management_chinese_dollar_en) + items.get(position).getCcy_symbol());
        }
        // Amount and creation time are shown exactly as the record holds them, without formatting.
        holder.amountText.setText(items.get(position).getNet_amount());
        holder.dateTimeText.setText(items.get(position).getCreated_at());
        // An empty expire time hides the arrival row. A null expire time also hides the row.
        if (TextUtils.isEmpty(items.get(position).getExpire_time())){
            holder.arrivalLayout.setVisibility(View.GONE);
        }else {
            // Visible must be set again here because a recycled holder may have had the row hidden
            // by an earlier record.
            holder.arrivalLayout.setVisibility(View.VISIBLE);
            holder.arrivalTimeText.setText(items.get(position).getExpire_time());
        }

    }

    /**
     * Holds the row's child views, looked up once per inflated row; every id must exist in
     * item_merchant_list or bindHolder fails on a null field.
     */
    class MerchantHolder extends RecyclerView.ViewHolder {
        TextView paymentMethodText;
        TextView currencyText;
        TextView amountText;
        TextView dateTimeText;
        TextView arrivalTimeText;
        LinearLayout arrivalLayout;

        public MerchantHolder(View view) {
            super(view);
            com.zhy.autolayout.c.b_2.d(view);
            paymentMethodText = (TextView)view.findViewById(R.id.tv_payment_method);
            currencyText = (TextView)view.findViewById(R.id.tv_payment_currency);
            amountText = (TextView)view.findViewById(R.id.tv_payment_amount);
            dateTimeText = (TextView)view.findViewById(R.id.tv_date_time);
            arrivalTimeText = (TextView)view.findViewById(R.id.tv_estimated_arrival_time);
            arrivalLayout = (LinearLayout)view.findViewById(R.id.ll_estimated_arrival_time);
        }
    }
}
