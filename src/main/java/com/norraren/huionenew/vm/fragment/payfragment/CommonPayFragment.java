package com.norraren.huionenew.vm.fragment.payfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.pwd.ForgetPayPasswordPhoneVerifyActivity;
import com.norraren.huionenew.vm.adapter.HongBaoAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 通用的支付弹窗
 * <p>
 * The pay dialog the pay screens show: a detail page (amount, coupon, order, payment method and,
 * when given, fee, card, receiver and exchange rate), a coupon list, the six-digit payment
 * password page with the app's keypad, a waiting page while the caller submits, and an error page
 * for a request that failed. The order comes in the arguments under "ser" as a CommonPayBean.
 * The caller gets the password through PayListener.onPasswordComplete and then answers with
 * dismiss/dismissPayDialog (done), showPasswordInput (wrong password: type again) or showError
 * (the request failed).
 */
public class CommonPayFragment extends DialogFragment {

    //页面状态 0：详情页 1：密码页 2：红包列表 3：加载页 4：错误页
    private static final int PAGE_DETAIL = 0;
    private static final int PAGE_PASSWORD = 1;
    private static final int PAGE_COUPONS = 2;
    private static final int PAGE_LOADING = 3;
    private static final int PAGE_ERROR = 4;

    private PayListener listener;
    private CommonPayBean payBean;
    private int pageState = PAGE_DETAIL;
    private boolean onlyPassword;

    //detail page
    private RelativeLayout rlPayDetail;
    private TextView tvAmount;
    private RelativeLayout rlPayDetail2;
    private RelativeLayout rlPayDetail5;
    private TextView tvPayDetailRight1;
    private TextView tvPayDetailRight2;
    private TextView tvPayDetailRight2Over;
    private TextView tvPayDetailRight3;
    private TextView tvPayDetailRight4;
    private TextView tvPayDetailRight5;
    private View rlFee;
    private TextView tvFeeLabel;
    private TextView tvFee;
    private View rlCardNumber;
    private View rlCardOwner;
    private TextView tvCardNumberLabel;
    private TextView tvCardNumber;
    private TextView tvName;

    //coupon page
    private LinearLayout linPayWay;
    private ListView lvHongBao;
    private HongBaoAdapter hongBaoAdapter;
    private ArrayList<HongBaoBean> hongBaoList;
    private int selectedHongBao = -1;
    private String hongBaoId = "";
    private String couponPrice = "";

    //password page
    private LinearLayout linPass;
    private VirtualKeyboardView virtualKeyboard;
    private ArrayList<Map<String, String>> valueList;
    private TextView[] passTextViews = new TextView[6];
    private ImageView[] passImageViews = new ImageView[6];
    private int passIndex = -1;

    //loading and error pages
    private LinearLayout llLoading;
    private ImageView ivLoading;
    private LinearLayout llError;

    private Animation pushBottomIn;
    private Animation pushBottomOut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            payBean = arguments.getParcelable("ser");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_common_pay);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
        window.setAttributes(params);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
                switch (pageState) {
                    case PAGE_DETAIL:
                    case PAGE_ERROR:
                        dismiss();
                        break;
                    case PAGE_PASSWORD:
                        backFromPassword();
                        break;
                    case PAGE_COUPONS:
                        showPayDetail();
                        break;
                    default:
                        // 提交中不能关闭
                        break;
                }
                return true;
            }
        });

        initViews(dialog);
        initPasswordViews(dialog);
        showPayBean(dialog);
        if (onlyPassword) {
            showPasswordPage();
        }
        return dialog;
    }

    private void initViews(Dialog dialog) {
        rlPayDetail = (RelativeLayout) dialog.findViewById(R.id.re_pay_detail);
        tvAmount = (TextView) dialog.findViewById(R.id.tv_amount);
        rlPayDetail2 = (RelativeLayout) dialog.findViewById(R.id.rl_pay_detail2);
        rlPayDetail5 = (RelativeLayout) dialog.findViewById(R.id.rl_pay_detail5);
        tvPayDetailRight1 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right1);
        tvPayDetailRight2 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right2);
        tvPayDetailRight2Over = (TextView) dialog.findViewById(R.id.tv_pay_detail_right2_over);
        tvPayDetailRight3 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right3);
        tvPayDetailRight4 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right4);
        tvPayDetailRight5 = (TextView) dialog.findViewById(R.id.tv_pay_detail_right5);
        rlFee = dialog.findViewById(R.id.rl_fee);
        tvFeeLabel = (TextView) dialog.findViewById(R.id.tv_fee_label);
        tvFee = (TextView) dialog.findViewById(R.id.tv_fee);
        rlCardNumber = dialog.findViewById(R.id.rl_card_number);
        rlCardOwner = dialog.findViewById(R.id.rl_card_owner);
        tvCardNumberLabel = (TextView) dialog.findViewById(R.id.tv_card_number_label);
        tvCardNumber = (TextView) dialog.findViewById(R.id.tv_card_number);
        tvName = (TextView) dialog.findViewById(R.id.tv_name);

        linPayWay = (LinearLayout) dialog.findViewById(R.id.lin_pay_way);
        lvHongBao = (ListView) dialog.findViewById(R.id.lv_hongbao);
        linPass = (LinearLayout) dialog.findViewById(R.id.lin_pass);
        llLoading = (LinearLayout) dialog.findViewById(R.id.ll_loading);
        ivLoading = (ImageView) dialog.findViewById(R.id.iv_loading);
        llError = (LinearLayout) dialog.findViewById(R.id.ll_error);

        dialog.findViewById(R.id.tv_cancel_pay_detail).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_submit).setOnClickListener(clickListener);
        dialog.findViewById(R.id.ll_pay_detail_more).setOnClickListener(clickListener);
        dialog.findViewById(R.id.iv_back_pay_way).setOnClickListener(clickListener);
        dialog.findViewById(R.id.iv_back_pwd).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_forget_password).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_cancel_error).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_bill_list).setOnClickListener(clickListener);

        lvHongBao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != selectedHongBao) {
                    selectedHongBao = position;
                    hongBaoAdapter.setSelectedPosition(position);
                    updateHongBaoAmount();
                }
                showPayDetail();
            }
        });
    }

    /**
     * 显示订单信息
     */
    private void showPayBean(Dialog dialog) {
        if (payBean == null) {
            return;
        }
        onlyPassword = payBean.isOnlyPassword();
        String symbol = payBean.getcSymbol() == null ? "" : payBean.getcSymbol();

        //订单金额(含手续费)
        tvPayDetailRight1.setText(symbol + DecimalMath.add2(payBean.getOrderAmountD(), payBean.getFee()));
        tvAmount.setText(symbol + payBean.getOrderAmountD());

        //红包
        if (!TextUtils.isEmpty(payBean.getHongBaoJson())) {
            try {
                hongBaoList = MyApplication.getGson().fromJson(payBean.getHongBaoJson(),
                        new TypeToken<ArrayList<HongBaoBean>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (hongBaoList != null && hongBaoList.size() > 0) {
            rlPayDetail2.setVisibility(View.VISIBLE);
            tvPayDetailRight2Over.setVisibility(View.VISIBLE);
            // 只有一个红包时直接使用
            if (hongBaoList.size() == 1) {
                selectedHongBao = 0;
                updateHongBaoAmount();
            }
        } else {
            rlPayDetail2.setVisibility(View.GONE);
        }

        tvPayDetailRight3.setText(payBean.getOrderDescription());
        tvPayDetailRight4.setText(payBean.getPaymentMethod());

        //汇率
        if (StringUtils.isBlank(payBean.getExchangeRate())) {
            rlPayDetail5.setVisibility(View.GONE);
        } else {
            rlPayDetail5.setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.tv_pay_detail_left5)).setText(R.string.c_exchange_rate);
            tvPayDetailRight5.setText(payBean.getExchangeRate());
        }

        //手续费
        if (payBean.getFee() > 0) {
            rlFee.setVisibility(View.VISIBLE);
            tvFee.setText("-" + symbol + payBean.getFee());
        } else {
            rlFee.setVisibility(View.GONE);
        }

        //卡号和收款人
        if (StringUtils.isBlank(payBean.getCardNumber()) || StringUtils.isBlank(payBean.getReceiver())) {
            rlCardNumber.setVisibility(View.GONE);
            rlCardOwner.setVisibility(View.GONE);
        } else {
            if (payBean.getOrderDescription() != null && payBean.getOrderDescription().contains(getString(R.string.alipay))) {
                tvCardNumberLabel.setText(R.string.alipay_account);
                dialog.findViewById(R.id.v_ali_fee).setVisibility(View.VISIBLE);
            }
            rlCardNumber.setVisibility(View.VISIBLE);
            rlCardOwner.setVisibility(View.VISIBLE);
            tvCardNumber.setText(payBean.getCardNumber());
            tvName.setText(payBean.getReceiver());
        }

        //已经使用了的红包
        if (payBean.getLuckyCoupon() > 0) {
            tvAmount.setText(symbol + DecimalMath.subtract2(payBean.getOrderAmountD(), payBean.getLuckyCoupon()));
            tvPayDetailRight1.setText(symbol + payBean.getOrderAmountD());
            tvFeeLabel.setText(R.string.zhifuhongbao);
            tvFee.setText(symbol + payBean.getLuckyCoupon());
            tvFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_bg_color));
            rlFee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新红包金额
     */
    private void updateHongBaoAmount() {
        String symbol = payBean.getcSymbol() == null ? "" : payBean.getcSymbol();
        if (selectedHongBao == -1) {
            hongBaoId = "";
            couponPrice = "";
            tvAmount.setText(symbol + payBean.getOrderAmountD());
            return;
        }
        HongBaoBean bean = hongBaoList.get(selectedHongBao);
        hongBaoId = bean.getId();
        couponPrice = bean.getCouponprice();
        tvPayDetailRight2Over.setVisibility(View.GONE);
        double couponValue = 0;
        try {
            couponValue = Double.parseDouble(couponPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1：抵扣金额
        if (TextUtils.equals("1", bean.getCoupontype())) {
            tvAmount.setText(symbol + DecimalMath.subtract2(payBean.getOrderAmountD(), couponValue));
        } else {
            tvAmount.setText(symbol + payBean.getOrderAmountD());
        }
        tvPayDetailRight2.setText(symbol + " -" + couponValue);
    }

    private void initPasswordViews(Dialog dialog) {
        pushBottomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
        pushBottomOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_out);
        virtualKeyboard = (VirtualKeyboardView) dialog.findViewById(R.id.virtualKeyboardView);
        valueList = virtualKeyboard.getValueList();
        int[] textIds = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};
        int[] imageIds = {R.id.img_pass1, R.id.img_pass2, R.id.img_pass3, R.id.img_pass4, R.id.img_pass5, R.id.img_pass6};
        for (int i = 0; i < 6; i++) {
            passTextViews[i] = (TextView) dialog.findViewById(textIds[i]);
            passImageViews[i] = (ImageView) dialog.findViewById(imageIds[i]);
        }
        dialog.findViewById(R.id.ll_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });

        GridView gridView = virtualKeyboard.getGridView();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pageState != PAGE_PASSWORD) {
                    return;
                }
                if (position < 11 && position != 9) {
                    //输入数字
                    if (passIndex < 5) {
                        passIndex++;
                        passTextViews[passIndex].setText(valueList.get(position).get("name"));
                        passTextViews[passIndex].setVisibility(View.INVISIBLE);
                        passImageViews[passIndex].setVisibility(View.VISIBLE);
                        if (passIndex == 5) {
                            onPasswordInput();
                        }
                    }
                } else if (position == 11) {
                    //删除
                    if (passIndex >= 0) {
                        passTextViews[passIndex].setText("");
                        passTextViews[passIndex].setVisibility(View.VISIBLE);
                        passImageViews[passIndex].setVisibility(View.INVISIBLE);
                        passIndex--;
                    }
                } else if (position == 9) {
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * 六位密码输入完成
     */
    private void onPasswordInput() {
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            password.append(passTextViews[i].getText().toString().trim());
        }
        LogUtils.info("密码输入完成---------");
        showLoading();
        if (listener != null) {
            listener.onPasswordComplete(this, password.toString(), hongBaoId, couponPrice);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel_pay_detail:
                    dismiss();
                    break;
                case R.id.tv_submit:
                    showPasswordPage();
                    break;
                case R.id.ll_pay_detail_more:
                    if (hongBaoList != null && hongBaoList.size() > 0) {
                        if (hongBaoAdapter == null) {
                            hongBaoAdapter = new HongBaoAdapter(getActivity(), hongBaoList, selectedHongBao);
                            lvHongBao.setAdapter(hongBaoAdapter);
                        }
                        showPayWayList();
                    }
                    break;
                case R.id.iv_back_pay_way:
                    showPayDetail();
                    break;
                case R.id.iv_back_pwd:
                    backFromPassword();
                    break;
                case R.id.tv_forget_password:
                    Intent intent = new Intent(getActivity(), ForgetPayPasswordPhoneVerifyActivity.class);
                    intent.putExtra("is_login", "2");
                    startActivity(intent);
                    break;
                case R.id.tv_cancel_error:
                    //关闭页面并结束当前activity
                    dismiss();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
                case R.id.tv_bill_list:
                    if (listener != null) {
                        listener.onBillListClick(CommonPayFragment.this);
                    }
                    break;
            }
        }
    };

    private void backFromPassword() {
        if (onlyPassword) {
            dismiss();
        } else {
            showPayDetail();
        }
    }

    private void showPayDetail() {
        linPayWay.setVisibility(View.GONE);
        linPass.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        rlPayDetail.setVisibility(View.VISIBLE);
        pageState = PAGE_DETAIL;
    }

    private void showPayWayList() {
        rlPayDetail.setVisibility(View.GONE);
        linPayWay.setVisibility(View.VISIBLE);
        pageState = PAGE_COUPONS;
    }

    private void showPasswordPage() {
        clearPassword();
        rlPayDetail.setVisibility(View.GONE);
        linPayWay.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        linPass.setVisibility(View.VISIBLE);
        virtualKeyboard.setVisibility(View.VISIBLE);
        pageState = PAGE_PASSWORD;
    }

    private void showLoading() {
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        ivLoading.startAnimation(animation);
        llLoading.setVisibility(View.VISIBLE);
        pageState = PAGE_LOADING;
    }

    private void hideLoading() {
        ivLoading.clearAnimation();
        llLoading.setVisibility(View.GONE);
    }

    private void clearPassword() {
        for (int i = 0; i < 6; i++) {
            passTextViews[i].setText("");
            passTextViews[i].setVisibility(View.VISIBLE);
            passImageViews[i].setVisibility(View.INVISIBLE);
        }
        passIndex = -1;
    }

    private void showKeyboard() {
        if (virtualKeyboard.getVisibility() != View.VISIBLE) {
            virtualKeyboard.startAnimation(pushBottomIn);
            virtualKeyboard.setVisibility(View.VISIBLE);
        }
    }

    private void hideKeyboard() {
        virtualKeyboard.startAnimation(pushBottomOut);
        virtualKeyboard.setVisibility(View.GONE);
    }

    /**
     * 重新输入密码(密码错误时)
     */
    public void showPasswordInput() {
        if (getDialog() == null) {
            return;
        }
        hideLoading();
        showPasswordPage();
    }

    /**
     * 请求失败，显示错误页
     */
    public void showError() {
        if (getDialog() == null) {
            return;
        }
        hideLoading();
        llError.setVisibility(View.VISIBLE);
        pageState = PAGE_ERROR;
    }

    /**
     * 关闭支付弹窗
     */
    public void dismissPayDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public interface PayListener {
        /**
         * 密码输入完成
         *
         * @param fragment 当前弹窗
         * @param password 输入的支付密码
         * @param quanId   选用的红包id，没有就是空串
         * @param quanAmt  选用的红包金额，没有就是空串
         */
        void onPasswordComplete(CommonPayFragment fragment, String password, String quanId, String quanAmt);

        /**
         * 错误页点击"交易记录"
         */
        void onBillListClick(CommonPayFragment fragment);
    }
}
