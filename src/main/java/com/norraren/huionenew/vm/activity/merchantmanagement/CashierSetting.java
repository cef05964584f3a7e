/*
 * Manages a merchant's cashier list: it loads cashiers from the server asking for ten per page,
 * and lets the user add one from a scanned code, delete one after confirming, or set one's time
 * window with a range picker. loadCashierList sends a clerklist request for pageIndex, decrypts
 * the reply, keeps entries with status "1" in cashierList and rebuilds the adapter. The adapter's
 * listeners lead either to showConfirmDialog and deleteCashier, or to the picker and onTimeSet,
 * which calls updateCashierTime for selectedCashierId. Adding runs from a permission request to
 * the scan screen, then onActivityResult, showAddCashierDialog and addCashier. Every successful
 * add, delete or time update calls refreshList, which resets pageIndex to 1 and reloads unless the
 * previous accepted refresh was under 300 ms ago.
 */
package com.norraren.huionenew.vm.activity.merchantmanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashierListBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.decoration.SpaceItemDecoration;
import com.norraren.huionenew.views.swipeview.SwipeItemLayout;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.merchantassistant.MerchantAssistantSysHelpActivity;
import com.norraren.huionenew.vm.activity.pay.NewScanCodeActivity;
import com.norraren.huionenew.vm.adapter.bankcard.BankCardAdapter;
import com.norraren.huionenew.vm.adapter.cashier.CashierListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the time-range picker callback and the two SmartRefreshLayout listener interfaces
 * that initListener registers; a and b below are the callbacks of those two interfaces.
 */
public class CashierSetting extends BaseActivity implements TimePickerDialog.OnTimeSetListener, com.scwang.smartrefresh.layout.g.b_2, d_2 {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.text_add_shop_assist)
    TextView text_add_shop_assist;

    @BindView(R.id.recyclerView_cashierlist)
    RecyclerView recyclerView_cashierlist;
    @BindView(R.id.refreshLayout_cashierlist)
    SmartRefreshLayout refreshLayout_cashierlist;
    @BindView(R.id.ll_data_none_cashierList)
    LinearLayout llDataNoneCashierList;

    /**
     * Time of the last accepted refreshList call. It starts at construction time, so a refresh
     * within 300 ms of the activity being created is ignored.
     */
    long lastRefreshTime = System.currentTimeMillis();
    private CashierListAdapter adapter;
    /**
     * Cashiers shown in the list, holding only status "1" entries. It stays null until the first
     * non-blank successful response, and the row listeners index into it by position.
     */
    private List<CashierListBean.ListBean> cashierList;
    /**
     * Page last requested, starting at 1. a raises it before loading, refreshList resets it to 1,
     * and onLoadFailed lowers it after a failed later page.
     */
    private int pageIndex = 1;

    /**
     * Id of the cashier whose time window is being edited. It is set when a row's alarm is tapped
     * and cleared if the picker is cancelled; when it is empty, updateCashierTime does nothing.
     */
    private String selectedCashierId = "";

    /**
     * Receives a start and an end time from the range picker, zero-pads each part to two digits,
     * and sends them as HH:mm strings for selectedCashierId.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd) {
        LogUtils.info("onTimeSet----hourOfDay=" + hourOfDay + "minute=" + minute
                + "hourOfDayEnd=" + hourOfDayEnd + "minuteEnd=" + minuteEnd);
        // Times are compared in minutes of the day; the earlier one becomes the start
        boolean isvalid = (hourOfDay * 60 + minute) >= (hourOfDayEnd * 60 + minuteEnd);
        // Padding gives two-digit parts: hour 9 becomes "09" and minute 5 becomes "05", while 14
        // stays "14". The strings suffixed End come from hourOfDay and minute, and the unsuffixed
        // ones come from the end values.
        String hourStringEnd = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String minuteStringEnd = minute < 10 ? "0" + minute : "" + minute;
        String hourString = hourOfDayEnd < 10 ? "0" + hourOfDayEnd : "" + hourOfDayEnd;
        String minuteString = minuteEnd < 10 ? "0" + minuteEnd : "" + minuteEnd;
        String time;
        // For example, picking 22:00 then 09:00 gives 1320 >= 540, so this branch sends 09:00 as
        // start and 22:00 as end. Equal times also take this branch.
        if (isvalid) {
            time = "You picked the following time: From - " + hourString + "h" + minuteString +
                    " To - " + hourStringEnd + "h" + minuteStringEnd;
            updateCashierTime(selectedCashierId, hourString + ":" + minuteString, hourStringEnd + ":" + minuteStringEnd);
        } else {
            time = "You picked the following time: From - " + hourStringEnd + "h" + minuteStringEnd +
                    " To - " + hourString + "h" + minuteString;
            updateCashierTime(selectedCashierId, hourStringEnd + ":" + minuteStringEnd, hourString + ":" + minuteString);
        }
        LogUtils.info("onTimeSet = " + time);

    }

    @Override
    protected void initListener() {
        // The casts choose which registration overload each call uses, so this activity is
        // registered once for each refresh-layout listener interface.
        refreshLayout_cashierlist.a((d_2) this);
        refreshLayout_cashierlist.a((com.scwang.smartrefresh.layout.g.b_2) this);
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_cashier_setting);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cashier_setting));
        tv_title_right.setVisibility(View.GONE);
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.drawable.question_mark);

        recyclerView_cashierlist.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView_cashierlist.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView_cashierlist.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(10), false));
        recyclerView_cashierlist.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.iv_title_right})
    public void onShowHelp() {

        Intent intent = new Intent(mContext, MerchantAssistantSysHelpActivity.class);
        startActivity(intent);

    }

    /**
     * Called after each new adapter is built and before it is attached; its body is empty, so it
     * has no effect.
     */
    void initAdapter() {
    }

    @OnClick(R.id.text_add_shop_assist)
    public void onAddCashier() {
        requestScanPermission();
    }

    private void requestScanPermission() {
        AndPermission.with(this)
                .requestCode(355)
                .permission(Permission.b).callback(this)
                .start();
    }

    /**
     * On grant, this opens the scan screen with request code 300. The extra marks the scan as one
     * that adds a cashier, and the result comes back through onActivityResult.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {
        //得到权限后需要进行的操作
        Intent intent = new Intent(ResourceUtils.getContext(), NewScanCodeActivity.class);
        intent.putExtra("cashier_add_scan", "cashier_add_scan");
        startActivityForResult(intent, 300);
    }

    /**
     * Nothing happens unless the permission was permanently denied. In that case a settings dialog
     * is shown with request code 300; onActivityResult also checks for result code 200 before it
     * reads any scan data.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        //提示已拒绝权限
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    @Override
    protected void initData() {
        loadCashierList();
    }

    /**
     * On code "1", blank data shows the empty view on page 1 or calls e(true) on a later page.
     * Otherwise the data is decrypted, parsed, filtered and added to cashierList, and a new
     * adapter with fresh listeners replaces the old one. Any other code, or a request error, goes
     * to onLoadFailed.
     */
    private void loadCashierList() {
        showLoadingDialog();
        String memberNo = UserManager.getInstance().getMemberNo();
        final String token = UserManager.getInstance().getToken();
        Map<String, String> url = new HashMap<>();
        url.put("m", "clerklist");
        url.put("member_no", memberNo);
        // The request asks for 10 items per page. Page 1 starts a new list, a later page is
        // appended, and each successful response builds a new adapter over the list.
        url.put("page", "" + pageIndex);
        url.put("limit", "10");

        //请求地址的回调
        HttpUtils.request(netErrorDialog, url, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (TextUtils.equals("1", bean.getCode())) {
                    String data = bean.getData();
                    LogUtils.info(pageIndex + "pageNum店员列表data===" + data);
                    if (StringUtils.isBlank(data)) {
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else if (refreshLayout_cashierlist != null) {
                            // A blank later page leaves the list already shown unchanged.
                            refreshLayout_cashierlist.e(true);
                        }
                    } else {
                        LogUtils.info("else------------------");
                        //数据源有效
                        showListView();
                        //数据解析
                        data = EasyAES.decrypt(data);
                        LogUtils.info("获取店员返回json=" + data);
                        CashierListBean baseBean = MyApplication.getGson().fromJson(data, CashierListBean.class);
                        List<CashierListBean.ListBean> baseCashierListBeans = baseBean.getList();
                        List<CashierListBean.ListBean> selectedListBeans = new ArrayList<>();
                        for (CashierListBean.ListBean itemListBean : baseCashierListBeans) {
                            // Only status "1" entries are kept. deleteCashier sends status "2",
                            // which this filter excludes if the server returns it.
                            if (itemListBean.getStatus().equals("1")) {
                                selectedListBeans.add(itemListBean);
                            }
                        }
                        // Page 1 builds a fresh list and later pages append to it; positions
                        // passed to the listeners below refer to the current adapter's data.
                        if (pageIndex == 1 || cashierList == null) cashierList = new ArrayList<>();
                        if (selectedListBeans.size() > 0) {
                            //说明有有效店员数据,否则count=0
                            cashierList.addAll(selectedListBeans);
                        }
                        // For example, if page 1 returns three entries and none has status "1",
                        // the list stays empty, so the empty view is shown and the return skips
                        // the refresh-layout calls below.
                        if (cashierList.size() == 0) {
                            showEmptyView();
                            return;
                        }
                        // Building a new adapter and setting it redraws the whole list, which is
                        // how appended pages become visible.
                        adapter = new CashierListAdapter(mContext, cashierList);
                        initAdapter();
                        recyclerView_cashierlist.setAdapter(adapter);
                        adapter.setItemClickListener(new BankCardAdapter.BankCardItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.Adapter holder, View v, int position) {
                                LogUtils.info("onItemClickListener position=" + position + ";姓名=" + cashierList.get(position).getName());
                            }
                        });
                        adapter.setActionListener(new BankCardAdapter.BankCardActionListener() {
                            @Override
                            public void onRemarkClick(int position) {
                                LogUtils.info("onModifyClick position=" + position + ";姓名=" + cashierList.get(position).getName());
                                // Action "1" opens the same confirmation dialog, but only action
                                // "2" leads to a request.
                                showConfirmDialog(position, "1");
                            }

                            @Override
                            public void onDeleteClick(int position) {
                                LogUtils.info("onDeleteClick position=" + position + ";姓名=" +
                                        cashierList.get(position).getName());
                                showConfirmDialog(position, "2");
                            }
                        });

                        adapter.setAlarmListener(new CashierListAdapter.CashierAlarmListener() {
                            @Override
                            public void onAlarm(int position) {
                                LogUtils.info("onAlarmClickListener position=" +
                                        position + ";姓名=" +cashierList.get(position).getName());
                                // The id is stored before the picker opens because onTimeSet
                                // receives only times and reads the cashier from this field.
                                selectedCashierId = cashierList.get(position).getId();
                                Calendar now = Calendar.getInstance();
                                // The picker opens at the current hour and minute, and false
                                // selects 12-hour mode.
                                TimePickerDialog tpd = TimePickerDialog.newInstance(
                                        CashierSetting.this,
                                        now.get(Calendar.HOUR_OF_DAY),
                                        now.get(Calendar.MINUTE),
                                        false
                                );
                                // Cancelling clears the id, so the cashier whose picker was
                                // cancelled is not left selected.
                                tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        LogUtils.debug("TimePicker", "Dialog was cancelled");
                                        selectedCashierId = "";
                                    }
                                });
                                tpd.show(CashierSetting.this.getFragmentManager(), "Timepickerdialog");
                            }
                        });
                    }
                    // These calls run after every code "1" response, including a blank one, except
                    // when the empty-list return above is taken.
                    if (refreshLayout_cashierlist != null) {
                        refreshLayout_cashierlist.h();
                        refreshLayout_cashierlist.g();
                    }

                } else {
                    // A code other than "1" is handled the same way as a request error.
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> stringResponse) {
                onLoadFailed();
            }
        });
    }

    /**
     * Shows a confirm/cancel dialog for the row at position. Only action "2" calls deleteCashier
     * on confirm, and either button dismisses the dialog.
     */
    private void showConfirmDialog(final int position, final String action) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_sure_tip);
        builder.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action.equals("2")) {
                    deleteCashier(position);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends an addclerk request with the scanned name, phone and device id and the given hours. On
     * code "1" it reloads from page 1; any other code builds a toast from the server message, and
     * a null bean does nothing.
     */
    private void addCashier(String name, String phone, String deviceid, String start_time, String end_time) {
        String memberNo = UserManager.getInstance().getMemberNo();
        final String token = UserManager.getInstance().getToken();

        Map<String, String> map = new HashMap<>();
        map.put("m", "addclerk");
        map.put("member_no", memberNo);
        map.put("name", name);
        map.put("tel", phone);
        map.put("device_id", deviceid);
        map.put("start_time", start_time);
        map.put("end_time", end_time);

        // This JSON only feeds the log line; the request itself is built from map.
        String json = new Gson().toJson(map);
        LogUtils.info("添加店员请求=" + json);

        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String result = MyApplication.getGson().toJson(bean);
                        LogUtils.info("添加店员 result=" + result);
                        // Refresh cashierlist
                        refreshList();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Saves a cashier's message time window through savemsgtime, using the HH:mm strings from
     * onTimeSet. It returns at once when no cashier id is selected, for example after a cancelled
     * picker.
     */
    private void updateCashierTime(String id, String start_time, String end_time) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String memberNo = UserManager.getInstance().getMemberNo();
        final String token = UserManager.getInstance().getToken();

        Map<String, String> map = new HashMap<>();
        map.put("m", "savemsgtime");
        map.put("member_no", memberNo);
        map.put("id", id);
        map.put("start_time", start_time);
        map.put("end_time", end_time);

        String json = new Gson().toJson(map);
        LogUtils.info("添加店员请求=" + json);

        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String result = MyApplication.getGson().toJson(bean);
                        LogUtils.info("savemsgtime result=" + result);
                        // Refresh cashierlist
                        refreshList();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Sends saveclerk with status "2" for the cashier at position. The position must still be
     * valid in cashierList when the dialog is confirmed.
     */
    private void deleteCashier(int position) {
        String cashierId = cashierList.get(position).getId();
        String memberNo = UserManager.getInstance().getMemberNo();
        final String token = UserManager.getInstance().getToken();

        Map<String, String> map = new HashMap<>();
        map.put("m", "saveclerk");
        map.put("member_no", memberNo);
        map.put("id", cashierId);
        map.put("status", "2");

        String json = new Gson().toJson(map);

        LogUtils.info("删除店员请求json=" + json);

        // Unlike addCashier and updateCashierTime, this shows the loading dialog before sending.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String result = MyApplication.getGson().toJson(bean);
                        LogUtils.info("savecashier result=" + result);
                        // 重新获取列表
                        refreshList();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Both view toggles first check the refresh layout for null, so they have no effect before the
     * views are bound.
     */
    protected void showEmptyView() {
        if (refreshLayout_cashierlist != null) {
            refreshLayout_cashierlist.setVisibility(View.GONE);
            llDataNoneCashierList.setVisibility(View.VISIBLE);
        }
    }

    protected void showListView() {
        if (refreshLayout_cashierlist != null) {
            refreshLayout_cashierlist.setVisibility(View.VISIBLE);
            llDataNoneCashierList.setVisibility(View.GONE);
        }
    }

    /**
     * For example, if page 3 fails, pageIndex drops to 2, and the next a call raises it back to 3.
     * A page 1 failure shows the empty view instead.
     */
    private void onLoadFailed() {
        if (pageIndex > 1) {
            // A failed later page keeps the loaded list and lets that page be requested again.
            pageIndex--;
            if (refreshLayout_cashierlist != null) {
                refreshLayout_cashierlist.h();
                refreshLayout_cashierlist.g();
            }
        } else {
            showEmptyView();
        }
    }

    //上拉加载更多
    @Override
    public void a(i refreshlayout) {
        // Before any list has loaded, this calls k on the layout and requests no page. After that,
        // each call loads the next page, and its entries are appended.
        if (cashierList == null) {
            refreshlayout.k();
            return;
        }
        pageIndex++;
        loadCashierList();
    }

    //下拉刷新
    @Override
    public void b(i refreshlayout) {
        // Goes through refreshList, so a pull within 300 ms of the previous accepted refresh is
        // dropped.
        refreshList();
    }

    /**
     * Reloads from page 1 at most once per 300 ms. For example, with refreshes at t=1000 and
     * t=1200 ms, the second sees 200 < 300 and returns without changing pageIndex.
     */
    protected void refreshList() {
        long currentRefreshTime = System.currentTimeMillis();
        if ((currentRefreshTime - lastRefreshTime) < 300) {
            return;//必须两次请求间隔大于300ms
        }
        lastRefreshTime = System.currentTimeMillis();
        pageIndex = 1;
        loadCashierList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("----MerchantCashierManager---onActivityResult");
        // Only request 300 with result code 200 is handled, and the scan payload is read from the
        // cashier_add_scan_data extra.
        if (requestCode == 300 && resultCode == 200) {
            String scan_result = data.getStringExtra("cashier_add_scan_data");
            showAddCashierDialog(scan_result);
        }
    }

    /**
     * Parses the scanned text as JSON with name, tel and device_id, and shows a dialog with the
     * name and phone. On confirm it adds the cashier with start 9:00 and end 22:00.
     */
    private void showAddCashierDialog(String scan_result) {
        try {
            JSONObject data = new JSONObject(scan_result);
            String name = data.getString("name");
            String phone = data.getString("tel");
            String deviceId = data.getString("device_id");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.merchant_assistant_addclerk_message));
            String message = getString(R.string.merchant_management_addcashier_message_name) + name +
                    "\n" + getString(R.string.merchant_management_addcashier_message_phone) + phone;
            builder.setMessage(message);
            builder.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Name, phone and device id are read from the parsed JSON before the dialog
                    // opens, and the listener sends those values.
                    addCashier(name, phone, deviceId, "9:00", "22:00");
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
