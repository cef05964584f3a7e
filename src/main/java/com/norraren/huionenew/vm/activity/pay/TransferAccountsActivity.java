/*
 * Drives a screen for sending money from one of the user's currency accounts to another member,
 * identified by the phone and name passed in the Intent. initData reads the payee and starts
 * requestAccountInfo, whose decrypted reply fills accountList and three parallel arrays that share
 * one index, selectedCurrencyIndex. The amount watcher and checkAndSubmit both check input against
 * balances[selectedCurrencyIndex], and both do nothing until that data has arrived. A transfer
 * runs checkAndSubmit, then fetchRedPacket for merchant payees only, then openPayFragment, and
 * when the password is entered, submitTransfer. Verifying the payee's name (showNameDialog, then
 * verifyAccount) is a separate path that only changes the displayed name.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.model.net.TransferAccountBean;
import com.norraren.huionenew.utils.ActivityUtils;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ImageUrlUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.MyBillActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountOrderListActivity;
import com.norraren.huionenew.vm.activity.countryselect.DensityUtils;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the payee details, the loaded account data and the amount being entered across the async
 * callbacks, all of which run back on this Activity.
 */
public class TransferAccountsActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.img_balance_visible)
    View imgBalanceVisible;
    @BindView(R.id.ll_balance)
    View llBalance;
    @BindView(R.id.tv_amount_hint)
    TextView tvAmountHint;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_transfer_accounts)
    Button btnTransferAccounts;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.rl_check_account)
    RelativeLayout rlCheckAccount;
    @BindView(R.id.iv_avatar_bg)
    ImageView ivAvatarBg;
    @BindView(R.id.ll_enterprise_mark_section)
    LinearLayout llEnterpriseMarkSection;
    @BindView(R.id.layout_dollar_amount)
    LinearLayout layout_dollar_amount;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_check_account)
    TextView tvCheckAccount;
    @BindView(R.id.text_amount_type)
    TextView text_amount_type;
    @BindView(R.id.vStatusBar)
    View vStatusBar;

    private String userToken;
    private String memberNo;
    private String payeeName;
    private String payeePhone;
    /**
     * amountText keeps the entered amount with commas and spaces removed; submitTransfer sends
     * this string as "amount" and fetchRedPacket sends it as "ord_amt".
     */
    private String amountText, remark;
    /**
     * The payee name minus its last character, built in initData; showNameDialog shows it and
     * prefixes it to whatever the user types before verification.
     */
    private String payeeNameMasked;
    /**
     * Reassigned each time showNameDialog inflates a new dialog, so its click listener reads the
     * field of the dialog shown most recently.
     */
    private EditText nameInputField;

    /**
     * checkAndSubmit reads this to decide whether fetchRedPacket runs before the pay sheet opens.
     */
    private int merchantType;  // 1，3为商户
    private double amountValue;
    /**
     * Indexes accountList, currencySymbols, balances and currencyNames together, so the four must
     * stay the same length and in the same order; parseAccountInfo and the currency dialog are the
     * only places that change it.
     */
    private int selectedCurrencyIndex = 0;
    /**
     * Filled by parseAccountInfo in the sorted order of accountList and null until then; several
     * handlers check balances or currencyNames for null before using any of the arrays.
     */
    private String currencySymbols[];
    private String balances[]; //账户余额
    private String currencyNames[];
    /**
     * Cleared at the start of fetchRedPacket and set only by saveRedPacket; for non-merchant
     * payees it keeps its initial empty value, because merchantType is set only once, from the
     * Intent.
     */
    private String redPacketJson = "";
    private List<PersonInfoBean.AccountListBean> accountList;//账户列表
    boolean hasSpecialCharInput = false;//是否有特殊字符

    /**
     * Set by refreshCurrencyDisplay from the selected account's currency name and sent as "ccy"
     * when fetching red packets.
     */
    private String currencyCode = "";
    /**
     * Read once from the Intent; it only controls whether llEnterpriseMarkSection is shown.
     */
    private boolean isEnterpriseUser;


    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_transfer_accounts);
        LogUtils.info("TransferAccountsActivity---------------");

        ButterKnife.bind(this);
        layout_dollar_amount.setVisibility(View.GONE);

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        etMessage.setVisibility(View.VISIBLE);

        getAppInfo();
        getClientId();

        //设置金额输入格式，只允许输入数字、逗号跟小数点
        et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));

        //显示软键盘
        showSoftInput(et_amount);
        tvAmountHint.setVisibility(View.VISIBLE);
        tvAmountHint.setText(getString(R.string.please_input_amount));

        // On API 21 and later the status bar becomes translucent, and the vStatusBar spacer is
        // sized to getStatusBarHeight(this) so that layout content does not sit under it.
        if (Build.VERSION.SDK_INT >= 21) {//如果 API level 是大于等于 21(Android 5.0) 时
            //设置透明状态栏
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this));
            vStatusBar.setLayoutParams(params);
        }


    }


    @g(a = 355)
    private void getMultiYes(List<String> grantPermissions) {
        // Builds the app info off the main thread; submitTransfer uses appInfoBean when it is
        // present and builds it synchronously otherwise.
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(TransferAccountsActivity.this);
            }
        }.start();
    }

    // 申请权限失败回调。
    @f(a = 355)
    private void getMultiNo(List<String> deniedPermissions) {
        // When the library check on the denied list passes, builds a prompt with request code 300,
        // the same code that onActivityResult watches for before reloading account info.
        if (com.yanzhenjie.permission.a_2.a(this, deniedPermissions)) {
            // 弹窗提示去授权页面。

            com.yanzhenjie.permission.a_2.a(this, 300)
                    .a(ResourceUtils.getString(R.string.remind))
                    .b("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .c("好，去设置").a();
        }
    }

    @Override
    protected void initListener() {
        // Tapping the blank content area closes the keyboard that initView opened for the amount
        // field.
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                ActivityUtils.hideSoftInput(TransferAccountsActivity.this);
            }
        });

        // 这里给过滤出的文本设置InputFilter
        InputFilter[] filters = {new MessageInputFilter()};
        // Replaces any filters already on the remark field, so the remark text goes only through
        // MessageInputFilter.
        etMessage.setFilters(filters);


        // Validates and reformats the amount as the user types. Calling et_amount.setText inside
        // afterTextChanged runs this watcher again on the new text, which is why each reformat is
        // guarded by a comparison.
        et_amount.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private String beforeText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text as it was before the edit, so an edit that pushes the amount over
                // the balance can be undone.
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint overlay is shown only while the field is empty.
                if (et_amount.getText().toString().isEmpty()) {
                    tvAmountHint.setVisibility(View.VISIBLE);
                } else {
                    tvAmountHint.setVisibility(View.GONE);
                }

                // Empty input and input that starts with "." return before any check; the transfer
                // button keeps whatever state it had.
                String inputValue = et_amount.getText().toString().trim();
                if (TextUtils.isEmpty(inputValue)) {
                    return;
                }
                //首字母为“.”时候不处理
                if (inputValue.startsWith(".")) {
                    return;
                }
                // balances stays null until parseAccountInfo runs, so nothing can be checked
                // against a balance before the account data arrives.
                if (balances == null) {
                    return;
                }
                // Group separators and spaces are removed before parsing; for example "1,250.5"
                // becomes "1250.5".
                String plainValue = inputValue.replace(",", "");
                plainValue = plainValue.replace(" ", "");

                double tempCurrentAmount;
                try {
                    // Input that does not parse, such as "1.2.3", disables the button and stops
                    // further checks.
                    tempCurrentAmount = Double.parseDouble(plainValue);
                } catch (NumberFormatException e) {
                    btnTransferAccounts.setAlpha(0.6f);
                    btnTransferAccounts.setEnabled(false);
                    return;
                }
                // The remainder is the selected account's balance minus the typed amount; a
                // negative value means the typed amount is more than the balance.
                double surplus = DecimalMath.subtract2(Double.parseDouble(balances[selectedCurrencyIndex]), tempCurrentAmount);

                // The button is enabled only for a positive amount, so "0" or "0.00" leaves it
                // disabled even though they parse.
                if (tempCurrentAmount > 0) {
                    btnTransferAccounts.setAlpha(1f);
                    btnTransferAccounts.setEnabled(true);
                } else {
                    btnTransferAccounts.setAlpha(0.6f);
                    btnTransferAccounts.setEnabled(false);
                }

                // Over-balance case. For example, with a balance of 100, typing "150" after "15"
                // is longer than the old text, so the else branch deletes the character just
                // before the cursor and leaves "15". With old text "12.5", deleting the dot gives
                // "125", which is shorter, and because "12.5" was within the balance the old text
                // is restored.
                if (surplus < 0) {
                    selectionStart = et_amount.getSelectionStart();
                    selectionEnd = et_amount.getSelectionEnd();
                    String beforeValue = beforeText.replace(",", "").replace(" ", "");
                    // Restoring is allowed only when the old text was a plain number that was
                    // itself within the balance; otherwise it falls through to deleting the last
                    // keystroke.
                    if (s.length() < beforeText.length() && beforeValue.matches("\\d+\\.?\\d*")
                            && Double.parseDouble(beforeValue) <= Double.parseDouble(balances[selectedCurrencyIndex])) {
                        //删除了小数点等使金额超过余额时，恢复修改前的内容
                        et_amount.setText(beforeText);
                    } else {
                        // Deletes from one before the cursor up to the end of the selection, which
                        // removes the character just typed when the caret is at the end of the
                        // text.
                        s.delete(selectionStart - 1, selectionEnd);
                        et_amount.setText(s);
                    }
                    // 新的光标所在位置
                    if (TextUtils.isEmpty(s)) {
                        // After the restore or deletion, the caret goes to the end of the text, or
                        // to 0 when the text is now empty.
                        et_amount.setSelection(0);
                    } else {
                        et_amount.setSelection(et_amount.getText().length());
                    }

                    // Over-balance input also opens the exchange dialog for the currency id of the
                    // selected account, but only once accounts have loaded.
                    if (accountList != null && accountList.size() > 0) {
                        DialogHelper.showExchangeChoiceDialog(TransferAccountsActivity.this,
                                accountList.get(selectedCurrencyIndex).getCcy_id());
                    }

                    // Returns so that the formatting below runs only on the nested watcher call
                    // triggered by setText.
                    return;
                }


                // Formats the plain value with StringUtils.formatDecimal, then checks the first
                // character of each space-separated piece. A byte value of -96 from
                // StringUtils.toByte sets hasSpecialCharInput.
                String operStr = plainValue;
                String textValue = StringUtils.formatDecimal(operStr, 3).trim();
                String strs[] = textValue.split(" ");
                for (String st : strs) {
                    byte tmp = StringUtils.toByte(st.charAt(0));
                    if (tmp == -96)//组合字符跳过不做处理
                    {
                        hasSpecialCharInput = true;
                    }
                }

                if (!hasSpecialCharInput) {
                    // Writes the text back only when formatting changed it, because setText runs
                    // this watcher again; the caret then moves to the end.
                    if (!et_amount.getText().toString().trim().equals(textValue))//文本有变化才赋值，防止死循环
                    {
                        et_amount.setText(textValue);
                        et_amount.setSelection(textValue.length());
                    }
                } else {
                    if (!et_amount.getText().toString().trim().equals(textValue)) {
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Payee data comes only from Intent extras; "ismerchant" defaults to 0, which is not a
        // merchant type, and "is_enterprise_user" defaults to false.
        Intent intent = getIntent();
        payeePhone = intent.getStringExtra("phone");
        payeeName = intent.getStringExtra("name");
        merchantType = intent.getIntExtra("ismerchant", 0);
        isEnterpriseUser = intent.getBooleanExtra("is_enterprise_user", false);

        if (isEnterpriseUser) {
            showEnterpriseSection(true);
        } else {
            showEnterpriseSection(false);
        }

        String avatar = intent.getStringExtra("icon_url");
        tvTel.setText(payeePhone);
        // Drops the last character of the name for display, so a name "ABC" is shown as "AB*". A
        // null, empty or one-character name gives an empty prefix and shows just "*".
        if (!TextUtils.isEmpty(payeeName) && payeeName.length() > 1) {
            String firstName = payeeName.substring(0, payeeName.length() - 1);
            payeeNameMasked = firstName;
        } else {
            payeeNameMasked = "";
        }
        tvName.setText(payeeNameMasked + "*");
        if (!TextUtils.isEmpty(avatar)) {
            ImageUrlUtils.loadImage(avatar, this, ivAvatar);
            ImageUrlUtils.loadBackground(avatar, this, ivAvatarBg);
        }
        // The token and member number must be read before requestAccountInfo, which sends both.
        userToken = UserManager.getInstance().getToken();
        memberNo = UserManager.getInstance().getMemberNo();

        requestAccountInfo();
    }

    public void showEnterpriseSection(boolean shouldShow) {
        if (shouldShow) {
            llEnterpriseMarkSection.setVisibility(View.VISIBLE);
        } else {
            llEnterpriseMarkSection.setVisibility(View.GONE);
        }
    }

    /**
     * 获取账户信息
     */
    private void requestAccountInfo() {
        // Only code "1" with non-empty data fills the account data; "1028" shows the server
        // message, and any other code leaves the arrays null, which keeps the transfer button and
        // amount checks inactive.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getAccInfo");
        map.put("memberNo", memberNo);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            // The data is AES-decrypted before being parsed as JSON.
                            parseAccountInfo(EasyAES.decrypt(commonBean.getData()));
                        }
                    } else if (TextUtils.equals("1028", commonBean.getCode())) {
                        showDialog(commonBean.getMsg());
                    }
                }
            }
        });

    }

    /**
     * 解析返回的账户信息
     *
     * @param data
     */
    private void parseAccountInfo(String data) {
        // Returns with the arrays still null when the JSON parses to null; an empty or null
        // account list also leaves them null.
        PersonInfoBean bean = MyApplication.getGson().fromJson(data, PersonInfoBean.class);
        if (bean == null) {
            return;
        }
        accountList = bean.getAccountList();
        if (accountList != null && accountList.size() > 0) {
            /**账户排序*/
            accountList = ListUtils.sort(accountList);

            currencyNames = new String[accountList.size()];
            currencySymbols = new String[accountList.size()];
            balances = new String[accountList.size()];
            for (int i = 0; i < accountList.size(); i++) {

                PersonInfoBean.AccountListBean accountListBean = accountList.get(i);
                //美金下标
                if (TextUtils.equals(accountListBean.getCcy_name(), "USD")) {
                    // The USD account becomes the default selection. If several match, the last
                    // one wins; if none match, the index keeps its previous value, which is 0 on
                    // first load. For example, a sorted list of CNY, USD and EUR selects index 1.
                    selectedCurrencyIndex = i;
                }

                currencySymbols[i] = accountListBean.getCcy_symbol();
                balances[i] = accountListBean.getAmount();
                currencyNames[i] = accountList.get(i).getCcy_name_lang();

            }
            refreshCurrencyDisplay();
        }
    }

    /***
     * 账户标题，列表刷新
     *
     */
    private void refreshCurrencyDisplay() {
        // Refreshes the currency name, symbol and balance label from the selected index, and also
        // updates currencyCode for later requests.
        tvCurrency.setText(currencyNames[selectedCurrencyIndex]);
        tvCurrencySymbol.setText(currencySymbols[selectedCurrencyIndex]);

        // The balance is shown formatted only when the eye toggle is selected; otherwise
        // StringUtils.maskIf(true, …) produces the masked form.
        String strBalance = currencySymbols[selectedCurrencyIndex] + " " +
                (imgBalanceVisible.isSelected() ? StringUtils.formatMoney(balances[selectedCurrencyIndex]) : StringUtils.maskIf(true, balances[selectedCurrencyIndex]));

        tvAccountBalance.setText(strBalance);

        String strPrec = accountList.get(selectedCurrencyIndex).getPrec();
        currencyCode = accountList.get(selectedCurrencyIndex).getCcy_name();
        try {
            Integer.parseInt(strPrec);
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_check_account, R.id.iv_avatar, R.id.ll_currency, R.id.btn_transfer_accounts})
    public void onViewClicked(View view) {

        // One handler serves the back button, the bill link, the name-check entry points (both the
        // text and the avatar), the currency picker and the transfer button.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                openOrderListPage();
                break;
            case R.id.tv_check_account:
            case R.id.iv_avatar:
                showNameDialog();
                break;
            case R.id.ll_currency:
                showCurrencyDialog();
                break;
            case R.id.btn_transfer_accounts:
                // The transfer button does nothing until account info has loaded, since
                // checkAndSubmit indexes balances directly.
                if (balances == null) {
                    return;
                }
                checkAndSubmit();
                break;
        }
    }

    /**
     * 第一步
     * 弹出输入姓名框
     */
    private void showNameDialog() {
        // Step one of verification: the dialog shows the masked name as its title, and the user
        // types the missing ending.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.dialog_transfer_input_name, null);
        TextView tvTitle = view.findViewById(R.id.tv_name_dialog);
        nameInputField = view.findViewById(R.id.et_name_dialog);

        showSoftInput(nameInputField);
        // The title uses payeeNameMasked, so a single-character or empty name gives an empty
        // title, and the user must then type the whole name.
        tvTitle.setText(payeeNameMasked);

        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSure.setText(ResourceUtils.getString(R.string.verify));
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full name is rebuilt as prefix plus input; for example "AB" plus "C" is sent
                // as "ABC". The dialog stays open until a response arrives.
                String name = nameInputField.getText().toString().trim();
                verifyAccount(payeeNameMasked + name, payeePhone, dialog);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        //软键盘隐藏
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Dismissing the dialog, by button or by cancel, toggles the keyboard that was opened
            // for the name field.
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ((InputMethodManager) ResourceUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
    }


    /**
     * 兑换货币
     */
    private void showCurrencyDialog() {
        // The dialog view is inflated before the null check, but when no account data has loaded
        // the method returns without showing anything.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.dialog_transfer_currency, null);

        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_currency);

        if (currencyNames == null) {
            LogUtils.info("无效数据...");
            return;
        }



        // Adds one radio button per currency, each tagged with its array index, so the selection
        // maps back to selectedCurrencyIndex no matter what view id the button gets.
        for (int i = 0; i < currencyNames.length; i++) {
            RadioButton btnCurrency = new RadioButton(getApplicationContext());
            btnCurrency.setText(currencyNames[i]);
            btnCurrency.setTag(i);
            btnCurrency.setButtonDrawable(null); //去除radiobutton小圆点
            btnCurrency.setTextColor(getResources().getColorStateList(R.color.currency_textcolor));

            btnCurrency.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

            btnCurrency.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            btnCurrency.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 15), 0, DensityUtils.dpToPx(getApplicationContext(), 15));
            btnCurrency.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            group.addView(btnCurrency);

            //如果不是最后一个加上分割线
            if (i != currencyNames.length - 1) {
                // A 1dp divider with 20dp side margins goes between buttons; none follows the last
                // one.
                View v = new View(getApplicationContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(getApplicationContext(), 1));
                params.setMargins(
                        DensityUtils.dpToPx(getApplicationContext(), 20),
                        0,
                        DensityUtils.dpToPx(getApplicationContext(), 20),
                        0
                );
                v.setLayoutParams(params);
                v.setBackgroundColor(getResources().getColor(R.color.bottom_divide_color));
                group.addView(v);
            }
        }
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, so that case falls
                // to the toast asking the user to choose a currency.
                int radioButtonId = group.getCheckedRadioButtonId();
                if (radioButtonId > 0) {
                    View rb = group.findViewById(radioButtonId);
                    // Changing the index switches the balance that later watcher runs and
                    // checkAndSubmit compare against; text already in the amount field is not
                    // checked again here.
                    int index = (int) rb.getTag();
                    selectedCurrencyIndex = index;
                    refreshCurrencyDisplay();
                    dialog.dismiss();
                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.select_pay_currency_label));
                }
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /***
     * 第二步
     * 网络验证
     * @param payeeName
     * @param payeePhone
     * @param dialog
     */
    private void verifyAccount(String payeeName, String payeePhone, AlertDialog dialog) {
        // Step two: sends the rebuilt name together with the payee phone as the account number and
        // the selected account's acc_id. It does nothing before accounts load.
        if (accountList == null || accountList.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "checkAcc");
        map.put("accNo", payeePhone);
        map.put("name", payeeName);
        map.put("acc_id", accountList.get(selectedCurrencyIndex).getAcc_id());
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // Code "1" closes the name dialog, shows success and hides the check-account
                    // row. Any other code closes it and shows the failure dialog. A null response
                    // leaves the name dialog open.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        dialog.dismiss();
                        showVerifySuccessDialog();
                        rlCheckAccount.setVisibility(View.GONE);
                    } else {
                        dialog.dismiss();
                        showVerifyFailedDialog();
                    }
                }
            }
        });
    }

    /**
     * 校验失败
     */
    private void showVerifyFailedDialog() {
        // Builds a non-cancellable notice that only its own button can close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.dialog_transfer_failed, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content_dialog);
        tvTitle.setText(ResourceUtils.getString(R.string.verification_failed));
        tvContent.setText(ResourceUtils.getString(R.string.transfer_check_info_failed_tips));
        TextView tvSure = view.findViewById(R.id.tv_sure);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 校验成功
     */
    private void showVerifySuccessDialog() {
        // On success the full payee name from the Intent replaces the masked one. The content area
        // of the shared layout is hidden, so only the title and button remain.
        tvName.setText(payeeName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.dialog_transfer_failed, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout layoutContent = view.findViewById(R.id.ll_content);
        tvTitle.setText(ResourceUtils.getString(R.string.verification_success));
        layoutContent.setVisibility(View.GONE);

        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setText(ResourceUtils.getString(R.string.kowned));
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /***
     * 第三步
     */
    private void checkAndSubmit() {
        // Step three runs its checks in order: payee phone present, amount not empty, a verified
        // identity for large amounts, amount greater than 0, enough balance, not a double click.
        // Then it branches on payee type.
        if (TextUtils.isEmpty(payeePhone)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.account_cannot_be_null));
            return;
        }
        // The remark and amount are captured here; submitTransfer sends these stored values, not
        // whatever is in the fields later.
        remark = etMessage.getText().toString().trim();
        amountText = et_amount.getText().toString().trim();
        amountText = amountText.replace(",", "");
        amountText = amountText.replace(" ", "");

        if (TextUtils.isEmpty(amountText)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.jine_cannot_be_null));
            return;
        }
        // The check compares the stripped string against "2000", so "2,500.00" becomes "2500.00"
        // and requires auth status "1". Users without it see the authentication dialog and nothing
        // is submitted.
        if (DecimalMath.greaterOrEqual(amountText, "2000")) {
            if (!TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {//未认证去认证
                DialogHelper dialogHelper = new DialogHelper(this);
                dialogHelper.showAuthenticationDialog();
                return;
            }
        }

        // amountValue is what the pay sheet displays.
        amountValue = Double.parseDouble(amountText);

        if (amountValue <= 0) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
            return;
        }

        // Uses the balance of the currently selected account, which may differ from the one the
        // watcher last checked against if the currency changed since.
        String balance = balances[selectedCurrencyIndex];
        balance = balance.substring(0, balance.length());
        Double balanceValue = Double.parseDouble(balance);

        // A negative remainder means the amount is more than the balance, so a toast is shown and
        // nothing is submitted.
        double surplus = DecimalMath.subtract2(balanceValue, amountValue);
        if (surplus < 0) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
            return;
        }

        // Placed after all validation, so a rapid second tap is dropped only once the input has
        // passed.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }

        // Merchant types 1 and 3 fetch red packets first; fetchRedPacket then opens the pay sheet
        // itself, on success and on error.
        if (merchantType == 1 || merchantType == 3) {
            fetchRedPacket();
        } else {
            openPayFragment();
        }
    }

    /***
     * 第四步
     * 打开此界面步骤为转账确认界面
     */
    private void openPayFragment() {
        // Step four: builds the pay sheet data from the selected account's symbol and currency
        // name and from amountValue. Red-packet JSON is attached only when a non-empty value was
        // saved.
        CommonPayBean payBean = new CommonPayBean();
        payBean.setcSymbol(accountList.get(selectedCurrencyIndex).getCcy_symbol());
        payBean.setOrderAmountD(amountValue);
        if (!TextUtils.isEmpty(redPacketJson)) {
            payBean.setHongBaoJson(redPacketJson);
        }
        payBean.setOrderDescription(ResourceUtils.getString(R.string.transfer_accounts));
        payBean.setPaymentMethod(getString(R.string.balance_pay_label, accountList.get(selectedCurrencyIndex).getCcy_name()));
        Bundle bundle = new Bundle();
        bundle.putParcelable("ser", payBean);
        CommonPayFragment payFragment = new CommonPayFragment();
        payFragment.setArguments(bundle);
        payFragment.setListener(new CommonPayFragment.PayListener() {
            @Override
            public void onPasswordComplete(CommonPayFragment fragment, String password, String quanId, String quanAmt) {
                // After the password is entered, the coupon id and amount chosen in the sheet are
                // passed on; the password is hashed inside submitTransfer.
                submitTransfer(amountValue, quanId, quanAmt, password, fragment);
            }

            @Override
            public void onBillListClick(CommonPayFragment fragment) {
                // Going to the bill list closes the sheet and opens the bill page, then finishes
                // this screen so the transfer is not left open behind it.
                fragment.dismiss();
                openBillPage();
                finish();
            }
        });
        payFragment.show(getSupportFragmentManager(), "payDetailFragment");
    }

    private void openBillPage() {

        startActivity(new Intent(ResourceUtils.getContext(), MyBillActivity.class));
    }

    private void openOrderListPage() {
        startActivity(new Intent(ResourceUtils.getContext(), TransferAccountOrderListActivity.class));
    }

    /**
     * 获取红包
     */
    private void fetchRedPacket() {
        // Clearing the value first keeps a result from an earlier attempt from being reused when
        // this request fails or returns another code.
        redPacketJson = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getQuan");
        map.put("mb_no", memberNo);
        map.put("biz", "5");
        map.put("ord_amt", amountText);
        map.put("ccy", currencyCode);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, userToken, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // Only code "1" stores the decrypted packet data; every other outcome,
                        // including a null response, still opens the pay sheet, just without red
                        // packets.
                        saveRedPacket(EasyAES.decrypt(commonBean.getData()));
                    }
                }
                openPayFragment();
            }

            @Override
            public void onError(Response<String> response) {
                // A network error also continues to the pay sheet, so red packets are optional for
                // the transfer.
                openPayFragment();
            }
        });
    }

    /**
     * 保存红包数据
     *
     * @param data
     */
    private void saveRedPacket(String data) {
        LogUtils.debug("红包" + data);
        // A null or empty decrypted string leaves redPacketJson empty, so openPayFragment attaches
        // nothing.
        if (!TextUtils.isEmpty(data)) {
            redPacketJson = data;
        }
    }


    /***
     * 第五步
     * 提交转账信息
     * @param amount
     * @param quanId
     * @param quanAmt
     * @param fundPassword
     * @param fragment
     */
    private void submitTransfer(double amount, String quanId, String quanAmt, String fundPassword, final CommonPayFragment fragment) {
        // Step five: sends the payer, the selected account, the payee phone and full name,
        // business type "5", the stored amount string and the remark.
        HashMap<String, String> map = new HashMap();
        map.put("m", "transfer");
        map.put("customerId", memberNo);
        map.put("accId", accountList.get(selectedCurrencyIndex).getAcc_id());
        map.put("toAccNo", payeePhone);
        map.put("name", payeeName);
        map.put("biz", "5");
        map.put("amount", amountText);
        // Only an MD5 hash of the fund password is placed in the request.
        map.put("fundPwd", Md5Utils.md5(fundPassword));
        map.put("client_id", clientId);
        // Coupon fields are sent only when the sheet returned a coupon id, and the two are always
        // sent together.
        if (!TextUtils.isEmpty(quanId)) {
            map.put("quan_id", quanId);
            map.put("quan_amt", quanAmt);
        }

        map.put("remark", remark);

        // The "ip" field carries the app info as JSON with its IP address set to
        // MyApplication.serverUrl; when the background load of appInfoBean hasn't finished, a
        // fresh object is built on this thread.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean deviceInfo = DeviceInfoHelper.getAppInfo(this);
            deviceInfo.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(deviceInfo));
        }
        // 日志中不输出支付密码
        HashMap<String, String> logMap = new HashMap<>(map);
        // The log copy is made after every field is set, so it matches what is sent apart from the
        // password.
        logMap.remove("fundPwd");
        LogUtils.info("转账提交json===" + new com.google.gson.Gson().toJson(logMap));
        // Unlike the other requests, this call passes null instead of netErrorDialog and
        // loadingDialog and false for the flag, and reports results through the pay sheet.
        HttpUtils.request(null, map, userToken, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    // Code "1" saves the payee phone and opens the success screen with the
                    // returned order number and order type "5", then finishes this screen.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        LogUtils.info("-------11112222=" + EasyAES.decrypt(commonBean.getData()));
                        UserManager.getInstance().saveTransferAccount(payeePhone);//保存转账账号
                        LogUtils.debug(EasyAES.decrypt(commonBean.getData()));

                        //转账成功返回的本地订单号和订单类型，其中转账订单类型是 5
                        TransferAccountBean transferAccountBean = MyApplication.getGson().fromJson(
                                EasyAES.decrypt(commonBean.getData()),
                                TransferAccountBean.class
                        );
                        Intent intent = new Intent(ResourceUtils.getContext(), PaySuccessNewActivity.class);
                        intent.putExtra("order_sn", transferAccountBean.getOrderSn());
                        intent.putExtra("order_type", "5");
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals("1109", commonBean.getCode())) {
                        // Code "1109" shows the server message and asks for the password again in
                        // the same sheet. Any other code closes the sheet and shows the message as
                        // a toast. A null response does nothing.
                        DialogHelper dialogHelper = new DialogHelper(mContext);
                        dialogHelper.showMessageDialog("", commonBean.getMsg());
                        fragment.showPasswordInput();
                    } else {
                        fragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error is handed to the sheet to show, and the sheet stays open.
                fragment.showError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads balances only for request code 300, the code given in getMultiNo, and only when
        // the result code is 200.
        if (requestCode == 300 && resultCode == 200) {
            requestAccountInfo();
        }
    }

    @OnClick(R.id.img_balance_visible)

    void onClickBalHide(View view) {

        // Skipped while the balance label is blank, so the arrays are not read before anything has
        // been shown.
        if (StringUtils.isBlank(tvAccountBalance.getText().toString())) return;
        // The view's selected state is the single flag for masking; refreshCurrencyDisplay reads
        // the same flag when the currency changes.
        if (view.isSelected()) {
            view.setSelected(false);
        } else {
            view.setSelected(true);
        }
        String strBalance = currencySymbols[selectedCurrencyIndex] + " " + (view.isSelected() ? StringUtils.formatMoney(balances[selectedCurrencyIndex]) : StringUtils.maskIf(true, balances[selectedCurrencyIndex]));
        tvAccountBalance.setText(strBalance);
    }
}
