/*
 * Lets the user sell from one of their account balances into a chosen trading currency, either at
 * market price or at a limit price with a validity date. After the views are bound, initData
 * requests the balances; that reply selects an account and requests its tradable currencies, and
 * that reply selects the first currency and its price options. Two text watchers recompute the
 * estimated total from the amount, the price and the selected account's balance. The sell button
 * validates the form, shows a pay-detail dialog, and only the password entered there triggers
 * submitOrder, which reuses the customerId and token stored by loadAccountBalance.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NorrarenPayBean;
import com.norraren.huionenew.model.net.MarketTradeCcyBean;
import com.norraren.huionenew.utils.DateUtils;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.mypicker.PickerUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.AccountBalanceAdapter;
import com.norraren.huionenew.vm.fragment.PayDetailFragment;
import com.norraren.huionenew.vm.fragment.dialogfragment.WheelDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrencyMarketSellActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_trade_currency)
    LinearLayout llTradeCurrency;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.et_limit_price)
    EditText etLimitPrice;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.btn_sell)
    Button btnSell;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Balances returned by the server; the recycler, the sell button and every request index it
     * with selectedAccountIndex (0 until a row is tapped).
     */
    private List<AccountBalanceBean.AccbalanceBean> accountBalances;
    private AccountBalanceAdapter accountAdapter;
    /**
     * Amount string of the selected balance, parsed by both watchers as the ceiling for the amount
     * field; empty or null counts as 0.
     */
    private String accountBalance;
    private int selectedAccountIndex;
    /**
     * Decimal places for the amount field and for rounding the total, taken from the selected
     * account's prec.
     */
    private int amountPrecision;
    @BindView(R.id.tv_trade_currency)
    TextView tvTradeCurrency;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_limit_tips)
    ImageView ivLimitTips;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    /**
     * Sent as "type" both when listing currencies and when placing the order; nothing in this
     * class changes it.
     */
    private String orderType = "1";
    private String customerId;
    private String token;
    private ArrayList<MarketTradeCcyBean> currencies;
    /**
     * Currency names in the same order as currencies, so a wheel position is also an index into
     * currencies; null blocks the currency picker.
     */
    private String[] currencyNames;
    private int selectedCurrencyIndex;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    /**
     * Price suggestions of the selected currency; the popup reads positions 0, 1 and 2, so it
     * needs at least three entries, and null blocks it.
     */
    private String[] priceOptions;
    private int selectedPriceIndex;
    /**
     * False means limit mode, which is what initView shows first.
     */
    private boolean marketMode = false;
    @BindView(R.id.ll_validity)
    LinearLayout llValidity;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_limit_price)
    LinearLayout llLimitPrice;
    /**
     * Market price of the selected currency; in market mode the sell button refuses an empty value
     * or the exact string "0".
     */
    private String marketPrice;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_currency_market_sell);
        setColor(this, R.drawable.black_status_bar_bg);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, since it touches bound views; with marketMode false
        // this shows the limit price and validity rows.
        updateModeViews();

        tvTitleLeft.setText(ResourceUtils.getString(R.string.trading_commission));
        // The default validity is the end of the next day, built from DateUtils plus a fixed "
        // 23:59:59" time.
        String s = DateUtils.getDateAfterDays(1);
        tvValidity.setText(s + " 23:59:59");
    }

    @Override
    protected void initListener() {

        // Both fields start at 8 decimal places; applyAmountPrecision later replaces the amount
        // field's filter with the account's precision, while the price field keeps 8.
        InputFilter[] filters = {new DecimalInputFilter(8)};
        etAmount.setFilters(filters);
        etLimitPrice.setFilters(filters);

        etLimitPrice.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total whenever the price changes, using the same rules as the
                // amount watcher below.
                String trim = etAmount.getText().toString().trim();
                double amount = TextUtils.isEmpty(trim) ? 0 : Double.parseDouble(trim);
                String trim1 = etLimitPrice.getText().toString().trim();
                double price = 0;
                // In market mode the typed price is ignored and the selected currency's market
                // price is used; an empty market price gives 0.
                if (marketMode && currencies != null && selectedCurrencyIndex < currencies.size()){
                    price= TextUtils.isEmpty(currencies.get(selectedCurrencyIndex).getMarprice()) ? 0 :
                            Double.parseDouble(currencies.get(selectedCurrencyIndex).getMarprice());
                }else {
                    price=  TextUtils.isEmpty(trim1) ? 0 : Double.parseDouble(trim1);
                }
                double balance = TextUtils.isEmpty(accountBalance) ? 0 : Double.parseDouble(accountBalance);
                // Here the price edit is undone, not the amount: the character just before the
                // caret in the price field is removed, setText runs this watcher again, and the
                // caret goes to the end, or to 0 if the field is now empty.
                if (balance < amount) {

                    selectionStart = etLimitPrice.getSelectionStart();
                    selectionEnd = etLimitPrice.getSelectionEnd();

                    s.delete(selectionStart - 1, selectionEnd);
                    etLimitPrice.setText(s);
                    if (TextUtils.isEmpty(s)) {
                        etLimitPrice.setSelection(0);
                    } else {

                        etLimitPrice.setSelection(etLimitPrice.getText().length());
                    }
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                } else {
                    double totalAmount = 0;
                    // With no price the total stays 0. Example: amount 10 and price 1.5 give
                    // multiply2 = 15, rounded to amountPrecision places, so the text becomes "="
                    // plus the currency symbol plus 15.0.
                    if (price > 0) {
                         totalAmount = DecimalMath.roundScale2(DecimalMath.multiply2(amount, price), amountPrecision);
                    }
                    // The total is made visible before the currency check, so without a loaded
                    // currency list it shows whatever text it already held.
                    tvTotalMoney.setVisibility(View.VISIBLE);
                    if (currencies==null || selectedCurrencyIndex >= currencies.size()){
                        return;
                    }
                    // "≈" marks an estimate from the market price; "=" marks a total at the user's
                    // own limit price.
                    if (marketMode){
                        tvTotalMoney.setText("≈" + currencies.get(selectedCurrencyIndex).getCcy_symbol() + totalAmount);
                    }else {
                        tvTotalMoney.setText("=" + currencies.get(selectedCurrencyIndex).getCcy_symbol() + totalAmount);
                    }

                }
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stored as a String copy so the text from before the edit can be put back when
                // the new amount exceeds the balance.
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etAmount.getText().toString().trim();
                double amount = TextUtils.isEmpty(trim) ? 0 : Double.parseDouble(trim);
                double balance = TextUtils.isEmpty(accountBalance) ? 0 : Double.parseDouble(accountBalance);
                String trim1 = etLimitPrice.getText().toString().trim();
                double price = 0;
                if (marketMode && currencies != null && selectedCurrencyIndex < currencies.size()){
                     price= TextUtils.isEmpty(currencies.get(selectedCurrencyIndex).getMarprice()) ? 0 :
                            Double.parseDouble(currencies.get(selectedCurrencyIndex).getMarprice());
                }else {
                    price=  TextUtils.isEmpty(trim1) ? 0 : Double.parseDouble(trim1);
                }

                // Example: with balance 100, typing "1000" after "100" puts "100" back, moves the
                // caret to the end and shows the not-enough-balance toast; that setText runs this
                // watcher again, and the restored value passes the check.
                if (balance < amount) {

                    etAmount.setText(beforeText);
                    etAmount.setSelection(etAmount.getText().length());
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                } else {
                    // Same total rule as the price watcher: amount times price, rounded to
                    // amountPrecision places, or 0 when the price is not positive.
                    double totalAmount = 0;
                    if (price > 0) {
                        totalAmount = DecimalMath.roundScale2(DecimalMath.multiply2(amount, price), amountPrecision);
                    }
                    tvTotalMoney.setVisibility(View.VISIBLE);
                    if (currencies ==null || selectedCurrencyIndex >= currencies.size()){
                        return;
                    }
                    if (marketMode){
                        tvTotalMoney.setText("≈" + currencies.get(selectedCurrencyIndex).getCcy_symbol() + totalAmount);
                    }else {
                        tvTotalMoney.setText("=" + currencies.get(selectedCurrencyIndex).getCcy_symbol() + totalAmount);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // horizontal orientation
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        loadAccountBalance();
    }

    /**
     * customerId and token are stored here and reused by loadCurrencyList and submitOrder, so this
     * request must come first.
     */
    private void loadAccountBalance() {
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("m", "getaccbalance");
        mParams.put("customerId", customerId);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, mParams, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean == null) {
                    return;
                }
                // On code "1" the data payload is decrypted with EasyAES before parsing; code
                // "1028" shows the server message in a dialog; other codes show it as a toast; a
                // null bean does nothing.
                if (TextUtils.equals("1", bean.getCode())) {
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        data = EasyAES.decrypt(data);
                        handleAccountBalance(data);
                    }
                } else if (TextUtils.equals("1028", bean.getCode())) {
                    CurrencyMarketSellActivity.this.showDialog(bean.getMsg());
                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                }
            }
        });
    }

    /**
     * Runs only when the parsed list is non-empty; otherwise the adapter, the balance and the
     * currency list stay unset, and the sell button returns at once because accountBalances is
     * null or empty.
     */
    private void handleAccountBalance(String data) {
        LogUtils.debug(data);
        AccountBalanceBean accountBalanceBean = MyApplication.getGson().fromJson(data, AccountBalanceBean.class);
        if (accountBalanceBean != null) {
            accountBalances = accountBalanceBean.getAccbalance();
            if (accountBalances != null && accountBalances.size() > 0) {
                accountAdapter = new AccountBalanceAdapter(ResourceUtils.getContext(), accountBalances);
                recyclerView.setAdapter(accountAdapter);
                // Clearing the amount here also applies the first account's precision before any
                // currency is known.
                resetAmountField();
                accountAdapter.setSelectedPosition(selectedAccountIndex);
                accountAdapter.notifyDataSetChanged();
                // Reads the balance at selectedAccountIndex, which is 0 on first load, then
                // requests that account's currencies.
                accountBalance = accountBalances.get(selectedAccountIndex).getAmount();
                loadCurrencyList();
                accountAdapter.setOnItemClickListener(new AccountBalanceAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Switching accounts resets the currency selection and nulls the names and
                        // price options, so the picker and the price popup stay blocked until the
                        // new currency list arrives.
                        selectedAccountIndex = position;
                        accountBalance = accountBalances.get(selectedAccountIndex).getAmount();
                        selectedCurrencyIndex = 0;
                        currencyNames = null;
                        priceOptions = null;

                        // The old currency label and total are cleared and the amount is reset
                        // under the new account's precision before the new list is requested.
                        clearCurrencyDisplay();
                        resetAmountField();
                        loadCurrencyList();
                    }
                });
            }
        }
    }

    /**
     * Asks for the currencies the selected account can be sold into, keyed by that account's
     * ccy_id and orderType.
     */
    private void loadCurrencyList() {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("m", "getdealccy");
        mParams.put("member_no", customerId);
        mParams.put("ccy_id", accountBalances.get(selectedAccountIndex).getCcy_id());
        mParams.put("type", orderType);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, mParams, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean == null) {
                    return;
                }
                if (TextUtils.equals("1", bean.getCode())) {
                    String data = bean.getData();
                    // A success reply is decrypted and parsed; any other code, including an empty
                    // data payload on success, leaves the previous currency state as it is.
                    if (!TextUtils.isEmpty(data)) {
                        data = EasyAES.decrypt(data);
                        handleCurrencyList(data);
                    }
                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                }
            }
        });
    }

    private void handleCurrencyList(String data) {
        LogUtils.debug("交易币种" + data);
        java.lang.reflect.Type type = new TypeToken<ArrayList<MarketTradeCcyBean>>() {
        }.getType();
        // The JSON is read as an array of MarketTradeCcyBean, using a TypeToken for the generic
        // list type.
        currencies = MyApplication.getGson().fromJson(data, type);
        // An empty or null list leaves currencyNames untouched; after an account switch it is
        // null, so the currency picker stays blocked.
        if (currencies != null && currencies.size() > 0) {
            currencyNames = new String[currencies.size()];
            for (int i = 0; i < currencies.size(); i++) {
                currencyNames[i] = currencies.get(i).getCcy_name();
            }
            // The first currency is always preselected, which also loads its fee, flag, market
            // price and price options.
            selectedCurrencyIndex = 0;
            showSelectedCurrency(currencies.get(0).getCcy_name());
        }
    }

    /**
     * Expects selectedCurrencyIndex to be set already, because the fee, market price and price
     * options come from that index while the label and flag come from the passed name.
     */
    private void showSelectedCurrency(String selected) {
        ivFlag.setVisibility(View.VISIBLE);
        tvTradeCurrency.setVisibility(View.VISIBLE);
        tvFee.setText(currencies.get(selectedCurrencyIndex).getCommission());
        // The flag drawable is looked up by the lowercased currency name; getIdentifier returns 0
        // when no drawable has that name.
        Glide.with(ResourceUtils.getContext())
                .load(Integer.valueOf(getDrawableId(selected.toLowerCase())))
                .into(ivFlag);
        tvTradeCurrency.setText(selected);
        marketPrice = currencies.get(selectedCurrencyIndex).getMarprice();
        List<String> list = currencies.get(selectedCurrencyIndex).getPrice();
        // When the currency has no price list, priceOptions keeps its previous value, which is
        // null after an account switch.
        if (list != null && list.size() > 0) {
            priceOptions = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                priceOptions[i] = list.get(i);
            }
        }
    }

    /**
     * Hides the flag and the name; the sell button treats the empty currency label as "no currency
     * selected".
     */
    private void clearCurrencyDisplay() {
        tvTradeCurrency.setText("");
        tvTotalMoney.setText("");
        ivFlag.setVisibility(View.INVISIBLE);
        tvTradeCurrency.setVisibility(View.INVISIBLE);
    }

    public int getDrawableId(String imageName) {
        return getResources().getIdentifier(imageName, "drawable", getPackageName());
    }

    /**
     * Clearing the amount fires its watcher, and the adapter then highlights the currently
     * selected account.
     */
    private void resetAmountField() {
        etAmount.setText("");
        accountAdapter.setSelectedPosition(selectedAccountIndex);
        accountAdapter.notifyDataSetChanged();
        // Precision comes from the selected account, so selectedAccountIndex must be set before
        // this runs.
        applyAmountPrecision(accountBalances.get(selectedAccountIndex).getPrec());
    }

    /**
     * A non-numeric precision is only logged; amountPrecision and the current amount filter stay
     * as they were.
     */
    private void applyAmountPrecision(String precision) {
        try {
            amountPrecision = Integer.parseInt(precision);
            InputFilter[] filters = new InputFilter[]{new DecimalInputFilter(amountPrecision)};
            etAmount.setFilters(filters);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_limit_tips, R.id.tv_market, R.id.tv_limit, R.id.ll_trade_currency,
            R.id.ll_validity, R.id.btn_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_limit_tips:

                // The popup reads priceOptions by index, so it is not opened until a currency with
                // prices has been shown.
                if (priceOptions == null) {
                    return;
                }
                showLimitPricePopup();

                break;

            case R.id.tv_market:
                marketMode = true;
                updateModeViews();
                // Clearing the fields fires both watchers; clearInputFields blanks the total last,
                // so the mode switch ends with an empty total.
                clearInputFields();
                break;
            case R.id.tv_limit:
                marketMode = false;
                updateModeViews();
                clearInputFields();
                break;
            case R.id.ll_trade_currency:
                if (currencyNames == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("dialog_back", false);
                bundle.putBoolean("dialog_cancelable", false);
                bundle.putBoolean("dialog_cancelable_touch_out_side", false);
                bundle.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundle.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                // The wheel lists currencyNames, and the chosen position is used as the index into
                // currencies.
                bundle.putStringArray("dialog_wheel", currencyNames);
                WheelDialogFragment wheelDialogFragment = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
                wheelDialogFragment.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onLeftClick(DialogFragment dialog, String leftBtn) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String currentValue, int currentPosition) {
                        dialog.dismiss();
                        // The index must be set before showSelectedCurrency, which reads
                        // currencies at that index.
                        selectedCurrencyIndex = currentPosition;
                        showSelectedCurrency(currentValue);
                        // Setting the amount to its own text fires the amount watcher, so the
                        // total is recomputed with the new currency's symbol and price.
                        etAmount.setText(etAmount.getText().toString());
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String currentValue) {
                        Log.i("", "current value: " + currentValue);
                    }
                });
                wheelDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_validity:
                // The date picker is given tvValidity as its target, and the sell button reads the
                // validity back from that view.
                DateUtils.showDatePicker(CurrencyMarketSellActivity.this, PickerUtils.getDateParts(PickerUtils.getCurrentDate()), tvValidity);
                break;
            case R.id.btn_sell:
                // Checks run in order: balances loaded, amount present, identity check for large
                // amounts, then price and validity in limit mode or a market price in market mode,
                // then a selected currency.
                if (accountBalances == null) {
                    return;
                }
                final String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                } else {
                    // Amounts of 2000 or more are only allowed when the user's auth status is "1";
                    // otherwise the authentication dialog is shown and the sell stops.
                    if (DecimalMath.greaterOrEqual(amount, "2000")) {
                        if (!TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                            DialogHelper dialogHelper = new DialogHelper(CurrencyMarketSellActivity.this);
                            dialogHelper.showAuthenticationDialog();
                            return;
                        }
                    }
                }
                final String price = etLimitPrice.getText().toString().trim();
                final String validity = tvValidity.getText().toString().trim();
                // In market mode the price and validity rows are hidden, so those two are not
                // checked; a usable market price is needed instead.
                if (!marketMode) {
                    if (TextUtils.isEmpty(price)) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_limit_price));
                        return;
                    }
                    if (TextUtils.isEmpty(validity)) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_the_validity_period));
                        return;
                    }
                }else {
                    if (TextUtils.isEmpty(marketPrice)||TextUtils.equals("0",marketPrice)){
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_market_price_sell));
                        return;
                    }
                }
                if (TextUtils.isEmpty( tvTradeCurrency.getText().toString().trim())){
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_transaction_currency));
                    return;
                }
                // The pay bean holds only display text for the confirmation dialog: the source
                // account, the pair, the total and either the word for market or the limit price.
                NorrarenPayBean norrarenPayBean = new NorrarenPayBean();
                norrarenPayBean.setAmount(amount);
                norrarenPayBean.setCurrency(accountBalances.get(selectedAccountIndex).getCcy_name());
                norrarenPayBean.setCurrencySymbol(accountBalances.get(selectedAccountIndex).getCcy_symbol());
                norrarenPayBean.setPaymentMethod(ResourceUtils.getString(R.string.norraren_account) + "(" + accountBalances.get(selectedAccountIndex).getCcy_name() + ")");
                norrarenPayBean.setOrdertype(ResourceUtils.getString(R.string.currency_market));
                norrarenPayBean.setThreeContent(accountBalances.get(selectedAccountIndex).getCcy_name() + " " + ResourceUtils.getString(R.string.dui) + " " + currencies.get(selectedCurrencyIndex).getCcy_name());
                // An empty total text ends the sell without a message.
                String trim = tvTotalMoney.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    return;
                }
                norrarenPayBean.setFourContent(trim);
                norrarenPayBean.setFiveContent(marketMode?ResourceUtils.getString(R.string.market):price);

                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("ser", norrarenPayBean);

                final PayDetailFragment payDetailFragment = new PayDetailFragment();
                payDetailFragment.setArguments(bundle1);
                // The order is sent only after a pay password is entered; amount, price and
                // validity are the values captured when the button was pressed.
                payDetailFragment.setPasswordCompleteListener(new PayDetailFragment.PasswordCompleteListener() {
                    @Override
                    public void onPasswordComplete(DialogFragment dialog, String payPassword) {
                        dialog.dismiss();
                        submitOrder(payPassword, amount, price, validity);
                    }
                });
                payDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
                break;

            default:
                break;
        }
    }

    /**
     * The total is blanked after the two fields, because clearing the fields makes the watchers
     * write a fresh total first.
     */
    private void clearInputFields() {
        etAmount.setText("");
        etLimitPrice.setText("");
        tvTotalMoney.setText("");
    }

    /**
     * Sends a market order as market "1" with an empty price, and a limit order as the price with
     * an empty market flag. Validity is sent in both modes; in market mode it is still the value
     * held by the hidden validity field.
     */
    private void submitOrder(String payPassword, String amount, String price, String validity) {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("m", "placeorder");
        mParams.put("member_no", customerId);
        mParams.put("type", orderType);
        if (marketMode) {
            mParams.put("market", "1");
            mParams.put("price", "");
        } else {
            mParams.put("price", price);
            mParams.put("market", "");
        }
        mParams.put("amount", amount);
        mParams.put("from_ccy", accountBalances.get(selectedAccountIndex).getCcy_id());
        mParams.put("to_ccy", currencies.get(selectedCurrencyIndex).getCcy_id());
        mParams.put("acc_id", accountBalances.get(selectedAccountIndex).getAcc_id());
        mParams.put("validity", validity);
        // The password is passed through Md5Utils.md5 and only that result is sent.
        mParams.put("fund_pwd", Md5Utils.md5(payPassword));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, mParams, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean == null) {
                    return;
                }
                // On success the activity finishes and the server message is shown on the top
                // activity; code "1055" shows a fixed no-market-price message; other codes show
                // the server's message.
                if (TextUtils.equals("1", bean.getCode())) {
                    finish();
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    TextUtils.isEmpty(bean.getData());
                } else if (TextUtils.equals("1055", bean.getCode())) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_market_price_buy_and_sell));

                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());

                }
            }
        });
    }

    private void showLimitPricePopup() {
        View popLimit = getLayoutInflater().inflate(R.layout.pop_market_limit_price, null, false);
        LinearLayout linHighest = (LinearLayout) popLimit.findViewById(R.id.ll_highest);
        LinearLayout linAverage = (LinearLayout) popLimit.findViewById(R.id.ll_average);
        LinearLayout linLowest = (LinearLayout) popLimit.findViewById(R.id.ll_lowest);
        // The popup is 555 by 495 pixels; the -555 x offset shifts it left of the tips icon by its
        // own width.
        final PopupWindow popLimitPrice = new PopupWindow(popLimit, 555, 495);
        popLimitPrice.setAnimationStyle(R.style.PopWindowAnimStyle);
        popLimitPrice.setOutsideTouchable(true);
        popLimitPrice.showAsDropDown(ivLimitTips, -555, 0);
        // Row-to-index mapping: highest uses priceOptions[0], average uses [2] and lowest uses
        // [1]; each tap fills the limit price, which fires the price watcher, and closes the
        // popup.
        linHighest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPriceIndex = 0;
                etLimitPrice.setText(priceOptions[0]);
                popLimitPrice.dismiss();
            }
        });
        linAverage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPriceIndex = 2;
                etLimitPrice.setText(priceOptions[2]);
                popLimitPrice.dismiss();
            }
        });
        linLowest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPriceIndex = 1;
                etLimitPrice.setText(priceOptions[1]);
                popLimitPrice.dismiss();
            }
        });
        TextView tvLimitPrice = (TextView) popLimit.findViewById(R.id.tv_highest);
        TextView tvAveragePrice = (TextView) popLimit.findViewById(R.id.tv_average);
        TextView tvLowestPrice = (TextView) popLimit.findViewById(R.id.tv_lowest);

        // The labels use the same index mapping as the click handlers, so each row shows the price
        // it will fill in.
        tvLimitPrice.setText(priceOptions[0]);
        tvAveragePrice.setText(priceOptions[2]);
        tvLowestPrice.setText(priceOptions[1]);
    }

    /**
     * Shows the limit price and validity rows only in limit mode and marks the matching tab as
     * selected.
     */
    private void updateModeViews() {
        if (marketMode) {
            llValidity.setVisibility(View.GONE);
            llLimitPrice.setVisibility(View.GONE);
            tvMarket.setSelected(true);
            tvLimit.setSelected(false);
        } else {
            llValidity.setVisibility(View.VISIBLE);
            llLimitPrice.setVisibility(View.VISIBLE);
            tvMarket.setSelected(false);
            tvLimit.setSelected(true);
        }
    }
}
