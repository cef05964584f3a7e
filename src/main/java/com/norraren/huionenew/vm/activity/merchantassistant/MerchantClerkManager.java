/*
 * Lists a merchant's clerks from the server page by page, deletes a clerk on request, and adds a
 * clerk read from a scanned code. loadClerkList is the only fetch path; pageNo, clerks and
 * clerkAdapter are shared state that reload, a and b all drive, and each response decides whether
 * the list is hidden, extended or rebuilt. Adding runs as a chain: onRightClicked asks for
 * permission under code 355, getMultiYes opens the scanner with request code 300, onActivityResult
 * parses the result, a dialog confirms it and addClerk posts it. A successful add or delete ends
 * in reload, which starts again at page 1.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.ClerkListBean;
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
import com.norraren.huionenew.vm.activity.pay.NewScanCodeActivity;
import com.norraren.huionenew.vm.adapter.bankcard.BankCardAdapter;
import com.norraren.huionenew.vm.adapter.clerk.ClerkListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantClerkManager extends BaseActivity implements com.scwang.smartrefresh.layout.g.b_2, d_2 {

    /**
     * Time of the last accepted reload, which reload uses to drop calls under 300 ms apart;
     * because it starts at construction time, a reload within 300 ms of creating the activity is
     * dropped too.
     */
    long lastReloadTime = System.currentTimeMillis();

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.refreshLayout_clerklist)
    SmartRefreshLayout refreshLayout_clerklist;
    @BindView(R.id.recyclerView_clerklist)
    RecyclerView recyclerView_clerklist;

    @BindView(R.id.text_howtoadd_clerk)
    TextView text_howtoadd_clerk;

    /**
     * Replaced on every successful non-empty page, so it always wraps the current clerks list;
     * afterListLoaded sees the new instance.
     */
    private ClerkListAdapter clerkAdapter;
    /**
     * Every row shown so far across the loaded pages, minus status "2" rows; it stays null until
     * the first page with data arrives, which a checks before paging.
     */
    private List<ClerkListBean.ListBean> clerks;
    /**
     * Page that the next loadClerkList asks for, starting at 1; a raises it before loading and
     * onClerkListFailed lowers it again, so a failed page 3 request leaves it at 2 and the next a
     * asks for page 3 again.
     */
    private int pageNo = 1;

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    //扫码添加店员，先请求权限
    @OnClick(R.id.tv_title_right)
    public void onRightClicked() {
        requestScanPermission();
    }

    private void requestScanPermission() {
        // Uses request code 355, the same number carried by the annotations on getMultiYes and
        // getMultiNo.
        com.yanzhenjie.permission.a_2.a(this).a(355)
                .a(com.yanzhenjie.permission.d_2.b).a(this)
                .b();
    }

    //跳转到操作说明界面
    @OnClick(R.id.text_howtoadd_clerk)
    public void onNoDataGoSysHelp() {
        openSysHelp();
    }

    private void openSysHelp() {
        Intent intent = new Intent(mContext, MerchantAssistantSysHelpActivity.class);
        startActivity(intent);
    }

    @g(a = 355)
    private void getMultiYes(List<String> grantedPermissions) {
        // The scanner is started with request code 300, the only request code onActivityResult
        // acts on.
        Intent intent = new Intent(ResourceUtils.getContext(), NewScanCodeActivity.class);
        intent.putExtra("clerkadd_scan", "clerkadd_scan");
        startActivityForResult(intent, 300);
    }

    @f(a = 355)
    private void getMultiNo(List<String> deniedPermissions) {
        if (com.yanzhenjie.permission.a_2.a(this, deniedPermissions)) {
            com.yanzhenjie.permission.a_2.a(this, 300).a();
        }
    }

    @Override
    protected void initListener() {
        // The casts pick which overload of a receives this activity, because it implements both
        // d_2 and b_2.
        refreshLayout_clerklist.a((d_2) this);
        refreshLayout_clerklist.a((com.scwang.smartrefresh.layout.g.b_2) this);
    }

    @Override
    protected void initData() {
        loadClerkList();
    }

    /**
     * Fetches page pageNo, 10 rows per page, of the merchant's clerks and merges it into clerks.
     * Blank data means no rows: on page 1 the list is hidden, on a later page e(true) is called on
     * the refresh layout. Non-blank data is decrypted with EasyAES, parsed into ClerkListBean and
     * filtered; a non-success code or a network error goes to onClerkListFailed.
     */
    private void loadClerkList() {
        String memberNo = UserManager.getInstance().getMemberNo();
        String accessToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "clerklist");
        map.put("member_no", memberNo);
        map.put("page", "" + pageNo);
        map.put("limit", "10");
        HttpUtils.request(netErrorDialog, map, accessToken, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Only code "1" counts as success; any other code is handled the same way as a
                // network error.
                if (TextUtils.equals("1", response.getCode())) {
                    String data = response.getData();
                    if (StringUtils.isBlank(data)) {
                        if (pageNo == 1) {//空数据
                            hideList();
                        } else {
                            if (refreshLayout_clerklist != null)
                                refreshLayout_clerklist.e(true);//没有更多数据
                        }
                    } else {
                        showList();
                        String decrypt = EasyAES.decrypt(data);
                        LogUtils.debug(decrypt);
                        ClerkListBean clerkListBean = MyApplication.getGson().fromJson(decrypt, ClerkListBean.class);
                        List<ClerkListBean.ListBean> dataList = clerkListBean.getList();
                        List<ClerkListBean.ListBean> listBeans = new ArrayList<>();
                        // Rows with status "2" are dropped. deleteClerk saves a clerk with status
                        // "2", so a deleted clerk is gone after the next reload. A null status
                        // here would throw.
                        for (ClerkListBean.ListBean listBean : dataList) {
                            if (!listBean.getStatus().equals("2")) {
                                listBeans.add(listBean);
                            }
                        }
                        // Page 1 starts a new list; a later page is appended to the rows shown.
                        if (pageNo == 1 || clerks == null) clerks = new ArrayList<>();
                        // Example: page 1 returns 10 rows, 2 of them with status "2", so clerks
                        // holds 8; page 2 then appends its own remaining rows after those 8.
                        if (listBeans.size() > 0)
                            clerks.addAll(listBeans);
                        if (clerks.size() == 0) {//没有展示数据
                            hideList();
                            return;
                        }
                        // On a later page the scroll state is saved before the adapter is replaced
                        // and restored after setAdapter, so the view keeps its place instead of
                        // going back to the first row; page 1 starts at the top.
                        Parcelable listState = pageNo > 1 && recyclerView_clerklist.getLayoutManager() != null
                                ? recyclerView_clerklist.getLayoutManager().onSaveInstanceState() : null;
                        // A new adapter is built over the whole clerks list each time instead of
                        // adding rows to the old one.
                        clerkAdapter = new ClerkListAdapter(mContext, clerks);
                        // Runs after clerkAdapter is replaced but before it is attached, so an
                        // override works on the new adapter before the RecyclerView gets it.
                        afterListLoaded();//children override
                        recyclerView_clerklist.setAdapter(clerkAdapter);
                        if (listState != null)
                            recyclerView_clerklist.getLayoutManager().onRestoreInstanceState(listState);

                        // The listeners index into clerks, the same list the adapter was built
                        // from, so a position maps straight to a clerk.
                        clerkAdapter.setItemClickListener(new BankCardAdapter.BankCardItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.Adapter holder, View clickView, int position) {
                                LogUtils.info("onItemClickListener position=" + position + ";姓名=" + clerks.get(position).getName());
                            }
                        });
                        clerkAdapter.setActionListener(new BankCardAdapter.BankCardActionListener() {

                            @Override
                            public void onRemarkClick(int position) {
                                LogUtils.info("onModifyClick position=" + position + ";姓名=" + clerks.get(position).getName());
                                showConfirmDialog(position, "1");
                            }

                            @Override
                            public void onDeleteClick(int position) {
                                LogUtils.info("onDeleteClick position=" + position + ";姓名=" + clerks.get(position).getName());
                                showConfirmDialog(position, "2");
                            }
                        });
                    }
                    // Reached for both blank and parsed data. The null check covers responses that
                    // arrive after the binding's unbind has set the view fields to null.
                    if (refreshLayout_clerklist != null) {
                        refreshLayout_clerklist.h();
                        refreshLayout_clerklist.g();
                    }
                } else {
                    onClerkListFailed();
                }
            }

            @Override
            public void onError(Response<String> stringResponse) {
                onClerkListFailed();
            }
        });
    }

    /**
     * Shared by non-success codes and network errors: it undoes the step a took on pageNo, so the
     * failed page is requested again next time. Page 1 is never lowered, so pageNo stays at least
     * 1.
     */
    private void onClerkListFailed() {
        if (pageNo > 1)
            pageNo--;
        if (refreshLayout_clerklist != null) {
            refreshLayout_clerklist.h();
            refreshLayout_clerklist.g();
        }
    }

    /**
     * Asks for confirmation before acting on a row; only type "2" leads to deleteClerk, and any
     * other type just closes the dialog on confirm.
     */
    private void showConfirmDialog(int position, String type) {
        AlertDialog.Builder confirmdialog = new AlertDialog.Builder(this);
        confirmdialog.setTitle(R.string.delete_sure_tip);
        confirmdialog.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type.equals("2"))
                    deleteClerk(position);
                dialog.dismiss();
            }
        });
        confirmdialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        confirmdialog.show();
    }

    /**
     * Sends a scanned clerk to the server with a fixed 08:00 to 22:00 time window. Code "1"
     * reloads the list from page 1, any other code shows the server message as a toast, and a null
     * response does nothing.
     */
    private void addClerk(String name, String tel, String deviceId){
        String memberNo = UserManager.getInstance().getMemberNo();
        String accessToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "addclerk");
        map.put("member_no", memberNo);
        map.put("name", name);
        map.put("tel", tel);
        map.put("start_time", "08:00");
        map.put("end_time", "22:00");
        map.put("device_id", deviceId);

        LogUtils.info("添加店员请求="+new Gson().toJson(map));

        HttpUtils.request(netErrorDialog, map, accessToken, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                LogUtils.info("添加店员返回---"+ MyApplication.getGson().toJson(commonBean));
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        reload();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<String> stringResponse) {

            }
        });
    }

    /**
     * Deletes by saving the clerk with status "2" rather than removing it; that is the status the
     * filter in loadClerkList hides. position must still index clerks or get throws. The loading
     * dialog is shown first and handed to the request.
     */
    private void deleteClerk(int position) {
        String id = clerks.get(position).getId();
        String memberNo = UserManager.getInstance().getMemberNo();
        String accessToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "saveclerk");
        map.put("member_no", memberNo);
        map.put("id", id);
        map.put("status", "2");
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        LogUtils.info("saveclerk result=" + MyApplication.getGson().toJson(commonBean));
                        reload();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }

            }
        });
    }

    /**
     * Hides the whole refresh layout, list included, when there is nothing to show; it is
     * protected, so a subclass may override it.
     */
    protected void hideList() {//没有展示数据
        if (refreshLayout_clerklist != null)
            refreshLayout_clerklist.setVisibility(View.GONE);
    }

    protected void showList() {//有展示数据
        if (refreshLayout_clerklist != null)
            refreshLayout_clerklist.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(i refreshLayout) {//加载更多
        if (clerks == null) {
            refreshLayout.k();
            return;
        }
        pageNo++;
        loadClerkList();
    }

    @Override
    public void b(i refreshLayout) {//刷新
        reload();
    }

    /**
     * Restarts from page 1. A call less than 300 ms after the last accepted one is dropped: with
     * lastReloadTime at 1000, a call at 1250 returns at once, and a call at 1300 loads and sets
     * lastReloadTime to 1300.
     */
    protected void reload() {//从第一页重新加载
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastReloadTime < 300) {//频繁点击，直接取消
            return;
        }
        lastReloadTime = currentTimeMillis;
        pageNo = 1;
        if (clerks != null)
            clerks.clear();
        loadClerkList();
    }

    /**
     * Empty hook. loadClerkList calls it each time a new adapter is built.
     */
    void afterListLoaded() {
        //children override
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it;
        // after binding, the title bar is turned into a text-only add button.
        setContentView(R.layout.activity_clerk_manager);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_assistant_clerk_manager));
        rlRight.setVisibility(View.VISIBLE);
        iv_title_right.setVisibility(View.GONE);
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText(getString(R.string.tianjia));

        recyclerView_clerklist.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView_clerklist.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView_clerklist.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(10), false));
        recyclerView_clerklist.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
    }

    //处理结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("----MerchantClerkManager---onActivityResult");
        // The scan is read only for the scanner's request code 300 together with result code 200;
        // any other result is ignored.
        if (requestCode == 300//扫描数据展示
                && resultCode == 200) {
            String result = data.getStringExtra("clerkadd_scan_data");
            handleScanResult(result);
        }

    }

    /**
     * Expects the scanned text to be a JSON object with string fields name, tel and device_id. The
     * user sees name and tel and must confirm before addClerk runs. Text that is not JSON, or
     * lacks any of the fields, throws JSONException, which is only printed, so nothing changes on
     * screen.
     */
    private void handleScanResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            final String name = jsonObject.getString("name");
            final String tel = jsonObject.getString("tel");
            final String device_id = jsonObject.getString("device_id");

            AlertDialog.Builder confirmdialog = new AlertDialog.Builder(this);
            confirmdialog.setTitle(getString(R.string.merchant_assistant_addclerk_message));
            confirmdialog.setMessage(getString(R.string.merchant_assistant_addclerk_message_name)+name+"\n"+
                            getString(R.string.merchant_assistant_addclerk_message_phone)+tel);
            confirmdialog.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    addClerk(name, tel, device_id);  //点击确定
                    dialog.dismiss();//关闭Dialog对话框
                }
            });
            confirmdialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//关闭Dialog对话框
                }
            });
            confirmdialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
