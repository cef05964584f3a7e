/*
 * Shows a menu screen with three exchange choices and a back row, and opens the chosen screen's
 * activity on tap. initView inflates the layout and binds the views with ButterKnife, initData
 * tints the title bar, and clicks arrive through onViewClicked.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.statusbar.util.StatusBarHelper;

public class ExchangeMethodSelectActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.ll_currency_markey)
    LinearLayout llCurrencyMarkey;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.iv_right_top)
    ImageView ivRightTop;
    @BindView(R.id.ll_hoc)
    LinearLayout llHoc;
    @BindView(R.id.rl_title)
    View rlTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exchange_method_select);
        // Binding must come after setContentView, since the lookups search the inflated layout. A
        // missing id throws here.
        ButterKnife.bind(this);
        StatusBarHelper.setStatusBarColor(this, ResourceUtils.getColor(R.color.status_bar_hei_color),
                false);

        // The title text can only be set after bind has filled tvTitleLeft.
        tvTitleLeft.setText(ResourceUtils.getString(R.string.exchange));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.k212534_color));
    }


    /**
     * Only these four ids are routed here, so rlRight is bound but not clickable, and an id
     * outside the switch does nothing. Each menu row starts a new activity on top of this one,
     * which stays in the back stack until ll_back calls finish.
     */
    @OnClick({R.id.ll_back, R.id.ll_currency_markey, R.id.ll_exchange, R.id.ll_hoc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_currency_markey:
                startActivity(new Intent(ResourceUtils.getContext(), HWCurrencyMarketActivity.class));
                break;
            case R.id.ll_exchange:
                startActivity(new Intent(ResourceUtils.getContext(), ExchangeNewActivity.class));
                break;
            case R.id.ll_hoc:
                startActivity(new Intent(ResourceUtils.getContext(), HocExchangeActivity.class));
                break;
        }
    }
}
