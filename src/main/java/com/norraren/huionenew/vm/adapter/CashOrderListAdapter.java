/*
 * Feeds a SectionListView from CommonBillBean rows, some flagged by isTitle as section titles and
 * the rest as cash order entries. It uses the same item_bill layout and holder fields as the bill
 * list. Title rows show the date text. Entry rows show name, time, amount, list status and an icon
 * chosen by channel type or biz number. setBills replaces the list and redraws, and getCount
 * treats a null list as empty.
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
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.SectionListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CashOrderListAdapter extends SectionListView.SectionAdapter {

  private List<CommonBillBean> bills = null;
  private Context context = null;

  @Override public Object getItem(int position) {
    return getBill(position);
  }

  public CashOrderListAdapter(Context context, List<CommonBillBean> bills) {
    this.context = context;
    this.bills = bills;
  }

  public void setBills(List<CommonBillBean> bills) {
    this.bills = bills;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return bills == null ? 0 : bills.size();
  }

  public CommonBillBean getBill(int position) {
    return this.bills.get(position);
  }

  @Override public int getViewTypeCount() {
    return 2;
  }

  // 定义每个Item的ViewType,即ViewType是根据item的type来定的
  @Override public int getItemViewType(int position) {
    // Type 0 marks a title row and 1 an entry row, matching the two types from getViewTypeCount.
    if (bills.get(position).isTitle()) {
      return 0;
    }
    return 1;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      // Title and entry rows share this layout, so a recycled view of either kind can be rebound
      // here. The tag keeps its holder between uses.
      convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    if (getItemViewType(position) == 0) {
      holder.rlTitle.setVisibility(View.VISIBLE);
      holder.rlContent.setVisibility(View.GONE);
      holder.tvDate.setText(getBill(position).getStrtotime());
    } else if (getItemViewType(position) == 1) {
      holder.rlTitle.setVisibility(View.GONE);
      holder.rlContent.setVisibility(View.VISIBLE);
      // The view bound to R.id.v is hidden only when the next row is a title, and shown on the
      // last row. For example, with rows [title, entry, title, entry] it is hidden at position 1
      // and shown at position 3.
      int nextPos = position + 1;
      if (nextPos < bills.size()) {
        if (isSectionHeader(nextPos)) {
          holder.v.setVisibility(View.GONE);
        } else {
          holder.v.setVisibility(View.VISIBLE);
        }
      } else {
        holder.v.setVisibility(View.VISIBLE);
      }
      CommonBillBean bill = bills.get(position);

      holder.tvTitle.setText(bill.getType_name());
      holder.tvTime.setText(bill.getTime());
      String amount = bill.getAmount();
      // The sign comes only from list_status, never from the amount text. An empty status with
      // symbol "$" and amount "8" shows "-$8" in the kAA9270 color; any status shows "$8" in
      // black.
      if (TextUtils.isEmpty(bill.getList_status())) {
        holder.tvAmount.setText("-" + bill.getFrom_ccy_symbol() + amount);
        holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kAA9270_color));
      } else {
        holder.tvAmount.setText(bill.getFrom_ccy_symbol() + amount);
        holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
      }
      holder.tvStatus.setText(bill.getList_status());
      // Channel types "1" and "2" reuse two of the bill-list drawables. biz_no "99" is checked
      // only when neither matches. If none matches, no image load is started for this row.
      if (TextUtils.equals("1", bill.getChannel_type())) {
        Glide.with(context).load(R.drawable.bill_ico_20_30_40).into(holder.iv);
      } else if (TextUtils.equals("2", bill.getChannel_type())) {
        Glide.with(context).load(R.drawable.bill_ico_10_22).into(holder.iv);
      } else if (TextUtils.equals("99",bill.getBiz_no())){
        Glide.with(context).load(R.drawable.bill_ico_wing).into(holder.iv);
      }
    }
    return convertView;
  }

  /**
   * Headers are exactly the title beans. getView calls this on the following position.
   */
  @Override public boolean isSectionHeader(int position) {
    return getItemViewType(position) == 0;
  }

  static class ViewHolder {

    @BindView(R.id.tv_date) TextView tvDate;

    @BindView(R.id.iv_calander) ImageView ivCalander;

    @BindView(R.id.rl_title) RelativeLayout rlTitle;

    @BindView(R.id.iv) ImageView iv;

    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.tv_amount) TextView tvAmount;

    @BindView(R.id.tv_time) TextView tvTime;

    @BindView(R.id.tv_status) TextView tvStatus;

    @BindView(R.id.v) View v;

    @BindView(R.id.rl_content) RelativeLayout rlContent;

    /**
     * AutoUtils.auto is applied to the row before ButterKnife binds the fields above from it.
     */
    ViewHolder(View view) {
      AutoUtils.auto(view);
      ButterKnife.bind(this, view);
    }
  }
}
