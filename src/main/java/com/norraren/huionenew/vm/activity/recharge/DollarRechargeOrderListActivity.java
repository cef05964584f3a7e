/*
 * Shows a paged list of recharge orders for the current member, grouped under month title rows,
 * and opens an order's detail screen on tap. initView reads the recharge type from the intent and
 * the member number and token from UserManager. initData builds a request for the current pageNo,
 * shaped by rechargeType, and passes the decrypted JSON reply to handleOrderResponse. That method
 * rebuilds the list on page 1 or appends to it on later pages, and each build passes through
 * insertMonthTitles. pageNo, billList, billAdapter and lastResponse are shared across these calls,
 * and the refresh and load-more listeners reset or advance pageNo before calling initData.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.norraren.huionenew.model.net.CommonBillBean;
import com.norraren.huionenew.model.net.OrderDetailPandaRechargeBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.RechargeOrderDetailActivity;
import com.norraren.huionenew.vm.adapter.DollarRechargeBillAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.g.d_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

///美元充值订单列表界面
public class DollarRechargeOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv)
    SectionPinListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Sent as "page"; load-more raises it before the request and the no-rows paths lower it again,
     * so it keeps naming the last page actually shown.
     */
    private int pageNo = 1;//第一页
    /**
     * Sent as "limit"; the load-more listener also compares billList's size, title rows included,
     * against it.
     */
    private int pageSize = 20;//默认一页20条数据

    /**
     * rechargeType chooses the request form in initData and the JSON model in handleOrderResponse,
     * and is passed on to the adapter and the detail screen; initData calls equals on it, so the
     * intent must carry "rechargeType".
     */
    private String cashChannel, rechargeType;
    private String memberNo;
    private String token;
    /**
     * Rows shown by the adapter, month titles included; positions from item clicks index straight
     * into this list.
     */
    private ArrayList<CommonBillBean> billList;
    private DollarRechargeBillAdapter billAdapter;
    /**
     * Compared as whole decrypted JSON text and kept across pull-to-refresh, so a page 1 reply
     * identical to the previous reply leaves the current list in place.
     */
    private String lastResponse = "";//保存上一次的返回结果，用于上拉刷新去重

    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_bill);
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill));
        Intent intent = getIntent();
        cashChannel = intent.getStringExtra("CASH_CHANNEL");
        // Member number and token are read once here and reused by every page request.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        rechargeType = intent.getStringExtra("rechargeType");
        showLoadingDialog();
    }

    /**
     * The empty and list states are opposites: one of rlEmpty and refreshLayout is visible and the
     * other gone.
     */
    private void showEmptyState() {
        rlEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showListState() {
        rlEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Ends refresh and load-more after a reply without usable rows, stepping pageNo back if
     * load-more advanced it.
     */
    private void finishFailedPage() {
        // pageNo only rises above 1 through load-more, so a value above 1 means the failed request
        // was a load-more. Example: load-more moves pageNo from 2 to 3, the reply fails, and
        // pageNo returns to 2, so the next load-more asks for page 3 again.
        if (pageNo > 1) {
            --pageNo;
        }
        refreshLayout.g();
        refreshLayout.h();
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.info("billType===" + rechargeType);
                // Positions map onto billList because the adapter was built from that same list;
                // title rows are skipped, so only real orders open a detail screen.
                CommonBillBean bean = billList.get(position);
                if (!bean.isTitle()) {
                    Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                    intent.putExtra("order_sn", bean.getSn());
                    intent.putExtra("order_type", rechargeType);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.a(new d_2() {
            @Override
            public void b(com.scwang.smartrefresh.layout.a.i refreshLayout) {
                // Refreshing restarts from page 1, so handleOrderResponse replaces billList
                // instead of appending to it.
                pageNo = 1;
                initData();
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.i refreshLayout) {
                // Stops load-more when the list holds no more than one page. The size counts title
                // rows too: 15 orders over 2 months give 17 rows and stop, while 19 orders over 2
                // months give 21 rows and request page 2.
                if (billList != null && billList.size() > 0 && billList.size() <= pageSize) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                    refreshLayout.k();
                    return;
                }
                // Raised before the request; if the reply brings no new rows, handleOrderResponse
                // or finishFailedPage lowers it again.
                pageNo++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Two recharge types set ch_type 1 or 2, and panda switches to a different method with sn
        // and channel; any other type sends only member, page and limit.
        map.put("m", "getchannelpayorders");
        map.put("member_no", memberNo);
        map.put("page", pageNo + "");
        map.put("limit", pageSize + "");
        if (rechargeType.equals("recharge_bankaccount_acleda")) {
            map.put("ch_type", "1");//acleda充值传入1
            map.put("order_sn", "");
        } else if (rechargeType.equals("alipay")) {
            map.put("ch_type", "2");//支付宝扫码传入2
            map.put("order_sn", "");
        } else if (rechargeType.equals("panda")) {
            // Overwrites the "m" value put above, and panda sends no ch_type.
            map.put("m", "getoutdepositorders");
            map.put("sn", "");
            map.put("channel", "panda");
        }

        LogUtils.info("订单列表提交json=" + MyApplication.getGson().toJson(map));
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data != null) {
                    // Only code "1" counts as success; any other code shows the server message and
                    // rolls back as a failed page, and a null body does the same without a
                    // message.
                    if (TextUtils.equals("1", data.getCode())) {
                        String json = EasyAES.decrypt(data.getData());
                        LogUtils.info("订单列表返回json=" + json);
                        handleOrderResponse(json);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), data.getMsg());
                        finishFailedPage();
                    }
                } else {
                    finishFailedPage();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error switches to the empty state even when rows from earlier pages
                // were on screen.
                DialogUtils.dismiss(loadingDialog);
                showEmptyState();
                refreshLayout.f(false);
                refreshLayout.g(false);
            }
        });
    }

    private void handleOrderResponse(String json) {
        LogUtils.debug("账单数据----------json=" + json);
        // An identical reply means the server sent the same page again, for example on a load-more
        // past the end; the page is given back and the list is left untouched.
        boolean isSameData = TextUtils.equals(json, lastResponse);
        if (isSameData) {
            if (pageNo > 1) {
                --pageNo;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                        MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.g();
            refreshLayout.h();
            return;
        }

        // Stored before parsing, so the next reply is compared against this one even if this one
        // yields no rows.
        lastResponse = json;

        if (rechargeType.equals("panda")) {
            ///////////////////////////////////////////////PANDA/////////////////////////////////////////

            Type type = new TypeToken<ArrayList<OrderDetailPandaRechargeBean>>() {
            }.getType();
            // Panda orders use their own model and are copied field by field into CommonBillBean,
            // so one adapter and insertMonthTitles serve both; time becomes created_at, which
            // insertMonthTitles groups by, order_status becomes status and status becomes
            // list_status.
            ArrayList<OrderDetailPandaRechargeBean> pandaList = MyApplication.getGson().fromJson(json, type);
            if (pageNo == 1) {

                if (pandaList != null && pandaList.size() > 0) {
                    // A fresh list and adapter replace any earlier ones, so page 1 never mixes
                    // with rows from an older query.
                    billList = new ArrayList<>();

                    showListState();
                    for (int i = 0; i < pandaList.size(); i++) {
                        CommonBillBean commonBillBean = new CommonBillBean();
                        commonBillBean.setSn(pandaList.get(i).getSn());
                        commonBillBean.setCcy_name(pandaList.get(i).getFrom_ccy());
                        commonBillBean.setAmount(pandaList.get(i).getAmount());
                        commonBillBean.setNet_amount(pandaList.get(i).getNet_amount());
                        commonBillBean.setFee(pandaList.get(i).getFee());
                        commonBillBean.setMoney(pandaList.get(i).getMoney());
                        commonBillBean.setBiz_no(pandaList.get(i).getBiz_no());
                        commonBillBean.setChannel_type(pandaList.get(i).getType_name());
                        commonBillBean.setSource(pandaList.get(i).getSource());
                        commonBillBean.setList_status(pandaList.get(i).getStatus());
                        commonBillBean.setStatus(pandaList.get(i).getOrder_status());
                        commonBillBean.setCreated_at(pandaList.get(i).getTime());
                        commonBillBean.setReturn_time(pandaList.get(i).getReturn_time());
                        commonBillBean.setTo_remark(pandaList.get(i).getRemark());
                        commonBillBean.setCcy_symbol(pandaList.get(i).getFrom_ccy_symbol());
                        billList.add(commonBillBean);
                    }
                    billList = insertMonthTitles(billList);
                    billAdapter = new DollarRechargeBillAdapter(this, billList);
                    billAdapter.setChannel(rechargeType);
                    lv.setAdapter(billAdapter);
                } else {
                    // Detaching the adapter clears rows left from an earlier query before the
                    // empty state is shown.
                    if (billAdapter != null) {
                        lv.setAdapter(null);
                    }
                    showEmptyState();
                }
                refreshLayout.g();
            } else {
                // Parses the same JSON again; the loop below reads pandaList, which holds the same
                // rows, and appends them after the rows already shown.
                ArrayList<OrderDetailPandaRechargeBean> moreList = MyApplication.getGson().fromJson(json, type);
                if (moreList != null && moreList.size() > 0) {

                    for (int i = 0; i < pandaList.size(); i++) {
                        CommonBillBean commonBillBean = new CommonBillBean();
                        commonBillBean.setSn(pandaList.get(i).getSn());
                        commonBillBean.setCcy_name(pandaList.get(i).getFrom_ccy());
                        commonBillBean.setAmount(pandaList.get(i).getAmount());
                        commonBillBean.setNet_amount(pandaList.get(i).getNet_amount());
                        commonBillBean.setFee(pandaList.get(i).getFee());
                        commonBillBean.setMoney(pandaList.get(i).getMoney());
                        commonBillBean.setBiz_no(pandaList.get(i).getBiz_no());
                        commonBillBean.setChannel_type(pandaList.get(i).getType_name());
                        commonBillBean.setSource(pandaList.get(i).getSource());
                        commonBillBean.setList_status(pandaList.get(i).getStatus());
                        commonBillBean.setStatus(pandaList.get(i).getOrder_status());
                        commonBillBean.setCreated_at(pandaList.get(i).getTime());
                        commonBillBean.setReturn_time(pandaList.get(i).getReturn_time());
                        commonBillBean.setTo_remark(pandaList.get(i).getRemark());
                        commonBillBean.setCcy_symbol(pandaList.get(i).getFrom_ccy_symbol());
                        billList.add(commonBillBean);
                    }
                    // Running again over the whole list keeps the existing titles, so a month that
                    // continues onto the next page gets no second heading, while a new month gets
                    // one.
                    billList = insertMonthTitles(billList);
                    billAdapter.setBills(billList);
                } else {
                    // A later page with no rows lowers pageNo, so the next load-more asks for the
                    // same page again.
                    --pageNo;
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                }
                refreshLayout.h();
            }
///////////////////////////////////////////PANDA--END////////////////////////////////////////////////

        } else {
            Type type = new TypeToken<ArrayList<CommonBillBean>>() {
            }.getType();
            if (pageNo == 1) {
                // Page 1 replaces billList outright with the parsed rows.
                billList = MyApplication.getGson().fromJson(json, type);
                if (billList != null && billList.size() > 0) {
                    showListState();
                    billList = insertMonthTitles(billList);
                    billAdapter = new DollarRechargeBillAdapter(this, billList);
                    billAdapter.setChannel(rechargeType);
                    lv.setAdapter(billAdapter);
                } else {
                    if (billAdapter != null) {
                        lv.setAdapter(null);
                    }
                    showEmptyState();
                }
                refreshLayout.g();
            } else {
                ArrayList<CommonBillBean> subList = MyApplication.getGson().fromJson(json, type);
                if (subList != null && subList.size() > 0) {
                    // New rows go after the list that is already titled, then the whole list is
                    // regrouped as for panda pages.
                    billList.addAll(subList);
                    billList = insertMonthTitles(billList);
                    billAdapter.setBills(billList);
                } else {
                    --pageNo;
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                }
                refreshLayout.h();
            }
        }
    }

    /**
     * Builds a new list in which a title row, whose strtotime holds the month, comes before the
     * first row of each run of same-month rows. The month is the first seven characters of
     * created_at; a null or shorter value throws inside the try and leaves the month empty.
     * Existing title rows are copied and set the current month, so a second pass adds no duplicate
     * headings. Example: rows in months M1, M1, M2 become title M1, row, row, title M2, row.
     * Leading rows with an empty month get no title, because tempMonth also starts empty.
     */
    private ArrayList<CommonBillBean> insertMonthTitles(ArrayList<CommonBillBean> billList) {
        ArrayList<CommonBillBean> resultBillList = new ArrayList<>();
        String tempMonth = "";
        String billMonth;
        for (int i = 0; i < billList.size(); i++) {
            String time = billList.get(i).getCreated_at();
            billMonth = "";
            try {
                billMonth = time.substring(0, 7);//yyyy-MM
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (billList.get(i).isTitle()) {
                resultBillList.add(billList.get(i));
                tempMonth = billList.get(i).getStrtotime();
            } else {
                // Only a change from the previous row's month starts a new heading, so each month
                // gets a single title only when the input is already ordered by month.
                if (TextUtils.equals(tempMonth, billMonth)) {
                    resultBillList.add(billList.get(i));
                } else {
                    CommonBillBean commonBillBean = new CommonBillBean();
                    commonBillBean.setTitle(true);
                    commonBillBean.setStrtotime(billMonth);
                    resultBillList.add(commonBillBean);
                    resultBillList.add(billList.get(i));

                    tempMonth = billMonth;
                }
            }
        }
        return resultBillList;
    }

    /**
     * Connected to ll_back by the generated view binding through a debouncing listener.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

}
