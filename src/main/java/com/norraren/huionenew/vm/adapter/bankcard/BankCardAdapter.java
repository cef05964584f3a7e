/*
 * Shows saved payout accounts as alternating blue and red cards, each with an icon, bank name,
 * account number, holder name and currency. Rows come from the list given to the constructor or to
 * setBankList. Clicks are not handled here: each is forwarded, with the bound position, to one of
 * two optional listeners. One listener takes the delete and remark buttons and the other takes
 * taps on the whole card. If a listener is left unset, its clicks do nothing.
 */
package com.norraren.huionenew.vm.adapter.bankcard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BankBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder> {

    /**
     * Holds the caller's list by reference, so changes the caller makes show only after a notify
     * call such as the one in setBankList.
     */
    private List<BankBean> bankList;
    private BankCardActionListener actionListener;
    private BankCardItemClickListener itemClickListener;

    public void setItemClickListener(BankCardItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setActionListener(BankCardActionListener listener) {
        this.actionListener = listener;
    }

    public BankCardAdapter(List<BankBean> list) {
        this.bankList = list;
    }

    /**
     * Replaces the whole list and redraws every row; passing null shows an empty list because
     * getItemCount counts null as zero.
     */
    public void setBankList(List<BankBean> list) {
        this.bankList = list;
        notifyDataSetChanged();
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false);

        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BankCardViewHolder holder, final int position) {
        // Even positions get the blue background and odd ones the red, so rows 0, 1 and 2 come out
        // blue, red, blue.
        if (position % 2 == 0) {
            holder.itemLayout.setBackground(ResourceUtils.getResources().getDrawable(R.drawable.blue_card_bg_shape));
        } else {
            holder.itemLayout.setBackground(ResourceUtils.getResources().getDrawable(R.drawable.red_card_bg_shape));
        }
        // Alipay accounts get their own icon and keep the raw account id. Other accounts get the
        // default bank icon and have their number passed through StringUtils.formatBankCard.
        holder.bankIcon.setImageResource(bankList.get(position).isAlipayAccount() ? R.drawable.ali_pay_icon : R.drawable.bank_default_icon);
        holder.bankNameText.setText(bankList.get(position).getBank_name());
        String bankcard = bankList.get(position).getAcc_id();
        holder.accountText.setText(bankList.get(position).isAlipayAccount() ? bankcard : StringUtils.formatBankCard(bankcard));

        holder.accountNameText.setText(bankList.get(position).getAcc_name());
        holder.currencyText.setText(bankList.get(position).getCcy_name());
        // Each bind replaces all three click handlers, so a recycled holder reports the position
        // it was last bound to.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDeleteClick(position);
                }
            }
        });
        holder.remarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onRemarkClick(position);
                }
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(BankCardAdapter.this, view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankList == null ? 0 : bankList.size();
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {

        TextView bankNameText;
        TextView accountText;
        TextView accountNameText;
        TextView currencyText;
        LinearLayout itemLayout;
        Button remarkButton;
        Button deleteButton;
        ImageView bankIcon;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.d(itemView);

            bankNameText = (TextView) itemView.findViewById(R.id.tv_bank_name);
            accountText = (TextView) itemView.findViewById(R.id.tv_account);
            accountNameText = (TextView) itemView.findViewById(R.id.tv_name);
            currencyText = (TextView) itemView.findViewById(R.id.tv_currency);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            remarkButton = (Button) itemView.findViewById(R.id.btn_remark);
            deleteButton = (Button) itemView.findViewById(R.id.btn_del);
            bankIcon = (ImageView) itemView.findViewById(R.id.img_bank);
        }
    }

    /**
     * Callbacks for the two buttons on a card, each given that card's adapter position.
     */
    public interface BankCardActionListener {
        void onRemarkClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * Receives this adapter and the tapped card layout as well as the position.
     */
    public interface BankCardItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }
}
