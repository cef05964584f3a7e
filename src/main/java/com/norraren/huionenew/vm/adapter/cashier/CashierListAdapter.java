/*
 * Shows a list of cashier records in a RecyclerView, with one item_cashier_info row per entry.
 * RecyclerView calls onCreateViewHolder, which passes to createHolder to inflate the row and look
 * up its views. It then calls onBindViewHolder, which casts the holder and lets bindHolder fill
 * the labels and attach click handlers. The list and three listeners are shared state, and a
 * listener may be set at any time because each handler reads its field only when clicked. Delete
 * and state clicks go to the action listener, row clicks to the item click listener and alarm
 * clicks to the alarm listener, each with the row's position.
 */
package com.norraren.huionenew.vm.adapter.cashier;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashierListBean;
import com.norraren.huionenew.vm.adapter.bankcard.BankCardAdapter;

import java.util.List;

public class CashierListAdapter extends RecyclerView.Adapter {
    private Context context = null;
    /**
     * The caller's list is held by reference, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<CashierListBean.ListBean> items;
    private BankCardAdapter.BankCardItemClickListener itemClickListener;
    private CashierAlarmListener alarmListener;
    private BankCardAdapter.BankCardActionListener actionListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((CashierHolder)holder, position);
    }

    public CashierListAdapter(Context context, List<CashierListBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(BankCardAdapter.BankCardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActionListener(BankCardAdapter.BankCardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setAlarmListener(CashierAlarmListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    public CashierHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashier_info, parent, false);
        return new CashierHolder(view);
    }

    /**
     * position is final so the handlers below can capture it, and each click reports the index the
     * row had when it was last bound. Each label is a localized prefix followed by the raw field
     * value, and a null value is appended as the text "null" by string concatenation.
     */
    public void bindHolder(CashierHolder holder, final int position) {

        holder.nameText.setText(context.getString(R.string.merchant_management_cashierinfo_name) + items.get(position).getName());
        holder.phoneText.setText(context.getString(R.string.merchant_management_cashierinfo_phone) + items.get(position).getTel());
        holder.addTimeText.setText(context.getString(R.string.merchant_management_cashierinfo_addtime) + items.get(position).getCreated_at());
        // Visibility is set in both branches because holders are recycled; a row that once showed
        // on-duty text would keep it after being rebound to a cashier whose value is null.
        if (items.get(position).getOnDuty() != null) {
            holder.onDutyText.setVisibility(View.VISIBLE);
            holder.onDutyText.setText(context.getString(R.string.merchant_management_cashierinfo_onduty) + items.get(position).getOnDuty());
        } else {
            holder.onDutyText.setVisibility(View.GONE);
        }
        holder.deleteButton.setBackgroundColor(context.getResources().getColor(R.color.color_e85e58));
        // A new listener replaces the old one on every bind, so a recycled holder reports its
        // newly bound position, not the earlier one.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != actionListener) { //判断接口是否实例化
                    actionListener.onDeleteClick(position);
                }
            }
        });

        holder.stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != actionListener) { //判断接口是否实例化
                    // The state button reports through onRemarkClick of the same action listener,
                    // so delete and state clicks reach one listener and are told apart by method.
                    actionListener.onRemarkClick(position);
                }
            }
        });
        //整行点击事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) { //判断接口是否实例化
                    // The adapter itself is passed so a listener shared by several adapters can
                    // tell which list fired.
                    itemClickListener.onItemClick(CashierListAdapter.this, v, position);
                }
            }
        });

        holder.alarmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != alarmListener) { //判断接口是否实例化
                    alarmListener.onAlarm(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls bindHolder, which would fail
        // on items.get.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row so that binding does not repeat
     * findViewById; every id must exist in item_cashier_info or bindHolder fails on a null field.
     */
    class CashierHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView phoneText;
        TextView addTimeText;
        TextView onDutyText;
        Button stateButton;
        Button deleteButton;
        LinearLayout alarmLayout;
        LinearLayout itemLayout;

        public CashierHolder(View view) {
            super(view);
            com.zhy.autolayout.c.b_2.d(view);
            nameText = (TextView)view.findViewById(R.id.text_cashier_name);
            phoneText = (TextView)view.findViewById(R.id.text_cashier_phone);
            addTimeText = (TextView)view.findViewById(R.id.text_cashier_addtime);
            onDutyText = (TextView)view.findViewById(R.id.text_cashier_onduty);
            itemLayout = (LinearLayout)view.findViewById(R.id.item_cashier);
            stateButton = (Button)view.findViewById(R.id.btn_state);
            deleteButton = (Button)view.findViewById(R.id.btn_del);
            alarmLayout = (LinearLayout)view.findViewById(R.id.img_alarm);
        }
    }

    /**
     * Callback for taps on the alarm area, given the position the row had when it was bound.
     */
    public interface CashierAlarmListener {
        void onAlarm(int position);
    }

}
