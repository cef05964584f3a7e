/*
 * Shows the detail of one transfer or micro-pay order. initData reads the order serial, the order
 * type and an optional pass JSON from the launching Intent. It builds a request map whose method
 * name and key names depend on the order type, and sends it through HttpUtils with the user's
 * token. A successful response is AES-decrypted and handed to handleDetailResponse, which picks
 * the transfer or the pass parser; both fill the same fixed rows and colour the header by whether
 * the amount is outgoing. The parsers store the currency symbol and balance in fields that
 * refreshBalance reuses each time an iv_show tap toggles balanceMasked.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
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

import com.statusbar.util.StatusBarHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.HydropowerPaymentBean;
import com.norraren.huionenew.model.net.PassOrderBean;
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

/**
 * 转账订单详情
 */

public class TransferAccountDetailOnlyActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_content_bg)
    RelativeLayout rlContentBg;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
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
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_hongbao_amount)
    TextView tvHongbaoAmount;
    @BindView(R.id.ll_hongbao)
    LinearLayout llHongbao;
    /**
     * Order serial from the "sn" extra. It may be null or empty, which sends initData to its
     * second branch and makes handleDetailResponse pick the transfer parser.
     */
    private String orderSn;
    /**
     * orderType comes from the "order_type" extra and picks the request method. passJson starts as
     * "" so the isEmpty and contains checks still work when the "order_type_pass" extra is absent;
     * it is replaced only when that extra exists.
     */
    private String orderType, passJson = "";
    /**
     * Read from UserManager at the start of initData; the token goes to HttpUtils.request, while
     * memberNo is put into the request map.
     */
    private String userToken;
    private String memberNo;
    /**
     * true means the balance text passes through maskIf in masking mode. Only iv_show taps flip
     * it, and ivShow's selected state is kept equal to its negation, so selected means shown.
     */
    private boolean balanceMasked = true;
    /**
     * Currency symbol and raw balance kept from the parsed order so refreshBalance can rebuild the
     * text on each toggle. Both stay null until an order with a non-empty balance other than
     * "0.00" is shown.
     */
    private String ccySymbol;
    private String money;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id inside
        // it; binding first would find no views.
        setContentView(R.layout.activity_transfer_account_detail_only);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
        //设置状态栏颜色
        StatusBarHelper.setColor(this, ResourceUtils.getColor(R.color.k8D959C_color));
    }

    @Override
    protected void initListener() {
        // The back row only closes this screen and sets no result.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is passed into HttpUtils.request below, which dismisses it.
        showLoadingDialog();
        memberNo = UserManager.getInstance().getMemberNo();
        userToken = UserManager.getInstance().getToken();
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("sn");
        if (intent.hasExtra("order_type_pass")) { //获取pass订单详情
            passJson = intent.getStringExtra("order_type_pass");
            LogUtils.info("TransferAccountDetailOnlyActivity\u5f97\u5230\u7684json=" + passJson);
        }
        orderType = intent.getStringExtra("order_type");
        LogUtils.info("sn====" + orderSn);
        // With a serial, the request also depends on passJson; without one, the else branch checks
        // orderType alone.
        if (!TextUtils.isEmpty(orderSn)) {
            HashMap<String, String> map = new HashMap<>();
            // Both inner branches build the same two kinds of map; the pass branch also treats any
            // passJson containing "out_id" as a transfer.
            if (TextUtils.isEmpty(passJson)) {
                // Types 95, 5 and 17 use gettraorders with the keys sn and memberNo; type 220 uses
                // getmicropayorders with order_sn and member_no. Any other type leaves the map
                // empty, and it is still sent. page "0" and limit "10" are the same for both.
                if (TextUtils.equals(orderType, "95") || TextUtils.equals(orderType, "5") || TextUtils.equals("17", orderType)) { //转账
                    LogUtils.info("333333");
                    map.put("m", "gettraorders");
                    map.put("sn", orderSn);
                    map.put("memberNo", memberNo);
                    map.put("page", "0");
                    map.put("limit", "10");
                } else if (TextUtils.equals(orderType, "220")) {
                    LogUtils.info("444444");
                    map.put("m", "getmicropayorders");
                    map.put("order_sn", orderSn);
                    map.put("member_no", memberNo);
                    map.put("page", "0");
                    map.put("limit", "10");
                }
            } else { //Pass获取订单详情
                // Example: a passJson holding out_id with orderType "220" still lands here,
                // because this condition is checked before the 220 branch.
                if (passJson.contains("out_id") || TextUtils.equals(orderType, "95") || TextUtils.equals(orderType, "5") || TextUtils.equals("17", orderType)) { //转账
                    LogUtils.info("111111");
                    map.put("m", "gettraorders");
                    map.put("sn", orderSn);
                    map.put("memberNo", memberNo);
                    map.put("page", "0");
                    map.put("limit", "10");
                } else if (TextUtils.equals(orderType, "220")) {
                    LogUtils.info("222222");
                    map.put("m", "getmicropayorders");
                    map.put("order_sn", orderSn);
                    map.put("member_no", memberNo);
                    map.put("page", "0");
                    map.put("limit", "10");
                }
            }
            // The map is turned into JSON only for the log line; the request itself takes the map.
            Gson gson = new Gson();
            LogUtils.error("\u83b7\u53d6\u8ba2\u5355\u8be6\u60c5\u8bf7\u6c42---=" + gson.toJson(map));
            // Success is code "1": data is decrypted with EasyAES and, if non-empty, parsed for
            // display. Any other code shows the server's msg as a short toast over the top
            // activity, and a null bean is ignored.
            HttpUtils.request(netErrorDialog, map, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
                @Override
                public void onResponse(CommonBean commonBean) {
                    if (commonBean != null) {
                        if (TextUtils.equals("1", commonBean.getCode())) {
                            String json = EasyAES.decrypt(commonBean.getData());
                            LogUtils.info("\u83b7\u53d6\u8ba2\u5355\u8be6\u60c5\u8fd4\u56dejson=" + json);
                            if (!TextUtils.isEmpty(json)) {
                                handleDetailResponse(json);
                            }
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                        }
                    }
                }
            });
        } else {
            LogUtils.info("else---------");
            HashMap<String, String> map = new HashMap<>();
            // orderSn is null or empty in this branch, so that same value is what goes under "sn"
            // or "order_sn".
            if (TextUtils.equals(orderType, "95") || TextUtils.equals(orderType, "5") || TextUtils.equals("17", orderType)) { //转账
                LogUtils.info("555555");
                map.put("m", "gettraorders");
                map.put("sn", orderSn);
                map.put("memberNo", memberNo);
                map.put("page", "0");
                map.put("limit", "10");
            } else if (TextUtils.equals(orderType, "220")) {
                LogUtils.info("666666");
                map.put("m", "getmicropayorders");
                map.put("order_sn", orderSn);
                map.put("member_no", memberNo);
                map.put("page", "0");
                map.put("limit", "10");
            }
            Gson gson = new Gson();
            LogUtils.error("\u83b7\u53d6\u8ba2\u5355\u8be6\u60c5\u8bf7\u6c42---=" + gson.toJson(map));
            // Response handling is the same as in the branch with a serial.
            HttpUtils.request(netErrorDialog, map, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
                @Override
                public void onResponse(CommonBean commonBean) {
                    if (commonBean != null) {
                        if (TextUtils.equals("1", commonBean.getCode())) {
                            String json = EasyAES.decrypt(commonBean.getData());
                            LogUtils.info("\u83b7\u53d6\u8ba2\u5355\u8be6\u60c5\u8fd4\u56dejson=" + json);
                            if (!TextUtils.isEmpty(json)) {
                                handleDetailResponse(json);
                            }
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * The pass parser is used only when orderSn and passJson are both non-empty and passJson
     * contains "out_id". Every other case, a pass JSON without out_id included, goes to the
     * transfer parser.
     */
    private void handleDetailResponse(String json) {
        System.out.println("\u8f6c\u8d26\u8be6\u60c5:" + json);
        if (TextUtils.isEmpty(orderSn) || TextUtils.isEmpty(passJson)) { //转账操作
            showTransferDetail(json);

        } else { //Pass
            if (passJson.contains("out_id")) {
                showPassDetail(json);
            } else {
                showTransferDetail(json);
            }
        }
    }

    /**
     * The decrypted JSON is read as an array of HydropowerPaymentBean, and only its first element
     * is shown. A null or empty list, or a null first element, leaves the screen unchanged.
     */
    private void showTransferDetail(String json) {
        Type type = new TypeToken<ArrayList<HydropowerPaymentBean>>() {
        }.getType();
        List<HydropowerPaymentBean> list = MyApplication.getGson().fromJson(json, type);
        if (list != null && list.size() > 0) {
            HydropowerPaymentBean bean = list.get(0);
            if (bean != null) {
                String amount = bean.getAmount();
                // A '-' anywhere in amount marks an outgoing payment: blue header and status bar,
                // and rows four and five name the payee with its masked account. Otherwise the
                // order counts as incoming: red theme, a '+' prefix and the payer's details, with
                // row six hidden.
                if (!TextUtils.isEmpty(amount) && amount.contains("-")) {
                    String amountX = StringUtils.joinWithDash(bean.getFrom_ccy_symbol(), amount);
                    tvAmount.setText(amountX);
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
                    StatusBarHelper.setColorWithTextMode(this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
                    rlContentBg.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_6296fc));
                    tvTitleFour.setText(ResourceUtils.getString(R.string.shoukuanfang));
                    tvContentFour.setText(bean.getTo_name());
                    tvTitleFive.setText(ResourceUtils.getString(R.string.shoukuanfangzhanghu));
                    tvContentFive.setText(StringUtils.maskPhone(bean.getTo_account()));
                    tvTitleSix.setText(ResourceUtils.getString(R.string.payment));
                    tvContentSix.setText(getString(R.string.balance_pay_label,bean.getFrom_ccy()));
                    tvTitleSeven.setText(ResourceUtils.getString(R.string.remark));
                    tvContentSeven.setText(bean.getTo_remark());
                } else {
                    // Example: symbol "$" and amount "8.00" give "+$8.00". An empty or null amount
                    // also lands in this branch, since the '-' test needs a non-empty string.
                    tvAmount.setText("+" + bean.getFrom_ccy_symbol() + amount);
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.kE85E58_color));
                    StatusBarHelper.setColorWithTextMode(this, ResourceUtils.getColor(R.color.kE85E58_color), false);
                    rlContentBg.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_e85e58));
                    tvTitleFour.setText(ResourceUtils.getString(R.string.fukuanfang));
                    tvContentFour.setText(bean.getFrom_name());
                    tvTitleFive.setText(ResourceUtils.getString(R.string.fukuanzhanghu));
                    tvContentFive.setText(StringUtils.maskPhone(bean.getFrom_account()));
                    llSix.setVisibility(View.GONE);
                    tvTitleSix.setText(ResourceUtils.getString(R.string.payment));
                    tvContentSix.setText(getString(R.string.balance_pay_label,bean.getFrom_ccy()));
                    tvTitleSeven.setText(ResourceUtils.getString(R.string.remark));
                    tvContentSeven.setText(bean.getTo_remark());
                }
                // Runs after either branch. TextView.setText(null) leaves empty text, so a null
                // remark also hides the remark title and content.
                if (tvContentSeven.getText().toString().equals("")) {
                    tvTitleSeven.setVisibility(View.GONE);
                    tvContentSeven.setVisibility(View.GONE);
                }
                // The zero check is textual: "0.00" hides the balance, but "0" or "0.0" would
                // still show it.
                if (!TextUtils.isEmpty(bean.getMoney()) && !TextUtils.equals("0.00", bean.getMoney())) {
                    ivShow.setVisibility(View.VISIBLE);
                    // Not selected matches balanceMasked's initial true. Clicks then keep the two
                    // in step.
                    ivShow.setSelected(false);
                    // In the transfer path the from-currency symbol is used for the balance,
                    // whichever way the money moved.
                    ccySymbol = bean.getFrom_ccy_symbol();
                    money = bean.getMoney();
                    // balanceMasked is not reset here, so with its initial true value the balance
                    // first appears masked.
                    refreshBalance();

                }
                // 红包优惠
                if (!TextUtils.isEmpty(bean.getQuan_id())) {
                    llHongbao.setVisibility(View.VISIBLE);
                    tvOrderAmount.setText(bean.getFrom_ccy_symbol() + bean.getOrder_amount());
                    String quanAmount = bean.getQuan_amount();
                    String quanAmountX = StringUtils.joinWithDash(bean.getFrom_ccy_symbol(),quanAmount);
                    tvHongbaoAmount.setText(quanAmountX);
                }


                // Status, type, serial and time are filled the same way for both directions, after
                // the direction-specific rows.
                tvStatus.setText(bean.getStatus());
                tvContentOne.setText(bean.getType());
                tvContentTwo.setText(bean.getSn());
                tvContentThree.setText(bean.getTime());
            }
        }
    }

    /**
     * Mirrors showTransferDetail but parses PassOrderBean. The outgoing amount, the balance and
     * the coupon amounts use to_ccy_symbol, while the incoming amount and the payment label still
     * use the from currency.
     */
    private void showPassDetail(String json) {
        LogUtils.info("PASS---------");
        Type type = new TypeToken<ArrayList<PassOrderBean>>() {
        }.getType();
        List<PassOrderBean> list = MyApplication.getGson().fromJson(json, type);
        if (list != null && list.size() > 0) {
            PassOrderBean bean = list.get(0);
            if (bean != null) {
                String amount = bean.getAmount();
                // Uses the same direction test as the transfer path: any '-' in a non-empty amount
                // means outgoing.
                if (!TextUtils.isEmpty(amount) && amount.contains("-")) {
                    String amountX = StringUtils.joinWithDash(bean.getTo_ccy_symbol(), amount);
                    tvAmount.setText(amountX);
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
                    StatusBarHelper.setColorWithTextMode(this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
                    rlContentBg.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_6296fc));
                    tvTitleFour.setText(ResourceUtils.getString(R.string.shoukuanfang));
                    tvContentFour.setText(bean.getTo_name());
                    tvTitleFive.setText(ResourceUtils.getString(R.string.shoukuanfangzhanghu));
                    tvContentFive.setText(StringUtils.maskPhone(bean.getTo_account()));
                    tvTitleSix.setText(ResourceUtils.getString(R.string.payment));
                    tvContentSix.setText(getString(R.string.balance_pay_label,bean.getFrom_ccy()));
                    tvTitleSeven.setText(ResourceUtils.getString(R.string.remark));
                    tvContentSeven.setText(bean.getTo_remark());
                } else {
                    tvAmount.setText("+" + bean.getFrom_ccy_symbol() + amount);
                    rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.kE85E58_color));
                    StatusBarHelper.setColorWithTextMode(this, ResourceUtils.getColor(R.color.kE85E58_color), false);
                    rlContentBg.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_e85e58));
                    tvTitleFour.setText(ResourceUtils.getString(R.string.fukuanfang));
                    tvContentFour.setText(bean.getFrom_name());
                    tvTitleFive.setText(ResourceUtils.getString(R.string.fukuanzhanghu));
                    // As in the transfer path, the payer row shows the masked from_account.
                    tvContentFive.setText(StringUtils.maskPhone(bean.getFrom_account()));
                    llSix.setVisibility(View.GONE);
                    tvTitleSix.setText(ResourceUtils.getString(R.string.payment));
                    tvContentSix.setText(getString(R.string.balance_pay_label,bean.getFrom_ccy()));
                    tvTitleSeven.setText(ResourceUtils.getString(R.string.remark));
                    tvContentSeven.setText(bean.getTo_remark());
                }
                if (tvContentSeven.getText().toString().equals("")) {
                    tvTitleSeven.setVisibility(View.GONE);
                    tvContentSeven.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getMoney()) && !TextUtils.equals("0.00", bean.getMoney())) {
                    ivShow.setVisibility(View.VISIBLE);
                    // Reset to unselected to match balanceMasked's starting value, as in the
                    // transfer path.
                    ivShow.setSelected(false);
                    ccySymbol = bean.getTo_ccy_symbol();
                    money = bean.getMoney();
                    refreshBalance();

                }
                // 红包优惠
                if (!TextUtils.isEmpty(bean.getQuan_id())) {
                    llHongbao.setVisibility(View.VISIBLE);
                    tvOrderAmount.setText(bean.getTo_ccy_symbol() + bean.getOrder_amount());
                    String quanAmount = bean.getQuan_amount();
                    String quanAmountX = StringUtils.joinWithDash(bean.getTo_ccy_symbol(),quanAmount);
                    tvHongbaoAmount.setText(quanAmountX);
                }


                tvStatus.setText(bean.getStatus());
                tvContentOne.setText(bean.getType());
                tvContentTwo.setText(bean.getSn());
                tvContentThree.setText(bean.getTime());
            }
        }
    }


    /**
     * Both image views route their clicks here, and the view id tells the two apart.
     */
    @OnClick({R.id.iv_show, R.id.iv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Trace from the start: the flag is true and the icon unselected. The first tap
            // selects the icon, sets the flag to false and shows the balance; a second tap
            // unselects it and masks the balance again.
            case R.id.iv_show:
                // Selected state is set from the old value before flipping. Masked (true) becomes
                // selected, and the balance is then shown by refreshBalance.
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
                refreshBalance();
                break;
            case R.id.iv_tips:
                // showBillDetailTips is not defined in this class, so it comes from the
                // superclass.
                showBillDetailTips();
                break;
            default:
                break;
        }
    }

    /**
     * Builds label + symbol + " " + money, with money run through maskIf driven by balanceMasked.
     * Called only after ccySymbol and money are set or when iv_show is tapped. The icon is visible
     * only in the first case.
     */
    private void refreshBalance() {
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee)
                + ccySymbol + " " + StringUtils.maskIf(balanceMasked,money));
    }
}
