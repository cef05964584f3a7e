/*
 * Runs the pay-by-scanned-code screen. It takes either a QR payload JSON or an order number from
 * the launching intent, fills in the payee, currency and any fixed amount, and loads the payer's
 * accounts to find the balance in the matching currency. An amount watcher keeps the typed amount
 * within that balance, and converts riel entries to dollars at a fixed rate when the QR pairs KHR
 * with USD. The pay button checks the amount, fetches coupons for merchant payees, then opens
 * CommonPayFragment, whose password callback drives submitPayment; that call posts either a
 * transfer or an order payment and opens the success screen. Fields such as currency, balance,
 * accId, amount, outId and currencyCode are shared state: the loaders and the currency picker
 * write them, and the submit step reads them.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.norraren.huionenew.model.net.AccountNameBean;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.model.net.QRCodeBean;
import com.norraren.huionenew.model.net.QRCodeSnBean;
import com.norraren.huionenew.model.net.TransferAccountBean;
import com.norraren.huionenew.utils.ActivityUtils;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ImageLoader;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.MyBillActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountOrderListActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import image.blur.core.BlurBuilder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initView, initListener and initData override BaseActivity hooks. The request helpers,
 * loadingDialog, netErrorDialog, clientId, appInfoBean and mContext used below are inherited
 * rather than declared here.
 */
public class ScanCodePayActivity extends BaseActivity {

    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.layout_content)
    View layoutContent;
    @BindView(R.id.img_ccy_select)
    View imgCcySelect;
    @BindView(R.id.ll_currency)
    View ll_currency;
    @BindView(R.id.tv_currency_symbol)
    TextView tv_currency_symbol;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tv_amount_hint)
    TextView tvAmountHint;
    @BindView(R.id.btn_transfer_accounts)
    Button btn_transfer_accounts;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.ivAvatarBg)
    ImageView ivAvatarBg;
    @BindView(R.id.imgBalanceVisible)
    View imgBalanceVisible;
    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;
    /**
     * In the KHR flow this label holds the dollar equivalent of the typed riel amount, or "-" when
     * nothing is typed. The pay button and the success screen read their amount back from this
     * text, so it must hold a number whenever payment goes ahead.
     */
    @BindView(R.id.tv_dollar_amount_pass)
    TextView tv_dollar_amount_pass;
    @BindView(R.id.tv_payment_currency)
    TextView tv_payment_currency;
    @BindView(R.id.tv_exchange_rate)
    TextView tv_exchange_rate;
    private String token;
    private String ccySymbol;
    private String currency;
    private String memberNo;
    /**
     * Balance of the account whose currency name equals currency, as a decimal string. It stays
     * null until applyAccountInfo or the picker finds a match; while it is empty, the watcher
     * enforces no limit and the pay button returns silently.
     */
    private String balance;
    private String ccyId;
    /**
     * Account id of the matched account, sent as accId in the transfer request.
     */
    private String accId;
    /**
     * Amount sent to the server. It starts as the prefilled QR or order amount. Each pay tap
     * replaces it with the typed text with commas and spaces stripped, or, in the KHR flow, with
     * the dollar label text.
     */
    private String amount;
    private String remark;
    /**
     * Built in the same order as the sorted accountList, so an index chosen in the currency dialog
     * addresses the same account in both.
     */
    private String[] ccyNames;
    private double payAmount;
    /**
     * Decrypted coupon list handed to the pay fragment. loadCoupon clears it before each request,
     * so an earlier result is never reused.
     */
    private String hongBaoJson = "";
    /**
     * Starts at -1 so the first choice in the currency dialog always applies; choosing the current
     * index again changes nothing.
     */
    private int selectedIndex = -1;
    List<PersonInfoBean.AccountListBean> accountList;
    private boolean balanceSufficient;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * Set from the merchant lookup; values 1 and 3 make the pay button fetch coupons before
     * opening the pay dialog.
     */
    private int merchantType;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    private QRCodeBean qrCodeBean;
    private QRCodeSnBean qrCodeSnBean;
    @BindView(R.id.ll_enterprise_mark_section)
    LinearLayout llEnterpriseMarkSextion;

    /**
     * A non-empty order number switches every later step to the order path: the pay dialog reads
     * qrCodeSnBean, the request uses payapiorder, and the success screen gets order_type "220".
     */
    private String orderSn;
    @BindView(R.id.tvReceiverTel)
    TextView tvReceiverTel;
    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.layout_payment_currency)
    LinearLayout layout_payment_currency;
    @BindView(R.id.layout_exchange_rate)
    LinearLayout layout_exchange_rate;

    @BindView(R.id.layout_dollar_amount)
    LinearLayout layout_dollar_amount;

    /**
     * Raw QR payload from the intent; empty when the screen was opened with an order number
     * instead.
     */
    private String json = "";
    /**
     * Taken from the QR payload only in the KHR/USD case; when non-empty it shows the rate rows
     * and adds amt, qr_ccy and out_id to the payment request.
     */
    private String outId = "";
    /**
     * Riel-per-dollar divisor: the watcher divides the typed riel amount by it, and the rate row
     * and pay dialog show it as that many riel to one dollar.
     */
    private double exchangeRate = 4000;
    /**
     * Becomes "KHR" only when the QR JSON has currency KHR and ccy USD; otherwise it stays "" and
     * every KHR check falls through to the plain-currency path.
     */
    private String currencyCode = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_scan_code_pay);
        LogUtils.info("ScanCodePayActivity---------------");
        ButterKnife.bind(this);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        getAppInfo();
        getClientId();
        // Only digits, comma and period can be typed; the watcher strips commas and spaces before
        // parsing, so grouping separators never reach parseDouble.
        et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
        showSoftInput(et_amount);
        tvAmountHint.setVisibility(View.VISIBLE);
        tvAmountHint.setText(getString(R.string.please_input_amount));
        // On Lollipop and later the status bar is made translucent, and the vStatusBar spacer is
        // sized to the status bar height so the title row is not drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            vStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(this)));
        }

    }
    /**
     * Runs when permission request 355 is granted; it reads device info on a worker thread into
     * appInfoBean. submitPayment reads it synchronously instead if the field is still null.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> data) {
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(ScanCodePayActivity.this);
            }
        }.start();
    }

    // 权限被永久拒绝时，弹出跳转设置的对话框
    @PermissionNo(355)
    private void getMultiNo(List<String> data) {
        // Only a permanent denial opens the settings dialog, with request code 300;
        // onActivityResult reloads account info when that code comes back with result 200.
        if (AndPermission.hasAlwaysDeniedPermission(this, data)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }
    @Override
    protected void initListener() {
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.hideSoftInput(ScanCodePayActivity.this);
            }
        });
        // Validates and reformats the amount after every edit: it shows or hides the hint, enables
        // the pay button, rejects edits that exceed the balance and regroups the digits.
        et_amount.addTextChangedListener(new TextWatcher() {
            int selectionStart, selectionEnd;
            String beforeText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the edit, used to restore it when a deletion pushes
                // the amount over the balance.
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // Once set, nothing in the watcher clears it, so reformatting in the non-KHR branch
            // stops for the rest of the screen's life.
            boolean hasSpecialChar = false;
            @Override
            public void afterTextChanged(Editable editable) {
                if (et_amount.getText().toString().trim().isEmpty()) {
                    tvAmountHint.setVisibility(View.VISIBLE);
                } else {
                    tvAmountHint.setVisibility(View.GONE);
                }
                String amountStr0 = et_amount.getText().toString().trim();
                if (TextUtils.isEmpty(amountStr0)) {
                    // An empty riel field resets the dollar label to "-"; a pay tap then fails to
                    // parse it and asks for an amount.
                    if (currencyCode.equals("KHR")) {
                        tv_dollar_amount_pass.setText("-");
                    }
                    return;
                }
                // A lone leading period such as "." is left as typed until digits follow.
                if (amountStr0.startsWith(".")) {
                    return;
                }
                // Removes grouping separators before parsing, e.g. "1,234.50" becomes "1234.50".
                String amountStr = amountStr0.replace(",", "").replace(" ", "");
                double amountD;
                // Unparseable text such as "1.2.3" is ignored without changing the button state.
                try {
                    amountD = Double.parseDouble(amountStr);
                } catch (NumberFormatException e) {
                    return;
                }
                double dollarD = DecimalMath.divide2(amountD, exchangeRate);
                LogUtils.info("dollarD===" + dollarD);
                // 判断余额是否比输入的金额大
                if (TextUtils.isEmpty(balance)) {
                    return;
                }

                double balanceD = Double.parseDouble(balance);

                LogUtils.info("currency===" + currencyCode);

                if (currencyCode.equals("KHR")) {
                    // Riel payments need at least 100: typing 99 disables the button and 100
                    // enables it.
                    if (amountD >= 100) {
                        btn_transfer_accounts.setAlpha(1f);
                        btn_transfer_accounts.setEnabled(true);
                    } else {
                        btn_transfer_accounts.setAlpha(0.6f);
                        btn_transfer_accounts.setEnabled(false);
                    }
                    // Rejects the edit when the dollar equivalent exceeds the balance, or when the
                    // text has a leading zero, such as "05".
                    if (dollarD > balanceD || (amountStr0.length() > 1 && amountStr0.startsWith("0"))) {
                        selectionStart = et_amount.getSelectionStart();
                        selectionEnd = et_amount.getSelectionEnd();
                        String beforeValue = beforeText.replace(",", "").replace(" ", "");
                        // A deletion that made the value too large is undone by restoring the
                        // previous text; the riel pattern accepts no leading zero, unlike the
                        // plain-currency one below.
                        if (editable.length() < beforeText.length() && beforeValue.matches("[1-9]\\d*\\.?\\d*")
                                && DecimalMath.divide2(Double.parseDouble(beforeValue), exchangeRate) <= balanceD) {
                            //删除了小数点等使金额超过余额时，恢复修改前的内容
                            et_amount.setText(beforeText);
                        } else {
                            // Removes the character just before the cursor, which is the one just
                            // typed.
                            editable.delete(selectionStart - 1, selectionEnd);
                        }
                        // Moves the cursor to the end of the corrected text.
                        et_amount.setSelection(et_amount.getText().length());
                        // Offers the exchange dialog for the current currency, but only once an
                        // account has been matched.
                        if (!TextUtils.isEmpty(ccyId)) {
                            DialogHelper.showExchangeChoiceDialog(ScanCodePayActivity.this, ccyId);
                        }
                    } else {
                        // Within the balance, the dollar label is updated and the riel text is
                        // regrouped; the equality check stops setText from re-entering this
                        // watcher without end, since setText fires it again.
                        tv_dollar_amount_pass.setText(dollarD + "");
                        String formattedMoney1 = StringUtils.formatDecimal(amountStr,3);
                        if (!et_amount.getText().toString().trim().equals(formattedMoney1)) {
                            et_amount.setText(formattedMoney1);
                            et_amount.setSelection(formattedMoney1.length());
                        }
                    }
                } else {
                    LogUtils.info("2222222");
                    double result = DecimalMath.subtract2(balanceD, amountD);

                    // Any positive amount enables the button; zero leaves it disabled.
                    if (amountD > 0) {
                        btn_transfer_accounts.setAlpha(1f);
                        btn_transfer_accounts.setEnabled(true);
                    } else {
                        btn_transfer_accounts.setAlpha(0.6f);
                        btn_transfer_accounts.setEnabled(false);
                    }
                    // 转账金额大于账户余额，直接弹出提示
                    if (result < 0) {
                        selectionStart = et_amount.getSelectionStart();
                        selectionEnd = et_amount.getSelectionEnd();
                        String beforeValue = beforeText.replace(",", "").replace(" ", "");
                        // Example: balance 20, text "12.5", deleting the dot gives "125"; the text
                        // got shorter and 12.5 ≤ 20, so "12.5" is restored. Typing 9 after "15"
                        // gives "159", which is longer, so the 9 is removed instead.
                        if (editable.length() < beforeText.length() && beforeValue.matches("\\d+\\.?\\d*")
                                && Double.parseDouble(beforeValue) <= balanceD) {
                            //删除了小数点等使金额超过余额时，恢复修改前的内容
                            et_amount.setText(beforeText);
                        } else {
                            editable.delete(selectionStart - 1, selectionEnd);
                        }

                        // If the correction emptied the field, the cursor goes to 0, since there
                        // is no text to place it after.
                        if (TextUtils.isEmpty(editable))
                            et_amount.setSelection(0);
                        else
                            et_amount.setSelection(et_amount.getText().length());
                        if (!TextUtils.isEmpty(ccyId)) {
                            DialogHelper.showExchangeChoiceDialog(ScanCodePayActivity.this, ccyId);
                        }
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    } else {
                        // Formats to three-decimal grouping, then checks the first character of
                        // each space-separated piece with StringUtils.toByte.
                        String formattedMoney2 = StringUtils.formatDecimal(amountStr, 3).trim();
                        String cc[] = formattedMoney2.split(" ");
                        for(String c : cc){
                            if( StringUtils.toByte(c.charAt(0))== -96 ){
                                hasSpecialChar = true;
                            }
                        }
                        // The formatted text is written back only if no piece started with that
                        // byte value and it differs from what is shown.
                        if (!hasSpecialChar) {
                            if (!et_amount.getText().toString().trim().equals(formattedMoney2)) {
                                et_amount.setText(formattedMoney2);
                                et_amount.setSelection(formattedMoney2.length());
                            }
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void initData() {

        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        // The intent carries either "json" (a QR payload) or "order_sn"; the QR payload wins when
        // both are present.
        Intent bundle = getIntent();
        json = bundle.getStringExtra("json");
        orderSn = bundle.getStringExtra("order_sn");
        if (!TextUtils.isEmpty(json)) {
            LogUtils.error("ScanCodePayActivity 得到的json=" + json);
            qrCodeBean = MyApplication.getGson().fromJson(json, QRCodeBean.class);
            if (qrCodeBean != null) {
                LogUtils.error("不等于null ");
                tv_receiver_name.setText(qrCodeBean.getName());
                currency = qrCodeBean.getCcy2();
                // A missing or empty ccy2 defaults the currency to USD, and needCcySelect keeps
                // the currency picker enabled at the end of this method.
                if(currency ==null){
                    LogUtils.info("111111");
                    this.needCcySelect = true;
                    currency = "USD";
                }else if(currency.equals("")) {
                    LogUtils.info("222222");
                    this.needCcySelect = true;
                    currency = "USD";
                }

                        // A prefilled amount makes the field unfocusable, so fixed-amount codes
                        // cannot be edited.
                        amount = qrCodeBean.getAmount();
                if (!TextUtils.isEmpty(amount)) {
                    et_amount.setFocusable(false);
                    et_amount.setFocusableInTouchMode(false);
                    et_amount.setText(amount);
                    tvAmountHint.setVisibility(View.GONE);
                }
                tv_currency_symbol.setText(qrCodeBean.getSymbol2());

                // The payload is parsed again as a JSONObject to check the raw currency and ccy
                // keys.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("currency") && jsonObject.has("ccy")) {
                        // The KHR/USD pair switches to riel mode: riel symbol, dollar label "-",
                        // and the receiver name gets "_" plus a non-empty out_id, e.g. "Shop" and
                        // "A7" give "Shop_A7".
                        if (jsonObject.getString("currency").equals("KHR") && jsonObject.getString("ccy").equals("USD")) {
                            currencyCode = jsonObject.getString("currency");
                            tv_currency_symbol.setText(ResourceUtils.getString(R.string.riel_symbol));
                            tvCurrency.setText("(" + currencyCode + ")");
                            tv_dollar_amount_pass.setText("-");
                            outId = jsonObject.getString("out_id");
                            LogUtils.info("out_id===" + outId);
                            if (json.contains("out_id")) {
                                outId = jsonObject.getString("out_id");
                                if (!outId.equals("")) {
                                    tv_receiver_name.setText(tv_receiver_name.getText().toString() + "_" + outId);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both lookups run asynchronously, so the merchant and account replies may arrive
                // in either order.
                loadMerchant(qrCodeBean.getToAccNo());
                loadAccountInfo();
                // The payment-currency, exchange-rate and dollar-amount rows are shown only when
                // the QR carried an out_id.
                if (!TextUtils.isEmpty(outId)) {
                    layout_payment_currency.setVisibility(View.VISIBLE);
                    layout_exchange_rate.setVisibility(View.VISIBLE);
                    tv_exchange_rate.setText(StringUtils.formatMoney(Double.toString(exchangeRate)) + " " + ResourceUtils.getString(R.string.ruier_symbol) + " = " + "1 " + ResourceUtils.getString(R.string.dollar));
                    layout_dollar_amount.setVisibility(View.VISIBLE);

                } else {
                    layout_payment_currency.setVisibility(View.GONE);
                    layout_exchange_rate.setVisibility(View.GONE);
                    layout_dollar_amount.setVisibility(View.GONE);
                }
            } else {
                LogUtils.error("------扫码的实体为null");
            }
        } else {
            if (!TextUtils.isEmpty(orderSn)) {
                LogUtils.info("订单号数据sn="+orderSn);
                // The order loads asynchronously, so currency is still null below; the picker
                // stays enabled until applyOrder locks it.
                loadOrder(orderSn);
            }
        }

       LogUtils.info("ccy------"+currency);
        // With no currency yet, the symbol and balance are cleared and the picker is enabled;
        // otherwise the currency is shown and the picker is locked.
        if(StringUtils.isBlank(currency)){
            tv_currency_symbol.setText("");
            tv_account_balance.setText("");
            imgCcySelect.setVisibility(View.VISIBLE);
            ll_currency.setEnabled(true);
            tvCurrency.setVisibility(View.GONE);
        }else{
        tvCurrency.setText("(" + currency + ")");
        if (currencyCode.equals("KHR")) {
            tvCurrency.setText("(" + currencyCode + ")");
        }
        tv_payment_currency.setText("(" + currency + ")");
        imgCcySelect.setVisibility(View.GONE);
        ll_currency.setEnabled(false);
        }

        // A defaulted currency leaves the picker enabled even though currency is set to USD.
        if(this.needCcySelect){
            imgCcySelect.setVisibility(View.VISIBLE);
            ll_currency.setEnabled(true);
        }
    }

    /**
     * Fetches the order with getapiorder; only code "1" with non-empty data is decrypted and
     * applied, and other replies are dropped without a message.
     */
    private void loadOrder(String orderSn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getapiorder");
        params.put("member_no", memberNo);
        params.put("orderSn",orderSn);
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                    String data = commonBean.getData();
                    if(!TextUtils.isEmpty(data)){
                    String decodeJson = EasyAES.decrypt(data);
                    LogUtils.info("通过订单得到的json=="+decodeJson );
                    applyOrder(decodeJson);}
                }
            }
        });
    }

    private void applyOrder(String decodeJson) {
        LogUtils.debug("订单数据" + json);
        qrCodeSnBean = MyApplication.getGson().fromJson(decodeJson, QRCodeSnBean.class);
        if(qrCodeSnBean!=null){
            currency = qrCodeSnBean.getCcy_name();
            // An order with its own currency locks the picker; INVISIBLE hides the arrow but keeps
            // its layout space.
            if(!TextUtils.isEmpty(currency)){
                // 有内嵌币种时，交易币种不可选
                ll_currency.setEnabled(false);
                imgCcySelect.setVisibility(View.INVISIBLE);
            }

        amount = qrCodeSnBean.getAmount();

        tv_receiver_name.setText(qrCodeSnBean.getName());
        // As with QR codes, a preset order amount cannot be edited.
        if (!TextUtils.isEmpty(amount)) {
            et_amount.setFocusable(false);
            et_amount.setFocusableInTouchMode(false);
            et_amount.setText(amount);
        }
        tvCurrency.setText("(" + currency + ")");
        tvCurrency.setVisibility(View.VISIBLE);
        tv_currency_symbol.setText(qrCodeSnBean.getCcy_symbol());
        String img = qrCodeSnBean.getImg();
        if(!TextUtils.isEmpty(img)){
            ImageLoader.loadImage(
                    ScanCodePayActivity.this,
                    MyApplication.baseUrl + "/avatar/" + img,
                    R.drawable.default_head_icon,
                    R.drawable.transfer_default_icon, ivAvatar, 0);}
        // Account info is loaded only after currency is set, so applyAccountInfo can match the
        // balance for it.
        loadAccountInfo();}
    }

    /**
     * Looks up the payee by the QR's account number sent as "tel"; a decrypted reply with code "1"
     * goes to applyMerchant.
     */
    private void loadMerchant(String toAccNo) {
        LogUtils.info("ScanCodePayActivity  getMerchant--------------------");
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getmbname");
        params.put("member_no", memberNo);
        params.put("tel", toAccNo);
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                    String data = commonBean.getData();
                    if(!TextUtils.isEmpty(data)){
                    String decodeJson = EasyAES.decrypt(data);
                    applyMerchant(decodeJson);}
                }
            }
        });
    }


    private void applyMerchant(String json) {
        LogUtils.info("parseMerchantJson======json=" + json);
        LogUtils.debug(json);
        AccountNameBean accountNameBean = MyApplication.getGson().fromJson(json, AccountNameBean.class);

        if (accountNameBean != null) {
            // The merchant type stored here later decides whether the pay button fetches coupons.
            merchantType = accountNameBean.getIsmerchant();
            String url = accountNameBean.getUrl();
            // The enterprise mark shows only when both getIscorp() and getV() are positive.
            if (accountNameBean.getIscorp()>0&&accountNameBean.getV()>0) {
                showEnterpriseMark(true);
            }else{
                showEnterpriseMark(false);
            }
            LogUtils.info("url====="+url);
            if(!TextUtils.isEmpty(url)){
            // The avatar request is tagged with this activity; the bitmap fills ivAvatar and a
            // blurred copy fills ivAvatarBg.
            OkGo.<Bitmap>get(url)
                    .tag(this)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onSuccess(Response<Bitmap> response) {
                            Bitmap bitmap = response.body();
                            if (bitmap != null) {
                                ivAvatar.setImageBitmap(bitmap);
                                BlurBuilder.with(getApplicationContext()).from(bitmap).into(ivAvatarBg);
                            }
                        }
                    });}
        }
    }

    /**
     * Loads the payer's accounts with getAccInfo; code "1" feeds applyAccountInfo, "1028" shows
     * the server message in a dialog, and any other code shows it as a toast.
     */
    private void loadAccountInfo() {
        LogUtils.info("ScanCodePayActivity  getAccInfo--------------------");
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getAccInfo");
        params.put("memberNo", memberNo);

        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = commonBean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            String json = EasyAES.decrypt(data);
                            applyAccountInfo(json);//处理数据
                        }
                    }
                    else if (TextUtils.equals("1028", commonBean.getCode())) {
                        showDialog(commonBean.getMsg());
                    }
                    else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

        });
    }

    /**
     * Fills the picker names and picks out the account whose currency name equals currency, then
     * warns when no such account exists.
     */
    private void applyAccountInfo(String accInfo) {
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(accInfo, PersonInfoBean.class);
        if (personInfoBean != null) {
            accountList = personInfoBean.getAccountList();
            if (accountList != null && accountList.size() > 0) {
                // Sorted before ccyNames is built, so picker indexes and list indexes agree.
                accountList = ListUtils.sort(accountList);
                ccyNames = new String[accountList.size()];
                for (int i = 0; i < accountList.size(); i++) {
                    ccyNames[i] = accountList.get(i).getCcy_name_lang();
                    PersonInfoBean.AccountListBean accountListBean = accountList.get(i);
                    // Each match overwrites the earlier one, so if two accounts share the currency
                    // name, the later one in sorted order is used.
                    if (TextUtils.equals(accountListBean.getCcy_name(), currency)) {

                        balance = accountListBean.getAmount();
                        accId = accountListBean.getAcc_id();
                        accId = accountListBean.getAcc_id();
                        ccyId = accountListBean.getCcy_id();
                        ccySymbol = accountListBean.getCcy_symbol();
                        // The balance is masked unless the visibility toggle is selected.
                        String ccyStr = ccySymbol + " " + (imgBalanceVisible.isSelected() ? StringUtils.formatMoney(balance) : StringUtils.maskIf(true, balance));
                        tv_account_balance.setText(ccyStr);
                    }
                }
                // With no currency chosen yet there is nothing to warn about, so the no-account
                // dialog is skipped.
                if(StringUtils.isBlank(currency)){
                    return;
                }
                // A currency with no matching account leaves balance empty and shows a
                // non-cancelable notice.
                if (TextUtils.isEmpty(balance)) {
                    String content = ResourceUtils.getString(R.string.your) + " " + currency + " " + ResourceUtils.getString(R.string.no_ccy_account_tips);
                    new DialogHelper(this).showNonCancelableDialog("", content, ResourceUtils.getString(R.string.kowned));
                }
            }
        }
    }
    public void showEnterpriseMark(boolean isShow) {
        if (isShow) {
            llEnterpriseMarkSextion.setVisibility(View.VISIBLE);
        } else {
            llEnterpriseMarkSextion.setVisibility(View.GONE);
        }
    }

    /**
     * @desc 点击选择币种
     */
    @OnClick(R.id.ll_currency)
    void onClickCcySelect() {
        // Switching currency updates the symbol on whichever scan bean is present, because
        // showPayDialog reads the symbol from that bean.
        new AlertDialog.Builder(this)
                .setTitle(ResourceUtils.getString(R.string.select_currency))
                .setItems(ccyNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == selectedIndex) {
                            return;
                        }
                        selectedIndex = which;
                        ccySymbol = accountList.get(selectedIndex).getCcy_symbol();
                        LogUtils.error("qrCodeBean==null" + (qrCodeBean == null));
                        LogUtils.error("ccy_symbol==null" + (ccySymbol == null));
                        if (qrCodeBean != null) {
                            qrCodeBean.setSymbol2(ccySymbol);

                        }
                        if (qrCodeSnBean != null) {
                            qrCodeSnBean.setCcy_symbol(ccySymbol);
                        }
                        currency = accountList.get(selectedIndex).getCcy_name();
                        balance = accountList.get(selectedIndex).getAmount();
                        accId = accountList.get(selectedIndex).getAcc_id();
                        ccyId = accountList.get(selectedIndex).getCcy_id();

                        String ccyStr = ccySymbol + " " + (imgBalanceVisible.isSelected() ? StringUtils.formatMoney(balance) : StringUtils.maskIf(true, balance));
                        tv_account_balance.setText(ccyStr);
                        tv_currency_symbol.setText(ccySymbol);
                        tvCurrency.setText("(" + currency + ")");
                        tv_payment_currency.setText("(" + currency + ")");
                        tvCurrency.setVisibility(View.VISIBLE);

                    }
                })
                .create().show();

    }

    @OnClick({R.id.ll_back, R.id.btn_transfer_accounts, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                Intent intent =new Intent(ResourceUtils.getContext(), TransferAccountOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_transfer_accounts:
                // A currency must be chosen before paying.
                if (StringUtils.isBlank(currency)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.select_pay_currency_label));
                    return;

                }
                // In riel mode the amount is the dollar label; otherwise it is the typed text with
                // separators removed, e.g. "1,234.5" becomes "1234.5".
                if(currencyCode.equals("KHR")){
                    amount = tv_dollar_amount_pass.getText().toString().trim();
                }else{
                    amount = et_amount.getText().toString().trim().replace(",","").replace(" ","");
                }
                // If parsing fails, payAmount keeps its previous value, 0 on the first tap, and
                // the check below then asks for an amount.
                try {
                    payAmount = Double.parseDouble(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (payAmount <= 0) {

                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }

                // Amounts over 2000 need authentication status "1": 2000.01 from an unverified
                // user opens the authentication dialog, while 2000 passes; in riel mode the dollar
                // figure is compared.
                if (payAmount > 2000 && !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                    new DialogHelper(this).showAuthenticationDialog();
                    return;
                }

                if (TextUtils.isEmpty(balance)) {
                    return;
                }

                if(currencyCode.equals("KHR")){
                    LogUtils.info("1111111balance="+balance);
                    String dollarAmount = tv_dollar_amount_pass.getText().toString();
                    LogUtils.info("1111111dollarAmount="+dollarAmount);
                    balanceSufficient = DecimalMath.greaterOrEqual(balance,dollarAmount );
                }else{
                    LogUtils.info("22222222balance="+balance);
                    LogUtils.info("1111111payAmount="+amount);
                    balanceSufficient = DecimalMath.greaterOrEqual(balance,amount );
                }


                remark = etMessage.getText().toString().trim();
                ActivityUtils.hideSoftInput(ScanCodePayActivity.this);
                // The double-tap guard comes after validation, so a second quick tap is dropped
                // before any request starts.
                if (BackPressHelper.isDoubleClick()) {
                    return;
                }

                // 选择红包
                LogUtils.info("isMerchant==="+merchantType);
                // Merchant types 1 and 3 get a coupon lookup first, and that lookup opens the pay
                // dialog itself.
                if (merchantType == 1 || merchantType == 3) {

                    loadCoupon();
                } else {
                    showPayDialog();

                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the pay-dialog data and shows CommonPayFragment; entering the password there triggers
     * submitPayment.
     */
    private void showPayDialog() {
        CommonPayBean payBean = new CommonPayBean();
        LogUtils.info("-----currency="+currencyCode);
        LogUtils.info("-----out_id="+outId);
        // The QR path reads the symbol from qrCodeBean and the order path from qrCodeSnBean, so
        // the bean for the current path must have loaded.
        if(TextUtils.isEmpty(orderSn)){
            payBean.setcSymbol(qrCodeBean.getSymbol2());
        }else{
            payBean.setcSymbol(qrCodeSnBean.getCcy_symbol());
        }
        payBean.setOrderAmountD(payAmount);

        // Coupons are offered only outside riel mode; riel mode shows the exchange-rate text
        // instead.
        if(!currencyCode.equals("KHR")){
        if (!TextUtils.isEmpty(hongBaoJson)) {

            payBean.setHongBaoJson(hongBaoJson);
        }}else{
            payBean.setExchangeRate(StringUtils.formatMoney(Double.toString(exchangeRate)) + " " + ResourceUtils.getString(R.string.ruier_symbol) + " = " + "1 " + ResourceUtils.getString(R.string.dollar));
        }
        if(!outId.equals("")){
            payBean.setOut_id(outId);
        }
        payBean.setOrderDescription(ResourceUtils.getString(R.string.scan_code_payment));
        payBean.setPaymentMethod(getString(R.string.balance_pay_label, currency));
        Bundle args = new Bundle();
        args.putParcelable("ser", payBean);
        CommonPayFragment newFragment = new CommonPayFragment();
        newFragment.setArguments(args);
        newFragment.setListener(new CommonPayFragment.PayListener() {
            @Override
            public void onPasswordComplete(CommonPayFragment fragment, final String pwd, final String quan_id, final String quan_amt) {
                LogUtils.info("输入密码提交-------------------------------");
                submitPayment(quan_id, quan_amt, pwd, fragment);
            }

            @Override
            public void onBillListClick(CommonPayFragment payDetailFragment) {
                payDetailFragment.dismiss();
                openBillList();
                finish();
            }
        });
        newFragment.show(getSupportFragmentManager(), "payDetailFragment");
    }

    /**
     * 打开交易记录列表界面
     */
    private void openBillList() {
        startActivity(new Intent(ResourceUtils.getContext(), MyBillActivity.class));
    }

    /**
     * Posts the payment with the entered password and an optional coupon, then routes the reply to
     * the success screen, a retry prompt or an error shown in the fragment.
     */
    private void submitPayment(String quanId, String quanAmt, String pwd, final CommonPayFragment fragment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        if (TextUtils.isEmpty(orderSn)) {
            LogUtils.info("11111111111111111111111111111111111111");
            params.put("m", "transfer");
            params.put("customerId", memberNo);
            params.put("accId", accId);
            params.put("toAccNo", qrCodeBean.getToAccNo());
            params.put("name", qrCodeBean.getName());
            // In riel mode, amount is the dollar figure, and the typed riel text goes separately
            // in amt with qr_ccy and out_id.
            params.put("amount", amount);
            if (!TextUtils.isEmpty(quanId)) {
                params.put("quan_id", quanId);
                params.put("quan_amt", quanAmt);
            }
            // Business type "95" matches the order_type "95" passed to the success screen for
            // transfers.
            params.put("biz", "95");
            if (!outId.equals("")) {
                params.put("amt",et_amount.getText().toString().trim());
                params.put("qr_ccy",currencyCode);
                params.put("out_id",outId);
            }
            // Only the MD5 of the password is sent.
            String password = Md5Utils.md5(pwd);
            params.put("fundPwd", password);
            params.put("remark", remark);
            // Device info is sent as JSON under "ip", with its IPAddress set to the server URL.
            if (appInfoBean != null) {
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                params.put("ip", MyApplication.getGson().toJson(appInfoBean));
            } else {
                AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(ScanCodePayActivity.this);
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                params.put("ip", MyApplication.getGson().toJson(appInfoBean));
            }
            if (qrCodeBean != null && !TextUtils.isEmpty((qrCodeBean.getS()))) {
                params.put("s", qrCodeBean.getS());
            }
            // The log copy leaves out fundPwd, so the hashed password never reaches the log.
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("fundPwd");
            LogUtils.info("------1提交的内容==" + new Gson().toJson(logParams));
        } else {
            LogUtils.info("222222222222222222222222222222222");
            // The order path sends the order number instead of the account, payee, amount and
            // coupon fields.
            params.put("m", "payapiorder");
            params.put("orderSn", orderSn);
            params.put("member_no",memberNo);
            if (!outId.equals("")) {
                params.put("amt",et_amount.getText().toString().trim());
                params.put("qr_ccy",currencyCode);
                params.put("out_id",outId);
            }
            String password = Md5Utils.md5(pwd);
            params.put("fundPwd", password);

            params.put("remark", remark);
            if (appInfoBean != null) {
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                params.put("ip", MyApplication.getGson().toJson(appInfoBean));
            } else {
                AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(ScanCodePayActivity.this);
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                params.put("ip", MyApplication.getGson().toJson(appInfoBean));
            }
            if (qrCodeBean != null && !TextUtils.isEmpty((qrCodeBean.getS()))) {
                params.put("s", qrCodeBean.getS());
            }
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("fundPwd");
            LogUtils.info("------2提交的内容==" + new Gson().toJson(logParams));
        }
        // No loading or error dialogs are passed here; the pay fragment shows progress and errors
        // itself.
        HttpUtils.request(null, params, token, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                LogUtils.info("sn=="+orderSn+"支付返回------" + MyApplication.getGson().toJson(commonBean));
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {

                        // On success the decrypted reply supplies the order number for the success
                        // screen, and this screen finishes.
                        String _data1 = EasyAES.decrypt(commonBean.getData());
                        LogUtils.debug("@@@=" + _data1);
                        TransferAccountBean bean = MyApplication.getGson().fromJson(_data1, TransferAccountBean.class);
                        Intent intent =  new Intent(ResourceUtils.getContext(), PaySuccessNewActivity.class);
                        if (bean != null) {
                            intent.putExtra("order_sn",bean.getOrderSn());
                        }
                        // Riel mode shows "$" plus the dollar label, e.g. "$2.5"; otherwise it
                        // shows the account symbol plus amount.
                        intent.putExtra("amount",currencyCode.equals("KHR") ? "$"+tv_dollar_amount_pass.getText().toString() : ccySymbol + amount);
                        if(TextUtils.isEmpty(orderSn)){
                            intent.putExtra("order_type","95");
                        }else{
                            intent.putExtra("order_type","220");
                        }
                        if(!TextUtils.isEmpty(json)){
                            intent.putExtra("order_type_pass",json);
                        }

                        startActivity(intent);
                        finish();

                    } else if (TextUtils.equals("1109", commonBean.getCode())) {
                        new DialogHelper(mContext).showMessageDialog("", commonBean.getMsg());
                        fragment.showPasswordInput();
                    } else {
                        // Any other code closes the fragment and shows the message as a toast.
                        fragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A network failure goes to the fragment's error state.
                fragment.showError();
            }
        });
    }

    /**
     * Requests coupons for this amount and currency with business type "5"; the pay dialog opens
     * after the reply whether it succeeds or fails.
     */
    private void loadCoupon() {

        hongBaoJson = "";
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getQuan");
        params.put("mb_no", memberNo);
        params.put("biz", "5");
        params.put("ord_amt", amount);
        params.put("ccy", currency);
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                    setHongBaoJson(EasyAES.decrypt(commonBean.getData()));
                }
                showPayDialog();
            }

            @Override
            public void onError(Response<String> response) {
                showPayDialog();
            }
        });
    }

    private void setHongBaoJson(String _data) {
        LogUtils.debug("红包" + _data);
        // An empty decrypted reply leaves hongBaoJson empty, so the pay dialog gets no coupons.
        if (!TextUtils.isEmpty(_data)) {
            hongBaoJson = _data;
        }
    }

    /**
     * Set when the QR gave no currency; it keeps the currency picker enabled after the default USD
     * is applied.
     */
    private boolean needCcySelect = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen opened with request code 300 and result 200 reloads
        // the balances.
        if (requestCode == 300 && resultCode == 200) {
            loadAccountInfo();
        }
    }
    @OnClick(R.id.imgBalanceVisible)
    void onClickBalHide(View view) {

        // The toggle does nothing until a balance is known; each tap flips the selected state and
        // redraws the balance formatted or masked.
        if (StringUtils.isBlank(balance)) {
            return;
        }
        if (view.isSelected()) {
            view.setSelected(false);
        } else {
            view.setSelected(true);
        }
        String ccyStr = ccySymbol + " " + (view.isSelected() ? StringUtils.formatMoney(balance) : StringUtils.maskIf(true, balance));
        tv_account_balance.setText(ccyStr);

    }
}
