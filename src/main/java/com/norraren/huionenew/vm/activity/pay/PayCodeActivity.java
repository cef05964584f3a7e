/*
 * Shows the user's current payment code as a barcode and a QR code, fetches a new code from the
 * server on a timer, and polls the server until the resulting transaction succeeds or asks for a
 * fund password. initData calls requestPaymentCode, and handlePayCodeJson then draws the code and
 * passes QR drawing to QrCodeTask, whose callbacks createQrCode and showQrCode fill the views.
 * Both loops run through the WeakHandler: MSG_WHAT_QRCODE repeats the code request and
 * MSG_WHAT_PAY_STATUS repeats queryPayStatus. A fund-password reply opens a CommonPayFragment
 * whose input goes to submitFundPassword. Tapping either code enlarges it over a blank white page
 * until the root is tapped or back is pressed. onDestroy removes both loop messages and cancels
 * the QR task so nothing fires after the screen is gone.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.BaseBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.PayCodeBean;
import com.norraren.huionenew.model.net.PayStatusBean;
import com.norraren.huionenew.utils.BarcodeGenerator;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.QrCodeUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WeakHandler;
import com.norraren.huionenew.utils.task.QrCodeTask;
import com.norraren.huionenew.utils.display.DisplayUtils;
import com.norraren.huionenew.views.ImageViewPlus;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own QrCodeTask callback and WeakHandler listener, so both the timer messages and the
 * finished QR bitmap come back to this instance's fields.
 */
public class PayCodeActivity extends BaseActivity implements QrCodeTask.QrCodeCallback, WeakHandler.MessageListener {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_icon)
    ImageViewPlus ivIcon;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;  // 条形码
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.tv_mm_tips)
    TextView tv_mm_tips;
    /**
     * Overlay for the enlarged, rotated barcode. It shows the same barCodeBitmap as ivBarCode.
     */
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Overlay for the enlarged QR code. It differs from the small ivQrCode only by letter case, so
     * check which one a change targets.
     */
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    private boolean useDefaultIcon = true;

    private WeakHandler handler;

    /**
     * 生成二维码的异步任务
     */
    private QrCodeTask qrCodeTask;
    private static final int MSG_WHAT_QRCODE = 100;  // 刷新付款码
    private static final int MSG_WHAT_PAY_STATUS = 200; // 查询交易状态
    private static final int MSG_WHAT_ON = 201;  // 恢复页面内容
    private static final int MSG_WHAT_OFF = 202;  // 隐藏页面内容，显示白色背景

    /**
     * 付款码刷新间隔和交易状态轮询间隔(毫秒)
     */
    private long refreshDelayMillis = 20 * 1000, pollDelayMillis = 5 * 1000;
    private Bitmap qrBitmap;//大的二维码的图片
    private boolean qrCodeShown = false;  // 放大的二维码是否显示
    /**
     * Latest code from getpaymentcode. queryPayStatus sends it as pcode until a callbackTime is
     * known.
     */
    private String payCode = "";
    private boolean firstPayStatusCheck = true;  // 为true的话，则首次查询交易状态
    /**
     * Stays empty until a 1076 status reply supplies a time. Once it is set, every later status
     * query sends time instead of pcode.
     */
    private String callbackTime = "";
    private Bitmap barCodeBitmap;// 条形码的图片

    private boolean barCodeShown = false;  // 条形码点击之后，大的条形码的显示与否
    /**
     * memberNo and apiKey are read once in initView. The refresh and polling requests use these
     * cached values for the life of the screen.
     */
    private String memberNo;
    private String apiKey;

    @Override
    protected void initView() {
        int flag = WindowManager.LayoutParams.FLAG_SECURE;
        getWindow().setFlags(flag, flag);  // 禁止截屏和录屏
        setContentView(R.layout.activity_pay_code);
        ButterKnife.bind(this);
        applyBlackStatusBar();
        tvTitleLeft.setText(ResourceUtils.getString(R.string.fukuanma));
        // 默认是2000
        String amt = "$2000";
        if (MyApplication.getLoginBean() != null && !TextUtils.isEmpty(MyApplication.getLoginBean().getMp_amt())) {
            amt = MyApplication.getLoginBean().getMp_amt();
        }
        // Replaces the first character of amt with '$'. For example, the default "$2000" stays
        // "$2000" and a stored "€50" becomes "$50".
        String mpAmt = "$" + amt.substring(1);
        memberNo = UserManager.getInstance().getMemberNo();
        apiKey = UserManager.getInstance().getToken();

        // Must exist before any request, because every retry path in the callbacks schedules its
        // next message on this handler.
        handler = new WeakHandler(this);

        String deviceId = MyApplication.deviceId;
        // 这里获取头像
        if (!TextUtils.isEmpty(deviceId)) {
            useDefaultIcon = false;
            // The request is tagged with this activity. The rand value is the calling thread's CPU
            // time in milliseconds, so the URL varies between calls.
            OkGo.<Bitmap>get(MyApplication.baseUrl + "/avatar/" + deviceId + "?rand=" + SystemClock.currentThreadTimeMillis())
                    .tag(this)
                    .execute(new BitmapCallback() {

                        @Override
                        public void onSuccess(Response<Bitmap> response) {
                            Bitmap bitmap = response.body();
                            // A null body leaves the icon from the layout in place.
                            if (bitmap != null) {
                                ivIcon.setImageBitmap(bitmap);
                            }
                        }
                    });
        }
        loadPwdFreeTips();
    }

    /**
     * 加载免密支付提示信息
     */
    private void loadPwdFreeTips() {
        // Reads member number and token from UserManager again instead of using the cached fields.
        String memberNo = UserManager.getInstance().getMemberNo();
        String secretKey = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getpwdfree");
        map.put("member_no", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, secretKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    // Code "1" means the data field holds AES-encrypted JSON. Its single_amt value
                    // fills the pay_code_tips format string.
                    if (TextUtils.equals("1", bean.getCode())) {
                        String dataStr = bean.getData();
                        String responseStr = EasyAES.decrypt(dataStr);
                        String TAG = "PayCodeActivity----";
                        LogUtils.info(TAG + "得到的json=" + responseStr);
                        try {
                            // A malformed body or a missing key throws JSONException. The
                            // exception is only printed, and the tip text keeps its previous
                            // value.
                            JSONObject jsonObject = new JSONObject(responseStr.toString());
                            String single_amt = jsonObject.getString("single_amt");
                            String limit_amt = jsonObject.getString("limit_amt");
                            tv_mm_tips.setText(getString(R.string.pay_code_tips, single_amt));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other code shows a generic error toast. A null bean does nothing.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), "error");
                    }
                }


            }
        });
    }

    /**
     * 应用黑色状态栏样式
     */
    void applyBlackStatusBar() {
        // Also called to undo the white background that enlarging a code puts on llRoot.
        llRoot.setBackgroundResource(R.drawable.black_status_bar_bg);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The loading dialog stays up until the QR code is ready. createQrCode and showQrCode are
        // what dismiss it.
        showLoadingDialog();
        requestPaymentCode();
    }

    /**
     * 轮询获取最新的付款码
     */
    private void requestPaymentCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getpaymentcode");
        map.put("member_no", memberNo);
        map.put("refresh", "1");
        // Every failure here (error code, null bean or network error) schedules the next
        // MSG_WHAT_QRCODE after refreshDelayMillis (20 s). Success reschedules inside
        // handlePayCodeJson, so the code keeps rotating even after errors.
        HttpUtils.request(netErrorDialog, map, apiKey, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String dataStr = bean.getData();
                        String responseStr = EasyAES.decrypt(dataStr);
                        handlePayCodeJson(responseStr);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                        handler.sendEmptyMessageDelayed(MSG_WHAT_QRCODE, refreshDelayMillis);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(MSG_WHAT_QRCODE, refreshDelayMillis);
                }
            }

            @Override
            public void onError(Response<String> response) {
                handler.sendEmptyMessageDelayed(MSG_WHAT_QRCODE, refreshDelayMillis);
            }
        });
    }

    private void handlePayCodeJson(String json) {
        // Reschedules before parsing, so even a payload that fails to parse leaves the 20 s
        // refresh running.
        handler.sendEmptyMessageDelayed(MSG_WHAT_QRCODE, refreshDelayMillis);
        LogUtils.error("payCode refreshed");
        PayCodeBean enty = MyApplication.getGson().fromJson(json, PayCodeBean.class);
        if (enty != null) {
            payCode = enty.getCode();
            // Only the first successful code starts status polling. After that the loop keeps
            // itself going through MSG_WHAT_PAY_STATUS, and later refreshes only update payCode
            // instead of starting a second loop.
            if (firstPayStatusCheck) {
                firstPayStatusCheck = false;
                queryPayStatus();
            }
            try {
                barCodeBitmap = BarcodeGenerator.createDpBarcodeBitmap(enty.getCode());
            } catch (WriterException e) {
                e.printStackTrace();
            }
            LogUtils.debug("w" + ivBarCode.getWidth() + "h" + ivBarCode.getHeight());
            // Sized to ivBarCode's current width and height. Both are 0 if the view has not been
            // laid out yet.
            barCodeBitmap = BarcodeGenerator.createBarcodeBitmap(enty.getCode(), ivBarCode.getWidth(), ivBarCode.getHeight());
            if (barCodeBitmap != null) {
                ivBarCode.setImageBitmap(barCodeBitmap);
                // The overlay iv gets the same bitmap. Its visibility follows barCodeShown, so an
                // open enlarged barcode stays visible and current across refreshes.
                iv.setImageBitmap(barCodeBitmap);
            }
            if (!barCodeShown) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
            // QR drawing runs through QrCodeTask. A blank code returns early in
            // generateCodeBitmap.
            generateCodeBitmap(enty.getCode());
        }
    }

    /**
     * 交易状态查询
     */
    private void queryPayStatus() {
        LogUtils.info("getPayStatus()-----------");
        HashMap map = new HashMap();
        map.put("m", "getmicrocallback");
        map.put("member_no", memberNo);
        if (TextUtils.isEmpty(callbackTime)) {  // 是否携带time的区别
            map.put("pcode", payCode);
        } else {
            map.put("time", callbackTime);
        }
        LogUtils.info("查询付款码请求=====" + new Gson().toJson(map));
        // Passes null as the loading dialog, unlike requestPaymentCode.
        HttpUtils.request(netErrorDialog, map, apiKey, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                LogUtils.info("getmicrocallback-----------onSuccess" + EasyAES.decrypt(bean.getData()));
                // Code "1" carries a transaction status. Code "1076" carries a time to send on the
                // next poll. Any other code, or a network error, simply polls again after
                // pollDelayMillis (5 s).
                if (TextUtils.equals("1", bean.getCode())) {
                    String dataStr = bean.getData();
                    String responseStr = EasyAES.decrypt(dataStr);
                    LogUtils.info("11111111");
                    handlePayStatusJson(responseStr);
                } else if (TextUtils.equals("1076", bean.getCode())) {
                    String dataStr = bean.getData();
                    String responseStr = EasyAES.decrypt(dataStr);
                    handleRetryTime(responseStr);
                } else {
                    handler.sendEmptyMessageDelayed(MSG_WHAT_PAY_STATUS, pollDelayMillis);
                }
            }

            @Override
            public void onError(Response<String> response) {
                handler.sendEmptyMessageDelayed(MSG_WHAT_PAY_STATUS, pollDelayMillis);
            }
        });
    }

    /**
     * An empty or missing time keeps the previous callbackTime. Polling resumes after 5 s in both
     * cases.
     */
    private void handleRetryTime(String json) {
        BaseBean baseBean = MyApplication.getGson().fromJson(json, BaseBean.class);
        if (baseBean != null) {
            String time = baseBean.getTime();
            if (!TextUtils.isEmpty(time)) {
                callbackTime = time;
            }
        }
        handler.sendEmptyMessageDelayed(MSG_WHAT_PAY_STATUS, pollDelayMillis);
    }

    /**
     * 处理查询后的交易状态
     *
     * @param json
     */
    private void handlePayStatusJson(String json) {
        LogUtils.info("11111111111122222222parsePayStatusJson-----json=" + json);
        PayStatusBean payStatusBean = MyApplication.getGson().fromJson(json, PayStatusBean.class);
        if (payStatusBean != null) {
            // The fund-password check comes before the status check. So a reply with need_fund_pwd
            // "1" and status "2" opens the password dialog, not the success page.
            if (TextUtils.equals(payStatusBean.getNeed_fund_pwd(), "1")) {  // 需要输入资金密码
                // Neither this branch nor the success branch reschedules. Polling ends here, and
                // only submitFundPassword moves the flow on.
                showFundPasswordDialog(payStatusBean);
            } else if (TextUtils.equals(payStatusBean.getStatus(), "2")) {  // status字段-2成功
                openPaySuccess(payStatusBean.getOrder_sn(), payStatusBean.getAmount());
            } else {  // 其它状态继续轮询
                handler.sendEmptyMessageDelayed(MSG_WHAT_PAY_STATUS, pollDelayMillis);
            }
        }
    }

    private void showFundPasswordDialog(final PayStatusBean payStatus) {
        CommonPayBean commonPayBean = new CommonPayBean();
        commonPayBean.setcSymbol(payStatus.getCcy_symbol());
        // ord_amt is parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException here. The displayed total is ord_amt plus quan_amt.
        commonPayBean.setOrderAmountD(DecimalMath.add2(Double.valueOf(payStatus.getOrd_amt()), payStatus.getQuan_amt()));
        commonPayBean.setLuckyCoupon(payStatus.getQuan_amt());
        commonPayBean.setPaymentMethod(getString(R.string.balance_pay_label, payStatus.getCcy_name()));
        commonPayBean.setOrderDescription(getString(R.string.scan_code_payment));
        Bundle bundle = new Bundle();
        bundle.putParcelable("ser", commonPayBean);
        final CommonPayFragment commonPayFragment = new CommonPayFragment();
        commonPayFragment.setArguments(bundle);

        commonPayFragment.setListener(new CommonPayFragment.PayListener() {
            @Override
            public void onPasswordComplete(CommonPayFragment payFragment, String fundPassword, String thirdCoupon, String thirdActivityId) {
                // The fragment is left open while the password is checked, so submitFundPassword
                // can reopen input or show an error on it.
                submitFundPassword(payStatus, fundPassword, payFragment);
            }

            @Override
            public void onBillListClick(CommonPayFragment payFragment) {
                payFragment.dismiss();
            }
        });
        commonPayFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * order_type is always "220" for this screen. finish() leads to onDestroy, which clears the
     * pending loop messages.
     */
    private void openPaySuccess(String order_sn, String amount) {
        Intent newIntent = new Intent(PayCodeActivity.this, PaySuccessActivity.class);
        newIntent.putExtra("order_sn", order_sn);
        newIntent.putExtra("amount", amount);
        newIntent.putExtra("order_type", "220");
        startActivity(newIntent);
        finish();
    }

    private void generateCodeBitmap(final String paymentCode) {
        if (StringUtils.isBlank(paymentCode)) {
            return;
        }
        // Cancels the previous task before starting a new one, so qrCodeTask only ever refers to
        // the latest generation.
        if (qrCodeTask != null) {
            qrCodeTask.cancel(true);
            qrCodeTask = null;
        }
        qrCodeTask = new QrCodeTask(this);
        qrCodeTask.execute(paymentCode);
    }

    /**
     * Bound to four views by PayCodeActivity_ViewBinding. The shown flags make repeat taps on an
     * already enlarged code do nothing until ll_root or back restores it.
     */
    @OnClick({R.id.iv_bar_code, R.id.iv_qr_code, R.id.ll_back, R.id.ll_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bar_code:
                if (!barCodeShown) {
                    barCodeShown = true;
                    // Enlarges into the overlay iv, not ivBarCode itself.
                    enlargeBarCode(iv);
                }
                break;
            case R.id.iv_qr_code:
                if (!qrCodeShown) {
                    qrCodeShown = true;
                    showEnlargedView(ivQrcode);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_root:
                // 点击页面时收起放大的条形码和二维码
                if (barCodeShown) {
                    restoreBarCode(iv);
                }
                if (qrCodeShown) {
                    hideEnlargedView(ivQrcode);
                }
                break;
        }
    }

    /**
     * Collapses any enlarged code in the same way a tap on ll_root does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (barCodeShown) {
            restoreBarCode(iv);
        }
        if (qrCodeShown) {
            hideEnlargedView(ivQrcode);
        }
    }

    /**
     * 展开二维码
     */
    private void showEnlargedView(final ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(qrBitmap);
        // An uptime of 0 is already past, so MSG_WHAT_OFF is handled on the next pass of the
        // message loop, after this method returns.
        handler.sendEmptyMessageAtTime(MSG_WHAT_OFF, 0);

        // Grows from 1x to 2x and fades in over 500 ms. hideEnlargedView runs the reverse.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 2f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 2f);
        ObjectAnimator animatorO = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY).with(animatorO);
        set.setDuration(500);
        set.start();

    }

    /**
     * 收起二维码
     */
    private void hideEnlargedView(final ImageView imageView) {
        qrCodeShown = false;
        // Uptime 200 ms is normally already past as well, so MSG_WHAT_ON runs on the next loop
        // pass and restores the page while the fade-out plays.
        handler.sendEmptyMessageAtTime(MSG_WHAT_ON, 200);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 2f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 2f, 1f);
        ObjectAnimator animatorO = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY).with(animatorO);
        set.setDuration(500);
        set.start();

    }

    /**
     * 展开条形码
     */
    private void enlargeBarCode(final ImageView imageView) {
        imageView.setImageBitmap(barCodeBitmap);
        // Hides the same views as MSG_WHAT_OFF, but directly instead of through the handler.
        llRoot.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        llContent.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        llAccount.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        ivQrCode.setVisibility(View.GONE);
        llMember.setVisibility(View.GONE);
        ivBarCode.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.5f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.5f);
        // Grows to 1.5x and turns 90° while fading in, so the enlarged barcode is shown rotated to
        // landscape.
        ObjectAnimator animatorRot = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 90f);
        ObjectAnimator animatorO = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY).with(animatorRot).with(animatorO);
        set.setDuration(500);
        set.start();
    }

    /**
     * 还原条形码为小图标
     *
     * @param imageView
     */
    private void restoreBarCode(final ImageView imageView) {
        barCodeShown = false;
        applyBlackStatusBar();
        llContent.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.VISIBLE);
        llAccount.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        ivQrCode.setVisibility(View.VISIBLE);
        llMember.setVisibility(View.VISIBLE);
        ivBarCode.setVisibility(View.VISIBLE);

        // Animates from scale 1 and 0° down to half size, -90° and transparent. iv stays VISIBLE
        // with alpha 0, and the next enlarge resets its alpha.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.5f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.5f);
        ObjectAnimator animatorRot = ObjectAnimator.ofFloat(imageView, "rotation", 0f, -90f);
        ObjectAnimator animatorO = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY).with(animatorRot).with(animatorO);
        set.setDuration(500);
        set.start();

    }

    @Override
    public void onMessage(Message msg) {
        // 100 and 200 drive the refresh and polling loops. 201 and 202 restore or blank the page
        // around the enlarged QR code.
        switch (msg.what) {
            case MSG_WHAT_QRCODE:
                requestPaymentCode();
                break;
            case MSG_WHAT_PAY_STATUS:
                queryPayStatus();
                break;

            case MSG_WHAT_ON:
                applyBlackStatusBar();
                llContent.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.VISIBLE);
                llAccount.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                ivQrCode.setVisibility(View.VISIBLE);
                llMember.setVisibility(View.VISIBLE);
                ivBarCode.setVisibility(View.VISIBLE);
                break;
            case MSG_WHAT_OFF:
                llRoot.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                llContent.setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);
                llAccount.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                ivQrCode.setVisibility(View.GONE);
                llMember.setVisibility(View.GONE);
                ivBarCode.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing both loop messages stops the 20 s refresh and 5 s polling from running
            // after the activity is destroyed.
            handler.removeMessages(MSG_WHAT_PAY_STATUS);
            handler.removeMessages(MSG_WHAT_QRCODE);
            handler.release();
        }
        if (qrCodeTask != null) {
            qrCodeTask.cancel(true);
            qrCodeTask = null;
        }
        super.onDestroy();
    }

    /**
     * 生成带logo的二维码
     *
     * @param contents
     */
    @Override
    public Bitmap createQrCode(String... contents) {
        // Dismisses the dialog shown in initData. The size passed is 428 dp converted to pixels,
        // with the app logo added.
        loadingDialog.dismiss();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norraren_logo);
        // contents[0] is the payment code that generateCodeBitmap passed to execute.
        return QrCodeUtils.createQrCodeWithLogo(contents[0], DisplayUtils.dp2px(ResourceUtils.getContext(), 428f), Color.BLACK, logo);
    }

    /**
     * 二维码生成完毕后的回调
     *
     * @param qrCodeBitmap
     */
    @Override
    public void showQrCode(Bitmap qrCodeBitmap) {
        loadingDialog.dismiss();
        if (qrCodeBitmap != null) {
            // qrBitmap is kept so showEnlargedView shows the newest code. The overlay's visibility
            // follows qrCodeShown, so an open enlarged QR stays shown across refreshes.
            qrBitmap = qrCodeBitmap;
            ivQrCode.setImageBitmap(qrCodeBitmap);
            if (qrCodeShown) {
                ivQrcode.setVisibility(View.VISIBLE);
            } else {
                ivQrcode.setVisibility(View.GONE);
            }

            ivQrcode.setImageBitmap(qrCodeBitmap);
        }
    }

    /**
     * 提交资金密码付款
     *
     * @param payStatus 支付状态
     */
    private void submitFundPassword(final PayStatusBean payStatus, String fundPassword, final CommonPayFragment payFragment) {
        String secretKey = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "cashinmicropay");
        params.put("member_no", UserManager.getInstance().getMemberNo());
        params.put("order_sn", payStatus.getOrder_sn());
        // Only the MD5 hash of the fund password is sent.
        params.put("fund_pwd", Md5Utils.md5(fundPassword));
        // appInfoBean is an inherited field. In both branches the client info gets serverUrl as
        // its IPAddress and is sent as JSON under "ip".
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            // 获取当前应用客户端信息
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfo));
        }
        // No error or loading dialog is passed. All outcomes are reported through payFragment or a
        // toast instead.
        HttpUtils.request(null, params, secretKey, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null) {
                    // Code "1" opens the success page. Code "1109" shows a forgot-password dialog
                    // and reopens password entry. Any other code closes the fragment with a toast.
                    // A null bean changes nothing.
                    if (TextUtils.equals("1", bean.getCode())) {
                        openPaySuccess(payStatus.getOrder_sn(), payStatus.getAmount());
                    } else if (TextUtils.equals("1109", bean.getCode())) {
                        new DialogHelper(mContext).showForgetPasswordDialog("", bean.getMsg());
                        payFragment.showPasswordInput();
                    } else {
                        payFragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error leaves the fragment open and shows its error state.
                payFragment.showError();
            }
        });


    }
}
