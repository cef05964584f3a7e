/*
 * Shows one history order, passed in the intent under "ser". initData fills the header text views
 * from the order, then requests the order's transaction details and lists them. A cancel button
 * asks for confirmation before sending a cancel request. memberNo, sessionKey and order are set in
 * initData and reused by the cancel flow, so that flow relies on initData having run with a
 * non-null order. A successful cancel sets result code 200 and finishes.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.norraren.huionenew.model.net.HWCMTransactionDetailBean;
import com.norraren.huionenew.model.net.MarketHistoryOrderBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.HWCMTransactionDetailAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HWCMTransactionDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_one_one)
    TextView tvOneOne;
    @BindView(R.id.tv_one_two)
    TextView tvOneTwo;
    @BindView(R.id.tv_one_three)
    TextView tvOneThree;
    @BindView(R.id.tv_one_four)
    TextView tvOneFour;
    @BindView(R.id.tv_three_one)
    TextView tvThreeOne;
    @BindView(R.id.tv_three_two)
    TextView tvThreeTwo;
    @BindView(R.id.tv_three_three)
    TextView tvThreeThree;

    /**
     * Set in initData from the intent. If it is null, nothing is filled and no request is made.
     */
    private MarketHistoryOrderBean order;
    private String memberNo;
    private String sessionKey;
    /**
     * The order's processing value. Here it only decides whether the cancel button is shown.
     */
    private String processing;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_hwcmtransaction_detail);
        c_2.a(this,ResourceUtils.getColor(R.color.status_bar_bai_color),true);

        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        order = (MarketHistoryOrderBean) getIntent().getSerializableExtra("ser");
        if(order==null){
            return;
        }

        processing = order.getProcessing();
        // A null or empty processing value hides the cancel button, so the cancel flow is
        // reachable only for orders that carry one.
        if(TextUtils.isEmpty(processing)){
            tvCancel.setVisibility(View.GONE);
        }

        String type = order.getType();
        // Types "1" and "2" give the trade-type label different colours. Any other type keeps the
        // layout's colour.
        if (TextUtils.equals("1", type)){
            tvOneOne.setTextColor(ResourceUtils.getColor(R.color.kF85862_color));
        }
        else if(TextUtils.equals("2", type)){
            tvOneOne.setTextColor(ResourceUtils.getColor(R.color.k53BF6E_color));
        }

        // The header rows show, as plain text from the order: trade type, product name, order
        // time, status name, price, amount and done amount.
        tvOneOne.setText(order.getTradetype());
        tvOneTwo.setText(order.getPname());
        tvOneThree.setText(order.getOrdertime());
        tvOneFour.setText(order.getStatus_name());

        tvThreeOne.setText(order.getPrice());
        tvThreeTwo.setText(order.getAmount());
        tvThreeThree.setText(order.getDone());

        memberNo = UserManager.getInstance().getMemberNo();
        sessionKey = UserManager.getInstance().getToken();

        // Details are requested by the order's serial number and type. The type is the same string
        // that chose the colour above.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "gettransdetails");
        params.put("member_no", memberNo);
        params.put("order_sn", order.getSn());
        params.put("type", order.getType());

        // The loading dialog is also passed to HttpUtils.request, which receives it.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean == null) return;
                // On code "1" the data is decrypted and parsed. On any other code the server
                // message is toasted. A null bean is ignored.
                if (TextUtils.equals("1", bean.getCode())) {
                    String data = EasyAES.decrypt(bean.getData());
                    parseDetails(data);
                }
                else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                }
            }
        });
    }

    /**
     * parse details bean and show
     * @param data details data
     */
    private void parseDetails(String data) {
        LogUtils.debug("交易详情" + data);

        // The decrypted text is read as a JSON array of detail beans.
        Type type = new TypeToken<ArrayList<HWCMTransactionDetailBean>>(){}.getType();
        ArrayList<HWCMTransactionDetailBean> details = MyApplication.getGson().fromJson(data, type);

        // A null or empty result leaves the list without an adapter and shows no message.
        if(details!=null&&details.size()>0){
            HWCMTransactionDetailAdapter adapter = new HWCMTransactionDetailAdapter(HWCMTransactionDetailActivity.this, details);
            lv.setAdapter(adapter);
        }
    }

    /**
     * Both the back row and the cancel button are routed here, and told apart by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_cancel:
                final DialogHelper dh = new DialogHelper(HWCMTransactionDetailActivity.this);
                // The dialog shows the remind title, the cancel-order text and a sure button. The
                // request is sent only from onConfirm.
                dh.showOkCancelDialog(ResourceUtils.getString(R.string.remind), ResourceUtils.getString(R.string.cancel_order_tips), ResourceUtils.getString(R.string.sure));
                dh.setCallback(new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        HashMap<String, String> params = new HashMap<>();
                        // Cancelling uses the order's id, whereas the details request uses its
                        // serial number.
                        params.put("m", "cancelorder");
                        params.put("member_no", memberNo);
                        params.put("order_id", order.getId());
                        showLoadingDialog();
                        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
                            @Override
                            public void onResponse(CommonBean bean) {
                                if(bean==null) return;
                                if (TextUtils.equals("1", bean.getCode())) {
                                    // Result 200 is set before finish, so a caller started for a
                                    // result can tell the cancel succeeded. Other codes leave the
                                    // screen open with no message.
                                    setResult(200);
                                    finish();
                                }
                            }
                        });
                    }
                });
                break;
        }
    }
}
