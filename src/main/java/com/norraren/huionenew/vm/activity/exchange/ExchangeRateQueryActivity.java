/*
 * Lets the member pick a base currency from their own accounts and shows what the amount typed in
 * the base field is worth in each currency the server lists. initData reads the member number and
 * token, then loadAccountInfo fetches the account list. parseAccountInfo builds the picker's
 * labels and chooses a starting account, and refreshBaseCurrency shows that account's flag and
 * name before loadExchangeRates fetches rates for it. When rates arrive or the amount text
 * changes, calculateRates fills each rate bean's result and refreshes the list. The picker and the
 * rate request depend on parseAccountInfo having filled accountList, currencyNames and
 * selectedIndex.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ExchangeRateQueryBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.ExchangeRateQueryAdapter;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换率界面
 */
public class ExchangeRateQueryActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_base_flag)
    ImageView ivBaseFlag;
    @BindView(R.id.tv_base_currency)
    TextView tvBaseCurrency;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.met_base_amount)
    MoneyEditText metBaseAmount;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Sorted accounts; selectedIndex points into this list, and currencyNames holds the label for
     * each entry in the same order.
     */
    private List<PersonInfoBean.AccountListBean> accountList;
    private String[] currencyNames;
    /**
     * Index of the base account; it keeps its previous value, 0 at first, when no account has
     * ccy_id "2".
     */
    private int selectedIndex;
    private String memberNo;
    private String token;

    /**
     * Rates for the current base currency; each bean also receives the computed result.
     */
    private ArrayList<ExchangeRateQueryBean> rateList;
    private ExchangeRateQueryAdapter rateAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exchange_rate_query);
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.exchange_rate));
        // The right area of the title bar is not used on this screen.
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
        tvBaseCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker offers currencyNames, which exist only after parseAccountInfo has
                // run.
                new AlertDialog.Builder(ExchangeRateQueryActivity.this).setTitle(ResourceUtils.getString(R.string.select_currency)).setItems(currencyNames, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing the currency that is already selected does nothing, so no
                        // duplicate rate request is sent.
                        if (selectedIndex != which) {
                            selectedIndex = which;
                            refreshBaseCurrency();
                        }
                    }
                }).create().show();
            }
        });
        // Places the cursor after the first character. EditText.setSelection throws
        // IndexOutOfBoundsException beyond the text length, so the field must already hold text at
        // this point.
        metBaseAmount.setSelection(1);
        // setFilters replaces the whole filter array, so DecimalInputFilter becomes the field's
        // only filter.
        InputFilter[] filters = {new DecimalInputFilter()};
        metBaseAmount.setFilters(filters);
        metBaseAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit recomputes all results, so the list follows the field as the member
                // types.
                String value = metBaseAmount.getText().toString().trim();
                TextUtils.isEmpty(value);
                // 计算兑换率
                calculateRates(value);
            }
        });
    }

    /**
     * Computes the converted amount for every rate and stores it as a string on the bean. An empty
     * amount or an empty rate counts as 0. Type "1" goes through DecimalMath.multiply2(amount,
     * rate); any other type uses DecimalMath.divide3 with last argument 4 for HOC and 2 for the
     * rest. Wrapping the double in BigDecimal.valueOf keeps small values in plain notation: 1.0E-5
     * becomes "0.000010".
     */
    private void calculateRates(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // With no rates loaded the amount is ignored; parseExchangeRates calls this method again
        // once rates arrive.
        if (rateList != null && rateList.size() > 0) {
            for (int i = 0; i < rateList.size(); i++) {
                String rate = rateList.get(i).getRate();
                if (TextUtils.isEmpty(rate)) {
                    rate = "0";
                }
                String type = rateList.get(i).getType();
                double rateValue = Double.parseDouble(rate);
                double amountValue = Double.parseDouble(value);
                if (TextUtils.equals("1", type)) {
                    BigDecimal decimal = BigDecimal.valueOf(DecimalMath.multiply2(amountValue, rateValue));
                    rateList.get(i).setResult(decimal + "");
                } else {
                    BigDecimal decimal = BigDecimal.valueOf(TextUtils.equals("HOC", rateList.get(i).getCcy_name()) ? DecimalMath.divide3(amountValue, rateValue, 4) : DecimalMath.divide3(amountValue, rateValue, 2));
                    rateList.get(i).setResult(decimal + "");
                }
            }
            // The adapter stays null until the first rate list has been shown.
            if (rateAdapter != null) {
                rateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadAccountInfo();
    }

    /**
     * virtual is sent as 2. Only code "1" with non-empty data is parsed; code "1028" shows the
     * server message in a dialog, and any other code is ignored without feedback.
     */
    private void loadAccountInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getAccInfo");
        params.put("virtual", "2");
        params.put("memberNo", memberNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean result) {
                if (result != null) {
                    if (TextUtils.equals("1", result.getCode())) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            String content = EasyAES.decrypt(result.getData());
                            parseAccountInfo(content);
                        }
                    } else if (TextUtils.equals("1028", result.getCode())) {
                        showDialog(result.getMsg());
                    }
                }
            }
        });
    }

    private void parseAccountInfo(String data) {
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(data, PersonInfoBean.class);
        if (personInfoBean != null) {
            personInfoBean.getRate();
            accountList = personInfoBean.getAccountList();
            // An empty or missing list leaves the screen without a base currency, and no rate
            // request is sent.
            if (accountList != null && accountList.size() > 0) {
                // The list is sorted before the labels are built, so label i, account i and
                // selectedIndex all refer to the same order.
                accountList = ListUtils.sort(accountList);
                currencyNames = new String[accountList.size()];
                for (int i = 0; i < accountList.size(); i++) {
                    PersonInfoBean.AccountListBean bean = accountList.get(i);
                    currencyNames[i] = bean.getCcy_name_lang();
                    // The default base currency is the account with ccy_id "2"; if several
                    // accounts match, the last one wins.
                    if (TextUtils.equals(bean.getCcy_id(), "2")) {
                        selectedIndex = i;
                    }
                }
                refreshBaseCurrency();
            }
        }
    }

    /**
     * Clears the shown rates first so the old currency's rows are not displayed while the new ones
     * load.
     */
    private void refreshBaseCurrency() {
        lv.setAdapter(null);
        // The flag drawable is found by the lowercased currency name.
        Glide.with(this)
                .load(getFlagResId(accountList.get(selectedIndex).getCcy_name().toLowerCase()))
                .into(ivBaseFlag);
        tvBaseCurrency.setText(accountList.get(selectedIndex).getCcy_name_lang());
        loadExchangeRates();
    }

    /**
     * Looks up a drawable by name in this app's package; Resources.getIdentifier returns 0 when no
     * drawable has that name.
     */
    public int getFlagResId(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    private void loadExchangeRates() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getallexchange");
        // Rates are requested relative to the selected account's currency name, with zone fixed at
        // 1.
        params.put("ccyfromname", accountList.get(selectedIndex).getCcy_name());
        params.put("zone", String.valueOf(1));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean result) {
                if (result != null) {
                    if (TextUtils.equals("1", result.getCode())) {
                        String data = result.getData();
                        // An empty payload hides the list and shows the no-data text instead.
                        if (!TextUtils.isEmpty(data)) {
                            tvNoData.setVisibility(View.GONE);
                            lv.setVisibility(View.VISIBLE);
                            data = EasyAES.decrypt(data);
                            parseExchangeRates(data);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }

                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            }
        });
    }

    private void parseExchangeRates(String data) {
        System.out.println(data);
        rateList = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<ExchangeRateQueryBean>>() {
        }.getType();
        // rateList is replaced wholesale by the Gson result, so results from the previous base
        // currency are dropped.
        rateList = MyApplication.getGson().fromJson(data, listType);
        if (rateList != null && rateList.size() > 0) {
            // The time shown is the device clock when the reply is handled, formatted as month/day
            // hour:minute, not a time sent by the server.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
            Date resultDate = new Date(System.currentTimeMillis());
            tvUpdateTime.setText(sdf.format(resultDate));
            rateAdapter = new ExchangeRateQueryAdapter(this, rateList);
            lv.setAdapter(rateAdapter);
            // Applies the amount already typed, so a new base currency shows results without
            // waiting for another edit.
            calculateRates(metBaseAmount.getText().toString().trim());
        }
    }
}
