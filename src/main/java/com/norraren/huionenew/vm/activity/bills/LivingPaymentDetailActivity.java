/*
 * Shows the detail screen for one bill, identified by the "sn" intent extra. initData sends a
 * "getbizpay" request with the member number, order number and token. On code "1" the data is
 * passed through EasyAES.decrypt, parsed as a JSON list, and fillBillDetail renders only the first
 * entry. A non-empty list status switches the screen to grey colours and shows the refund row;
 * otherwise the amount gets a minus sign and the blue colours stay. The balance line is shared
 * state: fillBillDetail stores currencySymbol and money, and updateBalance re-renders them each
 * time the eye icon flips balanceMasked.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PhoneRechargeDetailBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivingPaymentDetailActivity extends BaseActivity {


    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_content_bg)
    RelativeLayout rlContentBg;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_content_two)
    TextView tvContentTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.tv_content_four)
    TextView tvContentFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.tv_title_five)
    TextView tvTitleFive;
    @BindView(R.id.tv_content_five)
    TextView tvContentFive;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.tv_title_six)
    TextView tvTitleSix;
    @BindView(R.id.tv_content_six)
    TextView tvContentSix;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_hongbao_amount)
    TextView tvHongbaoAmount;
    @BindView(R.id.ll_hongbao)
    LinearLayout llHongbao;

    /**
     * Starts true so the balance is masked until the eye icon is tapped; fillBillDetail resets
     * the icon to unselected to match.
     */
    private boolean balanceMasked = true;
    /**
     * Both stay null until fillBillDetail sees a usable money value; string concatenation in
     * updateBalance would print a null currencySymbol as the text "null".
     */
    private String currencySymbol, money;
    private String memberNo;
    private String accessToken;
    /**
     * Read from the "sn" extra and sent unchanged as the request's "sn" parameter; it is null when
     * the extra is absent.
     */
    private String orderSn;

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // field by id in it. The blue title and content colours set here are only defaults, which
        // fillBillDetail repaints once the response arrives.
        setContentView(R.layout.activity_phone_recharge_detail);
        c_2.a(this, ResourceUtils.getColor(R.color.k5F94FC_color));
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
        rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
        rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6296fc));
    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected state mirrors the old flag before the flip, so a selected icon means
                // the amount is now shown.
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
                // Re-renders from the stored symbol and money, so the text follows the new flag
                // without another request.
                updateBalance();
            }
        });

        ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBillDetailTips();
            }
        });
    }

    private void updateBalance() {

        // Text is label + symbol + one space + money passed through maskIf with the current flag;
        // with symbol "$", money "12.50" and the flag false, the string is the label followed by
        // "$ " and maskIf's result for "12.50".
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + currencySymbol + " " + StringUtils.maskIf(balanceMasked, money));
    }

    @Override
    protected void initData() {
        // The member number and token are read once per load; both go into the request below.
        memberNo = UserManager.getInstance().getMemberNo();
        accessToken = UserManager.getInstance().getToken();
        orderSn = getIntent().getStringExtra("sn");
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getbizpay");
        map.put("memberNo", memberNo);
        map.put("sn", orderSn);
        // A null bean is ignored with no message. Any code other than "1" shows the server's msg
        // as a toast. An empty decrypted payload leaves the screen with only the initView
        // defaults.
        HttpUtils.request(netErrorDialog, map, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String response = bean.getData();
                        response = EasyAES.decrypt(response);
                        if (!TextUtils.isEmpty(response)) {
                            fillBillDetail(response);
                        }

                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    private void fillBillDetail(String response) {

        // Writes the whole decrypted payload to standard output.
        System.out.println("生活缴费:" + response);
        // The TypeToken subclass carries the generic element type that a plain List class literal
        // cannot, so Gson builds PhoneRechargeDetailBean elements.
        List<PhoneRechargeDetailBean> beanList =
                MyApplication.getGson().fromJson(response, new TypeToken<ArrayList<PhoneRechargeDetailBean>>() {
                }.getType());
        // Only element 0 is shown; a null or empty list leaves every view unchanged.
        if (beanList != null && beanList.size() > 0) {
            PhoneRechargeDetailBean bean = beanList.get(0);
            if (bean != null) {

                // Any non-empty list status is treated as refunded. The amount gets no minus sign,
                // both backgrounds turn grey, and the refund row shows the same symbol and amount
                // plus the return time.
                if (!TextUtils.isEmpty(bean.getList_status())) {
                    tvAmount.setText(bean.getFrom_ccy_symbol() + bean.getAmount());
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
                    c_2.a(this, ResourceUtils.getColor(R.color.k8D959C_color), false);
                    rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8b959e));
                    rlRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText(ResourceUtils.getString(R.string.yituikuan)
                            + bean.getFrom_ccy_symbol() + bean.getAmount());
                    tvRefundTime.setText(bean.getReturn_time());
                } else {
                    //支出
                    tvAmount.setText("-" + bean.getFrom_ccy_symbol() + bean.getAmount());
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
                    c_2.a(this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
                    rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6296fc));
                }
                tvStatus.setText(bean.getStatus());
                // The balance row needs money that is non-empty and not exactly "0.00"; a value
                // such as "0" or "0.0" still passes. When skipped, tvBalance keeps its layout text
                // and the eye icon is not made visible here.
                if (!TextUtils.isEmpty(bean.getMoney()) && !TextUtils.equals("0.00", bean.getMoney())) {
                    ivShow.setVisibility(View.VISIBLE);
                    ivShow.setSelected(false);
                    currencySymbol = bean.getFrom_ccy_symbol();
                    money = bean.getMoney();
                    updateBalance();
                }
                // Rows one to five get fixed titles with bean fields. Row six, llOne to llSix and
                // text1 are never written.
                tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
                tvContentOne.setText(bean.getType());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.order_no));
                tvContentTwo.setText(bean.getSn());
                tvTitleThree.setText(ResourceUtils.getString(R.string.billing_time));
                tvContentThree.setText(bean.getTime());
                tvTitleFour.setText(ResourceUtils.getString(R.string.payment_odd_number));
                tvContentFour.setText(bean.getRemark());
                tvTitleFive.setText(ResourceUtils.getString(R.string.payment));
                // The currency code is formatted into the balance_pay_label string resource rather
                // than concatenated.
                tvContentFive.setText(getString(R.string.balance_pay_label, bean.getFrom_ccy()));
                // The order-amount and coupon block appears only when quan_id is non-empty. The
                // coupon text comes from joinWithDash applied to the symbol and quan_amount.
                if (!TextUtils.isEmpty(bean.getQuan_id())) {
                    llHongbao.setVisibility(View.VISIBLE);
                    tvOrderAmount.setText(bean.getFrom_ccy_symbol() +
                            bean.getOrder_amount());
                    String quanAmount = bean.getQuan_amount();
                    quanAmount = StringUtils.joinWithDash(bean.getFrom_ccy_symbol(), quanAmount);
                    tvHongbaoAmount.setText(quanAmount);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
