/*
 * Shows the detail of one recharge order. initData reads the order number and type from the
 * launching Intent, picks a server method by type, and sends a request through HttpUtils with the
 * user's member number and token. A successful reply carries AES-encrypted JSON, which is
 * decrypted and parsed as a list. Only its first element is rendered, by showOrder or
 * showPandaOrder, and both fill the same header, balance line and eight detail rows. Both
 * renderers also store the currency symbol and balance in fields, so the eye button can toggle
 * masking through refreshBalance without fetching again.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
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

import com.statusbar.helper.StatusBarHelper;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.OrderDetailBean;
import com.norraren.huionenew.model.net.OrderDetailPandaRechargeBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账单详情页 充值
 */
public class RechargeOrderDetailActivity extends BaseActivity {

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
    TextView tv_amount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_show)
    ImageView ivShow;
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
    TextView tv_content_four;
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
    TextView tv_content_seven;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.tv_title_eight)
    TextView tvTitleEight;
    @BindView(R.id.tv_content_eight)
    TextView tv_content_eight;
    @BindView(R.id.ll_eight)
    LinearLayout llEight;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.rl_content_bg)
    RelativeLayout rlContentBg;
    /**
     * Starts true, so the balance first appears masked; each tap on iv_show flips it, and
     * refreshBalance reads it.
     */
    private boolean balanceMasked = true;
    /**
     * Set only by showOrder or showPandaOrder when a non-zero balance arrives. refreshBalance
     * reads this field and balance, so it must not run before one of those methods.
     */
    private String ccySymbol;
    private String balance;

    /**
     * setContentView must come before ButterKnife.bind, because the binding looks views up in the
     * inflated content. The red title, status bar and content colours set here are the defaults;
     * the renderers switch them to grey for status "3" or "4".
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_recharge_order_detail);
        StatusBarHelper.setColor(this, ResourceUtils.getColor(R.color.kE85E58_color));
        ButterKnife.bind(this);
        rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.kE85E58_color));
        rlContentBg.setBackgroundColor(ContextCompat.getColor(this,R.color.color_e85e58));
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Chooses the request by the order_type extra. For "alipay", "acleda" or
     * "recharge_bankaccount_acleda" it uses the channel method and handles the reply inline; for
     * "panda" or "98" it hands off to loadPandaOrder. Any other type, or an empty order_sn, sends
     * nothing and leaves the layout's defaults.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        String order_sn = intent.getStringExtra("order_sn");
        String order_pay_style = intent.getStringExtra("order_type");
        String member_no = UserManager.getInstance().getMemberNo();
        // Holds UserManager's token, which HttpUtils.request takes alongside the parameter map.
        String user_name = UserManager.getInstance().getToken();

        if (!TextUtils.isEmpty(order_sn)){
            // "m" starts as "getloadmoneyorders", but only the channel branch below sends this
            // map, and that branch replaces "m" first.
            HashMap mapOrder = new HashMap<>();
            mapOrder.put("m", "getloadmoneyorders");
            mapOrder.put("member_no", member_no);
            mapOrder.put("order_sn", order_sn);
            if (TextUtils.equals(order_pay_style,"alipay")||TextUtils.equals(order_pay_style,"acleda")||TextUtils.equals(order_pay_style,"recharge_bankaccount_acleda")){
                mapOrder.put("m", "getchannelpayorders");
                LogUtils.info("订单列表提交json=" + MyApplication.getGson().toJson(mapOrder));
                showLoadingDialog();
                HttpUtils.request(netErrorDialog, mapOrder, user_name, loadingDialog,true,new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean response) {
                        if (response!=null){
                            // Only code "1" counts as success, and its data field is decrypted
                            // before parsing. Any other code shows the server's msg as a short
                            // toast on the current top activity; a null response is ignored.
                            if (TextUtils.equals("1",response.getCode())){
                                String json = EasyAES.decrypt(response.getData());
                                LogUtils.info("充值订单详情json==" + json);
                                parseOrderDetail(json);
                            }else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(),response.getMsg());
                            }

                        }
                    }
                });

            } else if (TextUtils.equals(order_pay_style,"panda")||TextUtils.equals(order_pay_style,"98")){
                // The panda endpoint takes different parameters and returns a different bean, so
                // it has its own loader.
                loadPandaOrder(order_sn);
            }
        }

    }

    /**
     * Queries "getoutdepositorders" for the panda channel, filtering by sn and asking for page "0"
     * with limit "10". Only the first returned record is shown.
     */
    private void loadPandaOrder(String sn) {
        LogUtils.info("getPandadepositorders" + "---------------");
        String user_name = UserManager.getInstance().getToken();
        String member_no = UserManager.getInstance().getMemberNo();
        HashMap mapOrder = new HashMap<>();
        mapOrder.put("m", "getoutdepositorders");
        mapOrder.put("member_no", member_no);
        mapOrder.put("sn", sn);
        mapOrder.put("page", "0");
        mapOrder.put("limit", "10");
        mapOrder.put("channel", "panda");
        // Device info is attached only when the inherited appInfoBean exists. Its IP field is
        // overwritten with the server URL before the bean is serialized to JSON into the "ip"
        // parameter.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            mapOrder.put("ip", MyApplication.getGson().toJson(appInfoBean));
        }
        showLoadingDialog();
        LogUtils.info("panda充值账单详情提交json=" + MyApplication.getGson().toJson(mapOrder));
        HttpUtils.request(netErrorDialog, mapOrder, user_name,loadingDialog, true,new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean response) {
                if (response != null) {
                    if (TextUtils.equals("1",response.getCode())){
                        String json = EasyAES.decrypt(response.getData());
                        LogUtils.info("panda充值账单详情返回json=" + json);
                        Type type = new TypeToken<ArrayList<OrderDetailPandaRechargeBean>>() {}.getType();
                        ArrayList<OrderDetailPandaRechargeBean> beans =
                                MyApplication.getGson().fromJson(json, type);
                        // An empty or null list leaves the screen unchanged and shows no message.
                        if (beans != null && beans.size() > 0) {
                            OrderDetailPandaRechargeBean orderDetailBean = beans.get(0);
                            showPandaOrder(orderDetailBean);
                        }
                    }else {
                        // Unlike the channel branch, this failure toast goes through the
                        // application context.
                        ToastUtils.showToast(ResourceUtils.getContext(),response.getMsg());
                    }
                }

            }
        });
    }

    /**
     * Renders a panda order. Status "3" or "4" turns the title, status bar and content grey and
     * forces the headline to "+symbol0.0"; every other status keeps red and shows net_amount.
     * BigDecimal throws NumberFormatException if net_amount is not numeric once commas are
     * removed.
     */
    private void showPandaOrder(OrderDetailPandaRechargeBean orderDetailBean) {
        if (orderDetailBean.getOrder_status().equals("3")||orderDetailBean.getOrder_status().equals("4")){
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
            StatusBarHelper.setColor(this,ResourceUtils.getColor(R.color.k8D959C_color),false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this,R.color.color_8b959e));
        }
        text1.setText(ResourceUtils.getString(R.string.daozhangjine));
        tvStatus.setText(orderDetailBean.getStatus());
        // Commas are stripped before parsing, so "1,234.50" shows as "+$1234.50"; the digits are
        // kept as sent, without exponent form.
        tv_amount.setText("+"+orderDetailBean.getFrom_ccy_symbol()+ new BigDecimal(orderDetailBean.getNet_amount().replace(",","").trim()).toPlainString());
        // Runs after the net-amount line, so for these statuses it replaces that text; the
        // BigDecimal parse above still runs first.
        if (orderDetailBean.getOrder_status().equals("3")||orderDetailBean.getOrder_status().equals("4")){
            tv_amount.setText("+"+orderDetailBean.getFrom_ccy_symbol()+ "0.0");
        }

        final String balance = orderDetailBean.getMoney();
        // The balance line appears only for a non-empty value other than the exact string "0.00";
        // "0" or "0.0" is still shown. The eye icon is reset to unselected, matching the initial
        // masked state.
        if (!TextUtils.isEmpty(balance) && !TextUtils.equals("0.00", balance)) {
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setSelected(false);
            ccySymbol = orderDetailBean.getFrom_ccy_symbol();
            // The this. prefix is needed because the local balance shadows the field that
            // refreshBalance reads.
            this.balance = balance;
            refreshBalance();
        } else
            tvBalance.setVisibility(View.INVISIBLE);

        // Rows one to eight show type name, order number, time, source, currency, gross amount
        // with symbol, fee and remark.
        tvContentOne.setText(orderDetailBean.getType_name());
        tvContentTwo.setText(orderDetailBean.getSn());
        tvContentThree.setText(orderDetailBean.getTime());
        tv_content_four.setText(orderDetailBean.getSource());
        tvContentFive.setText(orderDetailBean.getFrom_ccy());
        tvContentSix.setText(orderDetailBean.getFrom_ccy_symbol()+orderDetailBean.getAmount());
        String fee = orderDetailBean.getFee();
        if (!TextUtils.isEmpty(fee)) {
            // substring(1) drops the first character, so "-2.50" becomes "2.50" and displays as
            // "-$2.50". Both branches print a single leading minus, so positive and negative fees
            // display the same way.
            if (fee.contains("-")) {
                fee = fee.substring(1);
                tv_content_seven.setText("-" + orderDetailBean.getFrom_ccy_symbol() + fee);
            } else {
                tv_content_seven.setText("-" + orderDetailBean.getFrom_ccy_symbol() + fee);
            }
            // The comparison runs after stripping, so "-0" also hides the fee row while "0.00"
            // keeps it visible. An empty or null fee skips this block and leaves the row as the
            // layout set it.
            if (fee.equals("0")) {
                llSeven.setVisibility(View.GONE);
            } else {
                llSeven.setVisibility(View.VISIBLE);
            }
        }
        tv_content_eight.setText(orderDetailBean.getRemark());

    }

    /**
     * Parses the decrypted channel reply as a JSON array of OrderDetailBean; an empty or null
     * result shows nothing.
     */
    private void parseOrderDetail(String json) {
        LogUtils.info("订单详细接口json" + "-" + json);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<OrderDetailBean>>() {}.getType();
        ArrayList<OrderDetailBean> beans =
                MyApplication.getGson().fromJson(json, type);
        if (beans!=null&&beans.size()>0){
            OrderDetailBean orderDetailBean = beans.get(0);
            showOrder(orderDetailBean);
        }

    }

    /**
     * Follows the same layout rules as showPandaOrder, but reads the status code from getStatus,
     * the label from getStatus_name, the symbol from getCcy_symbol, the balance from getBalance
     * and the time from getCreated_at.
     */
    private void showOrder(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getStatus().equals("3")||orderDetailBean.getStatus().equals("4")){
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
            StatusBarHelper.setColor(this,ResourceUtils.getColor(R.color.k8D959C_color),false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this,R.color.color_8b959e));
        }
        text1.setText(ResourceUtils.getString(R.string.daozhangjine));
        tvStatus.setText(orderDetailBean.getStatus_name());
        tv_amount.setText("+"+orderDetailBean.getCcy_symbol()+ new BigDecimal(orderDetailBean.getNet_amount().replace(",","").trim()).toPlainString());
        if (orderDetailBean.getStatus().equals("3")||orderDetailBean.getStatus().equals("4")){
            tv_amount.setText("+"+orderDetailBean.getCcy_symbol()+ "0.0");
        }

        final String balance = orderDetailBean.getBalance();
        if (!TextUtils.isEmpty(balance) && !TextUtils.equals("0.00", balance)) {
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setSelected(false);
            ccySymbol = orderDetailBean.getCcy_symbol();
            this.balance = balance;
            refreshBalance();
        } else
            tvBalance.setVisibility(View.INVISIBLE);

        tvContentOne.setText(orderDetailBean.getType());
        tvContentTwo.setText(orderDetailBean.getSn());
        tvContentThree.setText(orderDetailBean.getCreated_at());
        tv_content_four.setText(orderDetailBean.getSource());
        tvContentFive.setText(orderDetailBean.getCcy_name());
        tvContentSix.setText(orderDetailBean.getCcy_symbol()+orderDetailBean.getAmount());
        String fee = orderDetailBean.getFee();
        if (!TextUtils.isEmpty(fee)) {
            if (fee.contains("-")) {
                fee = fee.substring(1);
                tv_content_seven.setText("-" + orderDetailBean.getCcy_symbol() + fee);
            } else {
                tv_content_seven.setText("-" + orderDetailBean.getCcy_symbol() + fee);
            }
            if (fee.equals("0")) {
                llSeven.setVisibility(View.GONE);
            } else {
                llSeven.setVisibility(View.VISIBLE);
            }
        }
        tv_content_eight.setText(orderDetailBean.getRemark());

    }

    /**
     * Single handler for the three clickable views: back closes the screen, and the eye toggles
     * balance masking.
     */
    @OnClick({R.id.ll_back, R.id.iv_show, R.id.iv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_show:
                // Selected is set from the old flag before it flips, so the icon ends up selected
                // exactly when the balance is unmasked. The first tap sets selected to true and
                // masked to false.
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
                refreshBalance();
                break;
            case R.id.iv_tips:
                showBillDetailTips();
                break;
        }
    }

    /**
     * Builds the text from the localized label, the stored symbol, a space, and the balance passed
     * through maskIf with the current flag, so a toggle only needs to call this again.
     */
    private void refreshBalance() {
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + ccySymbol + " " + StringUtils.maskIf(balanceMasked, balance));
    }


}
