/*
 * Lets a user exchange a balance from one of their accounts into HOC. initData starts two
 * independent requests: the account list, and the HOC issue figures. When the first account
 * response is parsed, the currency list is requested. Its HOC entry fixes the target currency and
 * triggers the rate request, so each step depends on the fields the previous one filled:
 * accountList, leftIndex, rightCcyNames and rightIndex. Each response with code "1" carries
 * AES-encrypted JSON that is decrypted with EasyAES and parsed with Gson. Confirming runs a chain
 * of checks, asks for the pay password in a dialog, then submits the exchange and opens the detail
 * screen for the new order on success.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CcyListBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ExchangeBean;
import com.norraren.huionenew.model.net.ExchangeRateBean;
import com.norraren.huionenew.model.net.HocCionBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.ActivityUtils;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.views.payciew.OnFinishInputListener;
import com.norraren.huionenew.views.payciew.PayPasswordDialog;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.ExchangeDetailActivity;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The source side is an account from the server's list, selected by name; the target side is the
 * HOC entry of the currency list. The rate shown on screen is the rate that gets submitted.
 */
public class HocExchangeActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_transfer_accounts)
    TextView tvTransferAccounts;

    private String memberNo;
    private String accessToken;
    /**
     * accountCcyNames, balances and leftSymbols are parallel arrays built from the sorted
     * accountList, so index i in each refers to accountList.get(i). leftIndex points into all
     * four.
     */
    private String[] accountCcyNames;
    private String[] balances;
    private List<PersonInfoBean.AccountListBean> accountList;
    private String[] leftSymbols = null;
    private String[] rightCcyNames;
    /**
     * leftIndex and rightIndex stay 0 if no matching currency name is found in their lists.
     */
    private int leftIndex = 0;
    private int rightIndex = 0;
    /**
     * Stays "0" until a matching account is parsed. Until then any typed amount above zero fails
     * the balance check.
     */
    private String balance = "0";

    /**
     * Written by the pay-password callback just before submitExchange reads it.
     */
    private String payPassword;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.tv_left_currency)
    TextView tvLeftCurrency;
    @BindView(R.id.tv_right_currency)
    TextView tvRightCurrency;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.tv_exchange_rate_title)
    TextView tvExchangeRateTitle;
    @BindView(R.id.tv_exchange_rate)
    TextView tvExchangeRate;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.iv_huhuan)
    ImageView ivHuhuan;
    @BindView(R.id.et_message)
    EditText etMessage;

    /**
     * Makes sure the currency-list request is sent only for the first parsed account response.
     */
    private boolean firstLoad = true;

    /**
     * confirmExchange refuses to continue until the HOC info has been parsed into hocCoin.
     */
    private boolean hocLoaded = false;
    private HocCionBean hocCoin;
    @BindView(R.id.tv_icoweb)
    TextView tvIcoweb;
    @BindView(R.id.tv_faxingliang)
    TextView tvFaxingliang;
    @BindView(R.id.tv_kerengouliang)
    TextView tvKerengouliang;

    /**
     * The right-hand label is preset to "HOC" before the currency list arrives. The message input
     * is hidden, so the message read later is normally empty.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_hoc_exchange);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.norraren_coin_Exchange));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        getAppInfo();
        getClientId();
        tvRightCurrency.setText("HOC");
        etMessage.setVisibility(View.GONE);
    }

    /**
     * Callback for permission request 355. It collects the device info on a background thread, and
     * submitExchange collects it synchronously instead if this has not finished.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {
        // 权限申请成功回调。
        new Thread(){
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(HocExchangeActivity.this);
            }
        }.start();
    }

    /**
     * Only a permanent denial opens the settings dialog (request code 300); a one-time denial does
     * nothing.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        // 如果用户中断了权限申请：就先弹出给个提示窗。
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            com.yanzhenjie.permission.AndPermission.defaultSettingDialog(this, 300)
                    .a(ResourceUtils.getString(R.string.remind)).b("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .c("好，去设置").a();
        }
    }

    @Override
    protected void initListener() {
        InputFilter [] inputFilters = new InputFilter[1];
        inputFilters[0] = new MessageInputFilter();
        etMessage.setFilters(inputFilters);
        InputFilter[] filters = new InputFilter[1];
        // Eight decimal places apply until showLeftBalance installs the selected account's own
        // precision through applyAmountPrecision, which replaces this filter.
        filters[0] = new DecimalInputFilter(8);
        etAmount.setFilters(filters);
        etAmount.addTextChangedListener(new TextWatcher() {

            private int selectionEnd;
            private int selectionStart;
            // A snapshot of the text before each edit, used to undo an edit that exceeds the
            // balance.
            private String beforeText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input returns before the text size is set. The clear done in
                // showLeftBalance lands here too.
                String text = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                etAmount.setTextSize(30);
                if (text.startsWith(".")) {
                    return;
                }
                // Text starting with "." was returned early above, so only text with a leading
                // digit is parsed here.
                double doubleMoney = Double.parseDouble(text);
                double balanceD = Double.parseDouble(balance);
                // A negative difference means the amount exceeds the balance. For example, balance
                // "100" and typed "150" gives -50, so the text reverts to the earlier value, such
                // as "15".
                double subtract2 = DecimalMath.subtract2(balanceD, doubleMoney);
                if (subtract2 < 0) {
                    //恢复修改前的内容
                    etAmount.setText(beforeText);
                    // setText puts the caret at the start, so it is moved back to the end for
                    // continued typing.
                    etAmount.setSelection(etAmount.getText().length());
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Both values are read once here and reused by every request on this screen.
        memberNo = UserManager.getInstance().getMemberNo();
        accessToken = UserManager.getInstance().getToken();
        // The two requests run independently with no order between them, which is why
        // confirmExchange checks hocLoaded instead of assuming the HOC info has arrived.
        loadAccountInfo();
        loadHocInfo();
    }

    /**
     * Only code "1" with non-empty data is handled. Any failure leaves hocLoaded false, so
     * confirming later shows the coming-soon toast.
     */
    private void loadHocInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "gethoc");
        map.put("member_no", memberNo);

        // No loading dialog is passed here, unlike the account request, so this call shows no
        // spinner of its own.
        HttpUtils.request(netErrorDialog, map, accessToken, null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null && TextUtils.equals("1", bean.getCode())){
                    if (!TextUtils.isEmpty(bean.getData())) {
                        showHocInfo(EasyAES.decrypt(bean.getData()));
                    }
                }
            }
        });
    }

    private void showHocInfo(String data) {
        LogUtils.debug("HOC:" + data);
        hocCoin = MyApplication.getGson().fromJson(data, HocCionBean.class);
        if (hocCoin != null) {
            hocLoaded = true;
            // The labels show the show_* fields, while confirmExchange tests the raw cir and ava
            // fields.
            tvIcoweb.setText(ResourceUtils.getString(R.string.ico_website) + hocCoin.getWeb());
            tvFaxingliang.setText(ResourceUtils.getString(R.string.circulation)+hocCoin.getShow_cir());
            tvKerengouliang.setText(ResourceUtils.getString(R.string.availableliang) + hocCoin.getShow_ava());
        }
    }

    /**
     * Called only from showAccountInfo, so accountList is already set when the rate request that
     * follows reads it.
     */
    private void loadRightCurrencies() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getccylist");
        map.put("member_no", memberNo);

        HttpUtils.request(netErrorDialog, map, accessToken, null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null && TextUtils.equals("1", bean.getCode())){
                    if (!TextUtils.isEmpty(bean.getData())) {
                        showRightCurrencies(EasyAES.decrypt(bean.getData()));
                    }
                }
            }
        });
    }

    /**
     * Every currency name is stored, and rightIndex moves to the entry equal to the hoc_en string.
     * If no entry matches, rightIndex stays 0 and no rate request is sent.
     */
    private void showRightCurrencies(String data) {
        LogUtils.debug("右侧列表:"+data);
        ArrayList<CcyListBean> ccyListBeen = new ArrayList<>();
        // A TypeToken is needed because Gson cannot recover the element type of a generic List at
        // runtime.
        Type type = new com.google.gson.reflect.TypeToken<List<CcyListBean>>(){}.getType();
        ccyListBeen = MyApplication.getGson().fromJson(data, type);
        if (ccyListBeen != null && ccyListBeen.size() > 0) {
            rightCcyNames = new String[ccyListBeen.size()];
            for (int i = 0; i < ccyListBeen.size(); i++) {
                rightCcyNames[i] = ccyListBeen.get(i).getCcy_name();
                if (TextUtils.equals(ResourceUtils.getString(R.string.hoc_en), ccyListBeen.get(i).getCcy_name())) {
                    rightIndex = i;
                    tvRightCurrency.setText(rightCcyNames[rightIndex]);
                    loadExchangeRate();
                }
            }
        }
    }

    /**
     * Code "1" carries the account data, and code "1028" shows the server's message in a dialog.
     * Any other code is ignored.
     */
    private void loadAccountInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getAccInfo");
        map.put("virtual", "2");
        map.put("memberNo", memberNo);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())){
                        if (!TextUtils.isEmpty(bean.getData())) {
                            showAccountInfo(EasyAES.decrypt(bean.getData()));
                        }
                    } else if (TextUtils.equals("1028", bean.getCode())) {
                        showDialog(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * The account list is sorted with ListUtils.sort before the parallel arrays are built, so
     * every index refers to the sorted order.
     */
    private void showAccountInfo(String data) {

        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(data, PersonInfoBean.class);
        if (personInfoBean != null) {
            personInfoBean.getRate();

            accountList = personInfoBean.getAccountList();
            if (accountList != null && accountList.size() > 0) {
                accountList = ListUtils.sort(accountList);
                accountCcyNames = new String[accountList.size()];
                leftSymbols = new String[accountList.size()];
                balances = new String[accountList.size()];
                for (int i = 0; i < accountList.size(); i++) {
                    PersonInfoBean.AccountListBean bean = accountList.get(i);
                    bean.getCcy_name();
                    leftSymbols[i] = bean.getCcy_symbol();
                    balances[i] = bean.getAmount();
                    accountCcyNames[i] = accountList.get(i).getCcy_name();
                    //usdIndex
                    if (TextUtils.equals(bean.getCcy_name(), ResourceUtils.getString(R.string.dollar_en))) {
                        leftIndex = i;
                        tvLeftCurrency.setText(accountCcyNames[leftIndex]);
                        showLeftBalance(balances[leftIndex]);
                    }

                }
                // This runs after the loop, so leftIndex is already final when loadRightCurrencies
                // eventually leads to loadExchangeRate.
                if (firstLoad) {
                    firstLoad = false;
                    loadRightCurrencies();
                }
            }
        }
    }

    /**
     * rl_right opens the order list, and tv_transfer_accounts starts the confirm flow.
     */
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_transfer_accounts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                startActivity(new Intent(ResourceUtils.getContext(), ExchangeOrderListActivity.class));
                break;
            case R.id.tv_transfer_accounts:
                confirmExchange();
                break;
        }

    }

    /**
     * Checks run in order and each failing check shows a toast, or a dialog for authentication,
     * then returns. If cir is "0" the exchange is "coming soon". If cir is "5000" and ava is "0"
     * the subscription has ended. An empty cir skips both tests.
     */
    private void confirmExchange() {

        if (hocLoaded) {
            String cir = hocCoin.getCir();
            String ava = hocCoin.getAva();
            if (!TextUtils.isEmpty(cir)) {
                if (Double.parseDouble(cir) == 0) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.coming_soon));
                    return;
                }
                //可认购数量为0
                if (!TextUtils.isEmpty(ava) && Double.parseDouble(ava) == 0) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.the_subscription_has_ended));
                    return;
                }
            }
        } else {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.coming_soon));
            return;
        }
        final String rateText = tvExchangeRate.getText().toString().trim();
        // An empty rate or "?" means no usable rate. A failed rate request writes "", so it ends
        // up here.
        if (TextUtils.equals("?", rateText) || TextUtils.isEmpty(rateText)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.coming_soon));
            return;
        }

        final String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
            return;
        }
        // Amounts of 2000 or more need auth status "1". This runs before the minimum and balance
        // checks, so "2500" from an unverified user opens the authentication dialog even when the
        // balance is lower.
        if (DecimalMath.greaterOrEqual(amount, "2000") && !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
            //提示需要实名认证
            new DialogHelper(this).showAuthenticationDialog();
            return;
        }
        // A leading "." ends the flow silently, with no toast.
        if (amount.startsWith(".")) {
            return;
        }
        double money = Double.parseDouble(amount);
        double balanceD = Double.parseDouble(balance);
        // The minimum is 10, so 9.99 is rejected. An amount equal to the balance passes the next
        // check: balance 100 with amount 100 is allowed.
        if (money < 10) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.exchange_amount_at_least_ten));
            return;
        }
        if (money > balanceD) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.exchange_amount_bigger_than_balance));
            return;
        }
        //隐藏软键盘
        ActivityUtils.hideSoftInput(this);
        String message = etMessage.getText().toString().trim();
        // A summary view of the source currency, HOC side, symbol and amount is inflated and
        // placed into the pay dialog's content frame.
        View view = View.inflate(this, R.layout.content_exchange, null);
        TextView tvOutCurrency = (TextView) view.findViewById(R.id.tv_left_currency);
        TextView tvInCurrency = (TextView) view.findViewById(R.id.tv_right_currency);
        TextView tvCurrencySymbol = (TextView) view.findViewById(R.id.tv_content_currency_symbol);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_content_amount);
        tvOutCurrency.setText(accountCcyNames[leftIndex]);
        tvInCurrency.setText(rightCcyNames[rightIndex]);
        tvCurrencySymbol.setText(this.tvCurrencySymbol.getText().toString().trim());
        tvAmount.setText(amount);

        final PayPasswordDialog payDialog = new PayPasswordDialog(this);
        payDialog.passwordView.getCurrencyEn().setText(accountCcyNames[leftIndex]);
        payDialog.passwordView.getContentFramLayout().addView(view);
        // The dialog is anchored at the bottom centre of the root content layout.
        payDialog.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        payDialog.passwordView.setOnFinishInput(new OnFinishInputListener() {

            @Override
            public void onInputFinished(final String password) {
                // The password is stored before submitExchange runs, because submitExchange reads
                // it from the field, not from a parameter.
                payPassword = password;

                payDialog.dismiss();
                submitExchange(rateText, amount, message);
            }
        });
    }

    /**
     * The source account number and the target currency come from the current leftIndex and
     * rightIndex. The rate is the exact text shown on screen.
     */
    private void submitExchange(String rate, String amount, String message) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "exchange");
        map.put("client_id", clientId);
        map.put("customerId", memberNo);
        map.put("fromAccountId", accountList.get(leftIndex).getAccount_no());//转出账户号,
        map.put("to_ccy_name", rightCcyNames[rightIndex]);//对方币别
        map.put("amount", amount);//转换金额
        map.put("rate", rate);//转换比例
        // Only the MD5 hash of the entered password is sent.
        map.put("fundPassWord", Md5Utils.md5(payPassword));//资金密码,

        // appInfoBean is filled by the permission callback's thread. If that has not happened yet,
        // the device info is collected here on the calling thread instead.
        if(appInfoBean!=null){
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        }else {
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfo));
        }

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    // On code "1" with data, the server message is shown and the order number is
                    // passed as "sn" to the detail screen, then this screen closes. Code "1" with
                    // empty data does nothing, and any other code shows the server message.
                    if (TextUtils.equals("1", bean.getCode())){
                        if (!TextUtils.isEmpty(bean.getData())) {
                            String data = EasyAES.decrypt(bean.getData());
                            ExchangeBean exchangeBean = MyApplication.getGson().fromJson(data, ExchangeBean.class);
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), bean.getMsg());
                            Intent intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                            intent.putExtra("sn", exchangeBean.getOrder());
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }

            }
        });
    }

    /**
     * The only writer of the rate text, which confirmExchange later reads back and submits.
     */
    private void setExchangeRate(String exchangeRate) {
        tvExchangeRate.setText(exchangeRate);
    }

    /**
     * Stores the balance that both the amount watcher and confirmExchange compare against. It
     * clears the amount, since it belonged to the previous account, then applies this account's
     * decimal precision.
     */
    private void showLeftBalance(String balance) {
        this.balance = balance;
        tvAccountBalance.setText(ResourceUtils.getString(R.string.balance) + leftSymbols[leftIndex] +
                StringUtils.formatMoney(this.balance));
        etAmount.setText("");
        applyAmountPrecision(accountList.get(leftIndex).getPrec());
    }

    /**
     * A prec of "2" limits input to two decimals. A non-numeric value is caught and the previous
     * filter stays in place.
     */
    private void applyAmountPrecision(String PrecString) {
        try {
            int precision = Integer.parseInt(PrecString);
            InputFilter [] filters = new InputFilter[1];
            filters[0] = new DecimalInputFilter(precision);
            etAmount.setFilters(filters);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns when the currency list has not arrived yet. Otherwise it asks for the rate from the
     * selected account's currency to the selected target currency.
     */
    private void loadExchangeRate() {
        if(rightCcyNames == null){
            return;
        }
        String ccytoname = rightCcyNames[rightIndex];
        String ccyfromname = accountList.get(leftIndex).getCcy_name();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getexchange");
        map.put("ccytoname", ccytoname);
        map.put("ccyfromname", ccyfromname);
        map.put("zone", String.valueOf(1));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, accessToken, loadingDialog, false, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())){
                        // On any other code the rate is cleared to "", which blocks confirmation
                        // until a rate is loaded.
                        showExchangeRate(EasyAES.decrypt(bean.getData()));
                    } else {
                        setExchangeRate("");
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * A null parse result leaves the previously shown rate unchanged.
     */
    private void showExchangeRate(String data) {
        System.out.println(data);
        ExchangeRateBean exchangeRateBean = MyApplication.getGson().fromJson(data, ExchangeRateBean.class);
        if (exchangeRateBean != null) {
            setExchangeRate(exchangeRateBean.getRate());
        }
    }

}
