/*
 * Screen that opens a Panda account for a user who has none and then hands off to CashActivity for
 * the withdrawal. initData reads the member number and token and fetches account info. The
 * decrypted JSON fills parallel arrays of currency names, symbols, amounts and business type
 * names, and the balance shown is that of the account with currency id "2". The user types a phone
 * number into the card-number field, which a TextWatcher regroups in blocks of four, plus a name
 * and a country code picked through CountrySelectActivity. Submit strips the spaces and posts
 * openaccpanda; if an account list comes back, CashActivity starts with the first account number,
 * otherwise the server message is toasted.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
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

import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountPandaBean;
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
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;
import com.norraren.huionenew.vm.activity.countryselect.CountrySelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashoutToPandaNoAccountActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_currency)
    TextView tv_currency;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.ll_card_name)
    LinearLayout llCardName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layoutContent)
    View layoutContent;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.layout_bank_withdraw_notice)
    RelativeLayout layout_bank_withdraw_notice;
    @BindView(R.id.tv_country_code)
    EditText tvCountryCode;


    /**
     * Loaded in initData and sent with both requests, and token is also passed to HttpUtils on
     * each call, so both must be set before either request runs.
     */
    private String memberNo;
    private String token;
    /**
     * currencyNames, currencySymbols and amounts are parallel arrays indexed like accountList
     * after accounts without business are removed; selectedIndex points into them.
     */
    private String[] currencyNames;
    private String[] currencySymbols;
    private String[] amounts;
    private String cashType = "panda";
    private ArrayList<Object> businessTypes;
    private String[] businessTypeNames;
    private List<PersonInfoBean.AccountListBean> accountList;
    /**
     * Stays -1 unless an account with currency id "2" is found. showBalance indexes the arrays
     * directly, so it must not run while this is -1.
     */
    private int selectedIndex = -1;
    private String accountName;
    private String accountNo;
    String name = "";
    private String bankId;
    private String address;
    private String accountId;
    /**
     * Sent as country_code. It starts at "+855" and is replaced by the 'code' extra when a country
     * is chosen in the picker.
     */
    private String countryCode = "+855";
    /**
     * Filled on submit from the card-number field with its spaces stripped, so the display
     * grouping never reaches the server.
     */
    String phone = "";
    /**
     * Set to the newest instance each time initView runs.
     */
    public static CashoutToPandaNoAccountActivity instance;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_cashoutpanda_noaccount);
        // Must run right after setContentView and before any bound field is touched, because it
        // fills the @BindView fields from this layout.
        ButterKnife.bind(this);
        instance = this;
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        // Takes the content, scroll and title views bound just above, so it depends on binding
        // having run first.
        KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadAccountInfo();
    }

    @Override
    protected void initListener() {
        // 输入时每四位自动插入一个空格
        etCardNumber.addTextChangedListener(new TextWatcher() {
            private char[] chars;
            int lastLength = 0;
            int currentLength = 0;
            // True between onTextChanged deciding to reformat and afterTextChanged finishing. It
            // also marks the nested callbacks raised by setText, so those callbacks are skipped.
            boolean formatting = false;
            int cursorPos = 0;
            // Rebuilt on every edit: it is cleared in beforeTextChanged and then filled with the
            // full new text in onTextChanged.
            private StringBuffer digits = new StringBuffer();
            // The number of spaces in the text before this edit. It is compared later with the
            // number of spaces inserted, to decide how far to move the cursor.
            int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                if (digits.length() > 0) {
                    digits.delete(0, digits.length());
                }
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                digits.append(s.toString());

                // There is no reformat when the length is unchanged or the text is four characters
                // or fewer. There is also none when this call comes from the setText in
                // afterTextChanged, which arrives while formatting is still true; that nested call
                // resets the flag, so its own afterTextChanged does nothing.
                if (currentLength == lastLength || currentLength <= 4 || formatting) {
                    formatting = false;
                    return;
                }

                formatting = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    // Cursor position in the edited text, adjusted below for the spaces added.
                    cursorPos = etCardNumber.getSelectionEnd();

                    // 先去掉已有的空格
                    for (int i = 0; i < digits.length(); i++) {
                        if (digits.charAt(i) == ' ') {
                            digits.deleteCharAt(i);
                            i--;
                        }
                    }
                    // 在第4、9、14、19位插入空格
                    int spaces = 0;
                    // Each insert lengthens digits, so the loop reaches the next slot after four
                    // more digits: "123456789" becomes "1234 5678 9". The slots stop at 19, so
                    // digits beyond the twentieth are left ungrouped.
                    for (int j = 0; j < digits.length(); j++) {
                        if (j == 4 || j == 9 || j == 14 || j == 19) {
                            digits.insert(j, ' ');
                            spaces++;
                        }
                    }
                    // Example: typing a fifth digit after "1234" gives "12345", with spaceCount 0
                    // and spaces 1, so a cursor at 5 moves to 6, past the new space. When the
                    // number of spaces drops, as when deleting "1234 5" down to "1234 ", no shift
                    // is made, and the clamp below pulls a cursor at 5 back to 4.
                    if (spaces > spaceCount) {
                        cursorPos += (spaces - spaceCount);
                    }
                    chars = new char[digits.length()];
                    digits.getChars(0, digits.length(), chars, 0);
                    String str = digits.toString();
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }

                    // This triggers the watcher again. The nested pass is skipped because
                    // formatting is still true, and the flag is cleared only after the selection
                    // has been restored.
                    etCardNumber.setText(str);

                    Selection.setSelection(etCardNumber.getText(), cursorPos);
                    formatting = false;
                }

            }
        });
    }

    /**
     * Shows the loading dialog and passes it to HttpUtils along with the token. Code "1" with data
     * decrypts and parses the account info, code "1028" shows the message in a dialog, any other
     * code toasts it, and a null bean does nothing.
     */
    private void loadAccountInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getAccInfo");
        map.put("memberNo", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            handleAccountInfo(EasyAES.decrypt(bean.getData()));
                        }
                    } else {
                        if (TextUtils.equals("1028", bean.getCode())) {
                            showDialog(bean.getMsg());
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Expects decrypted JSON for PersonInfoBean. A null or empty account list leaves the arrays
     * unset and selectedIndex at -1.
     */
    private void handleAccountInfo(String data) {
        System.out.println("account info loaded");
        PersonInfoBean bean = MyApplication.getGson().fromJson(data, PersonInfoBean.class);
        accountList = bean.getAccountList();
        if (accountList != null && accountList.size() > 0) {
            accountList = ListUtils.sort(accountList);
            // 去掉没有业务的账户
            for (int i = accountList.size() - 1; i >= 0; i--) {
                if (accountList.get(i).getBusiness() == null) {
                    accountList.remove(i);
                }
            }
            // Sized after the removal, so every array lines up with the trimmed accountList.
            currencyNames = new String[accountList.size()];
            currencySymbols = new String[accountList.size()];
            amounts = new String[accountList.size()];
            businessTypes = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                String ccy_name = accountList.get(i).getCcy_name();
                currencyNames[i] = ccy_name;
                currencySymbols[i] = accountList.get(i).getCcy_symbol();
                amounts[i] = accountList.get(i).getAmount();
                List<PersonInfoBean.AccountListBean.BusinessBean> business = accountList.get(i).getBusiness();
                if (business != null && business.size() > 0) {
                    businessTypeNames = new String[business.size()];
                    for (int j = 0; j < business.size(); j++) {
                        String type_name = business.get(j).getType_name();
                        businessTypeNames[j] = type_name;
                    }
                    // Added at index i, so businessTypes stays aligned with the other arrays.
                    businessTypes.add(i, businessTypeNames);
                    // 币种id为"2"的账户作为默认显示
                    if (TextUtils.equals("2", accountList.get(i).getCcy_id())) {
                        selectedIndex = i;
                        showBalance();
                    }
                } else {
                    businessTypes.add(i, businessTypeNames);
                }
            }
        }
    }

    private void showBalance() {
        // Example: an amount of "100.00" shows as "(100.00)". The hint on tv_currency is cleared
        // once a real currency name is set.
        tvAccountBalance.setText("(" + amounts[selectedIndex] + ")");
        tv_currency.setText(currencyNames[selectedIndex]);
        tv_currency.setHint("");
    }


    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_submit, R.id.tv_country_code})
    public void onViewClicked(View view) {
        // Repeated taps flagged by BackPressHelper are dropped before any branch runs, on top of
        // the debouncing in the binding's listeners.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                Intent intent = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
                intent.putExtra("CASH_CHANNEL", "withdrawpanda");
                startActivity(intent);
                break;
            case R.id.tv_country_code:
                Intent intent3 = new Intent(ResourceUtils.getContext(), CountrySelectActivity.class);
                // Request code 300 is matched in onActivityResult together with result code 200 to
                // read the chosen country.
                startActivityForResult(intent3, 300);
                break;
            case R.id.tv_submit:
                // Field values are read at tap time. The country code sent comes from the
                // countryCode field, not from the text of tvCountryCode.
                phone = etCardNumber.getText().toString().replace(" ", "");
                name = etCardName.getText().toString();
                openPandaAccount();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These results fill the account fields from extras. The account number key is read as
        // "acccountNo", so any sender must use that exact spelling.
        if (requestCode == 400
                && resultCode == 300) {
            if (data != null) {
                accountName = data.getStringExtra("accountName");
                accountNo = data.getStringExtra("acccountNo");
                name = data.getStringExtra("name");
                bankId = data.getStringExtra("bankId");
                address = data.getStringExtra("address");
                etCardNumber.setText(accountNo);
                etCardName.setText(name);
            }
        } else if (requestCode == 200
                && resultCode == 300) {
            if (data != null) {
                accountId = data.getStringExtra("id");
                accountName = data.getStringExtra("name");
            }
        } else if (requestCode == 700
                && resultCode == 300) {
            if (data != null) {

            }
        } else if (requestCode == 300
                && resultCode == 200) {
            if (data != null) {
                String countryName = data.getStringExtra("name");
                countryCode = data.getStringExtra("code");
                tvCountryCode.setText(countryCode);

            }
        }
    }


    /**
     * Reads the same extras as the request-400 result, so a new intent delivered to this activity
     * refills the number and name fields. setText on the card-number field runs the grouping
     * watcher, so a long number appears with spaces.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            accountName = intent.getStringExtra("accountName");
            accountNo = intent.getStringExtra("acccountNo");
            name = intent.getStringExtra("name");
            bankId = intent.getStringExtra("bankId");
            address = intent.getStringExtra("address");
            etCardNumber.setText(accountNo);
            etCardName.setText(name);
        }
    }

    /**
     * Posts openaccpanda with member_no, country_code, phone and name, and logs the request JSON.
     * Code "1" with data decrypts and parses an AccountPandaBean, code "10005" shows the message
     * in a dialog, and other codes toast it.
     */
    private void openPandaAccount() {
        HashMap map = new HashMap();
        map.put("m", "openaccpanda");
        map.put("member_no", memberNo);
        map.put("country_code", countryCode);
        map.put("phone", phone);
        map.put("name", name);
        LogUtils.info("panda\u5f00\u6237\u63d0\u4ea4json=" + new Gson().toJson(map));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            LogUtils.info("\u5f00\u6237\u8fd4\u56de==" + EasyAES.decrypt(bean.getData()));
                            AccountPandaBean bean1 = new Gson().fromJson(EasyAES.decrypt(bean.getData()), AccountPandaBean.class);
                            // A null list means no account came back, so the server's return_msg
                            // is shown and the screen does not move on.
                            if (bean1.getList() == null) {
                                LogUtils.info("if------------");
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean1.getReturn_msg());
                            } else {
                                LogUtils.info("else------------");
                                // Only the first account in the list is used. Its number, the name
                                // typed here and currency "USD" go to CashActivity in the 'ser'
                                // extra, with cashType "panda".
                                Intent intent = new Intent(ResourceUtils.getContext(), CashActivity.class);
                                CashNeedBean cashNeedBean = new CashNeedBean();
                                cashNeedBean.setBankName("Panda Bank\u8d26\u53f7");
                                cashNeedBean.setBankNumber(bean1.getList().get(0).getAccount_no());
                                cashNeedBean.setName(name);
                                cashNeedBean.setCurrency("USD");
                                intent.putExtra("ser", cashNeedBean);
                                intent.putExtra("cashType", cashType);
                                startActivity(intent);

                            }
                        }
                    } else {
                        if (TextUtils.equals("10005", bean.getCode())) {
                            showDialog(bean.getMsg());
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                        }
                    }
                }
            }
        });
    }
}
