/*
 * Lets the user buy an investment product. It loads the product's details for the id passed in the
 * launching intent, shows the description and the balance for each currency, and checks the typed
 * amount against the selected currency's balance while it is being entered. The list ccyIncludes
 * and selectedIndex are the shared state: refreshCurrency copies the selected entry into
 * minAmount, accountNo, ccyId and the labels, and the later checks read those fields. Pressing the
 * confirm view validates the amount and opens a password sheet. Once the password is entered,
 * buyInvest sends the purchase and, on success, opens the order detail screen and closes this one.
 */
package com.norraren.huionenew.vm.licai;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.BuyInvtBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.ManangerMoneyDetailBean;
import com.norraren.huionenew.utils.ActivityUtils;
import com.norraren.huionenew.utils.CurrencyUtils;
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
import com.norraren.huionenew.views.SwitchButton;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NorrarenFinancialActivity extends BaseActivity {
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
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Product id from the launching intent's "invt_id" extra. It is sent as invt_id when loading
     * details and as product_id when buying.
     */
    private String invtId;
    private String customerId;
    private String token;
    /**
     * Currency options of the product, one entry per currency. It is null until the detail request
     * succeeds, and while it is null or empty the amount watcher removes each typed character.
     */
    private List<ManangerMoneyDetailBean.CcyincludeBean> ccyIncludes;
    private String title;
    /**
     * Index into ccyIncludes and currencyNames. bindDetail moves it to an entry whose currency id
     * is "2", and the currency picker changes it.
     */
    private int selectedIndex = 0;//选择的币种
    /**
     * Picker labels, parallel to ccyIncludes. It stays null until details arrive, which makes the
     * currency click do nothing.
     */
    private String[] currencyNames;
    /**
     * Minimum purchase for the selected currency, kept as text. If it cannot be parsed, the
     * minimum check compares against 0.
     */
    private String minAmount;
    /**
     * Id of the selected currency. The exchange dialog is offered only when it is non-empty.
     */
    private String ccyId;//币种
    /**
     * Sent as "autoroll". The switch listener sets it to "1" or "0".
     */
    private String autoRoll = "1";
    private String accountNo;
    /**
     * Set by the password sheet just before buyInvest, which sends it hashed with Md5Utils.md5.
     */
    private String fundPassword;//资金密码

    /**
     * The layout is inflated and bound before any view field is touched, because every field below
     * is filled by ButterKnife.bind.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_norraren_financial);
        ButterKnife.bind(this);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_hei_color), false);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.manage_money));
        rlRight.setVisibility(View.GONE);
        getAppInfo();
    }

    /**
     * Called by AndPermission when request code 355 is granted. It reads device info on a
     * background thread into appInfoBean, which buyInvest sends if it has been filled by then.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {
        new Thread(){
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(NorrarenFinancialActivity.this);
            }
        } .start();

    }

    /**
     * Called when request code 355 is denied. Only a permanently denied permission leads to the
     * settings dialog, opened with request code 300, which onActivityResult checks.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            //如果之前拒绝过，present出一个dialog告诉用户为什么需要此权限
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    @Override
    protected void initListener() {

        switchButton.setToggleOn(false);
        // Keeps autoRoll in step with the switch: on sends "1", off sends "0".
        switchButton.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean isToggleOn) {
                if (isToggleOn) {
                    autoRoll = "1";
                } else {
                    autoRoll = "0";
                }
            }
        });
        // DecimalInputFilter limits what can be typed before the watcher below sees the text.
        InputFilter[] filters = { new DecimalInputFilter() };
        etAmount.setFilters(filters);
        //输入监听，金额超过余额时删除最后输入的字符
        etAmount.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            // Text before the current edit, captured in beforeTextChanged so that an edit pushing
            // the amount over the balance can be undone.
            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field, trimmed. An empty field uses text size 14 for the hint,
                // and any input uses size 30.
                String value = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    etAmount.setTextSize(14);
                    return;
                } else {
                    etAmount.setTextSize(30);
                }
                // A leading dot is left alone, so a lone "." is never parsed as a number.
                if (value.startsWith(".")) {
                    return;
                }
                double money = Double.parseDouble(value);
                // Before details have loaded there is no balance. The character just typed is
                // removed and the text set back, which re-enters this watcher with the shorter
                // text, and the cursor is moved to the end.
                if (ccyIncludes == null || ccyIncludes.size() == 0) {
                    selectionStart = etAmount.getSelectionStart();
                    selectionEnd = etAmount.getSelectionEnd();
                    s.delete(selectionStart - 1, selectionEnd);
                    etAmount.setText(s);
                    if (TextUtils.isEmpty(s)) {
                        etAmount.setSelection(0);
                    } else {
                        etAmount.setSelection(etAmount.getText().length());
                    }
                    return;
                }
                // Balance of the selected currency. An unparsable balance leaves acctBal at 0, so
                // any positive amount then counts as over the balance.
                String amount = ccyIncludes.get(selectedIndex).getCcy_acc().getAmount();
                double acctBal = 0;
                try {
                    acctBal = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // diff is the balance minus the amount. A negative value means the amount is over
                // the balance, e.g. a balance of 100 and an amount of 150.
                double diff = DecimalMath.subtract2(acctBal, money);
                if (diff < 0) {
                    selectionStart = etAmount.getSelectionStart();
                    selectionEnd = etAmount.getSelectionEnd();
                    // If the edit shortened the text and the previous text was a plain number
                    // within the balance, the deletion itself caused the excess, so the old text
                    // is restored. For example, with a balance of 100, deleting the dot of 10.5
                    // gives 105. Otherwise the character before the cursor is deleted.
                    if (s.length() < previousText.length() && previousText.toString().matches("\\d+\\.?\\d*")
                            && Double.parseDouble(previousText.toString()) <= acctBal) {
                        //删除了小数点等使金额超过余额时，恢复修改前的内容
                        etAmount.setText(previousText);
                    } else {
                        s.delete(selectionStart - 1, selectionEnd);
                        etAmount.setText(s);
                    }
                    if (TextUtils.isEmpty(s)) {
                        etAmount.setSelection(0);
                    } else {
                        etAmount.setSelection(etAmount.getText().length());
                    }
                    //弹出换汇窗口
                    if (!TextUtils.isEmpty(ccyId)) {
                        // Shown after every over-balance edit, once a currency has been selected.
                        DialogHelper.showExchangeChoiceDialog(NorrarenFinancialActivity.this, ccyId);
                    }
                }
            }
        });
    }

    /**
     * Requests the product for invtId using method "getinvtlist", the member number and the token.
     * onActivityResult calls it again after the settings dialog.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        invtId = intent.getStringExtra("invt_id");
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getinvtlist");
        map.put("customerId", customerId);
        map.put("invt_id", invtId);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true,
                new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean bean) {
                        // Code "1" carries data that EasyAES decrypts before parsing. Code "1028"
                        // shows the server message in a dialog. Other codes and a null bean change
                        // nothing here.
                        if (bean != null) {
                            if (TextUtils.equals("1", bean.getCode())) {
                                String data = bean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    String content = EasyAES.decrypt(data);
                                    parseDetailList(content);
                                }
                            } else if (TextUtils.equals("1028", bean.getCode())) {
                                showDialog(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Parses the decrypted JSON with Gson as a list and binds only its first element. A null or
     * empty list leaves the screen unchanged.
     */
    private void parseDetailList(String content) {
        LogUtils.debug("理财" + content);
        List<ManangerMoneyDetailBean> beans = new ArrayList<>();
        Type managerMoneyListBeanType = new TypeToken<List<ManangerMoneyDetailBean>>() {
        } .getType();
        beans = MyApplication.getGson().fromJson(content, managerMoneyListBeanType);
        if (beans != null && beans.size() > 0) {
            ManangerMoneyDetailBean manangerMoneyDetailBean = beans.get(0);
            if (manangerMoneyDetailBean != null) {
                bindDetail(manangerMoneyDetailBean);
            }
        }
    }

    /**
     * Stores the currency list, builds the picker names and chooses the default index, then calls
     * refreshCurrency to fill in the labels.
     */
    private void bindDetail(ManangerMoneyDetailBean bean) {
        title = bean.getTitle();
        tvDetail.setText(bean.getDescription());
        ccyIncludes = bean.getCcyinclude();
        if (ccyIncludes != null && ccyIncludes.size() > 0) {
            currencyNames = new String[ccyIncludes.size()];
            try {
                // If several entries have currency id "2", the last one wins. If none has it,
                // selectedIndex keeps its previous value, which is 0 on first load. An exception
                // mid-loop leaves the later names null, but refreshCurrency still runs.
                for (int i = 0; i < ccyIncludes.size(); i++) {
                    if (TextUtils.equals("2",
                            ccyIncludes.get(i).getCcy().getCcy_id())) {
                        selectedIndex = i;
                    }
                    currencyNames[i] = ccyIncludes.get(i).getCcy().getCcy_name();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshCurrency();
        }
    }

    /**
     * Copies the entry at selectedIndex into minAmount, accountNo, ccyId and the visible name,
     * symbol, balance and hint. An exception stops it part way: fields set before it are updated,
     * and the rest keep their old values.
     */
    private void refreshCurrency() {
        try {
            minAmount = ccyIncludes.get(selectedIndex).getCcy().getMin_amount();
            accountNo = ccyIncludes.get(selectedIndex).getCcy_acc().getAccount_no();
            tvCurrency.setText(ccyIncludes.get(selectedIndex).getCcy().getCcy_name());
            tvCurrencySymbol.setText(ccyIncludes.get(selectedIndex).getCcy().getCcy_symbol());
            tvAccountBalance.setText(ResourceUtils.getString(R.string.balance) +
                    ccyIncludes.get(selectedIndex).getCcy().getCcy_symbol() +
                    ccyIncludes.get(selectedIndex).getCcy_acc().getAmount());
            ccyId = ccyIncludes.get(selectedIndex).getCcy().getCcy_id();
            // The hint is the symbol followed by the minimum, e.g. symbol "$" and minimum "10"
            // give "$10" inside the financial_min_amount string.
            String symbol = ccyIncludes.get(selectedIndex)
                    .getCcy().getCcy_symbol() + ccyIncludes.get(selectedIndex)
                    .getCcy().getMin_amount();
            etAmount.setHint(getString(R.string.financial_min_amount, symbol));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_currency, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_currency:
                // There is no picker until details have loaded.
                if (currencyNames == null) {
                    return;
                }
                new android.app.AlertDialog.Builder(NorrarenFinancialActivity.this)
                        .setTitle(ResourceUtils.getString(R.string.select_currency))
                        .setItems(
                                currencyNames, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int index) {
                                        // Picking the entry already selected skips the refresh.
                                        if (selectedIndex == index) {
                                            return;
                                        }
                                        selectedIndex = index;
                                        refreshCurrency();
                                    }
                                }).create().show();
                break;
            case R.id.tv_ok:
                final String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                            ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }
                // An amount of 2000 or more needs auth status "1". Without it, the authentication
                // dialog is shown instead of the purchase.
                if (DecimalMath.greaterOrEqual(amount, "2000") &&
                        !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                    DialogHelper dialogHelper = new DialogHelper(this);
                    dialogHelper.showAuthenticationDialog();
                    return;
                }
                // Both values stay 0 if parsing fails. For example, an unparsable minAmount lets
                // any amount pass the minimum check.
                double money = 0;
                double minAmountDouble = 0;
                try {
                    money = Double.parseDouble(amount);
                    minAmountDouble = Double.parseDouble(minAmount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (money < minAmountDouble) {
                    new ToastUtils2.ToastBuilder
                            (Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                    String.format(ResourceUtils.getString(R.string.deposit_at_least_amount),
                                            minAmount));
                    return;
                }
                // Without an account number for the selected currency, the click does nothing.
                if (TextUtils.isEmpty(accountNo)) {
                    return;
                }
                ActivityUtils.hideSoftInput(this);
                // The pay sheet gets the currency symbol, the balance-pay label and the parsed
                // amount as a Parcelable stored under "ser".
                String ccySymbol = CurrencyUtils.getCurrencySymbol(ccyIncludes.get(selectedIndex
                ).getCcy().getCcy_name());
                CommonPayBean commonPayBean = new CommonPayBean();
                commonPayBean.setcSymbol(ccySymbol);
                commonPayBean.setPaymentMethod(getString(R.string.balance_pay_label,
                        ccyIncludes.get(selectedIndex).getCcy().getCcy_name()));
                commonPayBean.setOrderDescription(getString(R.string.manage_money));
                commonPayBean.setOrderAmountD(money);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ser", commonPayBean);
                CommonPayFragment payFragment = new CommonPayFragment();
                payFragment.setArguments(bundle);
                // Completing the password stores it and calls buyInvest with the trimmed text
                // amount, not the parsed double. The bill-list action only closes the sheet.
                payFragment.setListener(new CommonPayFragment.PayListener() {
                    @Override
                    public void onPasswordComplete(CommonPayFragment payFragment, String password
                            , String
                                    transPwd, String transPwdType) {
                        //输入密码完成
                        fundPassword = password;
                        buyInvest(amount, payFragment);
                    }

                    @Override
                    public void onBillListClick(CommonPayFragment payFragment) {
                        payFragment.dismiss();
                    }
                });
                payFragment.show(getSupportFragmentManager(), this.getClass().getSimpleName());
                break;
        }
    }

    /**
     * 购买理财
     */
    private void buyInvest(final String amount, final CommonPayFragment payFragment) {
        // Sends "buyinvt" with the selected account, the product id, the typed amount, the
        // auto-roll flag and the hashed fund password.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "buyinvt");
        map.put("customerId", customerId);
        map.put("acc_no", accountNo);
        map.put("product_id", invtId);
        map.put("amount", amount);
        map.put("autoroll", autoRoll);
        map.put("fund_pwd", Md5Utils.md5(fundPassword));
        // Device info goes into the "ip" field as JSON, with its IP address set to
        // MyApplication.serverUrl. If the background read from getMultiYes has not yet filled
        // appInfoBean, the info is read here on the calling thread.
        if (appInfoBean!= null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            final AppInfoBean appInfoBeanTemp = DeviceInfoHelper.getAppInfo(this);
            appInfoBeanTemp.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBeanTemp));
        }
        HttpUtils.request(null, map, token, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null) {
                    String code = bean.getCode();
                    // On success, the user is marked for refresh and hasBoughtInvestment is set.
                    // If the result parses, the detail screen opens with the returned invt_id and
                    // order_id and order_status "1", and this screen finishes. The toast with the
                    // server message is shown either way.
                    if (TextUtils.equals(code, "1")) {
                        UserManager.getInstance().setNeedRefresh(true);
                        String content = EasyAES.decrypt(bean.getData());
                        LogUtils.debug(content);
                        MyApplication.hasBoughtInvestment = true;
                        BuyInvtBean buyInvtBean = MyApplication.getGson().fromJson(content,
                                BuyInvtBean.class);
                        if (buyInvtBean != null) {
                            Intent intent = new Intent(ResourceUtils.getContext(),
                                    FinancialManagementDetailActivity.class);
                            intent.putExtra("invt_id", buyInvtBean.getInvt_id());
                            intent.putExtra("order_id", buyInvtBean.getOrder_id());
                            intent.putExtra("order_status", "1");
                            startActivity(intent);
                            finish();
                        }

                        new ToastUtils2.ToastBuilder
                                (Toast.LENGTH_SHORT, MyApplication.getTopActivity()
                                        , bean.getMsg());

                    } else if (TextUtils.equals("1109", code)) {
                        // Code "1109" shows the forgot-password dialog and reopens password entry
                        // so the user can retry. Any other code closes the sheet and shows the
                        // message as a toast.
                        DialogHelper dialogHelper = new DialogHelper(mContext);
                        dialogHelper.showForgetPasswordDialog("",
                                bean.getMsg());
                        payFragment.showPasswordInput();
                    } else {
                        payFragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is reported on the pay sheet, which stays open.
                payFragment.showError();
            }
        });
    }


    /**
     * Request 300 is the settings dialog opened in getMultiNo. A result of 200 reloads the product
     * details.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == 200) {
            initData();
        }
    }
}
