/*
 * Shows the detail page for one phone recharge bill, identified by the "sn" string extra. initView
 * inflates the layout and binds the views, initListener wires the back, eye and tips icons, and
 * initData posts a getbizpay request carrying memberNo, the sn and the user token. On a response
 * with code "1" the payload is decrypted and passed to showDetail, which fills the views from the
 * first element of the decoded list and stores the balance symbol and amount. updateBalance
 * rebuilds the balance text from currencySymbol, money and balanceMasked, both when the bean
 * arrives and on each eye tap.
 */
package com.norraren.huionenew.vm.activity.bills;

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

/**
 * The view fields are package-private because PhoneRechargeDetailActivity_ViewBinding writes them
 * directly. ButterKnife.bind fills them in initView, so they are null before that call.
 */
public class PhoneRechargeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_content_bg)
    RelativeLayout rlContentBg;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_title_six)
    TextView tvTitleSix;
    @BindView(R.id.tv_content_six)
    TextView tvContentSix;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.ll_hongbao)
    LinearLayout llHongbao;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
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
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_hongbao_amount)
    TextView tvHongbaoAmount;

    private String token;
    private String memberNo;

    /**
     * Starts true, so the first tap on the eye icon reveals the balance.
     */
    private boolean balanceMasked = true;
    /**
     * Holds the launching intent's "sn" extra. It stays null when the extra is missing, and that
     * null goes into the request map unchanged.
     */
    private String billSn;
    /**
     * currencySymbol and money are set together in showDetail, and only when the bean carries a
     * non-zero balance. Until then they are null.
     */
    private String currencySymbol;
    private String money;

    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind, because bind looks up every @BindView
        // id in the inflated layout and throws when one is missing.
        setContentView(R.layout.activity_phone_recharge_detail);
        // This call uses the blue title colour. showDetail repeats it with whichever colour it
        // gives rlTitleBg, so the two stay matched.
        c_2.a(this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
        rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
        rlContentBg.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_6296fc));
    }

    @Override
    protected void initListener() {
        // These listeners rely on initView having run first, since llBack, ivShow and ivTips stay
        // null until ButterKnife.bind.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is marked selected with the value held before the toggle, so selected
                // means the balance is about to be shown.
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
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

    /**
     * Concatenates label, symbol, a space and the amount, which is masked or shown depending on
     * balanceMasked. If no balance was loaded, symbol and amount are null and print as "null", but
     * the eye icon that calls this only becomes visible once they are set.
     */
    private void updateBalance() {
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + currencySymbol + " " + StringUtils.maskIf(balanceMasked, money));
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        billSn = getIntent().getStringExtra("sn");

        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getbizpay");
        map.put("memberNo", memberNo);
        map.put("sn", billSn);
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // A null bean is ignored. Code "1" is the only success value; any other code shows
                // the server's msg as a short toast on the top activity.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // The data arrives encrypted. An empty decrypted string leaves the screen
                        // as initView set it up.
                        String data = EasyAES.decrypt(commonBean.getData());
                        if (!TextUtils.isEmpty(data)) {
                            showDetail(data);
                        }
                    } else
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                }
            }
        });

    }

    private void showDetail(String data) {
        System.out.println("话费充值:" + data);
        // The TypeToken subclass keeps the ArrayList<PhoneRechargeDetailBean> element type for
        // Gson despite erasure. Text that is not a JSON array makes fromJson throw
        // JsonSyntaxException, and nothing here catches it.
        List<PhoneRechargeDetailBean> phoneRechargeDetailActivityList = MyApplication.getGson().fromJson(data, new com.google.gson.reflect.TypeToken<ArrayList<PhoneRechargeDetailBean>>() {
        }.getType());
        // Only the first element is shown. An empty list or a null first entry leaves every view
        // untouched.
        if (phoneRechargeDetailActivityList != null && phoneRechargeDetailActivityList.size() > 0) {
            PhoneRechargeDetailBean bean = phoneRechargeDetailActivityList.get(0);
            if (bean != null) {
                // A non-empty list_status selects the refunded layout: the amount loses its minus
                // sign, the title and content turn grey, and rlRefund shows the refunded sum and
                // return_time. For example, with symbol "$" and amount "10.00", tvAmount reads
                // "$10.00" here and "-$10.00" in the else branch.
                if (!TextUtils.isEmpty(bean.getList_status())) {//退款
                    tvAmount.setText(bean.getFrom_ccy_symbol() + bean.getAmount());
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
                    c_2.a(this, ResourceUtils.getColor(R.color.k8D959C_color), false);
                    rlContentBg.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_8b959e));
                    rlRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText(ResourceUtils.getString(R.string.yituikuan) + bean.getFrom_ccy_symbol() + bean.getAmount());
                    tvRefundTime.setText(bean.getReturn_time());
                } else {
                    tvAmount.setText("-" + bean.getFrom_ccy_symbol() + bean.getAmount());
                    // This branch re-applies the blue colours from initView, so both branches set
                    // all three colours explicitly.
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
                    c_2.a(this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
                    rlContentBg.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_6296fc));
                }

                tvStatus.setText(bean.getStatus());
                // The balance line appears only when money is non-empty and not exactly "0.00".
                // The check compares strings, so "0" or "0.0" still pass. Otherwise ivShow keeps
                // its layout visibility and currencySymbol and money stay null.
                if (!TextUtils.isEmpty(bean.getMoney()) && !TextUtils.equals("0.00", bean.getMoney())) {
                    ivShow.setVisibility(View.VISIBLE);
                    // Resets the icon to unselected, which matches balanceMasked being true when
                    // showDetail first runs.
                    ivShow.setSelected(false);
                    // These values are kept in fields because updateBalance reads them again on
                    // every eye tap.
                    currencySymbol = bean.getFrom_ccy_symbol();
                    money = bean.getMoney();
                    updateBalance();
                }

                tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
                // Row one joins the type, a dash, the symbol and order_amount. For example, type
                // "X", symbol "$" and amount "10.00" give "X-$10.00".
                tvContentOne.setText(bean.getType() + "-" + bean.getFrom_ccy_symbol() + bean.getOrder_amount());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.order_no));
                tvContentTwo.setText(bean.getSn());
                tvTitleThree.setText(ResourceUtils.getString(R.string.billing_time));
                tvContentThree.setText(bean.getTime());
                tvTitleFour.setText(ResourceUtils.getString(R.string.chongzhihaoma));
                tvContentFour.setText(bean.getRemark());
                tvTitleFive.setText(ResourceUtils.getString(R.string.payment));
                tvContentFive.setText(getString(R.string.balance_pay_label,bean.getFrom_ccy()));
                // The llHongbao row is shown only when quan_id is non-empty. It lists the order
                // amount and quan_amount, joined to the symbol by StringUtils.joinWithDash.
                if (!TextUtils.isEmpty(bean.getQuan_id())) {
                    llHongbao.setVisibility(View.VISIBLE);
                    tvOrderAmount.setText(bean.getFrom_ccy_symbol() + bean.getOrder_amount());
                    String quan_amount=bean.getQuan_amount();
                    String hongbaoAmount = StringUtils.joinWithDash(bean.getFrom_ccy_symbol(), quan_amount);
                    tvHongbaoAmount.setText(hongbaoAmount);
                }
            }
        }

    }

}
