/*
 * Shows the signed-in member's bill list and lets the user filter it by kind and by month, with
 * pull-to-refresh and load-more. initView must run first, because ButterKnife.bind fills the view
 * fields and the member number, token and calendar are read there. initListener wires the refresh
 * gestures and item clicks, and each click opens a detail screen chosen by the bill's type.
 * initData posts a "getorderslist" request built from the shared fields page, kindType and date,
 * then hands the AES-decrypted reply to loadBills. Each request asks for page*20 rows from the
 * start, so loadBills replaces the whole list rather than appending to it.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BillBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.YearMonthFormatter;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.views.CalendarDialog;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.BillAdapterCopy;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MyBillActivityCopy extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_kinds_name)
    TextView tvKindsName;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;

    @BindView(R.id.ll_kinds)
    LinearLayout llKinds;
    @BindView(R.id.ll_calander)
    LinearLayout llCalander;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;

    //分类筛选lv
    @BindView(R.id.lv_over)
    ListView lvOver;

    @BindView(R.id.tv_transfer_accounts)
    TextView tvTransferAccounts;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_phone_recharge)
    TextView tvPhoneRecharge;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_online_pay)
    TextView tvOnlinePay;

    @BindView(R.id.fbl)
    FlexboxLayout fbl;

    /**
     * Labels shown in tvKindsName, kept parallel to kindTypes: selectKind reads both arrays with
     * the same index, and index 6 is the "all kinds" entry.
     */
    private String[] kindNames = {
            ResourceUtils.getString(R.string.transfer_accounts),
            ResourceUtils.getString(R.string.cash),
            ResourceUtils.getString(R.string.hydropower_payment),
            ResourceUtils.getString(R.string.phone_recharge),
            ResourceUtils.getString(R.string.exchange),
            ResourceUtils.getString(R.string.zaixianzhifu),
            ResourceUtils.getString(R.string.all_kinds)
    };

    /**
     * Type filter sent as the "type" parameter. It starts as "", the same value as kindTypes[6],
     * which matches tvAll being preselected in initView, so tapping "all" first makes selectKind
     * return early.
     */
    private String kindType = "";
    private String[] kindTypes = {"5", "2", "101", "100", "6", "220" ,""};
    /**
     * True while the filter panel (lvOver and fbl) is visible; onViewClicked and selectKind keep
     * it in step with their visibility.
     */
    private boolean kindsExpanded = false;

    /**
     * Read once in initView and sent with every request from initData.
     */
    private String token;
    private String memberNo;

    private BillAdapterCopy adapter;
    private ArrayList<BillBean> bills;
    /**
     * Counts 20-row blocks and starts at 1. Load-more raises it before the request, and the
     * failure and no-more-data paths lower it again so the next attempt asks for the same block.
     */
    private int page = 1;

    private Calendar calendar;
    private int year;
    private int month;
    /**
     * Month filter sent as the "date" parameter; it stays "" until a month is picked in the
     * calendar dialog.
     */
    private String date;

    /**
     * Runs before the listeners and the first request, because every bound view field is null
     * until ButterKnife.bind runs.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_bill_copy);
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.my_bill));

        rlRight.setVisibility(View.GONE);

        // tvAll starts selected to match the initial empty kindType, which equals kindTypes[6].
        tvAll.setSelected(true);

        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;

        date = "";
    }

    @Override
    protected void initListener() {

        // Both callbacks change page before calling initData: refresh resets it to 1 so loadBills
        // takes its replace branch, and loadMore raises it so the request asks for 20 more rows.
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新
                page = 1;
                initData();
            }

            @Override
            public void loadMore() {
                //加载
                page++;
                initData();
            }
        });

        //点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                LogUtils.info("----点击账单----");
                // The position indexes bills directly; each adapter is built on this same list
                // object in loadBills, so rows and positions line up.
                BillBean bean = bills.get(position);

                //根据types

                if (TextUtils.equals(bean.getType(), "6")) {
                    //兑换
                    Intent intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                    intent.putExtra("sn", bean.getSn());
                    startActivity(intent);

                } else if (TextUtils.equals("101", bean.getType()) ||
                        TextUtils.equals("102", bean.getType()) ||
                        TextUtils.equals("100", bean.getType())) {

                    //转账
                    Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountDetailActivity.class);
                    intent.putExtra("sn", bean.getSn());
                    intent.putExtra("order_type" , bean.getType());
                    intent.putExtra("from_bill_list" , "1");  //个人账单列表
                    startActivity(intent);

                }else if (TextUtils.equals("5", bean.getType()) ||
                        TextUtils.equals("95", bean.getType())){
                    // Same extras as the branch above, but these types open a different detail
                    // screen.
                    Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountDetailOnlyActivity.class);
                    intent.putExtra("sn", bean.getSn());
                    intent.putExtra("order_type" , bean.getType());
                    intent.putExtra("from_bill_list" , "1");  //个人账单列表
                    startActivity(intent);

                }else if (TextUtils.equals("220", bean.getType()) ||
                        TextUtils.equals("10", bean.getType())) {
                    //在线支付
                    Intent intent = new Intent(ResourceUtils.getContext(), OnlinePayDetailActivity.class);
                    intent.putExtra("sn", bean.getSn());
                    intent.putExtra("order_type" , bean.getType());
                    intent.putExtra("from_bill_list" , "1");  //个人账单列表
                    startActivity(intent);

                } else if(TextUtils.equals(bean.getType(), "3") ||
                        TextUtils.equals(bean.getType(), "2") ||
                        TextUtils.equals(bean.getType(), "4")){

                    Intent intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                    intent.putExtra("sn", bean.getSn());
                    startActivity(intent);
                } else if (TextUtils.equals(bean.getType(), "7")) {

                    //充值
                    Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                    // This branch passes the sn under "order_sn" rather than "sn". It adds
                    // order_type "alipay" only when the remark equals the fixed text in the
                    // comparison below.
                    intent.putExtra("order_sn", bean.getSn());
                    if (TextUtils.equals(bean.getRemark() , "余额充值")){
                        intent.putExtra("order_type" , "alipay");
                    }
                    startActivity(intent);
                    
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Builds the request for the current filters. limit grows with the page, for example page
        // 3 sends "60", so each response holds every row from the first one; type and date go out
        // as "" when no filter is set.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getorderslist");
        map.put("member_no", memberNo);
        map.put("type", kindType);
        map.put("limit", page * 20 + "");
        map.put("date", date);

        showLoadingDialog();
        // The loading and network-error dialogs come from BaseActivity and are handed to HttpUtils
        // together with the token.
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean msg) {
                // A null response or any code other than "1" returns early. In that case the
                // pending refresh or load-more is finished and the page counter is restored.
                if (msg == null || !TextUtils.equals("1", msg.getCode())) {
                    if (page == 1) {
                        pulltorefresh.finishRefresh();
                    } else {
                        page--;
                        pulltorefresh.finishLoadMore();
                    }
                    return;
                }
                // The payload in getData is AES-encrypted; the decrypted JSON text goes to
                // loadBills.
                String decrypt = EasyAES.decrypt(msg.getData());

                loadBills(decrypt);
            }
        });

    }


    //数据
    private void loadBills(String decrypt) {

        System.out.println("----------" + decrypt);

        // Parses the decrypted JSON into a list of BillBean. Page 1 replaces both the list and the
        // adapter; later pages compare the size of the new result with the rows already held to
        // detect the end of the data.
        Type type = new TypeToken<ArrayList<BillBean>>() {
        }.getType();
        // Page 1 covers the first load, a pull-to-refresh, a kind change and a month change,
        // because each of these sets page to 1 before calling initData.
        if (page == 1) {
            //首次加载或者刷新
            bills = new ArrayList<>();
            // Gson returns null for empty input, so a null result is replaced by an empty list.
            bills = MyApplication.getGson().fromJson(decrypt, type);
            if (bills == null) {
                bills = new ArrayList<>();
            }
            if (bills != null && bills.size() > 0) {
                // A new adapter is built on every non-empty first page, so the click handler's
                // bills and the adapter's list are always the same object.
                adapter = new BillAdapterCopy(ResourceUtils.getContext(), bills);
                lv.setAdapter(adapter);
            } else {
                //为空
                if (adapter != null) {
                    // Clears the rows of an earlier filter so they don't stay on screen after an
                    // empty result; lv.getAdapter() then returns null, which the load-more branch
                    // checks.
                    lv.setAdapter(null);
                }
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_account_data));
            }

            // Ends the pull indicator on both the empty and the non-empty path.
            pulltorefresh.finishRefresh();

        } else {
            //更多
            ArrayList<BillBean> tempBills = MyApplication.getGson().fromJson(decrypt, type);
            if (tempBills != null && tempBills.size() > 0 ) {
                // The response repeats all earlier rows, so an equal size means nothing new
                // arrived. For example, with 35 rows held, page 3 asks for 60, gets 35, and page
                // goes back to 2.
                if (bills.size() == tempBills.size()){
                    page --;
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));

                }else {
                    // Rows are replaced in place because the response already holds every earlier
                    // row. A shown adapter was built on this same list object, so
                    // notifyDataSetChanged is enough; otherwise a new adapter is set.
                    bills.clear();
                    bills.addAll(tempBills);
                    // The adapter is null here only after an earlier empty first page, so a new
                    // one is attached to the refilled list.
                    if (lv.getAdapter() == null) {
                        adapter = new BillAdapterCopy(ResourceUtils.getContext(), bills);
                        lv.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A null or empty result also counts as the end of the data, and page is lowered
                // so the next load-more asks for the same block again.
                page--;
                //无更多数据
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));

            }
            // Reached on every load-more path so the indicator always stops.
            pulltorefresh.finishLoadMore();
        }
    }


    @OnClick({R.id.ll_back, R.id.ll_kinds, R.id.ll_calander, R.id.tv_transfer_accounts,
            R.id.tv_cash, R.id.tv_water, R.id.tv_phone_recharge, R.id.tv_exchange, R.id.tv_all,
            R.id.tv_online_pay})
    public void onViewClicked(View view) {
        // Back closes the screen, ll_kinds toggles the filter panel, ll_calander opens the month
        // picker, and each kind label filters through selectKind.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_kinds:
                // Toggles the panel together with the selected state of the header text and arrow,
                // so that their selected look follows the panel.
                if (kindsExpanded) {
                    lvOver.setVisibility(View.GONE);
                    fbl.setVisibility(View.GONE);
                    kindsExpanded = false;
                    tvKindsName.setSelected(false);
                    ivDrop.setSelected(false);

                } else {
                    lvOver.setVisibility(View.VISIBLE);
                    fbl.setVisibility(View.VISIBLE);
                    kindsExpanded = true;
                    tvKindsName.setSelected(true);
                    ivDrop.setSelected(true);
                }
                break;
            case R.id.ll_calander:
                // Closes the filter panel before the dialog opens so the two never show at once.
                if (kindsExpanded) {
                    lvOver.setVisibility(View.GONE);
                    fbl.setVisibility(View.GONE);
                    kindsExpanded = false;
                }

                tvKindsName.setSelected(false);
                ivDrop.setSelected(false);

                // The dialog starts at the date captured in initView, not at the time of the
                // click.
                CalendarDialog dialog = new CalendarDialog(this, 0, new CalendarDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added before formatting. Picking
                        // the same month again returns without a request; any other month resets
                        // page to 1 and reloads.
                        String result = YearMonthFormatter.formatYearMonth(year, monthOfYear + 1);
                        if (TextUtils.equals(result, date)) {
                            return;
                        } else {
                            date = result;
                            page = 1;
                            initData();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                dialog.show();
                break;
            // Each label passes its position in kindTypes and kindNames. The "all" and "online
            // pay" labels use 6 and 5 because that is their order in the arrays.
            case R.id.tv_transfer_accounts:
                selectKind(tvTransferAccounts, 0);
                break;
            case R.id.tv_cash:
                selectKind(tvCash, 1);
                break;
            case R.id.tv_water:
                selectKind(tvWater, 2);
                break;
            case R.id.tv_phone_recharge:
                selectKind(tvPhoneRecharge, 3);
                break;
            case R.id.tv_exchange:
                selectKind(tvExchange, 4);
                break;
            case R.id.tv_all:
                selectKind(tvAll, 6);
                break;
            case R.id.tv_online_pay:
                selectKind(tvOnlinePay, 5);
                break;
        }
    }

    //选择种类，文字变化，变色，弹出框消失，重新加载数据
    private void selectKind(TextView textView, int kindIndex) {

        // Hides the panel on every tap, even when the kind is unchanged. In that case it returns
        // without a reload, and the current list and page are kept.
        kindsExpanded = false;
        lvOver.setVisibility(View.GONE);
        fbl.setVisibility(View.GONE);

        if (TextUtils.equals(kindType, kindTypes[kindIndex])) {
            return;
        }

        // Clears all seven labels before marking the tapped one, so only one label shows as
        // selected.
        tvTransferAccounts.setSelected(false);
        tvCash.setSelected(false);
        tvWater.setSelected(false);
        tvPhoneRecharge.setSelected(false);
        tvExchange.setSelected(false);
        tvAll.setSelected(false);
        tvOnlinePay.setSelected(false);

        textView.setSelected(true);
        tvKindsName.setText(kindNames[kindIndex]);
        kindType = kindTypes[kindIndex];

        // Page is reset so the reply replaces the list under the new filter instead of being
        // compared with the old rows.
        page = 1;
        initData();
    }
}
