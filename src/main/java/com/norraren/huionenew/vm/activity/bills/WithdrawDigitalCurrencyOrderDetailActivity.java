/*
 * Shows the detail of one withdrawal order, fetched by the "sn" extra of the starting intent.
 * initData sends a "getwitorders2" request with the member number, the sn and isvirtual "1",
 * decrypts the reply, parses it as a list and renders only its first entry through showDetail.
 * showDetail picks one of two colour schemes by whether list_status is set, and fills eight fixed
 * title and value rows. The balance line toggles between masked and plain through the eye icon,
 * with balanceMasked, currencySymbol and money shared by showDetail, the click handler and
 * refreshBalance.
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

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashDetailBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawDigitalCurrencyOrderDetailActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.text1)
    TextView text1;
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
    @BindView(R.id.tv_title_seven)
    TextView tvTitleSeven;
    @BindView(R.id.tv_content_seven)
    TextView tvContentSeven;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.tv_title_eight)
    TextView tvTitleEight;
    @BindView(R.id.tv_content_eight)
    TextView tvContentEight;
    @BindView(R.id.ll_eight)
    LinearLayout llEight;

    /**
     * Starts true, so the balance is masked when first shown.
     */
    private boolean balanceMasked = true;
    /**
     * currencySymbol and money are set only by showDetail, and only when the money value is
     * non-empty and not "0.00".
     */
    private String currencySymbol;
    private String money;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw_digtial_currency_detail);
        setColor(WithdrawDigitalCurrencyOrderDetailActivity.this, R.drawable.black_status_bar_bg);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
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
                // The selected state is set from the flag before it flips, so selected means the
                // plain balance is showing: first tap gives selected true and masked false, the
                // second tap selected false and masked true.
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

    /**
     * Builds the line as label, symbol, a space, then the money passed through StringUtils.maskIf
     * with the current mask flag.
     */
    private void refreshBalance() {
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + currencySymbol + " " + StringUtils.maskIf(balanceMasked, money));
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // The order is identified only by the sn extra the caller put in the intent.
        String sn = getIntent().getStringExtra("sn");
        String memberNo = UserManager.getInstance().getMemberNo();
        String apiKey = UserManager.getInstance().getToken();
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("m", "getwitorders2");
        map2.put("sn", sn);
        map2.put("memberNo", memberNo);
        map2.put("isvirtual", "1");
        HttpUtils.request(netErrorDialog, map2, apiKey,
                loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        if (commonBean != null) {
                            // Only code "1" is rendered; any other code shows the server message
                            // as a toast and leaves the screen unfilled.
                            if (TextUtils.equals("1", commonBean.getCode())) {
                                String data = commonBean.getData();
                                data = EasyAES.decrypt(data);
                                LogUtils.debug(data);
                                Type type = new TypeToken<ArrayList<CashDetailBean>>() {}.getType();
                                List<CashDetailBean> cashDetailBeans = MyApplication.getGson().fromJson(data, type);
                                // Only the first entry is shown; a null or empty list leaves the
                                // screen unfilled.
                                if (cashDetailBeans != null && cashDetailBeans.size() > 0) {
                                    CashDetailBean bean = cashDetailBeans.get(0);
                                    showDetail(bean);
                                }
                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                            }
                        }
                    }
                });
    }

    private void showDetail(CashDetailBean bean) {
        tvStatus.setText(bean.getStatus());
        // An empty or "0.00" money value skips this block, leaving the eye icon's visibility and
        // the balance line as laid out; e.g. "12.50" shows the icon unselected, matching the
        // initial masked flag, and the masked balance.
        if (!TextUtils.isEmpty(bean.getMoney()) && !TextUtils.equals("0.00", bean.getMoney())) {
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setSelected(false);
            this.currencySymbol = bean.getFrom_ccy_symbol();
            this.money = bean.getMoney();
            refreshBalance();
        }
        // A non-empty list_status selects the refunded layout: the amount has no minus sign and
        // the refund row shows the refunded amount and return time. Otherwise the amount gets a
        // "-" prefix and the refund row keeps its layout visibility. Each branch applies one
        // colour to the title area and to the c_2.a call, and another to the content area.
        if (!TextUtils.isEmpty(bean.getList_status())) {//已退款
            tvAmount.setText(bean.getFrom_ccy_symbol() + bean.getAmount());
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
            c_2.a(WithdrawDigitalCurrencyOrderDetailActivity.this, ResourceUtils.getColor(R.color.k8D959C_color), false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(WithdrawDigitalCurrencyOrderDetailActivity.this, R.color.color_8b959e));
            rlRefund.setVisibility(View.VISIBLE);
            tvRefund.setText(ResourceUtils.getString(R.string.yituikuan) + bean.getFrom_ccy_symbol() + bean.getAmount());
            tvRefundTime.setText(bean.getReturn_time());
        } else {
            tvAmount.setText("-" + bean.getFrom_ccy_symbol() + bean.getAmount());
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
            c_2.a(WithdrawDigitalCurrencyOrderDetailActivity.this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(WithdrawDigitalCurrencyOrderDetailActivity.this, R.color.color_6296fc));
        }
        tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
        tvContentOne.setText(bean.getType_name());

        tvTitleTwo.setText(ResourceUtils.getString(R.string.order_no));
        tvContentTwo.setText(bean.getSn());

        tvTitleThree.setText(ResourceUtils.getString(R.string.billing_time));
        tvContentThree.setText(bean.getTime());

        tvTitleFour.setText(ResourceUtils.getString(R.string.daozhangjine));
        // Row four shows the net amount, which differs from the header amount taken from
        // getAmount().
        tvContentFour.setText(bean.getFrom_ccy_symbol() + bean.getNet_amount());

        tvTitleFive.setText(ResourceUtils.getString(R.string.fee_short));
        String fee = bean.getFee();
        // Symbol and fee are combined by StringUtils.joinWithDash instead of the plain
        // concatenation used in the other rows.
        String s = StringUtils.joinWithDash(bean.getFrom_ccy_symbol(), fee);
        tvContentFive.setText(s);

        tvTitleSix.setText(ResourceUtils.getString(R.string.payment_method));
        // The payment method is the account label followed directly by the value from
        // getFrom_ccy().
        tvContentSix.setText(ResourceUtils.getString(R.string.norraren_account) + bean.getFrom_ccy());

        tvTitleSeven.setText(ResourceUtils.getString(R.string.dizhibeizhu));
        tvContentSeven.setText(bean.getRemark());

        tvTitleEight.setText(ResourceUtils.getString(R.string.qukuailiantxid));
        tvContentEight.setText(bean.getTxid());


    }
}
