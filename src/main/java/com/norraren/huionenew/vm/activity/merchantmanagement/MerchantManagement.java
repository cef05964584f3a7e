/*
 * Shows a paged list of records fetched with the request name getfreezelist for the current
 * member, plus three summary totals, and links to cashier settings, a cashier report and an order
 * list. Requests go through loadMerchantList, whose successful payload is decrypted with EasyAES
 * and passed to handleListResponse. That method fills the summary views and either seeds the list
 * on page 1 or appends to it on later pages. page, listData, adapter and lastResponse form shared
 * state: pull-to-refresh resets all four before reloading, load-more only advances page, and a
 * failed load-more steps page back through undoFailedLoadMore.
 */
package com.norraren.huionenew.vm.activity.merchantmanagement;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.MerchantListBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.decoration.SpaceItemDecoration;
import com.norraren.huionenew.views.swipeview.SwipeItemLayout;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.CashierManagerOrderListActivity;
import com.norraren.huionenew.vm.adapter.cashier.MerchantListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantManagement extends BaseActivity
{
    private MerchantListAdapter adapter;
    private String accessToken;
    private String memberNo;
    /**
     * Reporting date from the most recently parsed response, forwarded to CashierReport as the
     * reg_time extra; it stays empty until a response has been parsed.
     */
    String regTime = "";
    /**
     * 1-based page number sent with each request; handleListResponse treats page 1 as a fresh list
     * and any higher value as an append.
     */
    private int page = 1;
    /**
     * Sent as the request's limit parameter.
     */
    private int pageSize = 10;
    /**
     * The adapter receives this list by reference and every page's items are appended to the same
     * object, so replacing it also requires resetting adapter.
     */
    private List<MerchantListBean.ListBean> listData = new ArrayList<>();
    long startTime = System.currentTimeMillis();
    // last decrypted response, used to skip re-rendering identical data
    private String lastResponse = "";

    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.lv_alipay_pos_list)
    RecyclerView lv_alipay_pos_list;
    @BindView(R.id.refreshLayout_poslist)
    SmartRefreshLayout refreshLayout_poslist;

    @BindView(R.id.rl_empty)
    RelativeLayout rvRlEmpty;

    @BindView(R.id.tv_all_bill)
    TextView tvAllBill;
    @BindView(R.id.tv_cashier_report)
    TextView tvCashierReport;
    @BindView(R.id.tv_cashier_setting)
    TextView tvCashierSetting;
    @BindView(R.id.tv_not_arrived_count)
    TextView tvNotArrivedCount;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_unpaid_total_amount)
    TextView tvUnpaidTotalAmount;

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_merchant_management);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_assistant_title));
        // Read once here and reused for every request this screen makes.
        this.memberNo = UserManager.getInstance().getMemberNo();
        this.accessToken = UserManager.getInstance().getToken();
        // The item animator cast below assumes the default SimpleItemAnimator subclass; turning
        // off change animations stops rows from cross-fading when the adapter reports changes.
        this.lv_alipay_pos_list.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)this.lv_alipay_pos_list.getItemAnimator()).setSupportsChangeAnimations(false);
        this.lv_alipay_pos_list.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(10), false));

        this.lv_alipay_pos_list.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
    }

    @Override
    protected void initListener() {
        this.refreshLayout_poslist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogUtils.info("onRefresh---------");
                // Refresh restarts from page 1 with a new empty list. adapter is dropped because
                // the old one still wraps the previous list object, so the next page-1 success
                // builds a fresh adapter around the new list. lastResponse is cleared so that an
                // unchanged server reply is rendered again rather than skipped as a duplicate.
                MerchantManagement.this.page = 1;
                MerchantManagement.this.listData = null;
                MerchantManagement.this.listData = new ArrayList<>();
                MerchantManagement.this.adapter = null;
                MerchantManagement.this.lastResponse = "";
                MerchantManagement.this.initData();
            }
        });
        // Load-more listener; page is bumped before the request, so an empty load still leaves
        // page advanced.
        this.refreshLayout_poslist.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                LogUtils.info("onLoadMore-----------------");
                // Example: after page 2 is shown, a load-more requests page 3; if that request
                // fails, undoFailedLoadMore returns page to 2.
                MerchantManagement.this.page++;
                MerchantManagement.this.initData();
            }
        });
    }

    @Override
    protected void initData() {
        LogUtils.info("initData()------");
        loadMerchantList();
    }

    public void loadMerchantList() {
        // All values are sent as strings; for example, page 2 with pageSize 10 sends page "2" and
        // limit "10".
        HashMap params = new HashMap<>();
        params.put("m", "getfreezelist");
        params.put("member_no", this.memberNo);
        params.put("page", this.page + "");
        params.put("limit", this.pageSize + "");

        HttpUtils.request(this.netErrorDialog, params, this.accessToken, this.loadingDialog, true, new HttpUtils.HttpCallback(){
            @Override
            public void onSuccess(CommonBean bean) {
                // A null bean leaves the screen unchanged: no empty state is shown and page is not
                // rolled back.
                if (bean != null) {
                    String str;
                    if (TextUtils.equals("1", bean.getCode()))
                    {
                        str = bean.getData();
                        // A blank data field switches to the empty view whatever the current page
                        // is, including a load-more.
                        if (StringUtils.isBlank(str)) {
                            MerchantManagement.this.showEmptyState();
                            return;
                        }
                        String s = EasyAES.decrypt(str);
                        LogUtils.info("查询未到账订单返回内容json=" + s);
                        MerchantManagement.this.handleListResponse(s);
                    } else {
                        // A non-"1" code shows the server message; on page 1 it then shows the
                        // empty state.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                        if (!MerchantManagement.this.undoFailedLoadMore()) {
                            MerchantManagement.this.showEmptyState();
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.error("errorCode = " + response.code() + ":" + response.message());
                if (!MerchantManagement.this.undoFailedLoadMore()) {
                    MerchantManagement.this.showEmptyState();
                }
            }
        });
    }

    /**
     * Returns true only for a load-more (page above 1), after stepping page back so the same page
     * is requested again next time. For page 1 it returns false and callers show the empty state
     * instead. Example: page 3 fails, page becomes 2, and the next load-more asks for 3 again. The
     * null check covers a callback that runs after unbind has cleared the field.
     */
    private boolean undoFailedLoadMore() {
        if (this.page <= 1) {
            return false;
        }
        this.page--;
        if (this.refreshLayout_poslist != null) {
            this.refreshLayout_poslist.h();
        }
        return true;
    }

    /**
     * A reply identical to the previous one skips parsing and the list update. It still makes the
     * same two layout calls and closes the loading dialog, which the normal path leaves open.
     */
    private void handleListResponse(String json) {
        LogUtils.info("未到账订单返回" + json);
        if (TextUtils.equals(json, this.lastResponse)) {
            this.refreshLayout_poslist.g();
            this.refreshLayout_poslist.h();
            DialogUtils.dismiss(this.loadingDialog);
            return;
        }
        this.refreshLayout_poslist.g();
        this.refreshLayout_poslist.h();
        this.lastResponse = json;
        MerchantListBean mMerchantListBean = MyApplication.getGson().fromJson(json, MerchantListBean.class);
        List<MerchantListBean.ListBean> list = mMerchantListBean.getList();
        // The summary fields are overwritten on every page, not only page 1.
        this.regTime = mMerchantListBean.getReg_time();
        this.tvTotalAmount.setText(mMerchantListBean.getAll_amt());
        this.tvUnpaidTotalAmount.setText(mMerchantListBean.getUnpaid_amt());
        this.tvNotArrivedCount.setText(mMerchantListBean.getUnpaid_total());
        // Example: the first load returns 10 items, so listData holds 10 and the adapter is
        // created. A load-more returning 4 makes it 14 through notifyDataSetChanged, and one
        // returning none only shows the no-more-data toast.
        if (this.page == 1) {
            if ((list != null) && (list.size() > 0)) {
                this.listData.addAll(list);
                showListState();
                // adapter is null on the first load and after a refresh; otherwise the existing
                // adapter already wraps listData and only needs notifying.
                if (this.adapter == null) {
                    this.adapter = new MerchantListAdapter(this, this.listData);
                    this.lv_alipay_pos_list.setAdapter(this.adapter);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                // An empty first page hides the list and leaves listData empty.
                showEmptyState();
            }
        } else {
            LogUtils.info("加载更多------");
            this.refreshLayout_poslist.h();
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                this.listData.addAll(list);
                // Relies on adapter having been created by an earlier page-1 load.
                this.adapter.notifyDataSetChanged();
            } else {
                LogUtils.info("--------没有更多数据");
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Both state helpers null-check refreshLayout_poslist because
     * MerchantManagement_ViewBinding.unbind sets it to null, so a callback running after unbind
     * does not touch cleared views.
     */
    protected void showEmptyState()
    {
        if (this.refreshLayout_poslist != null)
        {
            this.refreshLayout_poslist.setVisibility(View.GONE);
            this.rvRlEmpty.setVisibility(View.VISIBLE);
        }
    }

    protected void showListState()
    {
        if (this.refreshLayout_poslist != null)
        {
            this.refreshLayout_poslist.setVisibility(View.VISIBLE);
            this.rvRlEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Click handlers are wired by MerchantManagement_ViewBinding, which calls each one through a
     * debounced listener.
     */
    @OnClick({R.id.tv_cashier_setting})
    void onClickCashierSetting(){
        startActivity(new Intent(ResourceUtils.getContext(), CashierSetting.class));
    }

    @OnClick({R.id.tv_cashier_report})
    void onClickCashierReport(){
        // regTime is still empty if no list response has been parsed yet.
        Intent intent = new Intent(ResourceUtils.getContext(), CashierReport.class);
        intent.putExtra("reg_time", this.regTime);
        startActivity(intent);
    }

    @OnClick({R.id.tv_all_bill})
    void onClickAllBill(){
        startActivity(new Intent(ResourceUtils.getContext(), CashierManagerOrderListActivity.class));
    }

    @OnClick({R.id.iv_title_right})
    void callService(){
        call();
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
