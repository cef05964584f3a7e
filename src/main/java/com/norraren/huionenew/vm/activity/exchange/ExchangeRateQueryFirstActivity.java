/*
 * Shows one exchange-rate pair on a summary screen and routes taps to the other exchange screens.
 * initView inflates the layout and binds the views. initData reads the member number and token,
 * then fires one request. The callback decrypts the response data, parses it as a list of
 * RateBean, and fills the time, buy and sell labels from the first entry whose from-currency is
 * "2" and to-currency is "1". The click handler either finishes, opens ExchangeRateQueryActivity
 * or ExchangeRateQueryMoreActivity, or opens ExchangeNewActivity with a currency pair.
 */
package com.norraren.huionenew.vm.activity.exchange;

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

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.RateBean;
import com.norraren.huionenew.utils.DateUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExchangeRateQueryFirstActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_buy_dollar)
    TextView tvBuyDollar;
    @BindView(R.id.tv_sell_dollar)
    TextView tvSellDollar;
    private String memberNo;

    private String token;

    @Override
    protected void initView() {
        // ButterKnife.bind must come after setContentView, because binding searches the content
        // that was just inflated. In the reverse order the required lookups throw.
        setContentView(R.layout.activity_exchange_rate_query_first);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.exchange_rate));
        // 显示右键,计算器按钮
        tvTitleRight.setText(ResourceUtils.getString(R.string.shisuan));
    }

    @Override
    protected void initData() {
        // Member number and token are read once per initData; the request below sends the member
        // number as a parameter and the token to HttpUtils.request.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadExchangeRates();
    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler serves all five ids. The switch chooses the action by the id of the tapped view,
     * and a tap on any other id does nothing.
     */
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_more, R.id.tv_buy_dollar, R.id.tv_sell_dollar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                Intent intent = new Intent(ResourceUtils.getContext(), ExchangeRateQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more:
                Intent intentMore = new Intent(ResourceUtils.getContext(), ExchangeRateQueryMoreActivity.class);
                startActivity(intentMore);
                break;
            // The buy and sell buttons pass the same two currency codes in opposite order: buy
            // sends from "1" to "2", and sell sends from "2" to "1".
            case R.id.tv_buy_dollar:
                Intent intentBuy = new Intent(ResourceUtils.getContext(), ExchangeNewActivity.class);
                intentBuy.putExtra("from_currency", "1");
                intentBuy.putExtra("target_currency", "2");
                startActivity(intentBuy);
                break;
            case R.id.tv_sell_dollar:
                Intent intentSell = new Intent(ResourceUtils.getContext(), ExchangeNewActivity.class);
                intentSell.putExtra("from_currency", "2");
                intentSell.putExtra("target_currency", "1");
                startActivity(intentSell);
                break;
        }
    }

    /**
     * 加载兑换汇率
     */
    private void loadExchangeRates() {
        // The request carries the method name "getexccys" and the member number. The token goes to
        // HttpUtils.request as a separate argument, and the loading dialog is shown before the
        // call and handed to it.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getexccys");
        params.put("member_no", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean is ignored. Code "1" counts as success, and any other code shows the
                // server's message in a short toast. On success, null or empty data changes
                // nothing, so the labels keep their earlier text.
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String listExc = bean.getData();
                        if (!TextUtils.isEmpty(listExc)) {
                            // The data field arrives encrypted, and only the decrypted text is
                            // parsed as JSON.
                            String listExcDecoded = EasyAES.decrypt(listExc);
                            showExchangeRates(listExcDecoded);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });

    }

    private void showExchangeRates(String listExcStr) {
        LogUtils.debug(listExcStr);

        // The anonymous TypeToken subclass keeps the generic List<RateBean> type at runtime, so
        // Gson builds RateBean elements. This local token hides the field of the same name.
        TypeToken<List<RateBean>> token = new TypeToken<List<RateBean>>() {
        };
        ArrayList<RateBean> rates = MyApplication.getGson().fromJson(listExcStr, token.getType());
        // The loop stops at the first entry going from "2" to "1". For entries [1→2, 2→1, 2→1],
        // only the second one fills the labels. If nothing matches, or the list is null or empty,
        // the labels stay unchanged.
        if (rates != null && rates.size() > 0) {
            for(int i=0;i<rates.size();i++){
                if(TextUtils.equals(rates.get(i).getCcy_from(),"2") && TextUtils.equals(rates.get(i).getCcy_to(),"1")){
                    // The time label comes from DateUtils.getDateTimeAfterDays(0), not from any
                    // field of the matched rate.
                    String time = DateUtils.getDateTimeAfterDays(0);
                    tvTime.setText(time);
                    tvSell.setText(rates.get(i).getSell());
                    tvBuy.setText(rates.get(i).getBuy());
                    return;
                }
            }
        }
    }
}
