/*
 * Shows the wallet balance screen that leads into withdrawals to a panda account, and tracks the
 * account details that later screens hand back. After the layout is bound, initData reads the
 * member number and token and sends one getAccInfo request. A success reply is AES-decrypted,
 * parsed with Gson and reduced to accounts that have a business list. That list is turned into
 * parallel arrays of currency names, symbols and amounts, and the account whose currency id is "2"
 * is shown. Taps go through onViewClicked, which opens the bill list or one of two withdraw
 * screens. onActivityResult and onNewIntent copy incoming account details into fields.
 */
package com.norraren.huionenew.vm.activity.withdraw.pandabank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;
import com.norraren.huionenew.vm.activity.withdraw.CashoutToPandaActivity;
import com.norraren.huionenew.vm.activity.withdraw.CashoutToPandaNoAccountActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashoutToBankPandaAccountActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_currency)
    TextView tv_currency;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;


    @BindView(R.id.layoutContent)
    View layoutContent;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.layout_bank_withdraw_notice)
    RelativeLayout layout_bank_withdraw_notice;
    @BindView(R.id.text_recharge_notice_content)
    TextView text_recharge_notice_content;
    @BindView(R.id.ll_cashout_panda_account_have)
    LinearLayout ll_cashout_panda_account_have;
    @BindView(R.id.ll_cashout_panda_account_nohave)
    LinearLayout ll_cashout_panda_account_nohave;

    private String token;
    private String memberNo;

    private List<PersonInfoBean.AccountListBean> accountList;
    private String[] ccyNames;
    private String[] ccySymbols;
    private String[] amounts;

    private String[] businessTypeNames;
    private ArrayList<Object> businessTypesList;
    /**
     * Stays -1 until an account with currency id "2" is found; showSelectedCurrency indexes the
     * arrays with it, so it must only run after this is set.
     */
    private int selectedIndex = -1;
    /**
     * Points at the latest instance once initView has run, so other code can reach this screen.
     */
    public static CashoutToBankPandaAccountActivity instance;
    private String channel = "wing";
    private String bankId;
    /**
     * bank account no
     */
    private String accountNo;
    /**
     * account holder name
     */
    private String holderName;
    private String address;
    private String accountName;
    /**
     * Set to false once account details arrive through the 400/300 result or a new intent.
     */
    private boolean accountInfoPending = true;
    private boolean autoRefresh = true;

    private boolean balanceHidden;
    private String accountId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cashout_bankpanda_account);
        // setContentView must come first: ButterKnife looks the views up in the inflated layout,
        // and every bound field is null until this call.
        ButterKnife.bind(this);
        text_recharge_notice_content.setText(getString(R.string.notice_withdraw_usd));
        instance = this;
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        // Shifts the content when the soft keyboard opens, with the title bar used as the offset.
        KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);
    }


    @Override
    protected void initData() {
        // loadAccountInfo sends these two values, so they must be read before it is called.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadAccountInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * 加载帐户信息
     */
    private void loadAccountInfo() {
        HashMap<String, String> params = new HashMap<>();
        //专门用于查询用户钱包账户信息接口
        params.put("m", "getAccInfo");
        params.put("memberNo", memberNo);
        showLoadingDialog();
        // Code "1" with a non-empty payload is decrypted and parsed. Code "1028" shows its message
        // in a dialog. Any other code shows a toast. A null bean is ignored, and success with
        // empty data leaves the screen as it is.
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            parseAccountList(EasyAES.decrypt(commonBean.getData()));
                        }
                    } else if (TextUtils.equals("1028", commonBean.getCode())) {
                        showDialog(commonBean.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

        });
    }

    private void parseAccountList(String data) {
        LogUtils.info("parseAccountList");
        // If the parsed bean has no account list, the check below skips everything and nothing is
        // shown.
        accountList = MyApplication.getGson().fromJson(data, PersonInfoBean.class).getAccountList();

        if (accountList != null && accountList.size() > 0) {
            // The sort runs before the arrays are filled, so array index i always refers to the
            // i-th account in sorted order.
            accountList = ListUtils.sort(accountList);
            List<PersonInfoBean.AccountListBean> accounts = accountList;
            // accounts is the same list object as accountList. Walking it backwards means a
            // removal at i only shifts entries that were already checked. For example, with size 3
            // and index 1 removed, index 0 is still visited next.
            for (int i = accounts.size() - 1; i >= 0; i--) {
                if (accountList.get(i).getBusiness() == null) {
                    accounts.remove(i);
                }
            }
            accountList = accounts;
            // The arrays are sized after filtering, so each index matches accountList.get(i).
            ccyNames = new String[accountList.size()];
            ccySymbols = new String[accountList.size()];
            amounts = new String[accountList.size()];

            businessTypesList = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                String ccy_name = accountList.get(i).getCcy_name();
                ccyNames[i] = ccy_name;
                ccySymbols[i] = accountList.get(i).getCcy_symbol();
                amounts[i] = accountList.get(i).getAmount();

                List<PersonInfoBean.AccountListBean.BusinessBean> business = accountList.get(i).getBusiness();
                // After the filter, business is never null here, but it may be empty. An empty
                // list stores whatever businessTypeNames held from an earlier account, or null if
                // there was none.
                if (business != null && business.size() > 0) {
                    businessTypeNames = new String[business.size()];
                    for (int j = 0; j < business.size(); j++) {
                        businessTypeNames[j] = business.get(j).getType_name();
                    }
                    // i always equals the list's current size, so this appends and keeps business
                    // entries aligned with accounts.
                    businessTypesList.add(i, businessTypeNames);

                    //展示币种id为2的钱包
                    if (TextUtils.equals("2", accountList.get(i).getCcy_id())) {
                        selectedIndex = i;
                        showSelectedCurrency();
                    }
                } else {
                    businessTypesList.add(i, businessTypeNames);
                }
            }
        }
    }

    private void showSelectedCurrency() {
        // For example, an amount of "12.50" is shown as "(12.50)".
        tvAccountBalance.setText("(" + amounts[selectedIndex] + ")");
        tv_currency.setText(ccyNames[selectedIndex]);
        tv_currency.setHint("");
    }

    @OnClick({R.id.ll_back, R.id.rl_right, R.id.ll_cashout_panda_account_have, R.id.ll_cashout_panda_account_nohave})
    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are dropped, so a target screen is not
        // opened twice.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                Intent intent = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
                // Tells the bill list which channel's orders to show.
                intent.putExtra("CASH_CHANNEL", "withdrawpanda");
                startActivity(intent);
                break;
            case R.id.ll_cashout_panda_account_have:
                startActivity(new Intent(ResourceUtils.getContext(), CashoutToPandaActivity.class));
                break;
            case R.id.ll_cashout_panda_account_nohave:
                startActivity(new Intent(ResourceUtils.getContext(), CashoutToPandaNoAccountActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("CashoutToPandaActivity.onActivityResult-data==null=" + (data == null));

        // Request 400 with result 300 carries bank account details. The extra keys, including
        // "acccountNo", must match exactly what the sender writes.
        if (requestCode == 400 && resultCode == 300) {
            if (data != null) {
                accountName = data.getStringExtra("accountName");
                accountNo = data.getStringExtra("acccountNo");
                holderName = data.getStringExtra("name");
                bankId = data.getStringExtra("bankId");
                address = data.getStringExtra("address");
                accountInfoPending = false;
            }

        } else if (requestCode == 200 && resultCode == 300) {
            if (data != null) {
                accountId = data.getStringExtra("id");
                accountName = data.getStringExtra("name");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the same extras as the 400/300 result, so either path fills the same fields.
        if (intent != null) {
            accountName = intent.getStringExtra("accountName");
            accountNo = intent.getStringExtra("acccountNo");
            holderName = intent.getStringExtra("name");
            bankId = intent.getStringExtra("bankId");
            address = intent.getStringExtra("address");
            accountInfoPending = false;
        }
    }


}
