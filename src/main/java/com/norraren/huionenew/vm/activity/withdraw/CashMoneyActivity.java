/*
 * Runs a cash withdrawal screen. The user picks a pickup address in another activity, which
 * triggers a balance load for that address's currency, then picks a currency, amount and delivery
 * time, and confirms with a fund password. initData fetches the selectable delivery times.
 * onActivityResult stores the chosen address and loads balances, and applyAccountBalance fills the
 * currency list that the picker and amount watcher read through selectedCurrencyIndex. Confirming
 * validates the form and shows a password dialog, and withdraw posts the request and opens the
 * order status screen on success. Each server call passes the member number and session key read
 * in initData, and decrypts the returned data with EasyAES.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CashMoneyAddressBean;
import com.norraren.huionenew.model.net.CashMoneyAreaBean;
import com.norraren.huionenew.model.net.CashResultBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NorrarenPayBean;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.CashMoneyOrderStatus;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;
import com.norraren.huionenew.vm.activity.set.AddPaymentAddressActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.fragment.PayDetailFragment;
import com.norraren.huionenew.vm.fragment.dialogfragment.WheelDialogFragment;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;

import java.util.HashMap;
import java.util.List;

/**
 * Holds form state that arrives asynchronously. The list fields and selectedArea stay null until
 * their request or picker returns, and the click handlers check those before opening a picker or
 * submitting.
 */
public class CashMoneyActivity extends BaseActivity {

    /**
     * Result code the address picker must return for onActivityResult to accept its data; it is
     * paired with request code 300.
     */
    private static final int RESULT_200 = 200;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_login_tips)
    TextView tvLoginTips;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.et_amount)
    MoneyEditText etAmount;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_cash_address)
    LinearLayout llCashAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_cash_address_over)
    LinearLayout llCashAddressOver;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_confirm_cash)
    TextView tvConfirmCash;
    @BindView(R.id.ll_support_country)
    LinearLayout llSupportCountry;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    private String[] currencyNames;
    /**
     * Balances for the chosen address's currency. Index i lines up with currencyNames[i], so a
     * picker position can index this list directly.
     */
    private List<AccountBalanceBean.AccbalanceBean> accountBalances;
    private String memberNo;
    private String sessionKey;
    /**
     * Position of the chosen currency in accountBalances. It is reset to 0 on each successful
     * balance load and read by the amount watcher and by withdraw for the account number.
     */
    private int selectedCurrencyIndex;
    /**
     * Null until the delivery-time request succeeds; the time picker does nothing while it is
     * null.
     */
    private String[] deliveryTimes;
    /**
     * Address returned by the picker. Confirm refuses to proceed while it is null, and withdraw
     * copies its fields into the address JSON.
     */
    private CashMoneyAreaBean selectedArea;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cash_money);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash_withdrawal));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));

        getAppInfo();
        getClientId();
    }

    @g(a = 355)
    private void getMultiYes(List<String> permissions) {
        //请求获取应用基本信息权限成功
        new Thread() {
            @Override
            public void run() {
                // Fills the inherited appInfoBean off the main thread. Withdraw checks it for null
                // and collects the info synchronously if this hasn't finished.
                appInfoBean = DeviceInfoHelper.getAppInfo(CashMoneyActivity.this);
            }
        }.start();
    }

    @f(a = 355)
    private void getMultiNo(List<String> permissions) {
        //请求获取应用基本信息权限失败
        if (com.yanzhenjie.permission.a_2.a(this, permissions)) {
            com.yanzhenjie.permission.a_2.a(this, 300)
                    .a(ResourceUtils.getString(R.string.remind))
                    .b("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .c("好，去设置")
                    .a();
        }
    }

    @Override
    protected void initListener() {
        //限制输入金额格式
        InputFilter[] filters = {new DecimalInputFilter()};
        // The filter limits the typed format; the watcher below then enforces the balance limit,
        // which the filter doesn't know.
        etAmount.setFilters(filters);

        //监听editText输入的字符是否变化
        etAmount.addTextChangedListener(new TextWatcher() {
            // Text as it was before the current edit, kept so that a deletion pushing the amount
            // over the balance can be undone.
            private CharSequence beforeText;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //监听文字是否变化后再判断
            @Override
            public void afterTextChanged(Editable s) {

                String amountStr = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amountStr)) {
                    // Empty input counts as 0, so parsing never sees an empty string and clearing
                    // the field is always allowed.
                    amountStr = "0";
                }
                double amount = Double.parseDouble(amountStr);

                // Stays 0 until balances load. Before an address is chosen, any positive amount
                // exceeds it: typing 5 gives 0 - 5 < 0, and the digit is removed again.
                double availableAmount = 0;
                if (accountBalances != null && accountBalances.size() > 0) {
                    AccountBalanceBean.AccbalanceBean accbalanceBean = accountBalances.get(selectedCurrencyIndex);
                    String accountAmount = accbalanceBean.getAmount();
                    availableAmount = Double.parseDouble(accountAmount);
                }

                double subtract2 = DecimalMath.subtract2(availableAmount, amount);
                // Example: with a balance of 100 and text "10", typing 5 at the end gives "105".
                // Then 100 - 105 < 0, the cursor is at 3, and the text grew, so the else branch
                // deletes the range 2..3 and leaves "10".
                if (subtract2 < 0) { //超出了余额
                    //删除光标前位置的数据
                    selStart = etAmount.getSelectionStart();
                    selEnd = etAmount.getSelectionEnd();
                    // A cursor at 0 would make selStart - 1 negative in the delete below, so the
                    // end of the text is used instead.
                    if (selStart <= 0) {
                        selStart = selEnd = s.length();
                    }
                    // Example: with a balance of 100 and text "12.5", deleting the dot gives
                    // "125". That is shorter, the old text is a plain number and 12.5 <= 100, so
                    // "12.5" is put back. setText re-enters this watcher, which then changes
                    // nothing because the text fits the balance.
                    if (s.length() < beforeText.length() && beforeText.toString().matches("\\d+\\.?\\d*")
                            && Double.parseDouble(beforeText.toString()) <= availableAmount) {
                        //删除了小数点等使金额超过余额时，恢复修改前的内容
                        etAmount.setText(beforeText);
                    } else {
                        //删除输入的超出部分
                        s.delete(selStart - 1, selEnd);
                        //重新为editText赋值
                        etAmount.setText(s);
                    }
                    //editText有数据前提下，设置光标在最后一个
                    if (TextUtils.isEmpty(s)) {
                        // The text was replaced above, so the cursor is placed explicitly; for
                        // empty text 0 is the only valid position.
                        etAmount.setSelection(0);
                    } else {
                        etAmount.setSelection(etAmount.getText().length());
                    }

                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                }

            }
        });

    }

    @Override
    protected void initData() {
        // Both values are reused by every later request in this activity.
        memberNo = UserManager.getInstance().getMemberNo();
        sessionKey = UserManager.getInstance().getToken();

        //获取支持通配时间
        HashMap<String, String> params = new HashMap<>();
        // getreqdate answers with encrypted data that decrypts to a JSON string array of delivery
        // times.
        params.put("m", "getreqdate");
        params.put("member_no", memberNo);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean response) {
                // A null response is ignored, leaving deliveryTimes null and the time picker
                // inactive.
                if (response != null) {
                    if (TextUtils.equals("1", response.getCode())) { //请求成功
                        String data = response.getData();
                        String decrypt = EasyAES.decrypt(data);
                        loadDeliveryTimes(decrypt);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                    }
                }
            }
        });
    }

    private void loadDeliveryTimes(String decrypt) {
        LogUtils.debug(decrypt);

        // Parsed as a plain string array. The wheel shows these strings, and the chosen one is
        // later sent as the address time.
        deliveryTimes = MyApplication.getGson().fromJson(decrypt, String[].class);
    }

    @OnClick({R.id.ll_back, R.id.rl_right, R.id.ll_currency, R.id.ll_cash_address, R.id.ll_delivery_time, R.id.tv_confirm_cash, R.id.iv_hide
            , R.id.ll_support_country
    })
    public void onViewClicked(View view) {
        // Declared once for all cases. amount and deliveryTime are assigned only in the confirm
        // case, which keeps them effectively final so the password listener can capture them.
        String amount, deliveryTime;
        Bundle bundle;
        WheelDialogFragment payTypeSelectDialogFragment;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_hide:
                llSupportCountry.setVisibility(View.GONE);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_support_country:
                intent = new Intent(ResourceUtils.getContext(), AboutUsActivity.class);
                String language = MyApplication.getLanguage();
                // Only "zh-cn" gets the Chinese page; "en" and every other language value get the
                // English page.
                if (TextUtils.equals("zh-cn", language)) {
                    intent.putExtra("html_url", "file:///android_asset/available_currency.html");
                } else if (TextUtils.equals("en", language)) {
                    intent.putExtra("html_url", "file:///android_asset/available_currency_en.html");
                } else {
                    intent.putExtra("html_url", "file:///android_asset/available_currency_en.html");
                }
                intent.putExtra("title", ResourceUtils.getString(R.string.global_availability_of_regions_and_currencies));
                startActivity(intent);
                break;
            case R.id.rl_right: //流水
                intent = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
                // Uses the same channel value "4" that withdraw sends, so the list matches this
                // screen's withdrawals.
                intent.putExtra("CASH_CHANNEL", "4");
                startActivity(intent);
                break;
            case R.id.ll_currency: //选择币种
                // Null until balances load for a chosen address, and cleared again when a new
                // address is picked, so the picker never offers a list from the previous address.
                if (currencyNames == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putBoolean("dialog_back", false);
                bundle.putBoolean("dialog_cancelable", false);
                bundle.putBoolean("dialog_cancelable_touch_out_side", false);
                bundle.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundle.putString("dialog_right", ResourceUtils.getString(R.string.sure));

                bundle.putStringArray("dialog_wheel", currencyNames);

                payTypeSelectDialogFragment = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
                payTypeSelectDialogFragment.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() { //弹出框右按钮点击事件
                    @Override
                    public void onLeftClick(DialogFragment dialog, String value) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String value, int position) {
                        dialog.dismiss();

                        tvCurrency.setText(value);
                        // position indexes accountBalances directly because currencyNames was
                        // built from it in the same order. The new index also changes which
                        // balance the amount watcher checks.
                        String ccy_symbol = accountBalances.get(position).getCcy_symbol();
                        tvCurrencySymbol.setText(ccy_symbol);
                        selectedCurrencyIndex = position;
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String value) {
                        Log.i("", "current value: " + value);
                    }
                });
                payTypeSelectDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_cash_address:
                // Request code 300 is matched in onActivityResult together with RESULT_200.
                startActivityForResult(new Intent(ResourceUtils.getContext(), AddPaymentAddressActivity.class), 300);
                break;
            case R.id.ll_delivery_time: //预约时间
                if (deliveryTimes == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putBoolean("dialog_back", false);
                bundle.putBoolean("dialog_cancelable", false);
                bundle.putBoolean("dialog_cancelable_touch_out_side", false);
                bundle.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundle.putString("dialog_right", ResourceUtils.getString(R.string.sure));

                bundle.putStringArray("dialog_wheel", deliveryTimes);

                payTypeSelectDialogFragment = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
                payTypeSelectDialogFragment.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() { //弹出框右按钮点击事件
                    private int selectedIndex;

                    @Override
                    public void onLeftClick(DialogFragment dialog, String value) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String value, int position) {
                        dialog.dismiss();

                        selectedIndex = position;
                        // Only the label is stored. Confirm reads the delivery time back from this
                        // TextView, so an empty label means no time was chosen.
                        tvDeliverTime.setText(value);
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String value) {
                        Log.i("", "current value: " + value);
                    }
                });
                payTypeSelectDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_confirm_cash: //确认取款

                // Checks run in this order, and each stops at the first failure: address, delivery
                // time, currency, amount, authentication threshold, minimum amount.
                if (selectedArea == null) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_payment_address));
                    return;
                }

                deliveryTime = tvDeliverTime.getText().toString().trim();
                if (TextUtils.isEmpty(deliveryTime)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_payment_time));
                    return;
                }

                String currency = tvCurrency.getText().toString().trim();
                // The currency label is cleared when a new address is picked and refilled when its
                // balances load, so this check also blocks confirming before that load completes.
                if (TextUtils.isEmpty(currency)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.you_do_not_have_a_currency_account_in_the_region_yet));
                    return;
                }

                amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }

                // DecimalMath compares the amount string against "2000". When that holds and the
                // auth status isn't "1", the authentication dialog replaces the rest of the flow.
                if (DecimalMath.greaterOrEqual(amount, "2000") && !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                    DialogHelper dialogHelper = new DialogHelper(this);
                    dialogHelper.showAuthenticationDialog();
                    return;
                }

                // Parsed amounts below 50000 stop here. Because the 2000 check runs first, an
                // unauthenticated amount of 3000 sees the authentication dialog rather than this
                // toast.
                if (Double.parseDouble(amount) < 50000) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.global_cash_withdrawal_of_at_least));
                    return;
                }

                String message = etMessage.getText().toString().trim();

                // The pay bean only feeds what the password dialog displays; the request itself is
                // built in withdraw from the form values.
                NorrarenPayBean norrarenPayBean = new NorrarenPayBean();
                norrarenPayBean.setAmount(amount);
                norrarenPayBean.setCurrency(currency); //货币类型
                norrarenPayBean.setCurrencySymbol(tvCurrencySymbol.getText().toString().trim());
                norrarenPayBean.setPaymentMethod(ResourceUtils.getString(R.string.norraren_account) + "(" + currency + ")");
                norrarenPayBean.setOrdertype(ResourceUtils.getString(R.string.cash_withdrawal));

                //显示支付ui
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("ser", norrarenPayBean);
                PayDetailFragment payDetailFragment = new PayDetailFragment();
                payDetailFragment.setArguments(bundle2);
                payDetailFragment.setPasswordCompleteListener(new PayDetailFragment.PasswordCompleteListener() {
                    @Override
                    public void onPasswordComplete(DialogFragment dialog, String fundPwd) {
                        dialog.dismiss();

                        // Runs only once the password dialog reports a completed password, with
                        // the time, amount and message captured at confirm time.
                        withdraw(deliveryTime, amount, message, fundPwd);
                    }
                });
                payDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
                break;
        }
    }

    /**
     * Builds the withdrawal request from the captured values plus state read at call time:
     * selectedCurrencyIndex for the account and selectedArea for the address block.
     */
    private void withdraw(String areaTime, String amount, String message, String fundPwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "withdraw");
        params.put("customerId", memberNo); //用户标识
        params.put("channel", "4"); //取款通道
        // Needs accountBalances loaded; confirm is blocked until then by its empty-currency check.
        params.put("accno", accountBalances.get(selectedCurrencyIndex).getAccount_no()); //账号
        params.put("bankno", ""); //银行账号
        params.put("client_id", clientId);
        params.put("type", "3"); //类型
        params.put("amount", amount); //提现金额
        // The fund password is hashed with Md5Utils.md5 before being put into the request.
        params.put("fundpwd", Md5Utils.md5(fundPwd)); //二级密码
        params.put("remark", message); //提现原因

        CashMoneyAddressBean appointment = new CashMoneyAddressBean();
        appointment.setAddress(selectedArea.getAddress()); //当前用户所在地址
        appointment.setName(selectedArea.getName()); //用户名字
        appointment.setRegion(selectedArea.getRegion_name()); //用户所在国家
        appointment.setTel(selectedArea.getPhone()); //用户手机号码
        appointment.setTime(areaTime); //用户提现时间
        // The whole address block travels as one JSON string in the address parameter.
        params.put("address", MyApplication.getGson().toJson(appointment));

        //设备信息
        if (appInfoBean != null) {
            // In both branches IPAddress is set to the server URL before serializing.
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            // Fallback when the background collection started in getMultiYes hasn't run or
            // finished; this collects on the calling thread.
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(CashMoneyActivity.this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfo));
        }


        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean response) {
                if (response != null) {
                    if (TextUtils.equals("1", response.getCode())) { //成功
                        String data = response.getData();
                        String decrypt = EasyAES.decrypt(data);
                        CashResultBean cashResultBean = MyApplication.getGson().fromJson(decrypt, CashResultBean.class);
                        // On success the status screen receives the order number from the
                        // decrypted result, and this screen finishes. A null parse result leaves
                        // the screen as it is.
                        if (cashResultBean != null) {
                            //进入提款单状态页面
                            Intent intent2 = new Intent(ResourceUtils.getContext(), CashMoneyOrderStatus.class);
                            intent2.putExtra("sn", cashResultBean.getSn());
                            startActivity(intent2);
                            finish();
                        }
                    } else if (TextUtils.equals("1045", response.getCode())) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(CashMoneyActivity.this);
                        dialog.setTitle(ResourceUtils.getString(R.string.remind));
                        dialog.setMessage(response.getMsg());
                        dialog.setCancelable(true);
                        dialog.setPositiveButton(ResourceUtils.getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker result is handled; any other request or result code is ignored.
        if (requestCode == 300 && resultCode == RESULT_200) { //添加地址回调
            if (data != null) {
                selectedArea = (CashMoneyAreaBean) data.getSerializableExtra("ser");
                if (selectedArea != null) {
                    llCashAddressOver.setVisibility(View.GONE);

                    // The old currency state is cleared before the reload, so the currency picker
                    // and confirm stay blocked until balances for the new address's currency
                    // arrive.
                    currencyNames = null;
                    tvCurrency.setText("");
                    tvCurrencySymbol.setText("");
                    // Requests balances filtered by the address's currency name.
                    loadAccountBalance(selectedArea.getCcy());

                    tvName.setText(selectedArea.getName());
                    tvPhone.setText(selectedArea.getPhone());
                    tvAddress.setText(selectedArea.getAddress());
                }
            }
        }
    }

    //加载用户账户所有币种的余额
    private void loadAccountBalance(String ccyName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getaccbalance");
        params.put("customerId", memberNo);
        params.put("ccy_name", ccyName);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean response) {
                if (response != null) {
                    if (TextUtils.equals("1", response.getCode())) { //请求成功
                        // A success with empty data leaves the cleared currency fields empty, so
                        // confirm keeps reporting that there is no currency account.
                        if (!TextUtils.isEmpty(response.getData())) {
                            String data = response.getData();
                            String decrypt = EasyAES.decrypt(data);
                            applyAccountBalance(decrypt);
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
     * 解析用户某个币种的所以余额被并显示
     *
     * @param decrypt jsonStr
     */
    private void applyAccountBalance(String decrypt) {
        LogUtils.debug(decrypt);
        AccountBalanceBean accountBalanceBean = MyApplication.getGson().fromJson(decrypt, AccountBalanceBean.class);
        if (accountBalanceBean != null) {
            // accountBalances is replaced even when the new list is null or empty. currencyNames
            // and the labels are refilled only for a non-empty list, so they stay cleared
            // otherwise.
            accountBalances = accountBalanceBean.getAccbalance();
            if (accountBalances != null && accountBalances.size() > 0) {
                currencyNames = new String[accountBalances.size()];
                for (int i = 0; i < accountBalances.size(); i++) {
                    currencyNames[i] = accountBalances.get(i).getCcy_name();
                }
                // The first entry becomes the default selection, matching selectedCurrencyIndex =
                // 0 and the first picker row.
                String ccySymbol = accountBalances.get(0).getCcy_symbol();
                tvCurrencySymbol.setText(ccySymbol);
                selectedCurrencyIndex = 0;
                tvCurrency.setText(currencyNames[0]);
            }
        }
    }
}
