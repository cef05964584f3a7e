/*
 * Lists the member's past transfer records and lets the user pick one: tapping a row hands that
 * record's phone number back to the caller as the "phone" extra with result code 200 and closes
 * the screen. initData posts a "transferrecords" request with the member number and token; on
 * success the data is decrypted and showRecords parses it into records and attaches an adapter,
 * while a code other than "1" reveals the no-data text.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.TransferRecordBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.TransferRecordAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TransferRecordListActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Parsed records backing the adapter; row positions index this list directly. Null until a
     * successful reply has been parsed.
     */
    private ArrayList<TransferRecordBean> records;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.transfer_record));
    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The adapter is built from this same list, so position matches; rows exist only
                // after showRecords has set an adapter for a non-empty list.
                TransferRecordBean transferRecordBean = records.get(position);
                intent.putExtra("phone", transferRecordBean.getTel());
                // Result code 200 and the "phone" extra are all this screen hands back.
                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String memberNo = UserManager.getInstance().getMemberNo();
        String apiKey = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "transferrecords");
        map.put("member_no", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, apiKey,
                loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        if (commonBean != null) {
                            if (TextUtils.equals("1", commonBean.getCode())) {
                                String data = commonBean.getData();
                                // An empty data string is skipped before decryption, which leaves
                                // the list blank without showing the no-data text.
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = EasyAES.decrypt(data);
                                    showRecords(decrypt);
                                }

                            } else {
                                // Only a response code other than "1" shows the no-data text; a
                                // null bean or an empty parsed list leaves it as laid out.
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    private void showRecords(String decrypted) {
        LogUtils.debug(decrypted);
        Type type = new TypeToken<ArrayList<TransferRecordBean>>() {}.getType();
        records = MyApplication.getGson().fromJson(decrypted, type);
        // A null or empty parse sets no adapter, so the list stays empty.
        if (records != null && records.size() > 0) {
            TransferRecordAdapter adapter = new TransferRecordAdapter(ResourceUtils.getContext(), records);
            lv.setAdapter(adapter);
        }
    }
}
