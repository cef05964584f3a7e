/*
 * Feeds a SectionListView from one flat list of BillBean rows, in which some entries are section
 * titles and the rest are bills. getItemViewType reads each bean's title flag, and isSectionHeader
 * and getView both rely on it. One item_bill layout serves both kinds. getView shows either the
 * title block with the date, or the content block with name, time, signed amount, status and an
 * icon. Rows are recycled, so each branch sets the visibility of both blocks again.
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BillCommonAdapter extends SectionListView.SectionAdapter {

  /**
   * May be null, and getCount then reports zero rows. The position-based methods read it directly,
   * so they need a non-null list and an index below its size.
   */
  private List<BillBean> bills = null;
  private Context context = null;

  @Override public Object getItem(int position) {
    return getBill(position);
  }

  public BillCommonAdapter(Context context, List<BillBean> bills) {
    this.context = context;
    this.bills = bills;
  }

  /**
   * Stores the caller's list itself rather than a copy, then asks the attached list view to
   * redraw.
   */
  public void setBills(List<BillBean> bills) {
    this.bills = bills;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return bills == null ? 0 : bills.size();
  }

  public BillBean getBill(int position) {
    return this.bills.get(position);
  }

  /**
   * Two view types: 0 for title rows and 1 for bill rows, as returned by getItemViewType.
   */
  @Override public int getViewTypeCount() {
    return 2;
  }

  // 定义每个Item的ViewType,即ViewType是根据item的type来定的
  @Override public int getItemViewType(int position) {
    if (bills.get(position).getIsTitle()) {
      return 0;
    }
    return 1;
  }

  /**
   * Row ids are simply positions, so a row's id shifts whenever rows before it are added or
   * removed.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    // Both row kinds inflate the same layout, so any recycled view fits either kind. The holder is
    // kept in the view's tag so that later reuses skip the id lookups.
    if (convertView == null) {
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
      // The view bound to R.id.v is hidden only when the next row is a title, and is shown on the
      // last row. For example, with rows [title, bill, bill, title, bill] it is shown at position
      // 1, hidden at position 2 and shown at position 4.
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
      BillBean bill = bills.get(position);
      holder.tvTitle.setText(bill.getType_name());
      holder.tvTime.setText(bill.getTime());
      String amount = bill.getAmount();
      // Any amount that contains "-" loses its first character. The sign and color then depend on
      // status. For example, "-12.50" with symbol "$" and an empty status shows "-$12.50" in the
      // kAA9270 color, while a non-empty status shows "$12.50" in black. "12.50" with an empty
      // status shows "+$12.50" in black.
      if (!TextUtils.isEmpty(amount) && amount.contains("-")) {
        amount = amount.substring(1);
        if (TextUtils.isEmpty(bill.getStatus())) {
          holder.tvAmount.setText("-" + bill.getFrom_ccy_symbol() + amount);
          holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kAA9270_color));
        } else {
          holder.tvAmount.setText(bill.getFrom_ccy_symbol() + amount);
          holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
        }
      } else {
        if (TextUtils.isEmpty(bill.getStatus())) {
          holder.tvAmount.setText("+" + bill.getFrom_ccy_symbol() + amount);
          holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
        } else {
          holder.tvAmount.setText(bill.getFrom_ccy_symbol() + amount);
          holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
        }
      }
      holder.tvStatus.setText(bill.getStatus());
      // 钱柜标识 1
      String ismerchant = bill.getIsmerchant();
      String ico = bill.getIco();
      // The merchant flag is checked before any ico code, so ismerchant "1" wins whatever ico
      // holds. Otherwise the ico string picks a bundled drawable, and several codes share one
      // image.
      if (TextUtils.equals("1", ismerchant)) {
        Glide.with(context).load(R.drawable.bill_ismerchant_1).into(holder.iv);
      }
      else if (TextUtils.equals("920", ico)) {
        Glide.with(context).load(R.drawable.bill_ico_920).into(holder.iv);
      }
      else if (TextUtils.equals("10", ico) || TextUtils.equals("22", ico)) {
        Glide.with(context).load(R.drawable.bill_ico_10_22).into(holder.iv);
      }
      else if (TextUtils.equals("11", ico) || TextUtils.equals("31", ico)) {
        Glide.with(context).load(R.drawable.bill_ico_11_31).into(holder.iv);
      }
      else if (TextUtils.equals("20", ico) || TextUtils.equals("30", ico) || TextUtils.equals("40", ico)) {
        Glide.with(context).load(R.drawable.bill_ico_20_30_40).into(holder.iv);
      }
      else if (TextUtils.equals("60", ico) || TextUtils.equals("61", ico)) {
        Glide.with(context).load(R.drawable.bill_ico_60_61).into(holder.iv);
      }
      else if (TextUtils.equals("1010", ico) || TextUtils.equals("1020", ico)) {
        Glide.with(context).load(R.drawable.bill_ico_1010_1020).into(holder.iv);
      }
      else if (TextUtils.equals("1000", ico)) {
        Glide.with(context).load(R.drawable.bill_ico_1000).into(holder.iv);
      }
      // 其他图标：使用账单图片，没有则使用默认图
      else {
        String img = bill.getImg();
        if (TextUtils.isEmpty(img)) {
          Glide.with(context).load(R.drawable.bill_default).into(holder.iv);
        } else {
          // The stored img is turned into a URL by ImageUrlUtils and loaded through ImageLoader,
          // which receives bill_default for both of its drawable arguments.
          String url = ImageUrlUtils.getImageUrl(img);
          ImageLoader.loadImage(context, url, R.drawable.bill_default, R.drawable.bill_default, holder.iv, 0);
        }
      }
    }
    return convertView;
  }

  /**
   * A row is a header exactly when its bean is a title. getView calls this on position + 1.
   */
  @Override public boolean isSectionHeader(int position) {
    return getItemViewType(position) == 0;
  }

  /**
   * Built once per inflated row. AutoUtils.auto is applied to the row before ButterKnife fills the
   * fields below from it.
   */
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

    ViewHolder(View view) {
      AutoUtils.auto(view);
      ButterKnife.bind(this, view);
    }
  }
}
