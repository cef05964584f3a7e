/*
 * Shows the member's account balances and links to the settings, exchange, bank card,
 * exchange-rate and identity screens. loadBalance sends a getaccbalance request, decrypts the
 * reply with EasyAES and passes it to parseBalances. parseBalances leaves out currencies the saved
 * preference marks "0", stores every balance in MyApplication.accountBalances and fills the list.
 * Balances load on activity creation, each time the fragment is shown again, and in onResume when
 * MyApplication.isPolling is set. The identity banner is hidden whenever the stored auth status is
 * "1", checked on creation, on reshow and after the identity screen returns.
 */
package com.norraren.huionenew.vm.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.bank.BankCardActivity;
import com.norraren.huionenew.vm.activity.exchange.ExchangeNewActivity;
import com.norraren.huionenew.vm.activity.exchange.ExchangeRateQueryFirstActivity;
import com.norraren.huionenew.vm.activity.pwd.SetPayPasswordActivity;
import com.norraren.huionenew.vm.activity.set.AuthenticationIdentityActivity;
import com.norraren.huionenew.vm.activity.set.SetActivity;
import com.norraren.huionenew.vm.adapter.PersonalBalanceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterFragment extends BaseFragment {


    @BindView(R.id.rl_set)
    RelativeLayout rlSet;
    @BindView(R.id.rl_exchange)
    RelativeLayout rlExchange;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.rl_exchange_rate)
    RelativeLayout rlExchangeRate;
    @BindView(R.id.lv_personal)
    ListView lvPersonal;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.ll_support_country)
    LinearLayout llSupportCountry;
    /**
     * Read in onCreateView and read again in initData before the balance request uses it.
     */
    private String customerId;
    private String token;
    /**
     * A new loading dialog is created for each loadBalance call and handed to HttpUtils with the
     * request.
     */
    private Dialog loadingDialog2;

    private List<AccountBalanceBean.AccbalanceBean> balances;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View item;
        // Either layout may be inflated, and the binding class looks up every id as required, so
        // both layouts must contain all of them.
        if (MyApplication.isFirstLaunch) {
            item = inflater.inflate(R.layout.frag_personal_center_mkipay, null);
        } else {
            item = inflater.inflate(R.layout.frag_personal_center, null);
        }
        customerId = UserManager.getInstance().getMemberNo();
        return item;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected void initData() {
        customerId = UserManager.getInstance().getMemberNo();

        //如果已经认证过身份信息 就不再显示这个
        if (TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
            llSupportCountry.setVisibility(View.GONE);
        }

        loadBalance();
    }

    private void loadBalance() {
        // Clearing the flag means onResume reloads only after something else sets isPolling again.
        MyApplication.isPolling = false;

        token = UserManager.getInstance().getToken();
        loadingDialog2 = DialogUtils.createLoadingDialog(getActivity(), ResourceUtils.getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getaccbalance");
        map.put("customerId", customerId);
        HttpUtils.request(null, map, token, loadingDialog2, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean == null) return;
                String code = commonBean.getCode();
                if (TextUtils.equals("1", code)) {
                    // Any code other than "1", or empty data, leaves the list showing its previous
                    // balances.
                    if (!TextUtils.isEmpty(commonBean.getData())) {
                        String decode = EasyAES.decrypt(commonBean.getData());
                        parseBalances(decode);
                    }
                }
            }
        });
    }

    private void parseBalances(String decode) {
        AccountBalanceBean balanceBean = MyApplication.getGson().fromJson(decode, AccountBalanceBean.class);
        if (null != balanceBean) {
            List<AccountBalanceBean.AccbalanceBean> accbalances = balanceBean.getAccbalance();
            if (accbalances != null && accbalances.size() > 0) {
                //删除隐藏的
                String goSetHidCcy = UserManager.getInstance().getShowCcys();
                if (!TextUtils.isEmpty(goSetHidCcy)) {
                    Map<String, String> map = new HashMap<>();
                    try {
                        // On malformed JSON the exception is printed and the empty map is kept, so
                        // every currency is shown.
                        map = MyApplication.getGson().fromJson(goSetHidCcy, HashMap.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    balances = new ArrayList<>();
                    for (int i = 0; i < accbalances.size(); i++) {
                        String ccyHide = map.get(accbalances.get(i).getCcy_id());
                        if (!TextUtils.equals("0", ccyHide)) {
                            balances.add(accbalances.get(i));
                        }
                        if (!TextUtils.isEmpty(ccyHide)) {
                            accbalances.get(i).setIsHide(ccyHide);
                        }
                    }
                } else {
                    // Without a saved preference every currency is shown and marked "1".
                    for (int j = 0; j < accbalances.size(); j++) {
                        accbalances.get(j).setIsHide("1");
                    }

                    balances = accbalances;
                }


                // The shared list always keeps all balances with their isHide values, while the
                // adapter receives only the visible ones.
                MyApplication.accountBalances = accbalances;

                PersonalBalanceAdapter personalBalanceAdapter = new PersonalBalanceAdapter(getActivity(), balances);
                lvPersonal.setAdapter(personalBalanceAdapter);
            }

        }
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            LogUtils.debug("对用户可视1");

        } else {
            LogUtils.debug("对用户不可视1");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtils.debug("隐藏" + hidden);

        } else {
            // Each reshow refetches balances and rechecks auth status, since either may have
            // changed on another screen.
            loadBalance();
            //如果已经认证过身份信息 就不再显示这个
            if (TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                llSupportCountry.setVisibility(View.GONE);
            }
            LogUtils.debug("显示" + hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume reloads only while isPolling is set; loadBalance clears it again.
        if (MyApplication.isPolling) {
            loadBalance();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.rl_set, R.id.rl_exchange, R.id.rl_bank_card, R.id.rl_exchange_rate, R.id.iv_hide, R.id.ll_support_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_set:
                startActivity(new Intent(ResourceUtils.getContext(), SetActivity.class));
                break;
            case R.id.rl_exchange:
                //判断是否已经设置过支付密码
                if (!TextUtils.equals("1", UserManager.getInstance().getPayPasswordFlag())) {
                    showPayPasswordDialog();

                } else {
                    startActivity(new Intent(ResourceUtils.getContext(), ExchangeNewActivity.class));
                }
                break;
            case R.id.rl_bank_card:
                Intent intent = new Intent(ResourceUtils.getContext(), BankCardActivity.class);
                intent.putExtra("card_type", "23");
                startActivity(intent);
                break;
            case R.id.rl_exchange_rate:
                startActivity(new Intent(ResourceUtils.getContext(), ExchangeRateQueryFirstActivity.class));
                break;

            case R.id.ll_support_country:
                Intent i = new Intent(ResourceUtils.getContext(), AuthenticationIdentityActivity.class);
                i.putExtra("login", "login");
                // Request code 300 is the one onActivityResult checks for.
                startActivityForResult(i, 300);
                break;
            case R.id.iv_hide:
                // Hides the banner in this view only; nothing is stored, so initData and
                // onHiddenChanged can still hide it later by auth status.
                llSupportCountry.setVisibility(View.GONE);
                break;
        }

    }

    //显示默认没有设置支付密码的dialog
    private void showPayPasswordDialog() {
        // The positive button opens the pay-password screen, and the negative button only closes
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提醒");
        builder.setMessage("你还没有设置支付密码，现在去设置？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(getActivity(), SetPayPasswordActivity.class));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The banner's fate depends on the stored auth status, not on resultCode, so it hides only
        // if the identity screen updated UserManager.
        if (requestCode == 300) {
            if (TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                llSupportCountry.setVisibility(View.GONE);
            }
        }

    }
}
