/*
 * Runs the cash-out screen, from loading the member's accounts to submitting a withdrawal.
 * initData loads the account list through loadAccountInfo, and parseAccountInfo then fills
 * parallel per-account arrays and picks the account whose currency matches the incoming
 * CashNeedBean. refreshAvailableBalance works out the withdrawable amount for the chosen account
 * and business type, and the amount watcher checks each edit against it and shows the fee. On
 * submit, checkData validates the input and opens CommonPayFragment, fetching the fee from the
 * server first when cashType contains "wing". The password callback then posts either the ordinary
 * withdraw request or the "wing"/"panda" request and opens a result screen.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CashNeedBean;
import com.norraren.huionenew.model.net.CashResultBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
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
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.CashDetailActivity;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */

public class CashActivity extends BaseActivity {
    /**
     * Row that opens the arrival-time picker, or the fee description for "wing". It is hidden for
     * "panda" and for the bank name checked in initView.
     */
    @BindView(R.id.ll_cash_way)
    LinearLayout llCashWay;
    @BindView(R.id.tv_cash_way)
    TextView tvCashWay;
    @BindView(R.id.tv_arr_amount)
    TextView tvArrAmount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.layoutContent)
    View layoutContent;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.rlTitle)
    View rlTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.et_cash_amount)
    MoneyEditText etAmount;
    @BindView(R.id.tv_no_avilable_bal)
    TextView tvNoAvilableBal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cash_to)
    TextView tvBankName;
    @BindView(R.id.tv_cash_to_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_cash_to_name)
    TextView tvName;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    /**
     * Hidden together with llCashWay for the "panda" cases, so no fee row is shown there.
     */
    @BindView(R.id.layout_fee_cashout)
    LinearLayout layout_fee_cashout;//显示手续费的
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.cash_way_time_left)
    TextView cash_way_time_left;
    /**
     * Accounts from getAccInfo, sorted and with null-business entries removed. Index i here
     * matches index i in the currency arrays and in businessTypeNamesList.
     */
    private List<PersonInfoBean.AccountListBean> accountList;
    /**
     * Target account passed in as the "ser" extra. It supplies the bank fields, the payee name and
     * the currency used to choose the default account, so parseAccountInfo, checkData and the
     * submit methods dereference it.
     */
    private CashNeedBean cashNeedBean;
    /**
     * Parallel arrays sized to accountList and filled in parseAccountInfo. They stay null until
     * the account request succeeds, so code that indexes them needs the account data to have
     * loaded.
     */
    private String[] currencyNames;
    private String[] currencySymbols;
    private String[] currencyAmounts;
    private String[] businessTypeNames;
    /**
     * One array of business type names per account, added at the same index as the account, so
     * businessTypeNamesList.get(selectedAccountIndex) gives the options for the current account.
     */
    private List<String[]> businessTypeNamesList;

    /**
     * Index into accountList and its parallel arrays. It defaults to 0 and changes only when an
     * account's ccy_name equals cashNeedBean's currency.
     */
    private int selectedAccountIndex;
    /**
     * Index into the selected account's business list. It picks the fee parameters and the biz_no
     * sent as type, and it resets to 0 whenever the default account is chosen.
     */
    private int selectedBusinessIndex;
    private String memberNo;
    private String sessionKey;
    /**
     * Set from the pay dialog's password callback just before submitting. It is sent only as an
     * MD5 hash.
     */
    private String fundPassword;

    /**
     * Withdrawable amount from refreshAvailableBalance: the account amount minus the fee charged
     * on the whole balance, floored at 0. The watcher and checkData compare input against it.
     */
    private double availableBalance;
    /**
     * Starts true so that the first refreshAvailableBalance shows the normal-colour label. The
     * amount watcher flips it when input exceeds availableBalance.
     */
    private boolean isBalanceAvailable = true;
    /**
     * Result of the last checkData comparison of the raw account amount with the requested amount.
     */
    private boolean isBalanceEnough;
    /**
     * Channel from the "cashType" extra; empty means an ordinary bank withdrawal. Code tests it
     * with contains("wing") / contains("panda") for most branching, and with equals("panda") for
     * the fee and arrival-time checks.
     */
    private String cashType = "";
    /**
     * From the "cashByPhone" extra. "1" labels the target as a Wing account and saves it after
     * success, "2" selects the phone fee formula, and any non-empty value blanks the fee text in
     * calculateFee. It is also sent as type in the "withdrawwing" request.
     */
    private String cashByPhone = "";
    private String bankName;
    private String bankId;
    private String bankNumber;
    /**
     * Fee string returned by getwingfee. It is parsed into the pay dialog and sent back unchanged
     * as the fee parameter.
     */
    private String wingFee = "";
    /**
     * Local fee estimate used only to reduce the balance shown for "wing" in parseAccountInfo.
     */
    private double wingFeeAll = 0.0;
    private String currencyName = "";
    /**
     * Raw amount string of the account matching cashNeedBean's currency. It stays empty if no
     * account matches.
     */
    private String currencyBalance = "";


    /**
     * Binds views before anything touches them, then reads the intent extras. Extras that are
     * absent keep their "" defaults, so the later contains/equals calls on cashType and
     * cashByPhone never see null.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        // Inherited helpers; getClientId supplies clientId, which is later sent as client_id /
        // client_order_id.
        super.getAppInfo();
        super.getClientId();
        Intent intent = getIntent();
        cashNeedBean = (CashNeedBean) intent.getSerializableExtra("ser");
        if (intent.hasExtra("cashType")) {
            cashType = intent.getStringExtra("cashType");
        }
        if (intent.hasExtra("cashByPhone")) {
            cashByPhone = intent.getStringExtra("cashByPhone");
        }
        if (cashNeedBean != null) {
            bankName = cashNeedBean.getBankName();
            bankId = cashNeedBean.getBankId();
            tvBankName.setText(cashNeedBean.getBankName());
            tvBankNumber.setText(cashNeedBean.getBankNumber());
            tvName.setText(cashNeedBean.getName());
            LogUtils.info("666666-cashNeedBean=" + new Gson().toJson(cashNeedBean));

            // The fixed bank name checked here gets the same hidden cash-way and fee rows as a
            // "panda" cashType.
            if (cashNeedBean.getBankName().equals("Panda Bank")) {
                llCashWay.setVisibility(View.GONE);
                layout_fee_cashout.setVisibility(View.GONE);
            }
        }
        // Keeps the form scrolled above the soft keyboard. Tapping empty content hides the
        // keyboard again.
        KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);
        findViewById(R.id.layoutContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(CashActivity.this);
            }
        });

        // For "wing", the cash-way row shows fee text instead of an empty arrival time. That
        // already satisfies checkData's non-empty cash-way check.
        if (cashType.contains("wing")) {//wing的显示不一样
            cash_way_time_left.setText(getString(R.string.cashout_wing_single_up));
            tvCashWay.setText(getString(R.string.cashout_fee_intro));

            LogUtils.info("cashByPhone====" + cashByPhone);

            // Overrides the bank name set from cashNeedBean above. "1" means the target is a Wing
            // account, and any other value is labelled as a phone number.
            if (cashByPhone.equals("1")) {
                tvBankName.setText("Wing-账户");
            } else {
                tvBankName.setText("Wing-手机号");
            }
        } else if (cashType.contains("panda")) {//panda的显示不一样
            llCashWay.setVisibility(View.GONE);
            layout_fee_cashout.setVisibility(View.GONE);
        }

    }

    /**
     * 权限check：允许
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {
        // Called when request code 355 is granted. Device info is gathered on a worker thread into
        // the inherited appInfoBean, which the submit methods use if it is set and otherwise
        // rebuild synchronously.
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(CashActivity.this);
            }
        }.start();
    }

    /**
     * Called when request code 355 is denied. The settings dialog appears only if a permission was
     * denied permanently, and a one-time denial does nothing here.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // Opens the library's settings-prompt dialog with request code 300, setting its title,
            // message and button text through the chained calls.
            AndPermission.defaultSettingDialog(this, 300)
                    .a(ResourceUtils.getString(R.string.remind))
                    .b("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .c("好，去设置").a();
        }
    }

    /**
     * Wires input handling: the remark field is filtered by MessageInputFilter, and every edit of
     * the amount runs validation, fee calculation and reformatting.
     */
    @Override
    protected void initListener() {
        //过滤备注中输入的字符
        InputFilter[] filters = {new MessageInputFilter()};
        etMessage.setFilters(filters);


        // afterTextChanged can call setText on etAmount itself, which runs this watcher again. The
        // equality checks below keep that re-entry from looping.
        etAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text as it was before the edit, but no other callback reads it.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grouping commas and spaces are removed before parsing, so "1,234.5" is read as
                // 1234.5.
                String amountStr = etAmount.getText().toString().trim();
                String sourceStr = amountStr.replace(",", "").replace(" ", "");
                // An empty field resets the font size and clears the fee and arrival amount.
                // refreshAvailableBalance depends on this when it calls setText("").
                if (TextUtils.isEmpty(amountStr)) {
                    etAmount.setTextSize(14);
                    tvFee.setText("");
                    tvArrAmount.setText("");
                    return;
                } else {
                    etAmount.setTextSize(30);
                }
                // Input such as "." cannot be parsed by Double.parseDouble, so a leading dot is
                // left alone until more digits follow.
                if (amountStr.startsWith(".")) {
                    return;
                }

                // Any other text that does not parse, such as "1..2", throws NumberFormatException
                // here.
                double amount = Double.parseDouble(amountStr.replace(",", "").replace(" ", ""));

                // For "wing", any amount above 1000 is replaced by "1,000". That re-triggers the
                // watcher, which then passes this check because 1000 is not greater than 1000.
                if (cashType.contains("wing") && amount > 1000) {//wing提现，输入的金额不能大于1000
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, CashActivity.this, "wing单笔提现金额不能超过1000");
                    // Returning right after setText lets the nested watcher run finish the
                    // validation and formatting for the new value.
                    etAmount.setText("1,000");
                    return;
                }
                // Amounts above availableBalance turn the label into the "no more balance" warning
                // and skip fee calculation and reformatting.
                if (DecimalMath.subtract2(availableBalance, amount) < 0) {
                    isBalanceAvailable = false;
                    tvNoAvilableBal.setTextColor(ContextCompat.getColor(CashActivity.this, R.color.login_bg_color));
                    tvNoAvilableBal.setText(R.string.no_more_avilable_balance_label);
                    return;
                } else {
                    isBalanceAvailable = true;
                    tvNoAvilableBal.setTextColor(ContextCompat.getColor(CashActivity.this, R.color.color_3e3e3e));
                    // Inside the balance, the label shows the withdrawable amount. The fee is
                    // computed only when cashType is not exactly "panda".
                    tvNoAvilableBal.setText(ResourceUtils.getString(R.string.available_cash) + " " + currencySymbols[selectedAccountIndex] + availableBalance);
                    // 设置手续费

                    //panda不需要手续费
                    if (!cashType.equals("panda")) {
                        calculateFee(etAmount);
                    }
                }
                // Regroups the cleaned digits for display through StringUtils.formatDecimal with
                // argument 3. The result is split on spaces so each group's first character can be
                // checked.
                String str = StringUtils.formatDecimal(sourceStr, 3).trim();

                String[] characterStr = str.split(" ");

                // Sets isError when any group's first character converts to byte -96.
                for (String character : characterStr) {            // 遍历数组
                    byte characterByte = StringUtils.toByte(character.charAt(0));  // 获得该字符的Byte值
                    if (characterByte == -96) {
                        isError = true;                         // 出现-96时视为输入有误
                    }
                }

                // While isError is true the formatted string is not written back, so the field
                // keeps what the user typed.
                if (isError) {
                    LogUtils.info("1-----isError=" + isError);
                    if (!etAmount.getText().toString().trim().equals(str)) {
                    }
                } else {
                    LogUtils.info("2-----isError=" + isError);
                    // Writes the text back only when it differs, which stops the re-entrant
                    // watcher call from repeating. The cursor then moves to the end because
                    // setText resets the selection.
                    if (!etAmount.getText().toString().trim().equals(str)) {    // 内容有变化
                        etAmount.setText(str);                                  // 把处理后的字符串置回EditText中
                        etAmount.setSelection(str.length());                    // 将光标移到末尾
                    }
                }

            }
        });
    }

    /**
     * Set by the amount watcher. No other code shown assigns it.
     */
    boolean isError = false;
    /**
     * Last fee from calculateFee, rounded to 2 places. showPayDialog sends it as the fee for
     * ordinary bank withdrawals.
     */
    double fee = 0;

    /**
     * 输入金额的时候计算手续费
     */
    private void calculateFee(EditText etAmount) {
        // Works out the fee for the typed amount from the selected business's fee_min,
        // fee_percent_start and fee_percent. It needs accountList and the currency arrays to be
        // loaded and the amount to parse. For example, fee_min 1, start 100 and percent 0.5 with
        // an amount of 300 give (300 − 100) × 0.005 + 1 = 2.
        String amountAfterFmt = etAmount.getText().toString().trim().replace(",", "").replace(" ", "");
        double amountD = Double.parseDouble(amountAfterFmt);
        List<PersonInfoBean.AccountListBean.BusinessBean> business = accountList.get(selectedAccountIndex).getBusiness();
        double fee_min = business.get(selectedBusinessIndex).getFee_min();
        double fee_percent_start = business.get(selectedBusinessIndex).getFee_percent_start();
        double fee_percent = business.get(selectedBusinessIndex).getFee_percent();
        // Turns the percentage into a fraction with scale 10, so 0.5 becomes 0.005.
        double fpD = DecimalMath.divide3(fee_percent, 100, 10);
        double aD = DecimalMath.subtract2(amountD, fee_percent_start);
        // At or below fee_percent_start only the minimum fee applies. With start 100, an amount of
        // 80 costs exactly fee_min.
        if (aD <= 0) {
            fee = fee_min;
        } else {
            fee = DecimalMath.add2(DecimalMath.multiply2(aD, fpD), fee_min);
        }

        // Rounded to 2 places here, while refreshAvailableBalance rounds its whole-balance fee
        // with scale 1.
        fee = DecimalMath.roundScale2(fee, 2);
        // A non-empty cashByPhone blanks the fee text, since the "wing" fee is shown after
        // getwingfee returns. The arrival amount below is still amount minus this locally computed
        // fee.
        if (!cashByPhone.equals("")) {//当前是提现到WING时
            tvFee.setText("");
        } else {
            tvFee.setText(currencySymbols[selectedAccountIndex] + fee);
        }
        // The arrival amount shown is input minus fee, e.g. 300 − 2 = 298.
        tvArrAmount.setText(currencySymbols[selectedAccountIndex] + " " + DecimalMath.subtract2(amountD, fee));
    }

    /**
     * Reads the member number and token that every request in this screen sends, then starts the
     * account load.
     */
    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        sessionKey = UserManager.getInstance().getToken();
        // The rest of the screen's state is built only after this request returns, in
        // parseAccountInfo.
        loadAccountInfo();
    }

    /**
     * Asks for the member's accounts with m=getAccInfo.
     */
    private void loadAccountInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getAccInfo");
        params.put("memberNo", memberNo);

        showLoadingDialog();
        // Code "1" with non-empty data is decrypted with EasyAES and parsed. "1028" shows the
        // message in a dialog, and other codes show it as a toast. A null response is ignored,
        // leaving the arrays unset.
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean response) {
                if (null != response) {
                    if (TextUtils.equals("1", response.getCode())) {
                        if (!TextUtils.isEmpty(response.getData())) {
                            // Nothing is parsed when the data is empty, so accountList and the
                            // arrays stay null.
                            parseAccountInfo(EasyAES.decrypt(response.getData()));
                        }
                    } else if (TextUtils.equals("1028", response.getCode())) {
                        showDialog(response.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Converts the decrypted JSON into the per-account arrays, chooses the default account and
     * business type, and sets the balance label. If the list is null or empty, no arrays are built
     * and nothing on screen changes.
     */
    private void parseAccountInfo(String jsonData) {
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(jsonData, PersonInfoBean.class);
        accountList = personInfoBean.getAccountList();
        if (accountList != null && accountList.size() > 0) {
            // Sorting happens before the arrays are built, so the array indices follow the sorted
            // order.
            accountList = ListUtils.sort(accountList);
            List<PersonInfoBean.AccountListBean> tempList = accountList;
            // Walks backwards so that removing index i does not shift entries that are still to be
            // checked.
            for (int i = tempList.size() - 1; i >= 0; i--) {
                if (accountList.get(i).getBusiness() == null) {
                    tempList.remove(i);
                }
            }
            accountList = tempList;
            // Each array gets exactly one slot per remaining account.
            currencyNames = new String[accountList.size()];
            currencySymbols = new String[accountList.size()];
            currencyAmounts = new String[accountList.size()];
            businessTypeNamesList = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                String currencyName = accountList.get(i).getCcy_name();
                currencyNames[i] = currencyName;
                currencySymbols[i] = accountList.get(i).getCcy_symbol();
                currencyAmounts[i] = accountList.get(i).getAmount();
                List<PersonInfoBean.AccountListBean.BusinessBean> businessList = accountList.get(i).getBusiness();
                if (businessList != null && businessList.size() > 0) {
                    businessTypeNames = new String[businessList.size()];
                    for (int j = 0; j < businessList.size(); j++) {
                        businessTypeNames[j] = businessList.get(j).getType_name();
                    }
                    // Inserted at index i, which keeps businessTypeNamesList aligned with
                    // accountList.
                    businessTypeNamesList.add(i, businessTypeNames);
                    //获取默认显示的币种，账户可用余额，提现到银行，可提现到账时间
                    String Currency = cashNeedBean.getCurrency();
                    if (TextUtils.equals(Currency, currencyName)) {
                        selectedAccountIndex = i;
                        currencyBalance = currencyAmounts[i];
                        tvAccountBalance.setText("(" + currencyAmounts[i] + ")");
                        selectedBusinessIndex = 0;
                        this.currencyName = currencyNames[selectedAccountIndex];
                        tvCurrency.setText(currencyNames[selectedAccountIndex]);
                        tvCurrencySymbol.setText(currencySymbols[selectedAccountIndex]);
                    }
                } else {
                    // Reached only for an empty business list, because null lists were removed
                    // above. The entry holds the previous account's names, or null on the first
                    // pass, so the indices still line up.
                    businessTypeNamesList.add(i, businessTypeNames);
                }
            }

            // Runs before the "wing" branch, so the label it sets is then overwritten by one of
            // the two labels below.
            refreshAvailableBalance();
            // For "wing", the label shows the raw balance minus wingFeeAll. The estimate charges
            // per started thousand, and an overhang of 0.5 thousand or less costs less than a full
            // thousand.
            if (cashType.contains("wing")) {//提现到wing的时候，可用余额不一样
                LogUtils.info("提现到wing---余额currencyBalance=" + currencyBalance);
                // Balance in thousands, e.g. 1200 becomes 1.2 and 1800 becomes 1.8. The ceiling
                // then counts the started thousands.
                double c = DecimalMath.divide2(Double.parseDouble(currencyBalance), 1000);//除以1000后的double
                LogUtils.info("dollarD====" + c);
                double second = Math.ceil(c);//向上取整后的值
                LogUtils.info("Math.ceil(c)===second=" + second);

                // Phone target: 1200 gives c 1.2 and second 2, and 2 − 1.2 = 0.8 ≥ 0.5, so the fee
                // is (2 − 1) × 3 + 2 = 5. For 1800, 2 − 1.8 = 0.2, so the fee is 2 × 3 = 6. For
                // 1000, the fee is 1 × 3 = 3.
                if (cashByPhone.equals("2")) {//2代表的是提现到手机
                    LogUtils.info("提现到手机号-----------");
                    if (second - c >= 0.5) {//取到前一个整数
                        wingFeeAll = (second - 1) * 3 + 2;
                    } else {
                        wingFeeAll = second * 3;
                    }
                } else {//提现到账户要*2
                    LogUtils.info("提现到账户-----------");
                    // Account target, the same steps with 2 and 1: 1200 gives (2 − 1) × 2 + 1 = 3,
                    // 1800 gives 2 × 2 = 4, and 1000 gives 2.
                    if (second - c >= 0.5) {//取到前一个整数
                        wingFeeAll = (second - 1) * 2 + 1;
                    } else {
                        wingFeeAll = second * 2;
                    }
                }
                LogUtils.info("-----------feeWingAll=" + wingFeeAll);
                // The "wing" label has no currency symbol and uses plain double subtraction,
                // unlike the label from refreshAvailableBalance.
                tvNoAvilableBal.setText(ResourceUtils.getString(R.string.available_cash) + " " + (Double.parseDouble(currencyBalance) - wingFeeAll));
            } else {
                tvNoAvilableBal.setText(ResourceUtils.getString(R.string.available_cash) + " " + currencyBalance);
            }
        }
    }

    /**
     * Recomputes availableBalance by charging the selected business's fee on the whole account
     * balance. It also clears the amount, fee and arrival fields, because a new fee rule
     * invalidates them. It does nothing until accounts are loaded.
     */
    private void refreshAvailableBalance() {
        if (accountList != null && accountList.size() > 0) {
            String balanceStr = currencyAmounts[selectedAccountIndex];
            double balanceD = Double.parseDouble(balanceStr);
            List<PersonInfoBean.AccountListBean.BusinessBean> business = accountList.get(selectedAccountIndex).getBusiness();
            double fee_min = business.get(selectedBusinessIndex).getFee_min();
            double fee_percent_start = business.get(selectedBusinessIndex).getFee_percent_start();
            double fee_percent = business.get(selectedBusinessIndex).getFee_percent();
            double fpD = DecimalMath.divide3(fee_percent, 100, 10);

            // Same tiered formula as calculateFee. For example, balance 500, start 100, percent
            // 0.5 and min 1 give 400 × 0.005 + 1 = 3.
            double aD = DecimalMath.subtract2(balanceD, fee_percent_start);
            double finalFee = 0.0;
            if (aD <= 0) {
                finalFee = fee_min;
            } else {
                finalFee = DecimalMath.add2(DecimalMath.multiply2(aD, fpD), fee_min);
            }

            // Rounded with scale 1 here, compared with 2 in calculateFee.
            finalFee = DecimalMath.roundScale2(finalFee, 1);

            // With the numbers above, 500 − 3 = 497 becomes availableBalance. A fee larger than
            // the balance is floored to 0 below.
            availableBalance = DecimalMath.subtract3(currencyAmounts[selectedAccountIndex], finalFee);
            if (availableBalance < 0) {
                availableBalance = 0;
            }

            // setText("") on etAmount fires the watcher's empty branch, which also resets the text
            // size.
            tvFee.setText("");//当手续费有改变的时候清空这个
            etAmount.setText("");
            tvArrAmount.setText("");
            // Keeps the warning colour if the last typed amount exceeded the balance, even though
            // the amount has just been cleared.
            if (isBalanceAvailable) {
                tvNoAvilableBal.setTextColor(ContextCompat.getColor(this, R.color.color_3e3e3e));
                tvNoAvilableBal.setText(ResourceUtils.getString(R.string.available_cash) + " " + currencySymbols[selectedAccountIndex] + availableBalance);
            } else {
                tvNoAvilableBal.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
                tvNoAvilableBal.setText(R.string.no_more_avilable_balance_label);
            }
        }
    }

    /**
     * Opens the withdrawal order list, filtered by channel: "withdrawpanda" for any "panda" type,
     * the raw cashType for "wing", and "1" for bank withdrawals.
     */
    @OnClick(R.id.rl_right)
    void toBillPage() {
        LogUtils.info("cashType==" + cashType);
        Intent intent = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
        // The "panda" check wins when cashType contains both words.
        if (cashType.contains("wing") || cashType.contains("panda")) {
            intent.putExtra("CASH_CHANNEL", cashType.contains("panda") ? "withdrawpanda" : cashType);
        } else {
            intent.putExtra("CASH_CHANNEL", "1");
        }

        startActivity(intent);
    }

    /**
     * Handles the back button, the info icon, the cash-way row and submit.
     */
    @OnClick({R.id.ll_back, R.id.iv_msg, R.id.ll_cash_way, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                try {
                    new DialogHelper(this).showNonCancelableDialog("", ResourceUtils.getString(R.string.cash_detail_tips), ResourceUtils.getString(R.string.kowned));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_cash_way:
                LogUtils.info("cashType----" + cashType);
                // The "wing" list has one item holding the whole fee description. Choosing it
                // copies that text into tvCashWay.
                if (cashType.contains("wing")) {//wing显示手续费说明，否则是正常的到账时间选择
                    final String[] rates = {"至Wing账户手续费：\n0-500美金：1.00美\n500.01美金-1000美金：2.00美金\n至手机号手续费：\n0-500美金：2.00美\n500.01美金-1000美金：3.00美金"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(CashActivity.this)
                            .setTitle(ResourceUtils.getString(R.string.info_fee))
                            .setItems(rates, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Uses the tapped index into rates, which for this list can
                                    // only be 0.
                                    tvCashWay.setText(rates[which]);
                                }
                            });
                    builder.create().show();
                } else {
                    // Returns before the account data has loaded, since no business names exist
                    // yet.
                    if (businessTypeNamesList == null) {
                        return;
                    }
                    final String[] businessTypeNames = businessTypeNamesList.get(selectedAccountIndex);
                    AlertDialog.Builder builder = new AlertDialog.Builder(CashActivity.this)
                            .setTitle(ResourceUtils.getString(R.string.choose_arrival_time))
                            .setItems(businessTypeNames, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    tvCashWay.setText(businessTypeNames[which]);
                                    // Re-selecting the current type returns early, so the typed
                                    // amount is not cleared. A different type refreshes
                                    // availableBalance with its fees and clears the input.
                                    if (which == selectedBusinessIndex) {
                                        return;
                                    }
                                    selectedBusinessIndex = which;
                                    refreshAvailableBalance();
                                }
                            });
                    builder.create().show();
                }

                break;
            case R.id.tv_submit:
                checkData();
                break;
        }
    }

    /**
     * Validates the form in order: an arrival time is chosen (except when cashType equals
     * "panda"), an amount is entered, at least 2000 requires auth status "1", the amount fits
     * availableBalance, bank withdrawals are at least 100, and the raw account amount covers the
     * request. It then opens the pay dialog, after a fee request for "wing". Each failure shows a
     * message and stops.
     */
    private void checkData() {
        LogUtils.info("checkData-----cashType=" + cashType);
        String cashWay = tvCashWay.getText().toString().trim();

        // For "wing" this passes because initView filled tvCashWay with fee text.
        if (!cashType.equals("panda") && TextUtils.isEmpty(cashWay)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_the_arrival_time));
            return;
        }
        String cashAmount = etAmount.getText().toString().trim().replace(",", "").replace(" ", "");// 获取输入的提现金额，去掉分隔符

        if (TextUtils.isEmpty(cashAmount)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_cash_amount));
            return;
        }

        // The string comparison runs before parsing, so 2000 and above asks for authentication
        // even if other checks would also fail.
        String sub2000 = "2000";
        if (DecimalMath.greaterOrEqual(cashAmount, sub2000)) {
            if (!TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                new DialogHelper(this).showAuthenticationDialog();
                return;
            }
        }
        double cashAmountD = Double.parseDouble(cashAmount);
        // This check uses the fee-reduced availableBalance. The later isBalanceEnough check uses
        // the raw account amount.
        if (cashAmountD > availableBalance) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
            return;
        }

        //当提现金额小于100时，并且不是提现到wing或panda账户时，显示
        if (!cashType.contains("wing") && !cashType.contains("panda") && cashAmountD < 100) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.the_cash_amount_must_be_more_than_100));
            return;
        }

        // Compares the raw amount string of the account, such as "500.00", with the cleaned input.
        isBalanceEnough = DecimalMath.greaterOrEqual(currencyAmounts[selectedAccountIndex], cashAmount);
        if (!isBalanceEnough) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
            return;
        }
        ActivityUtils.hideSoftInput(this);//先隐藏软键盘
        String userMsg = etMessage.getText().toString().trim();
        String currencyName = currencyNames[selectedAccountIndex];
        String bankNumber = cashNeedBean.getBankNumber();
        this.bankNumber = bankNumber;
        String tmpNumber = bankNumber;
        // Only the last four characters are shown in the order text, e.g. "62220000123456" gives
        // "3456"; shorter numbers are used whole.
        if (bankNumber.length() >= 4) {
            tmpNumber = bankNumber.substring(bankNumber.length() - 4);
        }

        tvCurrencySymbol.setText(currencySymbols[selectedAccountIndex]);
        String bankName = this.bankName + "(" + tmpNumber + ")";
        // "wing" goes through requestWingFee, whose success path passes the bankName field without
        // the digit suffix as the order text. Other channels open the dialog right away with the
        // suffixed name.
        if (cashType.contains("wing")) {//提现到WING时，需要从服务端获取手续费
            requestWingFee(memberNo, cashAmount, currencyName, userMsg);
        } else {
            showPayDialog(Double.parseDouble(cashAmount), currencyName, userMsg, bankName);
        }
    }


    /**
     * Builds the CommonPayBean for the password dialog: symbol, amount, description, payment
     * method, card number, fee and receiver. It then shows CommonPayFragment and routes the
     * entered password to one of the two submit methods.
     */
    void showPayDialog(final double cashAmountD, final String ccyName, final String userMsg, final String orderInfo) {
        LogUtils.info("showPayDialog--cashAmountD=" + cashAmountD + ";ccyName=" + ccyName + ";remark=" + userMsg + ";\norderInfo=" + orderInfo);
        final CommonPayBean ser = new CommonPayBean();

        // Uses the currently selected account, so selectedAccountIndex must not change while the
        // dialog is open.
        ser.setcSymbol(currencySymbols[selectedAccountIndex]);
        ser.setOrderAmountD(cashAmountD);
        ser.setOrderDescription(getString(R.string.tixiandao) + " " + orderInfo);
        ser.setPaymentMethod(getString(R.string.balance_pay_label, ccyName));
        ser.setCardNumber(cashNeedBean.getBankNumber());
        LogUtils.info("cashNeedBean.getName()=" + cashNeedBean.getName());

        //给wing和panda设置手续费和收款人
        if (cashType.contains("wing")) {//提现到wing时使用服务端返回的手续费
            ser.setFee(Double.parseDouble(wingFee));
            ser.setReceiver("");
        } else if (cashType.contains("panda")) {//提现到panda时不收手续费
            ser.setFee(0);
            ser.setReceiver(cashNeedBean.getName());
        } else {
            ser.setFee(fee);
            ser.setReceiver(cashNeedBean.getName());
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("ser", ser);

        CommonPayFragment fragment = new CommonPayFragment();
        fragment.setArguments(bundle);
        // The listener gets the entered password. The bill-list link closes the dialog and opens
        // the order list with the same channel rules as the title button.
        fragment.setListener(new CommonPayFragment.PayListener() {
            @Override
            public void onPasswordComplete(CommonPayFragment fragment, String password, String lastUerName, String lastUserPhone) {
                fundPassword = password;
                // The amount is turned into plain decimal text, so 1.0E7 is sent as "10000000",
                // not in exponent form.
                if (cashType.contains("wing") || cashType.contains("panda")) {//提现到wing和panda时，请求成功做的操作有改变，所以另外一个Post请求
                    submitWingWithdraw(BigDecimal.valueOf(cashAmountD).toPlainString(), userMsg, fragment);
                } else {
                    submitWithdraw(BigDecimal.valueOf(cashAmountD).toPlainString(), userMsg, fragment);
                }
            }

            @Override
            public void onBillListClick(CommonPayFragment fragment) {
                fragment.dismiss();
                toBillPage();
            }
        });
        // Tagged with this class's simple name in the activity's fragment manager.
        fragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Holds the selected business's biz_no, which both submit methods read before sending; it
     * starts as "3".
     */
    private String bizNo = "3";

    /**
     * 提交普通提现请求
     */
    private void submitWithdraw(String amount, final String remark, final CommonPayFragment fragment) {
        // Posts m=withdraw for a bank withdrawal. It sends the selected account number, the
        // business type, the MD5 of the fund password, the remark and device info.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "withdraw");
        params.put("customerId", memberNo);
        params.put("channel", "1");
        params.put("client_id", clientId);
        params.put("accno", accountList.get(selectedAccountIndex).getAccount_no());
        if (TextUtils.equals("1", "1")) {
            params.put("bankno", bankId);
        } else {
            params.put("bankno", bankNumber);
        }

        // Read just before sending, so a business type changed after the fee was shown is still
        // the one submitted.
        bizNo = accountList.get(selectedAccountIndex).getBusiness().get(selectedBusinessIndex).getBiz_no();
        params.put("type", bizNo);
        params.put("amount", amount);
        // The fund password is sent only as its MD5 hash.
        params.put("fundpwd", Md5Utils.md5(fundPassword));
        params.put("remark", remark);
        // The device info gathered after permission code 355 is used if present, and is otherwise
        // collected here on the main thread. In both cases IPAddress is set to
        // MyApplication.serverUrl before it is serialized to JSON.
        if (null != appInfoBean) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            //设备信息
            AppInfoBean l_AppInfoBean = DeviceInfoHelper.getAppInfo(this);
            l_AppInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(l_AppInfoBean));
        }

        // No loading or network dialog is passed, so CommonPayFragment's showError handles
        // transport failures.
        HttpUtils.request(null, params, sessionKey, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean response) {
                if (null != response) {
                    // Code "1" decrypts a CashResultBean and opens PaySuccessActivity with its sn
                    // and order_type "1", finishing this screen. If the parsed bean is null,
                    // nothing happens.
                    if (TextUtils.equals("1", response.getCode())) {
                        String json = EasyAES.decrypt(response.getData());
                        CashResultBean cashResultBean = MyApplication.getGson().fromJson(json, CashResultBean.class);
                        if (cashResultBean != null) {
                            Intent intent = new Intent(ResourceUtils.getContext(), PaySuccessActivity.class);
                            intent.putExtra("order_sn", cashResultBean.getSn());
                            intent.putExtra("order_type", "1");
                            startActivity(intent);
                            finish();
                        }
                    } else if (TextUtils.equals("1109", response.getCode())) {
                        new DialogHelper(mContext).showForgetPasswordDialog("", response.getMsg());
                        fragment.showPasswordInput();
                    } else {
                        fragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                    }
                }
            }

            // Transport errors leave the dialog open in its error state.
            @Override
            public void onError(Response<String> response) {
                fragment.showError();
            }
        });
    }

    /**
     * 提现到wing或panda
     * 参数与正常提现的不同，提现成功后做的操作与其他的也不同
     */
    private void submitWingWithdraw(String amount, final String remark, final CommonPayFragment fragment) {

        LogUtils.info("submitDataWing--------");
        HashMap<String, String> params = new HashMap<>();

        // "panda" posts withdrawpanda with the payee name and the account number with spaces
        // removed. Otherwise it posts withdrawwing with cashByPhone as type, the Wing number and
        // the server fee string.
        if (cashType.contains("panda")) {
            params.put("m", "withdrawpanda");
            params.put("name", cashNeedBean.getName());
            params.put("acc_no", cashNeedBean.getBankNumber().replace(" ", ""));
        } else {
            params.put("m", "withdrawwing");
            params.put("type", cashByPhone);
            params.put("wing_acc", cashNeedBean.getBankNumber().replace(" ", ""));
            params.put("fee", wingFee);
        }

        // Fields shared by both channels; the currency is fixed to "USD" whatever account is
        // selected.
        params.put("member_no", memberNo);
        params.put("client_order_id", clientId);
        params.put("amount", amount);
        params.put("ccy", "USD");
        params.put("fund_pwd", Md5Utils.md5(fundPassword));
        params.put("remark", remark);
        // Set the same way as in submitWithdraw, but not added to this request's parameters.
        bizNo = accountList.get(selectedAccountIndex).getBusiness().get(selectedBusinessIndex).getBiz_no();

        if (null != appInfoBean) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            //设备信息
            AppInfoBean l_AppInfoBean = DeviceInfoHelper.getAppInfo(this);
            l_AppInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(l_AppInfoBean));
        }
        // 日志中不输出资金密码
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("fund_pwd");
        LogUtils.info("提现到wing/panda的json===" + new Gson().toJson(logParams));
        HttpUtils.request(null, params, sessionKey, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean response) {
                if (null != response) {
                    if (TextUtils.equals("1", response.getCode())) {
                        String json = EasyAES.decrypt(response.getData());
                        LogUtils.info("----提现返回json=" + json);
                        CashResultBean cashResultBean = MyApplication.getGson().fromJson(json, CashResultBean.class);
                        if (cashResultBean != null) {
                            // cashByPhone is never null here because it defaults to "". The saved
                            // Wing account is stored only when the target was an account ("1").
                            if (cashByPhone != null) {
                                LogUtils.info("11111111------");
                                if (cashByPhone.equals("1")) {//提现到wing并且是账户时，在本地保存这个wingAccount
                                    UserManager.getInstance().setWingAccount(cashNeedBean.getBankNumber());
                                    LogUtils.info("保存的wingAccount===" + UserManager.getInstance().getWingAccount());
                                }
                            }
                            // Success opens CashDetailActivity with the sn and the raw cashType as
                            // CASH_CHANNEL, then finishes this screen.
                            Intent intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                            intent.putExtra("sn", cashResultBean.getSn());
                            if (cashType.contains("wing") || cashType.contains("panda")) {
                                intent.putExtra("CASH_CHANNEL", cashType);
                            } else {
                                intent.putExtra("CASH_CHANNEL", "1");
                            }
                            startActivity(intent);
                            finish();
                        }
                    } else if (TextUtils.equals("1109", response.getCode())) {
                        new DialogHelper(mContext).showForgetPasswordDialog("", response.getMsg());
                        fragment.showPasswordInput();
                    } else {
                        fragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                fragment.showError();
            }
        });
    }

    /**
     * 获取wing手续费
     */
    public void requestWingFee(final String memberNo, final String cashAmountD, final String ccyName, final
    String userMsg) {
        // Fetches the "wing" fee for the entered amount and, on success, opens the pay dialog with
        // it. A failure shows a toast and leaves the form as it is.
        LogUtils.info("submitDataWing--------member_no=" + memberNo + ";cashAmountD=" + cashAmountD);

        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getwingfee");
        params.put("member_no", memberNo);
        params.put("amount", cashAmountD);
        LogUtils.info("提现wing获取手续费提交json===" + new Gson().toJson(params));
        showLoadingDialog();
        // The loading dialog opened above is hidden in both callbacks, but a null response leaves
        // the screen without any message.
        HttpUtils.request(null, params, sessionKey, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean response) {
                hideLoadingDialog();
                if (response != null) {
                    if (TextUtils.equals("1", response.getCode())) {
                        String json = EasyAES.decrypt(response.getData());
                        LogUtils.info("getwingfee.onSuccess--json=" + json);
                        try {
                            JSONObject data = new JSONObject(json);
                            // A missing "fee" key throws JSONException and ends in the error
                            // toast, without opening the pay dialog.
                            wingFee = data.getString("fee");
                            tvFee.setText("$" + wingFee);

                            // Runs only after wingFee is set, because showPayDialog parses it with
                            // Double.parseDouble for "wing".
                            showPayDialog(Double.parseDouble(cashAmountD), ccyName, userMsg, bankName);//提现到WING中
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, CashActivity.this, getString(R.string.error));
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, CashActivity.this, response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                hideLoadingDialog();
                LogUtils.info("getwingfee.onError--response=" + response.body());
                new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, CashActivity.this, getString(R.string.error));
            }
        });
    }

}
