/*
 * Shows the list of recharge modes and decides which mode buttons are visible from a recharge-list
 * JSON. initData first applies the JSON cached in UserManager, so buttons reflect the last known
 * state. It then calls loadRechargeList, which requests the "rechargelist" method from the server,
 * decrypts the returned data with EasyAES, caches it, and applies it again. A 10-second timer
 * re-applies the cache if the loading dialog is still up. The field selectedPayWay links the
 * clicks to applyRechargeList: the Alipay and bank-account clicks set it and refetch, so the next
 * screen opens only if the server still reports that mode as enabled.
 */
package com.norraren.huionenew.vm.activity.recharge;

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

import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.RechargeListBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.RechargeModeButton;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 充值页面
 */
public class DigitalCurrencyRechargeSelectActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;


    //关闭充值消息提醒
    @BindView(R.id.view_notice_recharge_resource)
    RelativeLayout view_notice_recharge_resource;
    @BindView(R.id.img_recharge_resource_delete)
    ImageView img_recharge_resource_delete;

    //美元转平台充值
    @BindView(R.id.ll_dollar_recharge_alipay)
    RechargeModeButton ll_dollar_recharge_alipay;
    @BindView(R.id.ll_dollar_recharge_wechat)
    RechargeModeButton ll_dollar_recharge_wechat;
    @BindView(R.id.recharge_facetoface_bankacount)
    RechargeModeButton recharge_facetoface_bankacount;
    @BindView(R.id.recharge_bank_panda)
    RechargeModeButton recharge_bank_panda;
    @BindView(R.id.recharge_facetoface)

    RechargeModeButton recharge_facetoface;
    @BindView(R.id.recharge_self)
    RechargeModeButton recharge_self;

    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    @BindView(R.id.text_title_online_recharge)
    TextView text_title_online_recharge;


    /**
     * Pay-way code that applyRechargeList reads. It starts empty, so early applies only toggle
     * visibility. "1" or "2" make the next apply launch the matching screen when that entry's
     * state is "1". "3" and "0" are assigned, but no branch in applyRechargeList compares against
     * them. Nothing here resets the value after a launch.
     */
    private String selectedPayWay = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_digital_currency_recharge_select);
        // Binding must follow setContentView so the annotated views exist; tvTitleLeft is used on
        // the next line.
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.recharge));
    }

    @Override
    protected void initData() {
        String payWay = UserManager.getInstance().getRechargeListJson();
        LogUtils.info("充值方式str_Payway==" + payWay);

        // Applies a non-empty cached list right away, before any network answer, so the buttons
        // already show the saved state.
        if (!payWay.equals("")) {
            applyRechargeList(payWay);
        }
        // Runs even when the cache was applied, so the cache and the buttons are refreshed from
        // the server on every entry.
        loadRechargeList();
    }

    private void loadRechargeList() {
        LogUtils.info("getNetData()------------------------");
        String phone = UserManager.getInstance().getMemberNo();
        // Despite its name, currency holds the user token; it is passed to HttpUtils.request in
        // the token position.
        String currency = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<String, String>();

        // "m" selects the server method, and member_no identifies the user whose recharge modes
        // are listed.
        map.put("m", "rechargelist");
        map.put("member_no", phone);

        // The timer below reads this dialog's visibility as the sign that the request has not
        // finished, so showing it here is part of the timeout logic.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, currency, loadingDialog, true,

                new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean bean) {
                        LogUtils.info("-----当前充值方式返回=" + new Gson().toJson(bean));

                        // A null bean is ignored: no toast is shown and nothing is applied.
                        if (bean != null) {
                            // Code "1" is success; any other code only shows the server's message
                            // in a toast over the top activity.
                            if (TextUtils.equals("1", bean.getCode())) {

                                String dataJson = EasyAES.decrypt(bean.getData());
                                LogUtils.info("dataJson====" + dataJson);
                                // The cache is written before the emptiness check, so an empty
                                // decrypted result also overwrites the stored list.
                                UserManager.getInstance().setRechargeListJson(dataJson);
                                if (!TextUtils.isEmpty(dataJson)) {
                                    applyRechargeList(dataJson);
                                }
                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                            }
                        }
                    }
                });

        //增加超时判断
        Timer t = new Timer();
        // After 10000 ms (10 s), if the dialog is still up the request is treated as unfinished
        // and the cached list is applied.
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.info("超时了--------");
                // TimerTask runs on the Timer's own thread, so the dialog and the views are
                // changed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog.isShowing()) { //如果加载框是显示的,说明未完成本次请求
                            loadingDialog.dismiss();
                            // Reads the cache at timeout time; because the request has not
                            // completed, this is the list saved by an earlier run.
                            String payWay = UserManager.getInstance().getRechargeListJson();
                            if (!TextUtils.isEmpty(payWay)) {
                                applyRechargeList(payWay);
                            }
                        } else {
                            //加载框未显示的,说明本次请求完成
                            LogUtils.info("加载框已关闭..." + UserManager.getInstance().getRechargeListJson());
                        }
                    }
                });
            }
        }, 10000);
    }

    /**
     * Parses the list with the application Gson and expects at least four entries, read by index.
     * Entry 0 drives the Alipay button, 1 the bank-account button, 2 face-to-face, and 3 self
     * recharge; state "1" shows a button and any other state hides it. Example: with states
     * "1","0","1","0" and selectedPayWay "", the Alipay and face-to-face buttons become visible,
     * the other two go GONE, and the title stays. A null result from Gson leaves the views
     * unchanged.
     */
    private void applyRechargeList(String dataJson) {
        LogUtils.info("parseJson-----responseJson-=" + dataJson);

        RechargeListBean bean =
                MyApplication.getGson().fromJson(dataJson, RechargeListBean.class);
        if (bean != null) {
            if (bean.getJson().get(0).getState().equals("1")) {
                // After an Alipay tap, an enabled entry 0 opens the Alipay screen and returns
                // early, so the remaining buttons are not updated on this pass.
                if (selectedPayWay.equals("1")) {
                    startActivity(new Intent(ResourceUtils.getContext(), DollarRechargeToNorrarenAlipayActivity.class).putExtra("type", "alipay"));
                    return;
                }
                ll_dollar_recharge_alipay.setVisibility(View.VISIBLE);
            } else {
                ll_dollar_recharge_alipay.setVisibility(View.GONE);
            }

            if (bean.getJson().get(1).getState().equals("1")) {
                // The same early return applies for "2": the remaining visibilities are left as
                // they were.
                if (selectedPayWay.equals("2")) {
                    startActivity(new Intent(ResourceUtils.getContext(), DollarRechargeBankAcountSelectActivity.class));
                    return;
                }
                // The bank-account button shows while this mode is enabled.
                recharge_facetoface_bankacount.setVisibility(View.VISIBLE);
            } else {
                recharge_facetoface_bankacount.setVisibility(View.GONE);
            }

            if (bean.getJson().get(2).getState().equals("1")) {
                recharge_facetoface.setVisibility(View.VISIBLE);
            } else {
                recharge_facetoface.setVisibility(View.GONE);
            }
            if (bean.getJson().get(3).getState().equals("1")) {
                recharge_self.setVisibility(View.VISIBLE);
            } else {
                recharge_self.setVisibility(View.GONE);
            }

            //前两种充值方式都不可用时，移除标题在线充值
            if (!bean.getJson().get(0).getState().equals("1") && !bean.getJson().get(1).getState().equals("1")) {
                // Only hides the title; no path in this class sets it back to VISIBLE.
                text_title_online_recharge.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initListener() {
    }

    @OnClick
    void onClickCloseNotice() {
        // Hides the notice for this screen instance only; nothing is stored, so it shows again on
        // a new visit.
        view_notice_recharge_resource.setVisibility(View.GONE);
    }

    @OnClick
    void onClickAlipayRecharge() {
        // Does not navigate directly. The refetch lets applyRechargeList open the Alipay screen
        // only if entry 0 is still enabled.
        selectedPayWay = "1";
        loadRechargeList();
    }

    @OnClick
    void onClickWechatRecharge() {
        // No branch in applyRechargeList matches "3", so this tap only refreshes the button
        // visibility.
        selectedPayWay = "3";
        loadRechargeList();
    }

    @OnClick
    void onClickBankPandatRecharge() {
        selectedPayWay = "0";
        // Opens at once without a refetch. It uses the same activity as the Alipay path, told
        // apart by the "type" extra ("panda" vs "alipay").
        startActivity(new Intent(ResourceUtils.getContext(), DollarRechargeToNorrarenAlipayActivity.class).putExtra("type", "panda"));
    }

    @OnClick
    void onClickBankAccountRecharge() {
        // Like the Alipay tap, the bank-account screen opens only if entry 1 is still enabled
        // after the refetch.
        selectedPayWay = "2";
        loadRechargeList();
    }

    @OnClick
    void onClickDoorRecharge() {
        Intent intent = new Intent(this,HomeRechargeActivity.class);
        // The extra is an int here, whereas the other screens receive string "type" extras.
        intent.putExtra("type",2);
        startActivity(intent);
    }

    @OnClick
    void onClickRechargeSelf() {
        Intent intent = new Intent(ResourceUtils.getContext(), AboutUsActivity.class);
        String localeLanguage = MyApplication.getLanguage();
        LogUtils.info("localeLanguage=====" + localeLanguage);

        // Picks a bundled offline-store page by app language; any unmatched language falls back to
        // the same English page as "en".
        if (TextUtils.equals("zh-cn", localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore.html");
        } else if (TextUtils.equals("en",localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_en.html");
        } else if (TextUtils.equals("zh-tw",localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_zh_tw.html");
        }else if (TextUtils.equals("kh",localeLanguage)) {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_kh.html");
        }else {
            intent.putExtra("html_url", "file:///android_asset/OfflineStore_en.html");
        }

        intent.putExtra("title", ResourceUtils.getString(R.string.recharge_us_dollars_yourself));
        // AboutUsActivity receives type 1 alongside html_url and title.
        intent.putExtra("type", 1);
        LogUtils.info("HTML_URL=" + intent.getStringExtra("html_url"));
        LogUtils.info("TITLE=" + intent.getStringExtra("title"));
        startActivity(intent);
    }

    @OnClick
    void onClickPayGo() {
        Intent intent = new Intent(this, ContactUSActivity.class);
        // The page address comes from MyApplication.mapUrl instead of a bundled asset.
        intent.putExtra("html_url", MyApplication.mapUrl);
        intent.putExtra("title", getString(R.string.recharge_us_dollars_yourself));
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick
    public void onViewClicked(View view) {
        finish();
    }

}
