/*
 * Shows a menu of cash-out methods and sends the user to a separate screen for the chosen one.
 * initView inflates the layout, binds it through ButterKnife, sets the title and removes the
 * right-hand title area; initData and initListener do nothing. Each click method is called by the
 * generated binding for its row and starts one activity. Two methods do more first:
 * onClickCashSelf picks a localized asset page, and onClickBTC checks a network flag.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.recharge.HomeRechargeActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.activity.withdraw.pandabank.CashoutToBankPandaAccountActivity;

public class CashMethodSelectActivity extends BaseActivity {



    /**
     * ButterKnife.bind in initView fills these fields. They are null until that call and must not
     * be used before it.
     */
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;


    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind, because the binding looks up required
        // views in the inflated layout. In the reverse order the bind throws because those views
        // are absent.
        setContentView(R.layout.activity_cash_method_select);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash));
        rlRight.setVisibility(View.GONE);
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    /**
     * The view that triggers each of these methods is set in CashMethodSelectActivity_ViewBinding;
     * for example, R.id.ll_cash_bank_card calls onClickBank.
     */
    @OnClick
    void onClickBank(){
        startActivity(new Intent(CashMethodSelectActivity.this, CashFirstActivity.class));
    }

    @OnClick
    void onClickPandaBank(){
        startActivity(new Intent(CashMethodSelectActivity.this, CashoutToBankPandaAccountActivity.class));
    }

    @OnClick
    void onClickWing(){
        startActivity(new Intent(CashMethodSelectActivity.this, CashoutToWingActivity.class));
    }

    @OnClick
    void onClickALIPAY(){
        startActivity(new Intent(CashMethodSelectActivity.this, RechargeToAlipayActivity.class));
    }

    @OnClick
    void onClickHomeCash(){
        Intent rechargeHomeIntent= new Intent(CashMethodSelectActivity.this, HomeRechargeActivity.class);
        // This is the only navigation here that passes an extra: an int "type" set to 1 for
        // HomeRechargeActivity.
        rechargeHomeIntent.putExtra("type",1);
        startActivity(rechargeHomeIntent);
    }

    @OnClick
    void onClickCashSelf(){

        Intent intent = new Intent(CashMethodSelectActivity.this, AboutUsActivity.class);
        // The language code selects the asset page. "zh-cn", "en", "zh-tw" and "kh" each map to
        // their own file, and any other value falls back to the English page. TextUtils.equals
        // returns false when only one side is null, so a null language also ends up on the English
        // page.
        String localeLanguage = MyApplication.getLanguage();
        LogUtils.info("localeLanguage=====" + localeLanguage);
        if (TextUtils.equals("zh-cn", localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore.html");
        } else if (TextUtils.equals("en", localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_en.html");
        } else if (TextUtils.equals("zh-tw", localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_zh_tw.html");
        } else if (TextUtils.equals("kh", localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_kh.html");
        } else {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_en.html");
        }
        // The title comes from a string resource, so it follows the app's current locale rather
        // than the language branch above.
        intent.putExtra("title", getString(R.string.withdraw_us_dollars_yourself));
        LogUtils.info("HTML_URL="+intent.getStringExtra("html_url"));
        LogUtils.info("TITLE="+intent.getStringExtra("title"));
        startActivity(intent);
    }

    @OnClick
    void onClickCASH(){
        startActivity(new Intent(CashMethodSelectActivity.this, CashMoneyActivity.class));
    }

    @OnClick
    void onClickBTC(){
        // When MyApplication.isNetworkAvailable is false, this builds a short ToastUtils2 toast
        // with the not-open message. It then returns before starting
        // WithdrawDigitalCurrencyActivity.
        if(!MyApplication.isNetworkAvailable) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                    MyApplication.getTopActivity(), getString(R.string.the_function_is_not_open_please_look_forward_to_it));
            return;
        }
        startActivity(new Intent(CashMethodSelectActivity.this, WithdrawDigitalCurrencyActivity.class));
    }

    /**
     * Only the back row is bound to this handler, so it ignores the view argument and closes the
     * screen.
     */
    @OnClick
    public void onViewClicked(View view) {
        finish();
    }


}
