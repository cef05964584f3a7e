/*
 * Shows the details of one order, identified by the "sn" extra, and can offer a prize draw for it.
 * initData may send two requests. A "getprom" request goes out when the "sweepstakes" extra is
 * "1"; its reply can set sweepstakesUrl and reveal the rlOver overlay. A detail request takes its
 * method from the "from_bill_list" and "order_type" extras. The first element of the detail reply
 * fills the shared rows, then orderType picks the labels and values for rows one to four. The
 * overlay's image opens the draw page with sweepstakesUrl, and the back key closes the overlay
 * before it leaves the screen.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.HydropowerPaymentBean;
import com.norraren.huionenew.model.net.SweepstakesBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.web.ActiveH5PageActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TransferAccountDetailActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_content_two)
    TextView tvContentTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.tv_content_four)
    TextView tvContentFour;
    @BindView(R.id.tv_content_five)
    TextView tvContentFive;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    private String memberNo;
    private String token;
    /**
     * Read from the "sn" extra in initData; it is sent in both requests and embedded in the draw
     * URL.
     */
    private String orderSn;
    /**
     * Read from the "order_type" extra; it chooses the request method and, later, how
     * showBillDetail labels the rows.
     */
    private String orderType;
    private String fromBillList;
    /**
     * Set only by showSweepstakes after a qualifying reply and null until then; both paths that
     * open the draw page pass this value on.
     */
    private String sweepstakesUrl;
    @BindView(R.id.rl_over)
    RelativeLayout rlOver;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv)
    ImageView iv;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_transfer_account_detail);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill_detail));
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a dialog from dialog_sweepstakes that cannot be cancelled, so back and
                // outside taps are ignored and only its cancel area or its image closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(TransferAccountDetailActivity.this);
                RelativeLayout cancelDialog = (RelativeLayout) View.inflate(TransferAccountDetailActivity.this, R.layout.dialog_sweepstakes, null);
                RelativeLayout rlCancel = cancelDialog.findViewById(R.id.rl_cancel);
                ImageView iv = cancelDialog.findViewById(R.id.iv);

                builder.setView(cancelDialog);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                rlCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The local copy lets the inner listener capture the value as it is when the
                // dialog opens, not when the image is tapped.
                String sweepstakesUrl1 = sweepstakesUrl;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TransferAccountDetailActivity.this, ActiveH5PageActivity.class);
                        intent.putExtra("html_url", sweepstakesUrl1);
                        intent.putExtra("title", "参与抽奖");
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("sn");
        String sweepstakes = intent.getStringExtra("sweepstakes");
        // The draw request is sent only when the "sweepstakes" extra is exactly "1". It runs
        // alongside the detail request below, and each has its own callback.
        if (TextUtils.equals("1",sweepstakes)){
            HashMap<String, String> params = new HashMap<>();
            params.put("m", "getprom");
            params.put("member_no",memberNo);
            params.put("sn", orderSn);
            showLoadingDialog();
            HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                @Override
                public void onResponse(CommonBean result) {
                    // A null result ends the callback without any message.
                    if (result == null) {
                        return;
                    }
                    if (TextUtils.equals("1", result.getCode())) {
                        String response = result.getData();
                        // An empty data field is skipped, so the overlay stays hidden.
                        if (!TextUtils.isEmpty(response)) {
                            String decrypt = EasyAES.decrypt(response);
                            showSweepstakes(decrypt);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(

                                0,
                                
                                
                                MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            });
        }
        orderType = intent.getStringExtra("order_type");
        fromBillList = intent.getStringExtra("from_bill_list");
        // Without an sn no detail request is made and the layout keeps its default text.
        if (!TextUtils.isEmpty(orderSn)) {
            HashMap<String, String> params = new HashMap<>();
            // A "from_bill_list" value of "1" takes precedence over the order type and asks
            // getordersdetails, passing the type through. Otherwise types 100, 101 and 102 use
            // getbizpay and types 95 and 5 use gettraorders, both with page 0 and limit 10 and
            // filtered by sn.
            if(TextUtils.equals("1",fromBillList)){
                params.put("m", "getordersdetails");
                params.put("memberNo", memberNo);
                params.put("type",orderType);
                params.put("sn", orderSn);
            }else if (TextUtils.equals(orderType,"101")||TextUtils.equals(orderType,"102")||TextUtils.equals(orderType,"100")){
                params.put("m", "getbizpay");
                params.put("memberNo", memberNo);
                params.put("page", "0");
                params.put("limit", "10");
                params.put("sn", orderSn);
            }else if (TextUtils.equals(orderType,"95")||TextUtils.equals(orderType,"5")){
                params.put("m", "gettraorders");
                params.put("memberNo", memberNo);
                params.put("page", "0");
                params.put("limit", "10");
                params.put("sn", orderSn);
            }


            showLoadingDialog();
            HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                @Override
                public void onResponse(CommonBean result) {
                    if (result == null) {
                        return;
                    }
                    if (TextUtils.equals("1", result.getCode())) {
                        String decrypt = EasyAES.decrypt(result.getData());
                        // An empty decrypted text is not parsed, so the default layout stays.
                        if (!TextUtils.isEmpty(decrypt)) {
                            showBillDetail(decrypt);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(

                                0,
                                
                                
                                MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            });
        }

    }

    private void showSweepstakes(String decrypt) {
        LogUtils.debug(decrypt);
        ArrayList<SweepstakesBean> sweepstakesBeans = new ArrayList<>();
        Gson gson = MyApplication.getGson();
        //创建一个类型，这个类型就是你解析出来的json数据的格式
        Type type = new TypeToken<ArrayList<SweepstakesBean>>() {}.getType();
        sweepstakesBeans = gson.fromJson(decrypt,type);
        // Only the first element is read, and the overlay is shown only when its merchant name and
        // merchant phone are both non-empty.
        if (sweepstakesBeans!=null&&sweepstakesBeans.size()>0){
            SweepstakesBean sweepstakesBean = sweepstakesBeans.get(0);
            if (sweepstakesBean!=null){
                String merchant_name = sweepstakesBean.getMerchant_name();
                String merchant_tel = sweepstakesBean.getMerchant_tel();
                if (!TextUtils.isEmpty(merchant_name)&&!TextUtils.isEmpty(merchant_tel)){
                    sweepstakesUrl = sweepstakesBean.getUrl();
                    String tel = sweepstakesBean.getTel();
                    // The query is built from the bean's tel rather than merchant_tel, then the
                    // order sn, then the app language: url U, tel T, sn S and language L give
                    // U?go&id=T&c=S&lang=L.
                    sweepstakesUrl = sweepstakesUrl+"?go&id="+tel+"&c="+orderSn+"&lang="+ MyApplication.getLanguage();
                    rlOver.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void showBillDetail(String response) {
        System.out.println("转账详情:"+response);
        ArrayList<HydropowerPaymentBean> hydropowerPaymentBeans = new ArrayList<>();
        Gson gson = MyApplication.getGson();
        //创建一个类型，这个类型就是你解析出来的json数据的格式
        Type type = new TypeToken<ArrayList<HydropowerPaymentBean>>() {}.getType();
        hydropowerPaymentBeans = gson.fromJson(response,type);
        // An empty array or a null parse result leaves the screen with the layout's default text.
        if (hydropowerPaymentBeans == null || hydropowerPaymentBeans.isEmpty()) {
            return;
        }
        HydropowerPaymentBean hydropowerPaymentBean = hydropowerPaymentBeans.get(0);
        if (hydropowerPaymentBean !=null){
            // Status, type, order number and submit time are filled the same way for every order
            // type.
            tvStatus.setText(hydropowerPaymentBean.getStatus());
            tvTradeType.setText(hydropowerPaymentBean.getType());
            tvOrderNo.setText(hydropowerPaymentBean.getSn());
            tvSubmitTime.setText(hydropowerPaymentBean.getTime());
            String to_remark = hydropowerPaymentBean.getTo_remark();
            // Row five is made visible only when there is a transfer remark; otherwise it keeps
            // the layout's visibility.
            if (!TextUtils.isEmpty(to_remark)){
                llFive.setVisibility(View.VISIBLE);
                tvContentFive.setText(to_remark);
            }

            // Types 101 and 102 title row two with payment_odd_number and row four with
            // houtaizhuanzhangchenggongshijian. Row four is hidden when no return time is present.
            if(TextUtils.equals(orderType,"101")||TextUtils.equals(orderType,"102")){
                tvContentOne.setText(hydropowerPaymentBean.getFrom_ccy());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.payment_odd_number));
                tvContentTwo.setText(hydropowerPaymentBean.getRemark());
                tvTitleThree.setText(ResourceUtils.getString(R.string.payment_amount));
                // The amount text is the currency symbol followed directly by the amount, so a
                // symbol $ and an amount of 12.5 show as $12.5.
                tvContentThree.setText(hydropowerPaymentBean.getFrom_ccy_symbol()+hydropowerPaymentBean.getAmount());
                String return_time = hydropowerPaymentBean.getReturn_time();
                if (TextUtils.isEmpty(return_time)){
                    llFour.setVisibility(View.GONE);
                }else{
                    tvTitleFour.setText(ResourceUtils.getString(R.string.houtaizhuanzhangchenggongshijian));
                    tvContentFour.setText(return_time);
                }
            }else if (TextUtils.equals(orderType,"100")){
                tvContentOne.setText(hydropowerPaymentBean.getFrom_ccy());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.payment_phone_number));
                tvContentTwo.setText(hydropowerPaymentBean.getRemark());
                tvTitleThree.setText(ResourceUtils.getString(R.string.payment_amount));
                tvContentThree.setText(hydropowerPaymentBean.getFrom_ccy_symbol()+hydropowerPaymentBean.getAmount());
                String return_time = hydropowerPaymentBean.getReturn_time();
                llFour.setVisibility(View.GONE);
            }else if (TextUtils.equals(orderType,"95")){
                tvContentOne.setText(hydropowerPaymentBean.getFrom_ccy());
                tvContentTwo.setText(hydropowerPaymentBean.getFrom_ccy_symbol()+hydropowerPaymentBean.getAmount());
                tvTitleThree.setText(ResourceUtils.getString(R.string.receiver_name));
                tvContentThree.setText(hydropowerPaymentBean.getTo_name());
                String return_time = hydropowerPaymentBean.getReturn_time();
                llFour.setVisibility(View.GONE);
            }else if (TextUtils.equals(orderType,"5")){
                String from_ccy = hydropowerPaymentBean.getFrom_ccy();
                tvContentOne.setText(from_ccy);
                tvContentTwo.setText(hydropowerPaymentBean.getFrom_ccy_symbol()+hydropowerPaymentBean.getAmount());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.amountamount));
                tvTitleThree.setText(ResourceUtils.getString(R.string.zhuanruzhanghu));
                tvContentThree.setText(hydropowerPaymentBean.getTo_name());
                String return_time = hydropowerPaymentBean.getReturn_time();
                if (TextUtils.isEmpty(return_time)){
                    llFour.setVisibility(View.GONE);
                }else{
                    tvTitleFour.setText(ResourceUtils.getString(R.string.houtaizhuanzhangchenggongshijian));
                    tvContentFour.setText(return_time);
                }
            }

        }
    }

    @OnClick({R.id.iv, R.id.rl_cancel})
    public void onViewClicked(View view) {
        // Handles the overlay's own views: the image opens the draw page with sweepstakesUrl and
        // then hides the overlay, while the cancel area only hides it.
        switch (view.getId()) {
            case R.id.iv:
                System.out.println("iv");
                Intent intent = new Intent(TransferAccountDetailActivity.this, ActiveH5PageActivity.class);
                intent.putExtra("html_url", sweepstakesUrl);
                intent.putExtra("title", ResourceUtils.getString(R.string.activity_draw));
                startActivity(intent);
                rlOver.setVisibility(View.GONE);
                break;
            case R.id.rl_cancel:
                rlOver.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // isShown also requires every ancestor to be visible; while the overlay shows, back only
        // hides it, and the next back finishes the activity.
        if (rlOver.isShown()) {
            rlOver.setVisibility(View.GONE);
        }else {
            finish();
        }
    }
}
