/*
 * Feeds a sectioned list of bills. Each BillBean is either a date header row or a bill row,
 * decided by getIsTitle. Both kinds inflate item_bill and toggle its title and content blocks.
 * isSectionHeader, overridden from SectionListView.SectionAdapter, answers from the same view
 * type. setBills and setCalendarPosition replace state and call notifyDataSetChanged so rows
 * redraw. Bill rows format a signed amount, pick a drawable from ismerchant and ico codes or load
 * a remote image, and hide the divider before the next header.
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
import com.norraren.huionenew.model.net.BillBean;
import com.norraren.huionenew.utils.ImageLoader;
import com.norraren.huionenew.utils.ImageUrlUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.SectionListView;

import java.util.List;

public class PinAdapter extends SectionListView.SectionAdapter {


    /**
     * This may be null until bills are set. getCount then reports 0, but getBill and
     * getItemViewType index it directly.
     */
    private List<BillBean> bills = null;
    private Context context = null;
    /**
     * This is the position of the one header that shows the calendar icon. It defaults to 0, so
     * the first row shows it if it is a header.
     */
    private int calendarPosition = 0;

    @Override
    public Object getItem(int position) {
        return getBill(position);
    }

    public PinAdapter(Context context, List<BillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setBills(List<BillBean> bills) {
        this.bills = bills;
        PinAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public BillBean getBill(int position) {
        return bills.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // This matches the two values from getItemViewType: 0 for a header and 1 for a bill.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (bills.get(position).getIsTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setCalendarPosition(int calendarPosition) {
        this.calendarPosition = calendarPosition;
        PinAdapter.this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing parent with false applies the parent's layout params to the root without
            // attaching it. The list attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row sets the visibility of both blocks, because the one layout holds both the
        // header and the bill parts.
        if (getItemViewType(position) == 0) {
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.GONE);
            holder.tvDate.setText(getBill(position).getStrtotime());
            // For example, after setCalendarPosition(5), only the header at position 5 shows the
            // icon, and every other header hides it.
            if (position == calendarPosition) {
                holder.ivCalander.setVisibility(View.VISIBLE);
            } else {
                holder.ivCalander.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 1) {
            holder.rlTitle.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.VISIBLE);

            // The divider is hidden when the next row is a header, so the last bill of a day has
            // none. The last row in the list always shows it. For example, with bills at 3 and 4
            // and a header at 5, row 3 shows the divider and row 4 hides it.
            if (position + 1 < bills.size()) {
                if (isSectionHeader(position + 1)) {
                    holder.v.setVisibility(View.GONE);
                } else {
                    holder.v.setVisibility(View.VISIBLE);
                }
            } else {
                holder.v.setVisibility(View.VISIBLE);
            }

            BillBean bill = bills.get(position);
            holder.tvTitle.setText(bill.getType_name());
            holder.tvTime.setText(bill.getTime());

            String amount = bill.getAmount();
            // substring(1) drops the first character. For example, "-25.00" with symbol "$" shows
            // "-$25.00" in kAA9270 when the status is empty, or "$25.00" in black when a status is
            // set.
            if (!TextUtils.isEmpty(amount) && amount.contains("-")) {
                String substring = amount.substring(1);
                if (TextUtils.isEmpty(bill.getStatus())) {
                    holder.tvAmount.setText("-" + bill.getFrom_ccy_symbol() + substring);
                    holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kAA9270_color));
                }else{
                    holder.tvAmount.setText( bill.getFrom_ccy_symbol() +  substring);
                    holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
                }

            } else {
                // Amounts without a minus sign show "+$25.00" when there is no status, or "$25.00"
                // when a status is set. Both are black.
                if (TextUtils.isEmpty(bill.getStatus())) {
                    holder.tvAmount.setText("+" + bill.getFrom_ccy_symbol() + amount);
                    holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
                }else{
                    holder.tvAmount.setText(bill.getFrom_ccy_symbol() + amount);
                    holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
                }

            }
            holder.tvStatus.setText(bill.getStatus());

            String ismerchant = bill.getIsmerchant();
            String ico = bill.getIco();

            // Merchant bills ("1") always use the merchant icon and ignore ico. Otherwise ico is
            // matched against fixed code lists. Any unlisted code falls back to the bill's img,
            // turned into a URL by ImageUrlUtils.getImageUrl and loaded with bill_default passed
            // twice. If img is empty, bill_default is used.
            if (TextUtils.equals("1", ismerchant)) {
                Glide.with(context).load(R.drawable.bill_ismerchant_1).into(holder.iv);
            } else {
                if (TextUtils.equals("920", ico)) {
                    Glide.with(context).load(R.drawable.bill_ico_920).into(holder.iv);
                } else if (TextUtils.equals("10", ico) || TextUtils.equals("22", ico)) {
                    Glide.with(context).load(R.drawable.bill_ico_10_22).into(holder.iv);
                } else if (TextUtils.equals("11", ico) || TextUtils.equals("31", ico)) {
                    Glide.with(context).load(R.drawable.bill_ico_11_31).into(holder.iv);
                } else if (TextUtils.equals("20", ico) || TextUtils.equals("30", ico) || TextUtils.equals("40", ico)) {
                    Glide.with(context).load(R.drawable.bill_ico_20_30_40).into(holder.iv);
                } else if (TextUtils.equals("60", ico) || TextUtils.equals("61", ico)) {
                    Glide.with(context).load(R.drawable.bill_ico_60_61).into(holder.iv);
                }else if (TextUtils.equals("1010", ico) || TextUtils.equals("1020", ico)) {
                    Glide.with(context).load(R.drawable.bill_ico_1010_1020).into(holder.iv);
                } else if (TextUtils.equals("1000", ico)) {
                    Glide.with(context).load(R.drawable.bill_ico_1000).into(holder.iv);
                }else if (TextUtils.equals("990", ico)){
                    Glide.with(context).load(R.drawable.bill_ico_wing).into(holder.iv);
                }else {
                    String img = bill.getImg();
                    if (TextUtils.isEmpty(img)) {
                        Glide.with(context).load(R.drawable.bill_default).into(holder.iv);
                    } else {
                        String url = ImageUrlUtils.getImageUrl(img);
                        ImageLoader.loadImage(context, url, R.drawable.bill_default, R.drawable.bill_default, holder.iv, 0);
                    }
                }
            }
            // This check runs after the icon choice. For this remark its drawable replaces
            // whatever was picked above, including the merchant icon, and Glide drops the earlier
            // request on the same ImageView.
            if ("余额充值Acleda".equals(bill.getRemark())){
                Glide.with(context).load(R.drawable.img_recharge_bank_acleda).into(holder.iv);
            }
        }

        return convertView;
    }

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
    public boolean isSectionHeader(int position) {
        return getItemViewType(position) == 0;
    }
}
