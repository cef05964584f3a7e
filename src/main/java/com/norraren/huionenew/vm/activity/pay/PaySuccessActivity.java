/*
 * Shows the page seen after a payment. It reads the order number, amount and order type from the
 * launching intent, shows the amount, and then asks the server for a reward tied to that order. A
 * reply with code "1" is decrypted, parsed into a PaySuccessBean and shown as one of three
 * overlays inside the shared framelayout; which one depends on whether amount and link are
 * present. The two buttons either close the page with result code 2000 or open a detail page
 * chosen by order type. initData relies on initView having already bound the views, since it
 * writes to tvAmount.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.HashMap;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Amount text taken from the intent; when it is null or empty, tvAmount keeps whatever text
     * the layout gives it.
     */
    private String amount;

    private String orderSn;
    private String orderType;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Starts as an empty string and keeps that value when the intent has no order_type_pass extra;
     * jumpToDetail forwards it only for order types 5 and 95, and only when it is non-empty.
     */
    private String orderTypePass = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success);
        // Binding must follow setContentView, because it looks up tvAmount, framelayout, tv_tight
        // and tv_bill in the layout that was just set; any of them missing makes binding fail.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        amount = intent.getStringExtra("amount");
        orderType = intent.getStringExtra("order_type");
        // The hasExtra check keeps the empty default when the extra is absent, instead of
        // overwriting it with the null that getStringExtra would return.
        if(intent.hasExtra("order_type_pass")){
            orderTypePass = intent.getStringExtra("order_type_pass");
        }

        if (!TextUtils.isEmpty(amount)) {
            tvAmount.setText(amount);
        }

        //开始获奖
        requestLottery();

    }

//    调用获奖接口
    void requestLottery(){
        // Request parameters are the method name getlottery, the member number, the order type as
        // biz and the order number as sn; the call also carries the user's token and
        // netErrorDialog, which HttpUtils uses.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getlottery");
        map.put("mb_no", UserManager.getInstance().getMemberNo());
        map.put("biz",orderType);
        map.put("sn",orderSn);
        HttpUtils.request(netErrorDialog, map, UserManager.getInstance().getToken(), null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean responseBean) {
                // Only a response code of "1" continues; any other code ends here with no overlay.
                // The data payload is decrypted before it is parsed as JSON.
                if(TextUtils.equals("1",responseBean.getCode())){
                    String lotteryresult = responseBean.getData();
                    String lotterydata = EasyAES.decrypt(lotteryresult);
                    handleLottery(lotterydata);
                }
            }
        });
    }

    /**
     * Chooses an overlay from the decoded bean. Amount and link both set gives the combined
     * overlay, amount only gives the red-packet overlay, link only gives the lottery overlay, and
     * neither shows nothing. For example, amount "5" with an empty link goes to
     * showRedPacketDialog.
     */
    private void handleLottery(String lotterydata){
        LogUtils.debug("获奖信息"+lotterydata);
        // Gson returns null for null or empty JSON text, and the null check below then skips every
        // overlay.
        PaySuccessBean bean  = MyApplication.getGson().fromJson(lotterydata,PaySuccessBean.class);
        if(bean!= null){
            String redPacket = bean.getAmount();
            String link = bean.getLink();
            if(!TextUtils.isEmpty(redPacket)&&!TextUtils.isEmpty(link)){
                showLotteryRedPacketDialog(redPacket,link);
            }else if(!TextUtils.isEmpty(redPacket)&&TextUtils.isEmpty(link)){
                showRedPacketDialog(redPacket);
            }else if(TextUtils.isEmpty(redPacket)&&!TextUtils.isEmpty(link)){
                showLotteryDialog(link);
            }
        }
    }




    /**
     * tv_tight closes the page through onBackPressed, so it sets the same result as the system
     * back key; tv_bill opens the order detail page.
     */
    @OnClick({R.id.tv_tight, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tight:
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
        // Result code 2000 is set before super finishes the activity, so the caller receives it
        // whether the user pressed back or tapped tv_tight.
        setResult(2000);
        super.onBackPressed();
    }

    /**
     * 根据订单类型跳转不同的订单详情页
     * 1、99、2 现金; 6 兑换; 5、95 转账; 101、102 生活缴费; 100 话费充值; 220、10 在线支付
     * */
    void jumpToDetail(String orderType){
        // Stays null for any order type not listed below. In that case the tap starts nothing and
        // this page stays open.
        Intent intent = null;
        LogUtils.info("startPage---orderType="+orderType);
        switch (orderType) {
            // Types 1, 99 and 2 all open CashDetailActivity and pass the type itself as
            // CASH_CHANNEL.
            case "1":
            case "99":
                intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                intent.putExtra("CASH_CHANNEL",orderType);
                break;
            case "2":
                intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                intent.putExtra("CASH_CHANNEL",orderType);
                break;
            case "6":
                intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                break;
            case "5":
            case "95":
                // Transfer types pass their own type as order_type, plus the order_type_pass
                // string from the launcher when it is non-empty.
                intent = new Intent(this, TransferAccountDetailOnlyActivity.class);
                intent.putExtra("order_type",orderType);
                if(!TextUtils.isEmpty(orderTypePass)){
                    LogUtils.info("传入json==="+orderTypePass);
                    intent.putExtra("order_type_pass",orderTypePass);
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
        // Every target also gets the order number as sn. This page is finished after the detail
        // page starts, so back from the detail page does not return here.
        if (intent!=null){
        intent.putExtra("sn",orderSn);
        startActivity(intent);
        finish();}
    }
    /**
     * Lottery-only overlay: it shows the container, inflates a new layout into it, opens the link
     * when the image is tapped, and hides the container when the cancel area is tapped.
     */
    private void showLotteryDialog(final String link){
        framelayout.setVisibility(View.VISIBLE);
        View view = View.inflate(mContext, R.layout.layout_pay_success_choujiang, null);
        // addView appends the inflated view; cancelling only hides the container and leaves the
        // view inside it.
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
     * Red-packet overlay: it shows the amount, and its OK button opens WebActivity with type 1,
     * because this case has no link to open.
     */
    private void showRedPacketDialog(String amount){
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
     * the lottery link through openActivePage.
     */
    private void showLotteryRedPacketDialog(String amount,final String link){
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
     * Opens WebActivity with type 1 and finishes this page. No result code is set on this path,
     * unlike onBackPressed.
     */
    private void openWebPage() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the link as html_url and the activity_draw string as the title, then finishes this
     * page so back does not return to it.
     */
    private void openActivePage(String link) {
        Intent intent = new Intent(this, ActiveH5PageActivity.class);
        intent.putExtra("html_url", link);
        intent.putExtra("title", ResourceUtils.getString(R.string.activity_draw));
        startActivity(intent);
        finish();
    }


}
