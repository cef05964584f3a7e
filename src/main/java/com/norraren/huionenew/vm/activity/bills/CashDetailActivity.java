/*
 * Shows the details of one withdrawal order. initData reads the order serial, order type and
 * channel from the launching Intent, picks a request method and parameters from the channel, and
 * sends them through HttpUtils with the user's token. On success code "1" the data field is
 * decrypted with EasyAES and parsed as a CashDetailBean list, and its first element goes to
 * showDetail. showDetail fills numbered title/content rows, recolours the header and hides rows by
 * order kind. The balance line uses ccySymbol, money and balanceMasked, which showDetail,
 * updateBalance and the eye-icon click all share. initView must run before initData so the bound
 * views exist when the response arrives.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.net.Uri;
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
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.Gson;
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
import com.norraren.huionenew.views.SelectButton;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 现金订单详情
 */
public class CashDetailActivity extends BaseActivity {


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
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.tv_title_five)
    TextView tvTitleFive;
    @BindView(R.id.tv_title_six)
    TextView tvTitleSix;
    @BindView(R.id.tv_title_seven)
    TextView tvTitleSeven;
    @BindView(R.id.tv_title_nine)
    TextView tvTitleNine;
    @BindView(R.id.tv_title_ten)
    TextView tvTitleTen;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.tv_content_two)
    TextView tvContentTwo;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.tv_content_four)
    TextView tvContentFour;
    @BindView(R.id.tv_content_five)
    TextView tvContentFive;
    @BindView(R.id.tv_content_six)
    TextView tvContentSix;
    @BindView(R.id.tv_content_seven)
    TextView tvContentSeven;
    @BindView(R.id.tv_content_nine)
    TextView tvContentNine;
    @BindView(R.id.tv_content_ten)
    TextView tvContentTen;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.btn_service)
    SelectButton btnService;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.ll_nine)
    LinearLayout llNine;
    @BindView(R.id.ll_ten)
    LinearLayout llTen;
    @BindView(R.id.tv_title_eight)
    TextView tvTitleEight;
    @BindView(R.id.tv_content_eight)
    TextView tvContentEight;
    @BindView(R.id.ll_eight)
    LinearLayout llEight;
    @BindView(R.id.tv_order_amount_title)
    TextView tvOrderAmountTitle;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.ll_eight_add)
    LinearLayout llEightAdd;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;

    /**
     * The raw "order_type" extra, null when absent. showDetail compares it with "21" and "22" to
     * choose row labels and card-number formatting.
     */
    private String orderType;
    /**
     * The raw "CASH_CHANNEL" extra. Null selects the default request in initData, and showDetail
     * also compares it with "1" and "2".
     */
    private String channel;
    /**
     * True while the balance is hidden. The iv_show click flips it and updateBalance reads it, so
     * the text and the icon state must change together.
     */
    private boolean balanceMasked = true;
    /**
     * Stored only when showDetail finds a usable money value, so updateBalance can rebuild the
     * balance text later without the bean.
     */
    private String ccySymbol;
    private String money;

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // required view in it and fails if one is missing.
        setContentView(R.layout.activity_cash_detail);
        // status bar colour
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_hei_color), false);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
        btnService.hideIcon();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String sn = intent.getStringExtra("sn");
        orderType = intent.getStringExtra("order_type");
        channel = intent.getStringExtra("CASH_CHANNEL");
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap<String, String> hashParams = new HashMap<>();
        LogUtils.info("channel==null=" + (channel == null));
        // With no channel extra, the default detail method is used with page 0, limit 10, channel
        // "1" and the key memberNo.
        if (channel == null) {
            hashParams.put("m", "getwitorders2");// 提现订单详情接口
            hashParams.put("page", "0");
            hashParams.put("limit", "10");
            hashParams.put("channel", "1");
            hashParams.put("memberNo", memberNo);

        } else {
            LogUtils.info("channel===" + channel);
            // Any channel name containing wing or panda, in either capitalisation, goes to
            // getoutwitorders. The branches below map both spellings to lowercase, so "Wing Money"
            // sends channel=wing. Because "wing" is tested first, a name containing both lowercase
            // words yields wing. This route sends the member number under member_no, not memberNo.
            if (channel.contains("wing") || channel.contains("panda") || channel.contains("Wing") || channel.contains("Panda")) {
                hashParams.put("m", "getoutwitorders");
                hashParams.put("page", "0");
                hashParams.put("limit", "10");
                if (channel.contains("wing")) {
                    hashParams.put("channel", "wing");
                } else if (channel.contains("panda")) {
                    hashParams.put("channel", "panda");
                } else if (channel.contains("Wing")) {
                    hashParams.put("channel", "wing");
                } else if (channel.contains("Panda")) {
                    hashParams.put("channel", "panda");
                }
                hashParams.put("member_no", memberNo);

            } else {
                // Any other channel uses the default method but sends no page, limit or channel
                // parameters.
                hashParams.put("m", "getwitorders2");// 提现订单详情接口
                hashParams.put("memberNo", memberNo);
            }

        }
        // The serial is added on every route, whichever branch built the rest of the map.
        hashParams.put("sn", sn);

        // The JSON string feeds only the log line below; HttpUtils.request receives the map
        // itself.
        String jsonStr = new Gson().toJson(hashParams);
        LogUtils.info("提现订单详情提交json=" + jsonStr);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, hashParams, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean ends the callback with nothing shown, leaving the layout's own texts
                // in place.
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        // The payload arrives as an encrypted string and must be decrypted before
                        // Gson can parse it.
                        String dataJson = EasyAES.decrypt(bean.getData());
                        LogUtils.debug("提现详情接口json=" + dataJson);
                        List<CashDetailBean> data = new ArrayList<CashDetailBean>();
                        // A TypeToken is needed because erasure would otherwise lose the
                        // CashDetailBean element type of the list.
                        Type t = new TypeToken<ArrayList<CashDetailBean>>() {
                        }.getType();
                        List<CashDetailBean> model = MyApplication.getGson().fromJson(dataJson, t);
                        // A missing or empty list also ends silently, so showDetail is never
                        // called with null.
                        if (null == model || model.isEmpty()) {
                            return;
                        }
                        // Only the first element is displayed, even though the default request
                        // asks for up to ten.
                        CashDetailBean cashDetailBean = model.get(0);
                        showDetail(cashDetailBean);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }

            }

        });

    }

    /**
     * 展示详情数据
     *
     * @param bean
     */
    private void showDetail(CashDetailBean bean) {
        tvStatus.setText(bean.getStatus());
        // The test is textual, so only an empty value or exactly "0.00" hides the balance row; "0"
        // or "0.000" would still show it.
        if (!TextUtils.isEmpty(bean.getMoney()) && !TextUtils.equals("0.00", bean.getMoney())) {
            ivShow.setVisibility(View.VISIBLE);
            // Unselected means the balance is masked, which matches the initial balanceMasked of
            // true.
            ivShow.setSelected(false);
            ccySymbol = bean.getFrom_ccy_symbol();
            money = bean.getMoney();
            updateBalance();
        }
        // A non-empty list_status marks a refunded order. The amount then gets no minus sign, the
        // refunded colour set is applied, and the refund row shows the amount and return time.
        // Otherwise a minus is prefixed: symbol "$" and amount "12.50" give "-$12.50".
        String list_status = bean.getList_status();
        if (!TextUtils.isEmpty(list_status)) { //已退款
            tvAmount.setText(bean.getFrom_ccy_symbol() + bean.getAmount());
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
            // c_2.a is called again with the header's new colour so it matches the recoloured
            // header.
            c_2.a(this, ResourceUtils.getColor(R.color.k8D959C_color), false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8b959e));
            rlRefund.setVisibility(View.VISIBLE);
            tvRefund.setText(ResourceUtils.getString(R.string.yituikuan) + bean.getFrom_ccy_symbol() + bean.getAmount());
            tvRefundTime.setText(bean.getReturn_time());

        } else {
            tvAmount.setText("-" + bean.getFrom_ccy_symbol() + bean.getAmount());
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
            c_2.a(this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6296fc));
        }

        // A virtual-currency order ("1") hides the service button and the extra amount row. It
        // uses rows one to seven for description, serial, time, net amount, fee, method and
        // remark.
        if (TextUtils.equals("1", bean.getIsvirtual())) {//虚拟货币
            btnService.setVisibility(View.GONE);
            llEightAdd.setVisibility(View.GONE);
            tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
            tvContentOne.setText(bean.getType_name());
            tvTitleTwo.setText(ResourceUtils.getString(R.string.order_no));
            tvContentTwo.setText(bean.getSn());
            tvTitleThree.setText(ResourceUtils.getString(R.string.billing_time));
            tvContentThree.setText(bean.getTime());
            tvTitleFour.setText(ResourceUtils.getString(R.string.daozhangjine));

            String netAmountStr = bean.getFrom_ccy_symbol() + bean.getNet_amount();
            tvContentFour.setText(netAmountStr);

            tvTitleFive.setText(ResourceUtils.getString(R.string.fee_short));
            String fee = bean.getFee();

            String cashBankStr = StringUtils.joinWithDash(bean.getFrom_ccy_symbol(), fee);

            tvContentFive.setText(cashBankStr);
            tvTitleSix.setText(ResourceUtils.getString(R.string.payment_method));
            tvContentSix.setText(ResourceUtils.getString(R.string.norraren_account) + bean.getFrom_ccy());
            tvTitleSeven.setText(ResourceUtils.getString(R.string.dizhibeizhu));
            tvContentSeven.setText(bean.getRemark());

            tvTitleEight.setText(ResourceUtils.getString(R.string.qukuailiantxid));
            // Row nine carries the txid and is hidden when the txid is empty. Row ten is always
            // hidden in this branch.
            if (TextUtils.isEmpty(bean.getTxid())) {
                llNine.setVisibility(View.GONE);
            } else {
                tvContentNine.setText(bean.getTxid());
            }
            llTen.setVisibility(View.GONE);
        } else {
            // The service button is made visible only for order status "0"; in every other case it
            // keeps the layout's visibility.
            if (bean.getOrder_status().equals("0")) {
                btnService.setVisibility(View.VISIBLE);
            }

            tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
            tvContentOne.setText(bean.getType_name());
            tvTitleTwo.setText(ResourceUtils.getString(R.string.leixing));
            tvContentTwo.setText(bean.getType());
            tvTitleThree.setText(ResourceUtils.getString(R.string.order_no));
            tvContentThree.setText(bean.getSn());
            tvTitleFour.setText(ResourceUtils.getString(R.string.billing_time));
            tvContentFour.setText(bean.getTime());
            // Order type "22" or channel "2" relabel rows five to seven as withdrawal method,
            // account holder and Alipay account; all other orders get bank, full name and card
            // number. The same bank_* fields fill the contents either way.
            if (TextUtils.equals(orderType, "22") || TextUtils.equals(channel, "2")) {
                tvTitleFive.setText(ResourceUtils.getString(R.string.tixianfangshi));
                tvTitleSix.setText(ResourceUtils.getString(R.string.zhanghuxingming));
                tvTitleSeven.setText(ResourceUtils.getString(R.string.alipay_account));
            } else {
                tvTitleFive.setText(ResourceUtils.getString(R.string.bank));
                tvTitleSix.setText(ResourceUtils.getString(R.string.full_name));
                tvTitleSeven.setText(ResourceUtils.getString(R.string.card_number));
            }
            tvContentFive.setText(bean.getBank_name());
            tvContentSix.setText(bean.getBank_acc_name());
            // Card formatting depends on the local channel value. The default route sends channel
            // "1" to the server but leaves the field null, so there only orderType "21" triggers
            // formatting.
            if (TextUtils.equals(orderType, "21") || TextUtils.equals(channel, "1")) {
                tvContentSeven.setText(StringUtils.formatBankCard(bean.getBank_no()));
            } else {
                tvContentSeven.setText(bean.getBank_no());
            }
            tvTitleEight.setText(ResourceUtils.getString(R.string.payment_method));
            // The payment-method text comes from a format string that takes the source currency as
            // its argument.
            tvContentEight.setText(getString(R.string.balance_pay_label, bean.getFrom_ccy()));

            //到账金额
            tvOrderAmountTitle.setText(ResourceUtils.getString(R.string.daozhangjine));
            tvOrderAmount.setText(bean.getFrom_ccy_symbol() + bean.getNet_amount());
            //手续费
            tvTitleNine.setText(ResourceUtils.getString(R.string.fee_short));
            String cash_bank_fee = bean.getFee();
            String cashBankStr = StringUtils.joinWithDash(
                    bean.getFrom_ccy_symbol(), cash_bank_fee);
            tvContentNine.setText(cashBankStr);//手续费
            //备注
            tvTitleTen.setText(ResourceUtils.getString(R.string.remark));
            tvContentTen.setText(bean.getRemark());
        }

        // For biz_no "99", rows one, two, five and six are hidden after being filled, so only the
        // remaining rows show.
        if (bean.getBiz_no().equals("99")) {
            LogUtils.info("------666666");
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llFive.setVisibility(View.GONE);
            llSix.setVisibility(View.GONE);
        }
    }

    private void updateBalance() {
        // The whole text is rebuilt on each call, so it always follows the current flag, symbol
        // and money.
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + ccySymbol + " " + StringUtils.maskIf(balanceMasked, money));
    }

    @OnClick({R.id.iv_show, R.id.iv_tips, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                // The icon's selected state is set from the old flag before flipping it. So
                // selected means shown, which keeps the icon and text in step.
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
                updateBalance();
                break;
            case R.id.iv_tips:
                showBillDetailTips();
                break;
            case R.id.ll_back:
                // The back row closes the screen directly with finish().
                finish();
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user must still place the call.
     */
    @OnClick(R.id.btn_service)
    void onClickContactService() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + "+1-555-0100"));
        startActivity(intent);
    }
}
