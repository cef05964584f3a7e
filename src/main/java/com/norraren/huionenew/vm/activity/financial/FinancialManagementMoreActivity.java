/*
 * Shows a paged list of investment products and lets the user refresh it, load further pages, and
 * open one product. After the views are bound, initData sends a "getinvtlist" request for the
 * current pageNo and decrypts the returned data with EasyAES. It then passes the JSON to loadList,
 * which replaces or extends moneyList and puts a fresh adapter on the ListView. The
 * pull-to-refresh listener, the request callbacks and loadList all read or change the shared
 * pageNo. Tapping an item shows an identity-verification prompt when the account is unverified,
 * and otherwise opens one of two product screens.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ManangerMoneyBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.dialog.AlertDialogBuilder;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.set.AuthenticationIdentityActivity;
import com.norraren.huionenew.vm.adapter.ManangerMoneyNewAdapter;
import com.norraren.huionenew.vm.licai.NorrarenFinancialActivity;
import com.norraren.huionenew.vm.licai.NorrarenFinancialExperienceActivity;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 理财更多页面
 */
public class FinancialManagementMoreActivity extends BaseActivity {


    /**
     * Bound by ButterKnife.bind in initView; the fields are null before that call.
     */
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;

    /**
     * Both values are read again from UserManager on every request, so each page is fetched with
     * the session that is current at that moment.
     */
    private String customerId;
    private String token;
    /**
     * Holds all pages loaded since the last refresh. The item-click handler indexes into it by list
     * position.
     */
    private ArrayList<ManangerMoneyBean> moneyList;
    /**
     * Kept as the context for the auth dialog and the list adapter.
     */
    private Activity activity;
    /**
     * One-based page number sent as "page". Refresh sets it to 1, load-more adds one, a failed
     * request takes one back off, and loadList reads it to choose between replacing and appending.
     */
    private int pageNo = 1;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind; otherwise the required views are not
        // found and binding throws.
        setContentView(R.layout.activity_position_info_list_actvity);
        LogUtils.info("111理财----");
        activity = this;

        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.position_details));
    }

    @Override
    protected void initListener() {
        pulltorefresh.setRefreshListener(new com.jwenfeng.library.pulltorefresh.BaseRefreshListener() {
            @Override
            public void refresh() {
                // Going back to page 1 makes loadList replace the list rather than append to it.
                pageNo = 1;
                initData();
            }

            @Override
            public void loadMore() {
                // Requests the next page. A failed request steps pageNo back, so the next
                // load-more asks for the same page again.
                pageNo++;
                initData();
            }
        });
        //listview绑定监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //需要认证
                if (UserManager.getInstance().getAuthStatus().equals("0")) {
                    showAuthDialog();
                } else { //不需要
                    // A need_quan of "1" opens the experience screen with the product id and
                    // title; any other value opens the regular screen with the id alone. Position
                    // indexes moneyList because the adapter shown was built from that same list.
                    if (TextUtils.equals("1", moneyList.get(position).getNeed_quan())) {
                        Intent intent = new Intent(ResourceUtils.getContext(), NorrarenFinancialExperienceActivity.class);
                        intent.putExtra("invt_id", moneyList.get(position).getId());
                        intent.putExtra("title", moneyList.get(position).getTitle());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ResourceUtils.getContext(), NorrarenFinancialActivity.class);
                        intent.putExtra("invt_id", moneyList.get(position).getId());
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * 认证dialog
     */
    private void showAuthDialog() {
        // Offers to start identity verification; the negative button has an empty handler.
        new AlertDialogBuilder(activity)
                .builder().setMessage(ResourceUtils.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng))
                .setPositiveButton(ResourceUtils.getString(R.string.qurenzheng), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ResourceUtils.getContext(), AuthenticationIdentityActivity.class);
                        intent.putExtra("login", "personal");
                        // Started for a result under request code 301, with "login" set to
                        // "personal".
                        startActivityForResult(intent, 301);
                    }
                })
                .setNegativeButton(ResourceUtils.getString(R.string.zanburenzheng), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        // Credentials are refreshed here rather than cached from the first load.
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getinvtlist");
        map.put("customerId", customerId);
        // Page size is fixed at 10. For example, a second load-more sends page "3" and limit "10".
        map.put("page", pageNo + "");
        map.put("limit", 10 + "");
        // The loading dialog is shown before the request and is passed to HttpUtils along with it.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both spinners are stopped whichever gesture started the request, because the
                // callback cannot tell a refresh from a load-more.
                pulltorefresh.finishLoadMore();
                pulltorefresh.finishRefresh();
                if (bean != null) {
                    // Only code "1" counts as success. A success with empty data leaves the list
                    // and pageNo as they are.
                    if (TextUtils.equals("1", bean.getCode())) {
                        String responseRes = bean.getData();
                        if (!TextUtils.isEmpty(responseRes)) {
                            String json = EasyAES.decrypt(responseRes);
                            loadList(json);
                        }
                    } else if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                pulltorefresh.finishLoadMore();
                pulltorefresh.finishRefresh();
                // A network error rolls back the page in the same way, but page 1 is never
                // decremented below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * 解析json并加载数据.
     */
    private void loadList(String json) {
        LogUtils.debug("理财" + json);
        // An anonymous TypeToken subclass captures the generic List type so Gson can build
        // ManangerMoneyBean elements.
        Type type = new com.google.gson.reflect.TypeToken<List<ManangerMoneyBean>>() {
        }.getType();
        ArrayList<ManangerMoneyBean> page = MyApplication.getGson().fromJson(json, type);


        // An empty or null page keeps the previous adapter on screen. A non-empty first page
        // replaces the list, and later pages are appended to it.
        if (page != null && page.size() > 0) {
            // The null check covers a first page that came back empty. In that case a later
            // non-empty page becomes the whole list instead of being appended.
            if (pageNo > 1 && moneyList != null) {
                moneyList.addAll(page);
            } else {
                moneyList = page;
            }
            // A new adapter is attached for every non-empty page, wrapping the full accumulated
            // list.
            ManangerMoneyNewAdapter adapter = new ManangerMoneyNewAdapter(activity, moneyList);
            lv.setAdapter(adapter);
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
