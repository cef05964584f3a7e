/*
 * Lists the ways a verification code can be received, one row per NoticeAcceptMethodBean. A type
 * of "1" draws a text-message row with a phone icon and a masked phone number. Every other type
 * draws an email row with an email icon, and its getTel value is masked as an email address. Rows
 * are recycled with a ViewHolder kept in the view tag, and getItem and getItemId return null and 0
 * for every position.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.NoticeAcceptMethodBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;

import java.util.ArrayList;

public class VerifyCodeSelectAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Must be non-null, because getCount calls size() on it without a check.
     */
    private ArrayList<NoticeAcceptMethodBean> tels;

    public VerifyCodeSelectAdapter(Context context, ArrayList<NoticeAcceptMethodBean> tels) {
        this.context = context;
        this.tels = tels;
    }

    @Override
    public int getCount() {
        return tels.size();
    }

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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_verify_code_select,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the exact string "1" selects the text-message branch. TextUtils.equals treats a
        // null type as unequal, so null or any other value goes to the email branch.
        if (TextUtils.equals("1",tels.get(position).getType())){//短信验证码
            holder.tvTitle.setText(ResourceUtils.getString(R.string.duanxinjieshouyanzhengma));
            holder.iv.setImageResource(R.drawable.phone_code);
            holder.tvPhone.setText(StringUtils.maskPhone(tels.get(position).getTel()));
        }else {
            holder.tvTitle.setText(ResourceUtils.getString(R.string.youjianjieshouyanzhengma));
            holder.iv.setImageResource(R.drawable.email_code);
            // Email rows also read their contact from getTel, but pass it to maskEmail instead of
            // maskPhone.
            holder.tvPhone.setText(StringUtils.maskEmail(tels.get(position).getTel()));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        ViewHolder(View view) {
            com.zhy.autolayout.c.b_2.a(view);
            ButterKnife.bind(this, view);
        }
    }
}
