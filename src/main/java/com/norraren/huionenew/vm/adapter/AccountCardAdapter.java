/*
 * Feeds a RecyclerView with account balance cards, one per entry of the list given to the
 * constructor. onCreateViewHolder inflates one card layout and wraps it in AccountCardViewHolder.
 * onBindViewHolder casts the holder back and fills it through bindAccountCard, so every row shares
 * a single view type. Each card shows either a currency name with its balance or an add-account
 * view, chosen by the entry's account id. Taps on the add-account view reach whatever listener was
 * passed to setListener.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.utils.StringUtils;

import java.util.List;

public class AccountCardAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored by reference, not copied, so later edits to the caller's list reach this adapter. A
     * null list is allowed and makes getItemCount report zero rows.
     */
    private List<AccountBalanceBean.AccbalanceBean> accountBalances = null;
    /**
     * Stays null until setListener is called; while it is null, taps on the add-account view do
     * nothing.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AccountCardAdapter(Context context, List<AccountBalanceBean.AccbalanceBean> accountBalances) {
        this.context = context;
        this.accountBalances = accountBalances;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds holders through
        // createCardViewHolder.
        bindAccountCard((AccountCardViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return accountBalances == null ? 0 : accountBalances.size();
    }

    public AccountCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pernal_account_card, parent, false);
        AccountCardViewHolder viewHolder = new AccountCardViewHolder(view);
        return viewHolder;
    }

    /**
     * Both views are hidden first because holders are recycled. A holder that last showed a real
     * account may be rebound to a placeholder row, and exactly one of the two views must end up
     * visible.
     */
    public void bindAccountCard(AccountCardViewHolder holder, final int position) {

        //根据账户是否是占位卡，设置可见性
        holder.accountInfo.setVisibility(View.GONE);
        holder.addAccount.setVisibility(View.GONE);
        // The acc_id is compared with the string "-1" through equals on the id, so getAcc_id()
        // must not return null for any entry.
        if (!accountBalances.get(position).getAcc_id().equals("-1")) {
            //显示账户
            holder.accountInfo.setVisibility(View.VISIBLE);
            AccountBalanceBean.AccbalanceBean accbalanceBean = accountBalances.get(position);
            holder.accountType.setText(accbalanceBean.getCcy_name());
            // maskIf gets the negation of isVisibleBalance, so the amount is masked exactly when
            // the balance is set hidden. The currency symbol is prefixed unmasked either way.
            String balance = accbalanceBean.getCcy_symbol() + StringUtils.maskIf(!accbalanceBean.isVisibleBalance(), accbalanceBean.getAmount());
            holder.accountBalance.setText(balance);

        } else {
            //显示占位卡
            holder.addAccount.setVisibility(View.VISIBLE);
        }

        //开设账户
        holder.addAccount.setOnClickListener(new View.OnClickListener() {
            // Each bind installs a new click listener, which replaces the one left from the
            // holder's previous position.
            @Override
            public void onClick(View v) {
                // Only the card at the last position forwards the tap; with 3 entries, only
                // position 2 calls the listener. The position used is the one captured when the
                // card was bound.
                if (position >= getItemCount() - 1 && listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    class AccountCardViewHolder extends RecyclerView.ViewHolder {
        TextView accountType;
        TextView accountBalance;
        View accountInfo;
        View addAccount;

        public AccountCardViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.d(itemView);
            accountType = (TextView) itemView.findViewById(R.id.tv_account_type);
            accountBalance = (TextView) itemView.findViewById(R.id.tv_account_balance);
            accountInfo = itemView.findViewById(R.id.acount_info);
            addAccount = itemView.findViewById(R.id.add_account);
        }
    }
}
