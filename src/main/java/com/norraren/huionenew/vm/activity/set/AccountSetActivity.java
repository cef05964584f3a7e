/*
 * Lets the member choose which currency accounts are shown, keeping the choice in each entry's
 * isHide flag, where "1" counts as selected and "0" as not. loadBalances fetches and decrypts the
 * balances, and showBalances sorts them, applies the saved map from UserManager.getShowCcys and
 * fills the list. Row taps and the tv_all toggle flip flags and keep allSelected in step with
 * tvAll's selected state. rl_search sends the list as JSON to AccountSetSearchActivity, whose
 * result replaces it. tv_title_right turns the flags into a ccy_id-to-flag JSON map and posts it,
 * storing it locally and closing only on success code "1".
 */
package com.norraren.huionenew.vm.activity.set;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.CurrencySetAdapter;
import com.statusbar.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人币种账户设置
 */
public class AccountSetActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Entries shown and edited; null until the first response with entries, which is why
     * tv_title_right checks it.
     */
    private List<AccountBalanceBean.AccbalanceBean> balances;
    /**
     * Null until a list is shown, and tv_all ignores taps while it is null.
     */
    private CurrencySetAdapter adapter;
    /**
     * True when no entry holds isHide "0"; it is mirrored by tvAll's selected state.
     */
    private boolean allSelected;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_set);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);

        ButterKnife.bind(this);
        // tvAll starts out selected; updateSelectAllState re-syncs it once balances are shown.
        tvAll.setSelected(true);
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Empty or "0" becomes "1" and "1" becomes "0"; any other value is left as it is,
                // though the list is still redrawn.
                String hiden = balances.get(position).getIsHide();
                if (TextUtils.equals("0", hiden) || TextUtils.isEmpty(hiden)){
                    balances.get(position).setIsHide("1");

                    // Selecting one entry can complete the set, so the whole list is rescanned;
                    // deselecting needs no scan because one "0" is enough to clear allSelected.
                    updateSelectAllState();
                } else if (TextUtils.equals("1", hiden)){
                    balances.get(position).setIsHide("0");

                    allSelected = false;
                    tvAll.setSelected(allSelected);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        loadBalances();
    }

    /**
     * Scans for the first "0"; entries that are empty or hold other values count as selected. With
     * flags ["1","","0"] the scan stops at index 2 and allSelected ends false.
     */
    private void updateSelectAllState() {
        allSelected = true;
        for (int i = 0; i < balances.size(); i++) {
            String isHide = balances.get(i).getIsHide();
            if (TextUtils.equals("0", isHide)) {
                allSelected = false;
                break;
            }
        }
        tvAll.setSelected(allSelected);
    }

    @OnClick({R.id.ll_back, R.id.rl_search, R.id.tv_all, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_search:
                // The search screen gets a JSON snapshot, not the live objects, so its edits come
                // back only through onActivityResult with request code 300.
                Intent intent = new Intent(this, AccountSetSearchActivity.class);
                intent.putExtra("json", MyApplication.getGson().toJson(balances));
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_all:
                if (adapter == null){
                    return;
                }
                // tv_all works as a toggle: if all are selected every flag becomes "0", otherwise
                // every flag becomes "1".
                if (allSelected){
                    for (int i = 0; i < balances.size(); i++) {
                        balances.get(i).setIsHide("0");
                    }
                    adapter.notifyDataSetChanged();

                    allSelected = false;
                    tvAll.setSelected(allSelected);
                } else {
                    for (int i = 0; i < balances.size(); i++) {
                        balances.get(i).setIsHide("1");
                    }
                    adapter.notifyDataSetChanged();

                    allSelected = true;
                    tvAll.setSelected(allSelected);
                }
                break;
            case R.id.tv_title_right:
                // Before balances have loaded there is nothing to save.
                if (balances == null){
                    return;
                }
                // The map is keyed by ccy_id, so two entries sharing a ccy_id keep only the later
                // flag.
                HashMap<String, String> hashMap = new HashMap<String, String>();
                String visibility = "";
                for (int i = 0; i < balances.size(); i++) {
                    String hide = balances.get(i).getIsHide();
                    hashMap.put(balances.get(i).getCcy_id(), hide);
                    // visibility becomes "1" once any entry is selected; if every flag is "0" it
                    // stays empty and a toast stops the save.
                    if (TextUtils.equals("1", hide)) {
                        visibility = "1";
                    }
                }
                if (!TextUtils.equals("1", visibility)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.qingzhishaoxuanzeyigezhanghu));
                    return;
                }

                String ccys = MyApplication.getGson().toJson(hashMap);
                saveVisibleCurrencies(ccys);

                break;
        }
    }

    /**
     * Posts the ccy_id-to-flag JSON under "setshowccys" for the member. On code "1" the same
     * string is stored through setShowCcys, which showBalances reads on the next load, polling is
     * turned back on and the screen closes. Any other code shows the server's message and keeps
     * the screen open, and a null bean does nothing.
     */
    private void saveVisibleCurrencies(final String ccys) {
        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("m", "setshowccys");
        maps.put("member_no", member_no);
        maps.put("ccys", ccys);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, maps, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        UserManager.getInstance().setShowCcys(ccys);

                        MyApplication.isPolling = true;

                        finish();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result of 200, sent by the search screen's finish button, is accepted; its back
        // button returns without it and the current list is kept.
        if (requestCode == 300 && resultCode == 200) {
            if (data != null) {
                String json = data.getStringExtra("json");
                // The returned JSON holds new objects, so a new adapter is built over them.
                balances = MyApplication.getGson().fromJson(json, new TypeToken<List<AccountBalanceBean.AccbalanceBean>>() {
                }.getType());

                adapter = new CurrencySetAdapter(this, balances);
                lv.setAdapter(adapter);
            }
        }
    }

    private void loadBalances() {
        // Polling is turned off while this screen is open; only a successful save sets it back to
        // true.
        MyApplication.isPolling = false;
        String token = UserManager.getInstance().getToken();
        String memberNo = UserManager.getInstance().getMemberNo();
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("m", "getaccbalance");
        maps.put("customerId", memberNo);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, maps, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean, any failed code or empty data leaves the list empty.
                if (bean != null && TextUtils.equals("1", bean.getCode())) {
                    if (!TextUtils.isEmpty(bean.getData())){
                        String data = EasyAES.decrypt(bean.getData());
                        showBalances(data);
                    }
                }
            }
        });
    }

    private void showBalances(String data) {
        LogUtils.error(getClass().getSimpleName(), data);
        AccountBalanceBean balance = MyApplication.getGson().fromJson(data, AccountBalanceBean.class);
        if (balance != null) {
            List<AccountBalanceBean.AccbalanceBean> list = balance.getAccbalance();
            if (list != null && list.size() > 0) {
                // ListUtils.sort runs before flags are applied, so the rows follow its order
                // rather than the server's.
                list = ListUtils.sort(list);
                String visibility = UserManager.getInstance().getShowCcys();
                boolean isEmpty = TextUtils.isEmpty(visibility);
                // With no saved setting every currency is marked "1"; otherwise the saved map
                // supplies each flag.
                if (!isEmpty) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    try {
                        // A malformed saved string is only logged, leaving the empty map so that
                        // no saved flags are applied.
                        hashMap = MyApplication.getGson().fromJson(visibility, HashMap.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    balances = new ArrayList<AccountBalanceBean.AccbalanceBean>();
                    for (int i = 0; i < list.size(); i++) {
                        // A currency missing from the saved map yields null and keeps the isHide
                        // value it arrived with.
                        String hide = hashMap.get(list.get(i).getCcy_id());
                        if (!TextUtils.equals("0", hide)) {
                            balances.add(list.get(i));
                        }

                        if (!TextUtils.isEmpty(hide)) {
                            list.get(i).setIsHide(hide);
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsHide("1");
                    }
                }

                // The shared field and balances point to the same sorted objects, so taps on this
                // screen change the flags seen through MyApplication.accountBalances even before a
                // save.
                MyApplication.accountBalances = list;

                balances = list;

                if (balances != null && balances.size() > 0) {
                    adapter = new CurrencySetAdapter(this, balances);
                    lv.setAdapter(adapter);

                    // Re-syncs allSelected and tvAll with the flags just applied.
                    updateSelectAllState();
                }
            }
        }
    }
}
