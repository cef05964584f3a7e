/*
 * Form screen for adding a bank card: the user picks a bank from BankListActivity, enters the
 * holder's name, the card number and the opening bank's address, then submits. The bank picker
 * returns through onActivityResult, which fills bankId and the bank name label. checkInput later
 * reads that label and the three fields and hands them to addBankCard, which posts an
 * "addbankcard" request with the card number stripped of spaces. While the user types, one
 * TextWatcher regroups the card number into blocks of four, and another caps the address at 50
 * characters. On a success code the screen returns result code 300 and closes.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_select_bank_name)
    LinearLayout llSelectBankName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_no_add)
    EditText et_bank_no_add;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.rl_title)
    View rlTitle;

    /**
     * Server id of the bank chosen in BankListActivity, sent as bank_id; null until a pick comes
     * back.
     */
    private String bankId;
    private String bankName;
    /**
     * Optional "ccy_name" extra, passed on to the bank list only when it is non-empty.
     */
    private String currencyName;

    private int requestCode = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.add_bank_card));
        rlRight.setVisibility(View.GONE);

        KeyboardUtils.autoScrollOnKeyboardWithOffset(rootView, contentView, rlTitle);
    }

    @Override
    protected void initListener() {
        // One filter instance is shared by the holder name and address fields; the card number
        // field gets only the watcher below.
        InputFilter filter = new MessageInputFilter();
        InputFilter[] filters = {filter};
        etBankName.setFilters(filters);
        etBankAddress.setFilters(filters);
        // 银行卡号每4位插入一个空格
        et_bank_no_add.addTextChangedListener(new TextWatcher() {

            // State shared by the three callbacks of one edit. beforeTextChanged records the old
            // length and spaces, onTextChanged captures the new text, and afterTextChanged
            // rewrites it.
            int lastLength = 0;
            int currentLength = 0;
            // Set for an edit that should be regrouped. It also stops the setText call in
            // afterTextChanged from regrouping a second time, because the nested onTextChanged
            // sees it still true and clears it.
            boolean formatting = false;
            int cursorPos = 0;
            private char[] chars;

            // 存放输入框当前的文本，用于重新插入空格
            private StringBuffer digits = new StringBuffer();

            // Number of spaces in the text before the edit, used to shift the cursor by the number
            // of spaces added.
            int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                // 每次改变输入框都需要更新这个string（字符串）
                if (digits.length() > 0) {
                    digits.delete(0, digits.length());
                }
                spaceCount = 0;
                for (int k = 0; k < s.length(); k++) {
                    if (s.charAt(k) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                // 把所有输入的字符（不只是数字）都写进StringBuffer
                digits.append(s.toString());
                if (currentLength != lastLength) {// 判断输入框输入内容的长度有没有发生变化
                    // Regroup only when the length changed and is over four characters. An edit
                    // that keeps the length, such as replacing one character with another, is left
                    // as typed.
                    if (currentLength > 4 && !formatting) {
                        formatting = true;
                    } else {
                        formatting = false;
                    }
                } else {
                    formatting = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    // Read before setText replaces the text, so the cursor can be restored
                    // afterwards.
                    cursorPos = et_bank_no_add.getSelectionEnd();
                    // 去掉所有空格
                    int index = 0;
                    while (index < digits.length()) {
                        if (digits.charAt(index) == ' ') {
                            digits.deleteCharAt(index);
                            continue;
                        }
                        index++;
                    }
                    // 重新插入空格
                    int countForThisFor = 0;
                    int spacingCount = 4;// 每组的字符数
                    int insertingPosition = spacingCount;
                    // digits grows as spaces go in, so the loop reaches the later positions. A
                    // space goes at index 4, 9, 14 and so on up to 34, so at most seven spaces are
                    // added and no further spaces are inserted after the 32nd character.
                    for (int i = 0; i < digits.length(); i++) {
                        if (i == insertingPosition && i < 39) {
                            insertingPosition += 5;
                            digits.insert(i, ' ');
                            countForThisFor++;
                        }
                    }
                    // 这一部分只是控制光标的位置
                    if (countForThisFor > spaceCount) {
                        cursorPos = cursorPos + (countForThisFor - spaceCount);
                    }
                    chars = new char[digits.length()];
                    digits.getChars(0, digits.length(), chars, 0);
                    String str = digits.toString();
                    // Clamping covers deletions. Deleting 5 from "1234 5" leaves "1234 ", which
                    // regroups to "1234", so a cursor at 5 is pulled back to 4.
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    et_bank_no_add.setText(str);
                    Editable etable = et_bank_no_add.getText();
                    LogUtils.info("$$$$=location==" + cursorPos);
                    Selection.setSelection(etable, cursorPos);
                    // 恢复格式化标志位
                    formatting = false;
                }
            }
        });

        etBankAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 50 characters, the text is trimmed first, then cut to 50, and the cursor is
                // put at the end. The setText re-enters this method, but the new length stops it
                // there.
                if (s.length() > 50) {
                    String str = s.toString().trim();
                    str = str.substring(0, Math.min(50, str.length()));
                    etBankAddress.setText(str);
                    etBankAddress.setSelection(str.length());
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        currencyName = intent.getStringExtra("ccy_name");
    }

    @OnClick({R.id.ll_back, R.id.ll_select_bank_name, R.id.iv_camera, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_select_bank_name:
                // Request code 200 pairs with the check in onActivityResult.
                Intent intent1 = new Intent(AddBankCardActivity.this, BankListActivity.class);
                if (!TextUtils.isEmpty(currencyName)) {
                    intent1.putExtra("ccy_name", currencyName);
                }
                startActivityForResult(intent1, 200);
                break;
            case R.id.iv_camera:
                break;
            case R.id.tv_ok:
                //提交
                checkInput();
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first empty value with a short toast. In this
     * class only onActivityResult sets the bank label, so a bank must be picked before submitting.
     */
    private void checkInput() {
        String bankTypeStr = tvBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankTypeStr)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                    ResourceUtils.getString(R.string.please_select_bank_name));
            return;
        }
        String bankUsername = etBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankUsername)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                    ResourceUtils.getString(R.string.username_cannot_be_null));
            return;
        }
        // Spaces added by the grouping watcher are removed before sending; for example, "1234
        // 5678" becomes "12345678".
        String bankNo = et_bank_no_add.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(bankNo)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                    ResourceUtils.getString(R.string.please_input_bank_no));
            return;
        }
        String bankAddress = etBankAddress.getText().toString().trim();
        if (TextUtils.isEmpty(bankAddress)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                    ResourceUtils.getString(R.string.please_input_open_bank));
            return;
        }
        addBankCard(bankUsername, bankNo, bankAddress);
    }

    /**
     * Same request as the Alipay screen's, with the extra bank_addr field; bankId comes from the
     * last bank-list pick.
     */
    private void addBankCard(String bankUsername, String bankNo, String bankAddress) {
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "addbankcard");
        map.put("member_no", memberNo);
        map.put("bank_id", bankId);
        map.put("acc_name", bankUsername);
        map.put("acc_id", bankNo);
        map.put("bank_addr", bankAddress);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean result) {
                // Null results are ignored. Code "1" closes the screen with result 300; any other
                // code shows the server message and keeps the form.
                if (result != null) {
                    if (TextUtils.equals("1", result.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(),
                                result.getMsg());
                        AddBankCardActivity.this.setResult(300);
                        AddBankCardActivity.this.finish();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                result.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null Intent from request 200 with result 300 updates the chosen bank. Any
        // other result, such as the user backing out of the list, leaves the previous choice in
        // place.
        if (data != null) {
            if (requestCode == 200 && resultCode == 300) {
                bankId = data.getStringExtra("id");
                bankName = data.getStringExtra("name");
                tvBankName.setText(bankName);
            }
        }
    }
}
