/*
 * Lists saved transfer contacts in swipeable rows that show an avatar, the name with an optional
 * nickname, and a phone number. Swiping a row reveals remark and delete buttons. Those button
 * clicks, and taps on the row, go with the bound position to two optional listeners. Avatars load
 * from a URL built from the record's image field, with bill_default passed as both fallback
 * images. A blank image field shows that drawable directly.
 */
package com.norraren.huionenew.vm.adapter.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.TransferRecordBean;
import com.norraren.huionenew.utils.ImageLoader;
import com.norraren.huionenew.utils.ImageUrlUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.views.swipeview.SwipeItemLayout;

import java.util.List;

public class TransferRecordAdapter extends RecyclerView.Adapter<TransferRecordAdapter.TransferRecordViewHolder> {

    private List<TransferRecordBean> records;
    private TransferItemClickListener itemClickListener;
    private TransferActionListener actionListener;

    public TransferRecordAdapter(List<TransferRecordBean> records) {
        this.records = records;
    }

    @Override
    public TransferRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_friends, parent, false);
        return new TransferRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransferRecordViewHolder holder, final int position) {
        String showName;
        String nickName = "";
        // A recycled row may still be swiped open from its previous item, so it is closed before
        // new data is shown.
        if (holder.swipeLayout.isOpen())
            holder.swipeLayout.close();
        // A blank name falls back to the friend_no_name_label string. A non-blank nickname is then
        // added in parentheses: name "Lee" with nickname "Boss" gives "Lee (Boss)", and a blank
        // name with that nickname gives the fallback label followed by " (Boss)".
        if (StringUtils.isBlank(records.get(position).getName())) {
            showName = holder.nameText.getContext().getString(R.string.friend_no_name_label);
        } else {
            showName = records.get(position).getName();
        }
        if (!StringUtils.isBlank(records.get(position).getNick_name())) {
            nickName = records.get(position).getNick_name();
            showName = showName + " (" + nickName + ")";
        }
        holder.nameText.setText(showName);
        holder.accountText.setText(records.get(position).getTel());
        // ImageUrlUtils turns the stored image value into a full URL before loading. A blank value
        // sets the default picture directly, which also replaces any avatar left by a recycled
        // row.
        if (!StringUtils.isBlank(records.get(position).getImg())) {
            String url = ImageUrlUtils.getImageUrl(records.get(position).getImg());
            ImageLoader.loadImage(holder.avatarImage.getContext(), url, R.drawable.bill_default, R.drawable.bill_default, holder.avatarImage, 0);
        } else {
            holder.avatarImage.setImageResource(R.drawable.bill_default);
        }

        // All three handlers are reattached on each bind, so each carries this row's current
        // position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        holder.remarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onRemarkClick(position);
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public void setItemClickListener(TransferItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActionListener(TransferActionListener actionListener) {
        this.actionListener = actionListener;
    }

    class TransferRecordViewHolder extends RecyclerView.ViewHolder {

        View itemLayout;
        ImageView avatarImage;
        TextView nameText;
        TextView accountText;
        View remarkButton;
        View deleteButton;
        /**
         * Holds the row content that swipes to show or hide the action buttons; onBindViewHolder
         * closes it on every bind.
         */
        SwipeItemLayout swipeLayout;

        public TransferRecordViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.d(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            accountText = (TextView) itemView.findViewById(R.id.tv_account);
            deleteButton = itemView.findViewById(R.id.btn_del);
            remarkButton = itemView.findViewById(R.id.btn_remark);
            swipeLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipe_view);
        }
    }

    /**
     * Called with the position of the tapped row.
     */
    public interface TransferItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Callbacks for the buttons revealed by swiping, each given the row's position.
     */
    public interface TransferActionListener {
        void onRemarkClick(int position);

        void onDeleteClick(int position);
    }
}
