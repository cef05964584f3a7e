/*
 * Shows a bottom payment sheet that reads a CommonPayBean from the "ser" argument and fills in the
 * amount, coupon, fee and card rows. It then collects a six-digit payment password on a grid
 * keyboard. The sheet holds a detail page, a coupon list, a password page and a loading overlay,
 * and pageState records which one is active so the back key can act on it. Each digit goes into a
 * hidden TextView slot and shows a mask image. When the sixth slot gets a digit, the joined
 * password, the chosen coupon id and the coupon price go to PayPasswordListener.onPasswordEntered,
 * and the loading overlay appears. onCreate must run before onCreateDialog so payBean is set
 * before the views are filled.
 */
package com.norraren.huionenew.vm.fragment.payfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.HongBaoBean;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.pwd.ForgetPayPasswordPhoneVerifyActivity;
import com.norraren.huionenew.vm.adapter.HongBaoAdapter;

import java.util.ArrayList;
import java.util.Map;

public class AccountSecurityFragment extends DialogFragment {


    /**
     * Public, and also set through setListener. Every call site checks it for null, so without a
     * listener nothing is reported and the loading overlay never appears.
     */
    public PayPasswordListener listener;
    /**
     * Stays null when the fragment has no arguments; initViews then leaves every detail row
     * unfilled.
     */
    private CommonPayBean payBean;

    //view
    private RelativeLayout rlPayDetail;
    private TextView tvCancelPayDetail;
    private TextView tvSubmit;
    private LinearLayout llPayDetailMore;
    private LinearLayout linPayWay;
    private ImageView ivBackPayWay;
    private ListView lvHongBao;

    //password view
    private LinearLayout linPass;
    private LinearLayout llPassword;
    private VirtualKeyboardView virtualKeyboard;
    /**
     * Parallel six-slot arrays: a slot's TextView holds the digit but stays invisible, and its
     * ImageView shows the mask dot.
     */
    private TextView[] passTextViews;
    private ImageView[] passImageViews;


    private Animation pushBottomIn;
    private Animation pushBottomOut;
    private ArrayList<Map<String, String>> valueList;
    private GridView gridView;
    /**
     * Index of the last filled password slot: -1 when empty, 5 when all six are filled.
     */
    private int passIndex = -1;
    private ImageView ivBackPwd;
    private TextView tvForgetPassword;
    private LinearLayout llLoading;
    private ImageView ivLoading;
    private LinearLayout llError;
    private TextView tvCancelError;
    private TextView tvBillList;
    private TextView tvPayDetailLeft1;
    private TextView tvPayDetailLeft2;
    private TextView tvPayDetailLeft3;
    private TextView tvPayDetailLeft4;
    private TextView tvPayDetailLeft5;
    private TextView tvPayDetailRight1;
    private TextView tvPayDetailRight2;
    private TextView tvDetailRight2Over;
    private TextView tvDetailRight3;
    private TextView tvDetailRight4;
    private TextView tvDetailRight5;
    private TextView tvCardNumber;
    private TextView tvCardNumberLabel;
    private TextView tvName;
    private TextView tvNameLabel;
    private TextView tvFee;
    private TextView tvFeeLabel;

    private TextView tvAmount;

    private RelativeLayout rlPayDetail1;
    private RelativeLayout rlPayDetail2;
    private RelativeLayout rlPayDetail3;
    private RelativeLayout rlPayDetail4;
    private RelativeLayout rlPayDetail5;
    private View rlFee;
    private View rlCardOwner;
    private View rlCardNumber;

    private boolean onlyPassword;
    //当前页面的状态
    // 0：详情页
    // 1：支付密码页
    // 2：支付方式选择页
    // 3：加载页
    private int pageState = 0;
    /**
     * Parsed from the bean's coupon JSON; stays null when there is no JSON or parsing throws.
     */
    private ArrayList<HongBaoBean> hongBaoList;
    private HongBaoAdapter hongBaoAdapter;

    private String amountText = "";

    /**
     * Position of the chosen coupon in hongBaoList, or -1 when none is chosen.
     */
    private int selectedHongBao = -1;
    /**
     * Sent to onPasswordEntered; it stays "" and couponPrice stays null until a coupon is chosen.
     */
    private String hongBaoId = "";
    /**
     * Keeps its last parsed value (0.0 at first) when a later coupon price fails to parse.
     */
    private double couponValue;
    private String couponType;
    private String couponPrice;
    private Animation slideLeftToLeft;
    private Animation slideRightToLeft;
    private Animation slideLeftToRight;
    private Animation slideLeftToLeftIn;
    private Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            payBean = arguments.getParcelable("ser");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.fragment_common_pay);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // State 0 returns false so the dialog's default back handling runs. State 1 closes
                // the sheet and reports onClose, and state 2 returns to the details. In state 3
                // (loading) the key is consumed and nothing happens.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                    if (pageState == 0) {
                        return false;
                    } else if (pageState == 1) {
                        dismiss();
                        if (listener != null) {
                            listener.onClose(AccountSecurityFragment.this);
                        }
                    } else if (pageState == 2) {
                        showPayDetail();
                    }
                    return true;
                }
                return false;
            }
        });

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom); // 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM; // 改为底部
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Four fifths of the display height, for example 1920 px gives 1536 px.
        wl.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;

        // Order matters: initViews needs payBean from onCreate. initPasswordViews creates gridView
        // and the slot arrays that initPasswordListeners attaches to. showPasswordPage uses the
        // slide animations loaded in initPasswordListeners.
        initViews(dialog);
        initPasswordViews(dialog);
        initPasswordListeners();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Because of this call the sheet always opens on the password page, whatever onlyPassword
        // says.
        showPasswordPage();
        return dialog;
    }


    //密码输入界面的监听事件
    protected void initPasswordListeners() {
        //切换动画
        slideLeftToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
        slideRightToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
        slideLeftToRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
        slideLeftToLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);

        //密码键盘处理事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Grid positions 0-8 and 10 enter digits, position 9 hides the keyboard and
                // position 11 deletes. Any higher position only logs.
                if (position < 11 && position != 9) {
                    // 设置密码框点击
                    if ((passIndex >= -1) && (passIndex < 5)) {
                        passIndex++;
                        // 设置输入框内容
                        passTextViews[passIndex].setText(valueList.get(position).get("name"));
                        passTextViews[passIndex].setVisibility(View.INVISIBLE);
                        passImageViews[passIndex].setVisibility(View.VISIBLE);
                    }
                } else if (position == 11) {
                    // 设置密码框清除事件
                    if (passIndex - 1 >= -1) {
                        passTextViews[passIndex].setText("");
                        passTextViews[passIndex].setVisibility(View.VISIBLE);
                        passImageViews[passIndex].setVisibility(View.INVISIBLE);
                        passIndex--;
                    }

                } else if (position == 9) {
                    hideKeyboard();
                }
                LogUtils.debug("下标是" + passIndex);
            }
        });

        passTextViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempPassword = "";
                    // Length 1 means a digit was set. Clearing slot 5 on delete gives length 0 and
                    // is ignored. Slots 0-4 are always rewritten before slot 5, so the joined
                    // string, such as "123456", belongs to the current entry.
                    if (s.toString().length() == 1) {
                        for (int i = 0; i < 6; i++) {
                            tempPassword = tempPassword + passTextViews[i].getText().toString().trim();
                        }
                        if (listener != null) {
                            listener.onPasswordEntered(AccountSecurityFragment.this, tempPassword, hongBaoId, couponPrice);
                            LogUtils.info("密码输入完成---------");
                            // Entered only when a listener exists. The overlay sets pageState 3,
                            // which blocks the back key.
                            showLoading();
                        }
                    }
            }
        });
    }

    private void startLoadingAnimation() {
        // Turns -3,600,000 degrees about the view's centre over 20,000,000 ms, which is one turn
        // every 2000 ms. The linear interpolator keeps the speed steady, and the infinite repeat
        // restarts it after the long cycle.
        RotateAnimation animation = new RotateAnimation(0,-3600000, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(20000000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        ivLoading.startAnimation(animation);
    }

    private void showLoading() {
        startLoadingAnimation();
        llLoading.setVisibility(View.VISIBLE);
        pageState = 3;
    }

    /**
     * 初始化所有的视图
     * @param dialog 父窗口
     */
    private void initViews(Dialog dialog) {
        rlPayDetail = (RelativeLayout) dialog.findViewById(R.id.re_pay_detail);
        tvCancelPayDetail = (TextView) dialog.findViewById(R.id.tv_cancel_pay_detail);
        llPayDetailMore = (LinearLayout) dialog.findViewById(R.id.ll_pay_detail_more);
        tvAmount = (TextView) dialog.findViewById(R.id.tv_amount);
        rlPayDetail1 = (RelativeLayout) dialog.findViewById(R.id.rl_pay_detail1);
        rlPayDetail2 = (RelativeLayout) dialog.findViewById(R.id.rl_pay_detail2);
        rlPayDetail3 = (RelativeLayout) dialog.findViewById(R.id.rl_pay_detail3);
        rlPayDetail4 = (RelativeLayout) dialog.findViewById(R.id.rl_pay_detail4);
        rlPayDetail5 = (RelativeLayout) dialog.findViewById(R.id.rl_pay_detail5);
        tvPayDetailLeft1 = (TextView) dialog.findViewById(R.id.tv_pay_detail_left1);
        tvPayDetailLeft2 = (TextView) dialog.findViewById(R.id.tv_pay_detail_left2);
        tvPayDetailLeft3 = (TextView) dialog.findViewById(R.id.tv_pay_detail_left3);
        tvPayDetailLeft4 = (TextView) dialog.findViewById(R.id.tv_pay_detail_left4);
        tvPayDetailLeft5 = (TextView) dialog.findViewById(R.id.tv_pay_detail_left5);
        tvPayDetailRight1 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right1);
        tvPayDetailRight2 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right2);
        tvDetailRight3 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right3);
        tvDetailRight4 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right4);
        tvDetailRight5 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right5);
        tvDetailRight2Over = (TextView) dialog.findViewById(R.id.tv_pay_detail_right2_over);
        tvCardNumber = (TextView) dialog.findViewById(R.id.tv_card_number);
        tvCardNumberLabel = (TextView) dialog.findViewById(R.id.tv_card_number_label);

        tvName = (TextView) dialog.findViewById(R.id.tv_name);
        tvNameLabel = (TextView) dialog.findViewById(R.id.tv_name_label);

        rlCardNumber = dialog.findViewById(R.id.rl_card_number);
        rlCardOwner = dialog.findViewById(R.id.rl_card_owner);

        tvFeeLabel = (TextView) dialog.findViewById(R.id.tv_fee_label);
        tvFee = (TextView) dialog.findViewById(R.id.tv_fee);
        rlFee = dialog.findViewById(R.id.rl_fee);

        tvSubmit = (TextView) dialog.findViewById(R.id.tv_submit);

        linPayWay = (LinearLayout) dialog.findViewById(R.id.lin_pay_way);
        ivBackPayWay = (ImageView) dialog.findViewById(R.id.iv_back_pay_way);
        lvHongBao = (ListView) dialog.findViewById(R.id.lv_hongbao);

        linPass = (LinearLayout) dialog.findViewById(R.id.lin_pass);
        ivBackPwd = (ImageView) dialog.findViewById(R.id.iv_back_pwd);
        tvForgetPassword = (TextView) dialog.findViewById(R.id.tv_forget_password);
        llLoading = (LinearLayout) dialog.findViewById(R.id.ll_loading);
        ivLoading = (ImageView)dialog.findViewById(R.id.iv_loading);
        llError = (LinearLayout) dialog.findViewById(R.id.ll_error);
        tvCancelError = (TextView) dialog.findViewById(R.id.tv_cancel_error);
        tvBillList = (TextView) dialog.findViewById(R.id.tv_bill_list);

        //设置点击事件
        tvCancelPayDetail.setOnClickListener(clickListener);
        tvSubmit.setOnClickListener(clickListener);
        llPayDetailMore.setOnClickListener(clickListener);
        ivBackPayWay.setOnClickListener(clickListener);
        ivBackPwd.setOnClickListener(clickListener);
        tvForgetPassword.setOnClickListener(clickListener);
        tvCancelError.setOnClickListener(clickListener);
        tvBillList.setOnClickListener(clickListener);
        lvHongBao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing any coupon hides the "over" marker. Tapping the coupon that is already
                // chosen skips the recalculation and only returns to the details.
                tvDetailRight2Over.setVisibility(View.GONE);
                if(position != selectedHongBao){
                    hongBaoAdapter.setSelectedPosition(position);
                    selectedHongBao = position;
                    updateHongBaoAmount();
                }
                showPayDetail();
            }
        });

        // Every row below is filled only when a bean was passed in arguments.
        if (payBean != null) {
            //是否只需要输入密码
            onlyPassword = payBean.isOnlyPassword();
            // Hides the detail page at once so only the password area shows.
            if (onlyPassword) {
                rlPayDetail.setVisibility(View.GONE);
                linPass.setVisibility(View.VISIBLE);
            }

            //原始金额
            tvPayDetailRight1.setText(payBean.getcSymbol() + DecimalMath.add2(payBean.getOrderAmountD(), payBean.getFee()));
            String hongBaoJson = payBean.getHongBaoJson();
            // With no coupon JSON, the payable amount is the plain order amount and the coupon row
            // is hidden.
            if (TextUtils.isEmpty(hongBaoJson)) {
                amountText = "" + payBean.getOrderAmountD();
                tvAmount.setText(payBean.getcSymbol() + amountText);
                rlPayDetail2.setVisibility(View.GONE);
            } else {
                // A parse failure is only printed. hongBaoList stays null, and the else branch
                // below treats it like an empty list.
                try {
                    hongBaoList = MyApplication.getGson().fromJson(hongBaoJson,
                            new TypeToken<ArrayList<HongBaoBean>>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (hongBaoList != null && hongBaoList.size() > 0) {
                    // A single coupon is chosen automatically. With several, selectedHongBao stays
                    // -1, so updateHongBaoAmount shows the full amount until the user picks one.
                    if (hongBaoList.size() == 1) {
                        selectedHongBao = 0;
                        tvDetailRight2Over.setVisibility(View.GONE);
                    }
                    updateHongBaoAmount();
                } else {
                    amountText = "" + payBean.getOrderAmountD();
                    tvAmount.setText(payBean.getcSymbol() + amountText);
                    rlPayDetail2.setVisibility(View.GONE);
                }
            }
            tvDetailRight3.setText(payBean.getOrderDescription());
            tvDetailRight4.setText(payBean.getPaymentMethod());
            double fee = payBean.getFee();
            // A zero or negative fee hides the fee row. Otherwise it shows as "-" plus the symbol
            // and the fee.
            if (fee <= 0) {
                rlFee.setVisibility(View.GONE);
            } else {
                rlFee.setVisibility(View.VISIBLE);
                tvFee.setText("-" + payBean.getcSymbol() + String.valueOf(fee));
            }
            // The card rows need both the card number and the receiver. If either is blank, both
            // rows are hidden.
            if(StringUtils.isBlank(payBean.getCardNumber()) || StringUtils.isBlank(payBean.getReceiver())){
                rlCardOwner.setVisibility(View.GONE);
                rlCardNumber.setVisibility(View.GONE);
            }else {
                // If the order description contains the localized alipay string, the number label
                // changes and v_ali_fee is shown.
                if(payBean.getOrderDescription().contains(getString(R.string.alipay))){
                    tvCardNumberLabel.setText(R.string.alipay_account);
                    dialog.findViewById(R.id.v_ali_fee).setVisibility(View.VISIBLE);
                }
                rlCardOwner.setVisibility(View.VISIBLE);
                rlCardNumber.setVisibility(View.VISIBLE);
                tvCardNumber.setText(payBean.getCardNumber());
                tvName.setText(payBean.getReceiver());
            }

            //如果使用了红包还需修改一些内容
            if (payBean.getLuckyCoupon()> 0){
                amountText = ""+ DecimalMath.subtract2(payBean.getOrderAmountD(),payBean.getLuckyCoupon());
                tvAmount.setText(payBean.getcSymbol() + amountText);
                tvPayDetailRight1.setText(payBean.getcSymbol()+payBean.getOrderAmountD());
                tvFeeLabel.setText(R.string.zhifuhongbao);
                tvFee.setText(payBean.getcSymbol()+payBean.getLuckyCoupon());
                tvFee.setTextColor(ContextCompat.getColor(getActivity(),R.color.login_bg_color));
                rlFee.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新红包金额
     */
    private void updateHongBaoAmount() {
        // With no coupon the full order amount is shown; amountText and the coupon fields keep
        // their values.
        if(selectedHongBao == -1){
            tvAmount.setText(payBean.getcSymbol() + payBean.getOrderAmountD());
        }else {
            // These three fields are what onPasswordEntered later receives.
            hongBaoId = hongBaoList.get(selectedHongBao).getId();
            couponType = hongBaoList.get(selectedHongBao).getCoupontype();
            couponPrice = hongBaoList.get(selectedHongBao).getCouponprice();
            // Only coupon type "1" (a fixed amount off) changes the amount. Type "2" records the
            // id and price and shows the undiscounted amount.
            if (TextUtils.equals("1", couponType)) {
                // For example, price "10" on order 100 shows an amount of 100 minus 10, and the
                // coupon row shows the symbol followed by " -10.0", since the double prints with
                // ".0".
                try {
                    couponValue = Double.parseDouble(couponPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                amountText = ""+ DecimalMath.subtract2(payBean.getOrderAmountD(),couponValue);
                tvAmount.setText(payBean.getcSymbol() + amountText);
                tvPayDetailRight2.setText(payBean.getcSymbol() + " -" + couponValue);
            } else if (TextUtils.equals("2", couponType)) {
                amountText = "" + payBean.getOrderAmountD();
                tvAmount.setText(payBean.getcSymbol() + amountText);
                tvPayDetailRight2.setText("");
            }
        }
    }

    /**
     * 显示产品详情的页面
     */
    private void showPayDetail() {
        // Slides the details back in and the coupon list out. The password area is left as it is.
        rlPayDetail.startAnimation(slideLeftToLeftIn);
        rlPayDetail.setVisibility(View.VISIBLE);
        linPayWay.startAnimation(slideLeftToRight);
        linPayWay.setVisibility(View.GONE);
        pageState = 0;
    }

    /**
     * 显示红包列表
     */
    private void showPayWayList() {
        // Entering state 2 makes the back key return to the details instead of closing the sheet.
        rlPayDetail.startAnimation(slideLeftToLeft);
        rlPayDetail.setVisibility(View.GONE);
        linPayWay.startAnimation(slideRightToLeft);
        linPayWay.setVisibility(View.VISIBLE);
        pageState = 2;
    }

    /**
     * 显示密码输入界面
     */
    public void showPasswordPage() {
        LogUtils.info("page0T1()----------");
        // Clears the masks of any earlier entry first, so it can be called again from outside to
        // restart entry.
        clearPasswordStatus();
        rlPayDetail.startAnimation(slideLeftToLeft);
        rlPayDetail.setVisibility(View.GONE);
        linPass.startAnimation(slideRightToLeft);
        linPass.setVisibility(View.VISIBLE);
        pageState = 1;
    }


    /**
     * 点击事件
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on view id. Each id here is registered to this shared listener in
            // initViews.
            switch (v.getId()) {
                case R.id.tv_cancel_pay_detail:
                    // Closes the sheet first, then tells the listener.
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onClose(AccountSecurityFragment.this);
                    }
                    break;
                case R.id.tv_submit:
                    showPasswordPage();
                    break;
                case R.id.ll_pay_detail_more:
                    // The adapter is built once, on the first open with a non-empty list, using
                    // the selection at that moment. Later choices go through setSelectedPosition
                    // in the item listener.
                    if(hongBaoList!=null && hongBaoList.size()>0 && hongBaoAdapter==null){
                        hongBaoAdapter = new HongBaoAdapter(getActivity(),hongBaoList,selectedHongBao);
                        lvHongBao.setAdapter(hongBaoAdapter);
                    }
                    showPayWayList();
                    break;
                //选择支付方式页面的返回按钮
                case R.id.iv_back_pay_way:
                    showPayDetail();
                    break;

                //密码输入页面的返回按钮
                case R.id.iv_back_pwd:
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onClose(AccountSecurityFragment.this);
                    }
                    break;
                case R.id.tv_forget_password:
                    Intent intent = new Intent(getActivity(), ForgetPayPasswordPhoneVerifyActivity.class);
                    // Passes "2" as the is_login extra; the dialog stays open underneath.
                    intent.putExtra("is_login","2");
                    startActivity(intent);
                    break;

                //错误信息页面的返回按钮
                case R.id.tv_cancel_error:
                    //关闭页面并结束当前activity
                    getActivity().finish();
                    // Runs after the host activity is asked to finish, then the listener is told.
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onClose(AccountSecurityFragment.this);
                    }
                    break;

                case R.id.tv_bill_list:
                    // Only notifies the listener; unlike the other close paths it does not dismiss
                    // the dialog.
                    if (listener != null) {
                        listener.onClose(AccountSecurityFragment.this);
                    }
                    break;
            }
        }
    };

    public void clearPasswordStatus() {
        LogUtils.info("clearStatus()----------");
        // Hides the masks up to passIndex and resets it to -1. Slot texts are not cleared; the
        // next entry overwrites them in order.
        for (int j = 0; j <= passIndex; j++) {
            passImageViews[j].setVisibility(View.INVISIBLE);
        }
        passIndex = -1;
    }

    /**
     * 初始化整个密码输入界面
     */
    private void initPasswordViews(Dialog dialog) {
        //初始化动画
        initKeyboardAnimations();
        //初始化输入界面
        virtualKeyboard = (VirtualKeyboardView) dialog.findViewById(R.id.virtualKeyboardView);
        llPassword = (LinearLayout) dialog.findViewById(R.id.ll_password);
        // Keyboard values indexed by grid position; the digit listener reads the "name" entry from
        // them.
        valueList = virtualKeyboard.getValueList();
        // Size 6 sets the password length; the passIndex guards and the join loop depend on it.
        passTextViews = new TextView[6];
        passImageViews = new ImageView[6];
        passTextViews[0] = (TextView) dialog.findViewById(R.id.tv_pass1);
        passTextViews[1] = (TextView) dialog.findViewById(R.id.tv_pass2);
        passTextViews[2] = (TextView) dialog.findViewById(R.id.tv_pass3);
        passTextViews[3] = (TextView) dialog.findViewById(R.id.tv_pass4);
        passTextViews[4] = (TextView) dialog.findViewById(R.id.tv_pass5);
        passTextViews[5] = (TextView) dialog.findViewById(R.id.tv_pass6);

        passImageViews[0] = (ImageView) dialog.findViewById(R.id.img_pass1);
        passImageViews[1] = (ImageView) dialog.findViewById(R.id.img_pass2);
        passImageViews[2] = (ImageView) dialog.findViewById(R.id.img_pass3);
        passImageViews[3] = (ImageView) dialog.findViewById(R.id.img_pass4);
        passImageViews[4] = (ImageView) dialog.findViewById(R.id.img_pass5);
        passImageViews[5] = (ImageView) dialog.findViewById(R.id.img_pass6);

        gridView = virtualKeyboard.getGridView();

        // Tapping the password row brings the keyboard back after the hide key has closed it.
        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.info("22222");
                showKeyboard();
            }
        });
    }

    private void initKeyboardAnimations() {
        // Loaded from ResourceUtils' context instead of the activity, so they do not depend on
        // getActivity().
        pushBottomIn = AnimationUtils.loadAnimation(ResourceUtils.getContext(), R.anim.push_bottom_in);
        pushBottomOut = AnimationUtils.loadAnimation(ResourceUtils.getContext(), R.anim.push_bottom_out);
    }

    private void hideKeyboard(){
        // Hides with no visibility check, so pressing the hide key again replays the exit
        // animation.
        virtualKeyboard.startAnimation(pushBottomOut);
        virtualKeyboard.setVisibility(View.GONE);
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // The entry animation plays only when the keyboard is hidden, so repeated taps on the
        // password row don't replay it.
        if (virtualKeyboard.getVisibility() != View.VISIBLE) {
            virtualKeyboard.setFocusable(true);
            virtualKeyboard.setFocusableInTouchMode(true);
            virtualKeyboard.startAnimation(pushBottomIn);
            virtualKeyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(PayPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * onClose is reported when the sheet is dismissed from the password page by the back key or
     * back button, by cancel on the detail or error page, and also on bill list, which does not
     * dismiss. onPasswordEntered gets hongBaoId "" and hongBaoPrice null when no coupon was
     * chosen.
     */
    public interface PayPasswordListener {
        /**
         * 关闭弹窗时执行
         *
         * @param dialogFragment 当前的fragment
         */
        void onClose(AccountSecurityFragment dialogFragment);

        /**
         * 密码输入完成之后执行
         *
         * @param dialogFragment 当前的fragment
         * @param password       输入的密码
         * @param hongBaoId      使用的红包,没有就传空串
         * @param hongBaoPrice   红包的金额
         */
        void onPasswordEntered(AccountSecurityFragment dialogFragment, String password, String hongBaoId, String hongBaoPrice);
    }
}
