/*
 * Shows a bank-selection screen with a restyled title bar. It has one bank button and three
 * currency labels (USD, CNY, KHR). The bank button opens DollarRechargeToNorrarenActivity with a
 * type extra and closes this screen. The labels act as tabs: a click gives the chosen label the
 * selected background, clears the other two, and sets the visibility of two dividers. The tab
 * choice lives only in the views' appearance.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.RechargeModeButton;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.bankcard.BankCardAdapter;

public class DollarRechargeBankAcountSelectActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_usd_label)
    TextView tvUSDLabel;
    @BindView(R.id.tv_cny_label)
    TextView tvCNYLabel;
    @BindView(R.id.tv_khr_label)
    TextView tvKHRLabel;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_dollar_recharge_bank_acleda)
    RechargeModeButton ll_dollar_recharge_bank_acleda;
    /**
     * The two dividers are not annotated, so initView must find them itself after setContentView.
     */
    View dividerUC;
    View dividerCK;

    private BankCardAdapter adapter = null;

    String selectedType = "";
    String selectedCurrency = "";
    String selectedBank = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recharge_bank_account_select);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.select_bank));

        // Overrides the shared title bar's look for this screen: dark title text and grey
        // background.
        tvTitleLeft.setTextColor(getResources().getColor(R.color.color_D9000000));

        RelativeLayout titleView = findViewById(R.id.rl_title);
        titleView.setBackgroundColor(getResources().getColor(R.color.common_bg_hui_color));
        // Swaps which of the two back icons is visible and hides the left vertical line, all by
        // direct lookup in the shared title layout.
        ImageView imgBack = findViewById(R.id.iv_back_icon1);
        ImageView imgBack2 = findViewById(R.id.iv_back_icon2);
        imgBack.setVisibility(View.GONE);
        imgBack2.setVisibility(View.VISIBLE);
        View viewLeft = findViewById(R.id.view_left_vertical);
        viewLeft.setVisibility(View.GONE);


        dividerUC = findViewById(R.id.divider_UC);
        dividerCK = findViewById(R.id.divider_CK);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void initListener() {
    }

    @OnClick
    void selectAcledaBankRecharge() {
        Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeToNorrarenActivity.class);
        // The type string tells DollarRechargeToNorrarenActivity which recharge flow to run.
        intent.putExtra("type", "recharge_bankaccount_acleda");
        startActivity(intent);
        // Finishing here means Back from the next screen skips this selection screen.
        finish();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Handles back and the three currency tabs. Each tab case sets exactly one label to
        // recharge_left_style and the other two to transparent. USD shows only dividerCK, CNY
        // hides both dividers, and KHR shows only dividerUC.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_usd_label:
                tvUSDLabel.setBackgroundResource(R.drawable.recharge_left_style);
                tvCNYLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvKHRLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
                dividerUC.setVisibility(View.GONE);
                dividerCK.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cny_label:
                tvCNYLabel.setBackgroundResource(R.drawable.recharge_left_style);
                tvUSDLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvKHRLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
                dividerUC.setVisibility(View.GONE);
                dividerCK.setVisibility(View.GONE);
                break;
            case R.id.tv_khr_label:
                tvKHRLabel.setBackgroundResource(R.drawable.recharge_left_style);
                tvCNYLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvUSDLabel.setBackgroundColor(getResources().getColor(R.color.transparent));
                dividerUC.setVisibility(View.VISIBLE);
                dividerCK.setVisibility(View.GONE);

                break;
        }
    }
}
