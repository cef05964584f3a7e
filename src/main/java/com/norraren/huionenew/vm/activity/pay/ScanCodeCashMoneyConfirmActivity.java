/*
 * Shows one cash-withdrawal order read from a scanned QR code and lets the user confirm it.
 * initData parses the "json" extra into a QRCodeBean and takes its sn. If the sn is present,
 * loadCashDetail asks the server for that order, decrypts a successful reply, parses it as a list
 * and shows the first entry. loadCashDetail also stores memberNo and token and sets hasCashDetail.
 * The submit button calls submitWithdraw only after that flag is set, so the confirm request
 * always reuses the member number, token and sn of the order on screen. A confirmed withdrawal
 * closes the screen.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CashDetailBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.QRCodeBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanCodeCashMoneyConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_cash_amount)
    TextView tvCashAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Parsed from the "json" extra; only its sn is read.
     */
    private QRCodeBean qrCodeBean;
    /**
     * Order number sent with both the detail request and the confirm request; stays null when the
     * extra is missing or the bean has no sn.
     */
    private String orderSn;

    //获取订单相关
    private boolean hasCashDetail = false;
    /**
     * Token and member number are read in loadCashDetail and reused by submitWithdraw, which is
     * why submission has to wait until the detail has loaded.
     */
    private String token;
    private String memberNo;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_scan_code_cash_money_confirm);
        ButterKnife.bind(this);

        getAppInfo();

        tvTitleLeft.setText(ResourceUtils.getString(R.string.cash_withdrawal));
    }

    /**
     * 权限是否开启
     *
     * @param grantedPermissions
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {
        // Runs on a worker thread once the permission request with code 355 is granted, and fills
        // the inherited appInfoBean that loadCashDetail later serializes into the "ip" parameter.
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(ScanCodeCashMoneyConfirmActivity.this);
            }
        }.start();
    }


    /**
     * 权限待开启
     *
     * @param deniedPermissions
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        // A settings dialog with request code 300 opens only when a permission has been denied for
        // good; an ordinary denial shows nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    @Override
    protected void initData() {
        //获取扫码传递过来的数据
        Intent intent1 = getIntent();
        // A missing extra, an empty string or a bean without sn stops here, so no request is sent
        // and the submit button stays inactive.
        String json = intent1.getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            qrCodeBean = MyApplication.getGson().fromJson(json, QRCodeBean.class);
            if (qrCodeBean != null) {
                orderSn = qrCodeBean.getSn();
                if (TextUtils.isEmpty(orderSn)) {
                    return;
                }

                loadCashDetail();

            }
        }
    }

    /**
     * 获取提现订单详情
     */
    private void loadCashDetail() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<String, String>();
        // Asks for page 0 with limit 1, filtered by this sn, so the reply is expected to hold at
        // most one order.
        map.put("m", "getcashwithdraworders");             //【方法】
        map.put("member_no", memberNo);             //【用户 ID 】
        map.put("page", "0");             //【页号】
        map.put("limit", "1");             //【条数】
        map.put("channel", "4");
        map.put("sn", orderSn);

        // The "ip" field carries the app info as JSON, with its IP address replaced by the server
        // URL. If the background lookup has not filled appInfoBean yet, the info is gathered
        // synchronously here instead.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean appInfoBean1 = DeviceInfoHelper.getAppInfo(this);
            appInfoBean1.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean1));
        }

        showLoadingDialog();        //显示加载提示对话框
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean response) {
                if (response != null) {
                    // Code "1" means success: the data string is AES-decrypted and parsed as a
                    // JSON array of CashDetailBean. A null or empty list leaves hasCashDetail
                    // false, so submit does nothing. Any other code toasts the server message, and
                    // a null response is ignored.
                    if (TextUtils.equals("1", response.getCode())) {
                        String list11 = EasyAES.decrypt(response.getData());
                        System.out.println(list11);
                        List<CashDetailBean> historyList = new ArrayList<>();
                        Type listType = new TypeToken<ArrayList<CashDetailBean>>() {
                        }.getType();
                        List<CashDetailBean> list = MyApplication.getGson().fromJson(list11, listType);
                        if (list != null && list.size() > 0) {
                            hasCashDetail = true;
                            CashDetailBean cashDetailBean = list.get(0);
                            showCashDetail(cashDetailBean);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                    }
                }

            }
        });
    }

    private void showCashDetail(CashDetailBean bean) {
        tvTradeType.setText(bean.getType());
        tvOrderNo.setText(bean.getSn());
        tvSubmitTime.setText(bean.getTime());
        tvCurrency.setText(bean.getFrom_ccy());
        // The symbol is prefixed to the raw amount string; for example, symbol "$" with amount
        // "25.00" displays as "$25.00".
        tvCashAmount.setText(bean.getFrom_ccy_symbol() + bean.getAmount());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Submit is ignored until an order detail has been shown.
            case R.id.tv_submit:
                //提交
                if (hasCashDetail)
                    submitWithdraw();
                break;
            default:
        }
    }

    private void submitWithdraw() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Confirms the withdrawal for the same sn, using the memberNo and token set by
        // loadCashDetail.
        map.put("m", "cashwithdrawok");             //【方法】
        map.put("member_no", memberNo);             //【用户 ID 】
        map.put("sn", orderSn);

        showLoadingDialog();        //显示加载提示对话框
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    // On code "1" the message is toasted and the screen closes. Any other code
                    // keeps the screen open and shows the server message, so the user can try
                    // again.
                    if (TextUtils.equals("1", bean.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                        finish();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }

            }
        });
    }


}
