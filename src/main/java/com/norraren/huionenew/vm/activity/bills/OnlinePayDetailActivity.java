/*
 * Shows the detail of one payment order: initData fetches the order whose sn came in the intent,
 * and parseDetail renders the first entry of the decrypted list. parseDetail picks one of three
 * layouts from the data: refunded when list_status is set, outgoing when the amount contains a
 * minus sign, and incoming otherwise, each with its own colours and counterparty rows. The balance
 * after the transaction can be shown or masked. balanceMasked, currencySymbol and balance are
 * shared between parseDetail, the eye icon's click listener and refreshBalance.
 */
package com.norraren.huionenew.vm.activity.bills;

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

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.OnlinePayDetailBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.statusbar.util.StatusBarHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlinePayDetailActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_content_bg)
    RelativeLayout rlContentBg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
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
    @BindView(R.id.tv_title_seven)
    TextView tvTitleSeven;
    @BindView(R.id.tv_content_seven)
    TextView tvContentSeven;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_order_merchant_amount)
    TextView tvOrderMerchantAmount;
    @BindView(R.id.ll_hongbao)
    LinearLayout llHongbao;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_hongbao_amount)
    TextView tvHongbaoAmount;

    private String token;
    private String memberNo;
    /**
     * true means the balance is masked.
     */
    private boolean balanceMasked = true;
    /**
     * currencySymbol and balance are set only by parseDetail, and only when the order carries a
     * non-zero balance.
     */
    private String currencySymbol;
    private String balance;
    private String orderSn;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_pay_detail);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
        StatusBarHelper.setColor(this, ResourceUtils.getColor(R.color.k8D959C_color));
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
                // The selected state is set from the old value before it flips, so selected means
                // shown.
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
                refreshBalance();
            }
        });
        ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBillDetailTips();
            }
        });
    }

    private void refreshBalance() {
        // Rebuilds the whole line from the label, symbol and balance each time and hands
        // balanceMasked to StringUtils.maskIf, so the icon and the text change together.
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + currencySymbol + " " + StringUtils.maskIf(balanceMasked, balance));
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        // The order number comes from the "sn" extra set by the screen that opens this one.
        orderSn = getIntent().getStringExtra("sn");
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getmicropayorders");
        params.put("order_sn", orderSn);
        params.put("member_no", memberNo);
        params.put("page", "0");
        params.put("limit", "10");
        HttpUtils.request(netErrorDialog,
                params,
                token,
                loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        if (commonBean == null) {
                            return;
                        }

                        // Code "1" with a non-empty decrypted payload renders the order; any other
                        // code shows the server's message and leaves the screen as laid out.
                        if (TextUtils.equals("1", commonBean.getCode())) {
                            String json = EasyAES.decrypt(commonBean.getData());
                            if (!TextUtils.isEmpty(json)) {
                                parseDetail(json);
                            }
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                    commonBean.getMsg());
                        }
                    }
                });
    }

    private void parseDetail(String json) {
        System.out.println("付款码支付:" + json);
        List<OnlinePayDetailBean> contracts = MyApplication.getGson().fromJson(json, new TypeToken<ArrayList<OnlinePayDetailBean>>() {
        }.getType());


        if (contracts != null && contracts.size() > 0) {
            // Only the first entry is rendered; a null or empty list leaves every field as laid
            // out.
            OnlinePayDetailBean transaction = contracts.get(0);
            if (transaction != null) {
                // The balance row and eye icon appear only for a non-empty balance other than the
                // exact string "0.00", so "0" would still show. The icon starts unselected, which
                // matches the masked starting state.
                if (!TextUtils.isEmpty(transaction.getBalance()) && !TextUtils.equals("0.00", transaction.getBalance())) {
                    ivShow.setVisibility(View.VISIBLE);
                    ivShow.setSelected(false);
                    currencySymbol = transaction.getCcy_symbol();
                    balance = transaction.getBalance();
                    refreshBalance();
                }
                String amount = transaction.getAmount();
                tvStatus.setText(transaction.getStatus_name());
                // A non-empty list_status is treated as refunded: grey colours, the refund row,
                // and the amount shown to two decimals, so "12.5" becomes "12.50", while the
                // refund line uses the raw amount. parseDouble throws NumberFormatException if the
                // amount is null or not a number.
                if (!TextUtils.isEmpty(transaction.getList_status())) {
                    DecimalFormat df1 = new DecimalFormat("0.00");
                    tvAmount.setText(transaction.getCcy_symbol() + df1.format(Double.parseDouble(amount)));
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
                    // Each branch recolours the status bar over the grey set in initView so it
                    // matches the header.
                    StatusBarHelper.setColor(this, ResourceUtils.getColor(R.color.k8D959C_color));
                    rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8b959e));
                    rlRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText(ResourceUtils.getString(R.string.yituikuan) + transaction.getCcy_symbol() + amount);
                    tvRefundTime.setText(transaction.getReturn_time());
                } else if (!TextUtils.isEmpty(amount) && amount.contains("-")) {
                    DecimalFormat df1 = new DecimalFormat("0.00");
                    // substring(1) drops the first character, taken as the sign, so "-12.5"
                    // displays as "-", the symbol and "12.50".
                    tvAmount.setText("-" + transaction.getCcy_symbol() +
                            df1.format(Double.parseDouble(amount.substring(1).toString())));
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
                    StatusBarHelper.setColor(this, ResourceUtils.getColor(R.color.k5F94FC_color));
                    rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6296fc));
                    if (TextUtils.isEmpty(transaction.getTo_name())) {
                        llFour.setVisibility(View.GONE);
                    } else {
                        tvTitleFour.setText(ResourceUtils.getString(R.string.shangjiamingcheng));
                        tvContentFour.setText(transaction.getTo_name());
                    }
                    if (TextUtils.isEmpty(transaction.getTo_tel())) {
                        llFive.setVisibility(View.GONE);
                    } else {
                        tvTitleFive.setText(ResourceUtils.getString(R.string.shoukuanfangzhanghu));
                        tvContentFive.setText(StringUtils.maskPhone(transaction.getTo_tel()));
                    }
                } else {
                    // Incoming payments hide the payment-method row, use red colours and show the
                    // payer in rows four and five; the amount is printed as received, with no
                    // formatting.
                    llSix.setVisibility(View.GONE);
                    tvAmount.setText("+" + transaction.getCcy_symbol() + amount);
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.kE85E58_color));
                    StatusBarHelper.setColor(this, ResourceUtils.getColor(R.color.kE85E58_color));
                    rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e85e58));
                    if (TextUtils.isEmpty(transaction.getFrom_name())) {
                        llFour.setVisibility(View.GONE);
                    } else {
                        tvTitleFour.setText(ResourceUtils.getString(R.string.fukuanfang));
                        tvContentFour.setText(transaction.getFrom_name());
                    }
                    if (TextUtils.isEmpty(transaction.getFrom_tel())) {
                        llFive.setVisibility(View.GONE);
                    } else {
                        tvTitleFive.setText(ResourceUtils.getString(R.string.fukuanzhanghu));
                        tvContentFive.setText(StringUtils.maskPhone(transaction.getFrom_tel()));
                    }
                }
                // Rows one to three and six are filled in every layout; row six still gets its
                // text when the incoming branch has hidden it.
                tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
                tvContentOne.setText(transaction.getType_name());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.order_no));
                tvContentTwo.setText(transaction.getSn());
                tvTitleThree.setText(ResourceUtils.getString(R.string.billing_time));
                tvContentThree.setText(transaction.getCreated_at());
                tvTitleSix.setText(ResourceUtils.getString(R.string.payment_method));
                // balance_pay_label is a format string that takes the currency name as its
                // argument.
                tvContentSix.setText(getString(R.string.balance_pay_label, transaction.getCcy_name()));
                String feeStr = transaction.getFee();
                // The fee block appears only when a fee is present; it shows the order amount and
                // the fee joined to the symbol by StringUtils.joinWithDash.
                if (!TextUtils.isEmpty(feeStr)) {
                    llFee.setVisibility(View.VISIBLE);
                    tvOrderMerchantAmount.setText(transaction.getCcy_symbol() + transaction.getOrder_amount());
                    tvFee.setText(StringUtils.joinWithDash(transaction.getCcy_symbol(), feeStr));
                }
                //判断红包
                if (!TextUtils.isEmpty(transaction.getQuan_id())) {
                    llHongbao.setVisibility(View.VISIBLE);
                    tvOrderAmount.setText(transaction.getCcy_symbol() + transaction.getOrder_amount());
                    String quanAmount = transaction.getQuan_amount();
                    String textHongbao = StringUtils.joinWithDash(transaction.getCcy_symbol(), quanAmount);
                    tvHongbaoAmount.setText(textHongbao);
                }
            }
        }
    }
}
