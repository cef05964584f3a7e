/*
 * Shows the progress schedule of one investment order. initData reads "order_sn" and "ccy_id" from
 * the launching intent and sends them, with the member number and token, as a
 * "getinvtorderschedule" request. A successful response is decrypted with EasyAES and handed to
 * parseProgress. That method turns the JSON into FinancialProgressBean items and puts them on the
 * ListView. The back button is the only interaction.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.statusbar.util.StatusBarUtils;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.FinancialProgressBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.FinancialProgressAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 理财进度查询
 */
public class FinancialProgressActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lv)
    ListView lv;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_financial_progress);
        // The status bar is recoloured before binding; this does not depend on the views.
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        //订单号
        String order_sn = intent.getStringExtra("order_sn");
        String ccy_id = intent.getStringExtra("ccy_id");
        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getinvtorderschedule");
        map.put("member_no", member_no);
        map.put("order_sn", order_sn);
        map.put("ccy_id", ccy_id);
        showLoadingDialog();
        // This request uses the single-method ResponseCallback, so there is no separate error
        // branch here, and the screen simply stays unchanged on failure.
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    // Only code "1" with non-empty data leads to parsing; anything else leaves the
                    // list without an adapter.
                    if (TextUtils.equals("1", bean.getCode())) {
                        String dataRes = bean.getData();
                        if (!TextUtils.isEmpty(dataRes)) {
                            String json = EasyAES.decrypt(dataRes);
                            LogUtils.info("理财进度查询返回==json=" + json);
                            parseProgress(json);
                        }
                    }
                }
            }
        });
    }

    /**
     * 解析返回的数据
     */
    private void parseProgress(String json) {
        LogUtils.debug("理财进度" + json);
        // An anonymous TypeToken carries the generic list type through to Gson.
        List<FinancialProgressBean> list = MyApplication.getGson().fromJson(json, new com.google.gson.reflect.TypeToken<List<FinancialProgressBean>>() {
        }.getType());
        // An empty or null result sets no adapter, so the list stays blank.
        if (list != null && list.size() > 0) {
            // The adapter is given the application-level context from ResourceUtils rather than
            // this activity.
            FinancialProgressAdapter adapter = new FinancialProgressAdapter(ResourceUtils.getContext(), list);
            lv.setAdapter(adapter);
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
