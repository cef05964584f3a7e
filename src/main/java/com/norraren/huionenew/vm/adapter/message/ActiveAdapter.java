/*
 * Shows app messages in a RecyclerView, with one item_asset_assistant row per message. Each
 * ActiveHolder fills its annotated text fields through ButterKnife.bind, which relies on the
 * matching binding class. bindHolder copies the title, content and creation time into those fields
 * and sets a whole-row click that passes the message, position, clicked view and adapter to the
 * listener.
 */
package com.norraren.huionenew.vm.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppMsgBean;

import java.util.ArrayList;

/**
 * <p>desc  : 活跃状况适配器。
 * </p>
 */
public class ActiveAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<AppMsgBean> items;
    private ActiveItemListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ActiveHolder) holder, position);
    }

    public void setClickListener(ActiveItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public ActiveAdapter(Context context, ArrayList<AppMsgBean> items) {
        this.context = context;
        this.items = items;
    }

    public ActiveHolder createHolder(ViewGroup parent, int viewType) {
        // Inflation uses the adapter's stored context rather than the parent's, so the row takes
        // that context's theme.
        View view = LayoutInflater.from(context).inflate(R.layout.item_asset_assistant, parent, false);
        return new ActiveHolder(view);
    }

    public void bindHolder(ActiveHolder holder, final int position) {
        // The message is fetched once and captured, so a click hands over the same bean object
        // that was bound to this row.
        final AppMsgBean msg = items.get(position);

        holder.tvTitle.setText(msg.getTitle());
        holder.tvContent.setText(msg.getContent());
        holder.tvTime.setText(msg.getCreated_at());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setting it after binding still takes
                // effect, and clicks are ignored while it is null.
                if (clickListener != null) {
                    clickListener.onItemClick(msg, position, view, ActiveAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindHolder is never called with a null list.
        return items == null ? 0 : items.size();
    }

    /**
     * Row tap callback; it gets the bound message directly so it need not index the list again.
     */
    public interface ActiveItemListener {
        public void onItemClick(AppMsgBean msg, int position, View view, RecyclerView.Adapter adapter);
    }

    class ActiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        /**
         * The root is kept apart from the bound fields because the click handler is attached to
         * the whole row, not to one text view.
         */
        View rootView;

        public ActiveHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Binding must run after super; until it does, the three text fields are null.
            ButterKnife.bind(this, rootView);
        }
    }

}
