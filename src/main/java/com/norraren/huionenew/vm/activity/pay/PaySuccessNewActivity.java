/*
 * Shows the newer page seen after a payment. It reads the order details from the intent, shows the
 * amount and the current local time, and picks which of four progress rows to show from the order
 * type. It also asks the server for a reward. A reply with code "1" is decrypted, parsed into a
 * PaySuccessBean and mapped to one of three overlays stacked in framelayout. tv_done closes the
 * page with result 2000, and tv_bill opens a detail page by order type. Both the overlay buttons
 * and the detail route finish this page once the next one has started.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PaySuccessBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.CashDetailActivity;
import com.norraren.huionenew.vm.activity.bills.ExchangeDetailActivity;
import com.norraren.huionenew.vm.activity.bills.LivingPaymentDetailActivity;
import com.norraren.huionenew.vm.activity.bills.OnlinePayDetailActivity;
import com.norraren.huionenew.vm.activity.bills.PhoneRechargeDetailActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountDetailOnlyActivity;
import com.norraren.huionenew.vm.activity.web.ActiveH5PageActivity;
import com.norraren.huionenew.vm.activity.web.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/*新的支付成功页*/
public class PaySuccessNewActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    private String amount;

    private String orderSn;
    private String orderType;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Empty by default and stays so when the intent has no order_type_pass extra; it is forwarded
     * only for transfer types 5 and 95, and only when non-empty.
     */
    private String orderTypePass = "";
    /*时间*/
    @BindView(R.id.tv_time)
    TextView tvTime;

    /*
    * 进度条目 根据订单类型显示不同的组合*/
    @BindView(R.id.ll_progress_1)
    LinearLayout llProgress1;
    @BindView(R.id.ll_progress_2)
    LinearLayout llProgress2;
    @BindView(R.id.ll_progress_3)
    LinearLayout llProgress3;
    @BindView(R.id.ll_progress_4)
    LinearLayout llProgress4;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success_new);
        LogUtils.info("PaySuccessNewActivity--------");
        c_2.a(this, ResourceUtils.getColor(R.color.color_E0E0E0),false);
        // Binding must follow setContentView, because it finds the amount, time, overlay
        // container, progress rows and both buttons in the layout that was just set.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        amount = intent.getStringExtra("amount");
        orderType = intent.getStringExtra("order_type");
        // hasExtra keeps the empty default instead of letting a missing extra overwrite it with
        // null.
        if(intent.hasExtra("order_type_pass")){
            orderTypePass = intent.getStringExtra("order_type_pass");
        }

        if (!TextUtils.isEmpty(amount)) {
            tvAmount.setText(amount);
        }

        //开始获奖
        requestLottery();

        // Formats the moment initData runs, not a time from the server, as year-month-day and
        // 24-hour hour:minute:second, using the device's default locale and time zone.
        String dateStr =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        tvTime.setText(dateStr);

        // Only the rows set VISIBLE here change; any other row keeps the visibility the layout
        // gives it. Types 100, 95, 220 and 5 show rows 1 and 4, the same as the default, so type 6
        // also gets rows 1 and 4. Types 101 and 102 show rows 1, 2 and 3.
        switch (orderType) {
            case "100":
            case "95":
            case "220":
            case "5":
                llProgress1.setVisibility(View.VISIBLE);
                llProgress4.setVisibility(View.VISIBLE);
                break;
            case "101":
            case "102"://生活缴费
                llProgress1.setVisibility(View.VISIBLE);
                llProgress2.setVisibility(View.VISIBLE);
                llProgress3.setVisibility(View.VISIBLE);
                break;
            default:
                llProgress1.setVisibility(View.VISIBLE);
                llProgress4.setVisibility(View.VISIBLE);
                break;
        }
    }

    //    调用获奖接口
    void requestLottery() {
        // Request parameters are the method name getlottery, the member number, the order type as
        // biz and the order number as sn; the call also carries the user's token and
        // netErrorDialog.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getlottery");
        map.put("mb_no", UserManager.getInstance().getMemberNo());
        map.put("biz", orderType);
        map.put("sn", orderSn);
        HttpUtils.request(netErrorDialog, map, UserManager.getInstance().getToken(), null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean responseBean) {
                // Any code other than "1" stops here with no overlay. A "1" reply's data is
                // decrypted before parsing.
                if (TextUtils.equals("1", responseBean.getCode())) {
                    String lotteryresult = responseBean.getData();
                    String lotterydata = EasyAES.decrypt(lotteryresult);
                    handleLottery(lotterydata);
                }
            }
        });
    }

    /**
     * Picks an overlay from the decoded bean. Amount and link both set gives the combined overlay,
     * amount only gives the red-packet overlay, link only gives the lottery overlay, and neither
     * shows nothing. For example, an empty amount with a link goes to showLotteryDialog.
     */
    private void handleLottery(String lotterydata) {
        LogUtils.debug("获奖信息" + lotterydata);
        // Gson gives null for null or empty JSON text, and the null check below then skips every
        // overlay.
        PaySuccessBean bean = MyApplication.getGson().fromJson(lotterydata, PaySuccessBean.class);
        if (bean != null) {
            String redPacket = bean.getAmount();
            String link = bean.getLink();
            if (!TextUtils.isEmpty(redPacket) && !TextUtils.isEmpty(link)) {
                showLotteryRedPacketDialog(redPacket, link);
            } else if (!TextUtils.isEmpty(redPacket) && TextUtils.isEmpty(link)) {
                showRedPacketDialog(redPacket);
            } else if (TextUtils.isEmpty(redPacket) && !TextUtils.isEmpty(link)) {
                showLotteryDialog(link);
            }
        }
    }


    /**
     * tv_done goes through onBackPressed, so it returns the same result code as the system back
     * key.
     */
    @OnClick({R.id.tv_done, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
                onBackPressed();
                break;
            case R.id.tv_bill:
                //根据订单类型 分别跳转不同的订单详情页
                jumpToDetail(orderType);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 2000 is set before super finishes the activity, so the caller receives it on
        // both exit paths.
        setResult(2000);
        super.onBackPressed();
    }

    /**
     * 根据订单类型跳转不同的订单详情页
     * 1、2 现金; 6 兑换; 5、95 转账; 101、102 生活缴费; 100 话费充值; 220、10 在线支付
     */
    void jumpToDetail(String orderType) {
        // Stays null for order types not listed below, for example "99". The tap then starts
        // nothing and this page stays open.
        Intent intent = null;
        LogUtils.info("startPage---orderType=" + orderType);
        switch (orderType) {
            // Types 1 and 2 both open CashDetailActivity, passing the type itself as CASH_CHANNEL.
            case "1":
                intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                intent.putExtra("CASH_CHANNEL", orderType);
                break;
            case "2":
                intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                intent.putExtra("CASH_CHANNEL", orderType);
                break;
            case "6":
                intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                break;
            case "5":
            case "95":
                // Transfer types pass their type as order_type, plus the order_type_pass string
                // when it is non-empty.
                intent = new Intent(this, TransferAccountDetailOnlyActivity.class);
                intent.putExtra("order_type", orderType);
                if (!TextUtils.isEmpty(orderTypePass)) {
                    LogUtils.info("传入json===" + orderTypePass);
                    intent.putExtra("order_type_pass", orderTypePass);
                }
                break;
            case "101":
            case "102"://生活缴费
                intent = new Intent(this, LivingPaymentDetailActivity.class);
                break;
            case "100":
                intent = new Intent(this, PhoneRechargeDetailActivity.class);
                break;
            case "220":
            case "10":
                intent = new Intent(this, OnlinePayDetailActivity.class);
                break;
        }
        // Every target gets the order number as sn, and this page is finished so back from the
        // detail page skips it.
        if (intent != null) {
            intent.putExtra("sn", orderSn);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Lottery-only overlay: it makes the container visible and inflates a new view into it.
     * Tapping the image opens the link, and the cancel area hides the container.
     */
    private void showLotteryDialog(final String link) {
        framelayout.setVisibility(View.VISIBLE);
        View view = View.inflate(mContext, R.layout.layout_pay_success_choujiang, null);
        framelayout.addView(view);
        ImageView iv_jiang = view.findViewById(R.id.iv);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        iv_jiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivePage(link);
            }
        });
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                framelayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Red-packet overlay: it shows the amount, and its OK button opens WebActivity with type 1
     * because there is no link in this case.
     */
    private void showRedPacketDialog(String amount) {
        framelayout.setVisibility(View.VISIBLE);
        View view = View.inflate(mContext, R.layout.layout_pay_success_hongbao, null);
        framelayout.addView(view);
        TextView tv_amount = view.findViewById(R.id.tv_hongbao_amount);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        tv_amount.setText(amount);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPage();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                framelayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Combined overlay: it shows the amount like the red-packet overlay, but its OK button opens
     * the lottery link instead.
     */
    private void showLotteryRedPacketDialog(String amount, final String link) {
        framelayout.setVisibility(View.VISIBLE);
        View view = View.inflate(mContext, R.layout.layout_pay_success_choujianghehongbao, null);
        framelayout.addView(view);
        TextView tv_amount = view.findViewById(R.id.tv_hongbao_amount);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        tv_amount.setText(amount);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivePage(link);
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                framelayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens WebActivity with type 1 and finishes this page; unlike onBackPressed, no result code
     * is set.
     */
    private void openWebPage() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the link as html_url and the activity_draw string as the title, then finishes this
     * page.
     */
    private void openActivePage(String link) {
        Intent intent = new Intent(this, ActiveH5PageActivity.class);
        intent.putExtra("html_url", link);
        intent.putExtra("title", ResourceUtils.getString(R.string.activity_draw));
        startActivity(intent);
        finish();
    }


}
