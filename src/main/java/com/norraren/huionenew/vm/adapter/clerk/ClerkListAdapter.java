/*
 * Shows a list of clerk records in a RecyclerView, one item_clerk_info row per entry. RecyclerView
 * creates holders through createHolder and binds them through bindHolder, which writes prefixed
 * name, phone and added-date labels and attaches click handlers. The delete and state buttons
 * report to the shared action listener, and a tap on the whole row reports to the item click
 * listener, each with the row's position. Both listeners may be set before or after binding,
 * because each handler reads its field only at click time.
 */
package com.norraren.huionenew.vm.adapter.clerk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.ClerkListBean;
import com.norraren.huionenew.vm.adapter.bankcard.BankCardAdapter;
import com.zhy.autolayout.c.b_2;

import java.util.List;

public class ClerkListAdapter extends RecyclerView.Adapter {
    private Context context = null;
    /**
     * The caller's list is held by reference, so changes show only after the caller notifies the
     * adapter.
     */
    private List<ClerkListBean.ListBean> items;
    private BankCardAdapter.BankCardItemClickListener itemClickListener;
    private BankCardAdapter.BankCardActionListener actionListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((ClerkHolder)holder, position);
    }

    public ClerkListAdapter(Context context, List<ClerkListBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(BankCardAdapter.BankCardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActionListener(BankCardAdapter.BankCardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public ClerkHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself while it keeps the
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clerk_info, parent, false);
        return new ClerkHolder(view);
    }

    /**
     * position is final so the handlers can capture it; each click reports the index the row had
     * at its last bind. A null field value shows as the text "null" after its label prefix.
     */
    public void bindHolder(ClerkHolder holder, final int position) {

        holder.nameText.setText(context.getString(R.string.merchant_assistant_clerkinfo_name) + items.get(position).getName());
        holder.phoneText.setText(context.getString(R.string.merchant_assistant_clerkinfo_phone) + items.get(position).getTel());
        holder.addDateText.setText(context.getString(R.string.merchant_assistant_clerkinfo_adddate) + items.get(position).getCreated_at());
        // The background is set on every bind along with the text, so recycled rows all look the
        // same.
        holder.deleteButton.setBackgroundColor(context.getResources().getColor(R.color.color_e85e58));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != actionListener) { //判断接口是否实例化
                    actionListener.onDeleteClick(position);
                }
            }
        });
        // State clicks go to onRemarkClick on the same listener that receives delete clicks, so
        // one listener handles both buttons and tells them apart by method.
        holder.stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != actionListener) { //判断接口是否实例化
                    actionListener.onRemarkClick(position);
                }
            }
        });
        //整行点击事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) { //判断接口是否实例化
                    // Passing the adapter lets one listener serve several lists and tell which one
                    // fired.
                    itemClickListener.onItemClick(ClerkListAdapter.this, v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindHolder never runs against it.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row; each id must exist in
     * item_clerk_info or the matching field is null.
     */
    class ClerkHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView phoneText;
        TextView addDateText;
        Button stateButton;
        Button deleteButton;
        LinearLayout itemLayout;
        ImageView bankImage;

        public ClerkHolder(View view) {
            super(view);
            b_2.d(view);
            nameText = (TextView)view.findViewById(R.id.text_clerk_name);
            phoneText = (TextView)view.findViewById(R.id.text_clerk_phone);
            addDateText = (TextView)view.findViewById(R.id.text_clerk_adddate);
            itemLayout = (LinearLayout)view.findViewById(R.id.item_clerk);
            stateButton = (Button)view.findViewById(R.id.btn_state);
            deleteButton = (Button)view.findViewById(R.id.btn_del);
            bankImage = (ImageView)view.findViewById(R.id.img_bank);
        }
    }

}
