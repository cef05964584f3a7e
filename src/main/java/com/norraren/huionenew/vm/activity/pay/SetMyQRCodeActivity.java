/*
 * Lets the user choose a currency and an optional amount for a personal payment QR code, then
 * opens MyCodeActivity with them. initData caches the member number and token and loads the
 * account balances. The decrypted reply is sorted, a placeholder entry with id "-1" meaning no
 * currency is put at index 0, and selectDefaultCcy marks the stored default. The currency row
 * opens a CcySelectDialog over that list. The OK button checks the amount against the selection,
 * passes amount, ccy and symbol as extras, saves the choice as the new default and closes the
 * screen.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.CcySelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetMyQRCodeActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    /**
     * Hidden, and the tips row shown, in initView when no default currency has been stored yet.
     */
    @BindView(R.id.ll_amount)
    View llAmount;

    /**
     * Cached in initData before the balance request uses them.
     */
    private String memberNo;
    private String token;
    /**
     * Balances from the server, with the "-1" placeholder at index 0. Stays null until a reply
     * with data arrives, and is the list the currency dialog shows.
     */
    private List<AccountBalanceBean.AccbalanceBean> ccyList;

    /**
     * Created on the first tap of the currency row and reused afterwards.
     */
    CcySelectDialog ccySelectDialog;
    /**
     * The current choice. It is null until selectDefaultCcy finds a match or the dialog reports
     * one; while null, the OK button adds no currency extras and saves no default.
     */
    AccountBalanceBean.AccbalanceBean selectedCcy;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_my_qrcode);
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.set_qrcode));
        rlRight.setVisibility(View.GONE);

        // With no stored default, the tips row appears, the amount row is hidden and the label
        // shows USD, matching the USD fallback in selectDefaultCcy. With a stored default, a blank
        // value shows the not-set label.
        if (!UserManager.getInstance().isDefaultCcySet()) {
            findViewById(R.id.ll_set_tips).setVisibility(View.VISIBLE);
            llAmount.setVisibility(View.GONE);
            tvCurrency.setText(getString(R.string.default_currency_label, ("USD").toUpperCase()));
        } else {
            String ccy = UserManager.getInstance().getDefaultCcy();
            if (StringUtils.isBlank(ccy)) {
                tvCurrency.setText(R.string.not_set);
            } else {
                tvCurrency.setText(getString(R.string.default_currency_label, ccy));
            }
        }
    }

    @Override
    protected void initListener() {
        // The amount field accepts only what DecimalInputFilter lets through.
        InputFilter[] filters = {new DecimalInputFilter()};
        etAmount.setFilters(filters);
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadAccountBalance();
    }

    /**
     * 加载账户余额
     */
    private void loadAccountBalance() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("m", "getaccbalance");             //【方法】

        // The balance call identifies the user by customerId rather than member_no.
        map.put("customerId", memberNo);             //【用户 ID 】

        showLoadingDialog();                    //显示加载提示对话框

        //请求服务器获取数据
        HttpUtils.request(netErrorDialog,map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean response) {
                if (response != null) {

                    //返回成功状态
                    if (TextUtils.equals("1", response.getCode())) {

                        // Code "1" with data decrypts and shows the balances, while "1" with empty
                        // data does nothing. "1028" shows the message in a dialog instead of a
                        // toast, other codes toast it, and a null response is ignored.
                        if (!TextUtils.isEmpty(response.getData())) {
                            //1.数据解密
                            String list = EasyAES.decrypt(response.getData());
                            //2.显示余额信息
                            showAccountBalances(list);
                        }
                    } else if (TextUtils.equals("1028", response.getCode())) {
                        showDialog(response.getMsg());
                    } else {
                        //返回的状态不是1,则提示返回的错误信息
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                    }

                }

            }
        });
    }

    /**
     * 显示账户余额显示(list格式)
     * @param list 解密后的余额数据
     */
    private void showAccountBalances(String list) {
        System.out.println(list);
        // An empty balance list is stored as-is, with no placeholder and no selection.
        ccyList = MyApplication.getGson().fromJson(list, AccountBalanceBean.class).getAccbalance();
        if (ccyList != null && ccyList.size() > 0) {
            // Sorting happens before the placeholder is added, so the placeholder stays first
            // whatever order ListUtils.sort produces.
            ccyList = ListUtils.sort(ccyList);
            AccountBalanceBean.AccbalanceBean noCcyBean = new AccountBalanceBean.AccbalanceBean();
            noCcyBean.setCcy_id("-1");
            noCcyBean.setCcy_name(getString(R.string.no_ccy_tip_label));
            List<AccountBalanceBean.AccbalanceBean> accounts = new ArrayList<>();
            accounts.add(noCcyBean);
            accounts.addAll(ccyList);
            // After this line ccyList is an ArrayList, which the cast used for the dialog
            // arguments relies on.
            ccyList = accounts;
            selectDefaultCcy();
        }
    }

    /**
     * 选择默认的币种
     */
    void selectDefaultCcy() {

        // Example: when no default is stored and none was ever set, ccy becomes "USD" and the
        // entry named USD is chosen. A blank default after one has been set chooses the
        // placeholder.
        String ccy = UserManager.getInstance().getDefaultCcy();
        if (StringUtils.isBlank(ccy) && !UserManager.getInstance().isDefaultCcySet()) {
            ccy = "USD";
        }

        if (StringUtils.isBlank(ccy)) {
            //没有默认币种，则选择不设金额
            selectedCcy = ccyList.get(0);
            ccyList.get(0).setSelect(true);
        }else {
            //根据默认币种选择
            for (AccountBalanceBean.AccbalanceBean bean : ccyList) {
                // Entries are matched by name. If several share the name, each is flagged but the
                // last one becomes selectedCcy; with no match, nothing is selected.
                if (TextUtils.equals(ccy, bean.getCcy_name())) {
                    selectedCcy = bean;
                    bean.setSelect(true);
                }
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_currency, R.id.tv_ok})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_currency:      //币种
                // The dialog and its argument list are set up on the first tap only; later taps
                // show the same instance again.
                if (ccySelectDialog == null) {
                    //币种选择对话框
                    ccySelectDialog = new CcySelectDialog();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("accountList", (ArrayList<? extends Parcelable>) ccyList);
                    ccySelectDialog.setArguments(args);
                    ccySelectDialog.setOnCcySelectedListener(new CcySelectDialog.OnCcySelectedListener() {
                        @Override
                        public void onCcySelected(AccountBalanceBean.AccbalanceBean accbalanceBean) {
                            // The "-1" placeholder shows the not-set label instead of its name.
                            if (accbalanceBean.getCcy_id().equals("-1")) {
                                tvCurrency.setText(R.string.not_set);
                            } else {
                                tvCurrency.setText(accbalanceBean.getCcy_name());
                            }
                            selectedCcy = accbalanceBean;
                        }
                    });
                }
                //显示币种选择对话框
                ccySelectDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                break;
            case R.id.tv_ok:
                // Example: "0" or "0.00" is refused, while a blank amount passes and means a code
                // without an amount.
                String amount = etAmount.getText().toString().trim();

                //填写了金额时,判断金额是否大于0
                if (!StringUtils.isBlank(amount) && !DecimalMath.greaterThan(amount, "0.0")) {
                    //提示余额不能为0
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_zero));
                    return;
                }

                // The amount is passed even when it is empty.
                Intent intent = new Intent(SetMyQRCodeActivity.this, MyCodeActivity.class);
                intent.putExtra("amount", amount);
                if (selectedCcy != null) {
                    // With the placeholder chosen, any positive amount is refused because an
                    // amount needs a currency. A blank amount goes ahead with no ccy or symbol
                    // extras.
                    if (selectedCcy.getCcy_id().equals("-1")) {
                        //没有币种
                        if (!StringUtils.isBlank(amount) && Double.parseDouble(amount) > 0) {
                            //有金额
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), getString(R.string.select_gathering_currency_tip));
                            return;
                        }
                    } else {
                        intent.putExtra("ccy", selectedCcy.getCcy_name());
                        intent.putExtra("symbol", selectedCcy.getCcy_symbol());
                    }

                    //设置默认币种
                    UserManager.getInstance().setDefaultCcyName(selectedCcy.getCcy_id().equals("-1") ? "" : selectedCcy.getCcy_name());
                    // The name and symbol are saved as the new default, both as empty strings for
                    // the placeholder.
                    UserManager.getInstance().setDefaultCcySymbol(selectedCcy.getCcy_id().equals("-1") ? "" : selectedCcy.getCcy_symbol());
                }
                // Also reached when selectedCcy is null; the screen then launches without currency
                // extras and without saving a default.
                startActivity(intent);
                finish();
                break;
            default:
        }
    }

    @OnClick(R.id.ll_close_tips)
    void onClickCloseTips(View view) {
        // Hides only the tapped close control itself.
        view.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
