/*
 * Lets a signed-in user withdraw to a Panda Bank account: it loads the user's currency accounts,
 * shows one account's balance, takes an account number and holder name, and passes them on to
 * CashActivity. initListener formats the number field in groups of four. initData reads the member
 * number and token before requesting account info, whose decrypted JSON fills arrays indexed by
 * account position and sets selectedIndex. Clicks either validate input or open the card picker,
 * bill list or no-account screen, and results from those screens can fill and lock the two input
 * fields.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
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

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashNeedBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bank.BankCardsActivity;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashoutToPandaActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_card_name)
    LinearLayout llCardName;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.iv_card_number)
    ImageView ivCardNumber;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.tv_currency)
    TextView tv_currency;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.layoutContent)
    View layoutContent;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.ll_cashout_panda_noaccount)
    LinearLayout ll_cashout_panda_noaccount;
    @BindView(R.id.img_recharge_resource_delete)
    ImageView img_recharge_resource_delete;
    @BindView(R.id.text_recharge_notice_content)
    TextView text_recharge_notice_content;
    @BindView(R.id.layout_bank_withdraw_notice)
    RelativeLayout layout_bank_withdraw_notice;


    /**
     * Read from UserManager in initData. loadAccountInfo sends both, so they must be set before it
     * runs.
     */
    private String memberNo;
    private String token;
    private String bankId = "";

    private String accountId;
    private String accountName;
    private String accountNo;
    private String address;
    private String cardName;
    private String cardNumber;

    /**
     * After parsing, this holds only accounts with a non-null business list. ccyNames, ccySymbols,
     * amounts and businessTypes share its indices.
     */
    private List<PersonInfoBean.AccountListBean> accountList ;
    private String[] ccyNames;
    private String[] ccySymbols;
    private String[] amounts;
    private String[] typeNames;
    /**
     * Holds one entry per account position, each being the array of business type names built for
     * that account.
     */
    private ArrayList<Object> businessTypes;
    /**
     * Index of the account whose currency id is "2". It stays -1 when none is found, and that
     * blocks opening the card picker.
     */
    private int selectedIndex = -1;
    /**
     * Passed to CashActivity as the cashType extra.
     */
    private String cashType = "panda";
    /**
     * Static reference that initView points at the latest instance.
     */
    public static CashoutToPandaActivity instance;
    /**
     * Set to false once an account is picked from the card list, which disables both input fields.
     */
    private boolean inputEnabled = true;//是否可编辑
    /**
     * Drives ivSave's selected state through updateSaveState.
     */
    private boolean saveSelected = true;//是否保存
    private boolean unused = false;
    /**
     * Filled from the no-account screen's result when it returns result code 200.
     */
    String pandaAccount = "";
    String pandaName = "";

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the bind looks up every
        // @BindView id in it.
        setContentView(R.layout.activity_cash_pandabank);
        ButterKnife.bind(this);
        img_recharge_resource_delete.setVisibility(View.GONE);
        text_recharge_notice_content.setText(getString(R.string.notice_withdraw_usd));

        instance = this;
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        // Shows the starting saveSelected value, true, on the save icon.
        updateSaveState();
        KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);
    }

    @Override
    protected void initListener() {
        // 卡号每四位插入一个空格
        etCardNumber.addTextChangedListener( new TextWatcher(){

            // The lengths and space count from before each edit, together with isChanged, let the
            // three callbacks tell a user edit apart from the watcher's own setText.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private char[] tempChar;
            // Collects the new text in onTextChanged; afterTextChanged then rebuilds it with
            // spaces.
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                // The buffer is emptied so it only ever holds one snapshot of the field.
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                // Counts the spaces present before the edit. Later this is compared with the
                // number of spaces inserted, so the cursor can be moved past new ones.
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Reformatting is skipped when the length is unchanged, when four or fewer
                // characters remain, or when this call comes from the watcher's own setText below.
                // In that last case isChanged is still true, and resetting it here makes the
                // nested afterTextChanged do nothing.
                if (onTextLength == beforeTextLength || onTextLength <= 4
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    // The cursor position is taken before rewriting so it can be restored
                    // afterwards.
                    location = etCardNumber.getSelectionEnd();
                    int index = 0;
                    // Strips every space. index only advances when no character was removed, so
                    // consecutive spaces are all caught.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    int j = 0;
                    int konggeNumberC = 0;
                    // The loop bound grows as spaces go in, and positions 4, 9, 14 and 19 of the
                    // growing string give groups of four. For example, "12345678" becomes "1234
                    // 5678", and 20 digits become "1234 5678 9012 3456 7890", with no space after
                    // the fourth one.
                    for (j = 0; j < buffer.length(); j++) {
                        if (j == 4 || j == 9 || j == 14 || j == 19 ) {
                            buffer.insert(j, ' ');
                            konggeNumberC++;
                        }
                    }
                    // Example: typing a fifth digit into "1234" gives "12345", with no spaces
                    // before and one after, so the cursor moves from 5 to 6, past the new space.
                    // On a deletion the count does not grow, so the cursor is left where it was.
                    if (konggeNumberC > konggeNumberB) {
                        location += konggeNumberC - konggeNumberB;
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The clamp keeps the cursor inside the rebuilt text, for example when
                    // removing spaces made the text shorter.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    // setText re-enters this watcher. isChanged is still true at that moment,
                    // which makes the nested onTextChanged return early.
                    etCardNumber.setText(str);
                    Selection.setSelection(etCardNumber.getText(), location);
                    isChanged = false;
                }

            }

        });
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadAccountInfo();
    }

    /**
     * Requests the getAccInfo method for this member. On code "1" the data is decrypted with
     * EasyAES and parsed, on "1028" the message goes to a dialog, and on any other code it shows
     * as a toast. A null response is ignored.
     */
    private void loadAccountInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getAccInfo");
        params.put("memberNo", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token,
                loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean response) {
                        if (null != response) {
                            if (TextUtils.equals("1", response.getCode())) {
                                if (!TextUtils.isEmpty(response.getData())) {
                                    String data = EasyAES.decrypt(response
                                            .getData());
                                    parseAccountList(data);
                                }
                            } else if (TextUtils.equals("1028", response.getCode())) {
                                showDialog(response.getMsg());
                            } else {
                                new ToastUtils2.ToastBuilder(
                                        0,
                                        MyApplication.getTopActivity(),
                                        response.getMsg());
                            }
                        }
                    }
                });
    }

    private void parseAccountList(String data) {
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(data,
                PersonInfoBean.class);
        accountList = personInfoBean.getAccountList();
        if (null != accountList) {
            if (accountList.size() > 0) {
                // The result of ListUtils.sort replaces the list, and the filtering below runs on
                // that result.
                accountList = ListUtils.sort(accountList);
                // Iterates backwards so removing an entry does not shift the ones still to be
                // checked.
                for (int j = accountList.size() - 1; j >= 0; j--) {
                    if (null == accountList.get(j).getBusiness()) {
                        accountList.remove(j);
                    }
                }
                // The arrays are sized after the removal, so each index matches accountList.
                ccyNames = new String[accountList.size()];
                ccySymbols = new String[accountList.size()];
                amounts = new String[accountList.size()];
                businessTypes = new ArrayList<Object>();
                for (int i = 0; i < accountList.size(); i++) {
                    ccyNames[i] = accountList.get(i).getCcy_name();
                    ccySymbols[i] = accountList.get(i).getCcy_symbol();
                    amounts[i] = accountList.get(i).getAmount();
                    List<PersonInfoBean.AccountListBean.BusinessBean> businessList = accountList
                            .get(i).getBusiness();
                    if (null != businessList && businessList.size() > 0) {
                        typeNames = new String[businessList.size()];
                        for (int j = 0; j < businessList.size(); j++) {
                            typeNames[j] = businessList.get(j)
                                    .getType_name();
                        }
                        // add(i, ...) keeps businessTypes aligned with account index i.
                        businessTypes.add(i, typeNames);
                        // The account with currency id "2" becomes the selection and its balance
                        // is shown. If several accounts match, the last one wins.
                        if (TextUtils.equals("2", accountList.get(i).getCcy_id())) {
                            selectedIndex = i;
                            showBalance();
                        }
                    } else {
                        businessTypes.add(i, typeNames);
                    }
                }
            }
        }
    }

    /**
     * Requires selectedIndex to be set; parseAccountList calls it only after assigning it. For
     * example, an amount of "250.00" is shown as "(250.00)", and the currency hint is cleared.
     */
    private void showBalance() {
        tvAccountBalance.setText("(" + amounts[selectedIndex] + ")");
        tv_currency.setText(ccyNames[selectedIndex]);
        tv_currency.setHint("");
    }

    @OnClick({R.id.ll_back, R.id.rl_right, R.id.iv_card_number, R.id.tv_submit, R.id.ll_cashout_panda_noaccount})
    public void onViewClicked(View view) {
        // 双击屏蔽
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        // The double-click guard above returns before any branch runs.
        switch (view.getId()) {
            case R.id.iv_card_number:
                // The card picker needs the selected account's currency name, so it is refused
                // while no account is selected. Request code 400 pairs with result code 300 in
                // onActivityResult.
                if (selectedIndex == -1) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(),
                            getString(R.string.please_select_account));
                } else {
                    Intent intent = new Intent(ResourceUtils.getContext(),
                            BankCardsActivity.class);
                    intent.putExtra("card_type","21");
                    intent.putExtra("ccy_name",ccyNames[selectedIndex]);
                    startActivityForResult(intent, 400);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right://提现记录
                Intent intent1 = new Intent(ResourceUtils.getContext(),
                        CashOrderListActivity.class);
                intent1.putExtra("CASH_CHANNEL", "withdrawpanda");
                startActivity(intent1);

                break;
            case R.id.tv_submit://确认提交

                // Both fields are trimmed only for the emptiness check. The number is checked
                // first, so with both fields empty only the number prompt shows.
                cardNumber = etCardNumber.getText().toString().trim();
                if (TextUtils.isEmpty(cardNumber)){
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.cashout_panda_account_hint));
                    return;
                }
                cardName = etCardName.getText().toString().trim();
                if (TextUtils.isEmpty(cardName)){
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.cashout_panda_name_hint));
                    return;
                }
                goToCashActivity();
                break;
                case R.id.ll_cashout_panda_noaccount:
                Intent intent2 = new Intent(ResourceUtils.getContext(),
                        CashoutToPandaNoAccountActivity.class);
                // Request code 200; onActivityResult handles result codes 300 and 200 for it.
                startActivityForResult(intent2, 200);
                break;
            default:
                break;
        }
    }

    /**
     * Packs the account number and name, a fixed bank label and "USD" into a CashNeedBean under
     * extra "ser", plus cashType. The text is read again from the fields untrimmed, so the spaces
     * added by formatting are included.
     */
    private void goToCashActivity() {
        // 去提现页面
        Intent intent3 = new Intent(ResourceUtils.getContext(),
                CashActivity.class);
        CashNeedBean data = new CashNeedBean();
        data.setBankName("Panda Bank账号");
        data.setBankNumber(etCardNumber.getText().toString());
        data.setName(etCardName.getText().toString());
        data.setCurrency("USD");
        intent3.putExtra("ser", data);
        intent3.putExtra("cashType",cashType);
        startActivity(intent3);
    }

    private void updateSaveState() {
        ivSave.setSelected(saveSelected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request and result code pair. 400/300 fills and locks the fields with
        // the chosen account, 200/300 keeps an account id and name, 700/300 does nothing, and
        // 200/200 keeps the Panda account and name. Any other pair is ignored.
        LogUtils.info("CashoutToPandaActivity.onActivityResult-data==null="+(data==null));
        if (requestCode == 400 && resultCode == 300) {
            if (null != data) {
                accountName = data.getStringExtra("accountName");
                // The extra key is read exactly as spelled here, so the sender must use the same
                // key.
                accountNo = data.getStringExtra("acccountNo");
                cardName = data.getStringExtra("name");
                bankId = data.getStringExtra("bankId");
                address = data.getStringExtra("address");
                etCardNumber.setText(accountNo);
                etCardName.setText(cardName);
                // The text is set before disabling, so the disabled branch of updateInputState
                // leaves it in place.
                inputEnabled = false;
                updateInputState();
            }
        } else if (requestCode == 200 && resultCode == 300) {
            if (null != data) {
                accountId = data.getStringExtra("id");
                accountName = data.getStringExtra("name");
            }
        }
        else if (requestCode == 700 && resultCode == 300) {
            // 无需处理
        }
        else if (requestCode == 200 && resultCode == 200) {
            if (null != data) {
                pandaAccount = data.getStringExtra("pandaAccount");
                pandaName = data.getStringExtra("pandaName");
                LogUtils.info("pandaAccount=="+pandaAccount+";pandaName="+pandaName);
            }
        }

    }

    /**
     * Enabling the fields also clears them, while disabling keeps their text, which is why callers
     * set the text first.
     */
    private void updateInputState() {
        if (inputEnabled) {
            etCardNumber.setEnabled(inputEnabled);
            etCardName.setEnabled(inputEnabled);
            etCardNumber.setText("");
            etCardName.setText("");
        } else {
            etCardNumber.setEnabled(inputEnabled);
            etCardName.setEnabled(inputEnabled);
        }
    }

    /**
     * Applies the same account extras as the 400/300 result when an intent is delivered to this
     * existing instance, filling and locking both fields.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            accountName = intent.getStringExtra("accountName");
            accountNo = intent.getStringExtra("acccountNo");
            cardName = intent.getStringExtra("name");
            bankId = intent.getStringExtra("bankId");
            address = intent.getStringExtra("address");
            etCardNumber.setText(accountNo);
            etCardName.setText(cardName);
            inputEnabled = false;
            updateInputState();
        }
    }
}
