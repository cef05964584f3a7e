/*
 * Lists the member's asset messages in a ListView with pull to refresh and load more, and opens
 * the matching detail screen when a row is tapped. Paging works by growing the limit rather than
 * the page: every request in initData asks for page "1" with limit page × 10. Each answer
 * therefore holds all rows from the start and replaces what msgList shows. The refresh listener
 * resets page to 1 and the load-more listener increments it before calling initData. onLoadFailed
 * and handleResponse step page back when a load fails or brings no new rows. The tap handler picks
 * the target activity from the row's biz_no.
 */
package com.norraren.huionenew.vm.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppMsgBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.CashDetailActivity;
import com.norraren.huionenew.vm.activity.bills.DigitalCurrencyRechargeOrderDetailActivity;
import com.norraren.huionenew.vm.activity.bills.ExchangeDetailActivity;
import com.norraren.huionenew.vm.activity.bills.LivingPaymentDetailActivity;
import com.norraren.huionenew.vm.activity.bills.OnlinePayDetailActivity;
import com.norraren.huionenew.vm.activity.bills.PhoneRechargeDetailActivity;
import com.norraren.huionenew.vm.activity.bills.RechargeOrderDetailActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountDetailOnlyActivity;
import com.norraren.huionenew.vm.adapter.AssetAssistantAdapter;
import com.norraren.huionenew.vm.licai.FinancialManagementDetailActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssetAssistantActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;
    private AssetAssistantAdapter adapter;
    /**
     * Number of ten-row blocks wanted; the request limit is page × 10, so page 3 asks for 30 rows.
     */
    private int page = 1;
    private String memberNo;
    private String appKey;
    /**
     * Rows in ListView order; the adapter holds this instance, so a tap position indexes it
     * directly.
     */
    private ArrayList<AppMsgBean> msgList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_asset_assistant);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
        // Member number and token are read once here and used by every later request.
        memberNo = UserManager.getInstance().getMemberNo();
        appKey = UserManager.getInstance().getToken();
    }

    @Override
    protected void initListener() {
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //下拉刷新
                page = 1;
                // With page 1, handleResponse discards the old rows and rebuilds the adapter.
                initData();
            }

            @Override
            public void loadMore() {
                //上拉加载
                page++;
                // page has already grown by one; a failed load, or one without new rows, steps it
                // back.
                initData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppMsgBean bean = msgList.get(position);
                String biz_no = bean.getBiz_no();
                String order_sn = bean.getOrder_sn();
                // Routing table by biz_no, checked in order. TextUtils.equals is null-safe, so a
                // null biz_no matches no code and falls through to the last branch.
                if (TextUtils.equals(biz_no, "6")) {
                    Intent intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                    intent.putExtra("sn", order_sn);
                    startActivity(intent);
                } else if (TextUtils.equals("101", biz_no) || TextUtils.equals("102", biz_no)) {
                    Intent intent = new Intent(ResourceUtils.getContext(), LivingPaymentDetailActivity.class);
                    intent.putExtra("sn", order_sn);
                    startActivity(intent);
                } else if (TextUtils.equals("100", biz_no)) {
                    Intent intent = new Intent(ResourceUtils.getContext(), PhoneRechargeDetailActivity.class);
                    intent.putExtra("sn", order_sn);
                    startActivity(intent);
                } else if (TextUtils.equals("5", biz_no) || TextUtils.equals("95", biz_no) || TextUtils.equals("17", biz_no)) {
                    Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountDetailOnlyActivity.class);
                    intent.putExtra("sn", order_sn);
                    intent.putExtra("order_type", biz_no);
                    startActivity(intent);
                } else if (TextUtils.equals("220", biz_no) || TextUtils.equals("10", biz_no)) {
                    //在线缴费
                    Intent intent = new Intent(ResourceUtils.getContext(), OnlinePayDetailActivity.class);
                    intent.putExtra("sn", order_sn);
                    intent.putExtra("order_type", biz_no);
                    // Besides sn and order_type, this screen gets "from_bill_list" set to "1".
                    intent.putExtra("from_bill_list", "1");
                    startActivity(intent);
                } else if (TextUtils.equals(biz_no, "3") || TextUtils.equals(biz_no, "2") || TextUtils.equals(biz_no, "4")) {
                    //跳转提现明细详情
                    Intent intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                    intent.putExtra("sn", order_sn);
                    startActivity(intent);
                } else if (TextUtils.equals(biz_no, "7")) {
                    // From here on, the order number is passed under "order_sn" instead of "sn";
                    // this branch also fixes order_type to "alipay".
                    Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                    intent.putExtra("order_sn", order_sn);
                    intent.putExtra("order_type", "alipay");
                    startActivity(intent);

                } else if (TextUtils.equals(biz_no, "200")) {
                    Intent intent = new Intent(ResourceUtils.getContext(), FinancialManagementDetailActivity.class);
                    intent.putExtra("order_sn", order_sn);
                    startActivity(intent);
                } else if (TextUtils.equals("1", biz_no)) {
                    Intent intent = new Intent(ResourceUtils.getContext(), DigitalCurrencyRechargeOrderDetailActivity.class);
                    intent.putExtra("order_sn", order_sn);
                    startActivity(intent);
                } else {
                    // Any other biz_no, null included, opens MessageDetailActivity with the whole
                    // bean under "data".
                    Intent intent = new Intent(AssetAssistantActivity.this, MessageDetailActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getmbmessage");
        params.put("member_no", memberNo);
        // page stays "1" on the wire; paging is expressed only through limit.
        params.put("page", "1");
        params.put("type", "0");
        params.put("limit", page * 10 + "");
        // The two stored message times are sent with every request.
        params.put("time", UserManager.getInstance().getMessageTime());
        params.put("time2", UserManager.getInstance().getMessageTime2());
        HttpUtils.request(netErrorDialog, params, appKey, loadingDialog, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null bean or a code other than "1" is handled the same way as a network error.
                if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                    String response = EasyAES.decrypt(commonBean.getData());
                    handleResponse(response);
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        // A failed refresh only ends the refresh. A failed load-more also steps page back, e.g. a
        // failed load at page 3 returns to page 2, so the next pull asks for 30 rows again.
        if (page == 1) {
            pulltorefresh.finishRefresh();
        } else {
            page--;
            pulltorefresh.finishLoadMore();
        }
    }

    private void handleResponse(String response) {
        System.out.println("----------" + response);
        Type listType = new TypeToken<List<AppMsgBean>>() {
        }.getType();
        // page 1 means the answer is a fresh list that replaces everything shown.
        if (page == 1) {//下拉刷新
            msgList = new ArrayList<>();
            // The empty list made on the line above is replaced by the parsed result unless
            // that result is null.
            ArrayList<AppMsgBean> parsed = MyApplication.getGson().fromJson(response, listType);
            if (parsed != null) {
                msgList = parsed;
            }
            if (msgList != null && msgList.size() > 0) {
                // A new adapter is built over the new list each time a refresh brings rows.
                adapter = new AssetAssistantAdapter(ResourceUtils.getContext(), msgList);
                lv.setAdapter(adapter);
            } else {
                // Detaching the adapter clears the old rows from the screen; a toast then reports
                // that there is no data.
                if (adapter != null) {
                    lv.setAdapter(null);
                }
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_account_data));
            }
            pulltorefresh.finishRefresh();
        } else {//上拉加载
            // The answer holds every row from the start, not just the new block.
            ArrayList<AppMsgBean> list = MyApplication.getGson().fromJson(response, listType);
            if (list != null && list.size() > 0) {
                // The same count as already shown means nothing new. For example, with 20 rows
                // shown, page 3 asks for 30; if 20 come back, page returns to 2.
                if (msgList.size() == list.size()) {
                    page--;
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                } else {
                    // The list is refilled in place, so the adapter holding it sees the new rows.
                    msgList.clear();
                    msgList.addAll(list);
                    // A new adapter is needed when an empty refresh had detached the old one.
                    if (adapter == null || lv.getAdapter() == null) {
                        adapter = new AssetAssistantAdapter(ResourceUtils.getContext(), msgList);
                        lv.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A null or empty answer also counts as no more data and steps page back.
                page--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            pulltorefresh.finishLoadMore();
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Result code 200 is set before finish so that the caller receives it, matching
        // onBackPressed.
        setResult(200);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which closes the screen.
        setResult(200);
        super.onBackPressed();
    }
}
