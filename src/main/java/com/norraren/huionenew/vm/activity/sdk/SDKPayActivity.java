/*
 * Runs a payment that another app requests through the "data" (order) and "base_data" (app id,
 * data, signature) JSON extras, and sends the outcome back to that app. initData checks the
 * required order and signing fields. If the user has no saved credentials it opens the login
 * screen, and otherwise it fetches coupons with "getQuan". It then opens CommonPayFragment to take
 * the password and posts "orderpay". The code and msg fields carry the latest outcome, and
 * returnDataToApp hands them back to the caller through setResult(2001) and finishes.
 */
package com.norraren.huionenew.vm.activity.sdk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.TransferAccountBean;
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
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.MyBillActivity;
import com.norraren.huionenew.vm.activity.login.LoginActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class SDKPayActivity extends BaseActivity {

  /**
   * This is the default pair returned if the caller leaves before any pay response. submitData
   * overwrites both fields with the server's code and message.
   */
  private String msg = "取消支付";
  private String code = "6001";

  private Map<String, String> baseDataMap;
  /**
   * Holds the order parsed from the "data" extra. getHongBao, showPayDialog and submitData all
   * read it.
   */
  private PayResultBean.Data data;
  private String customerId;
  /**
   * The business type is sent to both the coupon lookup and orderpay. The same value is passed to
   * PaySuccessActivity as order_type.
   */
  private String biz = "220";
  private String token;
  /**
   * Cleared at the start of each getHongBao call, so a lookup that fails or returns nothing shows
   * no coupons.
   */
  private String hongBaoJson;
  @BindView(R.id.iv_icon)
  ImageView iv_icon;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  /**
   * Starts false and is set true only in a getHongBao success callback. A failed lookup before any
   * success therefore sends showPayDialog to login.
   */
  private boolean isLogin = false;
  /**
   * Makes returnDataToApp set the result and finish only once, since the dismiss listener, back
   * press, onActivityResult and success path can all call it.
   */
  private boolean isReturned = false;

  @Override
  protected void initView() {
    setContentView(R.layout.activity_sdk_pay);
    ButterKnife.bind(this);
    getAppInfo();
    showLoadingDialog();
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    String dataJson = intent.getStringExtra("data");
    String baseDataJson = intent.getStringExtra("base_data");
    // Each failed check returns code 7001 naming the missing field and stops. Any exception, such
    // as malformed JSON or a null data object, is also returned as 7001 with its text.
    try {
      PayResultBean resultBean = MyApplication.getGson().fromJson(dataJson, PayResultBean.class);
      data = resultBean.getData();
      if (TextUtils.isEmpty(data.getCurrency())) {
        returnDataToApp("7001", "缺少参数 currency");
        return;
      }
      if (TextUtils.isEmpty(data.getMoney())) {
        returnDataToApp("7001", "缺少参数 money");
        return;
      }
      // Text that is not a number leaves 0, so "abc", "0" and "-5" are all reported as a missing
      // money value.
      double orderAmountD = 0;
      try {
        orderAmountD = Double.parseDouble(data.getMoney());
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (orderAmountD <= 0) {
        returnDataToApp("7001", "缺少参数 money");
        return;
      }
      if (TextUtils.isEmpty(data.getSymbol())) {
        returnDataToApp("7001", "缺少参数 symbol");
        return;
      }
      if (TextUtils.isEmpty(data.getOut_trade_no())) {
        returnDataToApp("7001", "缺少参数 out_trade_no");
        return;
      }
      if (TextUtils.isEmpty(data.getOrder_name())) {
        returnDataToApp("7001", "缺少参数 order_name");
        return;
      }
      // Gson parses base_data into a raw Map, and its values are read as the strings forwarded
      // later in submitData.
      baseDataMap = MyApplication.getGson().fromJson(baseDataJson, Map.class);
      if (TextUtils.isEmpty(baseDataMap.get("app_id"))) {
        returnDataToApp("7001", "缺少参数 app_id");
        return;
      }
      if (TextUtils.isEmpty(baseDataMap.get("data"))) {
        returnDataToApp("7001", "缺少参数 data");
        return;
      }
      if (TextUtils.isEmpty(baseDataMap.get("data_sign"))) {
        returnDataToApp("7001", "缺少参数 data_sign");
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
      returnDataToApp("7001", e.toString());
      return;
    }
    // Credentials are read only after validation passes. If either is empty, login runs, and its
    // outcome resumes in onActivityResult under request code 300.
    customerId = UserManager.getInstance().getMemberNo();
    token = UserManager.getInstance().getToken();
    if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(token)) {
      goToLogin();
    } else {
      getClientId();
      getHongBao();
    }

  }

  private void getHongBao() {
    hongBaoJson = "";
    showLoadingDialog();
    HashMap<String, String> parma = new HashMap<>();
    parma.put("m", "getQuan");
    parma.put("mb_no", customerId);
    parma.put("biz", biz);
    parma.put("ord_amt", data.getMoney());
    parma.put("ccy", data.getCurrency());
    // Both callbacks end in showPayDialog, so the pay dialog (or login) follows whether the coupon
    // request succeeds or fails.
    HttpUtils.request(netErrorDialog, parma, token, loadingDialog, true, new HttpUtils.HttpCallback() {
      @Override
      public void onSuccess(CommonBean commonBean) {
        // Codes 1000 and 10016 clear isLogin, so showPayDialog redirects to login. Other non-"1"
        // codes keep the user logged in with no coupons.
        isLogin = true;
        if (commonBean != null) {
          if (TextUtils.equals("1", commonBean.getCode())) {
            String hongbao = EasyAES.decrypt(commonBean.getData());
            parseHongBaoJson(hongbao);
          } else if (TextUtils.equals("1000", commonBean.getCode()) || TextUtils.equals("10016", commonBean.getCode())) {
            isLogin = false;
          }
        }
        showPayDialog();
      }

      @Override
      public void onError(Response<String> response) {
        showPayDialog();
      }
    });
  }

  private void parseHongBaoJson(String json) {
    LogUtils.debug("红包" + json);
    // An empty decrypted result leaves hongBaoJson empty, and then no coupon JSON is set on the
    // pay bean.
    if (!TextUtils.isEmpty(json)) {
      hongBaoJson = json;
    }
  }

  private void goToLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    intent.putExtra("is_sdk", true);
    // Request code 300 is matched in onActivityResult.
    startActivityForResult(intent, 300);
  }

  private void showPayDialog() {
    if (!isLogin) {
      goToLogin();
      return;
    }
    showIcon();
    CommonPayBean commonPayBean = new CommonPayBean();
    commonPayBean.setcSymbol(data.getSymbol());
    double amount = 0;
    // This parse repeats the one in initData, which has already rejected amounts that are not
    // positive.
    try {
      amount = Double.parseDouble(data.getMoney());
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    commonPayBean.setOrderAmountD(amount);
    if (!TextUtils.isEmpty(hongBaoJson)) {
      commonPayBean.setHongBaoJson(hongBaoJson);
    }
    commonPayBean.setOrderDescription(data.getOrder_name());
    commonPayBean.setPaymentMethod(getString(R.string.balance_pay_label, data.getCurrency()));
    Bundle bundle = new Bundle();
    bundle.putParcelable("ser", commonPayBean);
    CommonPayFragment payFragment = new CommonPayFragment();
    payFragment.setArguments(bundle);
    payFragment.setListener(new CommonPayFragment.PayListener() {
      @Override
      public void onPasswordComplete(final CommonPayFragment payFragment, String password, String quanId, String quanAmt) {
        // The password and the chosen coupon id and amount go straight into the orderpay request.
        submitData(quanId, quanAmt, password, payFragment);
      }

      @Override
      public void onBillListClick(CommonPayFragment payFragment) {
        payFragment.dismissPayDialog();
        goToBillList1();
        finish();
      }
    });
    payFragment.show(getSupportFragmentManager(), "payDetailFragment");
    // Running the pending transaction now creates the fragment's dialog, so getDialog below does
    // not see a dialog that is still pending.
    getSupportFragmentManager().executePendingTransactions();
    new Thread() {
      @Override
      public void run() {
        super.run();
        SystemClock.sleep(0);
        Dialog currentDialog = payFragment.getDialog();
        if (currentDialog == null) {
          return;
        }
        // Dismissing the dialog reports whatever code and msg hold at that moment: the default, a
        // server error, or 8000 after a network error.
        currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            System.out.println("dialogInterface = [" + dialogInterface + "]");
            returnDataToApp(code, msg);
          }
        });
      }
    }.start();
  }

  private void showIcon() {
    String phone = UserManager.getInstance().getPhone();
    tvPhone.setText(StringUtils.maskPhone(phone));
    String userLogo = MyApplication.deviceId;
    if (!TextUtils.isEmpty(userLogo)) {
      // Appending the thread time gives each load a distinct URL, so an earlier avatar response is
      // not reused.
      String urlIcon = MyApplication.baseUrl + "/avatar/" + MyApplication.deviceId + "?rand=" + SystemClock.currentThreadTimeMillis();
      ImageLoader.loadImage(this, urlIcon, R.drawable.transfer_default_icon, R.drawable.transfer_default_icon, iv_icon, 1);
    }
  }

  private void goToBillList1() {
    Intent intent = new Intent(ResourceUtils.getContext(), MyBillActivity.class);
    startActivity(intent);
  }

  /**
   * 发起支付请求
   *
   * @param quanId  红包id
   * @param quanAmt 红包金额
   * @param pwd     支付密码
   */
  private void submitData(String quanId, final String quanAmt, final String pwd, final CommonPayFragment payFragment) {
    HashMap<String, String> parma = new HashMap<>();
    parma.put("m", "orderpay");
    //支付方的id
    parma.put("customerId", customerId);
    //订单金额
    parma.put("amount", data.getMoney());
    if (!TextUtils.isEmpty(customerId)) {
      parma.put("client_id", clientId);
    }
    if (!TextUtils.isEmpty(quanId)) {
      parma.put("quan_id", quanId);
      parma.put("quan_amt", quanAmt);
    }
    //业务类型 220
    parma.put("biz", biz);
    //支付密码
    parma.put("fund_pwd", Md5Utils.md5(pwd));
    // The caller's app_id, data and data_sign are forwarded unchanged, with data_sign sent under
    // the key "sign".
    parma.put("app_id", baseDataMap.get("app_id"));
    parma.put("data", baseDataMap.get("data"));
    parma.put("sign", baseDataMap.get("data_sign"));

    // Device info is serialized to JSON under "ip" with its IP address set to serverUrl. When
    // appInfoBean is null, the info is read fresh from DeviceInfoHelper.
    if (appInfoBean != null) {
      appInfoBean.setIPAddress(MyApplication.serverUrl);
      parma.put("ip", MyApplication.getGson().toJson(appInfoBean));
    } else {
      AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(this);
      appInfo.setIPAddress(MyApplication.serverUrl);
      parma.put("ip", MyApplication.getGson().toJson(appInfo));
    }
    HttpUtils.request(null, parma, token, loadingDialog, true, new HttpUtils.HttpCallback() {
      @Override
      public void onSuccess(CommonBean commonBean) {
        if (commonBean != null) {
          msg = commonBean.getMsg();
          // The server's code and message are stored before branching, so any later return reports
          // them even when payment did not succeed.
          code = commonBean.getCode();
          if (TextUtils.equals("1", commonBean.getCode())) {
            LogUtils.debug(EasyAES.decrypt(commonBean.getData()));
            TransferAccountBean transferAccountBean = MyApplication.getGson().fromJson(EasyAES.decrypt(commonBean.getData()), TransferAccountBean.class);
            Intent intent = new Intent(ResourceUtils.getContext(), PaySuccessActivity.class);
            if (transferAccountBean != null) {
              intent.putExtra("order_sn", transferAccountBean.getOrderSn());
              intent.putExtra("order_type", "220");
            }
            startActivity(intent);
            // On success the server's "1" is replaced by 9000 before returning. PaySuccessActivity
            // is started first, then this activity finishes.
            code = "9000";
            LogUtils.info("666支付成功" + "code=" + code + ";msg=" + msg);
            returnDataToApp(code, msg);
          } else if (TextUtils.equals("1109", commonBean.getCode())) {
            // Code 1109 shows the forgot-password dialog and reopens password input so the user
            // can retry within the same dialog.
            new DialogHelper(mContext).showForgetPasswordDialog("", commonBean.getMsg());
            payFragment.showPasswordInput();
          } else {
            // For other codes the dialog is dismissed, which fires the dismiss listener and
            // returns the server's code and message.
            payFragment.dismissPayDialog();
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
          }
        }
      }

      @Override
      public void onError(Response<String> response) {
        // A network error leaves the outcome unknown, so code 8000 and a message saying payment
        // may have gone through are kept for the next return.
        payFragment.showError();
        msg = "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
        code = "8000";
      }
    });
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 200 from login reloads the credentials and restarts the coupon and client id
    // requests. Any other result, or any other request code, ends the flow with the current code
    // and msg.
    if (requestCode == 300) {
      if (resultCode == 200) {
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        getHongBao();
        getClientId();
      } else {
        returnDataToApp(code, msg);
      }
    } else {
      returnDataToApp(code, msg);
    }
  }

  /**
   * The caller receives result code 2001, with the outcome in the "code" and "msg" extras.
   */
  private void returnDataToApp(String code, String msg) {
    if (isReturned) {
      return;
    }
    isReturned = true;
    Intent intent = new Intent();
    intent.putExtra("code", code);
    intent.putExtra("msg", msg);

    setResult(2001, intent);
    finish();
  }


  @Override
  public void onBackPressed() {
    // Back always ends the flow through returnDataToApp instead of the default back handling.
    returnDataToApp(code, msg);
  }
}
