/*
 * Shows the merchant's amount still waiting to be received, taken from the account balance
 * service. initData calls loadAccountBalance, which sends the member number; on code "1" with data
 * it decrypts the data and hands it to showAccountBalance. showAccountBalance sums the freeze
 * amounts per currency into one line of text. Code "1028" passes the server message to showDialog,
 * and any other code shows it as a toast.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.graphics.Color;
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
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class ReceiptsManagerActivity extends BaseActivity {
    /**
     * Filled on each load from UserManager; customerId holds the member number, sent under the key
     * customerId.
     */
    private String customerId, accessToken;
    @BindView(R.id.layout_receipts_title)
    RelativeLayout layout_receipts_title;
    @BindView(R.id.text_unreceipts_amount)
    TextView text_unreceipts_amount;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.view_left_vertical)
    View view_left_vertical;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadAccountBalance();
    }

    /**
     * Shows the loading dialog and passes it to the request. A null response, or code "1" with
     * empty data, changes nothing on screen.
     */
    private void loadAccountBalance() {
        customerId = UserManager.getInstance().getMemberNo();
        accessToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getaccbalance");
        map.put("customerId", customerId);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, accessToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData()))
                            showAccountBalance(EasyAES.decrypt(commonBean.getData()));
                    }else if(TextUtils.equals("1028",commonBean.getCode())){
                        showDialog(commonBean.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

        });
    }

    private void showAccountBalance(String result) {
        LogUtils.debug(result);
        AccountBalanceBean bean = MyApplication.getGson().fromJson(result, AccountBalanceBean.class);
        if (bean != null) {
            List<AccountBalanceBean.AccbalanceBean> accbalance = bean.getAccbalance();

            double usdfreezeamount = 0;
            double khrfreezeamount = 0;
            for (int i = 0; i < accbalance.size(); i++) {
                String curreny_name = accbalance.get(i).getCcy_name();
                if (TextUtils.equals("USD", curreny_name)) {
                    usdfreezeamount += Double.parseDouble(accbalance.get(i).getFreeze_amount());
                }
                // The CNY sum is kept in khrfreezeamount, and it decides whether a second currency
                // appears at all.
                if (TextUtils.equals("CNY", curreny_name)) {
                    khrfreezeamount += Double.parseDouble(accbalance.get(i).getFreeze_amount());
                }
            }
            String receipt_amount = "";
            if (khrfreezeamount == 0) {
                receipt_amount = " $" + StringUtils.formatMoney(usdfreezeamount + "");
            } else {
                receipt_amount = " $" + StringUtils.formatMoney(usdfreezeamount + "") + "   \uffe5" + StringUtils.formatMoney(khrfreezeamount + "");
            }
            text_unreceipts_amount.setText(receipt_amount);
        }
    }

    @Override
    protected void initView() {
        // The title bar gets the same #5BB2F8 that is passed to c_2.a. The right-side title
        // controls and the vertical divider are hidden, leaving only the back button and the
        // title.
        setContentView(R.layout.activity_receipts_manager);
        c_2.a(this, Color.parseColor("#5BB2F8"), false);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_assistant_recepits_manager));
        rlRight.setVisibility(View.GONE);
        iv_title_right.setVisibility(View.GONE);
        tv_title_right.setVisibility(View.GONE);
        view_left_vertical.setVisibility(View.GONE);
        layout_receipts_title.setBackgroundColor(Color.parseColor("#5BB2F8"));
    }
}
