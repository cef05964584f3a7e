/*
 * Lists payment records in a RecyclerView, one row each with the payer's avatar, name and a status
 * line. The holder looks up its three views once, when the row is inflated, and binding fills them
 * from the bean at that position. A null list counts as empty.
 */
package com.norraren.huionenew.vm.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CollectionRecordBean;
import com.norraren.huionenew.utils.ImageLoader;
import com.norraren.huionenew.utils.ImageUrlUtils;

import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter {

    private List<CollectionRecordBean.JsonBean> items;

    public PayRecordAdapter(List<CollectionRecordBean.JsonBean> items) {
        this.items = items;
    }

    public PayRecordViewHolder createItemHolder(ViewGroup parent,
                                                int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pay_records_time, parent, false);
        return new PayRecordViewHolder(view);
    }

    public void bindItemHolder(PayRecordViewHolder holder, int position) {
        CollectionRecordBean.JsonBean bean = items.get(position);
        // An empty or null image value falls back to the default bill picture; setting it
        // explicitly also replaces any image left from the recycled row's previous item.
        if (!TextUtils.isEmpty(bean.getImg())) {
            // The bean's image value is turned into the URL to load by ImageUrlUtils.
            String imgUrl = ImageUrlUtils.getImageUrl(bean.getImg());
            ImageLoader.loadImage(holder.avatar.getContext(), imgUrl, R.drawable.bill_default,
                    R.drawable.bill_default, holder.avatar, 0);
        }else {
            holder.avatar.setImageResource(R.drawable.bill_default);
        }
        holder.payerName.setText(bean.getName());
        // Status, currency symbol and amount are joined with no separators, e.g. "Paid", "$" and
        // "12.50" show as "Paid$12.50"; a part that is null prints as the text null.
        holder.payState.setText (bean.getStatus() + bean.getFrom_ccy_symbol() + bean.getAmount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((PayRecordViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class PayRecordViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView payerName;
        TextView payState;

        public PayRecordViewHolder(View view) {
            super(view);
            com.zhy.autolayout.c.b_2.d(view);
            avatar = (ImageView) view.findViewById(R.id.img_head);
            payerName = (TextView) view.findViewById(R.id.tv_payer_name);
            payState = (TextView) view.findViewById(R.id.tv_pay_state);
        }
    }
}
