/*
 * Shows the account's currencies as a single-choice list. Tapping a row marks it and reports that
 * balance entry to an optional listener. The choice is stored in each entry's select flag, and
 * selectedPosition caches which row holds it so a later tap can clear the old row. That cache is
 * filled during binding from whichever bound row has its flag set.
 */
package com.norraren.huionenew.vm.adapter.currency;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;

import java.util.List;

public class CurrencySelectAdapter extends RecyclerView.Adapter<CurrencySelectAdapter.CurrencyViewHolder> {

    List<AccountBalanceBean.AccbalanceBean> currencies;

    private CurrencySelectListener selectListener;

    //保存之前选中的position
    int selectedPosition = -1;

    public CurrencySelectAdapter(List<AccountBalanceBean.AccbalanceBean> currencies) {
        this.currencies = currencies;
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_ccy, parent, false);

        return new CurrencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, final int position) {
        holder.currencyNameText.setText(currencies.get(position).getCcy_name());
        // Binding also learns the current choice, so an entry already flagged in the data is known
        // before any tap once its row has been bound.
        holder.selectIcon.setSelected(currencies.get(position).isSelect());
        if (currencies.get(position).isSelect()) {
            selectedPosition = position;
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);
            }
        });
    }

    /**
     * Tapping the row already chosen only repeats the callback. Otherwise the old row's flag is
     * cleared and redrawn, the new row is flagged and redrawn, and then the listener is told. With
     * row 1 chosen, a tap on row 3 clears row 1, sets row 3, refreshes both and reports entry 3.
     */
    void selectItem(int position) {
        if (selectedPosition == position) {
            if (selectListener != null) {
                selectListener.onCurrencySelected(currencies.get(position));
            }
            return;
        }
        // A value of -1 means no choice is known yet, so there is no old row to clear.
        if (selectedPosition != -1) {
            currencies.get(selectedPosition).setSelect(false);
            notifyItemChanged(selectedPosition);
        }
        currencies.get(position).setSelect(true);
        notifyItemChanged(position);
        selectedPosition = position;

        if (this.selectListener != null) {
            selectListener.onCurrencySelected(currencies.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return currencies == null ? 0 : currencies.size();
    }

    public void setSelectListener(CurrencySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    class CurrencyViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView currencyNameText;
        ImageView selectIcon;

        public CurrencyViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.d(itemView);
            // Clicks are taken on the ll_item layout rather than the whole item view.
            rootView = itemView.findViewById(R.id.ll_item);
            currencyNameText = (TextView) itemView.findViewById(R.id.tvCcy);
            selectIcon = (ImageView) itemView.findViewById(R.id.cbSelelct);
        }
    }

    public interface CurrencySelectListener {
        void onCurrencySelected(AccountBalanceBean.AccbalanceBean selectedCurrency);
    }
}
