/*
 * Lists recharge bank cards from a history response, each with the same fixed bank icon. Every row
 * except the last shows the bank name with the account's last four characters, plus a line giving
 * the uses left out of 25. The last row shows only the bank name and hides that line. Taps on any
 * row go to an optional listener along with the bound position.
 */
package com.norraren.huionenew.vm.adapter.bankcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.HistoryRechargeCardBeanResponse;
import com.norraren.huionenew.utils.LogUtils;

import java.util.List;

public class RechargeCardAdapter extends RecyclerView.Adapter<RechargeCardAdapter.RechargeCardViewHolder> {

    private List<HistoryRechargeCardBeanResponse.ListBean> cards;
    private Context context;
    private RechargeCardItemClickListener itemClickListener;

    public void setItemClickListener(RechargeCardItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public RechargeCardAdapter(Context context, List<HistoryRechargeCardBeanResponse.ListBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public RechargeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card_info, parent, false);
        return new RechargeCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RechargeCardViewHolder holder, final int position) {
        holder.iconView.setImageResource(R.drawable.img_recharge_bank_acleda);
        // The last position is handled apart from the rest: it shows only the bank name and no
        // remark line.
        if (position == cards.size() - 1) {
            holder.bankNameText.setText(cards.get(position).getBank_name());
            holder.remarkText.setVisibility(View.GONE);
        } else {

            // An empty account id shows only the bank name. Otherwise the name is followed by the
            // last four characters, so an id of "123456789" gives "Name  (6789)".
            if (!cards.get(position).getAcc_id().equals("")) {
                String bankcard = cards.get(position).getAcc_id();
                LogUtils.info("bankcard===" + bankcard);
                if (bankcard.length() > 4)
                    holder.bankNameText.setText(cards.get(position).getBank_name() + "  (" + bankcard.substring(bankcard.length() - 4, bankcard.length()) + ")");
            } else {
                holder.bankNameText.setText(cards.get(position).getBank_name());
            }

            // Visibility is reset because a recycled holder may last have shown the final row,
            // where the remark was hidden.
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText(context.getString(R.string.recharge_acleda_bank));
            // Remaining uses are 25 minus times_used, so "3" gives 22, which is passed into the
            // string resource as text. A non-numeric value makes parseInt throw
            // NumberFormatException.
            int times = 25 - Integer.parseInt(cards.get(position).getTimes_used());
            holder.remarkText.setText(context.getString(R.string.recharge_acleda_bank_daytime_detail, "" + times));
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(RechargeCardAdapter.this, view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        LogUtils.info("数据长度为==" + (cards == null ? 0 : cards.size()));
        return cards == null ? 0 : cards.size();
    }

    class RechargeCardViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView iconView;
        TextView bankNameText;
        TextView remarkText;

        public RechargeCardViewHolder(View itemView) {
            super(itemView);
            // The whole item view is kept as the click target for the row.
            rootView = itemView;
            com.zhy.autolayout.c.b_2.d(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.btn_icon_bank);
            bankNameText = (TextView) itemView.findViewById(R.id.text_bank_name);
            remarkText = (TextView) itemView.findViewById(R.id.text_bank_remark);
        }
    }

    public interface RechargeCardItemClickListener {

        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }
}
