/*
 * Lets the user pay a water or electricity bill in riel from the US dollar balance, converting at
 * a fixed 4000 riel per dollar. The bill type chosen in the radio group sets bizType, which
 * controls how the account-number field is sized, grouped and checked. Text watchers on the two
 * inputs keep the converted dollar amount, the pay button's enabled state and the formatting in
 * step, and they read the balance that loadBalance fills in. Tapping pay runs startRecharge, then
 * requestCoupon, showPayFragment and, once the password is entered, submitPayment, which opens the
 * success screen.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CashResultBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.utils.ActivityUtils;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.RechargeOrderListActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessNewActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水电缴费
 */
public class HydropowerPaymentActivity extends BaseActivity {


    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_payment_number_hint)
    TextView tvPaymentNumberHint;
    @BindView(R.id.et_payment_number)
    EditText et_payment_number;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_amount_hint)
    TextView tvAmountHint;
    @BindView(R.id.tv_dollar_amount_pass)
    TextView tvDollarAmountPass;
    @BindView(R.id.layout_paymentCurency)
    LinearLayout layoutPaymentCurency;
    @BindView(R.id.layout_exchangeRate)
    LinearLayout layoutExchangeRate;
    @BindView(R.id.layout_dollarAmount)
    LinearLayout layoutDollarAmount;
    @BindView(R.id.tv_paymentCurrency)
    TextView tvPaymentCurrency;
    @BindView(R.id.tv_exchangeRate)
    TextView tvExchangeRate;
    @BindView(R.id.v_electric_btn_border)
    View vElectricBtnBorder;
    @BindView(R.id.v_water_btn_border)
    View vWaterBtnBorder;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_accountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.img_balance_visible)
    View imgBalanceVisible;
    /**
     * Set once any space-separated group of the formatted amount starts with a character whose
     * toByte value is -96; while it is set, the amount watcher no longer rewrites the field.
     */
    boolean hasInvalidChar = false;
    /**
     * The default matches radio child 0, which initListener checks at start, so the electricity
     * setup is applied from the first frame.
     */
    private String bizType = "102";//101缴纳水费，102缴纳电费
    /**
     * Riel per dollar; the same value feeds the on-screen rate text, the dollar conversion in the
     * amount watcher and the rate shown in the pay dialog.
     */
    private double exchangeRate = 4000;
    private String customerId;
    private String apiKey;
    /**
     * Decrypted coupon data from getQuan; empty means no coupon is offered to the pay dialog.
     */
    private String couponJson = "";
    /**
     * Riel amount text as typed, with its grouping, captured in startRecharge; submitPayment
     * strips commas before sending it as cr_amount.
     */
    private String crAmount;
    /**
     * Account number with spaces removed, sent as remark in the payment request.
     */
    private String remark;
    /**
     * Dollar amount parsed from the converted-amount label; used for the coupon query, the pay
     * dialog and the payment.
     */
    private double orderAmount;
    /**
     * USD balance string from the server; null until loadBalance succeeds, and several checks
     * treat that as not ready.
     */
    private String balance;
    /**
     * Currency id of the USD account; the exchange dialog is only offered when it is known.
     */
    private String currencyId;
    private String accountNo;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, or the annotated views would not be
        // found.
        setContentView(R.layout.activity_hydropower_payment);
        c_2.a(this, ResourceUtils.getColor(R.color.color_327F35), false);
        ButterKnife.bind(this);
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        tvCurrencySymbol.setText(ResourceUtils.getString(R.string.riel_symbol));
        layoutPaymentCurency.setVisibility(View.VISIBLE);
        layoutExchangeRate.setVisibility(View.VISIBLE);
        layoutDollarAmount.setVisibility(View.VISIBLE);
        tvPaymentCurrency.setText(ResourceUtils.getString(R.string.dollar));
        // Builds text like 4000 riel = 1 dollar, with the rate passed through
        // StringUtils.formatMoney.
        tvExchangeRate.setText(StringUtils.formatMoney(Double.toString(exchangeRate)) + " " + ResourceUtils.getString(R.string.ruier_symbol) + " = 1 " + ResourceUtils.getString(R.string.dollar));
        tvDollarAmountPass.setText("-");
        tvAmountHint.setVisibility(View.VISIBLE);
        tvAmountHint.setText(getString(R.string.payment_input_placeholder));
        // Restricts typing to digits, comma and dot, so the amount can be parsed once commas and
        // spaces are stripped.
        et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
        showSoftInput(et_amount);
        // Both calls are inherited from the base activity; clientId, sent with the payment, is not
        // declared in this class.
        getAppInfo();
        getClientId();
    }

    /**
     * Runs when permission request 355 is granted; device info is gathered off the main thread and
     * stored in the inherited appInfoBean that submitPayment reads.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantPermissions) {
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(HydropowerPaymentActivity.this);
            }
        }.start();
    }

    /**
     * When permissions are permanently denied, opens a settings prompt asking for location
     * permission, using request code 300, the code onActivityResult checks.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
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
        // On losing focus, warns about an account number that is probably too short: water numbers
        // of 2 to 9 characters and electricity numbers of 2 to 6. Raw text is measured, so
        // grouping spaces and the water prefix count toward the length.
        et_payment_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (bizType.equals("101")) {
                        String s = et_payment_number.getText().toString();
                        if (s.length() > 1 && s.length() < 10) {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.notice_rechargenumber_hydropower));
                        }
                    }
                    if (bizType.equals("102")) {
                        String s = et_payment_number.getText().toString();
                        if (s.length() > 1 && s.length() < 7) {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.notice_rechargenumber_hydropower));
                        }
                    }
                }
            }
        });
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Warns when the riel amount has only 2 characters, for example 50; a single digit
                // gives no warning.
                if (!b) {
                    String s = et_amount.getText().toString();
                    if (s.length() > 1 && s.length() < 3) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.notice_recharge_hydropower));
                    }
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Cases use the child's position, not the view id: 0 is electricity, 1 is water.
                int currentIndex = group.indexOfChild(group.findViewById(checkedId));
                switch (currentIndex) {
                    case 0:
                        bizType = "102";
                        vWaterBtnBorder.setVisibility(View.GONE);
                        vElectricBtnBorder.setVisibility(View.VISIBLE);
                        tvPaymentNumberHint.setText(R.string.electricity_bill_text_hint);
                        tvPaymentNumberHint.setVisibility(View.VISIBLE);
                        // Electricity numbers start empty, use a large font and allow at most 12
                        // characters, grouping spaces included.
                        et_payment_number.setText("");
                        et_payment_number.setSelection(0);
                        et_payment_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
                        et_payment_number.setFilters(filters);
                        break;
                    case 1:
                        bizType = "101";
                        vElectricBtnBorder.setVisibility(View.GONE);
                        vWaterBtnBorder.setVisibility(View.VISIBLE);
                        tvPaymentNumberHint.setText(R.string.water_bill_text_hint);
                        tvPaymentNumberHint.setVisibility(View.VISIBLE);
                        // Water numbers are prefilled with a default prefix and a space, with the
                        // cursor placed after them; the limit of 17 characters covers the prefix
                        // and spaces.
                        et_payment_number.setText(ResourceUtils.getString(R.string.water_bill_default_text) + " ");
                        et_payment_number.setSelection(ResourceUtils.getString(R.string.water_bill_default_text).length() + 1);//光标位于最末端

                        et_payment_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        InputFilter[] filters1 = {new InputFilter.LengthFilter(17)};
                        et_payment_number.setFilters(filters1);
                        break;
                }
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        et_payment_number.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the pay button when the account number changes, using the current
                // amount; an unparsable amount counts as 0, so the button stays disabled.
                double amount;
                try {
                    amount = et_amount.getText().toString().trim().replaceAll("[, ]", "").isEmpty() ? 0 : Double.parseDouble(et_amount.getText().toString().trim().replaceAll("[, ]", ""));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                String remark = et_payment_number.getText().toString().trim().replaceAll(" ", "");


                // The button is enabled only for at least 100 riel and a non-empty number;
                // electricity also needs 6 or more digits. For example, electricity number 12345
                // with 500 riel stays disabled.
                if (amount >= 100 && !remark.isEmpty() &&(bizType.equals("101")||remark.length() >= 6)) {
                    tvRecharge.setAlpha(1.0f);
                    tvRecharge.setEnabled(true);
                } else {
                    tvRecharge.setAlpha(0.6f);
                    tvRecharge.setEnabled(false);
                }

                if (bizType.equals("101")) {
                    // Regroups water numbers in fives and electricity numbers in fours after
                    // removing spaces. setText fires this watcher again, so the text is only
                    // rewritten when it differs; the next pass finds a match and stops.
                    String payment_number = StringUtils.groupByFive(et_payment_number.getText().toString().trim().replaceAll(" ", ""));
                    if (!et_payment_number.getText().toString().trim().equals(payment_number)) {
                        et_payment_number.setText(payment_number);
                        et_payment_number.setSelection(payment_number.length());
                    }
                } else {
                    String payment_number = StringUtils.groupByFour(et_payment_number.getText().toString().trim().replaceAll(" ", ""));
                    if (!et_payment_number.getText().toString().trim().equals(payment_number)) {
                        et_payment_number.setText(payment_number);
                        et_payment_number.setSelection(payment_number.length());
                    }
                }

                // The hint shows only while the field is completely empty.
                if (et_payment_number.getText().toString().isEmpty()) {
                    tvPaymentNumberHint.setVisibility(View.VISIBLE);
                } else {
                    tvPaymentNumberHint.setVisibility(View.GONE);
                }
            }
        });
        et_amount.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private final int maxLength = 10; // 最大长度
            private int selectionStart;
            private int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps a String copy, since the Editable changes in place and the old text is
                // needed to undo an edit.
                previousText = s.toString();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {

                String money = et_amount.getText().toString().trim();
                String remark = et_payment_number.getText().toString().trim().replaceAll(" ", "");
                double amount;
                try {
                    // Commas and spaces are removed before parsing, so 400,000 becomes 400000;
                    // empty text counts as 0. Text that still does not parse disables payment and
                    // leaves early.
                    amount = money.replace(",", "").replace(" ", "").isEmpty() ? 0 : Double.parseDouble(money.replace(",", "").replace(" ", ""));
                } catch (NumberFormatException e) {
                    tvRecharge.setAlpha(0.6f);
                    tvRecharge.setEnabled(false);
                    tvDollarAmountPass.setText("");
                    tvAmountHint.setVisibility(View.GONE);
                    return;
                }
                // Converts riel to dollars with scale 2; for example 400000 riel divided by 4000
                // gives 100.00 dollars.
                double result = DecimalMath.divide3(amount, exchangeRate, 2);
                // the balance may not be loaded yet
                double balance1 = TextUtils.isEmpty(balance) ? 0 : Double.parseDouble(balance);


                if (amount >= 100 && !remark.isEmpty()&&(bizType.equals("101")||remark.length() >= 6) ) {
                    tvRecharge.setAlpha(1.0f);
                    tvRecharge.setEnabled(true);
                } else {
                    tvRecharge.setAlpha(0.6f);
                    tvRecharge.setEnabled(false);
                }

                // With no amount or no balance loaded yet there is nothing to convert against, so
                // the dollar label is cleared and the balance check below is skipped.
                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(balance)) {
                    tvDollarAmountPass.setText("");
                    return;
                }
                LogUtils.info("--------------" + result + "-------");
                // Rejects an amount whose dollar value exceeds the balance, and any text of two or
                // more characters starting with 0, such as 05 or 0.5. With a balance of 50, typing
                // 400000 (100 dollars) is refused and the field falls back to 40000 (10 dollars).
                if (result > balance1 || (money.length() > 1 && money.startsWith("0"))) {
                    selectionStart = et_amount.getSelectionStart();
                    selectionEnd = et_amount.getSelectionEnd();
                    String previousValue = previousText.toString().replace(",", "").replace(" ", "");
                    // If the edit was a deletion and the previous value was a plain positive
                    // number within balance, the previous text is restored. Otherwise the
                    // character just before the cursor, usually the one just typed, is removed.
                    if (editable.length() < previousText.length() && previousValue.matches("[1-9]\\d*\\.?\\d*")
                            && DecimalMath.divide3(Double.parseDouble(previousValue), exchangeRate, 2) <= balance1) {
                        //删除了小数点等使金额超过余额时，恢复修改前的内容
                        et_amount.setText(previousText);
                    } else {
                        // Selection is read after the edit, so selectionStart - 1 points at the
                        // newly inserted character.
                        editable.delete(selectionStart - 1, selectionEnd);
                        et_amount.setText(editable);
                    }
                    // Each setText above fires this watcher again; the cursor then moves to the
                    // end so further typing appends.
                    et_amount.setSelection(et_amount.getText().length());
                    if (!TextUtils.isEmpty(currencyId)) {
                        // Offers the currency-exchange dialog for the USD account when the amount
                        // is more than the balance covers.
                        DialogHelper.showExchangeChoiceDialog(HydropowerPaymentActivity.this, currencyId);
                    }

                } else {
                    // The dollar label set here is the value startRecharge later parses as the
                    // order amount.
                    tvDollarAmountPass.setText(result + "");
                    String digit = et_amount.getText().toString().trim().replace(",", "").replace(" ", "");
                    if (bizType.equals("101")){
                        // Both bill types format the amount the same way, using
                        // StringUtils.formatDecimal with 3. The text is only rewritten when it
                        // differs, which stops setText from looping through this watcher.
                        String newstr = StringUtils.formatDecimal(digit, 3).trim();
                        String[] split = newstr.split(" ");
                        for (String s1 : split) {
                            if (StringUtils.toByte(s1.charAt(0)) == -96) {
                                hasInvalidChar = true;
                            }
                        }
                        if (!hasInvalidChar && !et_amount.getText().toString().trim().equals(newstr)) {
                            et_amount.setText(newstr);
                            et_amount.setSelection(newstr.length());
                        }
                    }else {
                        String newstr = StringUtils.formatDecimal(digit, 3).trim();
                        String[] split = newstr.split(" ");
                        for (String s1 : split) {
                            if (StringUtils.toByte(s1.charAt(0)) == -96) {
                                hasInvalidChar = true;
                            }
                        }
                        if (!hasInvalidChar && !et_amount.getText().toString().trim().equals(newstr)) {
                            et_amount.setText(newstr);
                            et_amount.setSelection(newstr.length());
                        }

                    }
                }
                // The riel hint shows only for an empty field; the early returns above skip this
                // step.
                if (et_amount.getText().toString().isEmpty()){
                    tvAmountHint.setVisibility(View.VISIBLE);
                }else {
                    tvAmountHint.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Member number and token must be set before loadBalance, which sends them with the
        // request.
        customerId = UserManager.getInstance().getMemberNo();
        apiKey = UserManager.getInstance().getToken();
        loadBalance();
    }

    /**
     * Requests the account balances. Code 1 passes the decrypted data to parseBalance, code 1028
     * shows the server message, and other codes or an empty payload leave balance null.
     */
    private void loadBalance() {
        showLoadingDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("m", "getaccbalance");
        hashMap.put("customerId", customerId);
        HttpUtils.request(netErrorDialog, hashMap, apiKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            parseBalance(EasyAES.decrypt(commonBean.getData()));
                        }
                    } else if (TextUtils.equals("1028", commonBean.getCode())) {
                        showDialog(commonBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Keeps the entry whose currency name matches the dollar_en string; if several match, the last
     * one wins. It records the amount, account number and currency id for later use in payment and
     * checks.
     */
    private void parseBalance(String decData) {

        AccountBalanceBean accountBalanceBean = MyApplication.getGson().fromJson(decData, AccountBalanceBean.class);
        if (accountBalanceBean != null) {
            List<AccountBalanceBean.AccbalanceBean> list = accountBalanceBean.getAccbalance();
            for (int i = 0; i < list.size(); i++) {
                String ccy_name = list.get(i).getCcy_name();
                if (TextUtils.equals(ResourceUtils.getString(R.string.dollar_en), ccy_name)) {
                    balance = list.get(i).getAmount();
                    // The balance starts masked; onClickBalHide switches between masked and full
                    // display.
                    String balanceDouble = "$ " + StringUtils.maskIf(true, balance);
                    tvAccountBalance.setText(balanceDouble);
                    accountNo = list.get(i).getAccount_no();
                    currencyId = list.get(i).getCcy_id();
                }
            }
        }
    }

    @OnClick({R.id.iv_legend, R.id.ll_back, R.id.rl_right, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_legend:
                showLegend();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                openOrderList();
                break;
            case R.id.tv_recharge:
                startRecharge();
                break;
        }
    }

    private void showLegend() {
        Intent intent = new Intent(ResourceUtils.getContext(), HydropowerLegendActivity.class);
        // Passes the current bill type so the legend matches the selected service.
        intent.putExtra("Type", bizType);
        startActivity(intent);
    }

    private void startRecharge() {
        // A null balance means loadBalance has not succeeded, so payment is refused with a
        // connection message.
        if (TextUtils.isEmpty(balance)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
            return;
        }
        remark = et_payment_number.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(remark)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_payment_number));
            return;
        }

        // The order amount is the converted dollar label, not the riel input; an empty label means
        // no valid amount is entered.
        String orderAmountStr = tvDollarAmountPass.getText().toString().trim();
        if (TextUtils.isEmpty(orderAmountStr)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
            return;
        }
        try {
            orderAmount = Double.parseDouble(orderAmountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (orderAmount <= 0) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
            return;
        }
        // 并且此种操作需要验证当前账号是否是实名认证
        if (DecimalMath.greaterOrEqual(orderAmountStr,"2000") && !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())){

            new DialogHelper(this).showAuthenticationDialog();
            return;
        }

        crAmount = et_amount.getText().toString().trim();
        ActivityUtils.hideSoftInput(this);
        // A second tap in quick succession is ignored, so the coupon request and pay dialog are
        // not opened twice.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        requestCoupon();
    }

    private void requestCoupon() {
        // Cleared first, so coupons from an earlier attempt do not carry over when this request
        // fails or returns nothing.
        couponJson = "";
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getQuan");
        params.put("mb_no", customerId);
        params.put("biz", bizType);
        params.put("ord_amt", orderAmount + "");//金额
        params.put("ccy", "USD");
        // Both success and error go on to showPayFragment, so a failed coupon lookup still lets
        // the user pay without a coupon.
        HttpUtils.request(netErrorDialog, params, apiKey, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean resultEntity) {
                if (resultEntity != null) {
                    if (TextUtils.equals("1", resultEntity.getCode())) {
                        String data = EasyAES.decrypt(resultEntity.getData());
                        if (!TextUtils.isEmpty(data)) {
                            couponJson = data;
                        }
                    }
                }
                showPayFragment();
            }

            @Override
            public void onError(Response<String> response) {
                showPayFragment();
            }
        });
    }

    private void showPayFragment() {
        CommonPayBean commonPayBean = new CommonPayBean();
        commonPayBean.setcSymbol("$");//货币
        commonPayBean.setOrderAmountD(orderAmount);//支付金额
        // Same rate text as the screen header, shown again in the pay dialog.
        commonPayBean.setExchangeRate(StringUtils.formatMoney(Double.toString(exchangeRate)) + " " + ResourceUtils.getString(R.string.ruier_symbol) + " = 1 " + ResourceUtils.getString(R.string.dollar));
        if (!TextUtils.isEmpty(couponJson)) {
            commonPayBean.setHongBaoJson(couponJson);
        }
        String orderDescription = "";
        if (TextUtils.equals("101", bizType)) {
            orderDescription = ResourceUtils.getString(R.string.charge_for_water);
        } else if (TextUtils.equals("102", bizType)) {
            orderDescription = ResourceUtils.getString(R.string.electricity_fees);
        }
        commonPayBean.setOrderDescription(orderDescription);//交易描述
        commonPayBean.setPaymentMethod(getString(R.string.balance_pay_label, "USD"));
        Bundle bundle = new Bundle();
        // The dialog reads its order details from the Parcelable stored under key ser.
        bundle.putParcelable("ser", commonPayBean);
        CommonPayFragment dialogFragment = new CommonPayFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.setListener(new CommonPayFragment.PayListener() {
            @Override
            public void onPasswordComplete(CommonPayFragment fragment, String password, String quanId, String quanAmt) {
                submitPayment(password, fragment, quanId, quanAmt);
            }

            @Override
            public void onBillListClick(CommonPayFragment fragment) {
                fragment.dismiss();
                openOrderList();
                finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "payDetailFragment");
    }

    private void openOrderList() {
        Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderListActivity.class);
        // The bill list always opens with recharge_biz set to 101, whichever service is selected.
        intent.putExtra("recharge_biz", "101");
        startActivity(intent);
    }

    private void submitPayment(String zf_password, CommonPayFragment fragment, String quanId, String quanAmt) {
        Map<String, String> map = new HashMap<>();
        map.put("m", "bizpay2");
        map.put("member_no", customerId);
        map.put("biz", bizType);//交易类型
        // amount is the dollar value charged, while cr_amount is the riel value entered.
        map.put("amount", "" + orderAmount);//交易金额-付款
        map.put("cr_amount", crAmount.replace(",", ""));
        map.put("acc_no", accountNo);//付款帐号
        map.put("remark", remark);//入账帐号
        // Only the MD5 hash of the password is sent.
        map.put("fund_pwd", Md5Utils.md5(zf_password));//支付密码
        map.put("client_id", clientId);
        if (!TextUtils.isEmpty(quanId)) {
            map.put("quan_id", quanId);
            map.put("quan_amt", quanAmt);
        }
        // Device info comes from the background thread started on permission grant; if that has
        // not filled it yet, it is built here on the calling thread. In both cases the IP field is
        // set to the server URL.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(HydropowerPaymentActivity.this);
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        }

        // the payment password is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("fund_pwd");
        String getJson = new Gson().toJson(logMap);
        LogUtils.info("生活缴费提交json====" + getJson);
        // No loading or error dialogs are passed, since the pay dialog reports progress and errors
        // itself.
        HttpUtils.request(null, map, apiKey,null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    // Code 1 opens the success screen with the order number from the decrypted
                    // result, passing an empty amount. Code 1109 keeps the dialog open for another
                    // password try. Any other code closes it and shows the server message.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String json = EasyAES.decrypt(commonBean.getData());
                        CashResultBean resultBean = null;
                        try {
                            resultBean = MyApplication.getGson().fromJson(json, CashResultBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            String orderSn = resultBean.getSn();
                            String amount = "";
                            openPaySuccess(orderSn, amount);
                        }
                    }else if (TextUtils.equals("1109", commonBean.getCode())) {
                        new DialogHelper(mContext).showForgetPasswordDialog("", commonBean.getMsg());
                        fragment.showPasswordInput();
                    } else {
                        fragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                fragment.showError();
            }
        });
    }

    private void openPaySuccess(String orderSn, String amount) {
        Intent intent = new Intent(this, PaySuccessNewActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("amount", amount);
        // The success screen receives the bill type, so it can tell water from electricity.
        intent.putExtra("order_type", bizType);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 is the settings prompt opened by getMultiNo; the balance is reloaded
        // only when it returns result 200.
        if (requestCode == 300) {
            if (resultCode == 200) {
                loadBalance();
            }
        }
    }

    @OnClick(R.id.img_balance_visible)
    void onClickBalHide(View view) {

        // Does nothing until a balance has been displayed, so the toggle never formats a null
        // balance.
        if (StringUtils.isBlank(tvAccountBalance.getText().toString())) {
            return;
        }
        String currency;

        if (view.isSelected()) {
            view.setSelected(false);
        } else {

            view.setSelected(true);
        }

        // Selected shows the full formatted amount; unselected shows it masked, as at load time.
        currency = view.isSelected() ? StringUtils.formatMoney(balance) : StringUtils.maskIf(true, balance);
        String balanceString = "$ " + currency;
        tvAccountBalance.setText(balanceString);

    }
}
