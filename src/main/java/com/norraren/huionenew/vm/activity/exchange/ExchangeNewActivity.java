/*
 * Lets the user convert an amount from one of their own accounts (left side) into another currency
 * (right side), then submit the exchange behind a payment password. Loading runs as a chain.
 * initData fetches account info, whose parser fills the left-side arrays and then fetches the
 * currency list. That parser fills the right side and requests the rate between the two. Parallel
 * arrays indexed by leftIndex and rightIndex, the balance string and the rate text in
 * tvExchangeRate are the state shared by the amount watcher, refreshResult and submitExchange.
 * Submitting opens CommonPayFragment; its password callback sends the exchange, and on success
 * PaySuccessActivity opens, whose result closes this screen.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CcyListBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.ExchangeBean;
import com.norraren.huionenew.model.net.ExchangeRateBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.ActivityUtils;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeNewActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_left_currency)
    TextView tvLeftCurrency;
    @BindView(R.id.tv_right_currency)
    TextView tvRightCurrency;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_exchange_rate)
    TextView tvExchangeRate;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.iv_left_flag)
    ImageView ivLeftFlag;
    @BindView(R.id.iv_right_flag)
    ImageView ivRightFlag;
    @BindView(R.id.tv_transfer_accounts)
    TextView tvTransferAccounts;
    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;

    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.layout_content)
    View layoutContent;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_exchange_rate_title)
    TextView tvExchangeRateTitle;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;

    @BindView(R.id.iv_huhuan)
    ImageView ivHuhuan;

    /**
     * Currency id from the launching Intent; parseCurrencyList preselects the right-side entry
     * whose ccy_id equals it.
     */
    private String targetCurrency;
    /**
     * Currency id from the launching Intent; parseAccountInfo preselects the account whose ccy_id
     * equals it, or the one with ccy_id "2" when it is empty.
     */
    private String fromCurrency;
    private String memberNo;
    private String authToken;

    /** 汇率 */
    private ExchangeRateBean exchangeRate;

    /**
     * Amount strings of each account, parallel to the sorted accountList; setBalance copies the
     * selected one into balance.
     */
    private String[] balances;

    /**
     * Target currencies from the getccylist response, indexed by rightIndex. rightCurrencyNames
     * holds their names in the same order and stays null until the list has loaded, which several
     * methods test before acting.
     */
    private ArrayList<CcyListBean> ccyList;
    private String[] rightCurrencyNames;

    /**
     * Raw payment password from the CommonPayFragment callback; requestExchange sends only its MD5
     * hash.
     */
    private String fundPassword;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.exchange));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);

        //0.获取手机信息
        getAppInfo();
        //1.1获取client_Id
        getClientId();
    }


    /**
     * 当前帐户余额
     */
    private String balance = "0";
    /**
     * currencySymbols, accountList and currencyNames are filled together in parseAccountInfo and
     * indexed by leftIndex, so they keep the same length and order.
     */
    private String[] currencySymbols = null;
    private List<PersonInfoBean.AccountListBean> accountList;
    private String[] currencyNames;

    /**
     * Runs when the permissions requested under code 355 are granted. It gathers device info on a
     * background thread into the inherited appInfoBean, which requestExchange reads later; if this
     * has not finished by then, requestExchange gathers the info itself.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> allPermissions) {
        new Thread(){
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(ExchangeNewActivity.this);
            }
        }.start();
    }

    /**
     * When permissions under code 355 are refused and marked never to ask again, a dialog sends
     * the user to the system settings with request code 300; a plain refusal does nothing here.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        //如果勾选了不再提示
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    @Override
    protected void initListener() {
        //控制填写其它信息长度
        InputFilter[] filters = {new MessageInputFilter()};
        etMessage.setFilters(filters);

        // Allows up to 8 decimal places until setAmountLimit replaces this filter with one built
        // from the selected account's precision.
        InputFilter[] inputFilter = {new DecimalInputFilter(8)};
        et_amount.setFilters(inputFilter);

        et_amount.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            // Text before each edit, used to roll back an amount larger than the balance.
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
                String money = et_amount.getText().toString().trim();
                double moneys = 0;
                if (!TextUtils.isEmpty(money)) {
                    // Text starting with a dot returns early, so neither the result nor the
                    // balance check runs for it.
                    if (money.startsWith(".")) {
                        return;
                    }
                    moneys = Double.parseDouble(money);
                } else {
                    moneys = 0;
                }
                et_amount.setTextSize(30);




                // Remaining balance after this amount. balance is "0" until account info loads, so
                // any positive entry before that is rolled back. Example: balance "100" and input
                // "150" give -50, so the field returns to beforeText.
                double i = DecimalMath.subtract2(Double.parseDouble(balance),moneys);
                // The result is refreshed before the balance check. For a rejected amount it is
                // computed once for the oversize value, then again when setText below fires this
                // watcher with the old text.
                refreshResult(moneys);
                if (i < 0) {
                    //恢复修改前的内容
                    et_amount.setText(beforeText);
                    // Restoring the text re-enters this watcher; moving the cursor to the end lets
                    // typing continue after the restored text.
                    et_amount.setSelection(et_amount.getText().length());
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                }
            }
        });
    }
    /**
     * 刷新计算结果
     * @param moneys
     */
    private void refreshResult(double moneys) {
        // Needs both the currency list and a fetched rate; until then the result line keeps its
        // previous text.
        if (ccyList == null || ccyList.size() <= 0) {
            return;
        }

        if (exchangeRate == null) {
            return;
        }
        double total = 0;
        // Uses the displayed rate text, not exchangeRate.getRate(), so after a failed rate request
        // blanks the text the total stays 0.
        String rate = tvExchangeRate.getText().toString().trim();
        if (!TextUtils.isEmpty(rate)) {
            // Decimal places of the target currency from its prec field; Integer.parseInt throws
            // NumberFormatException on a non-numeric value.
            int prec = Integer.parseInt(ccyList.get(rightIndex).getPrec());

            String type = exchangeRate.getType();
            double eRate = Double.parseDouble(rate);
            // Type "1" multiplies the amount by the rate and rounds to prec digits: 100 at rate
            // 6.5 gives 650, shown as "≈650.0" followed by the currency name. Type "2" divides
            // instead, skipping a zero rate; any other type leaves total at 0.
            if (TextUtils.equals("1", type)) {
                total = DecimalMath.multiply2(moneys, eRate);
                total = DecimalMath.roundScale2(total, prec);
            } else if (TextUtils.equals("2", type)) {
                if (eRate != 0) {
                    total = DecimalMath.divide3(moneys, eRate, prec);
                }
            }
        }
        // Concatenating a double prints its Java form, so whole values keep a trailing ".0".
        tvResult.setText("≈" + total + ccyList.get(rightIndex).getCcy_name());
    }

    /**
     * Selected positions in accountList (left) and ccyList (right); both start at 0 and are
     * replaced by the preselection in each parser.
     */
    private int leftIndex = 0, rightIndex = 0;
    @Override
    protected void initData() {
        // The extras must be stored before loadAccountInfo starts, because its parser and the
        // later currency parser compare against them.
        Intent intent = getIntent();
        targetCurrency = intent.getStringExtra("target_currency");
        fromCurrency = intent.getStringExtra("from_currency");

        // Member number and token are read once here and reused by every request on this screen.
        memberNo = UserManager.getInstance().getMemberNo();
        authToken = UserManager.getInstance().getToken();

        //4.获取账户信息
        loadAccountInfo();


    }


    /**
     * Called only from parseAccountInfo, so accountList is already filled when the chain reaches
     * refreshExchangeRate.
     */
    private void loadCurrencies() {
        String titleStr = "m";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put(titleStr, "getccylist");
        paramsMap.put("member_no", memberNo);
        HttpUtils.request(netErrorDialog, paramsMap, authToken,null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean == null) {
                    return;
                }
                // A null response, a code other than "1" or empty data leaves the right side
                // unloaded, with rightCurrencyNames still null.
                if (TextUtils.equals("1", commonBean.getCode())) {
                    String data = commonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // Every response handler here decrypts the data with EasyAES before
                        // parsing it as JSON.
                        data = EasyAES.decrypt(data);
                        parseCurrencyList(data);
                    }
                }
            }
        });
    }

    private void parseCurrencyList(String data) {
        LogUtils.debug("右侧币种列表:" + data);

        ccyList = new ArrayList<CcyListBean>();
        // TypeToken keeps the generic List<CcyListBean> type for Gson, which a plain class literal
        // would lose.
        Type type = new TypeToken<List<CcyListBean>>() {
        }.getType();
        ccyList = MyApplication.getGson().fromJson(data, type);
        if (ccyList == null || ccyList.size() <= 0) {
            return;
        }
        rightCurrencyNames = new String[ccyList.size()];
        // Builds the name array and picks the entry whose ccy_id equals targetCurrency; with
        // several matches the last one wins, and with none rightIndex keeps its current value.
        for (int i = 0; i < ccyList.size(); i++) {
            rightCurrencyNames[i] = ccyList.get(i).getCcy_name();
            if (!TextUtils.isEmpty(targetCurrency)) {
                if (TextUtils.equals(targetCurrency, ccyList.get(i).getCcy_id())) {
                    rightIndex = i;
                }
            }
        }

        updateRightCurrency();
    }

    //更新币种选择
    private void updateRightCurrency() {
        // The flag comes from a drawable named after the lowercased currency name; the rate
        // request starts after the display is updated.
        tvRightCurrency.setText(rightCurrencyNames[rightIndex]);
        Glide.with(this)
                .load(getFlagResId(ccyList.get(rightIndex).getCcy_name().toLowerCase()))
                .into(ivRightFlag);
        refreshExchangeRate();
    }

    //5.获取账户信息
    private void loadAccountInfo() {
        // Requests the member's accounts with virtual set to "2"; the inherited loading dialog is
        // shown first and handed to HttpUtils with the request.
        String titleStr = "m";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put(titleStr, "getAccInfo");
        paramsMap.put("virtual", "2");
        paramsMap.put("memberNo", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, paramsMap, authToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean == null) {
                    return;
                }
                if (TextUtils.equals("1", commonBean.getCode())) {
                    String data = commonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        data = EasyAES.decrypt(data);
                        parseAccountInfo(data);
                    }
                } else if (TextUtils.equals("1028", commonBean.getCode())) {
                    showDialog(commonBean.getMsg());
                }
            }
        });
    }

    /**
     * 解析帐户信息
     */
    private void parseAccountInfo(String data) {
        // A null bean or an empty account list stops the chain here, so currencies and rates are
        // never requested.
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(data, PersonInfoBean.class);

        if (personInfoBean == null) {
            return;
        }
        List<PersonInfoBean.RateBean> rate = personInfoBean.getRate();
        accountList = personInfoBean.getAccountList();
        if (accountList == null || accountList.size() <= 0) {
            return;
        }
        // Sorting happens before the arrays are built, so every array index matches the sorted
        // list.
        accountList = ListUtils.sort(accountList);
        currencyNames = new String[accountList.size()];
        currencySymbols = new String[accountList.size()];
        balances =new String[accountList.size()];
        for (int i = 0; i < accountList.size(); i++) {
            PersonInfoBean.AccountListBean accountListBean = accountList.get(i);
            String ccyId = accountListBean.getCcy_name();
            currencySymbols[i] = accountListBean.getCcy_symbol();
            balances[i] = accountListBean.getAmount();

            currencyNames[i] = accountList.get(i).getCcy_name();


            //如果有传递资产类别标志，根据标志进入
            if (TextUtils.isEmpty(fromCurrency)){
                // Without fromCurrency the account with ccy_id "2" is preselected; otherwise the
                // one matching fromCurrency. A later match overwrites an earlier one, and with no
                // match leftIndex stays 0.
                if (TextUtils.equals(accountListBean.getCcy_id(),"2")){
                    leftIndex=i;
                }
            }else {
                if (TextUtils.equals(fromCurrency,accountList.get(i).getCcy_id())){
                    leftIndex=i;
                }
            }
        }
        // The left side is shown before currencies load; refreshExchangeRate reads accountList at
        // leftIndex, so this order is needed.
        updateLeftCurrency();
        //6.获取币种列表
        loadCurrencies();
    }

    /**
     * Shows the selected account's name, symbol, balance and flag; through setBalance it also
     * clears the amount field and resets its decimal filter.
     */
    private void updateLeftCurrency() {
        tvLeftCurrency.setText(currencyNames[leftIndex]);
        setBalance(balances[leftIndex]);
        tvCurrencySymbol.setText(currencySymbols[leftIndex]);
        Glide.with(this)
                .load(getFlagResId(accountList.get(leftIndex).getCcy_name().toLowerCase()))
                .into(ivLeftFlag);
    }

    /**
     * 获取币种图标id
     */
    public int getFlagResId(String countryName) {
        // Looks up a drawable whose name equals the given string, such as a lowercased currency
        // name; Resources.getIdentifier returns 0 when none exists.
        Resources res = getResources();
        String flagIdName = countryName;
        return res.getIdentifier(flagIdName, "drawable", getPackageName());
    }

    /**
     * True when the selected pair is ccy_id "1" and "2" in either order; set by
     * refreshExchangeRate, and the swap button acts only while it is true.
     */
    private boolean isReversed = false;
    @OnClick({R.id.ll_back, R.id.tv_transfer_accounts,
            R.id.ll_left, R.id.ll_right, R.id.rl_right,R.id.iv_huhuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_left:
                // Picking a different account reloads the balance, resets the result and fetches a
                // new rate; picking the same one does nothing.
                new AlertDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.select_currency))
                        .setItems(currencyNames,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (leftIndex != which) {
                                            leftIndex = which;
                                            updateLeftCurrency();
                                            refreshResult(0);
                                            refreshExchangeRate();
                                        }
                                    }
                                })
                        .create().show();
                break;
            case R.id.ll_right:
                // The right picker opens only after the currency list has loaded.
                if (rightCurrencyNames == null) {
                    return;
                }
                new AlertDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.select_currency))
                        .setItems(rightCurrencyNames,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (rightIndex != which) {
                                            rightIndex = which;
                                            updateRightCurrency();
                                            // updateRightCurrency already requests the new rate,
                                            // so only the result is reset here.
                                            refreshResult(0);
                                        }
                                    }
                                })
                        .create().show();
                break;
            case R.id.rl_right:
                Intent intent = new Intent(ResourceUtils.getContext(), ExchangeOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_transfer_accounts:
                submitExchange();
                break;
            case R.id.iv_huhuan:
                // The swap needs both sides loaded and two different currency ids, and it acts
                // only while isReversed is set.
                if (accountList == null || rightCurrencyNames == null) {
                    return;
                }
                if (TextUtils.equals(accountList.get(leftIndex).getCcy_id(),ccyList.get(rightIndex).getCcy_id())){
                    return;
                }
                // Example: left account id "1" with right currency id "2" becomes the left account
                // with id "2" and the right currency with id "1".
                if (isReversed) {
                    int inverseLeftIndex = -1;
                    // Finds the account holding the current target currency; the last match wins,
                    // and -1 remains when there is none.
                    for(int i=0;i<accountList.size();i++) {
                        if (TextUtils.equals(accountList.get(i).getCcy_id(),ccyList.get(rightIndex).getCcy_id())) {
                            inverseLeftIndex = i;
                        }
                    }
                    // This loop reads the old leftIndex, so leftIndex is reassigned only after it.
                    for(int i=0;i<ccyList.size();i++) {
                        if (TextUtils.equals(accountList.get(leftIndex).getCcy_id(),ccyList.get(i).getCcy_id())) {
                            rightIndex = i;
                        }
                    }
                    leftIndex = inverseLeftIndex;
                    tvLeftCurrency.setText(currencyNames[leftIndex]);
                    tvRightCurrency.setText(rightCurrencyNames[rightIndex]);
                    tvCurrencySymbol.setText(currencySymbols[leftIndex]);

                    Glide.with(this)
                            .load(getFlagResId(accountList.get(leftIndex).getCcy_name().toLowerCase()))
                            .into(ivLeftFlag);
                    Glide.with(this)
                            .load(getFlagResId(ccyList.get(rightIndex).getCcy_name().toLowerCase()))
                            .into(ivRightFlag);

                    // setBalance clears the amount, so the result is reset to 0 before the new
                    // rate is fetched.
                    setBalance(balances[leftIndex]);
                    refreshResult(0);
                    refreshExchangeRate();
                }

                break;
        }
    }


    /**
     * 发起兑换
     */
    private void submitExchange() {
        // Checks run in this order: a usable rate, a non-empty amount, identity status for large
        // amounts, a leading dot, the minimum of 10, and the balance.
        final String rate = tvExchangeRate.getText().toString().trim();
        // A failed rate fetch sets the text empty, which is rejected here just like "?".
        if (TextUtils.equals("?", rate) || TextUtils.isEmpty(rate)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.invalid_exchange_rate));
            return;
        }
        final String amount = et_amount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
            return;
        }

        // Amounts of 2000 or more need auth status "1"; otherwise an authentication dialog opens
        // and nothing is sent.
        if (DecimalMath.greaterOrEqual(amount, "2000") && ! TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
            DialogHelper dialogHelper = new DialogHelper(this);
            dialogHelper.showAuthenticationDialog();
            return;
        }
        // Text starting with a dot is rejected with no toast.
        if (amount.startsWith(".")) {
            return;
        }
        double amountD = Double.parseDouble(amount);
        double balanceD = Double.parseDouble(balance);
        // Example: with balance "500", input "5" fails the minimum, "600" fails the balance check
        // and "100" passes.
        if (amountD < 10) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.exchange_amount_at_least_ten));
            return;
        }
        if (amountD > balanceD) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.exchange_amount_bigger_than_balance));
            return;
        }
        ActivityUtils.clearFocus(ExchangeNewActivity.this);



        final String message = etMessage.getText().toString().trim();

        // Describes the order to the payment sheet with the left currency's symbol, the amount,
        // the exchange label and a payment method naming the left currency.
        final CommonPayBean serializable= new CommonPayBean();


        serializable.setcSymbol(currencySymbols[leftIndex]);
        serializable.setOrderAmountD(amountD);
        serializable.setOrderDescription(getString(R.string.exchange));
        serializable.setPaymentMethod(getString(R.string.balance_pay_label, currencyNames[leftIndex]));

        final CommonPayFragment commonPayFragment = new CommonPayFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("ser",serializable);
        commonPayFragment.setArguments(bundle);


        // Rate, amount and message captured above are passed on when the password is entered; they
        // are not reread from the views.
        commonPayFragment.setListener(new CommonPayFragment.PayListener() {
            /**
             * 密码输入完成
             * 也就是支付调用地
             * @param pwdCode
             */
            @Override
            public void onPasswordComplete(CommonPayFragment commonPayFragment, String pwdCode,String orderNo,String orderType) {
                // Stored in a field because requestExchange hashes it from there.
                fundPassword = pwdCode;
                requestExchange(rate, amount, message,commonPayFragment);
            }

            @Override
            public void onBillListClick(CommonPayFragment commonPayFragment) {
                // A bill list click only closes the sheet.
                commonPayFragment.dismissPayDialog();
            }
        });
        commonPayFragment.show(getSupportFragmentManager(), getClass().getSimpleName());

    }

    /**
     * 执行币种兑换
     */
    private void requestExchange(String rate, String amount, String message, final CommonPayFragment commonPayFragment) {
        // Builds the request from the selected account number, the target currency name, the
        // captured amount and rate, the hashed password and the remark.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("m", "exchange");
        paramsMap.put("client_id", clientId);
        paramsMap.put("customerId", memberNo);
        paramsMap.put("fromAccountId", accountList.get(leftIndex).getAccount_no());
        paramsMap.put("to_ccy_name", ccyList.get(rightIndex).getCcy_name());
        paramsMap.put("amount", amount);
        paramsMap.put("rate", rate);
        paramsMap.put("fundPassWord", Md5Utils.md5(fundPassword));
        paramsMap.put("remark", message);

        // The "ip" parameter carries the device info as JSON with its IP field set to the server
        // URL. If getMultiYes has not produced appInfoBean yet, the info is gathered here on the
        // calling thread.
        if (appInfoBean != null){
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            paramsMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
        }else {
            AppInfoBean infoBean = DeviceInfoHelper.getAppInfo(this);
            infoBean.setIPAddress(MyApplication.serverUrl);
            paramsMap.put("ip", MyApplication.getGson().toJson(infoBean));
        }
        // No error or loading dialog is passed, so outcomes are shown through the payment sheet
        // instead.
        HttpUtils.request(null, paramsMap, authToken, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null) {
                    return;
                }
                // Code "1" with data opens PaySuccessActivity under request code 0x12c with the
                // returned order and order type "6", then closes the sheet; code "1" with empty
                // data leaves the sheet open.
                if (TextUtils.equals("1", commonBean.getCode())) {
                    String data = commonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        data = EasyAES.decrypt(data);
                        ExchangeBean exchangeBean = MyApplication.getGson().fromJson(data, ExchangeBean.class);

                        new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), commonBean.getMsg());
                        Intent intent = new Intent(ExchangeNewActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_sn",exchangeBean.getOrder());
                        intent.putExtra("order_type","6");
                        startActivityForResult(intent, 0x12c);
                        commonPayFragment.dismissPayDialog();
                    }
                } else if (TextUtils.equals("1109", commonBean.getCode())){
                    //支付密码错误
                    DialogHelper dialogEnsureHelper = new DialogHelper(mContext);
                    // The sheet stays open and shows its password input again so the user can
                    // retry.
                    dialogEnsureHelper.showForgetPasswordDialog("", commonBean.getMsg());
                    commonPayFragment.showPasswordInput();
                } else {
                    // Other codes close the sheet and show the server message.
                    commonPayFragment.dismissPayDialog();
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport error the sheet shows its error state.
                commonPayFragment.showError();
            }
        });
    }

    //设置币种的汇率
    private void setExchangeRate(String rate) {
        // The text set here is what refreshResult and submitExchange read as the rate.
        tvExchangeRate.setText(rate);
    }

    //设置币种的余额
    private void setBalance(String balance) {
        // Keeps the raw amount string for the watcher's balance check and submitExchange. It reads
        // currencySymbols and accountList at leftIndex, so it must run after that index is set.
        this.balance = balance;
        tv_account_balance.setText(ResourceUtils.getString(R.string.balance) + currencySymbols[leftIndex] + StringUtils.formatMoney(this.balance));
        // Clearing the field fires the amount watcher with empty text, which recomputes the result
        // for 0.
        et_amount.setText("");
        setAmountLimit(accountList.get(leftIndex).getPrec());
    }

    //设置金额小数位长度
    private void setAmountLimit(String prec) {
        try {
            // A non-numeric precision only logs the exception and keeps the previous filter.
            int limit = Integer.parseInt(prec);

            InputFilter[] inputFilter = {new DecimalInputFilter(limit)};
            et_amount.setFilters(inputFilter);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes isReversed for the swap icon, then requests the rate from the left currency name
     * to the right one; returns early until the currency list exists.
     */
    private void refreshExchangeRate() {
        if (rightCurrencyNames == null) {
            return;
        }

        //更新兑换箭头图标
        if (TextUtils.equals("1", accountList.get(leftIndex).getCcy_id()) &&
                TextUtils.equals("2", ccyList.get(rightIndex).getCcy_id())) {
            isReversed = true;
        } else if (TextUtils.equals("2", accountList.get(leftIndex).getCcy_id())
                && TextUtils.equals("1", ccyList.get(rightIndex).getCcy_id())) {
            isReversed = true;
        } else {
            isReversed = false;
        }
        // The swap icon's selected state mirrors isReversed.
        ivHuhuan.setSelected(isReversed);

        String toCurrencyName = ccyList.get(rightIndex).getCcy_name();
        String fromCurrencyName = accountList.get(leftIndex).getCcy_name();

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("m", "getexchange");

        paramsMap.put("ccytoname", toCurrencyName);

        paramsMap.put("ccyfromname", fromCurrencyName);
        paramsMap.put("zone", String.valueOf(1));
        HttpUtils.request(netErrorDialog, paramsMap, authToken, null, false, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean == null) {
                    return;
                }
                if (TextUtils.equals("1", commonBean.getCode())) {
                    parseExchangeRate(EasyAES.decrypt(commonBean.getData()));
                } else {
                    // Any other code blanks the rate, so submission is refused and results compute
                    // to 0 until a new rate arrives.
                    setExchangeRate("");
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                }
            }
        });
    }

    private void parseExchangeRate(String data) {
        System.out.println(data);
        // The bean is kept for its type field, which refreshResult uses to choose between
        // multiplying and dividing.
        exchangeRate = MyApplication.getGson().fromJson(data, ExchangeRateBean.class);
        if (exchangeRate == null) {
            return;
        }
        setExchangeRate(exchangeRate.getRate());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 or 2000 from PaySuccessActivity, opened under 0x12c, both pass 200 back
        // to the caller and close this screen.
        if (requestCode == 0x12c && resultCode == 200) {
            setResult(200);
            finish();
        }

        if (requestCode == 0x12c && resultCode == 2000) {
            setResult(200);
            finish();
        }
    }
}
