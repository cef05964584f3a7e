/*
 * Screen for withdrawing a digital currency to an external wallet address. initData fetches the
 * member's virtual accounts, and loadAccounts turns them into parallel per-currency arrays indexed
 * by selectedIndex. The wheel picker changes that index, and refreshCurrencyViews redraws the
 * labels and the amount precision from it. On submit, onViewClicked checks balance, address, fee
 * and amount, then shows PayDetailFragment to collect the fund password. Only after the password
 * is entered does submitWithdraw post the request. The currency picker and submit both return
 * early until the account data has loaded.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CashDigitalAddressBean;
import com.norraren.huionenew.model.net.CashResultBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NorrarenPayBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.views.autoedittext.AutoFitEditText;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;
import com.norraren.huionenew.vm.activity.pwd.SetPasswordSuccessActivity;
import com.norraren.huionenew.vm.fragment.PayDetailFragment;
import com.norraren.huionenew.vm.fragment.dialogfragment.WheelDialogFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.HashMap;
import java.util.List;

/**
 * 提现-数字货币提币
 */
public class WithdrawDigitalCurrencyActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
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
    @BindView(R.id.et_address)
    AutoFitEditText etAddress;
    @BindView(R.id.tv_currency_brackets)
    TextView tvCurrencyBrackets;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.et_amount)
    MoneyEditText etAmount;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    /**
     * Member number, read in initData and sent as memberNo when loading accounts and as customerId
     * when withdrawing.
     */
    private String memberNo;
    /**
     * Session token, read in initData and passed to every HttpUtils.request call on this screen.
     */
    private String sessionKey;

    /**
     * Accounts that have a non-null business list, in server order; each position lines up with
     * the four arrays below.
     */
    private List<PersonInfoBean.AccountListBean> accountList;
    /**
     * Currency names shown in the wheel picker; index i belongs to accountList.get(i).
     */
    private String[] currencyNames;
    private String[] currencySymbols;
    /**
     * Balances kept as the server's strings; submit parses the selected one with
     * Double.parseDouble.
     */
    private String[] balances;
    /**
     * Fee percent of each account's first business entry, shown followed by a percent sign.
     */
    private String[] feePercents;
    /**
     * Index into accountList and the parallel arrays; starts at 0 after loading and is replaced by
     * the wheel position on confirm.
     */
    private int selectedIndex;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks up every view
        // id in the inflated content.
        setContentView(R.layout.activity_withdraw_digital_currency);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.withdraw_digital_currency));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));

        getAppInfo();
        getClientId();
    }
    /**
     * AndPermission calls this when the permissions requested under code 355 are granted.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> permissions) {
        // Device info is gathered on a worker thread, so appInfoBean may still be null when a
        // withdrawal is sent; submitWithdraw covers that case.
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(WithdrawDigitalCurrencyActivity.this);
            }
        }.start();

    }

    /**
     * Called when the request with code 355 is refused; a settings dialog appears only if the user
     * chose never to be asked again.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> permissions) {
        // 调用手机设置权限
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind)).setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！").setPositiveButton("好，去设置").show();
        }

    }

    @Override
    protected void initListener() {
        // One array holding a single filter instance is shared by the amount and fee fields, so
        // both start at 8; setAmountPrecision later replaces only the amount filter.
        InputFilter[] filters = {new DecimalInputFilter(8)};
        etAmount.setFilters(filters);
        etFee.setFilters(filters);
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        sessionKey = UserManager.getInstance().getToken();

        // With virtual=1 the account request covers digital-currency accounts, and the same flag
        // is repeated in the withdrawal.
        final HashMap<String, String> params = new HashMap<>();
        params.put("m", "getAccInfo");
        params.put("memberNo", memberNo);
        params.put("virtual", "1");
        showLoadingDialog();
        HttpUtils.request(netErrorDialog,params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // A null response is ignored. Code 1 with non-empty data is decrypted and parsed.
                // Code 1028 opens the base dialog, and any other code shows the server message as
                // a toast.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            String data = EasyAES.decrypt(commonBean.getData());
                            loadAccounts(data);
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

    /**
     * 解析数据
     */
    private void loadAccounts(String data) {
        // Parses the decrypted JSON into PersonInfoBean and, for a non-empty list, fills every
        // per-currency array before drawing index 0.
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(data, PersonInfoBean.class);
        accountList = personInfoBean.getAccountList();
        if (accountList != null && accountList.size() > 0) {
            // tempList is the same list object as accountList, so removals change accountList
            // itself. Walking backwards keeps unvisited indices valid: for [A, B(null business),
            // C], i=2 keeps C, i=1 removes B, i=0 keeps A, leaving [A, C].
            List<PersonInfoBean.AccountListBean> tempList = accountList;
            for (int i = tempList.size() - 1; i >= 0; i--) {
                if (accountList.get(i).getBusiness() == null) {
                    tempList.remove(i);
                }
            }
            accountList = tempList;
            // The arrays are sized after filtering so that index i in each one matches
            // accountList.get(i).
            currencyNames = new String[accountList.size()];
            currencySymbols = new String[accountList.size()];
            balances = new String[accountList.size()];
            feePercents = new String[accountList.size()];
            //获取滚轮名称数组
            String currencyNameUS = null;
            for (int i = 0; i < accountList.size(); i++) {
                currencyNameUS = accountList.get(i).getCcy_name();
                currencyNames[i] = currencyNameUS;
                currencySymbols[i] = accountList.get(i).getCcy_symbol();
                balances[i] = accountList.get(i).getAmount();
                List<PersonInfoBean.AccountListBean.BusinessBean> business = accountList.get(i).getBusiness();
                // An account with an empty business list leaves its feePercents entry null.
                if (business != null && business.size() > 0) {
                    feePercents[i] = business.get(0).getFee_percent() + "";
                }
            }

            //默认显示第一个币种相关
            selectedIndex = 0;
            // Filtering can remove every account, so the size is checked again before index 0 is
            // read.
            if (accountList.size() > 0) {
                refreshCurrencyViews();
            }
        }
    }

    /**
     * 刷新币种相关界面
     */
    private void refreshCurrencyViews() {
        // Every view is read from the same selectedIndex, so the name, fee, balance, symbol and
        // precision always belong to one account.
        String currencyName = currencyNames[selectedIndex];
        tvCurrency.setText(currencyName);
        tvCurrencyBrackets.setText("(" + currencyName + ")");
        tvServiceFee.setText(feePercents[selectedIndex] + "%");
        // The balance label is the currency name, the balance resource string and the raw balance,
        // e.g. "BTC" + label + "0.5".
        tvAccountBalance.setText(currencyName + ResourceUtils.getString(R.string.balance) + balances[selectedIndex]);
        tvCurrencySymbol.setText(currencySymbols[selectedIndex]);
        String prec = accountList.get(selectedIndex).getPrec();
        setAmountPrecision(prec);
    }

    /**
     * Replaces the amount field's filter with one built from the account's prec value; the fee
     * field keeps its 8-digit filter.
     */
    private void setAmountPrecision(String prec) {
        try {
            int digits = Integer.parseInt(prec);
            InputFilter[] amountFilters = {new DecimalInputFilter(digits)};
            etAmount.setFilters(amountFilters);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_right, R.id.ll_currency, R.id.iv_tips, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            提现账单
            case R.id.rl_right:

                Intent intent = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
                // Channel "3" is passed to the bill list; the withdrawal request also uses type
                // "3".
                intent.putExtra("CASH_CHANNEL", "3");
                startActivity(intent);
                break;
//            返回
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_currency:
                // currencyNames stays null until loadAccounts has run on a non-empty list, so the
                // picker cannot open before data arrives.
                if (currencyNames == null) {
                    return;
                }
                Bundle bundle = new Bundle();

                // The wheel dialog is set up so that back, outside taps and cancelling cannot
                // close it; only its two buttons do.
                bundle.putBoolean("dialog_back", false);
                bundle.putBoolean("dialog_cancelable", false);
                bundle.putBoolean("dialog_cancelable_touch_out_side", false);
                bundle.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundle.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                bundle.putStringArray("dialog_wheel", currencyNames);
                WheelDialogFragment dialogFragment = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
                dialogFragment.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onLeftClick(DialogFragment dialog, String value) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String value, int position) {
                        dialog.dismiss();
                        // The wheel position is used directly as the index, which relies on the
                        // wheel showing currencyNames in order.
                        selectedIndex = position;
                        refreshCurrencyViews();
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String value) {
                        Log.i("", "current value: " + value);
                    }

                });
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_submit:
                // Checks run in order: balance, address, fee, amount, then amount plus fee against
                // balance. The first failure shows a toast and stops.
                if(accountList == null || accountList.isEmpty()){
                    return;
                }
                String balanceStr = balances[selectedIndex];
                if (TextUtils.isEmpty(balanceStr)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    return;
                }
                // An empty balance and a zero or negative balance both show the same "not enough"
                // message.
                double balance = Double.parseDouble(balanceStr);
                if (balance <= 0.0) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    return;
                }

                // The address, fee, amount and message are captured as finals at check time, so
                // edits made while the password dialog is open are not sent.
                final String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.wallet_address_can_not_be_empty));
                    return;
                }
                final String fee = etFee.getText().toString().trim();
                if (TextUtils.isEmpty(fee)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.trade_fee_can_not_be_empty));
                    return;
                }
                double feeValue = Double.parseDouble(fee);
                if (feeValue <= 0.0) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.trade_fee_can_not_be_empty));
                    return;
                }
                final String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }
                double amountValue = Double.parseDouble(amount);
                if (amountValue <= 0.0) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }
                // Amount and fee are summed with DecimalMath.add2 before comparing to the balance.
                // With balance 1.5, amount 1.2 and fee 0.4, the sum 1.6 exceeds 1.5 and the
                // request is blocked.
                double amountAndFee = DecimalMath.add2(amountValue, feeValue);
                if (amountAndFee > balance) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.digital_currency_balance_is_not_enough));
                    return;
                }
                final String message = etMessage.getText().toString().trim();
                // This bean only feeds the password dialog's summary; the request itself is built
                // from the captured strings.
                NorrarenPayBean norrarenPayBean = new NorrarenPayBean();
                norrarenPayBean.setAmount(amount);
                norrarenPayBean.setCurrency(currencyNames[selectedIndex]);
                norrarenPayBean.setCurrencySymbol(tvCurrencySymbol.getText().toString().trim());
                norrarenPayBean.setPaymentMethod(ResourceUtils.getString(R.string.norraren_account)+"(" + currencyNames[selectedIndex] + ")");
                norrarenPayBean.setOrdertype(ResourceUtils.getString(R.string.withdraw_digital_currency));
                Bundle payDetailbundle = new Bundle();
                payDetailbundle.putSerializable("ser", norrarenPayBean);
                PayDetailFragment payDetailFragment = new PayDetailFragment();
                payDetailFragment.setArguments(payDetailbundle);
                payDetailFragment.setPasswordCompleteListener(new PayDetailFragment.PasswordCompleteListener() {
                    @Override
                    public void onPasswordComplete(DialogFragment fragment, String fundPassword) {
                        fragment.dismiss();
                        // The withdrawal is sent only after the password dialog reports a finished
                        // entry; the raw password goes straight to submitWithdraw.
                        submitWithdraw(address, amount, fee, message, fundPassword);
                    }
                });
                payDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
                break;
        }
    }

    /**
     * Builds the withdrawal form from the selected account and the captured inputs, posts it, and
     * on success moves to the success screen and finishes.
     */
    private void submitWithdraw(String address, String amount, String fee, String message, String fundPassword) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("m", "withdraw");
        params.put("customerId", memberNo);
        params.put("channel", "1");
        params.put("accno", accountList.get(selectedIndex).getAccount_no());
        params.put("bankno", "");
        params.put("client_id", clientId);
        params.put("type", "3");
        params.put("amount", amount);
        // The fund password is sent as its MD5 digest, not as entered.
        params.put("fundpwd", Md5Utils.md5(fundPassword));
        params.put("remark", message);
        params.put("virtual", "1");

        // Address and fee go as a nested JSON string under the single "address" key, not as
        // separate parameters.
        CashDigitalAddressBean cashDigitalAddressBean = new CashDigitalAddressBean();
        cashDigitalAddressBean.setAddress(address);
        cashDigitalAddressBean.setTrans_fee(fee);
        params.put("address", MyApplication.getGson().toJson(cashDigitalAddressBean));

        // If the background fetch has not finished, device info is read synchronously here. Either
        // way the IP field is set to MyApplication.serverUrl before being serialised into "ip".
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean newAppInfo = DeviceInfoHelper.getAppInfo(WithdrawDigitalCurrencyActivity.this);
            newAppInfo.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(newAppInfo));
        }

        showLoadingDialog();
        HttpUtils.request(netErrorDialog,params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // Code 1 opens the success screen only when the decrypted data parses to a
                    // non-null CashResultBean. Code 1045 shows the server message in a dismissable
                    // alert, and other codes show it as a toast.
                    if (TextUtils.equals("1", commonBean.getCode())) {

                        String data = EasyAES.decrypt(commonBean.getData());
                        LogUtils.debug(data);
                        CashResultBean cashResult = MyApplication.getGson().fromJson(data, CashResultBean.class);
                        if (cashResult != null) {
                            //成功之后直接跳转到
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordSuccessActivity.class);
                            // msg "1" is passed to the success screen, which then replaces this
                            // activity because finish follows.
                            intent.putExtra("msg", "1");
                            startActivity(intent);
                            finish();
                        }

                    } else if (TextUtils.equals("1045", commonBean.getCode())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawDigitalCurrencyActivity.this);
                        builder.setTitle(ResourceUtils.getString(R.string.remind));
                        builder.setMessage(commonBean.getMsg());
                        builder.setCancelable(true);
                        builder.setPositiveButton(ResourceUtils.getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }
}
