/*
 * Acts as the merchant assistant menu: its two entries open the clerk management and receipt
 * management screens, and the back area closes it.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * Desc :商户小助手
 */
public class MerchantAssistant extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @Override
    protected void initView() {
       setContentView(R.layout.activity_merchant_assistant);
        // Binds the fields and the three click handlers below; without this call tvTitleLeft is
        // still null on the next line.
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_assistant_title));
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Each handler creates a new Intent, so repeated taps start a new screen each time unless the
     * launch mode set elsewhere prevents it.
     */
    @OnClick(R.id.merchant_assistant_clerk_manager)
    public void clerkManager(){
        //店员管理界面
        Intent intent = new Intent(mContext,MerchantClerkManager.class);
        startActivity(intent);
    }
    @OnClick(R.id.merchant_assistant_receipts_manager)
    public void receiptsManager(){
        //收据管理界面
        Intent intent = new Intent(mContext, ReceiptsManagerActivity.class);
        startActivity(intent);
    }
    /**
     * Back area; finish simply closes this screen and passes no result.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
