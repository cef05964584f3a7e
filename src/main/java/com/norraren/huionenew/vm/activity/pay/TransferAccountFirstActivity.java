/*
 * Lets the user type a transfer account number with a region code, checks it with the server and
 * opens TransferAccountsActivity for the matched account. initView sets the titles and the region
 * label. initListener attaches a watcher that spaces the digits into groups of three and guesses
 * the region from the text length, and initData prefills a saved number and requests transfer
 * records. Confirming strips the spaces and sends areaCode with the digits in queryAccountName; on
 * success, openTransferAccounts parses the decrypted reply and starts the next screen. A picked
 * contact, a new intent or the region picker can replace the number and areaCode, and once
 * areaSelecting is set the watcher no longer overwrites areaCode.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.content.Intent;
import android.text.Editable;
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
import com.norraren.huionenew.model.net.AccountNameBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.dialog.AlertDialogBuilder;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountOrderListActivity;
import com.norraren.huionenew.vm.activity.contact.ContactRecordActivity;
import com.norraren.huionenew.vm.activity.countryselect.CountryInfo;
import com.norraren.huionenew.vm.activity.countryselect.CountrySelectActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 * 描 述：第一次转账的页面
 * </pre>
 */
public class TransferAccountFirstActivity extends BaseActivity {
  @BindView(R.id.ll_back) LinearLayout llBack;
  @BindView(R.id.tv_title_left) TextView tvTitleLeft;
  @BindView(R.id.tv_title_right) TextView tvTitleRight;
  @BindView(R.id.rl_right) RelativeLayout rlRight;
  @BindView(R.id.et_account) EditText etAccount;
  @BindView(R.id.iv_contact) ImageView ivContact;
  @BindView(R.id.tv_confirm_transfer) TextView tvConfirmTransfer;
  @BindView(R.id.layoutContent) LinearLayout layoutContent;
  @BindView(R.id.ll_tips_view) View llTipsView;
  @BindView(R.id.iv_close_btn) ImageView ivCloseBtn;
  @BindView(R.id.ll_area_selector) LinearLayout llAreaSelector;
  @BindView(R.id.tv_area_code) TextView tv_area_code;
  @BindView(R.id.tv_account_hint) TextView tvAccountHint;
  /**
   * Region list loaded in initView; it supplies the label for areaCode, and saved, picked or
   * incoming numbers are split against it.
   */
  private ArrayList<CountryInfo> countries;
  /**
   * 转账账户号码
   */
  private String accountNumber;
  /**
   * Used unless UserManager has a saved area code; the account text length can also switch it
   * until the area picker is opened or a number with its own area code is filled in.
   */
  private String areaCode = "+855";
  /**
   * Request code for CountrySelectActivity, matched in onActivityResult to read the picked
   * region's name and code extras.
   */
  private int areaSelectRequestCode = 155;
  /**
   * Text length left by the previous watcher pass; comparing it with the new length tells typing
   * (length grew or stayed the same) from deleting.
   */
  private int accountLength = 0;
  /**
   * Set when the area picker is opened or a number with its own area code is filled in, and never
   * cleared, so after that the length-based region
   * guess stops for the rest of this activity.
   */
  private boolean areaSelecting = false;

  /**
   * A saved login country code replaces the +855 default. The region list is then scanned for the
   * first entry whose "+"-prefixed code equals areaCode; if none matches, the label keeps its
   * layout text.
   */
  @Override protected void initView() {
    setContentView(R.layout.activity_transfer_account_first);
    ButterKnife.bind(this);
    tvTitleLeft.setText(ResourceUtils.getString(R.string.transfer_accounts));
    tvTitleRight.setText(ResourceUtils.getString(R.string.bill));

    String areaCodeSaved = UserManager.getInstance().getLoginCountryCode();
    if (!TextUtils.isEmpty(areaCodeSaved)) {
      areaCode = areaCodeSaved;
    }

    countries = CountryInfo.getCountryList(getApplicationContext(), null);
    for (CountryInfo countryInfo : countries) {
      String areaCodeStr = areaCode;
      if (TextUtils.equals(areaCodeStr, "+" + countryInfo.code)) {
        tv_area_code.setText(areaCodeStr + " (" + countryInfo.name + ")");
        break;
      }
    }

    showSoftInput(etAccount);
  }



  @Override protected void initListener() {

    /**
     * 设置账户EditText的监听事件
     */
    etAccount.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Runs after every edit, including the setText calls below, which re-enter this method
      // before accountLength is updated. The confirm button is enabled and fully opaque only while
      // the field has text.
      @Override public void afterTextChanged(Editable s) {
        if (etAccount.getText().toString().length() > 0) {
          tvAccountHint.setVisibility(View.GONE);
          tvConfirmTransfer.setAlpha(1.0f);
          tvConfirmTransfer.setEnabled(true);
        } else {
          tvAccountHint.setVisibility(View.VISIBLE);
          tvConfirmTransfer.setAlpha(0.6f);
          tvConfirmTransfer.setEnabled(false);
        }
        String str = etAccount.getText().toString();
        // Typing a 4 after "123" gives length 4 with accountLength 3, so the text becomes "123 4";
        // the nested pass sees length 5 and leaves it alone. Deleting from "123 4" gives "123 " at
        // length 4 with accountLength 5, so the else branch drops the trailing space to leave
        // "123".
        if (accountLength <= etAccount.getText().toString().length() && (etAccount.getText()
            .toString()
            .length() == 4
            || etAccount.getText().toString().length() == 8
            || etAccount.getText().toString().length() == 12
            || etAccount.getText().toString().length() == 16
            || etAccount.getText().toString().length() == 20
            || etAccount.getText().toString().length() == 24)) {
          // 输入
          etAccount.setText(str.substring(0, str.length() - 1)
              + " "
              + str.substring(str.length() - 1));
          // Moves the cursor to the end of the rewritten text so that typing continues after the
          // last digit.
          int position = etAccount.getText().length();
          etAccount.setSelection(position);
        } else if (accountLength >= etAccount.getText().toString().length() && (etAccount.getText()
            .toString()
            .length() == 4
            || etAccount.getText().toString().length() == 8
            || etAccount.getText().toString().length() == 12
            || etAccount.getText().toString().length() == 16
            || etAccount.getText().toString().length() == 20
            || etAccount.getText().toString().length() == 24)) {
          // 减少
          etAccount.setText(str.substring(0, str.length() - 1));
          int position = etAccount.getText().length();
          etAccount.setSelection(position);
        }
        // Recorded only after any rewrite, so the nested pass started by setText still compares
        // against the length before the edit; the outer pass then stores the final length.
        accountLength = etAccount.getText().toString().length();
        // Until the area picker is opened or a parsed number is filled in, length picks the
        // region: more than 13 chars
        // (spaces included) means +86, otherwise +855.
        if (!areaSelecting) {
          // For example, "123 456 789" is 11 characters and gives +855 with the
          // R.string.jianpuzhai label, while "123 456 789 01" is 14 characters and gives +86 with
          // the R.string.china label.
          if (accountLength > 13) {
            areaCode = "+86";
            String local = getString(R.string.china);
            tv_area_code.setText(areaCode + " (" + local + ")");
          } else if (accountLength <= 13) {
                areaCode = "+855";
                String local = getString(R.string.jianpuzhai);
                tv_area_code.setText(areaCode + " (" + local + ")");
              }
        }
      }
    });
  }

  /**
   * A saved transfer account is split against countries, and indexes 0, 1 and 2 of the result are
   * used as the area code, the local number and the region label; the number is shown with the
   * cursor at its end.
   */
  @Override protected void initData() {
    /// 将保存的手机号系统展现在界面上
    String savePhone = UserManager.getInstance().getTransferAccount();
    if (!TextUtils.isEmpty(savePhone)) {
      ArrayList<String> results = StringUtils.splitPhoneNumber(countries, savePhone);
      areaCode = results.get(0);
      // Set before etAccount.setText so that the text watcher, if already attached, keeps the
      // parsed area code instead of guessing from the length.
      areaSelecting = true;
      tv_area_code.setText(areaCode + " (" + results.get(2) + ")");
      String tel = results.get(1);
      accountNumber = StringUtils.groupByThree(tel);
      etAccount.setText(accountNumber);
      etAccount.setSelection(accountNumber.length());
    }

    String memberNo = UserManager.getInstance().getMemberNo();
    String token = UserManager.getInstance().getToken();
    HashMap<String, String> params = new HashMap<>();
    params.put("m", "transferrecords");
    params.put("member_no", memberNo);
    // Requests transfer records with the member number and token; a reply with code "1" and
    // non-empty data is decrypted and passed on, and any other reply is ignored.
    HttpUtils.request(netErrorDialog, params, token, null, true,
        new HttpUtils.ResponseCallback() {
          @Override public void onResponse(CommonBean response) {
            if (response != null && TextUtils.equals("1", response.getCode())) {
              String data = response.getData();
              if (!TextUtils.isEmpty(data)) {
                String decrypt = EasyAES.decrypt(data);
                handleTransferRecords(decrypt);
              }
            }
          }
        });
  }

  /**
   * Writes the decrypted records to the debug log.
   */
  private void handleTransferRecords(String decryptData) {
    LogUtils.debug(decryptData);
  }

  @OnClick({R.id.ll_back, R.id.rl_right, R.id.iv_contact, R.id.tv_confirm_transfer,
      R.id.iv_close_btn, R.id.ll_area_selector}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.rl_right: {
        //账单
        Intent billIntent =
            new Intent(ResourceUtils.getContext(), TransferAccountOrderListActivity.class);
        startActivity(billIntent);
      }
      break;
      case R.id.tv_confirm_transfer: {
        //单击进行查询
        accountNumber = etAccount.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(accountNumber)) {
          //账号不能为空
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
              ResourceUtils.getString(R.string.account_cannot_be_null));
          return;
        }
        if(TextUtils.isEmpty(areaCode)){
          new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                  ResourceUtils.getString(R.string.please_select_the_region));
          return;
        }
        queryAccountName();
        break;
      }
      case R.id.iv_contact: {
        /// 进入联系人记录界面
        Intent intent = new Intent(TransferAccountFirstActivity.this,
            ContactRecordActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
        break;
      }
      case R.id.iv_close_btn: {
        llTipsView.setVisibility(View.GONE);
        break;
      }
      case R.id.ll_area_selector: {
        // Set before the picker opens, so the length guess stops even if the picker returns no
        // result.
        areaSelecting = true;
        // 打开区号选择界面
        Intent intent = new Intent(ResourceUtils.getContext(), CountrySelectActivity.class);
        startActivityForResult(intent, areaSelectRequestCode);
        break;
      }
    }
  }

  /**
   * 请求服务器查询用户头像和用户姓名等信息
   */
  private void queryAccountName() {
    String memberNo = UserManager.getInstance().getMemberNo();
    String token = UserManager.getInstance().getToken();
    HashMap<String, String> params = new HashMap<>();
    params.put("m", "getmbname");
    params.put("member_no", memberNo);
    // For example, "+855" and "123456789" give "+855-123456789".
    String tel = areaCode + "-" + accountNumber;
    LogUtils.info("tel====" + tel  + ";长度===" + tel.length());
    params.put("tel", tel);

    // The loading dialog is shown first and handed to HttpUtils.request together with the
    // callback.
    showLoadingDialog();
    HttpUtils.request(netErrorDialog, params, token, loadingDialog, true,
        new HttpUtils.ResponseCallback() {
          @Override public void onResponse(CommonBean response) {
            // A null response does nothing. Code "1" with data opens the transfer screen, "0"
            // shows the format-error toast, "1002" shows a dialog whose confirm button opens the
            // region picker, and any other code shows the server's message.
            if (response != null) {
              if (TextUtils.equals("1", response.getCode())) {
                String data = response.getData();
                if (!TextUtils.isEmpty(data)) {
                  String decrypt = EasyAES.decrypt(data);
                  openTransferAccounts(decrypt);
                }
              } else if (TextUtils.equals("0", response.getCode())) {
                //账号格式不正确！
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                    MyApplication.getTopActivity(),
                    ResourceUtils.getString(R.string.account_format_is_incorrect));
              } else if(TextUtils.equals("1002", response.getCode())){
                new AlertDialogBuilder(TransferAccountFirstActivity.this).builder()
                        .setMessage(ResourceUtils.getString(R.string.zhuanzhangzhanhaochongfutishi))
                        .setPositiveButton(ResourceUtils.getString(R.string.sure), new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                            // Stops the length guess before the picker opens, as the area selector
                            // click does.
                            areaSelecting = true;
                            // 打开区号选择界面
                            Intent intent = new Intent(ResourceUtils.getContext(), CountrySelectActivity.class);
                            startActivityForResult(intent, areaSelectRequestCode);
                          }
                        }).show();
              } else {
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                    MyApplication.getTopActivity(), response.getMsg());
              }
            }
          }
        });
  }

  private void openTransferAccounts(String decryptData) {
    LogUtils.debug(decryptData);
    // Parses the decrypted JSON with the app's Gson and returns without navigating if that yields
    // null.
    AccountNameBean bean = MyApplication.getGson().fromJson(decryptData, AccountNameBean.class);
    if (bean == null) {
      return;
    }
    //跳转转账的界面
    String userName = bean.getUser_name();
    String url = bean.getUrl();
    Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountsActivity.class);
    intent.putExtra("phone", bean.getTel());
    intent.putExtra("name", userName);
    intent.putExtra("ismerchant", bean.getIsmerchant());
    // True only when getIscorp() and getV() are both above zero; for example, 1 and 0 gives false.
    intent.putExtra("is_enterprise_user", bean.getIscorp() > 0 && bean.getV() > 0);
    // The icon extra is added only for a non-empty url, so the next screen may receive none.
    if (!TextUtils.isEmpty(url)) {
      intent.putExtra("icon_url", url);
    }
    startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 300 with result 200 carries a "phone" extra, which is split and shown the same way
    // as a saved number; a blank or missing extra changes nothing on screen.
    if (requestCode == 300 && resultCode == 200) {
      if (data != null) {
        accountNumber = data.getStringExtra("phone");
        if (!StringUtils.isBlank(accountNumber)) {
          ArrayList<String> results = StringUtils.splitPhoneNumber(countries, accountNumber);
          areaCode = results.get(0);
          // Set before setText so the watcher keeps the parsed code.
          areaSelecting = true;
          tv_area_code.setText(areaCode + " (" + results.get(2) + ")");
          String tel = results.get(1);
          accountNumber = StringUtils.groupByThree(tel);
          etAccount.setText(accountNumber);
          etAccount.setSelection(accountNumber.length());
        }
      }
    } else if (requestCode == areaSelectRequestCode && resultCode == 200) {
      if (data != null) {
        String areaName = data.getStringExtra("name");
        String code = data.getStringExtra("code");
        LogUtils.info("name====" + areaName);
        LogUtils.info("code====" + code);
        // The picked "code" and "name" extras replace areaCode and its label as given; a missing
        // code fails the empty check on confirm.
        areaCode = code;
        tv_area_code.setText(code + " (" + areaName + ")");
      }
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils.info("onNewIntent-------------------");
    // When the running activity receives a new intent, a non-blank "phone" extra replaces the
    // number and area code in the same way as a contact result; a blank one leaves the screen as
    // it is.
    accountNumber = intent.getStringExtra("phone");
    if (!StringUtils.isBlank(accountNumber)) {
      ArrayList<String> results = StringUtils.splitPhoneNumber(countries, accountNumber);
      areaCode = results.get(0);
      areaSelecting = true;
      tv_area_code.setText(areaCode + " (" + results.get(2) + ")");
      String tel = results.get(1);
      accountNumber = StringUtils.groupByThree(tel);
      etAccount.setText(accountNumber);
      etAccount.setSelection(accountNumber.length());
    }
  }
}
