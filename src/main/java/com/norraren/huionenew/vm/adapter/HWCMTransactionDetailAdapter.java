/*
 * Lists transaction details, one row per bean, showing price, amount and commission in the three
 * content text views of the item_transaction_detail layout. getView reuses recycled rows through
 * the ViewHolder stored in their tag. The caller's list is kept as passed and is read on each
 * getCount and getView call.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.HWCMTransactionDetailBean;

import java.util.ArrayList;

public class HWCMTransactionDetailAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HWCMTransactionDetailBean> beans;

    public HWCMTransactionDetailAdapter(Context context, ArrayList<HWCMTransactionDetailBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so rows cannot be told apart
     * through these two methods.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating only when convertView is null lets the list recycle rows. The tag holds the
        // holder, so a reused row needs no new view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_transaction_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String type = beans.get(position).getType();
        if (TextUtils.equals("1", type)) {
        } else if (TextUtils.equals("2", type)) {
        }
        // All three texts are set on every bind, so a recycled row never keeps values from the
        // bean it showed before.
        holder.tvContentOne.setText(beans.get(position).getPrice());
        holder.tvContentTwo.setText(beans.get(position).getAmount());
        holder.tvContentThree.setText(beans.get(position).getCommission());

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_content_one)
        TextView tvContentOne;
        @BindView(R.id.rl_one)
        RelativeLayout rlOne;
        @BindView(R.id.tv_content_two)
        TextView tvContentTwo;
        @BindView(R.id.rl_two)
        RelativeLayout rlTwo;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.tv_content_three)
        TextView tvContentThree;
        @BindView(R.id.rl_three)
        RelativeLayout rlThree;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
