/*
 * Supplies the rows of a list of historical orders and forwards cancel requests to the caller.
 * getView reuses the ViewHolder kept in a recycled row's tag. It styles eight fields by order
 * type, picks limit or market labels by mode, shows the more icon only for status "1", and fills
 * price, done, amount and status name. Tapping the icon opens an OK/cancel dialog. Confirming it
 * calls the OrderCancelListener registered through setOnCancelListener, passing the row position
 * and order id. The listener is read only at confirm time, so it can be set or replaced at any
 * point.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.MarketHistoryOrderBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.ArrayList;

public class MarketHistoryOrderAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MarketHistoryOrderBean> orders;

    /**
     * Optional, and null until setOnCancelListener is called. Confirming the dialog while it is
     * null does nothing.
     */
    private OrderCancelListener cancelListener;

    public MarketHistoryOrderAdapter(Context context, ArrayList<MarketHistoryOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and binds only when there is no row to reuse. Otherwise the holder stored in
        // the tag is used, so each row view is bound once.
        if (view == null) {
            view = View.inflate(context, R.layout.item_history_order, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MarketHistoryOrderBean bean = orders.get(position);
        String type = bean.getType();
        // Type "1" selects and type "2" deselects the same eight fields. A null type matches
        // neither branch because TextUtils.equals is null-safe.
        if (TextUtils.equals("1", type)) {
            holder.tvLeftTopOne.setSelected(true);
            holder.tvLeftTopTwo.setSelected(true);
            holder.tvLeftBottomTwo.setSelected(true);
            holder.tvLeftBottomThree.setSelected(true);
            holder.tvRightTopTwo.setSelected(true);
            holder.tvRightTopThree.setSelected(true);
            holder.tvRightBottomOne.setSelected(true);
            holder.tvRightBottomTwo.setSelected(true);

        } else if (TextUtils.equals("2", type)) {
            holder.tvLeftTopOne.setSelected(false);
            holder.tvLeftTopTwo.setSelected(false);
            holder.tvLeftBottomTwo.setSelected(false);
            holder.tvLeftBottomThree.setSelected(false);
            holder.tvRightTopTwo.setSelected(false);
            holder.tvRightTopThree.setSelected(false);
            holder.tvRightBottomOne.setSelected(false);
            holder.tvRightBottomTwo.setSelected(false);
        }

        String mode = bean.getMode();
        // Mode "1" writes the limit strings and mode "2" writes the market strings into both label
        // fields. A null or other mode writes neither pair.
        if (TextUtils.equals("1", mode)) {
            holder.tvLeftTopTwo.setText(ResourceUtils.getString(R.string.limit_price_brackets));
            holder.tvRightBottomTwo.setText(ResourceUtils.getString(R.string.limit_order));
        } else if (TextUtils.equals("2", mode)) {
            holder.tvLeftTopTwo.setText(ResourceUtils.getString(R.string.market_price_brackets));
            holder.tvRightBottomTwo.setText(ResourceUtils.getString(R.string.market_order));
        }

        //状态为1的订单显示撤单入口
        String status = bean.getStatus();
        // INVISIBLE keeps the icon's space in the layout, so rows with and without the cancel
        // entry keep the same alignment.
        if (TextUtils.equals("1", status)) {
            holder.ivMore.setVisibility(View.VISIBLE);
        } else {
            holder.ivMore.setVisibility(View.INVISIBLE);
        }

        holder.tvLeftTopOne.setText(bean.getPrice());
        holder.tvLeftBottomTwo.setText(bean.getDone());
        holder.tvRightTopTwo.setText(bean.getAmount());
        holder.tvRightBottomOne.setText(bean.getStatus_name());

        // A new listener is set on every bind and replaces the one from the row's earlier use. A
        // recycled view therefore acts on the current position and bean, not the ones it was first
        // created for.
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap. Nothing happens until the user confirms.
                DialogHelper dialog = new DialogHelper(context);
                dialog.showOkCancelDialog(ResourceUtils.getString(R.string.remind), ResourceUtils.getString(R.string.cancel_order_tips), ResourceUtils.getString(R.string.sure));
                dialog.setCallback(new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (cancelListener != null){
                            // Example: confirming the dialog opened from row 3 calls onCancel(3,
                            // orders.get(3).getId()). The position is the one captured when the
                            // row was last bound.
                            cancelListener.onCancel(position,bean.getId());
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * Holds the eleven views of one history row. ButterKnife.bind fills the annotated fields from
     * the row view in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_left_top_one)
        TextView tvLeftTopOne;
        @BindView(R.id.tv_left_top_two)
        TextView tvLeftTopTwo;
        @BindView(R.id.tv_left_bottom_one)
        TextView tvLeftBottomOne;
        @BindView(R.id.tv_left_bottom_two)
        TextView tvLeftBottomTwo;
        @BindView(R.id.tv_left_bottom_three)
        TextView tvLeftBottomThree;
        @BindView(R.id.tv_right_top_one)
        TextView tvRightTopOne;
        @BindView(R.id.tv_right_top_two)
        TextView tvRightTopTwo;
        @BindView(R.id.tv_right_top_three)
        TextView tvRightTopThree;
        @BindView(R.id.tv_right_bottom_one)
        TextView tvRightBottomOne;
        @BindView(R.id.tv_right_bottom_two)
        TextView tvRightBottomTwo;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setOnCancelListener(OrderCancelListener cancelListener){
        this.cancelListener = cancelListener;
    }

    /**
     * Receives the position of the row whose cancel was confirmed, together with that order's id.
     */
    public interface OrderCancelListener{
        void onCancel(int position,String id);
    }
}
