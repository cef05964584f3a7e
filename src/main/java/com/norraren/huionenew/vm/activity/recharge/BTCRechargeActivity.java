/*
 * Shows the user's deposit wallet address for one digital currency, chosen by the
 * "digital_currency_recharge_kind" intent extra. The address appears as text and as a QR code, and
 * the user can copy it or send a deposit request. initData fetches the address with
 * "getwalletaddr", decrypts the response data with EasyAES and parses it into HtcBtcBean.
 * showWalletAddress then fills in the amounts and starts a QrCodeTask, whose callbacks
 * createQrCode and showQrCode build and display the bitmap. memberNo and token are read in
 * initData and reused by submitDeposit, which also sends device details as "ip".
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.HtcBtcBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.QrCodeUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.task.QrCodeTask;
import com.norraren.huionenew.utils.display.DisplayUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.HashMap;
import java.util.List;

/**
 * HUITC和BTC充值地址页面
 */
public class BTCRechargeActivity extends BaseActivity implements QrCodeTask.QrCodeCallback {


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_copy_url)
    TextView tvCopyUrl;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    /**
     * Sent as "ccy_id". initView replaces the "3" default with the intent extra, which is null if
     * the extra is absent; in that case no title branch matches.
     */
    private String digitalCurrencyKind = "3";

    /**
     * Filled in initData and reused by submitDeposit.
     */
    private String memberNo;
    private String token;
    /**
     * At most one task is held; startQrCodeTask and onDestroy cancel the previous one before
     * dropping it.
     */
    private QrCodeTask qrCodeTask;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_btcrecharge);
        ButterKnife.bind(this);
        digitalCurrencyKind = getIntent().getStringExtra("digital_currency_recharge_kind");
        // Only the ids "3", "15" and "19" set a title; any other value leaves the title text from
        // the layout.
        if (TextUtils.equals("3", digitalCurrencyKind)) {
            tvTitleLeft.setText(ResourceUtils.getString(R.string.huicoin_recharge));
        } else if (TextUtils.equals("15", digitalCurrencyKind)) {
            tvTitleLeft.setText(ResourceUtils.getString(R.string.btc_recharge));
        } else if (TextUtils.equals("19", digitalCurrencyKind)) {
            tvTitleLeft.setText(ResourceUtils.getString(R.string.ub_recharge));
        }
        getAppInfo();
    }

    /**
     * 权限授予后，在后台线程中获取设备信息。
     *
     * @param data 已授予的权限
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> data) {
        // Reads the device info on a new thread and stores it in appInfoBean; submitDeposit reads
        // it directly on the calling thread if nothing has been stored yet.
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(BTCRechargeActivity.this);
            }
        }.start();
    }

    /**
     * 权限被拒绝时，若已被永久拒绝则提示用户去设置页面授权。
     *
     * @param data 被拒绝的权限
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> data) {
        // 用户否勾选了不再提示并且拒绝授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, data)) {
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getwalletaddr");
        params.put("member_no", memberNo);
        params.put("ccy_id", digitalCurrencyKind);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String data = bean.getData();
                        // If the success response has empty data, nothing is shown and the address
                        // stays blank.
                        if (!TextUtils.isEmpty(data)) {
                            String ret = EasyAES.decrypt(data);
                            showWalletAddress(ret);
                        }
                    } else if (TextUtils.equals("1142", bean.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.can_not_get_the_wallet_address_please_try_again));
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }

            }
        });

    }

    private void showWalletAddress(String data) {
        LogUtils.debug(data);
        // ret is the decrypted JSON text; if it parses to null, the screen is left unchanged.
        HtcBtcBean htcBtcBean = MyApplication.getGson().fromJson(data, HtcBtcBean.class);
        if (htcBtcBean != null) {
            String wallet = htcBtcBean.getWallet();
            if (!TextUtils.isEmpty(wallet)) {
                tvUrl.setText(wallet);
                startQrCodeTask(wallet);
            }
            String paid_amount = htcBtcBean.getPaid_amount();
            // The amounts are appended to the received and unreceived labels exactly as the server
            // sent them, with no formatting.
            tvRight.setText(ResourceUtils.getString(R.string.received) + paid_amount);
            String pay_amount = htcBtcBean.getPay_amount();
            tvLeft.setText(ResourceUtils.getString(R.string.unreceived) + pay_amount);
        }
    }

    private void startQrCodeTask(String url) {
        // A blank address returns here, before any running task is cancelled.
        if (StringUtils.isBlank(url)) {
            return;
        }
        if (qrCodeTask != null) {
            // The old task is cancelled and dropped before a new one starts, so only one task is
            // held at a time.
            qrCodeTask.cancel(true);
            qrCodeTask = null;
        }
        qrCodeTask = new QrCodeTask(this);
        qrCodeTask.execute(url);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_copy_url, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_copy_url:
                String url = tvUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.cannot_copy_tips));
                    return;
                }
                // The copy uses the displayed address text, not the trimmed copy that was used for
                // the empty check.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvUrl.getText());
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.copy_wallet_address_successful));
                break;
            case R.id.tv_submit:
                // Submitting is allowed only once an address has been displayed.
                String btcId = tvUrl.getText().toString().trim();
                if (TextUtils.isEmpty(btcId)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.wallet_address_can_not_be_empty));
                    return;
                }
                submitDeposit("1");
                break;
        }
    }

    /**
     * 提交充值
     *
     * @param btcId
     */
    private void submitDeposit(String btcId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "deposit");
        params.put("member_no", memberNo);
        params.put("ccy_id", digitalCurrencyKind);
        // The server URL is written into the device info's IP field, and the object is then
        // serialized with Gson as the "ip" parameter.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            // Fallback for when the background thread has not yet stored appInfoBean; this read
            // runs on the thread that called submitDeposit.
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(BTCRechargeActivity.this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfo));
        }
        showLoadingDialog();
        HttpUtils.request(netErrorDialog,params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    // On code "1", the server message is shown and the screen closes; any other
                    // code shows the message and the screen stays open.
                    if (TextUtils.equals("1", bean.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                        BTCRechargeActivity.this.finish();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }

            }
        });
    }

    @Override
    public Bitmap createQrCode(String... url) {
        loadingDialog.dismiss();
        return QrCodeUtils.createQrCode(url[0], DisplayUtils.dp2px(ResourceUtils.getContext(), 214.0F), Color.BLACK);
    }

    @Override
    public void showQrCode(Bitmap bmp) {
        loadingDialog.dismiss();
        if (bmp != null) {
            ivQrcode.setImageBitmap(bmp);
        }
    }

    @Override
    protected void onDestroy() {
        if (qrCodeTask != null) {
            qrCodeTask.cancel(true);
            qrCodeTask = null;
        }
        super.onDestroy();
    }
}
