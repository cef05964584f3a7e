/*
 * Runs a US-dollar top-up screen with two channels, chosen by the "type" extra: a bank-account
 * channel that reads a number from a secure input fragment and talks to a bank gateway client, and
 * a rate-based channel that converts the entered amount with a rate from the server. Each channel
 * shows cached limits and fees at once when they exist, greys out the form when they don't, and
 * refills it when the server answers. A bank-account submit runs a chain: fetch a client order id,
 * open a gateway session, validate the account in the background, then show the confirm dialog,
 * whose result triggers an order query and opens the status screen. A rate-based submit goes from
 * the confirm dialog to a deposit request and then opens the returned status page. Fields such as
 * txid, amountText, sessionId, paymentTokenId and accountInfoJson carry state from one step to the
 * next, so these steps must run in this order.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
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

import com.soldatra.nbsdklibrary.NbsRecord;
import com.soldatra.nbsdklibrary.RecordClient;
import com.soldatra.nbsdklibrary.SecureEditTextFragment;
import com.d.a.c_2;
import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AlipayRechargeFeeBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.DollarRechargeAcledaResultBean;
import com.norraren.huionenew.model.net.DollarRechargeResultBean;
import com.norraren.huionenew.model.net.HistoryRechargeCardBeanResponse;
import com.norraren.huionenew.model.net.OpensessionBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.XpayConnector;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.views.RechargeModeButton;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.payfragment.RechargeConfirmDialog;

import java.io.InputStream;
import java.math.RoundingMode;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setup happens in initView; initListener and initData are empty. Loading dialogs, netErrorDialog
 * and mContext come from BaseActivity, and many steps here show a dialog and rely on a later
 * callback or timeout to close it.
 */
public class DollarRechargeToNorrarenActivity extends BaseActivity {
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.recharge_type_card)
    TextView recharge_type_card;
    @BindView(R.id.recharge_type_account)
    TextView recharge_type_account;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.et_amount)
    MoneyEditText et_amount;
    @BindView(R.id.tv_recharge_way)
    TextView tv_recharge_way;
    @BindView(R.id.tv_actual_arrival)
    TextView tv_actual_arrival;
    @BindView(R.id.layout_recharge_inputbankinfo)
    LinearLayout layout_recharge_inputbankinfo;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.img_recharge_resource_delete)
    ImageView img_recharge_resource_delete;
    @BindView(R.id.text_recharge_notice_content)
    TextView text_recharge_notice_content;
    @BindView(R.id.layout_bank_recharge_notice)
    RelativeLayout layout_bank_recharge_notice;
    @BindView(R.id.llRechargeWay)
    LinearLayout llRechargeWay;
    @BindView(R.id.tv_no_avilable_balance)
    TextView tvNoAvilableBal;
    @BindView(R.id.llRechargeAmount)
    LinearLayout llRechargeAmount;
    @BindView(R.id.text_recharge_amount_title)
    TextView text_recharge_amount_title;
    @BindView(R.id.tv_currency_symbol)
    TextView tv_currency_symbol;
    @BindView(R.id.tv_submit_recharge_dollar)
    TextView tv_submit_recharge_dollar;
    @BindView(R.id.rl_title)
    View rl_title;
    @BindView(R.id.ll_dollar_recharge_bank)
    RechargeModeButton ll_dollar_recharge_bank;

    /**
     * A value of -1 means the conversion rate has not loaded; while it is negative, the amount
     * watcher returns early in the rate-based channel. applyAlipayFee replaces it with the server
     * rate raised by 2% and rounded up to cents.
     */
    private double alipayRate = -1;
    /**
     * Per-transaction bounds. Both start at 1, so a bank-account screen with no cached card data
     * hints 1.0 to 1.0 until cards load. applyCardList resets them to 1 and 500 before applying
     * the server values, and applyAlipayFee takes them from the fee data. Submit checks only the
     * minimum; the amount watcher clamps to the maximum.
     */
    double singleMin = 1,singleLimit = 1;
    private String rechargeType = "";//充值类型(recharge_bankaccount_acleda:银行账户接入方式,alipay:支付宝)

    /**
     * A new dialog is made on each startRecharge; queryAcledaStatus calls confirmTransaction on
     * the current one when the dialog reports "verify".
     */
    private RechargeConfirmDialog confirmDialog = null;
    /**
     * Trimmed amount entry. It is set on submit and again in requestClientOrderId and
     * startRecharge; the session request, the transaction data and the order query each parse it
     * and add the 0.5 fee.
     */
    private String amountText = "";

    /**
     * Built by initAcledaClient to trust only the bundled certificate. If building fails it stays
     * null and is passed to XpayConnector as null.
     */
    SSLContext sslContext;  //安全套接字协议
    Certificate certificate;

    /**
     * In the bank channel this is the fixed 0.5 fee; in the rate channel applyAlipayFee derives it
     * from the rate. Only the bank branch of startRecharge puts it into the confirm dialog's data.
     */
    double feeAmount;

    /**
     * Starts as the activity itself and is replaced by the application context when
     * initAcledaClient runs.
     */
    private Context appContext = null;
    String sessionId;
    private int tokenType;

    SecureEditTextFragment secureFragment;

    /**
     * 2 selects an account number instead of a card. The toggle buttons set it; it decides what
     * startRecharge reports as the bank card and is passed to accountValidation.
     */
    int paymentOption = 1;//1:Card
    String bankCardNo;

    /**
     * Set to true only when gateway init returns code 0.
     */
    boolean sdkReady = false;

    /**
     * Static, so every instance of this activity shares one client; each initAcledaClient run
     * replaces it on its background thread.
     */
    static RecordClient secureSdk;

    /**
     * Server card list from applyCardList, with one extra placeholder entry at the end for adding
     * a new card.
     */
    private List<HistoryRechargeCardBeanResponse.ListBean> cardList;

    /**
     * txid is the last eight digits of the current epoch milliseconds followed by the member
     * number. It is rebuilt on init, on each bank submit and on each mode toggle, and sent with
     * the session and order-query requests.
     */
    String txid, initialUrl;

    String purchaseDate;

    String purchaseDesc;
    String ipAddress;
    String longitude;
    String lattitude;
    /**
     * invoiceId copies txid once, during init; later refreshTxid calls change txid but leave this
     * as it was.
     */
    String invoiceId;
    String item;
    int quantity;
    String currency;

    int expiryTime;
    double purchaseAmount;

    public static String encryptKey;

    /**
     * Static, like encryptKey and paymentTokenId, so the latest init's connector serves every
     * instance; account validation calls it off the main thread.
     */
    public static XpayConnector acledaClient;

    String loginId;

    String password;

    String secretCode;

    String reserved="";

    String member_no="";

    String token="";

    String cardType="";
    double resultAmount;
    /**
     * Order number returned when the gateway session opens; sent to the confirm dialog and with
     * the order query.
     */
    private String orderSn = "";

    private String remark = "";

    private boolean pendingRequest = false;

    /**
     * Built only after account validation returns code 0. startRecharge in the bank channel calls
     * toString on it, so that path must only run after a successful validation.
     */
    private JSONObject accountInfoJson = null;

    boolean sessionOpened = false;
    String ibUserid = "";
    String username = "";
    String accountNumber = "";
    String currencyCode = "";
    /**
     * Set only in applyAlipayFee. In the bank channel it stays null, so clearing the amount sets
     * the tip text to null, which TextView shows as empty text.
     */
    private String balanceTips;
    /**
     * Session payment token from the open-session response; used for account validation, the
     * transaction data and the order query.
     */
    public static String paymentTokenId;

    private boolean unusedFlag = false;


    /**
     * Hides the notice banner; nothing in this class shows it again, as both data-apply methods
     * and clearAcledaUi set it to GONE.
     */
    @OnClick(R.id.tip_close) void onClickCloseNotice() {
        layout_bank_recharge_notice.setVisibility(View.GONE);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the watchdog threads below can post here to touch the UI. A what of 0
     * reports a gateway init timeout and 1 an account validation timeout.
     */
    private Handler timeoutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is hidden for any message, before the switch, so even an unknown code
            // clears the spinner.
            hideLoadingDialog();
            switch (msg.what){
                case 0:
                    ToastUtils.showToast(mContext,"请求超时");
                    break;
                case 1:
                    ToastUtils.showToast(mContext, "账号验证超时");
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        LogUtils.info("美元充值----ACLEDA");
        setContentView(R.layout.activity_dollar_recharge_to_norraren);
        c_2.a(this, ResourceUtils.getColor(R.color.color_1F28CF), false);

        // The fragment comes from the layout set just above, so this lookup must come after
        // setContentView; it is not a ButterKnife binding.
        secureFragment = (SecureEditTextFragment) getSupportFragmentManager().findFragmentById(R.id.et_bank_no_add);
        secureFragment.setHintRes(R.string.bank_card_no);

        ButterKnife.bind(this);
        appContext = this;
        Intent intent = getIntent();
        // The left title is set here only when there is no intent; otherwise each channel branch
        // below sets its own title, and an unknown type leaves it unset.
        if (intent != null) {
            if (intent.hasExtra("type")) {
                rechargeType = intent.getStringExtra("type");
            }
        }else{
            tvTitleLeft.setText(ResourceUtils.getString(R.string.recharge));
        }
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        text_recharge_notice_content.setText(getString(R.string.recharge_source));

        rl_title.setBackgroundColor(getResources().getColor(R.color.color_1F28CF));

        KeyboardUtils.autoScrollOnKeyboardWithOffset(rootView, contentView, rl_title);
        ((TextView)findViewById(R.id.tv_common_tips)).setText("");
        LogUtils.info("rechargeType=="+rechargeType);
        if (!rechargeType.equals("")) {
            if (rechargeType.equals("recharge_bankaccount_acleda")) {
                tvTitleLeft.setText(ResourceUtils.getString(R.string.home_recharge_bank_account));
                ll_dollar_recharge_bank.setVisibility(View.GONE);
                LogUtils.info("-----1feeAmount="+feeAmount);
                // The same value that loadHistoryCards sends as card_type.
                cardType= "121";
                member_no = UserManager.getInstance().getMemberNo();
                token = UserManager.getInstance().getToken();
                // The bank channel charges a fixed 0.5, which matches the 0.5 that the amount
                // watcher, the session request, the transaction data and the order query each add.
                // The log line above prints the field's default of 0.0.
                feeAmount=0.5;
                LogUtils.info("-----feeAmount="+feeAmount);
                text_recharge_notice_content.setText(getString(R.string.recharge_dollar_acleda, String.valueOf(feeAmount)));

                //有缓存则直接展示，否则先清空视图
                String acledaInfos = UserManager.getInstance().getAcledaInfo();
                LogUtils.info("acledaInfos===="+acledaInfos);
                if(!TextUtils.isEmpty(acledaInfos)){
                    applyCardList(acledaInfos);
                }else{
                    clearAcledaUi();
                }
                // Without a cache, this still shows the field defaults (1.0 to 1.0). A later
                // applyCardList rewrites the hint with the real limits.
                et_amount.setHint(getString(R.string.dollar_recharge_hint,String.valueOf(singleMin),String.valueOf(singleLimit)));
                // Runs last: it shows the loading dialog and, on success, calls loadHistoryCards,
                // whose applyCardList overwrites whatever the cache showed.
                initAcledaClient();

            } else if (rechargeType.equals("alipay")) {
                tvTitleLeft.setText(ResourceUtils.getString(R.string.alipay_recharge));
                layout_recharge_inputbankinfo.setVisibility(View.GONE);
                ll_dollar_recharge_bank.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the indicator's space in the row layout.
                ll_dollar_recharge_bank.indicator.setVisibility(View.INVISIBLE);
                ll_dollar_recharge_bank.name.setText(getString(R.string.alipay));
                ll_dollar_recharge_bank.icon.setImageResource(R.drawable.dollars_recharge_alipay);
                ll_dollar_recharge_bank.remark.setText(getString(R.string.recharge_alipay_limit));
                //有缓存则直接展示，否则先清空视图
                String alipayInfo = UserManager.getInstance().getAlipayFee();
                if(!TextUtils.isEmpty(alipayInfo)){
                    applyAlipayFee(alipayInfo);
                }else{
                    clearAcledaUi();
                }
                // These locals shadow the member_no and token fields, which stay empty strings in
                // this channel.
                String member_no = UserManager.getInstance().getMemberNo();
                String token = UserManager.getInstance().getToken();

                HashMap<String, String> map = new HashMap<>();
                map.put("m", "getchannelfee");
                map.put("member_no", member_no);

                showLoadingDialog();
                // The fee request: on code "1" the decrypted data is cached and then applied, so
                // the next visit can show it before the network answers.
                HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean bean) {
                        if (bean != null) {
                            if(TextUtils.equals("1",bean.getCode())){
                                String json = EasyAES.decrypt(bean.getData());
                                LogUtils.info("******==json=" + json);
                                if(!TextUtils.isEmpty(json)){
                                    //先缓存支付宝手续费数据
                                    UserManager.getInstance().saveAlipayFee(json);
                                    applyAlipayFee(json);
                                }
                            }else{
                                ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                        }
                    }
                });

                //10秒后加载框仍未关闭时，改用缓存数据
                Timer timer = new Timer();
                // Fires once, 10000 ms after scheduling. If the response already closed the
                // dialog, nothing changes; otherwise the dialog is dismissed and whatever cache
                // exists is applied or the form is greyed. A response that arrives later still
                // applies its data through its callback.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LogUtils.info("支付宝获取汇率/上限超时了--------");
                        // TimerTask runs on the Timer's own thread, so the dialog and the
                        // views are changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();

                                    String alipayInfo =UserManager.getInstance().getAlipayFee();

                                    if(!TextUtils.isEmpty(alipayInfo)){
                                        applyAlipayFee(alipayInfo);
                                    }else{
                                        clearAcledaUi();
                                    }
                                } else {
                                    LogUtils.info("加载框已关闭.."+UserManager.getInstance().getAlipayFee());
                                }
                            }
                        });
                    }
                }, 10000);

            }
            //限制金额的输入格式
            InputFilter[] inputFilter = new InputFilter[1];
            inputFilter[0] = new DecimalInputFilter();
            et_amount.setFilters(inputFilter);
            // Recomputes the arrival amount and tip text after every edit; it also runs after the
            // clamp below changes the text itself.
            et_amount.addTextChangedListener(new TextWatcher() {
                private CharSequence previousText;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousText = s;
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the field rather than s, which is the same content, trimmed.
                    String content = et_amount.getText().toString().trim();
                    if(TextUtils.isEmpty(content)){//输入框为空时,显示限额提示
                        tvNoAvilableBal.setText(balanceTips);
                        tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenActivity.this,R.color.color_3e3e3e));
                        tv_actual_arrival.setText("");
                    }else{
                        double contentD = Double.parseDouble(content);
                        // Before the rate loads there is nothing to convert, so the arrival text
                        // keeps its previous value.
                        if(rechargeType.equals("alipay")&&alipayRate<0){
                            return;
                        }
                        LogUtils.info(";contentD=="+contentD+";div="+alipayRate);
                        // Locale.US formatter with at most two decimals and RoundingMode.UP, so
                        // any third decimal pushes the cents up: 68.951 becomes "68.96" and 10.501
                        // becomes "10.51".
                        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                        nf.setMaximumFractionDigits(2);
                        nf.setRoundingMode(RoundingMode.UP);
                        // An entry above the limit is replaced by the limit: typing 600 with a
                        // limit of 500 sets "500.0". That setText runs this watcher again with
                        // 500.0, which passes this check and computes the arrival amount, then
                        // this earlier pass returns.
                        if(contentD>singleLimit){
                            et_amount.setText(String.valueOf(singleLimit));
                            et_amount.setSelection(String.valueOf(singleLimit).length());
                            return;
                        }
                        if(rechargeType.equals("alipay")){
                            // In the rate channel, the arrival amount is the entry times the
                            // raised rate from DecimalMath.multiply2, e.g. 10 × 6.91 = 69.1, then
                            // rounded up to cents by nf.
                            resultAmount = DecimalMath.multiply2(contentD,alipayRate);
                            LogUtils.info("####resultAmount="+resultAmount);
                            // Grouping commas are stripped before re-parsing: 1234.5 formats as
                            // "1,234.5", which parseDouble would reject, and becomes "1234.5".
                            String str = nf.format(resultAmount).replace(",",""); //这里的nf为NumberFormat对象
                            resultAmount = Double.parseDouble(str);
                            tv_actual_arrival.setText(getString(R.string.actual_arrival_amount,StringUtils.formatMoney(String.valueOf(resultAmount))));
                        }else{
                            // The bank channel shows what will be charged: the entry plus the 0.5
                            // fee, e.g. 10 becomes 10.5.
                            resultAmount = 0.5 + contentD;
                            String str = nf.format(resultAmount).replace(",",""); //这里的nf为NumberFormat对象
                            resultAmount = Double.parseDouble(str);
                            tv_actual_arrival.setText(getString(R.string.recharge_arrival_amount,StringUtils.formatMoney(String.valueOf(resultAmount))));
                        }
                        LogUtils.info("resultAmount=="+resultAmount);

                        if(contentD>singleLimit){
                            //当输入框超过限额时
                            tvNoAvilableBal.setText(getString(R.string.single_limit_tips,String.valueOf(singleLimit)));
                            tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenActivity.this,R.color.login_bg_color));
                        }else{
                            tvNoAvilableBal.setText(balanceTips);
                            tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenActivity.this,R.color.color_3e3e3e));
                        }
                    }
                }
            });
        }
    }

    //数据未就绪时清空并置灰充值相关视图
    private void clearAcledaUi(){
        text_recharge_amount_title.setText("");
        text_recharge_amount_title.setBackgroundColor(Color.parseColor("#eeeeee"));

        tv_currency_symbol.setText("");
        tv_currency_symbol.setBackgroundColor(Color.parseColor("#eeeeee"));

        et_message.setVisibility(View.INVISIBLE);
        et_message.setBackgroundColor(Color.parseColor("#eeeeee"));

        // A plain white color resource stands in for the channel icon until data arrives.
        ll_dollar_recharge_bank.icon.setImageResource(R.color.white);
        ll_dollar_recharge_bank.name.setText("");
        ll_dollar_recharge_bank.name.setBackgroundColor(Color.WHITE);
        ll_dollar_recharge_bank.remark.setText("");
        ll_dollar_recharge_bank.remark.setBackgroundColor(Color.WHITE);
        layout_bank_recharge_notice.setVisibility(View.GONE);

        tv_submit_recharge_dollar.setText("");
        et_amount.setVisibility(View.INVISIBLE);

        tv_submit_recharge_dollar.setClickable(false);

    }

    /**
     * Builds a TLS context that trusts only the bundled certificate, then starts a background task
     * that creates the secure-input client and the gateway connector, with a 30-second watchdog.
     * On success it moves on to loadHistoryCards.
     */
    private void initAcledaClient() {// 加载 acleda
        LogUtils.info("asyncLoadAcleda()------------------------------");

        appContext = getApplicationContext();

        try {
            // An X.509 certificate read from a raw resource; try-with-resources closes the stream.
            // On failure certificate stays null, and the next block's setCertificateEntry throws,
            // which leaves sslContext unset.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            try (InputStream caInput = appContext.getResources().openRawResource(R.raw.epaymentuat)){
                certificate = cf.generateCertificate(caInput);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An empty in-memory keystore, loaded with null input, holds only this certificate
            // under the alias "ca". The trust managers built from it accept only chains that lead
            // to it.
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // The context is pinned to TLS 1.2, with no key managers (the first null) and the
            // default random source (the last null).
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, tmf.getTrustManagers(), null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //放开当前线程的严格模式限制
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build();
        // The thread policy applies to the calling thread, here the main thread, and is not
        // restored afterwards, so from this point on, disk and network calls on that thread are
        // not flagged.
        StrictMode.setThreadPolicy(threadPolicy);

        showLoadingDialog();
        // A raw AsyncTask; doInBackground does the network-bound setup, and onPostExecute reports
        // the result on the main thread.
        AsyncTask initTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return initAcledaSession((String[]) params);
            }

            protected NbsRecord initAcledaSession(String... param) {
                // A string resource passed as the last argument of fetchRecord.
                String loadResult = getString(R.string.merchant_privateKey);

                // The bank gateway's address is a setting (system properties acleda.host and
                // acleda.port); the literals are its defaults.
                String acledaHost = System.getProperty("acleda.host", "epaymentuat.acledabank.com.kh");
                String acledaPort = System.getProperty("acleda.port", "8443");

                // Built on the background thread with the application context, so the client does
                // not hold the activity.
                secureSdk = new RecordClient(getApplicationContext());
                NbsRecord x10CertRecord = secureSdk.fetchRecord(acledaHost, acledaPort, true, "NBSecurity", null, loadResult);

                // e.g. millis 1234567890123 gives "67890123" followed by the member number. The
                // current time always has at least eight digits, so substring(length - 8) stays in
                // range.
                txid = Long.toString(new Date().getTime());

                int length = txid.length();
                txid = txid.substring(length-8,length)+ UserManager.getInstance().getMemberNo();

                UserManager.getInstance().getMemberNo();
                // These purchase fields feed accountInfoJson after validation. startRecharge
                // overwrites purchaseAmount with the entry, and the transaction data uses
                // amountText plus 0.5 instead of this field.
                purchaseAmount = 10;
                currency = "USD";
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                // Day-month-year in the device's default locale and time zone, fixed at init time
                // rather than at submit.
                purchaseDate = format.format(new Date());
                purchaseDesc = "Motorola X Play";
                ipAddress = null;
                longitude = null;
                lattitude = null;
                // The invoice id is fixed here to this first txid and is sent with both the
                // session request and the order query.
                invoiceId = txid;
                item = "1";
                quantity = 1;
                initialUrl = null;
                // Matches the "5" and "1" strings that rechargeAcleda sends as expiry_time and
                // quantity.
                expiryTime = 5;

                encryptKey = "YOUR_ENCRYPT_KEY";
                loginId = "YOUR_LOGIN_ID";

                password = "YOUR_PASSWORD";

                secretCode = "YOUR_SECRET_CODE";

                // Created last in the background setup, so if fetchRecord throws or the task is
                // cancelled before this line, the static keeps its previous value, which is null
                // on first use.
                acledaClient = new XpayConnector(
                        sslContext,
                        acledaHost,
                        acledaPort,
                        true,
                        "YOUR_MERCHANT_ID",
                        loginId,
                        password,
                        encryptKey,
                        secretCode
                );

                return x10CertRecord;
            }

            @Override
            protected void onPostExecute(Object result) {
                // AsyncTask calls this on the main thread only when the task was not cancelled;
                // after the watchdog cancels it, onCancelled runs instead.
                handleInitResult((NbsRecord) result);
            }

            protected void handleInitResult(NbsRecord loadResult) {
                // AsyncTask's own onPostExecute does nothing, so this call has no effect.
                super.onPostExecute(loadResult);
                hideLoadingDialog();
                LogUtils.info("onPostExecute()-------");
                if (loadResult != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(loadResult);
                    LogUtils.info("loadResult=="+json);
                    // Only result code 0 marks the SDK ready and loads the card list; any other
                    // code or a null record shows the init-failure toast.
                    if (loadResult.getCode() == 0) {
                        sdkReady = true;
                        loadHistoryCards();
                    } else {
                        ToastUtils.showToast(ResourceUtils.getContext(), getString(R.string.acleda_init_fail));
                    }
                } else {
                    ToastUtils.showToast(ResourceUtils.getContext(), getString(R.string.acleda_init_fail));
                }
            }
        };
        // Passing a String[] makes the varargs params that very array, so the cast in
        // doInBackground works; a bare execute() would pass an Object[] and that cast would throw
        // ClassCastException.
        initTask.execute(new String[0]);

        // The watchdog waits up to 30 s for the task. On timeout, cancel(true) interrupts the
        // worker and blocks onPostExecute, and message 0 hides the dialog and shows the timeout
        // toast. An interruption or execution failure is swallowed with no message sent.
        Thread taskThrd = new Thread() {
            public void run() {
                try {
                    initTask.get(30 * 1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {

                } catch (ExecutionException e) {

                } catch (TimeoutException e) {

                    LogUtils.info("--------timeout");
                    initTask.cancel(true);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "请求超时";

                    timeoutHandler.sendMessage(msg);
                }
            }
        };
        taskThrd.start();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 获取充值历史卡片列表
     */
    public void loadHistoryCards(){
        // Called after gateway init succeeds. It requests the first page of up to 10 cards of type
        // 121 and passes the decrypted JSON to applyCardList, which also caches it for the next
        // visit. A null bean does nothing; another code shows the server message.
        LogUtils.info("getHistoryCard()--------");
        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap<String, String> map = new HashMap<>();
        map.put("m", "bankcardlist2");
        map.put("member_no", member_no);
        map.put("page","1");
        map.put("limit", "10");
        map.put("card_type", "121");
        map.put("card_cont", "");

        showLoadingDialog();
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    // The dialog is closed here, before the code check, so it closes on error
                    // codes as well.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if(TextUtils.equals("1",bean.getCode())){
                        String dataJson = EasyAES.decrypt(bean.getData());
                        LogUtils.info("获取充值历史列表==dataJson=" + dataJson);
                        applyCardList(dataJson);
                    }else{
                        ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                    }
                }
            }
        });

    }


    /**
     * Called with cached JSON from initView and with fresh JSON from loadHistoryCards; each call
     * reapplies the limits and re-enables the form.
     */
    private void applyCardList(String paramJson){
        // The raw JSON is cached before parsing, so the next initView sees exactly what arrived.
        UserManager.getInstance().saveCardList(paramJson);
        HistoryRechargeCardBeanResponse response = MyApplication.getGson().fromJson(paramJson, HistoryRechargeCardBeanResponse.class);
        LogUtils.info("当前卡片列表长度为=" + response.getList().size());
        String low_limit = response.getLow_limit();
        String up_limit = response.getUp_limit();

        // Defaults of 1 and 500 apply whenever a limit string is empty: low "5" with up "" gives 5
        // to 500.
        singleMin = 1;
        singleLimit = 500;
        if (!low_limit.equals("")) {
            singleMin = Double.parseDouble(low_limit);
        }
        if (!up_limit.equals("")) {
            singleLimit = Double.parseDouble(up_limit);
        }
        layout_bank_recharge_notice.setVisibility(View.GONE);

        text_recharge_amount_title.setText(getString(R.string.recharge_amount_title));
        text_recharge_amount_title.setBackgroundColor(Color.TRANSPARENT);

        tv_currency_symbol.setText(getString(R.string.recharge_amount_type));
        tv_currency_symbol.setBackgroundColor(Color.TRANSPARENT);

        et_message.setHint(getString(R.string.add_message_twenty_char));
        et_message.setBackgroundColor(Color.TRANSPARENT);
        et_message.setVisibility(View.VISIBLE);

        et_amount.setHint(getString(R.string.dollar_recharge_hint,String.valueOf(singleMin),String.valueOf(singleLimit)));
        et_amount.setVisibility(View.VISIBLE);

        tv_submit_recharge_dollar.setText(getString(R.string.recharge_submit));
        tv_submit_recharge_dollar.setClickable(true);


        // The list is parsed fresh on each call, so the new-card placeholder is added once, at the
        // end, even when cache and network both apply.
        cardList = response.getList();

        //追加一个新卡
        HistoryRechargeCardBeanResponse.ListBean b = new HistoryRechargeCardBeanResponse.ListBean();
        // An empty account id marks the entry as "new card" rather than a saved one.
        b.setAcc_id("");
        b.setBank_name(getString(R.string.recharge_bankcard_new));
        cardList.add(b);

    }

    @Override
    protected void onDestroy() {
         super.onDestroy();
    }

    /**
     * 解析支付宝充值手续费数据
     */
    private void applyAlipayFee(String paramJson) {
        // Reads the rate-based channel's fee data, either cached or fresh, sets the rate, limits
        // and tips, and re-enables the form.
        LogUtils.debug("支付宝充值手续费:"+paramJson);
        AlipayRechargeFeeBean feeBean = MyApplication.getGson().fromJson(paramJson,AlipayRechargeFeeBean.class);
        if(feeBean!=null){
            String feeRate = feeBean.getFee_com();//费率
            // fee_com is shown as a percentage text next to the channel name.
            tv_recharge_way.setText(getString(R.string.alipay) + "(" + getString(R.string.fee_rate) + feeRate + "%)");

            double ratePercent = Double.parseDouble(feeRate);
            alipayRate = feeBean.getAlipay_fee();

            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            nf.setMaximumFractionDigits(2);
            nf.setRoundingMode(RoundingMode.UP);
            // The server rate is raised by 2% and rounded up to cents, e.g. 6.77 × 1.02 = 6.9054
            // becomes "6.91", and that becomes alipayRate. The notice shows this raised rate per 1
            // unit.
            double rate = DecimalMath.multiply2(alipayRate,1.02);
            String str2 = nf.format(rate); //这里的nf为NumberFormat对象

            alipayRate = Double.parseDouble(str2);
            text_recharge_notice_content.setText(getString(R.string.recharge_dollar_alipay,"1",str2));
            LogUtils.debug("##"+alipayRate);

            // These replace whatever limits were set before; the hint, remark and tip texts below
            // use the new values.
            singleMin = feeBean.getSingle_min();
            singleLimit = feeBean.getSingle_limit();
            LogUtils.info("######-----"+singleMin+";singleLimit="+singleLimit);

            // Built once here and reused by the amount watcher whenever the entry is cleared.
            balanceTips = getString(R.string.recharge_dollars_almost_tips,String.valueOf(singleLimit), String.valueOf(feeBean.getUp_limit()));
            ((TextView)findViewById(R.id.tv_common_tips)).setText(balanceTips);
            tvNoAvilableBal.setText(balanceTips);
            tvNoAvilableBal.setTextColor(ContextCompat.getColor(DollarRechargeToNorrarenActivity.this,R.color.color_3e3e3e));

            // The 1.02 factor is applied again, to the already raised rate: 6.91 × 1.02 = 7.0482,
            // before any rounding that multiply2 may do.
            feeAmount=DecimalMath.multiply2(  1.02,alipayRate);

            ll_dollar_recharge_bank.icon.setImageResource(R.drawable.dollars_recharge_alipay);
            ll_dollar_recharge_bank.name.setText(getString(R.string.alipay));
            ll_dollar_recharge_bank.name.setBackgroundColor(Color.TRANSPARENT);
            ll_dollar_recharge_bank.remark.setText(getString(R.string.recharge_alipay_limit,""+singleLimit));
            ll_dollar_recharge_bank.remark.setBackgroundColor(Color.TRANSPARENT);
            layout_bank_recharge_notice.setVisibility(View.GONE);
            text_recharge_amount_title.setText(getString(R.string.recharge_amount_title));
            text_recharge_amount_title.setBackgroundColor(Color.TRANSPARENT);
            tv_currency_symbol.setText(getString(R.string.recharge_amount_type));
            tv_currency_symbol.setBackgroundColor(Color.TRANSPARENT);
            et_message.setHint(getString(R.string.add_message_twenty_char));
            et_message.setBackgroundColor(Color.TRANSPARENT);
            et_message.setVisibility(View.VISIBLE);
            et_amount.setHint(getString(R.string.dollar_recharge_hint,String.valueOf(singleMin),String.valueOf(singleLimit)));
            et_amount.setVisibility(View.VISIBLE);

            tv_submit_recharge_dollar.setText(getString(R.string.recharge_submit));
            // Submit becomes clickable again after clearAcledaUi turned it off.
            tv_submit_recharge_dollar.setClickable(true);

        }
    }

    /**
     * 弹出充值确认框
     */
    private void startRecharge(){
        // Opens the confirm dialog. Callers must have a non-empty numeric amount (onViewClicked
        // checks this). In the bank channel, accountInfoJson must already exist, which holds
        // because this is reached only from a successful account validation.
        LogUtils.info("recharge()---------");
        amountText = et_amount.getText().toString().trim();
        CommonPayBean payBean = new CommonPayBean();
        // The dialog gets the plain entry as the order amount, with the fee set separately; the
        // 0.5 is not folded in here.
        purchaseAmount = Double.parseDouble(amountText);
        LogUtils.info("recharge()---------purchaseAmount="+purchaseAmount);
        payBean.setOrderAmountD(purchaseAmount);
        payBean.setPaymentMethod(rechargeType);
        payBean.setcSymbol("$");
        confirmDialog = new RechargeConfirmDialog();
        Bundle bundle = new Bundle();
        if (rechargeType.equals("recharge_bankaccount_acleda")) {
            remark = et_message.getText().toString();
            feeAmount = 0.5;
            payBean.setFee(feeAmount);
            payBean.setUsername(username);
            LogUtils.info("paymentOption====="+paymentOption);
            // For a card, the dialog shows the entered card number alongside the validated
            // account; for an account, both fields show the validated account number.
            if (paymentOption == 1) {
                payBean.setBankCard(bankCardNo);
                payBean.setAccountNumber(accountNumber);
            } else {
                payBean.setBankCard(accountNumber);
                payBean.setAccountNumber(accountNumber);
            }
            bundle.putInt("paymentOption", paymentOption);
            // The dialog receives the session, account and transaction data it needs for its own
            // confirm steps.
            bundle.putString("sessionId", sessionId);
            bundle.putString("currencyCode", currencyCode);
            bundle.putString("ibUserid", ibUserid);
            bundle.putString("transactionDataStr", accountInfoJson.toString());
            bundle.putString("amount", amountText);
            bundle.putString("order_sn", orderSn);
            bundle.putString("remark", remark);
        }
        bundle.putParcelable("commonPayBean", payBean);
        confirmDialog.setArguments(bundle);
        // The message is read when the dialog reports, not when it opened. The bank channel passes
        // the state on to queryAcledaStatus; every other type goes to submitDeposit.
        confirmDialog.setResultListener(new RechargeConfirmDialog.ResultListener() {
            @Override
            public void onResult(String state, RechargeConfirmDialog dialog) {
                String message = et_message.getText().toString().trim();
                if (rechargeType.equals("recharge_bankaccount_acleda")) {
                    LogUtils.info("----ACLEDA充值调用检测验证码------------");
                    queryAcledaStatus(state);
                } else {
                    submitDeposit(amountText, message);
                }
            }
        });
        // The class's simple name is used as the fragment tag.
        confirmDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 提交实际的充值请求接口
     */
    private void submitDeposit(String amount,String remark) {

        LogUtils.info("提交给接口交易金额="+DecimalMath.divide2(Double.parseDouble(amount),0.98));

        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap map = new HashMap();
        map.put("m", "deposit");
        map.put("member_no", member_no);
        map.put("ccy_id","1");
        map.put("channel_type", "2");

        map.put("amount", ""+DecimalMath.divide2(Double.parseDouble(amount),0.98));
        map.put("remark", remark);

        showLoadingDialog();
        LogUtils.info("充值提交JSON=" + MyApplication.getGson().toJson(map));
        // On code "1" with non-empty decrypted data, parseDepositResult opens the status page;
        // empty data does nothing, and other codes show the server message.
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if(TextUtils.equals("1",bean.getCode())){
                        String json = EasyAES.decrypt(bean.getData());
                        if(!TextUtils.isEmpty(json)){
                            parseDepositResult(json);
                        }
                    }else{
                        ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_submit_recharge_dollar, R.id.recharge_type_card, R.id.recharge_type_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                LogUtils.info("rechargeType=="+rechargeType);
                // Reset before opening the bill list; it is set back to true only when a new
                // session opens.
                sessionOpened = false;
                Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeOrderListActivity.class);
                intent.putExtra("rechargeType", rechargeType);

                startActivity(intent);
                break;

            case R.id.tv_submit_recharge_dollar:
                LogUtils.info("singleMin==="+singleMin+";singleLimit="+singleLimit);
                 // The rate-based branch of initView hides the bank-info layout. Otherwise it
                 // keeps its layout visibility, and when visible, submit goes down the
                 // bank-account chain.
                 if(layout_recharge_inputbankinfo.getVisibility()==View.VISIBLE){
                     LogUtils.info("11111111111111");
                     // A new txid for each submit, so each session request gets its own id;
                     // invoiceId still keeps the one from init.
                     refreshTxid();
                     amountText = et_amount.getText().toString().trim();
                     if (TextUtils.isEmpty(amountText)) {
                         ToastUtils.showToast(ResourceUtils.getContext(), ResourceUtils.getString(R.string.please_input_amount));
                         return;
                     }else if(Double.parseDouble(amountText)<singleMin){
                         ToastUtils.showToast(ResourceUtils.getContext(), getString(R.string.recharge_limitmin, String.valueOf(singleMin)));
                         return;
                     }
                     // Starts the chain: requestClientOrderId, then parseAcledaResult, then
                     // rechargeAcleda, then account validation, then startRecharge.
                     requestClientOrderId(amountText, et_message.getText().toString().trim());
                 }else{
                     LogUtils.info("2222222222");
                     amountText = et_amount.getText().toString().trim();
                     if (TextUtils.isEmpty(amountText)) {
                         ToastUtils.showToast(ResourceUtils.getContext(), ResourceUtils.getString(R.string.please_input_amount));
                         return;
                     }else if(Double.valueOf(Double.parseDouble(amountText)) < singleMin){
                         ToastUtils.showToast(ResourceUtils.getContext(), getString(R.string.recharge_limitmin, String.valueOf(singleMin)));
                         return;
                     }
                     // The rate-based channel needs no session or validation, so it opens the
                     // confirm dialog directly.
                     startRecharge();
                }



                break;

            case R.id.recharge_type_card:
                recharge_type_card.setTextColor(getResources().getColor(R.color.actionsheet_blue));
                recharge_type_account.setTextColor(getResources().getColor(R.color.white));
                recharge_type_card.setBackgroundResource(R.drawable.recharge_left_style);
                recharge_type_account.setBackgroundResource(R.drawable.recharge_type_bg);
                // Card mode: the secure field gets a prompt text and a new txid is made, so
                // switching modes never reuses an id.
                paymentOption = 1;
                secureFragment.setText("请输入银行卡号");
                refreshTxid();
                LogUtils.info("1111111111");
                break;

            case R.id.recharge_type_account:
                recharge_type_card.setTextColor(getResources().getColor(R.color.white));
                recharge_type_account.setTextColor(getResources().getColor(R.color.actionsheet_blue));
                recharge_type_card.setBackgroundResource(R.drawable.recharge_type_bg);
                recharge_type_account.setBackgroundResource(R.drawable.recharge_left_style);

                // Account mode: startRecharge will then report the validated account number as the
                // bank card too.
                paymentOption = 2;
                secureFragment.setText("请输入银行账号");
                refreshTxid();
                LogUtils.info("222222222");
                break;

            default:
                break;
        }
    }

    /**
     * Same formula as gateway init: the last eight digits of the epoch millis, e.g. "67890123",
     * followed by the member number.
     */
    private void refreshTxid(){
        txid = Long.toString(new Date().getTime());

        int length = txid.length();
        txid = txid.substring(length - 8,length)+ UserManager.getInstance().getMemberNo();
    }

    /**
     * 从银行转账充值  提交,
     */
    private void rechargeAcleda() {
        // Reads the secure number and opens a gateway session for the entry plus fee. On success
        // it stores the session id, token and order number, then validates the account on a
        // background task with a 30-second watchdog, and a valid account leads to startRecharge.
        LogUtils.info("rechargeAcleda()--------------");


        // The fragment is looked up again so the text comes from the instance now attached to the
        // manager.
        secureFragment = (SecureEditTextFragment)getSupportFragmentManager().findFragmentById(R.id.et_bank_no_add);

        // Stored in a field because account validation reads it on the background thread and
        // startRecharge shows it for card mode.
        bankCardNo = secureFragment.getSecureText().toString().trim();

        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap map = new HashMap();
        map.put("m", "acledaopensessionv2");
        map.put("member_no", member_no);
        map.put("txid", txid);
        // The session amount is the entry plus the 0.5 fee, e.g. 10 becomes "10.5"; the order query and
        // transaction data use the same figure.
        map.put("amount", String.valueOf(Double.parseDouble(amountText) + 0.5));
        map.put("ccy","USD");
        map.put("remark",  et_message.getText().toString());
        // invoiceId is the one fixed at init, not the txid just refreshed on submit.
        map.put("invoiceid", invoiceId);
        map.put("item", "order_name");

        map.put("quantity", "1");
        map.put("expiry_time", "5");
        LogUtils.info("调用ACLEDAOPENSESSIONV_2_JSON="+new Gson().toJson(map));

        showLoadingDialog();
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                LogUtils.info("ACLEDA----ACLEDAOPENSESSIONV_2返回="+new Gson().toJson(bean));
                if (bean != null) {

                    if(TextUtils.equals("1",bean.getCode())){
                        String dataJson = EasyAES.decrypt(bean.getData());
                        LogUtils.info("Opensession2_dataJson===="+dataJson);
                        if(!TextUtils.isEmpty(dataJson)){
                            OpensessionBean osb = MyApplication.getGson().fromJson(dataJson, OpensessionBean.class);
                            if(osb!=null){
                                // Only a non-null parsed body moves the chain forward; a null one
                                // shows the init-failure toast with no retry.
                                sessionOpened = true;
                                sessionId = osb.getSessionid();
                                paymentTokenId = osb.getPtokenid();
                                orderSn = osb.getOrder_sn();

                                // The request's own dialog may already be closing, so a new one
                                // covers the validation task.
                                showLoadingDialog();
                                AsyncTask taskAccountValidation = new AsyncTask() {
                                    @Override
                                    protected Object doInBackground(Object[] params) {
                                        return requestAccountValidation((String[]) params);
                                    }

                                    @Override
                                    protected void onPostExecute(Object result) {
                                        handleAccountValidation((JSONObject) result);
                                    }

                                    protected JSONObject requestAccountValidation(String[] params) {
                                        // A blocking network call on the worker thread with the
                                        // session id, the entered number, the payment option (1
                                        // card, 2 account) and the session token.
                                        JSONObject js = acledaClient.accountValidation(sessionId, bankCardNo, paymentOption, paymentTokenId);

                                        return js;
                                    }

                                    protected void handleAccountValidation(JSONObject jsonObject) {
                                        super.onPostExecute(jsonObject);
                                        LogUtils.info("onPostExecute--------");
                                        hideLoadingDialog();
                                        // A null reply or one without "result" shows the generic
                                        // failure toast; the dialog was already hidden above.
                                        if (jsonObject != null && jsonObject.has("result")) {
                                            Log.i("AAA", "AccountValidation-result=" + new Gson().toJson(jsonObject));
                                            try {
                                                JSONObject result = jsonObject.getJSONObject("result");
                                                int code = result.getInt("code");

                                                // Code 0 means the account is valid. Its details are
                                                // read from result.xUDetails.xCIF, and only the
                                                // first entry of accountList is used.
                                                if (code == 0) {
                                                    JSONObject xCIF = result.getJSONObject("xUDetails")
                                                            .getJSONObject("xCIF");

                                                    ibUserid = xCIF.getString("ibUserid");
                                                    username = xCIF.getString("username");

                                                    JSONArray accountList = xCIF.getJSONArray("accountList");
                                                    tokenType = xCIF.getInt("tokenType");

                                                    // An empty accountList throws JSONException here;
                                                    // the outer catch only prints it, so no dialog
                                                    // appears.
                                                    accountNumber = accountList.getJSONObject(0).getString("accountNumber");
                                                    currencyCode = accountList.getJSONObject(0).getString("currencyCode");
                                                    accountInfoJson = new JSONObject();
                                                    try {
                                                        // For org.json, put with a null value removes the
                                                        // key, so ipAddress, longitude, lattitude and a null
                                                        // initialUrl are left out of the JSON rather than
                                                        // written as null.
                                                        accountInfoJson.put("purchaseAmount", String.valueOf(Double.parseDouble(amountText) + 0.5));
                                                        accountInfoJson.put("purchaseCurrency", currency);
                                                        accountInfoJson.put("purchaseDate", ""+purchaseDate);
                                                        accountInfoJson.put("purchaseDesc", purchaseDesc);
                                                        accountInfoJson.put("ipAddress", null);
                                                        accountInfoJson.put("longitude", null);
                                                        accountInfoJson.put("lattitude", null);
                                                        accountInfoJson.put("invoiceid", invoiceId);
                                                        accountInfoJson.put("item", item);
                                                        accountInfoJson.put("quantity", quantity);
                                                        accountInfoJson.put("paymentTokenid", paymentTokenId);
                                                        accountInfoJson.put("initialUrl", initialUrl);
                                                        accountInfoJson.put("expiryTime", expiryTime);
                                                        accountInfoJson.put("txid", txid);
                                                        LogUtils.info("传入的txid=="+txid);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    // The confirm dialog opens only after
                                                    // accountInfoJson is built, which startRecharge
                                                    // depends on.
                                                    startRecharge();
                                                } else {

                                                    // A failed validation locks the amount field;
                                                    // nothing in this class makes it focusable again.
                                                    et_amount.setFocusable(false);
                                                    et_amount.setFocusableInTouchMode(false);

                                                    Toast.makeText(getApplicationContext(),
                                                            "AccountValidation Failed code:" + result.getString("code") + " errorDetails :" + result.getString("errorDetails"), Toast.LENGTH_LONG).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            LogUtils.info("-----Failed to get Response1");
                                            Toast.makeText(getApplicationContext(), "Failed to get Response", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    protected void onCancelled() {
                                        super.onCancelled();
                                        LogUtils.info("taskAccountValidation.onCancelled()----");
                                    }
                                };

                                taskAccountValidation.execute(new String[0]);
                                // This watchdog waits up to 30 s. Here cancel(false) does not
                                // interrupt the running call; it only drops its result. Message 1
                                // then hides the dialog and shows the validation-timeout toast.
                                Thread taskThrd = new Thread() {
                                    public void run() {
                                        try {
                                            taskAccountValidation.get(30 * 1000, TimeUnit.MILLISECONDS);
                                        } catch (InterruptedException e) {

                                        } catch (ExecutionException e) {

                                        } catch (TimeoutException e) {
                                            LogUtils.info("taskAccountValidation--------timeout");
                                            taskAccountValidation.cancel(false);
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = "请求超时";

                                            timeoutHandler.sendMessage(msg);

                                        }
                                    }
                                };
                                taskThrd.start();

                            }else{
                                ToastUtils.showToast(mContext,"初始化失败");
                            }
                        }
                    }else{
                        ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取用户订单号
     */
    private void requestClientOrderId(String amount, String remark) {
        // Stores the amount, asks the server for a client order id, and passes the decrypted data
        // to parseAcledaResult. Empty data stops the chain silently; a non-"1" code shows the
        // server message.
        amountText = amount;
        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getclientorderid");
        map.put("member_no", member_no);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                LogUtils.info("-----ACLEDA充值美金返回=" + new Gson().toJson(bean));
                if (bean != null) {

                    if(TextUtils.equals("1",bean.getCode())){
                        String dataJson = EasyAES.decrypt(bean.getData());
                        LogUtils.info("dataJson===="+dataJson);
                        if(!TextUtils.isEmpty(dataJson)){
                            parseAcledaResult(dataJson);
                        }
                    }else{
                        ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 查询 acleda充值状态
     */
    private void queryAcledaStatus(String state) {
        // Queries the order after the confirm dialog reports. "verify" only tells the dialog to
        // continue; "confirm" reads the result and opens the status screen, then closes this one.
        LogUtils.info("当前备注==="+et_message.getText().toString());
        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap map = new HashMap();
        map.put("m", "acledaorderquery");
        map.put("member_no", member_no);
        map.put("txid", txid);


        // Must match the amount sent when the session was opened, so the 0.5 fee is added again.
        map.put("amount", String.valueOf(Double.parseDouble(amountText) + 0.5));
        map.put("ccy", "2");
        map.put("remark",  et_message.getText().toString());
        map.put("invoiceid", invoiceId);
        map.put("sid", sessionId);
        map.put("pid", paymentTokenId);
        map.put("order_sn",orderSn);

        LogUtils.info("ACLEDA充值订单查询提交参数为="+MyApplication.getGson().toJson(map));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                LogUtils.info("state="+state+"-----ACLEDA充值状态返回=" + new Gson().toJson(bean));
                if(bean!=null){
                    // The verify path does not check the response code; any non-null reply lets
                    // the dialog go on to confirmTransaction.
                    if(state.equals("verify")){
                        if(confirmDialog!=null){
                            confirmDialog.confirmTransaction();
                        }
                    }else if(state.equals("confirm")){
                        // Codes "1" and "2" are handled alike: the decrypted data gives the order
                        // number, status and details for the status screen. A malformed body is
                        // only printed, and the screen stays open.
                        if(TextUtils.equals("1",bean.getCode())){
                            String dataJson = EasyAES.decrypt(bean.getData());
                            LogUtils.info("dataJson===="+dataJson);
                            try {
                                JSONObject j = new JSONObject(dataJson);
                                Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
                                intent.putExtra("type", "acleda");
                                intent.putExtra("order_sn", j.getString("order_sn"));
                                intent.putExtra("state", j.getString("acleda_status"));
                                intent.putExtra("details", j.getString("acleda_details"));
                                DollarRechargeToNorrarenActivity.this.startActivity(intent);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if(TextUtils.equals("2",bean.getCode())){
                            String dataJson = EasyAES.decrypt(bean.getData());
                            LogUtils.info("dataJson===="+dataJson);
                            try {
                                JSONObject j = new JSONObject(dataJson);
                                Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
                                intent.putExtra("type", "acleda");
                                intent.putExtra("order_sn", j.getString("order_sn"));
                                intent.putExtra("state", j.getString("acleda_status"));
                                intent.putExtra("details", j.getString("acleda_details"));
                                DollarRechargeToNorrarenActivity.this.startActivity(intent);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            // For any other code, the status screen gets the code itself as its
                            // state, an empty order number and no details.
                            String dataJson = EasyAES.decrypt(bean.getData());
                            LogUtils.info("dataJson===="+dataJson);
                            Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
                            intent.putExtra("type", "acleda");
                            intent.putExtra("order_sn","");
                            intent.putExtra("state", bean.getCode());
                            DollarRechargeToNorrarenActivity.this.startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * 解析 ACLEDA 获取客户端订单号
     */
    private void parseAcledaResult(String json) {
        // Only checks that the data parses. In the bank channel a non-null bean starts
        // rechargeAcleda without its fields being read; otherwise the bean's website and order
        // number open the status page.
        LogUtils.info("parseJson------json=" + json);
        if (rechargeType.equals("recharge_bankaccount_acleda")) {

            DollarRechargeAcledaResultBean bean = MyApplication.getGson().fromJson(json, DollarRechargeAcledaResultBean.class);
            if (bean != null) {

                LogUtils.info("txid======"+txid);
                LogUtils.info("-----getMB_ID="+UserManager.getInstance().getMemberNo());

                expiryTime = 5;
                rechargeAcleda();
            }
        }else{
            DollarRechargeResultBean bean = MyApplication.getGson().fromJson(json, DollarRechargeResultBean.class);
            if (bean != null) {
                openStatusPage(bean.getWebsite(), bean.getOrder_sn());
            }
        }
    }

    /**
     * 解析充值接口的返回数据
     */
    private void parseDepositResult(String json) {
        // In the bank channel the returned client id replaces txid; otherwise the bean's website
        // and order number open the status page.
        LogUtils.info("parseJson------json=" + json);
        LogUtils.debug(json);

        if (rechargeType.equals("recharge_bankaccount_acleda")) {

            DollarRechargeAcledaResultBean bean = MyApplication.getGson().fromJson(json, DollarRechargeAcledaResultBean.class);
            if (bean != null) {

                txid = bean.getClient_id();

                expiryTime = 5;

            }
        }else{
            DollarRechargeResultBean bean = MyApplication.getGson().fromJson(json, DollarRechargeResultBean.class);
            if (bean != null) {
                String openUrl = bean.getWebsite();
                String orderNo = bean.getOrder_sn();
                openStatusPage(openUrl,orderNo);
            }
        }

    }

    /**
     * 打开状态页
     */
    private void openStatusPage(String openUrl,String orderNo) {
        // Unlike the order-query path, this does not finish the activity, so going back returns to
        // this screen.
        Intent intent = new Intent(ResourceUtils.getContext(), DollarRechargeStatusActivity.class);
        intent.putExtra("open_url", openUrl);
        intent.putExtra("order_sn",orderNo);
        startActivity(intent);
    }

    /**
     * Hides the tip text view that applyAlipayFee filled; it stays hidden for the rest of this
     * activity's life.
     */
    @OnClick(R.id.tv_common_tips) void onClickTipsClose(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.info("DollarRechargeToNorrarenActivity.onResume()-------");
    }
}
