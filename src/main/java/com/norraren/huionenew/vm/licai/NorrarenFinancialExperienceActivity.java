/*
 * Loads one investment product from the server, shows its description and the currencies it
 * accepts, and lets the user choose a currency, type an amount and submit a purchase. initView
 * reads the product id from the intent. initData then posts a "getinvtlist" request. The decrypted
 * JSON goes through parseDetail into showDetail, which fills currencyNames, accountNo and
 * currencyId. Clicks are routed through onViewClicked, and the confirm button calls buyInvt. On
 * success, buyInvt opens the order detail screen and closes this one. The permission callbacks
 * fill appInfoBean on a worker thread, and returning from the settings screen reloads the product.
 */
package com.norraren.huionenew.vm.licai;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.BuyInvtBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ManangerMoneyDetailBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.SwitchButton;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NorrarenFinancialExperienceActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * token and customerId are read from UserManager in initData and are reused unchanged by the
     * later purchase request, so initData must run before buyInvt.
     */
    private String token, customerId, title;
    private String accountNo, invtId, currencyId;
    private String[] currencyNames;
    /**
     * Stays -1 until showDetail finds the dollar entry or the user picks a row in the currency
     * dialog.
     */
    private int selectedIndex = -1;//选中的币种
    private List<ManangerMoneyDetailBean.CcyincludeBean> currencyList;
    /**
     * Sent as the "autoroll" request parameter; it holds "0" or "1" to match the switch state.
     */
    private String autoRoll = "0";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_norraren_financial_experience);
        ButterKnife.bind(this);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_hei_color), false);
        Intent intent = getIntent();
        // The same id is sent as "invt_id" when loading and as "product_id" when buying.
        invtId = intent.getStringExtra("invt_id");
        String title = intent.getStringExtra("title");
        tvTitleLeft.setText(title);

        //获取手机的设备信息
        getAppInfo();
        //获取告诉服务器你当前使用的标识
        getClientId();
    }

    @Override
    protected void initListener() {
        // The switch starts off and disabled; the listener below keeps autoRoll in step whenever
        // the switch does toggle.
        switchButton.setToggleOn(false);
        switchButton.setEnabled(false);
        switchButton.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    autoRoll = "1";
                } else {
                    autoRoll = "0";
                }
            }
        });
    }

    @Override
    protected void initData() {
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getinvtlist");
        map.put("customerId", customerId);
        map.put("invt_id", invtId);
        showLoadingDialog();
        // Only code "1" with non-empty data updates the screen, and code "1028" shows the server
        // message in a dialog. Any other code, or a null bean, leaves the screen as it is.
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = commonBean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            //解密
                            data = EasyAES.decrypt(data);
                            parseDetail(data);
                        }
                    } else if (TextUtils.equals("1028", commonBean.getCode())) {
                        showDialog(commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void parseDetail(String data) {
        LogUtils.debug("理财" + data);
        List<ManangerMoneyDetailBean> managerMoneyDetailBeans = new ArrayList<>();
        // The anonymous TypeToken subclass captures the full generic List type, so Gson builds
        // ManangerMoneyDetailBean elements rather than generic maps.
        Type type = new TypeToken<List<ManangerMoneyDetailBean>>() {
        }.getType();
        managerMoneyDetailBeans = MyApplication.getGson().fromJson(data, type);
        // Only the first product in the list is shown; a null or empty list leaves the screen
        // unchanged.
        if (managerMoneyDetailBeans != null && managerMoneyDetailBeans.size() > 0) {
            ManangerMoneyDetailBean bean = managerMoneyDetailBeans.get(0);
            if (bean != null) {
                showDetail(bean);
            }
        }
    }

    private void showDetail(ManangerMoneyDetailBean bean) {
        title = bean.getTitle();
        tvDetail.setText(bean.getDescription());
        currencyList = bean.getCcyinclude();
        if (currencyList != null && currencyList.size() > 0) {
            currencyNames = new String[currencyList.size()];
            for (int i = 0; i < currencyList.size(); i++) {
                // Example with entries [A, dollar, B]. At i=0 nothing is selected yet, so A is
                // shown and its account is kept. At i=1 the dollar match sets selectedIndex to 1
                // and overwrites both values. At i=2 neither condition holds, so the dollar entry
                // stays. The -1 guard keeps the first match if dollar appears twice.
                if (selectedIndex == -1 && TextUtils.equals(ResourceUtils.getString(R.string.dollar_en), currencyList.get(i).getCcy().getCcy_name())) {
                    selectedIndex = i;
                }
                currencyNames[i] = currencyList.get(i).getCcy().getCcy_name();
                // These two follow the selected (dollar) entry; when no dollar entry is offered
                // they end on the last one.
                if (selectedIndex == -1 || selectedIndex == i) {
                    tvCurrency.setText(currencyNames[i]);
                    accountNo = currencyList.get(i).getCcy_acc().getAccount_no();
                }
            }
            // selectedIndex stays -1 when no dollar currency is offered
            if (selectedIndex != -1) {
                // currencyId is taken from the chosen entry's currency object.
                currencyId = currencyList.get(selectedIndex).getCcy().getCcy_id();
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_currency, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_currency:
                // currencyNames is still null if the detail has not loaded or offered no
                // currencies. With a single entry there is nothing to choose, so no dialog opens.
                if (currencyNames == null) {
                    return;
                }
                if (currencyNames.length == 1) {
                    return;
                }

                new AlertDialog.Builder(this)
                        .setTitle(ResourceUtils.getString(R.string.select_currency))
                        .setItems(currencyNames, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The dialog index matches both currencyNames and currencyList,
                                // because showDetail built one from the other in the same order.
                                selectedIndex = i;
                                accountNo = currencyList.get(i).getCcy_acc().getAccount_no();
                                tvCurrency.setText(currencyList.get(i).getCcy().getCcy_name());
                                tvCurrencySymbol.setText(currencyList.get(i).getCcy().getCcy_symbol());
                            }
                        }).create().show();

                break;
            case R.id.tv_ok:
                // The text is trimmed and passed on as typed; an empty field sends an empty
                // amount.
                String amount = tvAmount.getText().toString().trim();

                buyInvt(amount);

                break;
        }
    }

    private void buyInvt(String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "buyinvt");
        map.put("customerId", customerId);
        map.put("acc_no", accountNo);
        map.put("product_id", invtId);
        map.put("amount", amount);
        map.put("autoroll", autoRoll);
        map.put("need_quan", "1");
        map.put("client_id", clientId);
        // Uses the device info gathered by getMultiYes when it has finished; otherwise it reads
        // the info synchronously here. In both cases the IP address field is overwritten with
        // MyApplication.serverUrl before the bean is serialized as JSON under "ip".
        if (null != appInfoBean) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfo));
        }
        showLoadingDialog();
        // Unlike initData, this request uses HttpCallback, which also receives transport errors
        // through onError.
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals(commonBean.getCode(), "1")) {

                        // The purchased flag and MyApplication.isRefreshing are set before
                        // parsing, so they change even when the decrypted body parses to null.
                        UserManager.getInstance().setPurchased(true);

                        //解密
                        String decryptStr = EasyAES.decrypt(commonBean.getData());
                        LogUtils.debug(decryptStr);

                        MyApplication.isRefreshing = true;

                        BuyInvtBean buyInvtBean = MyApplication.getGson().fromJson(decryptStr, BuyInvtBean.class);
                        if (buyInvtBean != null) {
                            // The detail screen receives the new order's ids with order_status
                            // "1". finish then removes this screen, so back navigation skips it.
                            Intent intent = new Intent(ResourceUtils.getContext(), FinancialManagementDetailActivity.class);
                            intent.putExtra("invt_id", buyInvtBean.getInvt_id());
                            intent.putExtra("order_id", buyInvtBean.getOrder_id());
                            intent.putExtra("order_status", "1");
                            startActivity(intent);
                            finish();
                        }

                        //吐司验证
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    } else if (TextUtils.equals(commonBean.getCode(), "5203")) {
                        // The 5203 code gets a one-button dialog with an empty title instead of a
                        // toast.
                        new DialogHelper(mContext).showSingleButtonDialog("", ResourceUtils.getString(R.string.meiyoukeyongdelicaidaijinquan), ResourceUtils.getString(R.string.queding));
                    } else {
                        //吐司验证
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> stringResponse) {
                // Transport errors are only logged; the user sees no message from this callback.
                LogUtils.debug(stringResponse.body());
            }
        });
    }

    /**
     * 同意授权(成功)
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> permissions) {
        //授权成功
        new Thread() {
            @Override
            public void run() {
                // appInfoBean is written on this worker thread while buyInvt reads it on the main
                // thread; until the write lands, buyInvt takes its fallback branch.
                appInfoBean = DeviceInfoHelper.getAppInfo(NorrarenFinancialExperienceActivity.this);
            }
        }.start();
    }

    /**
     * 拒绝授权(失败)
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> permissions) {
        // Only a permanently denied permission opens the settings prompt; the request code 300 is
        // matched in onActivityResult.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 is the one passed to defaultSettingDialog; a result code of 200 reloads
        // the product through initData.
        if (requestCode == 300 && resultCode == 200) {//返回结果200
            initData();
        }
    }
}
