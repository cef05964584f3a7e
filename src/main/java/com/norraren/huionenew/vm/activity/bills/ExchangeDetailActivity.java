/*
 * Shows one exchange order, colored and worded according to the intent's "in" extra: "1" shows the
 * incoming side with the kE85E58 colors, and any other value shows the outgoing side with the
 * k5F94FC colors. initData requests the orders matching the "sn" extra, decrypts a code "1"
 * response with EasyAES and hands the first parsed ExchargeDetailBean to bindExchangeDetail. That
 * method fills eight title/content rows, the refund row and the balance line. bindExchangeDetail
 * reads the inType stored by initView; if inType were still null, the outgoing branch would be
 * taken. Both the back button and the system back key set result code 200 before the screen
 * closes.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ExchargeDetailBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功   能:   兑换明细
 */

public class ExchangeDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;

    /**
     * Holds the raw "in" extra; only the exact string "1" selects the incoming layout, and null or
     * any other value gets the outgoing one.
     */
    private String inType;
    /**
     * Starts true so the first balance render is masked; each tap on ivShow flips it.
     */
    private boolean balanceMasked = true;
    /**
     * Chosen by the in/out branch in bindExchangeDetail: the to-side balance and symbol for "1",
     * and the from-side ones otherwise.
     */
    private String balanceSymbol, balance;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exchange_detail);
        ButterKnife.bind(this);
        inType = getIntent().getStringExtra("in");
        // The header, the c_2.a call and the content background all follow inType; a non-empty
        // list_status in bindExchangeDetail later replaces these colors with the k8D959C ones.
        if (TextUtils.equals("1", inType)) {
            c_2.a(this, ResourceUtils.getColor(R.color.kE85E58_color), false);
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.kE85E58_color));
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e85e58));
        } else {
            c_2.a(this, ResourceUtils.getColor(R.color.k5F94FC_color), false);
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k5F94FC_color));
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6296fc));
        }
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
    }

    @OnClick({R.id.ll_back, R.id.iv_show, R.id.iv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Result code 200 is also set by onBackPressed, so the caller gets the same code
                // whichever way the screen closes.
                setResult(200);
                finish();
                break;
            case R.id.iv_show:
                ivShow.setSelected(balanceMasked);
                balanceMasked = !balanceMasked;
                refreshBalance();
                break;
            case R.id.iv_tips:
                showBillDetailTips();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult runs before super.onBackPressed, which finishes the screen and hands the
        // result to the caller.
        setResult(200);
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        // The order number comes from the "sn" extra; the request also sends a fixed page "0" and
        // limit "10", and this screen shows only the first result.
        String sn = getIntent().getStringExtra("sn");
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getexorders");
        params.put("memberNo", memberNo);
        params.put("page", "0");
        params.put("limit", "10");
        params.put("sn", sn);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token
                , loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean bean) {
                        // A null bean, or any code other than "1", is ignored here without a
                        // message.
                        if (bean != null) {
                            if (TextUtils.equals("1", bean.getCode())) {
                                String json = EasyAES.decrypt(bean.getData());
                                System.out.println(json);
                                List<ExchargeDetailBean> mList = new ArrayList<>();
                                // The anonymous TypeToken subclass keeps the
                                // ArrayList<ExchargeDetailBean> element type at runtime, so Gson
                                // builds beans and its result replaces the empty list.
                                Type listType = new TypeToken<ArrayList<ExchargeDetailBean>>() {
                                }.getType();
                                mList = MyApplication.getGson().fromJson(json, listType);
                                // A null or empty list leaves the screen unchanged; otherwise only
                                // the first entry is shown, even though the request allows up to
                                // ten.
                                if (mList != null && mList.size() > 0) {
                                    ExchargeDetailBean bean1 = mList.get(0);
                                    bindExchangeDetail(bean1);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Fills the screen in a fixed order: refund styling, then status, then the in/out amount and
     * balance, then the remaining rows. Because tvAmount is written more than once, the last write
     * is the one shown.
     */
    private void bindExchangeDetail(ExchargeDetailBean bean) {
        // A non-empty list_status switches the header and content to the k8D959C colors and shows
        // the refund row, e.g. symbol "$" and toamount "25" give the yituikuan label + "$25", with
        // the order time as the refund time. The amount written here is then replaced by the
        // in/out branch below.
        if (!TextUtils.isEmpty(bean.getList_status())) {
            tvAmount.setText(bean.getFrom_ccy_symbol() + bean.getToamount());
            rlTitleBg.setBackgroundColor(ResourceUtils.getColor(R.color.k8D959C_color));
            c_2.a(this, ResourceUtils.getColor(R.color.k8D959C_color), false);
            rlContentBg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8b959e));

            rlRefund.setVisibility(View.VISIBLE);
            tvRefund.setText(ResourceUtils.getString(R.string.yituikuan) + bean.getFrom_ccy_symbol() + bean.getToamount());
            tvRefundTime.setText(bean.getTime());
        }
        tvStatus.setText(bean.getStatus());

        // Example with inType "1", to symbol "€" and toamount "90": the amount reads "+€90", row
        // six is labeled out_amount with the from symbol plus amount, and the balance comes from
        // to_balance. Otherwise, with from symbol "$" and amount "100", it reads "-$100", row six
        // shows the incoming side, and the balance comes from getBalance.
        if (TextUtils.equals("1", inType)) {
            text1.setText(ResourceUtils.getString(R.string.in_amount));
            tvAmount.setText("+" + bean.getTo_ccy_symbol() + bean.getToamount());
            balance = bean.getTo_balance();
            balanceSymbol = bean.getTo_ccy_symbol();
            tvTitleSix.setText(ResourceUtils.getString(R.string.out_amount));
            tvContentSix.setText(bean.getFrom_ccy_symbol() + bean.getAmount());
        } else {
            text1.setText(ResourceUtils.getString(R.string.out_amount));
            tvAmount.setText("-" + bean.getFrom_ccy_symbol() + bean.getAmount());
            balance = bean.getBalance();
            balanceSymbol = bean.getFrom_ccy_symbol();
            tvTitleSix.setText(ResourceUtils.getString(R.string.in_amount));
            tvContentSix.setText(bean.getTo_ccy_symbol() + bean.getToamount());
        }
        // The eye icon and balance line appear only when the chosen balance is non-empty;
        // otherwise tvBalance keeps its layout text.
        if (!TextUtils.isEmpty(balance)) {
            ivShow.setVisibility(View.VISIBLE);
            // An unselected icon matches the masked starting state; onViewClicked sets selected
            // from the old mask value before flipping it, so selected means the balance is
            // visible.
            ivShow.setSelected(false);
            refreshBalance();
        }
        // Rows one to five, seven and eight pair a fixed label with one bean field; row six was
        // already filled by the branch above.
        tvTitleOne.setText(ResourceUtils.getString(R.string.zhangdanshuoming));
        tvContentOne.setText(bean.getType());
        tvTitleTwo.setText(ResourceUtils.getString(R.string.order_no));
        tvContentTwo.setText(bean.getSn());
        tvTitleThree.setText(ResourceUtils.getString(R.string.billing_time));
        tvContentThree.setText(bean.getTime());
        tvTitleFour.setText(ResourceUtils.getString(R.string.out_currency));
        tvContentFour.setText(bean.getFrom_ccy());
        tvTitleFive.setText(ResourceUtils.getString(R.string.in_currency));
        tvContentFive.setText(bean.getTo_ccy());
        tvTitleSeven.setText(ResourceUtils.getString(R.string.exchange_rate));
        tvContentSeven.setText(bean.getFx());
        tvTitleEight.setText(ResourceUtils.getString(R.string.remark));
        tvContentEight.setText(bean.getRemark());
    }

    /**
     * Example: with symbol "$" and balanceMasked true, the text is label + "$ " + maskIf(true,
     * balance).
     */
    private void refreshBalance() {
        tvBalance.setText(ResourceUtils.getString(R.string.jiaoyihouyuee) + balanceSymbol + " " + StringUtils.maskIf(balanceMasked, balance));
    }
}
