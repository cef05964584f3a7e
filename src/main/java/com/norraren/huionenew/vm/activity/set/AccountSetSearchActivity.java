/*
 * Searches and edits currency visibility flags on a copy of the list handed over as JSON by
 * AccountSetActivity. initData parses the "json" extra twice, into allBalances and
 * filteredBalances, so the two lists hold separate objects, and the list shows filteredBalances.
 * Typing filters by currency name. A row tap flips that row's isHide and copies the new value to
 * every entry in allBalances with the same ccy_id. tv_finish returns allBalances as JSON with
 * result code 200.
 */
package com.norraren.huionenew.vm.activity.set;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.CurrencySetAdapter;
import com.statusbar.util.StatusBarUtils;

import java.util.List;

public class AccountSetSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Full list that is returned; filtering never removes entries from it.
     */
    private List<AccountBalanceBean.AccbalanceBean> allBalances;
    /**
     * Backs the adapter; it is cleared and refilled in place on each filter, so the adapter keeps
     * the same reference.
     */
    private List<AccountBalanceBean.AccbalanceBean> filteredBalances;
    private CurrencySetAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_set_search);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);

        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change with the trimmed text, and an empty query matches
                // every name.
                String content = s.toString().trim();
                filterCurrencies(content);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String ccy_id = filteredBalances.get(position).getCcy_id();
                String isHide = filteredBalances.get(position).getIsHide();
                // Only "0" and "1" are flipped; empty or other values are written back unchanged,
                // whereas AccountSetActivity turns empty into "1".
                if (TextUtils.equals("0", isHide)) {
                    isHide = "1";
                } else if (TextUtils.equals("1", isHide)) {
                    isHide = "0";
                }
                filteredBalances.get(position).setIsHide(isHide);
                adapter.notifyDataSetChanged();

                // filteredBalances holds objects separate from allBalances, so the change is
                // copied by ccy_id for tv_finish to return it.
                for (int i = 0; i < allBalances.size(); i++) {
                    if (TextUtils.equals(ccy_id, allBalances.get(i).getCcy_id())) {
                        allBalances.get(i).setIsHide(isHide);
                    }
                }
            }
        });
    }

    /**
     * Keeps names that contain the query as typed or upper-cased. For example "usd" misses "USD"
     * on the first test and matches it on the second, while lower-case names match only the query
     * as typed.
     */
    private void filterCurrencies(String content) {
        // No adapter means initData found no entries, so there is nothing to filter.
        if (adapter == null) {
            return;
        }
        filteredBalances.clear();
        for (int i = 0; i < allBalances.size(); i++) {
            String ccy_name = allBalances.get(i).getCcy_name();
            if (ccy_name.contains(content)) {
                filteredBalances.add(allBalances.get(i));
            } else {
                if (ccy_name.contains(content.toUpperCase())) {
                    filteredBalances.add(allBalances.get(i));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        allBalances = MyApplication.getGson().fromJson(json, new TypeToken<List<AccountBalanceBean.AccbalanceBean>>() {
        }.getType());

        // Parsed a second time rather than copied, giving objects independent of allBalances.
        filteredBalances = MyApplication.getGson().fromJson(json, new TypeToken<List<AccountBalanceBean.AccbalanceBean>>() {
        }.getType());
        if (filteredBalances != null && filteredBalances.size() > 0) {
            adapter = new CurrencySetAdapter(this, filteredBalances);
            lv.setAdapter(adapter);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_finish:
                Intent intent = new Intent();
                // Result code 200 is what AccountSetActivity's onActivityResult requires, together
                // with request code 300.
                String ccys = MyApplication.getGson().toJson(allBalances);
                intent.putExtra("json", ccys);
                setResult(200, intent);
                finish();
                break;
        }
    }
}
