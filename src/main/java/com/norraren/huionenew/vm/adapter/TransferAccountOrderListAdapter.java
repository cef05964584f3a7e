/*
 * Drives a SectionListView of transfer bills in which entries flagged by isTitle are date headers
 * and the rest are transfer rows. Both kinds are drawn from the item_bill layout by showing one of
 * its two blocks. View type, section-header checks and drawing all read the same isTitle flag, so
 * they stay in step. For transfer rows, the sign and color of the amount come from the amount
 * string itself. The icon is either a bundled default image or a remote image built from the
 * bill's img path.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBillBean;
import com.norraren.huionenew.utils.ImageLoader;
import com.norraren.huionenew.utils.ImageUrlUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.SectionListView;

import java.util.List;

/**
 * 转账订单列表adapter
 */

public class TransferAccountOrderListAdapter extends SectionListView.SectionAdapter {
    private Context context = null;
    /**
     * Null is allowed here: getCount treats a null list as empty, but getBill and getView read the
     * list directly.
     */
    private List<CommonBillBean> bills = null;


    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_calander)
        ImageView ivCalander;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.v)
        View v;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        ViewHolder(View view) {
            com.zhy.autolayout.c.b_2.d(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Object getItem(int position) {
        return getBill(position);
    }

    public TransferAccountOrderListAdapter(Context context, List<CommonBillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setBills(List<CommonBillBean> bills) {
        this.bills = bills;
        // notifyDataSetChanged makes the list view ask for getCount and getView again against the
        // new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    public CommonBillBean getBill(int position) {
        return bills.get(position);
    }

    @Override
    public boolean isSectionHeader(int position) {
        // Any entry whose isTitle is true counts as a section header for SectionListView.
        return getItemViewType(position) == 0 ? true : false;
    }

    @Override
    public int getViewTypeCount() {
        // The two view types match the two values getItemViewType returns, 0 and 1, which keeps
        // them inside the range ListView requires.
        return 2;
    }


    @Override
    public int getItemViewType(int position) {
        if (getBill(position).isTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entry's id changes when entries are inserted before it or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of both blocks, because a recycled row may have last
        // shown the other kind.
        if (getItemViewType(position) == 0) {//标题项
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.GONE);
            holder.tvDate.setText(getBill(position).getStrtotime());
        } else if (getItemViewType(position) == 1) {//内容项
            holder.rlTitle.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.VISIBLE);
            // The divider is hidden on the last transfer before a header, and the final entry in
            // the list keeps it. For example, with [header, t1, t2, header, t3], t1 shows v, t2
            // hides it and t3 shows it.
            if (position + 1 < bills.size()) {
                if (isSectionHeader(position + 1)) {//如果该项的下一项是标题项，说明该项是该组最后一项
                    holder.v.setVisibility(View.GONE);
                } else {
                    holder.v.setVisibility(View.VISIBLE);
                }
            } else {
                holder.v.setVisibility(View.VISIBLE);
            }
            CommonBillBean cb = bills.get(position);
            holder.tvTitle.setText(cb.getType_name());
            holder.tvTime.setText(cb.getTime());
            String amount = cb.getAmount();
            // An amount containing "-" is shown as "-", then the symbol, then the amount without
            // its first character: "-50" with symbol "$" becomes "-$50" in kAA9270_color. Any
            // other amount, empty ones included, gets "+", so "50" becomes "+$50" in black.
            if (!TextUtils.isEmpty(amount) && amount.contains("-")) {

                String substring = amount.substring(1);
                holder.tvAmount.setText("-" + cb.getFrom_ccy_symbol() + substring);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kAA9270_color));
            } else {
                holder.tvAmount.setText("+" + cb.getFrom_ccy_symbol() + amount);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
            }
            holder.tvStatus.setText(cb.getList_status());

            String img = cb.getImg();
            // An empty or null img loads bill_default through Glide. Otherwise ImageUrlUtils turns
            // img into a full URL, and ImageLoader loads it with bill_default passed for both
            // drawable arguments.
            if (TextUtils.isEmpty(img)) {
                Glide.with(context).load(R.drawable.bill_default).into(holder.iv);
            } else {
                String full_url = ImageUrlUtils.getImageUrl(img);
                ImageLoader.loadImage(context, full_url, R.drawable.bill_default, R.drawable.bill_default, holder.iv, 0);
            }
        }
        return convertView;
    }
}
