/*
 * Shows one holding's details and lets the user redeem it. initData reads invt_id and order_id
 * from the launching intent, fetches that order and shows the first record returned. Redemption
 * runs as a chain. The cancel button's confirm dialog calls submitCancel, which opens a
 * PayDetailFragment for a password. When the password is complete, it is stored and redeemPosition
 * sends its MD5 together with device info as JSON. On success the activity sets result 200 and
 * finishes, which makes PositionActivity reload.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NorrarenPayBean;
import com.norraren.huionenew.model.net.PositionDetailBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.PayDetailFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 持仓详情页面
 */
public class PositionDetailActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_cunru_amount)
    TextView tvCunruAmount;


    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_flow_odd_number)
    TextView tvFlowOddNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.tv_content_two)
    TextView tvContentTwo;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.tv_content_four)
    TextView tvContentFour;
    /**
     * customerId and accessToken are set in initData and reused by redeemPosition.
     */
    private String customerId;
    private String accessToken;
    /**
     * Taken from the intent in initData and sent again as order_id when redeeming.
     */
    private String orderId;
    /**
     * Plain password entered in the PayDetailFragment; it is kept only to be hashed in
     * redeemPosition.
     */
    private String fundPassword;
    /**
     * First record of the detail response. It stays null until that response is parsed, and
     * submitCancel does nothing while it is null.
     */
    private PositionDetailBean detail;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_position_detail);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.norraren_deposit));
        rlRight.setVisibility(View.GONE);
        getAppInfo();
    }

    //权限授予成功，获取设备相关信息
    @PermissionYes(355)
    private void getMultiYes(List<String> permissions) {
        // Fills appInfoBean off the main thread. If redemption starts before this finishes,
        // redeemPosition collects the info itself.
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(PositionDetailActivity.this);
            }
        }.start();
    }

    //权限授予失败
    @PermissionNo(355)
    private void getMultiNo(List<String> permissions) {
        // The settings dialog, with request code 300, appears only when a permission was denied
        // with no further prompt allowed. Otherwise a denial does nothing here.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String invtId = intent.getStringExtra("invt_id");
        orderId = intent.getStringExtra("order_id");
        customerId = UserManager.getInstance().getMemberNo();
        accessToken = UserManager.getInstance().getToken();
        final HashMap<String, String> params = new HashMap<>();
        // Same method name as the holdings list, narrowed by invt_id and order_id. Only element 0
        // of the returned list is used.
        params.put("m", "getinvtorder");
        params.put("customerId", customerId);
        params.put("invt_id", invtId);
        params.put("order_id", orderId);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null && TextUtils.equals("1", bean.getCode())) {
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        data = EasyAES.decrypt(data);
                        parseDetail(data);
                    }
                }

            }
        });

    }

    private void parseDetail(String data) {
        LogUtils.debug(data);
        List<PositionDetailBean> detailList = new ArrayList<>();
        Type listType = new TypeToken<List<PositionDetailBean>>() {
        }.getType();
        detailList = MyApplication.getGson().fromJson(data, listType);
        // A null or empty list leaves the views blank and detail null, so the cancel flow cannot
        // start.
        if (detailList != null && detailList.size() > 0) {
            detail = detailList.get(0);
            showDetail(detail);
        }
    }

    private void showDetail(PositionDetailBean positionDetailBean) {
        // Only status "1" shows the holding label. Any other value, null included, shows the
        // redeemed label.
        if (TextUtils.equals("1", positionDetailBean.getStatus())) {
            tvStatus.setText(ResourceUtils.getString(R.string.chicangzhong));
        } else {
            tvStatus.setText(ResourceUtils.getString(R.string.shuhui));
        }
        // Joined with no separator: a ccy_name of "USD" and an amount of "100" display as
        // "USD100".
        tvCunruAmount.setText(positionDetailBean.getCcy_name()+positionDetailBean.getAmount());
        tvCreateTime.setText(positionDetailBean.getCreated_at());
        tvFlowOddNumber.setText(positionDetailBean.getOrder_sn());
        tvContentOne.setText(positionDetailBean.getPeriod());
        // auto_roll "1" shows yes; any other value shows no.
        if(TextUtils.equals("1", positionDetailBean.getAuto_roll())){
            tvContentTwo.setText(ResourceUtils.getString(R.string.yes));
        }else{
            tvContentTwo.setText(ResourceUtils.getString(R.string.no));
        }
        tvContentThree.setText(positionDetailBean.getPeriod_no());
        tvContentFour.setText(positionDetailBean.getInterest_date());
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.ll_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Only the confirm button is wired. Choosing the other button leaves the holding
                // untouched.
                final DialogHelper d = new DialogHelper(PositionDetailActivity.this);
                d.showCustomDialog(ResourceUtils.getString(R.string.tips), ResourceUtils.getString(R.string.cancel_position_tips), ResourceUtils.getString(R.string.confirm),
                        ResourceUtils.getString(R.string.buchexiao));
                d.setCallback(new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {//确定
                        //密码确认
                        submitCancel();

                    }
                });
                break;
        }
    }


    private void submitCancel() {//发送赎回请求,需要输入密码
        if (detail != null) {
            NorrarenPayBean norrarenPayBean = new NorrarenPayBean();
            // IsOnlyPassword is "1" and amount, currency and payment method come from the loaded
            // detail. The fragment receives all of this as the serializable "ser" argument.
            norrarenPayBean.setIsOnlyPassword("1");
            norrarenPayBean.setAmount(detail.getAmount());
            norrarenPayBean.setCurrency(detail.getCcy_name());
            norrarenPayBean.setCurrencySymbol(detail.getCcy_symbol());
            norrarenPayBean.setPaymentMethod(ResourceUtils.getString(R.string.norraren_account) + "(" + detail.getCcy_name() + ")");
            norrarenPayBean.setOrdertype(ResourceUtils.getString(R.string.camcel_the_deposit));
            Bundle payDetailBundle = new Bundle();
            payDetailBundle.putSerializable("ser", norrarenPayBean);
            PayDetailFragment payDetailFragment = new PayDetailFragment();
            payDetailFragment.setArguments(payDetailBundle);
            payDetailFragment.setPasswordCompleteListener(new PayDetailFragment.PasswordCompleteListener() {
                @Override
                public void onPasswordComplete(DialogFragment dialog, String password) {
                    // The password dialog is dismissed first, then the password is stored and the
                    // redemption request starts.
                    dialog.dismiss();
                    fundPassword = password;
                    redeemPosition();
                }
            });
            payDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
        }
    }

    private void redeemPosition() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("m", "redeeminvt");
        params.put("customerId", customerId);
        params.put("order_id", orderId);
        // This value is overwritten by the device-info JSON in both branches below, so "ip" is
        // always sent as that JSON.
        params.put("ip", orderId);
        // Only the MD5 of the password goes to the server.
        params.put("fund_pwd", Md5Utils.md5(fundPassword));
        //设备信息以JSON形式放在ip参数中
        if (appInfoBean != null) {
            // IPAddress is set to MyApplication.serverUrl before the bean is serialized into "ip".
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            MyApplication.getGson().toJson(appInfoBean);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            // Fallback when the background thread has not produced appInfoBean yet; the device
            // info is gathered here on the calling thread instead.
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(PositionDetailActivity.this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfo));
        }
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        // Raises the app-wide isRefreshing flag before leaving the screen.
                        MyApplication.isRefreshing = true;
                        // PositionActivity treats result 200 under request code 300 as "redeemed"
                        // and reloads from page 1.
                        setResult(200);
                        //提交成功
                        PositionDetailActivity.this.finish();
                    }
                    // The server message is toasted on both success and failure codes; on success
                    // it appears after finish.
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                }
            }
        });
    }


}
