/*
 * Runs the first step of a withdrawal: choose a currency account, then enter a bank card or pick a
 * saved one, and move on to the amount screen. initData reads the member number and token and
 * calls loadAccountInfo. That request is decrypted by parseAccountInfo into arrays indexed like
 * the filtered account list, and the account with ccy_id "1" is preselected. The submit click
 * validates the fields and then branches on manualInput. Typed cards are first registered with
 * addbankcard, and the decrypted bank id that comes back leads to goToCash2. Cards picked from the
 * card list, via onActivityResult or onNewIntent, lock the inputs and go straight to goToCash2.
 */
package com.norraren.huionenew.vm.activity.withdraw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.norraren.huionenew.vm.activity.bank.BankListActivity;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashFirstActivity extends BaseActivity {
  /**
   * Sent as the "CASH_CHANNEL" extra when opening the bill list from the title bar.
   */
  private static final String CASH_CHANNEL = "1";

  /**
   * Set to the newest instance in initView, so it points at the latest activity created.
   */
  public static CashFirstActivity instance;

  private String cardNumber;

  private String cardHolderName;

  /**
   * Stays -1 until an account is chosen; every click path that reads the arrays below checks for
   * -1 first.
   */
  private int selectedIndex = -1;//本地选中币种下标

  /**
   * Filled from the bank list result and sent as bank_id when registering a typed card.
   */
  private String selectedBankId;

  /**
   * On the typed path this is the card number with spaces removed; after a card is picked it is
   * the raw value from the result.
   */
  private String accountNumber;

  private String bankName;

  /**
   * Set from the server reply after registration, or from the picked card; it is passed on to
   * CashActivity.
   */
  private String bankId;

  private String bankAddress;

  private boolean manualInput = true;//是否手动输入标志位

  /**
   * Mapped to status "1" when checked and "2" when not in the addbankcard request.
   */
  private boolean saveChecked = true;//是否勾选保存标志

  @BindView(R.id.rl_title)
  View rlTitle;

  @BindView(R.id.ll_back)
  LinearLayout llBack;

  @BindView(R.id.tv_title_left)
  TextView tvTitleLeft;

  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;

  @BindView(R.id.ll_currency)
  LinearLayout llCurrency;

  @BindView(R.id.tv_account_balance)
  TextView tvAccountBalance;

  @BindView(R.id.tv_currency)
  TextView tv_currency;

  @BindView(R.id.et_card_number)
  EditText etCardNumber;

  @BindView(R.id.et_card_name)
  EditText etCardName;

  @BindView(R.id.iv_card_number)
  ImageView ivCardNumber;

  @BindView(R.id.tv_bank_name)
  TextView tvBankName;

  @BindView(R.id.ll_bank_name)
  LinearLayout llBankName;

  @BindView(R.id.et_bank_address)
  EditText etBankAddress;

  @BindView(R.id.iv_save)
  ImageView ivSave;

  @BindView(R.id.ll_save)
  LinearLayout llSave;

  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  @BindView(R.id.rl_right)
  RelativeLayout rlRight;

  @BindView(R.id.layoutContent)
  View layoutContent;

  @BindView(R.id.content_view)
  View contentView;

  @BindView(R.id.ll_card_name)
  LinearLayout llCardName;

  @BindView(R.id.ll_card_num)
  LinearLayout llCardNum;

  @BindView(R.id.ll_bank_address)
  LinearLayout llBankAddress;

  @BindView(R.id.tv_bank_name_tips)
  TextView tvBankNameTips;

  @BindView(R.id.img_recharge_resource_delete)
  ImageView img_recharge_resource_delete;

  @BindView(R.id.text_recharge_notice_content)
  TextView text_recharge_notice_content;

  private String memberNo;

  private String token;

  private List<PersonInfoBean.AccountListBean> accountList;

  /**
   * Parallel arrays whose length matches accountList after filtering, so one selectedIndex
   * addresses all three.
   */
  private String[] currencyNames;
  private String[] currencySymbols;
  private String[] amounts;
  private String[] businessTypeNames;

  private ArrayList<Object> businessTypeLists;

  @BindView(R.id.layout_bank_withdraw_notice)
  RelativeLayout layout_bank_withdraw_notice;

  /**
   * ButterKnife.bind must run before any bound field is touched below.
   */
  @Override
  protected void initView() {
    setContentView(R.layout.activity_cash_first);
    ButterKnife.bind(this);
    img_recharge_resource_delete.setVisibility(View.GONE);
    text_recharge_notice_content.setText(getString(R.string.notice_withdraw_usd));
    instance = this;
    tvTitleLeft.setText(ResourceUtils.getString(R.string.cash));
    tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
    refreshSaveIcon();
    KeyboardUtils.autoScrollOnKeyboardWithOffset(layoutContent, contentView, rlTitle);
  }

  @Override
  protected void initListener() {
    // 卡号每4位插入一个空格
    etCardNumber.addTextChangedListener(new TextWatcher() {

      // Together these lengths let onTextChanged skip edits that do not change the length, such as
      // replacing one character with another.
      int beforeTextLength = 0;
      int onTextLength = 0;
      // Marks an edit that needs regrouping. It also stops the setText inside afterTextChanged
      // from regrouping a second time: the nested onTextChanged sees true, resets it and returns.
      boolean isChanged = false;

      int location = 0;//记录光标的位置
      private char[] tempChar;
      private StringBuffer buffer = new StringBuffer();
      // Number of spaces before the edit, later compared with the count after regrouping to move
      // the caret.
      int konggeNumberB = 0;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextLength = s.length();
        // The buffer is cleared before each edit; onTextChanged then appends the full new text.
        if (buffer.length() > 0) {
          buffer.delete(0, buffer.length());
        }
        konggeNumberB = 0;
        for (int i = 0; i < s.length(); i++) {
          if (s.charAt(i) == ' ')
            konggeNumberB++;
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextLength = s.length();
        buffer.append(s.toString());
        // Text of four characters or fewer needs no space yet, so for example "1234" is left
        // unchanged.
        if (onTextLength == beforeTextLength || onTextLength <= 4 || isChanged) {
          isChanged = false;
          return;
        }
        isChanged = true;
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (isChanged) {
          // Caret position taken before the text is rebuilt.
          location = etCardNumber.getSelectionEnd();
          int index = 0;
          // Every space is removed before regrouping. A space typed or left in the middle
          // therefore never survives.
          while (index < buffer.length()) {
            if (buffer.charAt(index) == ' ') {
              buffer.deleteCharAt(index);
            } else {
              index++;
            }
          }

          index = 0;
          int konggeNumberC = 0;
          while (index < buffer.length()) {
            // Positions are checked after earlier inserts have shifted the text, so groups of four
            // digits result. "123456789" becomes "1234 5678 9". Digits after the sixteenth stay in
            // one final run.
            if (index == 4 || index == 9 || index == 14 || index == 19) {
              buffer.insert(index, ' ');
              konggeNumberC++;
            }
            index++;
          }

          // The caret only moves forward. For example, typing "5" after "1234" gives caret 5, and
          // the one new space moves it to 6, after the 5 in "1234 5".
          if (konggeNumberC > konggeNumberB) {
            location += (konggeNumberC - konggeNumberB);
          }

          tempChar = new char[buffer.length()];
          buffer.getChars(0, buffer.length(), tempChar, 0);
          String str = buffer.toString();
          // Clamped so setSelection never gets a position outside the new text.
          if (location > str.length()) {
            location = str.length();
          } else if (location < 0) {
            location = 0;
          }

          etCardNumber.setText(str);
          Editable etable = etCardNumber.getText();
          Selection.setSelection(etable, location);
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
   * Code "1" with non-empty data is decrypted and parsed. Code "1028" opens a dialog with the
   * server message, and any other code shows a toast. A null response and a success with empty
   * data do nothing.
   */
  private void loadAccountInfo() {
    HashMap<String, String> params = new HashMap<>();
    params.put("m", "getAccInfo");
    params.put("memberNo", memberNo);

    showLoadingDialog();
    HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
      @Override
      public void onResponse(CommonBean commonBean) {
        if (commonBean != null) {
          if (TextUtils.equals("1", commonBean.getCode())) {
            if (!TextUtils.isEmpty(commonBean.getData())) {
              String aesResp = EasyAES.decrypt(commonBean.getData());
              parseAccountInfo(aesResp);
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
   * The list is sorted first; entries without a business list are then dropped. The arrays are
   * sized after the removal so their indices match accountList.
   */
  private void parseAccountInfo(String aesResp) {
    LogUtils.info("parseAccountInfo()--account info received");
    PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(aesResp, PersonInfoBean.class);
    accountList = personInfoBean.getAccountList();

    if (accountList != null && accountList.size() > 0) {
      accountList = ListUtils.sort(accountList);

      // Iterates backwards so that removing an element does not skip the one after it.
      for (int i = accountList.size() - 1; i >= 0; i--) {
        PersonInfoBean.AccountListBean bean = accountList.get(i);
        if (bean.getBusiness() == null) {
          accountList.remove(i);
        }
      }

      currencyNames = new String[accountList.size()];
      currencySymbols = new String[accountList.size()];
      amounts = new String[accountList.size()];
      businessTypeLists = new ArrayList<>();

      for (int i = 0; i < accountList.size(); i++) {
        String ccy_name = accountList.get(i).getCcy_name();

        currencyNames[i] = ccy_name;
        currencySymbols[i] = accountList.get(i).getCcy_symbol();
        amounts[i] = accountList.get(i).getAmount();
        List<PersonInfoBean.AccountListBean.BusinessBean> beans = accountList.get(i).getBusiness();
        if (beans != null && beans.size() > 0) {
          // A fresh names array is made for each account and stored at the same index i in
          // businessTypeLists.
          businessTypeNames = new String[beans.size()];
          for (int j = 0; j < beans.size(); j++) {
            businessTypeNames[j] = beans.get(j).getType_name();
          }
          businessTypeLists.add(i, businessTypeNames);
          //默认选中ccy_id为1的币种
          if(TextUtils.equals("1",accountList.get(i).getCcy_id())){
            selectedIndex = i;
            updateBalanceDisplay();
          }
        } else {
          businessTypeLists.add(i, businessTypeNames);
        }
      }
    }
  }

  /**
   * Requires selectedIndex to be a valid index into amounts and currencyNames.
   */
  private void updateBalanceDisplay() {
    tvAccountBalance.setText("(" + amounts[this.selectedIndex] + ")");
    tv_currency.setText(currencyNames[this.selectedIndex]);
    tv_currency.setHint("");
  }

  @OnClick({R.id.ll_back, R.id.ll_currency, R.id.iv_card_number, R.id.ll_bank_name
      , R.id.tv_submit, R.id.rl_right, R.id.ll_save})
  public void onViewClicked(View view) {

    // Rapid repeated taps are dropped before any case runs.
    if (BackPressHelper.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;

      case R.id.ll_currency: //选择对应币种
        // Null until the account info has been parsed, so the picker cannot open earlier.
        if (currencyNames == null) {
          return;
        }

        new AlertDialog.Builder(this)
            .setTitle(ResourceUtils.getString(R.string.select_currency))
            .setItems(currencyNames, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Picking the current currency again returns early, so the entered card data is
                // kept.
                if (which == selectedIndex) {
                  return;
                }
                selectedIndex = which;
                // The withdrawal notice banner is shown only for the first currency in the sorted
                // list.
                if(selectedIndex == 0){
                  layout_bank_withdraw_notice.setVisibility(View.VISIBLE);
                } else {
                  layout_bank_withdraw_notice.setVisibility(View.GONE);
                }
                updateBalanceDisplay();

                manualInput = true;//切换为手动输入，同时清空输入框
                refreshInputState();
              }
            }).create().show();
        break;

      // Opens the saved-card list; its result arrives in onActivityResult with request 400 and
      // result 300.
      case R.id.iv_card_number:
        if (selectedIndex == -1) {
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), getString(R.string.please_select_account));
          return;
        }

        Intent intent1 = new Intent(ResourceUtils.getContext(), BankCardsActivity.class);
        intent1.putExtra("card_type", "21");
        intent1.putExtra("ccy_name", currencyNames[selectedIndex]);
        startActivityForResult(intent1, 400);
        break;

      case R.id.ll_bank_name: //银行名称
        if (selectedIndex == -1) {
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_account));
          return;
        }

        // The bank list result arrives with request 200 and result 300.
        Intent intent = new Intent(this, BankListActivity.class);
        intent.putExtra("ccy_name", currencyNames[selectedIndex]);
        startActivityForResult(intent, 200);
        break;

      case R.id.tv_submit: //提交数据,跳转到输入金额界面
        // Checks run in order, and the first empty field shows its toast and stops the submit.
        if (selectedIndex == -1) {
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_account));
          return;
        }

        // 校验数据-bank card
        cardNumber = etCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_bank_no));
          return;
        }
        // 校验数据-user name
        cardHolderName = etCardName.getText().toString().trim();
        if (TextUtils.isEmpty(cardHolderName)) {
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.username_cannot_be_null));
          return;
        }
        //校验bankName
        bankName = tvBankNameTips.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_bank_name));
          return;
        }

        // A picked card skips the address check and registration, because its bank id is already
        // known.
        if (manualInput) {  //手动输入-校验bank address，提交bank card
          bankAddress = etBankAddress.getText().toString().trim();
          if (TextUtils.isEmpty(bankAddress)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_open_bank));
            return;
          }
          submitBankCard();
        } else {
          goToCash2();
        }
        break;

      case R.id.rl_right:
        Intent intentRight = new Intent(ResourceUtils.getContext(), CashOrderListActivity.class);
        intentRight.putExtra("CASH_CHANNEL", CASH_CHANNEL);
        startActivity(intentRight);
        break;

      case R.id.ll_save:
        // Only flips the flag and icon; the value is read when the typed card is submitted.
        saveChecked = !saveChecked;
        refreshSaveIcon();
        break;

      default:
        break;
    }
  }

  //跳转到下一个界面并传值
  private void goToCash2() {
    // Builds the data for the amount screen from the fields filled by submit or by a picked card,
    // using the currency name at selectedIndex. One specific bank name adds an extra "cashType"
    // value.
    LogUtils.info("goToCash()--accountName==" + bankName);
    Intent intent = new Intent(ResourceUtils.getContext(), CashActivity.class);
    CashNeedBean needBean1 = new CashNeedBean();
    needBean1.setBankId(bankId);
    needBean1.setBankName(bankName);
    needBean1.setBankNumber(cardNumber);
    needBean1.setName(cardHolderName);
    needBean1.setCurrency(currencyNames[selectedIndex]);
    intent.putExtra("ser", needBean1);
    if(bankName.equals("Panda Bank")){
      intent.putExtra("cashType","panda");
    }
    startActivityForResult(intent, 700);
  }

  /**
   * Registers a typed card. On code "1" the decrypted data becomes bankId, and only a non-empty id
   * moves on to goToCash2; other codes show the server message.
   */
  private void submitBankCard() {
    LogUtils.info("submitData()--accountName==" + bankName);

    HashMap<String, String> params = new HashMap<>();
    params.put("m", "addbankcard");
    params.put("member_no", memberNo);
    params.put("bank_id", selectedBankId);
    params.put("acc_name", cardHolderName);
    // Spaces added by the watcher are stripped, for example "1234 5678" becomes "12345678".
    this.accountNumber = cardNumber.replace(" ", "");
    params.put("acc_id", this.accountNumber);
    params.put("bank_addr", bankAddress);
    if (saveChecked) {
      params.put("status", "1");
    } else {
      params.put("status", "2");
    }

    showLoadingDialog();
    HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
      @Override
      public void onResponse(CommonBean commonBean) {
        if (commonBean != null) {
          if (TextUtils.equals("1", commonBean.getCode())) {
            String bankId = EasyAES.decrypt(commonBean.getData());
            CashFirstActivity.this.bankId = bankId;
            if (!TextUtils.isEmpty(bankId)) {
              goToCash2();
            }
          } else {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
          }
        }
      }
    });
  }

  private void refreshSaveIcon() {
    // The selected state of the icon mirrors saveChecked.
    ivSave.setSelected(saveChecked);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.info("onActivityResult---requestCode" + requestCode + ";resultCode=" + resultCode);
    // Both handled requests need result code 300; any other request and result pair is ignored.
    if (requestCode == 400 && resultCode == 300) {
      if (data != null) {
        bankName = data.getStringExtra("accountName");
        accountNumber = data.getStringExtra("acccountNo");
        cardHolderName = data.getStringExtra("name");
        bankId = data.getStringExtra("bankId");
        bankAddress = data.getStringExtra("address");
        LogUtils.info("onActivityResult---accountName=" + bankName + ";acccountNo=" + accountNumber
            + ";name=" + cardHolderName + ";bankId=" + bankId + ";address=" + bankAddress);
        tvBankNameTips.setText(bankName);
        etCardNumber.setText(accountNumber);
        etCardName.setText(cardHolderName);
        etBankAddress.setText(bankAddress);

        // A picked card locks the inputs, and the next submit goes straight to goToCash2.
        manualInput = false;
        refreshInputState();
      }
    } else if (requestCode == 200 && resultCode == 300) {
      //BankListActivity 返回设置银行名称
      if (data != null) {
        // The bank list only sets the bank name and id; manualInput and the other fields stay as
        // they are.
        selectedBankId = data.getStringExtra("id");
        bankName = data.getStringExtra("name");
        tvBankNameTips.setText(bankName);
        tvBankName.setVisibility(View.GONE);
        tvBankNameTips.setGravity(Gravity.LEFT);
      }
    }
  }

  private void refreshInputState() {
    // Manual mode clears every field, including the bank name, so a bank must be chosen again.
    // Picked mode keeps the values but locks the inputs and the bank-name row.
    if (manualInput) {
      etCardNumber.setEnabled(manualInput);
      etCardName.setEnabled(manualInput);
      etBankAddress.setEnabled(manualInput);

      etCardNumber.setText("");
      etCardName.setText("");
      etBankAddress.setText("");
      tvBankNameTips.setText("");

      tvBankName.setVisibility(View.VISIBLE);
      tvBankNameTips.setGravity(Gravity.RIGHT);

      llBankName.setClickable(true);
    } else {
      etCardNumber.setEnabled(manualInput);
      etCardName.setEnabled(manualInput);
      etBankAddress.setEnabled(manualInput);
      llBankName.setClickable(false);

      tvBankName.setVisibility(View.GONE);
      tvBankNameTips.setGravity(Gravity.LEFT);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils.info("onNewIntent()--------");
    if (intent != null) {
      bankName = intent.getStringExtra("accountName");
      accountNumber = intent.getStringExtra("acccountNo");
      if(bankName.equals("Panda Bank")){
      layout_bank_withdraw_notice.setVisibility(View.GONE);
      }
      cardHolderName = intent.getStringExtra("name");
      bankId = intent.getStringExtra("bankId");
      bankAddress = intent.getStringExtra("address");

      tvBankNameTips.setText(bankName);
      etCardNumber.setText(accountNumber);
      etCardName.setText(cardHolderName);
      etBankAddress.setText(bankAddress);

      manualInput = false;
      refreshInputState();
    }
  }
}
