/*
 * Shows whether one recharge order is processing, successful or failed by switching between three
 * panels, and polls the server for the order named by the "order_sn" extra. loadOrderStatus
 * queries the order and handleStatusResponse picks the panel. While the status is "0" or "1", or
 * when a query is rejected or fails, message 101 is posted for ten seconds later and onMessage
 * queries again. Queries also start from initView, from each resume after the first, from
 * onActivityResult with request code 200 and from showWebPage, and onDestroy drops any pending
 * message.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.OrderDetailBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WeakHandler;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.RechargeOrderDetailActivity;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

///充值状态界面
public class DollarRechargeStatusActivity extends BaseActivity implements WeakHandler.MessageListener {

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.ll_failed)
    LinearLayout llFailed;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    /**
     * Set only when the intent's type is "acleda"; it decides the order_type sent to the detail
     * screen.
     */
    private boolean acledaFlow = false;
    /**
     * initView already queries the status, so the first resume is skipped; each later resume
     * queries again.
     */
    private boolean firstResume = true;
    /**
     * Posts the delayed message 101 that drives polling, which onMessage receives.
     */
    private WeakHandler statusHandler;
    private String orderSn;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_dollar_recharge_status);
        ButterKnife.bind(this);

        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);

        tvTitleLeft.setText(R.string.status);
        tvTitleRight.setText(R.string.finish);

        statusHandler = new WeakHandler(this);
        // Starts in the processing panel until a reply says otherwise.
        showProcessingState();
        orderSn = getIntent().getStringExtra("order_sn");
        this.loadOrderStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            this.loadOrderStatus();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        // An acleda intent picks the panel from "state": "1" means processing, "2" means success
        // and anything else means failed. An intent without "type" opens "open_url" in a web view
        // instead, and a type other than acleda does neither.
        if (intent.hasExtra("type")) {
            if (intent.getStringExtra("type").equals("acleda")) {
                acledaFlow = true;
                if (intent.getStringExtra("state").equals("1")) {
                    showProcessingState();
                    orderSn = intent.getStringExtra("order_sn");
                } else if (intent.getStringExtra("state").equals("2")) {
                    showSuccessState();
                } else {
                    showFailedState();
                }
            }
        } else {
            showWebPage(intent.getStringExtra("open_url"));
        }
    }

    /**
     * The web view gets a client that hands non-web links to other apps, and a status query
     * follows.
     */
    private void showWebPage(String url) {
        WebView webView = new WebView(this);
        webView.loadUrl(url);
        webView.setWebViewClient(new StatusWebViewClient());
        loadOrderStatus();
    }

    public class StatusWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openExternalUrl(url);
        }
    }

    private boolean hasActivityFor(Intent intent) {
        // Matches only activities that accept the default category, the ones startActivity can
        // reach with an implicit intent.
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    private boolean openExternalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            // Web and ftp links stay in the web view and every other scheme is offered to another
            // app: an "https" link returns false here, while a custom scheme opens an outside
            // activity if one resolves.
            if (url.startsWith("http") || url.startsWith("https")
                    || url.startsWith("ftp")) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // Checked first so that a scheme no app handles returns false instead of making
            // startActivity throw.
            if (!hasActivityFor(intent)) {
                return false;
            }

            startActivity(intent);

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @OnClick({R.id.tv_recharge, R.id.tv_bill, R.id.ll_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                finish();
                break;
            case R.id.tv_bill:
                // The detail screen gets the same order number and an order_type of "acleda" or
                // "alipay" chosen by acledaFlow, and this screen closes behind it.
                Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                intent.putExtra("order_sn", orderSn);
                if (acledaFlow) {
                    intent.putExtra("order_type", "acleda");
                } else {
                    intent.putExtra("order_type", "alipay");
                }
                startActivity(intent);
                finish();
                break;
            case R.id.ll_back:
            case R.id.rl_right:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 starts a fresh query.
        if (requestCode == 200) {
            LogUtils.debug("返回app");
            loadOrderStatus();
        }
    }

    private void loadOrderStatus() {
        LogUtils.info("getOrderStatus");
        final String memberNo = UserManager.getInstance().getMemberNo();
        final String token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getchannelpayorders");
        map.put("member_no", memberNo);//会员编号
        map.put("order_sn", orderSn);

        LogUtils.info("查询订单状态提交json===" + new Gson().toJson(map));
        // No loading dialog is passed, so repeated polls run without one.
        HttpUtils.request(netErrorDialog, map, token, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data != null) {
                    // Only code "1" with a non-empty decrypted body reaches handleStatusResponse;
                    // a null body or an empty decrypted body posts no retry, so polling ends.
                    if (TextUtils.equals("1", data.getCode())) {

                        String jsonStr = EasyAES.decrypt(data.getData());
                        LogUtils.info("查询订单状态返回json===" + jsonStr);
                        if (!TextUtils.isEmpty(jsonStr)) {
                            handleStatusResponse(jsonStr);
                        }
                    } else {
                        // Any other code retries after 10 * 1000 ms, that is ten seconds, and
                        // shows the server's message.
                        statusHandler.sendEmptyMessageDelayed(101, 10 * 1000);
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure also retries after ten seconds.
                statusHandler.sendEmptyMessageDelayed(101, 10 * 1000);
            }
        });
    }

    private void handleStatusResponse(String json) {
        LogUtils.debug(json);
        Type type = new TypeToken<ArrayList<OrderDetailBean>>() {
        }.getType();
        // The reply is a JSON array of orders and only its first element is read; an empty array
        // changes no panel and posts no retry.
        ArrayList<OrderDetailBean> orders = MyApplication.getGson().fromJson(json, type);
        if (orders != null && orders.size() > 0) {
            OrderDetailBean bean = orders.get(0);
            String status = bean.getStatus();
            // A null tvAmount ends the method before any view or the handler is touched.
            if (tvAmount == null) {
                return;
            }
            // Statuses "0" and "1" both mean still processing and schedule the next poll. "2"
            // shows the currency symbol joined to the net amount, so "$" and "10.00" give
            // "$10.00". Any other value shows failure and posts no further poll.
            if (TextUtils.equals("0", status) || TextUtils.equals("1", status)) {
                statusHandler.sendEmptyMessageDelayed(101, 10 * 1000);
                showProcessingState();
            } else if (TextUtils.equals("2", status)) {
                tvAmount.setText(bean.getCcy_symbol() + bean.getNet_amount());
                showSuccessState();
            } else {
                showFailedState();
            }
        }
    }

    private void showFailedState() {
        llProcessing.setVisibility(View.GONE);
        llFailed.setVisibility(View.VISIBLE);
        llSuccess.setVisibility(View.GONE);
    }

    private void showSuccessState() {
        llProcessing.setVisibility(View.GONE);
        llFailed.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
    }

    private void showProcessingState() {
        llProcessing.setVisibility(View.VISIBLE);
        llFailed.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(Message msg) {
        // Message 101 is the only one handled; the polling paths above post it.
        if (msg.what == 101) {
            loadOrderStatus();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending 101 messages keeps a queued poll from firing after the screen is
        // destroyed.
        statusHandler.removeMessages(101);
    }
}
