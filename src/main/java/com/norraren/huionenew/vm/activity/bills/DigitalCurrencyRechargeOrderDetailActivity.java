/*
 * Shows the detail of one digital-currency deposit order. initView inflates the layout, binds the
 * views and applies the kE85E58 header colors. initData sends a request with the intent's order
 * number and the current member number and token; a code "1" response has its data decrypted by
 * EasyAES and parsed by Gson, and the first entry is written into the title/content rows by
 * bindOrderDetail. The balance line is shared between bindOrderDetail and the eye-icon click
 * through balanceSymbol, balance and balanceMasked, and refreshBalance re-renders it each time.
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
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.DigitalCyDetailBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功   能:   数字货币充值订单详情
 */

public class DigitalCurrencyRechargeOrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.rl_content_bg)
    RelativeLayout rlContentBg;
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
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;

    /**
     * Decides whether StringUtils.maskIf hides the balance; it starts true so the first render is
     * masked, and each tap on ivShow flips it.
     */
    private boolean balanceMasked = true;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks up every
        // annotated view in it and fails on any it cannot find.
        setContentView(R.layout.activity_digital_currency_recharge_order_detail);
        c_2.a(this, ResourceUtils.getColor(R.color.kE85E58_color));
        ButterKnife.bind(this);
        rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.kE85E58_color));
        rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e85e58));
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
    }

    @Override
    protected void initData() {
        // The caller passes the order number under "order_sn" and it is sent as "sn"; a missing
        // extra is null and goes into the map as null.
        String order_sn = getIntent().getStringExtra("order_sn");
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        // loadingDialog is shown here and then handed to HttpUtils.request together with
        // netErrorDialog and the token.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getvirdepositorders");
        params.put("member_no", memberNo);
        params.put("sn", order_sn);
        HttpUtils.request(netErrorDialog, params, token
                , loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean bean) {
                        // A null bean is ignored, any code other than "1" shows the server message
                        // in a short toast over the top activity, and only code "1" has its data
                        // decrypted and parsed.
                        if (bean != null) {
                            if (TextUtils.equals("1", bean.getCode())) {
                                String json = EasyAES.decrypt(bean.getData());
                                parseDetailList(json);
                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Parses the decrypted JSON as an array of DigitalCyDetailBean and binds only the first
     * element. A null result, an empty array or a null first element leaves the screen as laid
     * out, and malformed JSON makes Gson throw, which is not caught here.
     */
    private void parseDetailList(String json) {
        System.out.println("----------" + json);
        // The anonymous TypeToken subclass keeps the ArrayList<DigitalCyDetailBean> type argument
        // at runtime, so Gson builds beans rather than generic maps.
        Type listType = new TypeToken<ArrayList<DigitalCyDetailBean>>() {
        }.getType();
        ArrayList<DigitalCyDetailBean> mList = MyApplication.getGson().fromJson(json, listType);
        if (mList != null && mList.size() > 0) {
            DigitalCyDetailBean bean = mList.get(0);
            if (bean != null) {
                bindOrderDetail(bean);
            }
        }
    }

    /**
     * Both are set by bindOrderDetail and read by refreshBalance; they stay null unless
     * order_status is "2".
     */
    private String balanceSymbol, balance;

    private void bindOrderDetail(DigitalCyDetailBean bean) {
        tvStatus.setText(bean.getStatus());
        // Only order_status "2" reveals the eye icon and fills the balance line; for any other
        // status tvBalance keeps its layout text.
        if (TextUtils.equals("2", bean.getOrder_status())){
            ivShow.setVisibility(View.VISIBLE);
            // An unselected icon matches balanceMasked being true, so the icon state and the mask
            // agree before the first tap.
            ivShow.setSelected(false);
            balanceSymbol = bean.getFrom_ccy_symbol();
            balance = bean.getBalance();
            refreshBalance();
        }
        // With symbol "$" and amount "10" this gives "+$10"; when list_status is non-empty, the
        // next block replaces it with "$10" and drops the plus sign.
        tvAmount.setText("+" + bean.getFrom_ccy_symbol() + bean.getAmount());
        // A non-empty list_status switches the header and content to the k8D959C/color_8b959e
        // colors, replacing initView's, and shows the refund row as the yituikuan label plus the
        // same symbol and amount, e.g. label + "$10", with return_time under it.
        if (!TextUtils.isEmpty(bean.getList_status())) {
            tvAmount.setText(bean.getFrom_ccy_symbol() + bean.getAmount());
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
            c_2.a(this, ResourceUtils.getColor(R.color.k8D959C_color), false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8b959e));

            rlRefund.setVisibility(View.VISIBLE);
            tvRefund.setText(ResourceUtils.getString(R.string.yituikuan) + bean.getFrom_ccy_symbol() + bean.getAmount());
            tvRefundTime.setText(bean.getReturn_time());
        }
        // Only rows one to four are written here, each as a fixed label paired with one bean
        // field.
        tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
        tvContentOne.setText(bean.getType());
        tvTitleTwo.setText(ResourceUtils.getString(R.string.order_no));
        tvContentTwo.setText(bean.getSn());
        tvTitleThree.setText(ResourceUtils.getString(R.string.billing_time));
        tvContentThree.setText(bean.getTime());
        tvTitleFour.setText(ResourceUtils.getString(R.string.currency));
        tvContentFour.setText(bean.getCcy_name());
    }

    private void refreshBalance() {
        // balanceMasked starts true, so the first render goes through maskIf with true; the
        // label, symbol and a space come first, e.g. label + "$" + " " + the masked or plain
        // balance.
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + balanceSymbol + " " + StringUtils.maskIf(balanceMasked, balance));
    }

    /**
     * All three views are wired to this handler by the binding class, and the view id picks the
     * action.
     */
    @OnClick({R.id.ll_back, R.id.iv_show, R.id.iv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_show:
                // The selected state is set from the mask value before it flips. The first tap
                // sets selected true and unmasks, the second sets it false and masks again, so
                // selected means the balance is visible.
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
                refreshBalance();
                break;
            case R.id.iv_tips:
                showBillDetailTips();
                break;
        }
    }
}
