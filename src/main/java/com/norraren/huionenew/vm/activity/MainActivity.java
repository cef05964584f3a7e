package com.norraren.huionenew.vm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.allenliu.versionchecklib.core.AVersionService;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.vm.activity.exchange.ExchangeMethodSelectActivity;
import com.norraren.huionenew.vm.activity.message.ActiveNoticeActivity;
import com.norraren.huionenew.vm.activity.message.AssetAssistantActivity;
import com.norraren.huionenew.vm.activity.pay.NewScanCodeActivity;
import com.norraren.huionenew.vm.activity.pay.PayCodeActivity;
import com.norraren.huionenew.vm.activity.pay.SetMyQRCodeActivity;
import com.norraren.huionenew.vm.activity.pay.TransferAccountFirstActivity;
import com.norraren.huionenew.vm.activity.recharge.BTCRechargeActivity;
import com.norraren.huionenew.vm.activity.recharge.DigitalCurrencyRechargeSelectActivity;
import com.norraren.huionenew.vm.activity.recharge.HydropowerPaymentActivity;
import com.norraren.huionenew.vm.activity.recharge.PhoneRechargeActivity;
import com.norraren.huionenew.vm.activity.update.CustomVersionDialogActivity;
import com.norraren.huionenew.vm.activity.withdraw.CashMethodSelectActivity;
import com.norraren.huionenew.vm.dialog.NetErrorDialog;
import com.norraren.huionenew.vm.fragment.PersonalHOFragment;
import com.norraren.huionenew.vm.licai.FinancialManagementActivity;
import com.norraren.huionenew.vm.service.MyPollingService;
import com.norraren.huionenew.vm.service.RadicalService;
import com.norraren.huionenew.vm.service.UpdateService;

import java.util.Collections;
import java.util.HashMap;

/**
 * 首页：登录后打开。显示个人中心（PersonalHOFragment），并为各个一级功能页面各放一个入口。
 * 它不是 BaseActivity，所以自己持有 BaseFragment 取用的网络错误弹窗和加载弹窗。
 */
public class MainActivity extends AppCompatActivity {
    private NetErrorDialog netErrorDialog;//网络访问错误提示弹窗
    private Dialog loadingDialog;//加载弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        netErrorDialog = new NetErrorDialog(this);
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main, new PersonalHOFragment())
                    .commit();
            startServices();
        }

        bindEntry(R.id.tv_main_scan, NewScanCodeActivity.class);
        bindEntry(R.id.tv_main_pay_code, PayCodeActivity.class);
        bindEntry(R.id.tv_main_receive, SetMyQRCodeActivity.class);
        bindEntry(R.id.tv_main_transfer, TransferAccountFirstActivity.class);
        bindEntry(R.id.tv_main_phone_recharge, PhoneRechargeActivity.class);
        bindEntry(R.id.tv_main_hydropower, HydropowerPaymentActivity.class);
        bindEntry(R.id.tv_main_recharge, DigitalCurrencyRechargeSelectActivity.class);
        // the deposit screen shows the wallet of one digital currency: BTC ("15")
        findViewById(R.id.tv_main_btc_recharge).setOnClickListener(v -> startActivity(
                new Intent(this, BTCRechargeActivity.class).putExtra("digital_currency_recharge_kind", "15")));
        bindEntry(R.id.tv_main_cash, CashMethodSelectActivity.class);
        bindEntry(R.id.tv_main_exchange, ExchangeMethodSelectActivity.class);
        bindEntry(R.id.tv_main_financial, FinancialManagementActivity.class);
        bindEntry(R.id.tv_main_active_notice, ActiveNoticeActivity.class);
        bindEntry(R.id.tv_main_asset_assistant, AssetAssistantActivity.class);
    }

    /**
     * 登录后启动后台服务：心跳和异常日志上传、轮询、版本检查（服务器返回的版本较新时弹出更新对话框）
     */
    private void startServices() {
        startService(new Intent(this, MyPollingService.class));
        startService(new Intent(this, RadicalService.class));
        HashMap<String, String> params = new HashMap<>();
        params.put("x", ParamEncryptUtils.encryptParams(Collections.singletonMap("m", "getversion")));
        startService(new Intent(this, UpdateService.class)
                .putExtra(AVersionService.EXTRA_URL, MyApplication.apiUrl)
                .putExtra(AVersionService.EXTRA_PARAMS, params)
                .putExtra(AVersionService.EXTRA_DIALOG_ACTIVITY, CustomVersionDialogActivity.class.getName()));
    }

    /**
     * 点击入口打开对应页面
     */
    private void bindEntry(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * 网络访问错误提示弹窗，供 BaseFragment 发请求时使用
     */
    public NetErrorDialog getRequestHelper() {
        return netErrorDialog;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * 显示加载弹窗
     */
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }
}
