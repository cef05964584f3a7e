/*
 * Shows a short list of investment products and opens a detail screen for the one tapped. Once the
 * activity exists it posts a list request for the current member, and in the callback it decrypts
 * the returned data, parses it as JSON into moneyList, and sets an adapter built on that same
 * list. A row tap reads moneyList at the tapped position, so rows and list always match. Users
 * whose auth status is "0" get an auth dialog instead of a detail screen. The tv_more link opens
 * the full product list.
 */
package com.norraren.huionenew.vm.licai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ManangerMoneyBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.financial.FinancialManagementMoreActivity;
import com.norraren.huionenew.vm.adapter.ManangerMoneyNewAdapter;
import com.norraren.huionenew.vm.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinancialManagementFragment extends BaseFragment {

    @BindView(R.id.lv)
    ListView lv;
    private String customerId;
    private String token;
    /**
     * Null until a successful response has been parsed; the adapter is built on this same list
     * object, so a row position is also an index into it.
     */
    private ArrayList<ManangerMoneyBean> moneyList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_financial_management, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.info("222理财----");
        // The request is started before the row listener is set; this order is harmless because
        // rows only appear once the callback installs an adapter.
        loadFinancialList();
        setItemClickListener();
    }

    private void setItemClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Returns before moneyList is read, so a user with status "0" never reaches the
                // product lookup below.
                if(UserManager.getInstance().getAuthStatus().equals("0")){//如果等于0则弹窗//弹出认证窗口
                    showAuthDialog();
                    return;
                }
                // TextUtils.equals tolerates null, so a need_quan of "1" opens the experience
                // screen and any other value, including null or "0", opens the regular screen.
                if (TextUtils.equals("1",moneyList.get(position).getNeed_quan())) {
                    Intent intent = new Intent(ResourceUtils.getContext(), NorrarenFinancialExperienceActivity.class);
                    // The experience screen gets the product id and its title; the regular screen
                    // below gets only the id.
                    intent.putExtra("invt_id",moneyList.get(position).getId());
                    intent.putExtra("title",moneyList.get(position).getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ResourceUtils.getContext(), NorrarenFinancialActivity.class);
                    intent.putExtra("invt_id",moneyList.get(position).getId());
                    startActivity(intent);
                }
            }

        });
    }

    private void loadFinancialList() {
        UserManager.getInstance().setNeedRefresh(false);
        // Member number and token are read fresh on each load, so they reflect the user logged in
        // at that moment.
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("m", "getinvtlist");
        params.put("customerId", customerId);
        // Asks for page "0" with a limit of "3", the short preview list; the full list is reached
        // through tv_more.
        params.put("page", "0");
        params.put("limit", "3");
        showLoading();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {

            @Override
            public void onResponse(CommonBean entity) {
                // Anything but a non-null reply with code "1" and non-empty data is ignored here,
                // so the list keeps whatever it showed before.
                if (entity != null && TextUtils.equals("1", entity.getCode())) {
                    String content = entity.getData();
                    if (!TextUtils.isEmpty(content)) {
                        // The data field comes back encrypted; the decrypted text is expected to
                        // be a JSON array of product objects.
                        content = EasyAES.decrypt(content);
                        showFinancialList(content);
                    }
                }
            }
        });
    }
    private void showFinancialList(String content) {
        LogUtils.debug("理财"+content);
        // Gson builds an ArrayList for a List type, which is what makes the assignment to an
        // ArrayList field work. A JSON literal null would leave moneyList null.
        moneyList = MyApplication.getGson().fromJson(content, new TypeToken<List<ManangerMoneyBean>>(){}.getType());
        // An empty or null result does not replace the adapter, so the ListView keeps its earlier
        // rows.
        if (moneyList != null && moneyList.size() > 0) {
            ManangerMoneyNewAdapter adapter = new ManangerMoneyNewAdapter(getActivity(), moneyList);
            lv.setAdapter(adapter);
        }
    }
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), FinancialManagementMoreActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the request and result codes; no result is acted on.
        LogUtils.info("requestCode = "+requestCode+":"+resultCode);
    }

}
