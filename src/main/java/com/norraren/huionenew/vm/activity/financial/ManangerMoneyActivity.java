/*
 * Shows the user's wealth-management account: a short product list and the account totals, each
 * loaded by its own request. initView sets the titles and wires the back and holdings buttons, and
 * initListener opens a product page for a tapped row. initData sends both requests. Each response
 * is kept only on code "1", then AES-decrypted and parsed with the app's shared Gson. onResume
 * reruns initData only when the user manager's refresh flag says so, and initData clears that
 * flag, so one raised flag leads to one reload.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ManangerMoneyBean;
import com.norraren.huionenew.model.net.ManangerMoneyTotalMoneyBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.ManangerMoneyAdapter;
import com.norraren.huionenew.vm.licai.NorrarenFinancialActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 理财账户界面
 */
public class ManangerMoneyActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_mananger_money)
    ListView lvManangerMoney;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_last_month)
    TextView tvLastMonth;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Read from UserManager at the start of every initData run and shared by both requests that
     * run sends.
     */
    private String customerId;

    private String accessToken;

    /**
     * Products from the latest list response. Row positions index straight into it because the
     * adapter is built on this same list object. It stays null until a list response with data has
     * been parsed.
     */
    private List<ManangerMoneyBean> moneyList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mananger_money);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.manage_money));
        tvTitleRight.setText(ResourceUtils.getString(R.string.position));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManangerMoneyActivity.this.finish();
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//持仓
                // The holdings button opens PositionActivity, which pages through the user's
                // orders.
                startActivity(new Intent(ResourceUtils.getContext(), PositionActivity.class));

            }
        });
    }

    @Override
    protected void initListener() {
        lvManangerMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ResourceUtils.getContext(), NorrarenFinancialActivity.class);
                // Sends the tapped product's id as "invt_id". This is the same key
                // PositionDetailActivity reads, though here it goes to NorrarenFinancialActivity.
                intent.putExtra("invt_id", moneyList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume reloads only when the flag is raised; otherwise the rows and totals already
        // shown are kept.
        if (UserManager.getInstance().getRefreshFlag(false)) {
            initData();
        }
    }

    @Override
    protected void initData() {
        // Clears the flag before the requests go out, so later resumes skip reloading until
        // something raises it again.
        UserManager.getInstance().setNeedRefresh(false);
        customerId = UserManager.getInstance().getMemberNo();
        accessToken = UserManager.getInstance().getToken();
        final HashMap<String, String> moneyListParams = new HashMap<>();
        moneyListParams.put("m", "getinvtlist");
        moneyListParams.put("customerId", customerId);
        // Page "0" with limit "3"; nothing here asks for further pages, so the screen shows only
        // what this one page returns.
        moneyListParams.put("page", "0");
        moneyListParams.put("limit", "3");
        // Both requests call showLoadingDialog and share loadingDialog. Either may answer first;
        // they fill separate views, so their order does not matter.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, moneyListParams, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean, a code other than "1" or an empty data string is dropped without
                // notice, unlike the totals request below.
                if (bean != null && TextUtils.equals("1", bean.getCode())) {
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        data = EasyAES.decrypt(data);
                        showMoneyList(data);
                    }
                }
            }
        });

        final HashMap<String, String> proccessingParams = new HashMap<>();
        proccessingParams.put("m", "getinvtledger");
        proccessingParams.put("customerId", customerId);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, proccessingParams, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String data = bean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            data = EasyAES.decrypt(data);
                            showTotalMoney(data);
                        }
                    } else {
                        // A non-"1" code on the totals request toasts the server's message on the
                        // top activity.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }

            }
        });
    }

    /**
     * The position text is the dollar_symbol string resource followed by the raw value. If that
     * resource is "$", a position of "120.50" shows as "$120.50". Last-month and accumulated
     * income are shown exactly as received.
     */
    private void showTotalMoney(String data) {
        ManangerMoneyTotalMoneyBean manangerMoneyTotalMoneyBean = MyApplication.getGson().fromJson(data, ManangerMoneyTotalMoneyBean.class);
        if (manangerMoneyTotalMoneyBean != null) {
            tvPosition.setText(ResourceUtils.getString(R.string.dollar_symbol) + manangerMoneyTotalMoneyBean.getPosition());
            tvLastMonth.setText(manangerMoneyTotalMoneyBean.getLmincome());
            tvTotal.setText(manangerMoneyTotalMoneyBean.getAcdincome());
        }
    }

    /**
     * Parses through a TypeToken because a generic List type cannot be passed as a plain class. A
     * new adapter is set only for a non-empty result; a null or empty result leaves the list
     * view's current adapter in place.
     */
    private void showMoneyList(String data) {
        LogUtils.debug("理财" + data);
        moneyList = new ArrayList<>();
        Type listType = new TypeToken<List<ManangerMoneyBean>>() {
        }.getType();
        moneyList = MyApplication.getGson().fromJson(data, listType);
        if (moneyList != null && moneyList.size() > 0) {
            ManangerMoneyAdapter adapter = new ManangerMoneyAdapter(ResourceUtils.getContext(), moneyList);
            lvManangerMoney.setAdapter(adapter);
        }
    }

}
