/*
 * Shows account balances in a RecyclerView and marks at most one row as selected.
 * onCreateViewHolder inflates a row, caches its views and makes the adapter the row's click
 * handler. onBindViewHolder fills the row and writes its position into the row's tag. A click
 * reads that tag back and hands the position to the ItemClickListener, so the tag written at bind
 * time is what ties a click to an entry.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;

import java.util.List;

public class AccountBalanceAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private LayoutInflater inflater;
    private List<AccountBalanceBean.AccbalanceBean> balances;
    /**
     * -1 matches no position, so no row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private ItemClickListener listener = null;

    public AccountBalanceAdapter(Context context,
                                 List<AccountBalanceBean.AccbalanceBean> balances) {
        inflater = LayoutInflater.from(context);
        this.balances = balances;
    }

    /**
     * Only stores the index; rows already on screen change their look only when they are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag holds the Integer position from bindItemHolder, so the reported position is
            // the one this view was last bound to.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return balances.size();
    }

    public BalanceViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_market_balance, parent, false);
        BalanceViewHolder viewHolder = new BalanceViewHolder(view);
        viewHolder.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        viewHolder.balanceLayout = (RelativeLayout) view.findViewById(R.id.rl_balance);
        viewHolder.currency = (TextView) view.findViewById(R.id.tv_currency);
        viewHolder.symbol = (TextView) view.findViewById(R.id.tv_symbol);
        viewHolder.balance = (TextView) view.findViewById(R.id.tv_balance);
        // This one adapter serves every row, and rows are told apart by their tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    public void bindItemHolder(BalanceViewHolder holder, int position) {
        // Both branches are needed because holders are recycled: a view selected for position 2
        // may be reused for position 5 and must be reset.
        if (position == selectedPosition) {
            holder.balanceLayout.setSelected(true);
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.balanceLayout.setSelected(false);
            holder.selectIcon.setVisibility(View.GONE);
        }
        AccountBalanceBean.AccbalanceBean balance = balances.get(position);
        holder.balance.setText(balance.getF_amount());
        holder.currency.setText(balance.getCcy_name());
        holder.symbol.setText(balance.getCcy_symbol());
        // Rewritten on every bind so a recycled row reports its current position, not the one it
        // was created for.
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BalanceViewHolder) holder, position);

    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        ImageView selectIcon;
        RelativeLayout balanceLayout;
        TextView currency;
        public TextView symbol;
        public TextView balance;

        public BalanceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
