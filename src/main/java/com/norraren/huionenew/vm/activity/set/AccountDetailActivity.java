/*
 * Shows the signed-in member's per-currency balances in a read-only list. initView inflates the
 * layout and binds the title and list views, and initData requests "getaccbalance" for the member
 * number with the session token. A response with code "1" and non-empty data is decrypted with
 * EasyAES and passed to loadBalances. loadBalances parses it with Gson, copies the entries into
 * balances, publishes the parsed list to MyApplication.accountBalances and sets a
 * PersonalBalanceAdapter on the list, which relies on initView having bound lvPersonal first.
 */
package com.norraren.huionenew.vm.activity.set;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.PersonalBalanceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账号详细余额情况
 */
public class AccountDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitle;

    @BindView(R.id.lv_personal)
    ListView lvPersonal;

    /**
     * Copy of the server list that backs the adapter; it stays null until a response with at least
     * one entry arrives.
     */
    private List<AccountBalanceBean.AccbalanceBean> balances;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_detail);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.account_balance);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Polling is switched off here, and nothing in this class turns it back on.
        MyApplication.isPolling = false;
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("m", "getaccbalance");
        String memberId = UserManager.getInstance().getMemberNo();
        maps.put("customerId", memberId);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, maps, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean, any other code or empty data leaves the list empty, with no message
                // from this callback.
                if (bean != null && TextUtils.equals("1", bean.getCode())) {
                    if (!TextUtils.isEmpty(bean.getData())){
                        String d = EasyAES.decrypt(bean.getData());
                        loadBalances(d);
                    }
                }
            }
        });
    }

    private void loadBalances(String d) {
        AccountBalanceBean balance = MyApplication.getGson().fromJson(d, AccountBalanceBean.class);
        if (balance != null) {
            List<AccountBalanceBean.AccbalanceBean> accbalance = balance.getAccbalance();

            // A missing or empty list leaves the screen without an adapter.
            if (accbalance != null && accbalance.size() > 0){
                balances = new ArrayList<AccountBalanceBean.AccbalanceBean>();

                balances.addAll(accbalance);

                // The shared field gets the parsed list itself, while the adapter gets the
                // separate copy held in balances.
                MyApplication.accountBalances = accbalance;
                PersonalBalanceAdapter adapter = new PersonalBalanceAdapter(this, balances);
                lvPersonal.setAdapter(adapter);
            }
        }
    }

    /**
     * Bound to ll_back by the id given here.
     */
    @OnClick(R.id.ll_back)
    void onClickBack() {
        finish();
    }
}
