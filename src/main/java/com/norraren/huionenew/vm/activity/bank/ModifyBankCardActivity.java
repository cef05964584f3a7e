/*
 * Edits an existing bank card record and saves it to the server. initData prefills the bank name,
 * holder name, card number and address from the "bank" extra. Tapping the bank row opens
 * BankListActivity, and the chosen name comes back through onActivityResult. While the user types,
 * one watcher regroups the card number into blocks of four separated by spaces, and another cuts
 * the address to 50 characters. Submitting checks the four fields in order and posts them with the
 * original card id, returning result code 501 on success; onDestroy releases the view bindings.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.content.Intent;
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
import butterknife.Unbinder;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BankBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

/**
 * 修改银行卡
 */
public class ModifyBankCardActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_select_bank_name)
    LinearLayout llSelectBankName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_no_add)
    EditText et_bank_no_modify;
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

    private String bankId;
    /**
     * Held so onDestroy can release the bindings; it is set to null there, so unbind, which throws
     * on a second call, runs only once.
     */
    Unbinder unbinder;
    /**
     * Card passed in as the "bank" extra; saveBankCard reads its card id, so a save assumes this
     * extra was supplied.
     */
    private BankBean bankBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_bank_card);
        unbinder = ButterKnife.bind(this);
        tvTitleLeft.setText(R.string.modify_bank_title);
        KeyboardUtils.autoScrollOnKeyboardWithOffset(rootView, contentView, rlTitle);
    }

    @Override
    protected void initListener() {
        // One filter array is shared by the name and address fields.
        InputFilter filter=new MessageInputFilter();
        InputFilter[] filters=new InputFilter[]{filter};
        etBankName.setFilters(filters);

        etBankAddress.setFilters(filters);
        et_bank_no_modify.addTextChangedListener(new TextWatcher() {
            // Watcher state: the text length before and after an edit, a guard flag, the cursor to
            // restore, a working copy of the text, and how many spaces the text held before the
            // edit.
            int lastLength = 0;
            int newLength = 0;
            boolean formatting = false;
            int cursorPos = 0;
            private StringBuffer digits = new StringBuffer();
            private char[] digitChars;
            int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the pre-edit length and space count, and empties the working buffer so
                // onTextChanged can refill it with the new text.
                lastLength = s.length();
                if (digits.length() > 0)
                    digits.delete(0, digits.length());
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newLength = s.length();
                digits.append(s.toString());

                // Reformats only when the length changed and is above four, so shortening the text
                // to "1234" leaves it as typed. The flag also guards re-entry: setText in
                // afterTextChanged fires this watcher again while formatting is true, so that
                // nested pass takes the else branch, clears the flag and leaves afterTextChanged
                // nothing to do.
                if (newLength != lastLength && newLength > 4 && !formatting) {
                    formatting = true;
                } else {
                    formatting = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    // The cursor is read before the text is rebuilt, so it can be shifted by the
                    // number of added spaces.
                    cursorPos = et_bank_no_modify.getSelectionEnd();
                    // Remove spaces
                    int index = 0;
                    // Strips every space; continue skips the increment because deleteCharAt shifts
                    // the next character into the current index.
                    while (index < digits.length()) {
                        if (digits.charAt(index) == ' ') {
                            digits.deleteCharAt(index);
                            continue;
                        }
                        index++;
                    }

                    // this part inserts spaces into the number
                    int insertedCount = 0;
                    // Spaces go at indexes 4, 9, 14 and so on, each after four digits and the
                    // previous space. The i < 39 bound stops at index 34, so there are at most
                    // seven spaces. For example, typing a fifth digit into "1234" gives "12345",
                    // which becomes "1234 5".
                    int nextSpace = 4;
                    // Check if need to add a space.
                    for (int i = 0; i < digits.length(); i++) {
                        if (i == nextSpace && i < 39) {
                            nextSpace += 5;
                            digits.insert(i, ' ');
                            insertedCount++;
                        }
                    }

                    // Move the cursor past newly inserted spaces
                    if (insertedCount > spaceCount) {
                        cursorPos += insertedCount - spaceCount;
                    }

                    digitChars = new char[digits.length()];
                    digits.getChars(0, digits.length(), digitChars, 0);
                    String str = digits.toString();

                    // Clamped to the rebuilt text so setSelection never gets an index outside it.
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    et_bank_no_modify.setText(str);
                    Selection.setSelection(et_bank_no_modify.getText(), cursorPos);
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
                // Past 50 characters, the text is trimmed and cut to its first 50, then the cursor
                // is put at the end. The setText call runs this watcher again, but the new length
                // is at most 50, so it stops there.
                if(s.length()>50){
                    String trimmed = s.toString().trim();
                    String substring = trimmed.substring(0, Math.min(50, trimmed.length()));
                    etBankAddress.setText(substring);
                    etBankAddress.setSelection(substring.length());
                }
            }
        });

    }

    @Override
    protected void initData() {
        bankBean = getIntent().getParcelableExtra("bank");
        if(bankBean!=null){
            tvBankName.setText(bankBean.getBank_name());
            etBankName.setText(bankBean.getAcc_name());
            // Puts the cursor after the prefilled holder name.
            etBankName.setSelection(bankBean.getAcc_name().length());
            et_bank_no_modify.setText(bankBean.getAcc_id());
            etBankAddress.setText(bankBean.getBank_addr());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            // Matches the request code used by onClickBankChoice and result code 300 from the bank
            // list; any other result, or a null intent, leaves the bank name unchanged.
            if (requestCode == 200 && resultCode == 300) {
                // The chosen id is stored in bankId, while the request below sends the displayed
                // name.
                bankId = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                tvBankName.setText(name);
            }
        }
    }

    @OnClick(R.id.ll_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.ll_select_bank_name)
    void onClickBankChoice() {
        Intent intent = new Intent(this, BankListActivity.class);
        // Passes the card's currency so the list offers its banks; it is omitted when empty.
        if(bankBean!=null){
            if(!TextUtils.isEmpty(bankBean.getCcy_name())) {
                intent.putExtra("ccy_name", bankBean.getCcy_name());
            }
        }
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.tv_ok)
    void onClickSubmit() {
        validateAndSubmit();
    }

      /**
       * Fields are checked in screen order: bank name, holder name, card number, address. The
       * first empty one shows its toast and ends the attempt. The card number's grouping spaces
       * are removed before sending, so "1234 5678" goes out as "12345678".
       */
      private void validateAndSubmit(){
        if(TextUtils.isEmpty(tvBankName.getText().toString().trim())){
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_bank_name));
            return;
        }
          String accountName = etBankName.getText().toString().trim();
        if(TextUtils.isEmpty(accountName)){
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.username_cannot_be_null));
            return;
        }
          String accountNo = et_bank_no_modify.getText().toString().trim();
        if(TextUtils.isEmpty(accountNo)){
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_bank_no));
            return;
        }
          String bankAddress = etBankAddress.getText().toString().trim();
        if(TextUtils.isEmpty(bankAddress)){
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_open_bank));
            return;
        }
        saveBankCard(accountName,accountNo.replaceAll(" ", ""),bankAddress);
    }



    private void saveBankCard(String accountName,String accountNo,String bankAddress) {
        String memberNo = UserManager.getInstance().getMemberNo();
        String userToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "savebankcard");
        map.put("member_no", memberNo);
        // card_id comes from the passed-in card and ties the request to the record being edited.
        map.put("card_id", bankBean.getCard_id());
        // The bank name is read from the label, so a pick from the list replaces the original
        // name.
        map.put("bank_name", tvBankName.getText().toString().trim());
        map.put("acc_name", accountName);
        map.put("acc_id", accountNo);
        map.put("bank_addr", bankAddress);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean data) {
                // A null reply does nothing; code "1" is success, which shows a toast, returns 501
                // and closes; other codes show the server's message.
                if(data != null) {
                    if (TextUtils.equals("1", data.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), getString(R.string.modify_success_tip));
                        setResult(501);
                        finish();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), data.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
