/*
 * Shows the detail screen for one bill. On data load it reads the order number, type and source
 * flags from the launching Intent and asks the server for the bill through HttpUtils. It decrypts
 * the returned data with EasyAES, parses it as a JSON list with the shared Gson, and fills four
 * numbered title/content rows whose meaning depends on the order type. When the Intent flag
 * "sweepstakes" is "1", it sends a second request for a promotion; if that promotion names a
 * merchant, an overlay (rlOver) appears whose image opens a web page in ActiveH5PageActivity.
 * activityUrl is the state shared between the promotion response and the click handlers, and
 * orderType is shared between the choice of request and the row layout.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.util.List;

/**
 * The three init methods override hooks of BaseActivity; views bound in initView are written later
 * from network callbacks, so those callbacks rely on the binding already being in place.
 */
public class TransferAccountDetailActivityCopy extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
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
    @BindView(R.id.tv_content_five)
    TextView tvContentFive;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_over)
    RelativeLayout rlOver;
    /**
     * Filled from UserManager in initData and sent as "member_no" or "memberNo" in each request.
     */
    private String memberNo;
    /**
     * Session token passed to each HttpUtils.request call.
     */
    private String token;
    private String orderSn;//订单编号
    /**
     * Taken from the Intent extra "order_type"; it picks the request method when the bill list
     * flag is not "1", and it always picks which branch of showBillDetail lays out the rows.
     */
    private String orderType;
    /**
     * Only the exact value "1" selects the generic "getordersdetails" request; null or any other
     * value falls through to the type-based methods.
     */
    private String fromBillList;
    /**
     * Stays null until showPromotion builds it; both the overlay image and the dialog image open
     * this address.
     */
    private String activityUrl;

    /**
     * Inflates the layout and binds the annotated fields; the right-hand title action is hidden
     * from the start, so its click listener only runs if rlRight is made visible again.
     */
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
        // Builds a fresh dialog from its own layout on each click, separate from the in-page
        // rlOver overlay; its cancel area and image are found with findViewById because they live
        // outside the bound layout.
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TransferAccountDetailActivityCopy.this);
                RelativeLayout rlView = (RelativeLayout) View.inflate(TransferAccountDetailActivityCopy.this, R.layout.dialog_sweepstakes, null);
                RelativeLayout rl_cancel = (RelativeLayout) rlView.findViewById(R.id.rl_cancel);
                ImageView iv = (ImageView) rlView.findViewById(R.id.iv);
                builder.setView(rlView);
                // Back presses and outside taps do not close this dialog, so the cancel area and
                // the image are its only exits.
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                rl_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Captures activityUrl at the moment the dialog opens, so a later promotion
                // response does not change the address this dialog opens.
                final String s = activityUrl;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TransferAccountDetailActivityCopy.this, ActiveH5PageActivity.class);
                        intent.putExtra("html_url", s);
                        intent.putExtra("title", "参与抽奖");
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Up to two requests start here: the optional promotion lookup and the bill detail lookup.
     * Each callback writes only its own views, so the overlay and the rows can fill in either
     * order.
     */
    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        Intent intent = getIntent();
        // Order number; used by both requests and appended by showPromotion to the activity
        // address as the "c" parameter.
        orderSn = intent.getStringExtra("sn");
        //获取促销
        String sweepstakes = intent.getStringExtra("sweepstakes");
        // TextUtils.equals is null-safe, so a missing "sweepstakes" extra simply skips the
        // promotion request.
        if (TextUtils.equals("1", sweepstakes)) {
            HashMap<String, String> promotion = new HashMap<>();
            promotion.put("m", "getprom");
            promotion.put("member_no", memberNo);
            promotion.put("sn", orderSn);
            showLoadingDialog();
            HttpUtils.request(netErrorDialog, promotion, token, loadingDialog, true, new HttpUtils.ResponseCallback() {

                @Override
                public void onResponse(CommonBean response) {
                    // A null response or a code other than "1" never shows the overlay; a code
                    // other than "1" shows the server message as a short toast on the top
                    // activity.
                    if (response != null) {
                        if (TextUtils.equals("1", response.getCode())) {
                            String resultStr = response.getData();
                            // Here the data is checked before decryption, whereas the detail
                            // callback below decrypts first and checks the plaintext.
                            if (!TextUtils.isEmpty(resultStr)) {
                                String promData = EasyAES.decrypt(resultStr);
                                showPromotion(promData);
                            }
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                        }
                    }
                }

            });
        }
        orderType = intent.getStringExtra("order_type");
        fromBillList = intent.getStringExtra("from_bill_list");
        // Without an order number no detail request is sent, and the rows keep their layout text.
        if (!TextUtils.isEmpty(orderSn)) {
            HashMap<String, String> map = new HashMap<>();
            // Example: from_bill_list "1" with order_type "5" sends m=getordersdetails with
            // type=5, while the same order opened from elsewhere sends m=gettraorders with page 0
            // and limit 10.
            if (TextUtils.equals("1", fromBillList)) {
                map.put("m", "getordersdetails");
                map.put("memberNo", memberNo);
                map.put("type", orderType);
                map.put("sn", orderSn);
            } else {
                // Types 100, 101 and 102 use "getbizpay"; types 95 and 5 use "gettraorders"; any
                // other type leaves the map without a method name.
                if (TextUtils.equals(orderType, "101") || TextUtils.equals(orderType, "102") || TextUtils.equals(orderType, "100")) {
                    map.put("m", "getbizpay");
                    map.put("memberNo", memberNo);
                    map.put("page", "0");
                    map.put("limit", "10");
                    map.put("sn", orderSn);
                } else if (TextUtils.equals(orderType, "95") || TextUtils.equals(orderType, "5")) {
                    map.put("m", "gettraorders");
                    map.put("memberNo", memberNo);
                    map.put("page", "0");
                    map.put("limit", "10");
                    map.put("sn", orderSn);
                }
            }
            showLoadingDialog();
            HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {

                @Override
                public void onResponse(CommonBean response) {
                    if (response != null) {
                        if (TextUtils.equals("1", response.getCode())) {
                            String resultStr = EasyAES.decrypt(response.getData());
                            // A non-empty plaintext is required before parsing; an empty one
                            // leaves the screen as laid out.
                            if (!TextUtils.isEmpty(resultStr)) {
                                showBillDetail(resultStr);
                            }
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                        }
                    }
                }

            });
        }

    }

    //抽奖信息封装
    private void showPromotion(String promData) {
        LogUtils.debug(promData);
        List<SweepstakesBean> recordlist = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<SweepstakesBean>>() {
        }.getType();
        // The plaintext is parsed as a JSON array of SweepstakesBean objects, and only the first
        // element is used.
        recordlist = MyApplication.getGson().fromJson(promData, listType);
        if (recordlist != null && recordlist.size() > 0) {
            SweepstakesBean sweepstakesBean = recordlist.get(0);
            if (sweepstakesBean != null) {
                String merchant_name = sweepstakesBean.getMerchant_name();
                String merchant_tel = sweepstakesBean.getMerchant_tel();
                // The overlay appears only when both the merchant name and the merchant phone are
                // non-empty; otherwise activityUrl is left unchanged and nothing is shown.
                if (!TextUtils.isEmpty(merchant_name) && !TextUtils.isEmpty(merchant_tel)) {
                    activityUrl = sweepstakesBean.getUrl();
                    String tel = sweepstakesBean.getTel();
                    // Example: url "u", tel "t", order "S1" and language "en" give
                    // "u?go&id=t&c=S1&lang=en"; the "id" parameter takes getTel, not the merchant
                    // phone.
                    activityUrl = activityUrl + "?go&id=" + tel + "&c=" + orderSn + "&lang=" + MyApplication.getLanguage();
                    rlOver.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Fills the header and rows from the first bill of the decrypted JSON array; any row title
     * this method does not set keeps its text from the layout.
     */
    private void showBillDetail(String resultStr) {
        // Prints the whole decrypted bill to standard output.
        System.out.println("转账详情:"+resultStr);
        List<HydropowerPaymentBean> recordlist = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<HydropowerPaymentBean>>() {
        }.getType();
        recordlist = MyApplication.getGson().fromJson(resultStr, listType);
        // An empty or null list leaves every field at its layout default.
        if (recordlist == null || recordlist.isEmpty()) {
            return;
        }
        // The first element may itself be null, in which case nothing on screen changes.
        HydropowerPaymentBean bill = recordlist.get(0);
        if (bill != null) {
            tvStatus.setText(bill.getStatus());
            tvTradeType.setText(bill.getType());
            tvOrderNo.setText(bill.getSn());
            tvSubmitTime.setText(bill.getTime());
            // The fifth row is shown only when to_remark is non-empty; it is never hidden here, so
            // otherwise it keeps its layout visibility.
            String content = bill.getTo_remark();
            if (!TextUtils.isEmpty(content)) {
                llFive.setVisibility(View.VISIBLE);
                tvContentFive.setText(content);
            }
            // Types 101 and 102 show the currency in row one, the remark under the payment-number
            // title in row two, the amount in row three, and the return time in row four when
            // present.
            if (TextUtils.equals(orderType, "101") || TextUtils.equals(orderType, "102")) {
                tvContentOne.setText(bill.getFrom_ccy());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.payment_odd_number));
                tvContentTwo.setText(bill.getRemark());
                tvTitleThree.setText(ResourceUtils.getString(R.string.payment_amount));
                // The symbol and amount are joined with no space, so "$" and "12.50" give
                // "$12.50".
                tvContentThree.setText(bill.getFrom_ccy_symbol() + bill.getAmount());
                String returnTime = bill.getReturn_time();
                // When there is no return time, llFour is hidden rather than emptied, which
                // removes the whole row.
                if (TextUtils.isEmpty(returnTime)) {
                    llFour.setVisibility(View.GONE);
                } else {
                    tvTitleFour.setText(ResourceUtils.getString(R.string.houtaizhuanzhangchenggongshijian));
                    tvContentFour.setText(returnTime);
                }
            } else if (TextUtils.equals(orderType, "5")) {
                String fromCcy = bill.getFrom_ccy();
                tvContentOne.setText(fromCcy);
                tvContentTwo.setText(bill.getFrom_ccy_symbol() + bill.getAmount());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.amountamount));
                tvTitleThree.setText(ResourceUtils.getString(R.string.zhuanruzhanghu));
                tvContentThree.setText(bill.getTo_name());
                String returnTime = bill.getReturn_time();
                if (TextUtils.isEmpty(returnTime)) {
                    llFour.setVisibility(View.GONE);
                } else {
                    tvTitleFour.setText(ResourceUtils.getString(R.string.houtaizhuanzhangchenggongshijian));
                    tvContentFour.setText(returnTime);
                }
            } else if (TextUtils.equals(orderType, "100")) {
                tvContentOne.setText(bill.getFrom_ccy());
                tvTitleTwo.setText(ResourceUtils.getString(R.string.payment_phone_number));
                tvContentTwo.setText(bill.getRemark());
                tvTitleThree.setText(ResourceUtils.getString(R.string.payment_amount));
                tvContentThree.setText(bill.getFrom_ccy_symbol() + bill.getAmount());
                String returnTime = bill.getReturn_time();
                llFour.setVisibility(View.GONE);
            } else if (TextUtils.equals(orderType, "95")) {
                tvContentOne.setText(bill.getFrom_ccy());
                tvContentTwo.setText(bill.getFrom_ccy_symbol() + bill.getAmount());
                tvTitleThree.setText(ResourceUtils.getString(R.string.receiver_name));
                tvContentThree.setText(bill.getTo_name());
                String time = bill.getReturn_time();
                llFour.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Handles the in-page overlay. rl_over is bound here with no matching case, which still makes
     * the overlay clickable, so taps on its background do not reach the views behind it.
     */
    @OnClick({R.id.iv, R.id.rl_cancel, R.id.rl_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The overlay is made visible only after showPromotion sets activityUrl, so this image
            // opens that address and then hides the overlay to uncover the bill.
            case R.id.iv:
                System.out.println("iv");
                Intent intent = new Intent(TransferAccountDetailActivityCopy.this, ActiveH5PageActivity.class);
                intent.putExtra("html_url", activityUrl);
                intent.putExtra("title", ResourceUtils.getString(R.string.activity_draw));
                startActivity(intent);
                rlOver.setVisibility(View.GONE);
                break;
            case R.id.rl_cancel:
                rlOver.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Back closes the overlay first if it is on screen, and finishes the activity only on a later
     * press.
     */
    @Override
    public void onBackPressed() {
        // isShown also requires every ancestor to be visible, so the overlay counts only when it
        // and its parents are displayed.
        if (rlOver.isShown()) {
            rlOver.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

}
