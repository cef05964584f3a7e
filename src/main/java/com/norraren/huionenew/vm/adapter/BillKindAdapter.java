/*
 * Lists BillKindBean kinds and marks the one whose type equals selectedType. That row's text is
 * set selected and the view bound to R.id.iv is shown; other rows are deselected and that view is
 * hidden. getView also writes the result into each bean's selected flag, so the flags track the
 * current choice only for rows that have been drawn since it changed. setSelectedType changes the
 * choice and triggers a redraw.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BillKindBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BillKindAdapter extends BaseAdapter {

  private Context context;
  private ArrayList<BillKindBean> kinds;
  /**
   * Compared with TextUtils.equals, so a null value matches only beans whose type is also null.
   */
  private String selectedType;

  public BillKindAdapter(Context context, ArrayList<BillKindBean> kinds, String type) {
    this.context = context;
    this.kinds = kinds;
    this.selectedType = type;
  }

  /**
   * kinds must be non-null. The constructor stores the caller's list itself, so changes to it show
   * up in later calls.
   */
  @Override public int getCount() {
    return kinds.size();
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  public void setSelectedType(String selectedType) {
    this.selectedType = selectedType;
    notifyDataSetChanged();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_kind, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.textView.setText(kinds.get(position).getName());
    // The selection is worked out again on every bind, because a recycled row may still carry the
    // previous row's selected state.
    if (TextUtils.equals(kinds.get(position).getType(), selectedType)) {
      kinds.get(position).setIsSelected(true);
      holder.textView.setSelected(true);
      holder.iv.setVisibility(View.VISIBLE);
    } else {
      kinds.get(position).setIsSelected(false);
      holder.textView.setSelected(false);
      holder.iv.setVisibility(View.GONE);
    }
    return convertView;
  }

  static class ViewHolder {
    @BindView(R.id.rl_root) RelativeLayout rlRoot;

    @BindView(R.id.textView) TextView textView;

    @BindView(R.id.iv) ImageView iv;

    ViewHolder(View view) {
      AutoUtils.auto(view);
      ButterKnife.bind(this, view);
    }
  }
}
