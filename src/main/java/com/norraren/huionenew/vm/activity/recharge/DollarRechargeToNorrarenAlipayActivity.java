/*
 * Runs a dollar recharge screen whose channel comes from the "type" intent extra, with set-up for
 * the "alipay" and "panda" types in initView. Setup fills the channel views from fee JSON, taken
 * first from the UserManager cache and then from the network, with a 10-second timer as fallback.
 * A text watcher recomputes the charge as the amount is typed. On submit, the amount is checked
 * against singleMin and passed to RechargeConfirmDialog, whose callback picks submitPandaDeposit,
 * queryAcledaOrder or submitDeposit. Each reply is decrypted with EasyAES and routed to a payment
 * SDK, a web page or a status activity. The shared fields feeDivisor, singleMin, singleLimit,
 * amountText, prepayId and formAction carry state between these steps.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.statusbar.library.StatusBarUtil;
import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AlipayRechargeFeeBean;
import com.norraren.huionenew.model.net.AlipayRequest;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.DollarRechargeResultBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.views.RechargeModeButton;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.RechargeOrderDetailActivity;
import com.norraren.huionenew.vm.activity.web.H5PayDemoActivity;
import com.norraren.huionenew.vm.fragment.payfragment.RechargeConfirmDialog;
import com.norredor.mpay.model.PayRequest;
import com.norredor.mpay.model.PayResult;
import com.norredor.mpay.sdk.PayListener;
import com.norredor.mpay.sdk.PayManager;
import com.bankpay.sdk.core.PayUtils;
import com.bankpay.sdk.core.PayException;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Activity whose flow runs from initView, through onViewClicked and the confirm dialog, to the
 * network replies; the fields below carry values between those callbacks.
 */
public class  DollarRechargeToNorrarenAlipayActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance; queryAcledaOrder sends it under the "pid"
     * key as it stands.
     */
    public static String pid;
     @BindView(R.id.rl_title)
     View rl_title;
     @BindView(R.id.content_view)
     View contentView;

     @BindView(R.id.et_amount)
    MoneyEditText et_amount;
    @BindView(R.id.tv_recharge_way)
    TextView tv_recharge_way;
    @BindView(R.id.tv_actual_arrival)
    TextView tv_actual_arrival;
    @BindView(R.id.tv_currency_symbol)
    TextView tv_currency_symbol;

    @BindView(R.id.tv_submit_recharge_dollar)
    TextView tv_submit_recharge_dollar;

    @BindView(R.id.ll_recharge_way)
    LinearLayout llRechargeWay;
    @BindView(R.id.ll_recharge_amount)
    LinearLayout llRechargeAmount;

    @BindView(R.id.tv_no_avilable_bal)
    TextView tvNoAvilableBal;
    @BindView(R.id.ll_dollar_recharge_bank)
    RechargeModeButton ll_dollar_recharge_bank;

    @BindView(R.id.img_recharge_resource_delete)
    ImageView img_recharge_resource_delete;
    @BindView(R.id.rl_bank_recharge_notice)
    RelativeLayout layout_bank_recharge_notice;
    @BindView(R.id.text_recharge_notice_content)
    TextView text_recharge_notice_content;
    @BindView(R.id.text_recharge_amount_title)
    TextView text_recharge_amount_title;
    @BindView(R.id.rootView)
    View rootView;
    /**
     * Hides only the notice banner; the panda branch of initView also hides it at start.
     */
    @OnClick(R.id.img_recharge_resource_delete)
    void onClickCloseNotice(){
        layout_bank_recharge_notice.setVisibility(View.GONE);
    }

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    //支付宝
    private PayManager payClient;
    /**
     * One listener is shared by every PayRequest built in gotoPay2, so each SDK result goes
     * through the same toast-and-unbind logic.
     */
    private PayListener payCallback;
    /**
     * Negative means the fee info has not been applied yet; the text watcher returns early for
     * "alipay" while it stays below zero, and applyFeeInfo replaces it with the rounded rate.
     */
    private double feeDivisor = -1;
    /**
     * Lower bound checked in onViewClicked before submit; it stays 1 until applyFeeInfo sets it to
     * 10.
     */
    double singleMin = 1;
    /**
     * Upper bound compared in the text watcher, where it only switches the tip text; applyFeeInfo
     * sets it to 100.
     */
    double singleLimit = 1;
    /**
     * Set in applyFeeInfo to 1.02 times the already rounded feeDivisor.
     */
    double arrivalRatio;//到账比例
    /**
     * Holds the "type" extra and decides every channel branch; it stays "" when the extra is
     * absent, and getStringExtra can make it null.
     */
    private String rechargeType = "";
    /**
     * Cleared when the order list is opened from the title bar.
     */
    boolean pendingRefresh = false;
    private RechargeConfirmDialog confirmDialog = null;
    /**
     * Trimmed amount text, read at the submit click and again in submitRecharge; the dialog
     * callback and queryAcledaOrder reuse it later, so it must not be cleared between those steps.
     */
    private String amountText="";
    /**
     * Built by parseHtmlForm as the form's action URL followed by "&name=value" pairs;
     * handleRechargeResponse reads it right after that call.
     */
    private String formAction="";
    /**
     * Default tip restored by the text watcher whenever the amount is empty or within the limit.
     */
    private String balanceTips;
    private Context context=null;
    double purchaseAmount;
    double resultAmount;
    int defaultIndex = 1;

    String pendingKey = "";
    String pendingValue = "";
    String pendingTag = "";
    String pendingNote = "";
    /**
     * Sent unchanged under "order_sn" in queryAcledaOrder.
     */
    private String orderSn = "";
    /**
     * This field and the two below are sent unchanged in queryAcledaOrder.
     */
    String txid;
    String invoiceId;
    String sourceId;
    private String extraText="";
    private JSONObject jsonPayload = null;
    /**
     * Filled from the panda deposit reply and used in onActivityResult to query that order once
     * the SDK reports success.
     */
    private String prepayId="";

    @Override
    protected void initView() {
        LogUtils.info("" );
        setContentView(R.layout.activity_dollar_recharge_to_norraren_byaipay);
        StatusBarUtil.setColor(this, ResourceUtils.getColor(R.color.color_1F28CF),false);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        getClientId();
        if (ActivityCompat.checkSelfPermission(DollarRechargeToNorrarenAlipayActivity.this, "android.permission.READ_PHONE_STATE")!= PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DollarRechargeToNorrarenAlipayActivity.this,new String[]{ },0);

                         }
         // On each SDK result this toasts success or the result message, then unbinds payClient,
         // so a later payment relies on PayManager accepting pay again after unbind.
         payCallback = new PayListener() {
            @Override
            public void onResult(PayResult result) {
                Log.i("","回调response.toString()-"+result.toString());
                // A substring test, so any result code containing "0000" counts as success.
                if(result.getResultCode().contains("0000")){
                    Toast.makeText(DollarRechargeToNorrarenAlipayActivity.this,  "", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(DollarRechargeToNorrarenAlipayActivity.this,  result.getResultMessage(), Toast.LENGTH_SHORT).show();
                }
                payClient.unbind();
            }
        };
        // payClient is created before any pay call can happen; onDestroy unbinds it and sets it to
        // null.
        payClient = PayManager.getInstance(DollarRechargeToNorrarenAlipayActivity.this);

        // The left title is set here only when there is no intent; otherwise the channel branch
        // below sets it, and an unknown type leaves it unchanged.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                rechargeType = intent.getStringExtra("type");
            }
        } else {
            tvTitleLeft.setText(ResourceUtils.getString(R.string.recharge));
        }
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill_query));
        KeyboardUtils.autoScrollOnKeyboardWithOffset(rootView,contentView, rl_title);
        ((TextView) findViewById(R.id.tv_common_tips)).setText("");
        LogUtils.info("rechargeType=="+rechargeType);
         // Only "alipay" and "panda" get channel-specific set-up, but the input filter and watcher
         // are attached for any non-null type.
         if(rechargeType!=null){
             if(rechargeType.equals("alipay")) {
                 tvTitleLeft.setText(ResourceUtils.getString(R.string.alipay_recharge));
                 ll_dollar_recharge_bank.setVisibility(View.VISIBLE);
                 ll_dollar_recharge_bank.indicator.setVisibility(View.INVISIBLE);
                 ll_dollar_recharge_bank.name.setText(getString(R.string.alipay));
                 ll_dollar_recharge_bank.icon.setImageResource(R.drawable.dollars_recharge_alipay);
                 ll_dollar_recharge_bank.remark.setText(getString(R.string.recharge_alipay_limit));
                 // Cached fee JSON is applied first so the form is usable before the network
                 // answers; with no cache, resetAmountView blanks the channel views, hides the
                 // amount field and disables submit until fee info arrives.
                 String alipayInfos = UserManager.getInstance().getAlipayInfo();
                 LogUtils.info("alipayInfos====" + alipayInfos);
                 if (!TextUtils.isEmpty(alipayInfos)) {
                     applyFeeInfo(alipayInfos);
                 } else {
                     resetAmountView();
                 }
                 String phoneNumbr = UserManager.getInstance().getMemberNo();
                 String token = UserManager.getInstance().getToken();
                 Map<String, String> param = new HashMap<>();
                 param.put("", "getchannelfee");
                 param.put("member_no", phoneNumbr);
                 showLoadingDialog();
                 // Code "1" means success: the data is decrypted, stored in the cache for later
                 // launches, and applied. Any other code only shows the server message.
                 HttpUtils.request(netErrorDialog,param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                     @Override
                     public void onResponse(CommonBean commonBean) {
                         if (commonBean != null) {
                             if (TextUtils.equals("1", commonBean.getCode())) {
                                 String dataJson = EasyAES.decrypt(commonBean.getData());
                                 LogUtils.info("******==json=" + dataJson);
                                 if (!TextUtils.isEmpty(dataJson)) {
                                     UserManager.getInstance().saveAlipayInfo(dataJson);
                                     applyFeeInfo(dataJson);
                                 }
                             } else {
                                 ToastUtils.showToast(ResourceUtils.getContext(), commonBean.getMsg());
                             }
                         } else {
                             ToastUtils.showToast(ResourceUtils.getContext(), commonBean.getMsg());
                         }
                     }
                 });
                 // fall back to the cached fee info if the request is still loading after 10 seconds
                 Timer timer = new Timer();
                 // After 10000 ms the task checks the loading dialog; the delay is the longest the
                 // screen waits for fresh fee info.
                 timer.schedule(new TimerTask() {
                     @Override
                     public void run() {
                         LogUtils.info("支付宝获取汇率/上限超时了--------");
                         // TimerTask runs on the Timer's own thread, so the dialog and the views are
                         // changed on the UI thread.
                         runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 // A dialog that is still showing means the request has not
                                 // finished, so it is dismissed and the cache is used instead. If
                                 // the request already finished, nothing is changed.
                                 if (loadingDialog.isShowing()) {
                                     loadingDialog.dismiss();
                                     String alipayInfo = UserManager.getInstance().getAlipayInfo();
                                     if (!TextUtils.isEmpty(alipayInfo)) {
                                         applyFeeInfo(alipayInfo);
                                     } else {
                                         resetAmountView();
                                     }
                                 }else{
                                     LogUtils.info("加载框已关闭.."+UserManager.getInstance().getAlipayInfo());
                                 }
                             }
                         });
                     }
                 }, 10000);
             }else if(rechargeType.equals("panda")){
                 et_message.setVisibility(View.VISIBLE);
                 layout_bank_recharge_notice.setVisibility(View.GONE);
                 tvTitleLeft.setText(getString(R.string.bank_card_recharge_pandabank)+ResourceUtils.getString(R.string.recharge));
                 ll_dollar_recharge_bank.setVisibility(View.VISIBLE);
                 ll_dollar_recharge_bank.indicator.setVisibility(View.VISIBLE);
                 ll_dollar_recharge_bank.name.setText(getString(R.string.bank_card_recharge_pandabank));
                 ll_dollar_recharge_bank.icon.setImageResource(R.drawable.icon_panda);
                 ll_dollar_recharge_bank.remark.setText(getString(R.string.bank_card_recharge_pandabank_fee));
             }

             // DecimalInputFilter limits what can be typed, which the Double.parseDouble call in
             // the watcher depends on.
             InputFilter[] filters = {new DecimalInputFilter()};
             et_amount.setFilters( filters );
             et_amount.addTextChangedListener(new TextWatcher() {
                private   CharSequence temp;
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    temp= charSequence;
                }
                 @Override
                 public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                 }
                 @Override
                 public void afterTextChanged(Editable editable) {
                     // Runs after every edit. Empty input restores the default tip, dims submit to
                     // 0.6 alpha and hides the arrival line; any other input makes both visible
                     // before the numbers are computed.
                     String content = et_amount.getText().toString().trim();
                     if (TextUtils.isEmpty(content)) {
                         tvNoAvilableBal.setText(balanceTips);
                         tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenAlipayActivity.this,R.color.color_3e3e3e ));
                         tv_submit_recharge_dollar.setAlpha(0.6f);
                         tv_actual_arrival.setVisibility(View.GONE);
                     } else {
                         double  contentD = Double.parseDouble(content);
                          tv_submit_recharge_dollar.setAlpha(1.0f);
                          tv_actual_arrival.setVisibility(View.VISIBLE);
                         LogUtils.info("div-------" + feeDivisor);
                         // For "alipay", a return here leaves the arrival line visible but stale
                         // and skips the limit check until applyFeeInfo has set feeDivisor.
                         if(rechargeType.equals("alipay")) {
                             if (feeDivisor < 0) {
                                 return;
                             }
                         }
                         LogUtils.info(";contentD==" + contentD+ ";div="+ feeDivisor);
                         // US format with at most 2 decimals and RoundingMode.UP always rounds
                         // away from zero; for example, a product of 70.351 formats as "70.36".
                         NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                         //设置保留多少位小数
                         nf.setMaximumFractionDigits(2);
                         // 模式 向上取整
                          nf.setRoundingMode(RoundingMode.UP);
                          if(rechargeType.equals("alipay")) {
                              resultAmount = DecimalMath.multiply2(contentD,feeDivisor);
                             LogUtils.info("####resultAmount=" + resultAmount);
                              String str = nf.format(resultAmount);
                             // US grouping inserts commas from 1000 up, for example "1,234.56", so
                             // they are stripped before parsing back to a double.
                             str = str.replace(",", "");
                             resultAmount = Double.parseDouble(str);
                             //显示实际到账
                              double tempAmount = DecimalMath.multiply2(contentD,0.98);
                              tv_actual_arrival.setText(getString(R.string.recharge_dollar_actual_amount_received,StringUtils.formatMoney(tempAmount+"")));
                         }
                         LogUtils.info("resultAmount==" + resultAmount);

                        // 已超过充值上限，请降低充值金额，分笔充值
                         if (contentD > singleLimit ) {
                             tvNoAvilableBal.setText(getString(R.string.single_limit_tips,String.valueOf(singleLimit)));
                             tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenAlipayActivity.this,R.color.login_bg_color ));
                         }else{
                             tvNoAvilableBal.setText(balanceTips);
                             tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenAlipayActivity.this,R.color.color_3e3e3e ));
                         }
                         return;
                     }
                 }
             });
        } //rechargeType!=null
    }

    /**
     * Shows the channel area without fee info, and undoes each change applyFeeInfo makes: texts
     * cleared, amount field hidden, submit not clickable.
     */
    private void resetAmountView() {
        text_recharge_amount_title.setText("");
        text_recharge_amount_title.setBackgroundColor(Color.parseColor(""));
        tv_currency_symbol.setText("");
        tv_currency_symbol.setBackgroundColor(Color.parseColor(""));
        et_message.setVisibility(View.INVISIBLE);
        et_message.setBackgroundColor(Color.parseColor(""));
        ll_dollar_recharge_bank.icon.setImageResource(R.color.white);
        ll_dollar_recharge_bank.name.setText("");
        ll_dollar_recharge_bank.name.setBackgroundColor(Color.WHITE);
        ll_dollar_recharge_bank.remark.setText("");
        ll_dollar_recharge_bank.remark.setBackgroundColor(Color.WHITE);
        et_amount.setVisibility(View.INVISIBLE);
        tv_submit_recharge_dollar.setClickable(false);
    }

    /**
     * Parses the fee JSON with the app's Gson and posts the view updates with runOnUiThread,
     * because it is called from initView, from the network callback and from the timer runnable.
     */
    private void applyFeeInfo(String dataJson) {
        LogUtils.debug("支付宝充值手续费:" + dataJson);
        AlipayRechargeFeeBean alipayRechargeFeeBean = MyApplication.getGson().fromJson(dataJson, AlipayRechargeFeeBean.class);
        // the views are updated on the UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (alipayRechargeFeeBean != null) {

                    String feeRate = alipayRechargeFeeBean.getFee_com();
                    // The fee_com string is shown as a percentage in the channel label, for
                    // example "(fee rate 2%)" when fee_com is "2".
                    tv_recharge_way.setText(getString(R.string.alipay) + "(" + getString(R.string.fee_rate) + feeRate + "%)");
                    double feeRateD = Double.parseDouble(feeRate);
                    feeDivisor = alipayRechargeFeeBean.getAlipay_fee() ;
                    LogUtils.info("div=====" + feeDivisor);
                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                    //设置保留多少位小数
                    nf.setMaximumFractionDigits(2);
                    //模式 向上取整
                    nf.setRoundingMode(RoundingMode.UP);
                    // The stored rate is alipay_fee times 1.02, rounded up to 2 decimals; for
                    // example, 6.9 gives 7.038, which becomes 7.04.
                    double tempD = DecimalMath.multiply2(feeDivisor,1.02);
                    String str = nf.format(tempD);
                    feeDivisor = Double.parseDouble(str);

                    text_recharge_notice_content.setText(getString(R.string.recharge_dollar_alipay_single_fee));
                    LogUtils.debug("##"+feeDivisor);
                    // Fixed limits of 10 and 100 are used whatever the server sent; up_limit from
                    // the bean appears only in the tip text.
                    singleMin =  10;
                    singleLimit = 100;
                    LogUtils.info("######-----"+singleMin+";singleLimit="+ singleLimit);
                    balanceTips=getString(R.string.recharge_dollars_almost_tips, String.valueOf( singleLimit), String.valueOf( alipayRechargeFeeBean.getUp_limit()));
                    ((TextView) findViewById(R.id.tv_common_tips)).setText(balanceTips);
                    tvNoAvilableBal.setText(balanceTips);
                    tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenAlipayActivity.this,R.color.color_3e3e3e ));
                    // Scales the already rounded rate once more; for example, 7.04 gives about
                    // 7.18.
                    arrivalRatio = DecimalMath.multiply2(1.02,feeDivisor);

                    ll_dollar_recharge_bank.icon.setImageResource(R.drawable.dollars_recharge_alipay);
                    ll_dollar_recharge_bank.name.setText(getString(R.string.alipay));
                    ll_dollar_recharge_bank.name.setBackgroundColor(Color.TRANSPARENT);
                    ll_dollar_recharge_bank.remark.setText(getString(R.string.recharge_alipay_limit,""+singleLimit));
                    ll_dollar_recharge_bank.remark.setBackgroundColor(Color.TRANSPARENT);
                    text_recharge_amount_title.setText(getString(R.string.recharge_amount_title));
                    text_recharge_amount_title.setBackgroundColor(Color.TRANSPARENT);
                    tv_currency_symbol.setText(getString(R.string.recharge_amount_type));
                    tv_currency_symbol.setBackgroundColor(Color.TRANSPARENT);
                    et_message.setHint(getString(R.string.add_message_twenty_char));
                    et_message.setBackgroundColor(Color.TRANSPARENT);
                    et_message.setVisibility(View.VISIBLE);
                    // The range hint is only set for "alipay", since this method is only reached
                    // from that branch's flow.
                    if(rechargeType.equals("alipay")){
                        et_amount.setHint(getString(R.string.dollar_recharge_hint,String.valueOf( singleMin), String.valueOf( singleLimit)));
                    }

                    // Restores the amount field and submit button that resetAmountView may have
                    // disabled.
                    et_amount.setVisibility(View.VISIBLE);
                    tv_submit_recharge_dollar.setClickable(true);
                }
            }
        });
    }

    /**
     * Packs the amount, the rechargeType as payment method and "$" into a CommonPayBean for the
     * confirm dialog. The dialog reports back with a state string that only the acleda branch
     * uses.
     */
    private void submitRecharge() {
        getClientId();
        LogUtils.info("recharge()---------rechargeType="+rechargeType);
        // Read again even though onViewClicked just read it, so amountText matches the field at
        // the moment the dialog opens.
        amountText = et_amount.getText().toString().trim();
        CommonPayBean commonPayBean = new CommonPayBean();
        purchaseAmount = Double.parseDouble(amountText);
        LogUtils.info("recharge()---------purchaseAmount="+purchaseAmount);
        commonPayBean.setOrderAmountD(purchaseAmount); //订单本币金额
        commonPayBean.setPaymentMethod( rechargeType);
        commonPayBean.setcSymbol("$");
        confirmDialog = new RechargeConfirmDialog();
        confirmDialog.setActivity(DollarRechargeToNorrarenAlipayActivity.this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("commonPayBean", commonPayBean);
        confirmDialog.setArguments(bundle);
        // Runs when the dialog reports; the remark is read at that moment, not when submit was
        // pressed. "panda" and the acleda type have their own requests, and any other type goes
        // through submitDeposit.
        confirmDialog.setResultListener(new RechargeConfirmDialog.ResultListener() {
            @Override
            public void onResult(String state, RechargeConfirmDialog dialog) {
                String message = et_message.getText().toString().trim();
                if( rechargeType.equals("panda")) {
                    submitPandaDeposit(amountText,message);
                }
                else if(rechargeType.equals("recharge_bankaccount_acleda")){
                        LogUtils.info("");
                        queryAcledaOrder(state);
                } else {
                    submitDeposit(amountText, message);
                }
            }
        });
        // The simple class name is used as the fragment tag.
        confirmDialog.show(getSupportFragmentManager(),this.getClass().getSimpleName());
    }
    /**
     * One request serves both dialog states. "verify" asks the dialog to confirm whatever the
     * reply code; "confirm" opens DollarRechargeStatusActivity and finishes this screen. Any other
     * state is ignored.
     */
    private void queryAcledaOrder(String state) {
        LogUtils.info(""+et_message.getText().toString());
        String phoneNumbr = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        Map<String, String> param = new HashMap<>();
        param.put("", "acledaorderquery");
        param.put("member_no", phoneNumbr);
        param.put("txid", txid);
        // 0.25 is added to the typed amount before sending; for example, 10 becomes "10.25".
        double purchaseAmountPanda= Double.parseDouble(amountText)+0.25;
        param.put("amount", String.valueOf(purchaseAmountPanda));
        param.put("", "2");
        param.put("remark", et_message.getText().toString());
        param.put("invoiceid", invoiceId);
        param.put("", sourceId);
        param.put("pid", pid);
        param.put("order_sn", orderSn);
        LogUtils.info(""+MyApplication.getGson().toJson(param));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog,param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean paramBean) {
                LogUtils.info("state="+state+""+new Gson().toJson(paramBean));
                if (paramBean != null) {
                    LogUtils.info(""+"");
                      // For "verify" the reply is not inspected beyond being non-null; the dialog
                      // moves to its confirm step.
                      if(state.equals("verify")){
                            if(confirmDialog!=null){
                                confirmDialog.confirmTransaction();
                                }
                    } else if(state.equals("confirm")) {
                         // Codes "1" and "2" both carry decrypted JSON with order_sn,
                         // acleda_status and acleda_details passed to the status page. A
                         // JSONException only prints, and the screen stays open.
                         if (TextUtils.equals("1", paramBean.getCode())) {
                             String dataJson = EasyAES.decrypt(paramBean.getData());
                             LogUtils.info("dataJson====" + dataJson);
                             JSONObject jsonObject = null;
                             try {
                                 jsonObject = new JSONObject(dataJson);
                                 Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
                                 intent.putExtra("type","acleda");
                                 intent.putExtra("order_sn",jsonObject.getString("order_sn"));
                                 intent.putExtra("state",jsonObject.getString("acleda_status"));
                                 intent.putExtra("details",jsonObject.getString("acleda_details"));
                                 startActivity(intent);
                                 finish();
                             } catch (JSONException e) {
                                 e.printStackTrace();
                             }

                         }else if(TextUtils.equals("2", paramBean.getCode())){
                             String dataJson = EasyAES.decrypt(paramBean.getData());
                             LogUtils.info("dataJson====" + dataJson);
                             JSONObject jsonObject = null;
                             try {
                                 jsonObject = new JSONObject(dataJson);
                                 Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
                                 intent.putExtra("type","acleda");
                                 intent.putExtra("order_sn",jsonObject.getString("order_sn"));
                                 intent.putExtra("state",jsonObject.getString("acleda_status"));
                                 intent.putExtra("details",jsonObject.getString("acleda_details"));
                                 startActivity(intent);
                                 finish();
                             } catch (JSONException e) {
                                 e.printStackTrace();
                             }

                         } else {
                             // For any other code the status page gets an empty order_sn and the
                             // raw code as its state.
                             String dataJson = EasyAES.decrypt(paramBean.getData());
                             LogUtils.info("dataJson====" + dataJson);

                                 Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
                                 intent.putExtra("type","acleda");
                                 intent.putExtra("order_sn","");
                                 intent.putExtra("state",paramBean.getCode());
                                 startActivity(intent);
                                 finish();


                         }
                     }
                }
            }
        });
    }

    /**
     * Sends a "depositpanda" request. On code "1" with return_code "SUCCESS", a signed parameter
     * map is built from the reply and handed to the bank PayUtils SDK; the outcome comes back
     * through onActivityResult.
     */
    private void submitPandaDeposit(String amountText,String message) {
        LogUtils.info("submitDataPanda-----------");
        String phoneNumbr = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        Map<String, String> param = new HashMap<>();
        String url = "depositpanda";
        param.put("", url);
        param.put("member_no", phoneNumbr);
        // Round-trips through a double, so "10" is sent as "10.0".
        param.put("amount", ""+Double.parseDouble(amountText));
        param.put("", "");
        param.put("remark", message);
        param.put("client_order_id", clientId);
        // The app info JSON, with the server URL set as its IP address, is only added when
        // appInfoBean exists.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            param.put("", MyApplication.getGson().toJson(appInfoBean));
        }
        LogUtils.info("------rechargeType="+rechargeType);
        showLoadingDialog();
        LogUtils.info(""+MyApplication.getGson().toJson(param));
        HttpUtils.request(netErrorDialog,param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean paramBean) {
                if (paramBean != null) {
                    if (TextUtils.equals("1", paramBean.getCode())) {
                        Map<String, String> params = new HashMap<>();
                        String dataJson = EasyAES.decrypt(paramBean.getData());
                        LogUtils.info(""+dataJson);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(dataJson);
                            String return_code= jsonObject.getString("return_code");
                            if(return_code.equals("SUCCESS")){
                                 params.put("app_id","");
                                 params.put("partner_id","");
                                 params.put("prepay_id", jsonObject.getString("prepay_id") );
                                 params.put("nonce_str",  jsonObject.getString("nonce_str"));
                                 // The timeStamp value is in milliseconds, for example 13 digits,
                                 // not seconds.
                                 long unixTimeStamp = System.currentTimeMillis();
                                 params.put("timeStamp", "" +unixTimeStamp);
                                 prepayId = jsonObject.getString("");
                                  String sign = "";
                                 try {
                                     // The sign is computed before "sign" is put into the map, so
                                     // it covers only the other five entries.
                                     sign = signParams(params, true);
                                 } catch (UnsupportedEncodingException e) {
                                     e.printStackTrace();
                                 }
                                LogUtils.info("sign==="+sign);
                                params.put("sign", sign);
                                LogUtils.info("panda提交json==="+new Gson().toJson(params));
                                // If the SDK throws, the code and message are logged. A toast
                                // appears only when PayUtils reports the app is not installed;
                                // otherwise the failure is silent.
                                try {
                                    PayUtils.pay(DollarRechargeToNorrarenAlipayActivity.this, params);
                                } catch (PayException exception) {
                                    exception.printStackTrace();
                                    LogUtils.error("--getCode="+exception.getCode());
                                    LogUtils.error("--getMessage="+exception.getMessage());

                                    if (!PayUtils.isAppInstalled(DollarRechargeToNorrarenAlipayActivity.this)) {
                                        ToastUtils.showToast(mContext,exception.getMessage());
                                        return;
                                    }
                                }

                            }else{
                                // When return_code is not "SUCCESS", the reply's return_msg is
                                // shown instead.
                                ToastUtils.showToast(mContext,jsonObject.getString("return_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }  else {
                        LogUtils.info("");
                        ToastUtils.showToast(ResourceUtils.getContext(), paramBean.getMsg());
                    }
                }
            }
        });
    }

// key-sorted "key=value" pairs joined by "&", then MD5 in upper case
public static String signParams(Map<String, String> params, boolean enCode)
        throws UnsupportedEncodingException {
    // Keys are sorted by String natural order, which is case-sensitive and puts uppercase before
    // lowercase. For example, app_id, nonce_str, partner_id, prepay_id, timeStamp gives
    // "app_id=…&nonce_str=…&partner_id=…&prepay_id=…&timeStamp=…".
    Object[] objArray = params.keySet().toArray();
    Arrays.sort(objArray);
    StringBuffer buffer = new StringBuffer();
    boolean isFist = true;
    for (Object obj : objArray) {
        if (isFist) {
            isFist = false;
        } else {
            buffer.append("&");
        }
        buffer.append(obj);
        buffer.append("=");
        // A null value becomes an empty string, so the pair is still written as "key=".
        Object val = params.get(obj);
        String value = "";
        if (val != null) {
            value = String.valueOf(val);
        }
        // Only values are URL-encoded, with UTF-8, and keys are appended raw; for example, a space
        // in a value becomes "+", which changes the hash compared to the unencoded form.
        if (enCode) {
            buffer.append(URLEncoder.encode(value,"UTF-8"));
        } else {
            buffer.append(value);
        }
    }
    String sign = Md5Utils.md5(buffer.append("").toString()).toUpperCase();
    return sign;
}

    /**
     * Sends a "deposit" request with channel_type "2". On code "1" the decrypted data goes to
     * handleRechargeResponse; a null reply is ignored.
     */
    private void submitDeposit(String amountText,String message) {
        String phoneNumbr = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        Map<String, String> param = new HashMap<>();
        String url = "deposit";
         param.put("", url);
        param.put("member_no", phoneNumbr);

             double purchaseAmountDollar=Double.parseDouble(amountText);
             param.put("", "2");
             param.put("channel_type", "2");
             param.put("amount", ""+purchaseAmountDollar);
             param.put("remark", message);
        showLoadingDialog();
        LogUtils.info(""+MyApplication.getGson().toJson(param));
        HttpUtils.request(netErrorDialog,param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean paramBean) {
                if (paramBean != null) {
                    if (TextUtils.equals("1", paramBean.getCode())) {
                        String dataJson = EasyAES.decrypt(paramBean.getData());
                        LogUtils.info(""+dataJson);
                        handleRechargeResponse(dataJson);
                    }  else {
                        LogUtils.info("");
                        ToastUtils.showToast(ResourceUtils.getContext(), paramBean.getMsg());
                    }
                }
            }
        });
    }

     /**
      * Back finishes the screen, the amount row does nothing, and the right title area opens
      * DollarRechargeOrderListActivity with the current rechargeType.
      */
     @OnClick({R.id.ll_back, R.id.tv_submit_recharge_dollar,R.id.ll_recharge_amount, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_recharge_amount:
                    break;
            case R.id.rl_right:
                LogUtils.info("rechargeType=="+rechargeType);
                pendingRefresh = false;
                Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeOrderListActivity.class);
                intent.putExtra("rechargeType",rechargeType);
                startActivity(intent);
                break;
            case R.id.tv_submit_recharge_dollar:
                LogUtils.info("singleMin==="+singleMin+";singleLimit="+singleLimit);
                amountText = et_amount.getText().toString().trim();
                // Only empty input and the lower bound are checked before the dialog; for example,
                // 5 with singleMin 10 shows the minimum toast. The upper bound only changes the
                // watcher's tip.
                if (TextUtils.isEmpty(amountText)) {
                    ToastUtils.showToast(ResourceUtils.getContext(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }
                else if(Double.valueOf(amountText)< singleMin){
                    ToastUtils.showToast(ResourceUtils.getContext(),getString(R.string.recharge_limitmin, String.valueOf(singleMin)));
                    return;
                }
                submitRecharge();
                  break;
        }
    }
    /**
     * Chooses a path from the reply's website field. A value starting with "http" opens the status
     * page; JSON carrying all eight set… keys goes to the payment SDK; a value starting with
     * "<form" is turned into a URL for H5PayDemoActivity.
     */
    private void handleRechargeResponse(String dataJson) {
        LogUtils.info("parseJson------json=" + dataJson);
         LogUtils.debug(dataJson);
         DollarRechargeResultBean dollarRechargeResultBean = MyApplication.getGson().fromJson(dataJson, DollarRechargeResultBean.class);
        if (dollarRechargeResultBean != null) {
            String website = dollarRechargeResultBean.getWebsite();
            String orderSn = dollarRechargeResultBean.getOrder_sn();
             if (website.startsWith("http")) {
                 openStatusPage(website, orderSn);
             }  else if(website.contains("setOrderAmt")&&website.contains("setMercId")&&website.contains("setMercKey")
                    &&website.contains("setGoodsDetail")&&website.contains("setOutOrderNo")&&website.contains("setRemark")
                     &&website.contains("setNotifyUrl")&&website.contains("setPayType")){
                // Backslashes are removed so escaped quotes such as \" become plain quotes before
                // Gson parses the JSON.
                website = website.replace("\\","");
                 LogUtils.info("payData=="+website);
                 try {
                     AlipayRequest payRequest = new Gson().fromJson( website, AlipayRequest.class);
                     gotoPay2(payRequest);
                 }catch(Exception ex){
                    Toast.makeText(DollarRechargeToNorrarenAlipayActivity.this, "",Toast.LENGTH_LONG).show();
                 }

            } else if (website.startsWith("<form")) {
                 UserManager.getInstance().getToken();
                 // Only the formAction side effect is used; the returned map is ignored.
                 parseHtmlForm(website);
                 LogUtils.info( "info_action=="+formAction.replace(" ",""));
                 try {
                     // The decoded form is only logged; the intent gets formAction still encoded.
                     String strUTF8 = URLDecoder.decode(formAction,"UTF-8");
                     LogUtils.info( "strUTF8=="+strUTF8);
                     Intent intent = new Intent(mContext, H5PayDemoActivity.class);
                     intent.putExtra("url",formAction);
                     startActivity(intent);
                 } catch (UnsupportedEncodingException e) {
                     e.printStackTrace();
                 }

             }

        }
    }

    /**
     * Wraps the SDK parameters and the shared payCallback in a PayRequest. The result arrives in
     * payCallback, which unbinds payClient.
     */
    private void gotoPay2(AlipayRequest payRequest) {
        Log.i("","gotoPay()----------");
        PayRequest request = new PayRequest();
        Map<String, String> payParams = buildPayParams(payRequest);
        request.setParams(payParams);
        request.setListener(payCallback);
        // the merchant key is left out of the log
        Map<String, String> loggedParams = new HashMap<>(payParams);
        loggedParams.remove("mercKey");
        Log.i("","request-json="+new Gson().toJson(loggedParams));
        payClient.pay(request);
    }

    /**
     * Renames each set-prefixed bean getter to the SDK key without the prefix; for example,
     * getSetOrderAmt fills "orderAmt".
     */
    private Map<String, String> buildPayParams(AlipayRequest payRequest) {
        Map<String, String> params = new HashMap<>();
        params.put("orderAmt", payRequest.getSetOrderAmt());
        params.put("mercId", payRequest.getSetMercId());
        params.put("mercKey", payRequest.getSetMercKey());
        params.put("goodsDetail", payRequest.getSetGoodsDetail());
        params.put("outOrderNo", payRequest.getSetOutOrderNo());
        params.put("remark", payRequest.getSetRemark());
        params.put("notifyUrl", payRequest.getSetNotifyUrl());
        params.put("payType",payRequest.getSetPayType());
        return params;
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
    /**
     * Unbinding here as well covers the case where no pay result ever arrived to unbind it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payClient != null) {
            payClient.unbind();
            payClient = null;
        }
    }
    /**
     * Hides the loading dialog for any message, then toasts according to what: 0 and 1 have their
     * own text, and other values only hide the dialog.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoadingDialog();
            switch (msg.what) {
                case 0:
                    ToastUtils.showToast(mContext, "");
                    break;
                case 1:
                    ToastUtils.showToast(mContext, "账号验证超时");
                    break;
                default:

                    break;
            }
        }
    };
    /**
     * Needs "action" and "_input_charset=UTF-8" in the HTML. The action substring runs from the
     * first "action" to the end of that 20-character marker; for example,
     * action="P?_input_charset=UTF-8" becomes P?_input_charset=UTF-8.
     */
    private HashMap<String, String> parseHtmlForm(String html) {
        Document doc = Jsoup.parse(html);
        int index_action = html.indexOf("action");
        LogUtils.info(""+index_action);
        int index_input_charset = html.indexOf("_input_charset=UTF-8");
        LogUtils.info("index_input_charset="+index_input_charset);
        int len=index_input_charset+20;
        formAction = html.substring(index_action,len);
        formAction = formAction.replace("\\","");

        formAction = formAction.replace("action=\"","");
        LogUtils.info("info_action="+formAction);

        String info_form= doc.select("form").html();
        LogUtils.info("info_form==="+info_form);
        // Each piece after "<input type=" is read as name then value; for example, "hidden"
        // name="sign" value="abc"> gives sign=abc, appended as "&sign=abc" after URL encoding.
        String inputs[]= info_form.split("<input type=");
        LogUtils.info("inputs长度==="+inputs.length);
        HashMap<String,String>  params = new HashMap<String,String>();
        for(int i=0;i<inputs.length;i++){
            String str= inputs[i] ;
            LogUtils.info("str==="+str);
            if(str.contains("name")&&str.contains("value")){
                int index_input_name = str.indexOf(" name=\"");
                int index_input_name_end = str.indexOf("\" value=\"");
                int len_value= "\" value=\"".length();
                String info_name = str.substring(index_input_name+" name=\"".length(),index_input_name_end);
                 int index_info_value_end = str.indexOf("\">");
                String info_value = str.substring(index_input_name_end+len_value,index_info_value_end);
                try {
                     formAction =formAction+"&"+URLEncoder.encode(info_name, "utf-8")+"="+URLEncoder.encode(info_value, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put(info_name,info_value);
            }
        }
        return params;

    }

    /**
     * The status activity receives the payment link and order number; this screen stays open
     * underneath.
     */
    private void openStatusPage(String payLink, String orderSn) {
        Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
        intent.putExtra("open_url",payLink);
        intent.putExtra("order_sn",orderSn);
        startActivity(intent);
    }


     /**
      * Bound to the right title text, so a click hides that label itself; clicks on the
      * surrounding rl_right go to onViewClicked.
      */
     @OnClick(R.id.tv_title_right)
    void onClickTipsClose(View view) {
         view.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.info("DollarRechargeToNorrarenActivity.onResume()-------");
    }
    /**
     * Handles request 1001 with result 2001. The status is cut from the map's text between
     * "status=" (7 characters) and the first "}"; for example, "{status=success}" gives "success",
     * which triggers queryPandaOrder with prepayId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("requestCode = " + requestCode + ", resultCode = " + resultCode);
        if (requestCode == 1001) {
            if (resultCode == 2001) {
                HashMap<String, String> result = (HashMap<String, String>) data.getSerializableExtra("result");
                String resultstr = result.toString();
                LogUtils.info("" + resultstr);
                String rechargeState = resultstr.substring(resultstr.indexOf("status=") + 7, resultstr.indexOf("}"));
                LogUtils.info("rechargeState=" + rechargeState);
                if (rechargeState.equals("success")) { //支付成功
                    ToastUtils.showToast(mContext,"");
                    queryPandaOrder(prepayId);
                } else if(rechargeState.equals("cancel")) {
                    ToastUtils.showToast(mContext,"");
                }   else {
                    ToastUtils.showToast(mContext,"");
                }
            }
        }
    }
    /**
     * Queries the panda order. On code "1" with return_code "SUCCESS", it opens
     * RechargeOrderDetailActivity with the given number as order_sn and type "panda". Any other
     * return_code shows nothing.
     */
    private void queryPandaOrder(String orderNo) {
          String token = UserManager.getInstance().getToken();
        String phoneNumbr = UserManager.getInstance().getMemberNo();
        Map<String, String> param = new HashMap<>();
        param.put("", "querypanda");
        param.put("member_no", phoneNumbr);
        param.put("", orderNo);
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            param.put("", MyApplication.getGson().toJson(appInfoBean));
        }
        showLoadingDialog();
        LogUtils.info(""+MyApplication.getGson().toJson(param));
        HttpUtils.request(netErrorDialog,param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String dataJson = EasyAES.decrypt(commonBean.getData());
                        LogUtils.info("******==json=" + dataJson);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(dataJson);
                            String return_code= jsonObject.getString("return_code");
                            if(return_code.equals("SUCCESS")){
                                Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                                intent.putExtra("order_sn", orderNo);
                                intent.putExtra("order_type", "panda");
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        ToastUtils.showToast(ResourceUtils.getContext(), commonBean.getMsg());
                    }
                } else {
                    ToastUtils.showToast(ResourceUtils.getContext(), commonBean.getMsg());
                }
            }
        });
    }

}
