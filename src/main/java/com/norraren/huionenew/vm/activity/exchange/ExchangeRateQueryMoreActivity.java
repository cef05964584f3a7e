/*
 * Lists every exchange rate returned by the server. initView inflates the layout, colours the
 * status bar and binds the views. initData reads the member number and token and sends the same
 * "getexccys" request as the summary screen. On success the decrypted data is parsed into RateBean
 * entries, the time label is set, and the whole list goes to an ExchangeRateQueryMoreAdapter on
 * the ListView. Back finishes the screen, and the exchange button opens ExchangeNewActivity with
 * no currency extras.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.status.bar.StatusBarUtils;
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
import com.norraren.huionenew.vm.adapter.ExchangeRateQueryMoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExchangeRateQueryMoreActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv)
    ListView lv;
    private String memberNo;
    private String token;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exchange_rate_query_more);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadExchangeRates();
    }

    @Override
    protected void initListener() {

    }

    /**
     * 加载兑换汇率
     */
    private void loadExchangeRates() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getexccys");
        params.put("member_no", memberNo);
        showLoadingDialog();
        // Failure paths match the summary screen. A null bean does nothing, a code other than "1"
        // shows the server message as a short toast, and null or empty data leaves the list
        // untouched.
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String listExc = bean.getData();
                        if (!TextUtils.isEmpty(listExc)) {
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

        TypeToken<List<RateBean>> token = new TypeToken<List<RateBean>>() {
        };
        // The TypeToken keeps List<RateBean> at runtime for Gson. Assigning the result to
        // ArrayList works because Gson builds an ArrayList for a List target.
        ArrayList<RateBean> rates = MyApplication.getGson().fromJson(listExcStr, token.getType());
        // No entry is filtered out here, so three parsed rates give an adapter with three rows. A
        // null or empty list leaves the time label and any earlier adapter unchanged.
        if (rates != null && rates.size() > 0) {
            String time = DateUtils.getDateTimeAfterDays(0);
            tvTime.setText(time);
            lv.setAdapter(new ExchangeRateQueryMoreAdapter(this, rates));
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_exchange:
                // Unlike the summary screen's buy and sell buttons, this intent sets no
                // from_currency or target_currency extras.
                Intent intent = new Intent(ResourceUtils.getContext(), ExchangeNewActivity.class);
                startActivity(intent);
                break;
        }
    }
}
