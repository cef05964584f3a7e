/*
 * Runs a bottom-anchored confirmation dialog for a USD recharge: it fills amount, fee and account
 * fields from its argument Bundle and, for the bank-account method, slides to a six-digit code
 * page driven by a custom keypad. onCreateView inflates and binds the views, and loadArguments
 * then fills them, running from both onActivityCreated and onStart. Submitting either hands off to
 * the ResultListener or opens the code page and requests an SMS code. Typing the sixth digit calls
 * verifyTransaction3, whose success calls confirmTransaction, which reports "confirm" and
 * dismisses. Each bank call runs in an AsyncTask; for the first two, a helper thread waits up to
 * 45 s and then cancels the task and posts to timeoutHandler.
 */
package com.norraren.huionenew.vm.fragment.payfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldatra.nbsdklibrary.SecureEditTextFragment;
import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils;
import com.norraren.huionenew.views.CodeCountDownTimer;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.dialog.NetErrorDialog;
import com.norraren.huionenew.vm.activity.recharge.DollarRechargeOrderListActivity;
import com.norraren.huionenew.vm.activity.recharge.DollarRechargeToNorrarenActivity;
import com.norraren.huionenew.vm.activity.recharge.DollarRechargeToNorrarenAlipayActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

// 美元充值手机号二次验证窗体
public class RechargeConfirmDialog extends DialogFragment {

    @BindView(R.id.tv_recharge_account)
    TextView tv_recharge_account;
    @BindView(R.id.tv_recharge_amount)
    TextView tv_recharge_amount;
    @BindView(R.id.tv_pay_order_type_value)
    TextView tv_pay_order_type_value;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    /**
     * Static, so one view is shared by every instance of this dialog; onCreateView detaches it
     * from any old parent before inflating a replacement.
     */
    private static View cachedView = null;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;

    @BindView(R.id.rl_fee)
    RelativeLayout rl_fee;
    @BindView(R.id.text_username_deduction)
    TextView text_username_deduction;
    /**
     * Found through the activity's fragment manager rather than this dialog's child manager, so it
     * outlives this view unless onDestroyView removes it.
     */
    SecureEditTextFragment accountEditText;
    DollarRechargeToNorrarenAlipayActivity activity = null;//传过来的activity


    /**
     * 布局控件初始化
     */
    RelativeLayout payDetailLayout;
    LinearLayout passwordLayout;//密码输入页面布局
    LinearLayout loadingLayout;
    ImageView loadingImage;//正在转账中旋转动画
    LinearLayout errorLayout;//交易错误页面

    TextView billListText;//失败页面底部查看账单局控件
    ImageView backPwdImage;//返回密码输入页面图片
    TextView msgCodeTitleText;//短信验证码按钮标题
    TextView getCodeRestartText;//获取验证码控件



    //密码输入控件
    VirtualKeyboardView virtualKeyboard;//自定义密码数字键盘
    /**
     * Key data from the keypad, indexed by grid position; each map's "name" entry is the label
     * copied into a code box.
     */
    private ArrayList<Map<String, String>> valueList;
    /**
     * The six code boxes, in typing order.
     */
    private TextView[] passwordViews;
    /**
     * passwordIndex is the index of the last filled box, -1 when none, and stays within -1..5.
     * pageState is 0 on the detail page, 1 on the code page and 3 while loading.
     */
    private int passwordIndex = -1,pageState=0;
    private GridView keyboardGrid;


    //动画对象
    private Animation pushBottomInAnim;
    private Animation pushBottomOutAnim;
    private LinearLayout bottomLayout;
    private RelativeLayout acledaBankCardLayout;


    private Animation detailOutAnim;
    private Animation passInAnim;
    private Animation passOutAnim;
    private Animation detailInAnim;

    /**
     * Counts down on the resend label after a code is sent; while it runs, the label text marks a
     * request as still pending.
     */
    private CodeCountDownTimer countDownTimer;//读秒器

    private String userId = "";
    private String currencyCode = "";
    private String ibUserId = "";
    private int paymentOption = 0;
    private String transactionDataStr = "";
    /**
     * Parsed from transactionDataStr and passed unchanged to both sendSecurityCode and
     * verifyTransaction.
     */
    private JSONObject transactionData = null;
    /**
     * The six typed digits joined in box order, built when the sixth box fills.
     */
    private String otpCode = "";

    Unbinder unbinder;
    /**
     * paymentTokenId is the only transaction value confirmTransaction sends besides the session
     * and key.
     */
    String paymentTokenId;
    String txId;
    /**
     * Set once per instance, on the first loadArguments run, and kept on later runs.
     */
    String txTimestamp;
    String sessionId;
    CommonPayBean commonPayBean;
    /**
     * Becomes true only when confirmTransaction gets code 0.
     */
    private boolean transactionConfirmed = false;
    String coreRefNum;

    /**
     * Receives "" when a non-bank method is submitted, "verify" when verification times out, and
     * "confirm" after a confirmed transaction.
     */
    RechargeConfirmDialog.ResultListener resultListener;

    protected NetErrorDialog noNetworkHandler;
    protected Dialog loadingDialog;//自定义加载

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, themed with BottomDialog.
        setStyle(0, R.style.BottomDialog);
        LogUtils.info("------------2222");

    }

    public void setActivity(DollarRechargeToNorrarenAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;// 对话框的位置设置
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        // Half the screen height plus 300 pixels; on a 1920-pixel screen this gives 960 + 300 =
        // 1260.
        wl.height = ResourceUtils.getScreenHeight(getActivity()) / 2 + 300;
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.AnimBottom);
        LogUtils.info("------------1111");
        //逻辑部分
        loadArguments();
    }

    /**
     * Needs a non-null argument Bundle. The payment-method branch near the end reads commonPayBean
     * without a null check, so callers must always pass one.
     */
    private void loadArguments() {
        //获得Acleda转账参数传入的
        Bundle bundle = getArguments();
        userId = bundle.getString("userId");
        sessionId = bundle.getString("sessionId");
        currencyCode = bundle.getString("currencyCode");
        ibUserId = bundle.getString("ibUserid");
        paymentOption = bundle.getInt("paymentOption");
        transactionDataStr = bundle.getString("transactionDataStr");
        transactionData = null;
        // A missing "paymentTokenid" or "txid" key throws JSONException, which is only printed,
        // leaving later fields as they were.
        if (transactionDataStr != null) {
            try {
                transactionData = new JSONObject(transactionDataStr);
                paymentTokenId = transactionData.getString("paymentTokenid");
                txId = transactionData.getString("txid");

                LogUtils.info("txid===" + txId);

                // Milliseconds since the epoch, made only while txTimestamp is still null.
                if (txTimestamp == null) {
                    long txIdTmp = new Date().getTime();
                    txTimestamp = Long.toString(txIdTmp);
                }
                // An empty "txid" in the JSON is replaced in transactionData by the timestamp,
                // while txId stays "". Any other value makes txId come from the Bundle's own
                // "txid" key, not from the JSON.
                if (txId.equals(""))
                    transactionData.put("txid", txTimestamp);
                else
                    txId = bundle.getString("txid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        commonPayBean = (CommonPayBean) bundle
                .getParcelable("commonPayBean");
        if (commonPayBean != null){
            LogUtils.info("commonPayBean.getPaymentMethod()==" + commonPayBean.getPaymentMethod());
            // Shows the symbol followed by the double sum of amount and fee; an amount of 100.0
            // with a fee of 1.5 shows "$101.5".
            tv_amount.setText(commonPayBean.getcSymbol() + String.valueOf(commonPayBean.getOrderAmountD()+commonPayBean.getFee()));
            if(commonPayBean.getPaymentMethod() != null) {
                // For "alipay" the bank card and fee rows are hidden, and the recharge amount is
                // the order amount scaled by 0.98 through DecimalMath.multiply2.
                if (commonPayBean.getPaymentMethod().equals("alipay")) {
                    acledaBankCardLayout.setVisibility(View.GONE);
                    rl_fee.setVisibility(View.GONE);
                    tv_recharge_amount.setText(commonPayBean.getcSymbol() + String.valueOf(DecimalMath.multiply2(commonPayBean.getOrderAmountD(),0.98)));
                }else {
                    // Other methods show the full order amount, the fee row, the account holder's
                    // name and the account number in the secure field.
                    tv_recharge_amount.setText(commonPayBean.getcSymbol() + String.valueOf(commonPayBean.getOrderAmountD()));
                    rl_fee.setVisibility(View.VISIBLE);
                    text_username_deduction.setText(commonPayBean.getUsername());
                    accountEditText.setTextWithType(commonPayBean.getAccountNumber(),TextView.BufferType.EDITABLE);
                }
            }
        }

        //美元币种，因为只有美元充值
        tv_recharge_account.setText(getString(R.string.balance_pay_label,"USD"));
        //美元充值
        tv_pay_order_type_value.setText(R.string.us_recharge_dollars);

        //判断充值类型是不是支付宝
        if(commonPayBean.getPaymentMethod() != null){
            //支付宝
            if(commonPayBean.getPaymentMethod().equals("alipay")){

                // For "alipay" the bottom label and the resend button are hidden, and the code
                // page is titled as a payment password.
                bottomLayout.setVisibility(View.GONE);
                getCodeRestartText.setVisibility(View.GONE);
                msgCodeTitleText.setText(getString(R.string.pay_password));
            }else if(commonPayBean.getPaymentMethod().equals("panda")){
                // "panda" only hides the fee row and keeps the title and resend button from the
                // layout.
                rl_fee.setVisibility(View.GONE);
            } else {
                //其他充值显示发送验证码按钮
                getCodeRestartText.setVisibility(View.VISIBLE);
                msgCodeTitleText.setText(getString(R.string.pay_msgcode_title));
            }
        }



    }

    @OnClick
    void onClickCancle(){
        // Only closes the dialog; nothing is reported to resultListener.
        RechargeConfirmDialog.this.dismiss();

    }

    @OnClick
    void onClickSubmit() {
        LogUtils.info("onClickSubmit()--------");

        // A null payment method does nothing. "recharge_bankaccount_acleda" moves to the code
        // page. Any other method reports "" and closes, but only if a listener is set; without one
        // the dialog stays open.
        if(commonPayBean.getPaymentMethod() != null){
            if(commonPayBean.getPaymentMethod().equals("recharge_bankaccount_acleda")){
                showPasswordPage();
            }else {
                if (resultListener != null) {
                    resultListener.onResult("",RechargeConfirmDialog.this);
                    //这里做转账的跳转,成功后关闭自己
                    RechargeConfirmDialog.this.dismiss();
                }
            }

        }

    }





    @OnClick
    void onClickBackPwd() {
        showPayDetail();
    }

    @OnClick
    void showBill() {
        //跳转到查看账单界面
        //显示账单需要传递一个参数，渠道码，为了显示指定渠道的账单
       Intent intent = new Intent(ResourceUtils.getAppContext(), DollarRechargeOrderListActivity.class);
        // The channel code limits the order list to this bank channel.
        intent.putExtra("rechargeType","recharge_bankaccount_acleda");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife fields; the null reset keeps a second call from
        // unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The account field's fragment, which the layout put in the activity, goes with this view,
        // so the next dialog's layout inflates a new one instead of failing back to this old view.
        if (accountEditText != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(accountEditText).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.info("------------3333");
        // A View can have only one parent, so the previous instance's view is taken out of its old
        // container first.
        if (cachedView != null) {
            ViewGroup parent = (ViewGroup) cachedView.getParent();
            if (parent != null) {
                parent.removeView(cachedView);
            }
        }
        // If inflation throws, the exception is dropped and cachedView keeps whatever the last
        // instance left in it.
        try {
            cachedView = inflater.inflate(R.layout.dialog_recharge_confirm, container, false);
        } catch (InflateException e) {
        }
        // Looked up after inflation, because the layout's fragment tag registers the field in the
        // activity's manager.
        accountEditText = (SecureEditTextFragment) getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.Account_editText);

        payDetailLayout =  cachedView.findViewById(R.id.re_pay_detail);
        acledaBankCardLayout =  cachedView.findViewById(R.id.rl_acleda_bank_card);

        bottomLayout =  cachedView.findViewById(R.id.layout_bottom_label_);
        // The empty listener makes the bottom area consume taps so they do not fall through to
        // views beneath it.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Binds the @BindView fields after the manual lookups; loadArguments relies on both sets.
        unbinder = ButterKnife.bind(this, cachedView);
        noNetworkHandler = new NetErrorDialog(getContext());
        // Created here but not shown; showLoadingDialog shows this instance later.
        loadingDialog = DialogUtils.createLoadingDialog(getContext(), ResourceUtils.getString(R.string.loading));

        // initViews must run after binding, since setListeners uses views from both lookups.
        initViews(cachedView);
        return cachedView;
    }

    private void startLoadingAnimation() {
        // Turns -3,600,000 degrees over 20,000,000 ms, which is 10,000 counter-clockwise turns at
        // 2,000 ms each, and then repeats indefinitely.
        RotateAnimation rotateAnimation = new  RotateAnimation(0f,-3600000,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(20000000);
        rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        rotateAnimation.setRepeatCount(-1);//不断旋转
        rotateAnimation.setRepeatMode(Animation.RESTART);//不断旋转
        loadingImage.startAnimation(rotateAnimation);
    }

    /**
     * Overlays the spinner after the sixth digit; nothing in this class hides loadingLayout again,
     * so it remains until the dialog closes or showError is called.
     */
    private void showLoading() {
        startLoadingAnimation();
        loadingLayout.setVisibility(View.VISIBLE);
        pageState = 3;
    }

    /**
     * Shows the error page with its bill link; the loading layout's visibility is left unchanged.
     */
    private void showError() {
        passwordLayout.setVisibility(View.GONE);
        payDetailLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void initViews(View view) {
        // Loaded first because showKeyboard and hideKeyboard use these animations.
        initPushAnimations();
        virtualKeyboard = view.findViewById(R.id.virtualKeyboardView);
        passwordLayout =  view.findViewById(R.id.lin_pass);
        loadingLayout = view.findViewById(R.id.ll_loading);
        errorLayout = view.findViewById(R.id.ll_error);
        billListText = view.findViewById(R.id.tv_bill_list);
        loadingImage = view.findViewById(R.id.iv_loading);
        backPwdImage = view.findViewById(R.id.iv_back_pwd);
        msgCodeTitleText = view.findViewById(R.id.text_title_msg_code);
        getCodeRestartText = view.findViewById(R.id.tv_getcode_restart);
        valueList = virtualKeyboard.getValueList();//生成键盘数据
        // Six boxes match the index guard in the keypad listener and the six-step loop in the
        // watcher.
        passwordViews = new TextView[6];

        passwordViews[0] = view.findViewById(R.id.tv_pass1);
        passwordViews[1] = view.findViewById(R.id.tv_pass2);
        passwordViews[2] = view.findViewById(R.id.tv_pass3);
        passwordViews[3] = view.findViewById(R.id.tv_pass4);
        passwordViews[4] = view.findViewById(R.id.tv_pass5);
        passwordViews[5] = view.findViewById(R.id.tv_pass6);

        keyboardGrid = virtualKeyboard.getGridView();

        // Tapping the code area brings the keypad back after position 9 has hidden it.
        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
        setListeners();
    }
    /**
     * Shared by the resend button and showPasswordPage, so each one's tap also starts the other's
     * one-second lockout.
     */
    private long lastClickTime = 0;//上次点击的时间

    protected void setListeners() {
        getCodeRestartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps within one second; with a last tap at 5000 ms, a tap at 5600 ms
                // gives 600 < 1000 and returns.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    noNetworkHandler.show();
                    return;
                }
                sendSecurityCode3();
            }
        });


        // Slide pairs used by showPasswordPage (detail out, code in) and showPayDetail (detail in,
        // code out).
        detailOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
        passInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
        passOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
        detailInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);

        keyboardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                LogUtils.info("---valueList.get(position)=" + valueList.get(position).get("name"));
                // Positions 0 to 8 and 10 are digits, 9 hides the keypad and 11 is backspace. A
                // digit is accepted only while passwordIndex is below 5, so a seventh press at
                // index 5 is ignored.
                if (position < 11 && position != 9) {//点击数字回调
                    if (passwordIndex >= -1 && passwordIndex < 5) {
                        passwordIndex++;
                        passwordViews[passwordIndex].setText(valueList.get(position).get("name"));
                        passwordViews[passwordIndex].setVisibility(View.VISIBLE);
                    }
                } else if (position == 11) {//点击退格键
                    // Equivalent to passwordIndex >= 0, so backspace on empty input does nothing;
                    // from index 2, box 2 is cleared and the index drops to 1.
                    if (passwordIndex - 1 >= -1) {
                        passwordViews[passwordIndex].setText("");
                        passwordViews[passwordIndex].setVisibility(View.VISIBLE);
                        passwordIndex--;
                    }
                } else if (position ==9){//隐藏键盘
                    hideKeyboard();
                }

                LogUtils.debug("下标是" + passwordIndex);
            }
        });

        // Only the last box is watched; filling it is what starts verification.
        passwordViews[5].addTextChangedListener(new TextWatcher() {//第六位输入后拼接验证码并验证交易
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String otpStr = "";
                LogUtils.info("111otpStr===" + (TextUtils.isEmpty(otpCode) ? "" : "******"));
                // Clearing the sixth box by backspace or clearPasswordInput fires this with empty
                // text, which is ignored.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                // A single character means the sixth digit was just entered. All six boxes are
                // then joined, so 1,2,3,4,5,6 gives "123456".
                if (s.toString().length() == 1) {
                    for (int i = 0;i < 6;i ++) otpStr += passwordViews[i].getText().toString().trim();
                    otpCode = otpStr;
                    showLoading();
                    // For "alipay" the loading page is shown, and no request is made from this
                    // class.
                    if (commonPayBean.getPaymentMethod() != null && !commonPayBean.getPaymentMethod().equals("alipay")){
                        verifyTransaction3();
                    }
                }
            }
        });
    }
    /*
     * 从acleda获取手机验证码
     */
    private void sendSecurityCode3() {
        // While the countdown runs, the label ends with the "second" string, so a press during the
        // 60 seconds returns before any request.
        LogUtils.info("countDownTimerUtils--" + getCodeRestartText.getText().toString());
        if (getCodeRestartText.getText().toString().endsWith(ResourceUtils.getString(R.string.second))){
            LogUtils.info("上次请求还没结束....");
            return;
        }

        // Dismissed by handleResponse or by timeoutHandler.
        showLoadingDialog();
        String accountNo = commonPayBean.getAccountNumber();

        LogUtils.info("sendSecurityCode()----------");
        LogUtils.info("SendSecurityCode--sessionId=" + (sessionId == null ? null : "******"));
        LogUtils.info("SendSecurityCode--accNo=" + accountNo);
        LogUtils.info("SendSecurityCode--currencyCode=" + currencyCode);
        LogUtils.info("SendSecurityCode--ibUserid=" + ibUserId);
        LogUtils.info("SendSecurityCode--paymentOption=" + paymentOption);
        LogUtils.info("SendSecurityCode--transactionData=" + (transactionData == null ? null : "******"));
        // doInBackground makes the network call off the main thread; onPostExecute and onCancelled
        // run on the main thread and pass to the helpers below.
        final AsyncTask<String, Integer, JSONObject> task = new AsyncTask<String, Integer, JSONObject>() {

            @Override
            protected JSONObject doInBackground(String... args) {
                return request(args);

            }

            @Override
            protected void onPostExecute(JSONObject response) {
                handleResponse(response);
            }

            @Override
            protected void onCancelled(JSONObject response) {
                handleCancelled(response);

            }

            // accountNo comes from commonPayBean here, while verifyTransaction3 reads the secure
            // field instead.
            protected JSONObject request(String... args) {
                String accNo = accountNo;
                return DollarRechargeToNorrarenActivity.acledaClient.sendSecurityCode(
                        sessionId,
                        accNo,
                        currencyCode,
                        ibUserId,
                        paymentOption,
                        transactionData
                );
            }

            protected void handleCancelled(JSONObject response) {
                // Calls AsyncTask's own onCancelled(Object), which calls the no-argument
                // onCancelled below.
                super.onCancelled(response);
                LogUtils.info("0----onCancelled-" + new Gson().toJson(response));
            }

            protected void handleResponse(JSONObject response) {
                super.onPostExecute(response);
                LogUtils.info("sendSecurityCode---response=" + new Gson().toJson(response));
                dismissLoadingDialog();
                // Success is judged only by a "result" key being present; its contents are not
                // read.
                if (response != null && response.has("result")) {
                     // 60,000 ms in 1,000 ms ticks, so the label counts 60 seconds on the resend
                     // button.
                     countDownTimer = new CodeCountDownTimer(getCodeRestartText, 60000, 1000);//倒计时60秒
                    countDownTimer.start();
                    LogUtils.info("AccountValidation-result=" + new Gson().toJson(response));
                    new ToastUtils.ToastMessage(0, MyApplication.getContext(), "SUCCESS");

                } else {
                    Toast.makeText(ResourceUtils.getAppContext(),
                            "Failed to get Response",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                LogUtils.info("1----onCancelled");
            }

        };

        task.execute();

        // Blocks this helper thread, not the UI, for up to 45,000 ms. A timeout, interruption,
        // failure or cancellation all end in cancel(true) and a what=0 message, which only closes
        // the loading dialog.
        new Thread(){
            public void run() {
                try{
                    task.get(45000, TimeUnit.MILLISECONDS);
                } catch(Exception e){//任务超时
                    LogUtils.info("sendSecurityCodeTask--------timeout");
                    task.cancel(true);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "请求超时";
                    timeoutHandler.sendMessage(message);
                }
            };
        }.start();
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds this dialog, so
     * handleMessage runs there.
     */
    private Handler timeoutHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message closes the loading dialog; only what=1, a verification timeout, also
            // reports "verify".
            dismissLoadingDialog();
            switch (msg.what) {
                case 1:

                    if (RechargeConfirmDialog.this.resultListener != null) {
                        resultListener.onResult("verify", RechargeConfirmDialog.this);
                    }
                    break;
            }
        }
    };


    /**
     * Sends the joined code with the account number typed in the secure field; the loading page
     * stays up until the response arrives.
     */
    private void verifyTransaction3() {

        LogUtils.info("verifyTransaction()------------");
        final String accountNumber = accountEditText.getSecureText().toString();
        LogUtils.info("verifyTransaction-sessionId=" + (sessionId == null ? null : "******"));
        LogUtils.info("verifyTransaction-accountNumber=" + accountNumber);
        LogUtils.info("verifyTransaction-currencyCode=" + currencyCode);
        String sourceAccountId = commonPayBean.getBankCard();
        // With paymentOption 1 the bank card replaces userId, and that value stays for any later
        // call.
        if (paymentOption == 1)
            userId = sourceAccountId;

        final AsyncTask<String, Integer, JSONObject> task = new AsyncTask<String, Integer, JSONObject>() {

            @Override
            protected JSONObject doInBackground(String... args) {
                return request(args);

            }

            @Override
            protected void onPostExecute(JSONObject response) {
                handleVerifyResponse(response);
            }

            protected JSONObject request(String... args) {
                return DollarRechargeToNorrarenActivity.acledaClient.verifyTransaction(
                        sessionId,
                        accountNumber,
                        currencyCode,
                        userId,
                        ibUserId,
                        otpCode,
                        paymentOption,
                        transactionData
                );
            }

            protected void handleVerifyResponse(JSONObject response) {
                super.onPostExecute(response);

                LogUtils.info("verifyTransactio-response===" + response);
                // Goes on only when result.code is 0 and errorDetails equals "SUCCESS" ignoring
                // case; other replies show the error page.
                if (response != null && response.has("result")) {
                    JSONObject response2  = null;
                    try {
                        response2 = response.getJSONObject("result");

                        // Kept from verification when present.
                        if (response2.has("coreRefNum"))
                            coreRefNum = response2.getString("coreRefNum");
                        if (response2.getInt("code") == 0) {
                            //请求成功，则开始发起转账请求
                            Toast.makeText(ResourceUtils.getAppContext(),
                                    "Verify Transaction Successfully",
                                    Toast.LENGTH_SHORT).show();
                            Log.i("AAAA","---------");
                            // A missing "errorDetails" key throws JSONException, which is only
                            // printed, so the loading page stays.
                            if (response2.getString("errorDetails").equalsIgnoreCase("SUCCESS")) {

                                    //这里做转账的跳转,成功后关闭自己
                                    Toast.makeText(ResourceUtils.getAppContext(),
                                            "verifyTransaction success",
                                            Toast.LENGTH_SHORT).show();
                                    confirmTransaction();
                            }
                            else {
                                Toast.makeText(ResourceUtils.getAppContext(),
                                        "verifyTransaction Failed code:" + response2.getString("code") +
                                                " errorDetails :" + response2.getString("errorDetails"),
                                        Toast.LENGTH_LONG).show();
                                showError();
                            }
                        }
                        else {
                            Toast.makeText(ResourceUtils.getAppContext(),
                                    "verifyTransaction Failed code:" + response2.getString("code") +
                                            " errorDetails :" + response2.getString("errorDetails"),
                                    Toast.LENGTH_LONG).show();
                            showError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ResourceUtils.getAppContext(),
                            "Failed to get Response",
                            Toast.LENGTH_SHORT).show();
                    showError();
                }
            }
        };

        task.execute();

        // Only TimeoutException posts what=1; interruption or a failed task ends the thread
        // silently, and the UI keeps whatever handleVerifyResponse showed.
        new Thread(){

            public void run() {
                try {
                    task.get(45000, TimeUnit.MILLISECONDS);

                }catch (InterruptedException e) {
                }catch (ExecutionException e){
                }catch (TimeoutException e){//任务超时
                    LogUtils.info("verifyTransaction--------timeout");
                    task.cancel(true);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = "验证交易请求超时";
                    timeoutHandler.sendMessage(message);
                }
            };
        }.start();
    }


    /**
     * Called from a successful verification; it has no timeout watcher, so a stalled request
     * leaves the loading page showing.
     */
    public void confirmTransaction() {
        LogUtils.info("confirmTransaction---------");

        final AsyncTask<String, Integer, JSONObject> task = new AsyncTask<String, Integer, JSONObject>() {

            @Override
            protected JSONObject doInBackground(String... args) {
                return request(args);

            }

            @Override
            protected void onPostExecute(JSONObject response) {
                handleConfirmResponse(response);
            }


            protected JSONObject request(String... args) {
                // Sends only the session, the payment token and the activity's static encryptKey.
                return DollarRechargeToNorrarenActivity.acledaClient.confirmTransaction(
                        sessionId,
                        paymentTokenId,
                        DollarRechargeToNorrarenActivity.encryptKey
                );
            }


            protected void handleConfirmResponse(JSONObject response) {
                super.onPostExecute(response);

                if (response != null && response.has("result")) {
                    JSONObject response2 = null;
                    try {
                        response2 = response.getJSONObject("result");

                        // Code 0 marks the transaction confirmed, reports "confirm" and closes the
                        // dialog. Any other code only shows a toast and leaves the loading page
                        // up.
                        if (response2.getInt("code") == 0) {
                            Toast.makeText(ResourceUtils.getAppContext(),
                                    "Confirm Transaction Successfully",
                                    Toast.LENGTH_SHORT).show();

                            transactionConfirmed = true;
                            if (resultListener != null) {
                                resultListener.onResult("confirm", RechargeConfirmDialog.this);
                            }

                            //成功后关闭自己
                            RechargeConfirmDialog.this.dismiss();
                        }
                        else {
                            Toast.makeText(ResourceUtils.getAppContext(),
                                    "Confirm Transaction Failed code:" + response2.getString("code") +
                                            " errorDetails :" + response2.getString("errorDetails"),
                                    Toast.LENGTH_LONG).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ResourceUtils.getAppContext(),
                            "Failed to get Response",
                            Toast.LENGTH_SHORT).show();
                }
            }
        };

        task.execute();

    }
    private void hideKeyboard(){
        //隐藏动画的实现
        virtualKeyboard.startAnimation(pushBottomOutAnim);
        virtualKeyboard.setVisibility(View.GONE);
    }

    private void initPushAnimations() {
        pushBottomInAnim = AnimationUtils.loadAnimation(ResourceUtils.getAppContext(), R.anim.push_bottom_in);
        pushBottomOutAnim = AnimationUtils.loadAnimation(ResourceUtils.getAppContext(), R.anim.push_bottom_out);
    }

    /**
     * Does nothing if the keypad is already visible, so repeated taps don't replay the slide-in.
     */
    private void showKeyboard(){
        if (virtualKeyboard.getVisibility() == View.VISIBLE){
            return;
        }else {
            virtualKeyboard.setFocusable(true);
            virtualKeyboard.setFocusableInTouchMode(true);
            virtualKeyboard.startAnimation(pushBottomInAnim);
            virtualKeyboard.setVisibility(View.VISIBLE);
        }
    }

    public void setResultListener(RechargeConfirmDialog.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * When no dialog exists, one is created but not shown until the next call; onCreateView
     * normally creates it first.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
             loadingDialog = DialogUtils.createLoadingDialog(getContext(), ResourceUtils.getString(R.string.loading));
        } else {
             loadingDialog.show();
            }
    }
    public void dismissLoadingDialog() {
        // Safe to call when nothing is showing, since both timeoutHandler and handleResponse may
        // call it for the same request.
        if (loadingDialog != null && loadingDialog.isShowing()) {
             loadingDialog.dismiss();
            }
    }

    /**
     * The pages switch before the one-second check, so a quick second tap still shows the code
     * page but does not request another code.
     */
    private void showPasswordPage() {
        LogUtils.info("page0T1()------");
        payDetailLayout.startAnimation(detailOutAnim);
        payDetailLayout.setVisibility(View.GONE);
        passwordLayout.startAnimation(passInAnim);
        passwordLayout.setVisibility(View.VISIBLE);
        pageState = 1;
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Without a network, NetErrorDialog is shown over the code page, which is already visible.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetworkHandler.show();
            return;
        }
        if(commonPayBean.getPaymentMethod()!=null && !commonPayBean.getPaymentMethod().equals("alipay"))
             sendSecurityCode3();
    }

    /**
     * Returning to the details clears the code, so going back to the code page starts from an
     * empty input.
     */
    private void showPayDetail() {
        payDetailLayout.startAnimation(detailInAnim);
        payDetailLayout.setVisibility(View.VISIBLE);
        passwordLayout.startAnimation(passOutAnim);
        passwordLayout.setVisibility(View.GONE);
        pageState = 0;
        clearPasswordInput();
    }

    private void clearPasswordInput() {
        // Clears only boxes 0..passwordIndex; with index 3 four boxes are cleared. Clearing box 5
        // fires the watcher with empty text, which ignores it.
        for (int i = 0; i <= passwordIndex; i++) {
            passwordViews[i].setText("");
            passwordViews[i].setVisibility(View.VISIBLE);
        }
        passwordIndex = -1;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // onCreateView has already bound the views, so loadArguments can fill them here, before
        // onStart runs it again.
        super.onActivityCreated(arg0);
        LogUtils.info("------------4444");
        loadArguments();
    }


    /**
     * Implemented by the host to act on the outcome strings listed at the resultListener field.
     */
    public interface ResultListener {
        abstract void onResult(String result, RechargeConfirmDialog dialog);
    }
}
