/*
 * Lets the user withdraw CNY balance to a receiver picked in BankCardsActivity. On start it
 * fetches the account balance and keeps only the CNY entry's account number and amount. As the
 * user types an amount, a watcher works out the fee and the amount that will arrive. The OK view
 * runs its checks in order and then opens CommonPayFragment. Once the fund password is entered
 * there, submitWithdraw posts the withdrawal and acts on the response code. The receiver fields
 * arrive through onActivityResult or onNewIntent, and they, balanceAmount and fee are shared state
 * read at submit time.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CashResultBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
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
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bank.BankCardsActivity;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;

import java.util.HashMap;
import java.util.List;

public class RechargeToAlipayActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_cash_to)
    LinearLayout llCashTo;
    @BindView(R.id.ll_cash_to_over)
    LinearLayout llCashToOver;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.et_amount)
    MoneyEditText etAmount;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;

    private String customerId;//用户id
    /**
     * Holds the value of UserManager's getToken(), which every HttpUtils.request in this screen
     * receives as its address argument.
     */
    private String apiUrl;//url
    private String accountNo;// 用户的账户号码
    private String fundPassword;//用户的交易密码
    private String bankId;//银行ID
    private String cardNumber;//银行账户号码
    private String receiverName;//名字
    /**
     * String form of the CNY balance. It stays null until parseBalanceResponse finds a CNY entry,
     * and while it is null the amount watcher skips the fee calculation.
     */
    private String balanceAmount;//用户balance余额
    @BindView(R.id.layoutContent)
    View layoutContent;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.tvNoAvilableBal)
    TextView tvNoAvilableBal;

    /**
     * Amount that will arrive after the fee, recomputed by the amount watcher; it is not updated
     * when the amount is 50 or less.
     */
    private double realMoney;
    /**
     * Balance label that tvNoAvilableBal shows again whenever the typed amount fits within the
     * balance.
     */
    private String balanceText;
    private double availableBalance;//用户余额
    /**
     * Fee for the current typed amount, shown in tvFee and copied into the payment sheet. It is 0
     * at 50 or less, 50 up to 20000, and 50 plus half a percent of the part above 20000 beyond
     * that.
     */
    private double fee;
    @BindView(R.id.tv_fee)
    TextView tvFee;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and fails on any missing id.
        setContentView(R.layout.activity_alipay_recharge);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.withdrawal_to_alipay));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        tvCurrencySymbol.setText(ResourceUtils.getString(R.string.rmb_symbol));

        getAppInfo();
        getClientId();
        //监听layoutContent位置变化，适应键盘
        KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);
    }

    /**
     * Fills appInfoBean on a worker thread. submitWithdraw reads it later and builds its own copy
     * on the calling thread if it is still null.
     */
    @g(a = 355)
    private void getMultiYes(List<String> permissions) {
        // 权限申请成功回调。
        //获取ip地址
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(RechargeToAlipayActivity.this);
            }
        }.start();
    }

    @f(a = 355)
    private void getMultiNo(List<String> permissions) {
        // 权限申请失败回调
        if (com.yanzhenjie.permission.a_2.a(this, permissions)) {
            com.yanzhenjie.permission.a_2.a(this, 300)
                    .a(ResourceUtils.getString(R.string.remind))
                    .b("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .c("好，去设置").a();
        }
    }

    @Override
    protected void initListener() {
        // Each input gets exactly one filter; setFilters replaces the view's filter array rather
        // than adding to it.
        InputFilter[] filters = {new MessageInputFilter()};
        etMessage.setFilters(filters);
        InputFilter[] filterss = {new DecimalInputFilter()};
        etAmount.setFilters(filterss);
        // Recomputes the fee, the arriving amount and the balance warning after every edit of the
        // amount.
        etAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private final int charMaxNum = 10;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amonnt = etAmount.getText().toString().trim();

                // Clearing tvRealMoney on empty input matters, because validateAndSubmit rejects a
                // request whose arriving amount is blank.
                if (TextUtils.isEmpty(amonnt)) {
                    tvRealMoney.setText("");
                }


                // No fee is computed until the balance has loaded, since availableBalance would
                // still be 0 and every amount would look too large.
                if (TextUtils.isEmpty(amonnt) || TextUtils.isEmpty(balanceAmount)) {
                    tvFee.setText("");
                } else {
                    double money = Double.parseDouble(amonnt);
                    // A negative remainder means the amount exceeds the CNY balance: the warning
                    // text and colour are shown and the fee branch is skipped.
                    double available = DecimalMath.subtract2(availableBalance, money);
                    if (available < 0) {
                        tvNoAvilableBal.setText(R.string.no_more_avilable_balance_label);
                        tvNoAvilableBal.setTextColor(ContextCompat.getColor(RechargeToAlipayActivity.this, R.color.login_bg_color));
                    } else {
                        tvNoAvilableBal.setText(balanceText);
                        tvNoAvilableBal.setTextColor(ContextCompat.getColor(RechargeToAlipayActivity.this, R.color.color_3e3e3e));

                        // At 50 or less the arriving amount is blanked, which makes
                        // validateAndSubmit refuse the request; for example, 30 gives a fee of 0
                        // and no arriving amount.
                        if (money <= 50) {
                            fee = 0;
                            tvRealMoney.setText("");
                        } else if (money <= 20000) {
                            realMoney = DecimalMath.subtract2(money, 50);
                            fee = 50;
                            tvRealMoney.setText(realMoney + "");
                        } else {
                            //超过了20000元，20,000.00元以上收取0.5%的手续费
                            double money1 = DecimalMath.subtract2(money, 20000);
                            // Only the part above 20000 pays the rate. For 30000: excess 10000,
                            // fee1 50, rounded fee2 50, money2 9950, realMoney 19950 + 9950 =
                            // 29900, and fee 50 + 50 = 100.
                            double fee1 = DecimalMath.multiply2(money1, 0.005);
                            double fee2 = DecimalMath.round(fee1);
                            double money2 = DecimalMath.subtract2(money1, fee2);
                            // 19950 is the first 20000 less the flat 50.
                            realMoney = DecimalMath.add2(19950, money2);
                            tvRealMoney.setText(realMoney + "");
                            fee = DecimalMath.add2(fee2, 50);
                        }
                        tvFee.setText(getString(R.string.rmb_symbol) + fee);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both values come from UserManager at load time, and loadBalance uses them straight away.
        customerId = UserManager.getInstance().getMemberNo();
        apiUrl = UserManager.getInstance().getToken();
        loadBalance();
    }

    /**
     * 加载用户账户的基本信息
     */
    private void loadBalance() {
        // Asks the server for the balances of this customer with m=getaccbalance while the loading
        // dialog is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getaccbalance");
        params.put("customerId", customerId);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, apiUrl, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBeanBean) {
                if (commonBeanBean != null) {
                    // Only code "1" with non-empty data is parsed, after EasyAES decrypts the
                    // payload into JSON. A null response is ignored.
                    if (TextUtils.equals("1", commonBeanBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBeanBean.getData())) {
                            String data = EasyAES.decrypt(commonBeanBean.getData());
                            parseBalanceResponse(data);
                        }
                    } else if (TextUtils.equals("1028", commonBeanBean.getCode())) {
                        showDialog(commonBeanBean.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBeanBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 对用户的余额信息进行处理
     */
    private void parseBalanceResponse(String data) {
        LogUtils.debug(data);
        // The decrypted JSON becomes an AccountBalanceBean whose accbalance list holds entries
        // that each name their currency.
        AccountBalanceBean bean = MyApplication.getGson().fromJson(data,
                AccountBalanceBean.class);

        if (bean != null) {
            List<AccountBalanceBean.AccbalanceBean> dataBeans = bean.getAccbalance();
            // 只显示人民币CNY
            for (int i = 0; i < dataBeans.size(); i++) {
                if (TextUtils.equals("CNY", dataBeans.get(i).getCcy_name())) {
                    accountNo = dataBeans.get(i).getAccount_no();
                    balanceAmount = dataBeans.get(i).getAmount();
                    // availableBalance drives the watcher's comparison and balanceAmount the
                    // submit-time comparison; both come from the same string.
                    availableBalance = Double.parseDouble(balanceAmount);
                    balanceText = getString(R.string.balance) + " " + dataBeans.get(i).getCcy_symbol() + StringUtils.formatMoney(balanceAmount);
                    tvNoAvilableBal.setText(balanceText);
                    tvNoAvilableBal.setTextColor(ContextCompat.getColor(this, R.color.color_3e3e3e));
                }
            }
        }
    }

    /**
     * 按钮的监听点击事件
     */
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.ll_cash_to, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Handles the four views wired to this method in RechargeToAlipayActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                //账单
                Intent billsIntent = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
                // CASH_CHANNEL carries the same value, "2", that submitWithdraw sends as channel.
                billsIntent.putExtra("CASH_CHANNEL", "2");
                startActivity(billsIntent);
                break;
            case R.id.ll_cash_to:
                Intent selectIntent = new Intent(ResourceUtils.getContext(), BankCardsActivity.class);
                // Request code 200 is the one onActivityResult accepts, together with result code
                // 300, to read the chosen receiver.
                selectIntent.putExtra("card_type", "22");
                startActivityForResult(selectIntent, 200);
                break;

            case R.id.tv_ok:
                validateAndSubmit();
                break;
        }
    }

    /**
     * 对充值进行验证
     */
    private void validateAndSubmit() {
        // Checks run in this order and stop at the first failure: receiver chosen, amount entered,
        // arriving amount present, identity status for 2000 and up, then balance.
        String name = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_alipay_account));
            return;
        }
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
            return;
        }
        // realText is blank when the watcher saw 50 or less, so this toast enforces the minimum
        // amount.
        String realText = tvRealMoney.getText().toString().trim();
        if (TextUtils.isEmpty(realText)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.account_cannot_less_fifty));
            return;
        }

        //如果用户选择的提现金额大于或等于2000 , 检查是否已经进行了实名认证 , 如果未进行实名认证则需要进行实名认证
        if (DecimalMath.greaterOrEqual(amount, "2000")) {
            // Only status "1" from UserManager passes; any other status opens the authentication
            // dialog and stops.
            if (!TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                //未进行实名认证
                DialogHelper dialogHelper = new DialogHelper(this);
                dialogHelper.showAuthenticationDialog();
                return;
            }
        }

        String thanBalance = amount;
        // Equality also fails: with a balance of 1000.00, an amount of 1000 is refused.
        if (DecimalMath.greaterOrEqual(thanBalance, balanceAmount)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
            return;
        }
        //显示正在加载的动画
        ActivityUtils.showLoading(this);
        //显示支付对话框
        showPaymentFragment(realText, etMessage.getText().toString().trim(), amount);
    }

    /**
     * 显示支付方式的对话框
     *
     * @param realText 实际到账金额
     * @param message  附言
     * @param amount   提现数量
     */
    void showPaymentFragment(String realText, String message, String amount) {

        // The sheet shows the arriving amount and the fee, while submitWithdraw later sends the
        // typed amount. For 1000 typed, the sheet shows 950 and a fee of 50, but 1000 is
        // submitted.
        CommonPayBean commonPay = new CommonPayBean();
        commonPay.setcSymbol(getString(R.string.rmb_symbol));
        commonPay.setFee(fee);
        // realText can be parsed here because validateAndSubmit has already refused a blank value.
        commonPay.setOrderAmountD(Double.parseDouble(realText));
        commonPay.setOrderDescription(getString(R.string.tixiandao) + " " + getString(R.string.alipay));
        commonPay.setPaymentMethod(getString(R.string.balance_pay_label, "CNY"));
        commonPay.setReceiver(receiverName);
        commonPay.setCardNumber(cardNumber);
        final CommonPayFragment fragment = new CommonPayFragment();
        //传递数据
        Bundle bundle = new Bundle();
        // The fragment receives the bean as a Parcelable under the key "ser".
        bundle.putParcelable("ser", commonPay);
        fragment.setArguments(bundle);
        fragment.setListener(new CommonPayFragment.PayListener() {
            @Override
            public void onPasswordComplete(CommonPayFragment mDialog, String pwd, String orderSn, String totalAmount) {
                // submitWithdraw reads the password from this field and sends its MD5 hash, not
                // the raw text.
                fundPassword = pwd;
                //提现
                submitWithdraw(amount, message, mDialog);
            }

            @Override
            public void onBillListClick(CommonPayFragment mDialogFragment) {

            }
        });
        fragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 提现
     *
     * @param amount    提现数量
     * @param message   附言
     * @param fragment  提现页面
     */
    private void submitWithdraw(String amount, String message, final CommonPayFragment fragment) {
        // channel and type are both "2". accno is the CNY account from the balance call, and
        // bankno is the id of the chosen receiver.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "withdraw");
        params.put("customerId", customerId);
        params.put("channel", "2");
        params.put("accno", accountNo);
        params.put("bankno", bankId);
        params.put("client_id", clientId);
        params.put("type", "2");
        params.put("amount", amount);
        params.put("fundpwd", Md5Utils.md5(fundPassword));
        params.put("remark", message);
        // The ip field carries the device info as JSON, with IPAddress overwritten by
        // MyApplication.serverUrl. If the worker thread in getMultiYes has not filled appInfoBean
        // yet, the info is built here instead.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean ipAddress = DeviceInfoHelper.getAppInfo(RechargeToAlipayActivity.this);
            ipAddress.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(ipAddress));
        }
        // Null is passed for both dialogs, so a failure is shown only through the payment sheet.
        HttpUtils.request(null, params, apiUrl, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBeanBean) {
                if (commonBeanBean != null) {
                    // On code "1" the sn of the decrypted CashResultBean goes to
                    // PaySuccessActivity with order_type "2", and this screen finishes. A null
                    // bean leaves the sheet open.
                    if (TextUtils.equals("1", commonBeanBean.getCode())) {
                        String da = EasyAES.decrypt(commonBeanBean.getData());
                        CashResultBean bean = MyApplication.getGson().fromJson(da, CashResultBean.class);
                        if (bean != null) {
                            Intent intent = new Intent(ResourceUtils.getContext(), PaySuccessActivity.class);
                            intent.putExtra("order_sn", bean.getSn());
                            intent.putExtra("order_type", "2");
                            startActivity(intent);
                            RechargeToAlipayActivity.this.finish();
                        }
                    } else if (TextUtils.equals("1045", commonBeanBean.getCode())) {
                        AlertDialog.Builder mDialog = new AlertDialog.Builder(RechargeToAlipayActivity.this);
                        mDialog.setTitle(ResourceUtils.getString(R.string.remind));
                        mDialog.setMessage(commonBeanBean.getMsg());
                        mDialog.setCancelable(true);
                        mDialog.setPositiveButton(ResourceUtils.getString(R.string.sure),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        mDialog.show();
                    } else if (TextUtils.equals("1109", commonBeanBean.getCode())) {
                        //弹出忘记密码对话框
                        DialogHelper dialogHelper = new DialogHelper(mContext);
                        dialogHelper.showForgetPasswordDialog("", commonBeanBean.getMsg());
                        fragment.showPasswordInput();
                    } else {
                        //重置
                        fragment.dismissPayDialog();
                        // Any other code closes the sheet and shows the server message as a toast.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBeanBean.getMsg());
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                fragment.showError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 300) {
            if (data != null) {
                receiverName = data.getStringExtra("accountName");
                cardNumber = data.getStringExtra("acccountNo");
                bankId = data.getStringExtra("bankId");

                tvName.setText(receiverName);
                tvAccount.setText(cardNumber);
                llCashToOver.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            receiverName = intent.getStringExtra("accountName");
            cardNumber = intent.getStringExtra("acccountNo");
            bankId = intent.getStringExtra("bankId");

            tvName.setText(receiverName);
            tvAccount.setText(cardNumber);
            llCashToOver.setVisibility(View.GONE);
        }
    }
}
