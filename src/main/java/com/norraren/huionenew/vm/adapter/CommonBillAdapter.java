/*
 * Shows a flat list of CommonBillBean rows in a SectionListView as date headers and bill entries,
 * telling them apart by isTitle(). Both kinds use the item_bill layout, and getView switches
 * between the title block and the content block so a recycled view can show either. For an entry
 * it fills the title, the time, a signed and coloured amount, the status and, for some biz_no
 * codes, a remote icon. It also hides the separator v when the next row is a header.
 * isSectionHeader is derived from getItemViewType, and setBills swaps the list and redraws.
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

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBillBean;
import com.norraren.huionenew.utils.ImageLoader;
import com.norraren.huionenew.utils.ImageUrlUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.SectionListView;

import java.util.List;

public class CommonBillAdapter extends SectionListView.SectionAdapter{

    /**
     * Held by reference. Null reads as empty in getCount only, while every other lookup indexes
     * the list directly.
     */
    private List<CommonBillBean> bills = null;
    private Context context = null;

    public CommonBillAdapter(Context context,List<CommonBillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setBills(List<CommonBillBean> bills){
        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int position) {
        return getBill(position);
    }

    public CommonBillBean getBill(int position){
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values from getItemViewType, 0 for a header and 1 for an entry, so the
        // list keeps a separate recycle pool for each kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        CommonBillBean b = bills.get(position);
        if(b.isTitle())
            return 0;
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //holder
        ViewHolder holder;
        // A new row inflates item_bill and keeps its holder in the tag. A recycled row takes the
        // holder back from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        //数据绑定
        if(getItemViewType(position) == 0){
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.GONE);
            holder.tvDate.setText(getBill(position).getStrtotime());
        }else if(getItemViewType(position) == 1){
            holder.rlTitle.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.VISIBLE);


            // For example, with rows [header, entry, entry, header], the entry at row 1 shows v,
            // the entry at row 2 hides it because row 3 is a header, and the last row of the list
            // always shows it.
            if(position + 1 < bills.size()){
                if(isSectionHeader(position + 1)){
                    holder.v.setVisibility(View.GONE);
                }else{
                    holder.v.setVisibility(View.VISIBLE);
                }
            }else{
                holder.v.setVisibility(View.VISIBLE);
            }

            CommonBillBean b = bills.get(position);
            holder.tvTitle.setText(b.getType_name());
            holder.tvTime.setText(b.getTime());

            //设置金额颜色和加减号
            String amount = b.getAmount();
            // A negative amount drops its first character and is shown in kAA9270 with a leading
            // minus, so "-8.00" with symbol "$" becomes "-$8.00". Any other amount gets a "+" and
            // is shown in common black.
            if(!TextUtils.isEmpty(amount) && amount.contains("-")){
                String substring = amount.substring(1);
                holder.tvAmount.setText("-"+b.getFrom_ccy_symbol() + substring);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.kAA9270_color));
            }else{
                holder.tvAmount.setText("+"+b.getFrom_ccy_symbol() + amount);
                holder.tvAmount.setTextColor(ResourceUtils.getColor(R.color.common_black_color));
            }

            //设置状态
            holder.tvStatus.setText(b.getList_status());

            //设置图标
            String biz_no = b.getBiz_no();
            // Only biz_no "5" and "95" with a non-empty img start an image load into iv, using the
            // URL that ImageUrlUtils builds from img. Other rows start no load.
            if(TextUtils.equals("5",biz_no) || TextUtils.equals("95",biz_no)){
                String img = b.getImg();
                if(!TextUtils.isEmpty(img)){
                    String imgUrl = ImageUrlUtils.getImageUrl(img);
                    ImageLoader.loadImage(context,imgUrl,R.drawable.bill_default,R.drawable.bill_default,holder.iv,0);
                }
            }

        }

        return convertView;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getItemViewType(position) == 0 ? true : false;
    }


    /**
     * DollarRechargeBillAdapter also renders its rows through this holder, so these fields and the
     * item_bill ids must stay in step for both adapters.
     */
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
}
