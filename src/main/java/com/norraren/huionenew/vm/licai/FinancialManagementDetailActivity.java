/*
 * Loads one investment position's details from the server and shows them. It also lets the user
 * cancel a held position after entering a fund password. initData sends a "getinvtorder" request
 * built from the launching Intent's extras; the reply is decrypted and parsed into a list whose
 * first element becomes positionDetail and is drawn by bindPositionDetail. Cancelling runs a
 * confirm dialog, then PayDetailFragment password entry, then redeemPosition, which posts
 * "redeeminvt" and on success sets result 200 and finishes. customerId, orderId and userKey are
 * filled in initData and read by redeemPosition; the progress click and showCancelPayDialog return
 * early while positionDetail is still null.
 */
package com.norraren.huionenew.vm.licai;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

import com.statusbar.util.StatusBarUtils;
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
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.financial.FinancialProgressActivity;
import com.norraren.huionenew.vm.fragment.PayDetailFragment;
import com.lzy.okgo.model.Response;
import com.xyz.step.FlowViewHorizontal;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 持仓详情
 */

public class FinancialManagementDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_content_two)
    TextView tvContentTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.tv_content_four)
    TextView tvContentFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.tv_touzijine)
    TextView tvTouzijine;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.tv_title_five)
    TextView tvTitleFive;
    @BindView(R.id.tv_content_five)
    TextView tvContentFive;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.tv_title_six)
    TextView tvTitleSix;
    @BindView(R.id.tv_quanjine)
    TextView tvQuanjine;
    @BindView(R.id.tv_payAmount)
    TextView tvPayAmount;
    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    @BindView(R.id.tv_content_six)
    TextView tvContentSix;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.tv_title_seven)
    TextView tvTitleSeven;
    @BindView(R.id.tv_content_seven)
    TextView tvContentSeven;
    @BindView(R.id.hflowview)
    FlowViewHorizontal hflowview;
    @BindView(R.id.ll_financial_progress)
    LinearLayout llFinancialProgress;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    /**
     * Toggled by each iv_show click; starts true.
     */
    private boolean isAmountHidden = true;

    @Override
    protected void initView() {
        // 初始界面
        setContentView(R.layout.activity_financial_management_detail);
        ButterKnife.bind(this);
        rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.kE85E58_color));
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.kE85E58_color), false);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));

        // getAppInfo is called during initView, before initData builds any request.
        getAppInfo();

    }

    /**
     * Runs when the permission request with code 355 is granted and fills appInfoBean on a
     * background thread; redeemPosition builds the device info itself if the field is still null.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantPermissons) {
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(FinancialManagementDetailActivity.this);
            }
        }.start();
    }

    /**
     * Runs when code 355 is denied. Only if a denied permission is marked as always denied does it
     * show a dialog leading to the app settings screen, with 300 as that screen's request code.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300)
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Written in initData or after the detail response, and read by the cancel and progress paths.
     */
    private String userKey;
    private String orderId;
    private String customerId;
    private PositionDetailBean positionDetail;

    @Override
    protected void initData() {
        // 获取信息
        Intent intent = getIntent();
        // All four identifiers come from the launching screen's Intent; any extra that is absent
        // reads as null.
        String invtId = intent.getStringExtra("invt_id");
        orderId = intent.getStringExtra("order_id");
        String orderStatus = intent.getStringExtra("order_status");
        String orderSn = intent.getStringExtra("order_sn");

        customerId = UserManager.getInstance().getMemberNo();
        userKey = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getinvtorder");
        params.put("customerId", customerId);

        // There are two lookup modes: by order_sn alone, or by invt_id, order_id and status
        // together. For example, an Intent with a non-empty order_sn sends only m, customerId and
        // order_sn.
        if (TextUtils.isEmpty(orderSn)) {
            params.put("invt_id", invtId);
            params.put("order_id", orderId);
            params.put("status", orderStatus);
        } else {
            params.put("order_sn", orderSn);
        }

        showLoadingDialog();
        // The reply is handled only when the body is non-null, its code equals "1" and its data is
        // non-empty; any other outcome leaves the layout's default texts on screen.
        HttpUtils.request(netErrorDialog, params, userKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = commonBean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            // data arrives encrypted and is decrypted with EasyAES.decrypt; the
                            // result is parsed as a JSON array of position details.
                            String dataContent = EasyAES.decrypt(data);
                            handleDetailResponse(dataContent);
                        }

                    }
                }
            }
        });
    }


    private void handleDetailResponse(String dataContent) {
        LogUtils.debug("持仓详情" + dataContent);
        List<PositionDetailBean> list = new ArrayList<>();
        Type type = new TypeToken<List<PositionDetailBean>>() {
        }.getType();
        // The TypeToken gives Gson the element type List<PositionDetailBean>, which erasure would
        // otherwise lose; the empty list created above is simply replaced by this result.
        list = MyApplication.getGson().fromJson(dataContent, type);

        // A null or empty array leaves positionDetail null, so the progress and cancel actions
        // stay inert.
        if (list != null && list.size() > 0) {
            positionDetail = list.get(0);

            bindPositionDetail(positionDetail);
        }
    }

    /**
     * Maps redeem_status to the status text and the headline label. "1" also shows the cancel
     * button and the step view; "2" and "3" change only the texts; any other value leaves both as
     * the layout defines them.
     */
    private void bindPositionDetail(PositionDetailBean bean) {
        String ccySymbol = bean.getCcy_symbol();
        String redeemStatus = bean.getRedeem_status();

        String quanId = bean.getQuan_id();

        // The headline first shows ccy_symbol followed by amount; the "3" branch below may
        // overwrite it with redeemed_amount.
        tvAmount.setText(ccySymbol + bean.getAmount());

        if (TextUtils.equals("1", redeemStatus)) { // 持仓中
            tvStatus.setText(ResourceUtils.getString(R.string.positioning));
            text1.setText(ResourceUtils.getString(R.string.licaitouzizonge));
            tvCancel.setVisibility(View.VISIBLE);
            hflowview.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", redeemStatus)) { // 已结算
            tvStatus.setText(ResourceUtils.getString(R.string.settlement));
            text1.setText(ResourceUtils.getString(R.string.shuhujine));
        } else if (TextUtils.equals("3", redeemStatus)) {  // 已撤销
            tvStatus.setText(ResourceUtils.getString(R.string.canceled));
            text1.setText(ResourceUtils.getString(R.string.shuhujine));

            if (!TextUtils.isEmpty(quanId)){   // 使用了加息券
                tvAmount.setText(ccySymbol + bean.getRedeemed_amount());
            }
        }

        tvContentOne.setText(bean.getBill());
        tvContentTwo.setText(bean.getOrder_sn());
        tvContentThree.setText(bean.getCreated_at());
        tvContentFour.setText(bean.getTitle());
        tvTouzijine.setText(ccySymbol + bean.getInvest_amount());

        tvPayAmount.setText(StringUtils.joinWithDash(ccySymbol, bean.getPay_amount()));

        // Runs after the status branch, so for a held position with a coupon the cancel button
        // shown above is hidden again and the coupon row appears in its place.
        if (!TextUtils.isEmpty(quanId)) { // 使用了加息券
            tvCancel.setVisibility(View.GONE);
            llQuan.setVisibility(View.VISIBLE);
            tvQuanjine.setText(StringUtils.joinWithDash(ccySymbol, bean.getQuan_amount()));
        }

        tvContentFive.setText(getString(R.string.balance_pay_label, bean.getCcy_name()));
        // An empty remark hides the whole remark row instead of showing a blank value.
        if (TextUtils.isEmpty(bean.getRemark())) {
            llSix.setVisibility(View.GONE);
        } else {
            tvContentSix.setText(bean.getRemark());
        }
        // auto_roll must equal "1" to show yes; any other value, including null, shows no.
        if (TextUtils.equals("1", bean.getAuto_roll())) {
            tvContentSeven.setText(ResourceUtils.getString(R.string.yes));
        } else {
            tvContentSeven.setText(ResourceUtils.getString(R.string.no));
        }

        // The accumulated-interest line is written only when int_amount is non-empty; otherwise
        // the view keeps its layout text.
        String int_amount = bean.getInt_amount();
        if (!TextUtils.isEmpty(int_amount)) {
            tvInterest.setText(ResourceUtils.getString(R.string.accumulated_interest) + bean.getCcy_symbol() + int_amount);
        }

        // The color map's key must be the same R.string.daoqiri text used as the third label
        // below, or the color will not match that label.
        Map<String, String> map = new HashMap<>();
        map.put(ResourceUtils.getString(R.string.daoqiri), "#DFE0E2");
        // Both arrays have three entries paired by index: the middle label wraps period_no between
        // the di and qi strings, and its value is pro.
        hflowview.a(3, 3, new String[]{ResourceUtils.getString(R.string.chengjiaoyi) , ResourceUtils.getString(R.string.di) + bean.getPeriod_no() + ResourceUtils.getString(R.string.qi) , ResourceUtils.getString(R.string.daoqiri)}, new String[]{bean.getCre(), bean.getPro(), bean.getIne()});
        hflowview.setKeyColor(map);
    }

    @OnClick({R.id.ll_back, R.id.iv_show, R.id.tv_cancel, R.id.ll_financial_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_show:
                // setSelected receives the value before it is flipped, so the first tap marks the
                // icon selected while isAmountHidden becomes false.
                ivShow.setSelected(isAmountHidden);
                isAmountHidden = !isAmountHidden;
                updateAmountVisibility();
                break;
            case R.id.tv_cancel:
                // 退出赎回
                DialogHelper dialogHelper = new DialogHelper(FinancialManagementDetailActivity.this);
                dialogHelper.showCustomDialog(ResourceUtils.getString(R.string.tips),
                        ResourceUtils.getString(R.string.cancel_position_tips),
                        ResourceUtils.getString(R.string.confirm),
                        ResourceUtils.getString(R.string.buchexiao));
                // Only onConfirm continues to the password step.
                dialogHelper.setCallback(new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        showCancelPayDialog();
                    }
                });

                break;
            case R.id.ll_financial_progress: //查看理财进度
                // Does nothing until the detail response has set positionDetail.
                if (positionDetail == null) return;

                Intent intent = new Intent(ResourceUtils.getContext(), FinancialProgressActivity.class);
                intent.putExtra("order_sn", positionDetail.getOrder_sn());
                intent.putExtra("ccy_id", positionDetail.getCcy_id());
                startActivity(intent);

                break;
        }
    }

    private void updateAmountVisibility() {

    }

    private String fundPassword;

    // 输入资金密码后撤销持仓
    private void showCancelPayDialog() {

        // Returns before the detail has loaded, because the amount, currency and labels passed to
        // the password dialog all come from positionDetail.
        if (positionDetail == null) return;

        NorrarenPayBean ser = new NorrarenPayBean();
        ser.setIsOnlyPassword("1");
        ser.setAmount(positionDetail.getAmount()); // 这里要传原始币种与金额
        ser.setCurrency(positionDetail.getCcy_name());
        ser.setCurrencySymbol(positionDetail.getCcy_symbol());
        ser.setPaymentMethod(ResourceUtils.getString(R.string.norraren_account)
                + "(" + positionDetail.getCcy_name() + ")");
        ser.setOrdertype(ResourceUtils.getString(R.string.camcel_the_deposit));
        // 传递参数
        Bundle bundle = new Bundle();
        bundle.putSerializable("ser", ser);
        final PayDetailFragment payDetailFragment = new PayDetailFragment();
        payDetailFragment.setArguments(bundle);
        // Stores the entered password in fundPassword before calling redeemPosition, which reads
        // that field. The fragment is passed along so the request can dismiss it or reset its
        // input.
        payDetailFragment.setPasswordCompleteListener(new PayDetailFragment.PasswordCompleteListener() {
            @Override
            public void onPasswordComplete(DialogFragment fragment, String fundPwd) {

                fundPassword = fundPwd;

                redeemPosition(payDetailFragment);

            }
        });
        payDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
    }

    /*赎回持仓*/
    private void redeemPosition(final PayDetailFragment payDetailFragment) {
        /*提交*/
        HashMap<String, String> params = new HashMap<>();
        // customerId and orderId come from initData; the password is sent through Md5Utils.md5
        // rather than as entered.
        params.put("m", "redeeminvt");
        params.put("customerId", customerId);
        params.put("order_id", orderId);
        params.put("ip", orderId);
        params.put("fund_pwd", Md5Utils.md5(fundPassword));
        // Uses the device info gathered by the background thread when it is ready, otherwise
        // collects it on the spot; either way its IP address is set to MyApplication.serverUrl
        // before the bean is serialized to JSON.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            MyApplication.getGson().toJson(appInfoBean);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean bean = DeviceInfoHelper.getAppInfo(this);
            bean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(bean));
        }

        showLoadingDialog();
        // Every outcome except code "1109" dismisses the password dialog. Success also finishes
        // the screen, other codes show the server message, and a null body closes it silently.
        HttpUtils.request(netErrorDialog, params, userKey, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {  // success
                        payDetailFragment.dismiss();

                        //  提示 成功
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(),
                                commonBean.getMsg());
                        // Sets the shared isRefreshing flag and result code 200 before finishing,
                        // so the calling screen receives 200 as its activity result.
                        MyApplication.isRefreshing = true;
                        FinancialManagementDetailActivity.this.setResult(200);
                        FinancialManagementDetailActivity.this.finish();
                    } else if (TextUtils.equals("1109", commonBean.getCode())) {
                        // Code "1109" keeps the password dialog open and shows a safety dialog
                        // whose click handler calls payDetailFragment.resetPassword instead of
                        // dismissing.
                        new DialogHelper(mContext).showSafetyInspectionDialog("", commonBean.getMsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                payDetailFragment.resetPassword();
                            }
                        });
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(),
                                commonBean.getMsg());
                        payDetailFragment.dismiss();
                    }

                } else {
                    payDetailFragment.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure only dismisses the password dialog and shows no message.
                payDetailFragment.dismiss();
            }
        });
    }

}
