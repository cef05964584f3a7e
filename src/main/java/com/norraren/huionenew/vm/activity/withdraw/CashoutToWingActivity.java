/*
 * Collects a withdrawal destination and a currency from the member's account list, then hands them
 * to CashActivity inside a CashNeedBean. initData reads memberNo and token, then requests account
 * info; the decrypted JSON fills accountList and the parallel arrays ccyNames, ccySymbols and
 * amounts, and selects the currency whose ccy_id is "2". A TextWatcher keeps the card number
 * grouped in blocks of four. On submit, onViewClicked checks selectedIndex and, depending on
 * phoneChecked, either etCardNumber or etCardName before startCashout builds the intent.
 * onActivityResult (request 400) and onNewIntent can fill both fields from extras and lock them.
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
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashoutToWingActivity extends BaseActivity {

    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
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
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_card_number)
    ImageView ivCardNumber;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set in initView to the most recently created instance and kept until another instance
     * replaces it.
     */
    public static CashoutToWingActivity instance;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.layoutContent)
    View layoutContent;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.layout_bank_withdraw_notice)
    RelativeLayout layout_bank_withdraw_notice;
    @BindView(R.id.text_recharge_notice_content)
    TextView text_recharge_notice_content;
    @BindView(R.id.img_recharge_resource_delete)
    ImageView img_recharge_resource_delete;

    @BindView(R.id.ll_cashout_choose_phonenumber)
    LinearLayout ll_cashout_choose_phonenumber;
    @BindView(R.id.iv_check_phonenumber)
    ImageView iv_check_phonenumber;

    /**
     * After loadAccountList, holds only entries whose business list is non-null, in ListUtils.sort
     * order; index i here matches index i of ccyNames, ccySymbols, amounts and businessLists.
     */
    private List<PersonInfoBean.AccountListBean> accountList;
    private String[] ccyNames;
    private String[] ccySymbols;
    private String[] businessNames;
    private String[] amounts;
    /**
     * Element i holds the business type names built for account i.
     */
    private ArrayList<Object> businessLists;
    /**
     * -1 means no currency is chosen, and submit refuses to proceed; loadAccountList sets it to
     * the index of an account whose ccy_id is "2", and if several match, the last one wins.
     */
    private int selectedIndex = -1;
    private String memberNo;
    private String token;
    private String accountName;
    private String accountHolderName;
    private String accountNo;
    private String bankNumber;
    private String bankId;
    private String chosenBankId;
    private String address;
    /**
     * Becomes false once account data arrives through onActivityResult or onNewIntent, which
     * disables both inputs.
     */
    private boolean inputEnabled = true;
    /**
     * Only drives the selected state of ivSave through refreshSaveState.
     */
    private boolean saveChecked = true;
    /**
     * Decides which field submit validates and which value startCashout sends: etCardName when
     * true, etCardNumber when false.
     */
    private boolean phoneChecked = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cash_towing);
        ButterKnife.bind(this);
        img_recharge_resource_delete.setVisibility(View.GONE);
        text_recharge_notice_content.setText(getString(R.string.notice_withdraw_usd));
        CashoutToWingActivity.instance = this;
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        // Prefills the account number stored in UserManager.
        etCardNumber.setText(UserManager.getInstance().getWingAccount());
        showSoftInput(etCardNumber);
        // Places the cursor after the prefilled text; it is skipped for empty text, where there is
        // nothing to move past.
        if (!etCardNumber.getText().toString().equals("")) {
            etCardNumber.setSelection(etCardNumber.getText().toString().length());
        }
        refreshSaveState();
        refreshPhoneCheckbox();

        KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);
    }

    private void refreshPhoneCheckbox() {
        iv_check_phonenumber.setSelected(phoneChecked);
    }


    @Override
    protected void initListener() {

        // Groups the card number into blocks of four digits separated by spaces
        etCardNumber.addTextChangedListener(new TextWatcher() {

            // State shared across the three callbacks of one edit: lengths before and after, the
            // new text copied into buffer, and the count of spaces before the edit.
            int prevLength = 0;
            int curLength = 0;
            boolean needsFormat = false;
            int cursorPos = 0;
            private char[] chars;
            private StringBuffer buffer = new StringBuffer();
            int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the old length and counts the spaces in the old text; afterTextChanged
                // compares that count with the spaces it inserts to decide how far to move the
                // cursor.
                prevLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceCount = 0;

                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                curLength = s.length();
                // buffer was emptied in beforeTextChanged, so it now holds exactly the new text.
                buffer.append(s.toString());

                // Formatting is requested only when the length changed, exceeds four and no format
                // is in progress. The setText in afterTextChanged re-enters this watcher while
                // needsFormat is still true, so the nested call falls through to reset the flag
                // and the nested afterTextChanged does nothing, which stops endless recursion.
                if (curLength != prevLength && curLength > 4 && !needsFormat) {
                    needsFormat = true;
                    return;
                }
                needsFormat = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (needsFormat) {

                    cursorPos = etCardNumber.getSelectionEnd();

                    // Strips every space; the index advances only when nothing was deleted, so
                    // consecutive spaces are all removed.
                    for (int i = 0; i < buffer.length(); ) {
                        if (buffer.charAt(i) == ' ') {
                            buffer.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }


                    int newAddedCount = 0;

                    // Inserts into the growing buffer at 4, 9, 14 and 19, which yields groups of
                    // four. For example, "123456789" becomes "1234 56789" and then "1234 5678 9".
                    // Digits after the sixteenth stay in one block.
                    for (int i = 0; i < buffer.length(); i++) {
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            buffer.insert(i, ' ');
                            newAddedCount++;
                        }
                    }


                    // Moves the cursor forward by the number of newly added spaces. For example,
                    // typing a fifth digit into "1234" gives spaceCount 0 and newAddedCount 1, so
                    // the cursor moves from 5 to 6. When spaces are removed, the cursor is not
                    // moved back.
                    if (newAddedCount > spaceCount) {
                        cursorPos = cursorPos + (newAddedCount - spaceCount);
                    }


                    chars = new char[buffer.length()];

                    buffer.getChars(0, buffer.length(), chars, 0);

                    String str = buffer.toString();

                    // Clamps the cursor into the new text so setSelection cannot go out of range.
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }

                    // setText resets the selection, so the computed cursor is restored right
                    // after, and needsFormat is cleared once the nested watcher call has finished.
                    etCardNumber.setText(str);
                    Editable ea = etCardNumber.getText();
                    Selection.setSelection(ea, cursorPos);
                    needsFormat = false;
                }

            }
        });


    }

    @Override
    protected void initData() {
        // Read before loadAccountInfo, which sends memberNo in the request map and token with the
        // call.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadAccountInfo();

    }

    /**
     * 获取账户信息
     */
    private void loadAccountInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Request method name expected by the server for account info.
        map.put("m", "getAccInfo");
        map.put("memberNo", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean tResponse) {
                if (tResponse != null) {
                    // Code "1" with non-empty data is decrypted with EasyAES and parsed. Code
                    // "1028" shows the server message in a dialog, and any other code shows it as
                    // a toast. A null response is ignored.
                    if (TextUtils.equals("1", tResponse.getCode())) {
                        if (!TextUtils.isEmpty(tResponse.getData())) {
                            loadAccountList(EasyAES.decrypt(tResponse.getData()));
                        }
                    } else if (TextUtils.equals("1028", tResponse.getCode())) {
                        showDialog(tResponse.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), tResponse.getMsg());
                    }
                }
            }
        });

    }


    /**
     * 解析账户列表数据
     */
    private void loadAccountList(String decrypt) {
        // Parses the decrypted JSON into PersonInfoBean.
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(decrypt, PersonInfoBean.class);
        accountList = personInfoBean.getAccountList();
        if (accountList != null && accountList.size() > 0) {
            accountList = ListUtils.sort(accountList);
            // accountListBeans refers to the same list, so removals change accountList itself;
            // walking backwards keeps the indices still to be visited valid after each removal.
            List<PersonInfoBean.AccountListBean> accountListBeans = accountList;
            for (int i = accountList.size() - 1; i >= 0; i--) {
                //business为null的不显示
                if (accountList.get(i).getBusiness() == null) {
                    accountListBeans.remove(i);
                }
            }
            accountList = accountListBeans;
            // Arrays are sized after filtering, so they line up with the remaining entries.
            ccyNames = new String[accountList.size()];
            ccySymbols = new String[accountList.size()];
            amounts = new String[accountList.size()];
            businessLists = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                ccyNames[i] = accountList.get(i).getCcy_name();
                ccySymbols[i] = accountList.get(i).getCcy_symbol();
                amounts[i] = accountList.get(i).getAmount();
                List<PersonInfoBean.AccountListBean.BusinessBean> business = accountList.get(i).getBusiness();
                if (business != null && business.size() > 0) {
                    businessNames = new String[business.size()];
                    for (int j = 0; j < business.size(); j++) {
                        businessNames[j] = business.get(j).getType_name();
                    }
                    // businessLists has exactly i elements at this point, so add(i, ...) appends.
                    businessLists.add(i, businessNames);

                    // The first account with ccy_id "2" is shown at once; a later match overwrites
                    // selectedIndex and the display.
                    if (TextUtils.equals("2", accountList.get(i).getCcy_id())) {
                        selectedIndex = i;
                        showDefaultCurrency();
                    }
                } else {
                    businessLists.add(i, businessNames);
                }

            }
        }
    }

    private void showDefaultCurrency() {
        // Shows the balance in parentheses; for example, an amount of "10.50" shows "(10.50)". The
        // hint is cleared so it does not sit behind the currency name.
        tvAccountBalance.setText("(" + amounts[selectedIndex] + ")");
        tv_currency.setText(ccyNames[selectedIndex]);
        tv_currency.setHint("");
    }


    @OnClick({R.id.ll_back, R.id.rl_right, R.id.iv_card_number, R.id.ll_save, R.id.tv_submit,
            R.id.img_recharge_resource_delete, R.id.ll_cashout_choose_phonenumber})
    public void onViewClicked(View view) {
        // Clicks judged by BackPressHelper to be double clicks are dropped before any branch runs.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;

            case R.id.ll_cashout_choose_phonenumber:
                if (phoneChecked) {
                    phoneChecked = false;
                } else {
                    phoneChecked = true;
                }
                refreshPhoneCheckbox();

                break;
            case R.id.rl_right:
                // Opens the bill list, passing the channel tag "withdrawwing" under CASH_CHANNEL.
                Intent intent = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
                intent.putExtra("CASH_CHANNEL", "withdrawwing");
                this.startActivity(intent);
                break;
            case R.id.tv_submit:
                // Refuses submit until loadAccountList has picked a currency.
                if (selectedIndex == -1) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_account));
                    return;
                }
                // In account mode the trimmed card number, spaces between groups included, is
                // stored in bankNumber and must be non-empty.
                if (!phoneChecked) {
                    bankNumber = etCardNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(bankNumber)) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_bank_no_wing));
                        return;
                    }

                }
                // In phone mode the trimmed text of etCardName must be non-empty.
                if (phoneChecked) {
                    accountHolderName = etCardName.getText().toString().trim();
                    if (TextUtils.isEmpty(accountHolderName)) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.wing_phonenumber_be_null));
                        return;
                    }
                }
                accountName = "wing绑定的账号";
                if (TextUtils.isEmpty(accountName)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_bank_name));
                    return;
                }

                startCashout();
                break;
        }
    }


    /**
     * 提现
     */
    private void startCashout() {
        // Only called after onViewClicked has checked selectedIndex, so the ccyNames lookup below
        // has a valid index.
        Intent intent = new Intent(ResourceUtils.getContext(), CashActivity.class);
        CashNeedBean data = new CashNeedBean();
        data.setBankId(bankId);
        data.setBankNumber(bankNumber);
        data.setName("");
        data.setCurrency(ccyNames[selectedIndex]);
        intent.putExtra("cashType", "withdrawwing");
        LogUtils.info("------666666=" + etCardNumber.getText().toString());
        LogUtils.info("------777777=" + etCardName.getText().toString());

        // The branch overrides the bank number set above with the untrimmed field text. It also
        // marks the mode with cashByPhone: "2" for the etCardName value, "1" for the etCardNumber
        // value.
        if (phoneChecked) {
            intent.putExtra("cashByPhone", "2");
            data.setBankNumber(etCardName.getText().toString());
            data.setBankName("wing绑定的手机号");
        } else {
            intent.putExtra("cashByPhone", "1");
            data.setBankNumber(etCardNumber.getText().toString());
            data.setBankName("wing绑定的账号");
        }

        intent.putExtra("ser", data);
        // Launched with request code 700.
        this.startActivityForResult(intent, 700);
    }


    private void refreshSaveState() {
        ivSave.setSelected(saveChecked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 300 for request 400 carries account details, fills both fields and locks them.
        // The extra key "acccountNo" must match the sender exactly.
        if (requestCode == 400 && resultCode == 300) {
            if (data != null) {
                accountName = data.getStringExtra("accountName");
                accountNo = data.getStringExtra("acccountNo");
                accountHolderName = data.getStringExtra("name");
                bankId = data.getStringExtra("bankId");
                address = data.getStringExtra("address");
                etCardNumber.setText(accountNo);
                etCardName.setText(accountHolderName);
                inputEnabled = false;
                refreshInputState();
            }
        } else if (requestCode == 200 && resultCode == 300) {
            if (data != null) {
                chosenBankId = data.getStringExtra("id");
                accountName = data.getStringExtra("name");
            }
        }
    }

    /**
     * 设置输入框状态
     */
    private void refreshInputState() {
        // Enabling also clears both fields; disabling keeps the text just filled in.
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            accountName = intent.getStringExtra("accountName");
            accountNo = intent.getStringExtra("acccountNo");
            accountHolderName = intent.getStringExtra("name");
            bankId = intent.getStringExtra("bankId");
            address = intent.getStringExtra("address");
            etCardNumber.setText(accountNo);
            etCardName.setText(accountHolderName);
            inputEnabled = false;
            refreshInputState();
        }
    }
}
