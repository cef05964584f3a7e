/*
 * Runs a buy-order form for a currency market with two currency lists, a market or limit mode, an
 * amount and a total. initData fetches the commodity currencies; choosing one fetches its trade
 * currencies, and choosing a trade currency sets the balance, market price, preset limit prices
 * and decimal precision. Both text watchers read these shared fields to check the amount against
 * the balance and redraw the total. The buy button validates the form, shows a payment-detail
 * dialog, and its password callback sends the order through placeOrder.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NorrarenPayBean;
import com.norraren.huionenew.model.net.MarketProductCcyBean;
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
import com.norraren.huionenew.vm.fragment.PayDetailFragment;
import com.norraren.huionenew.vm.fragment.dialogfragment.WheelDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrencyMarketBuyActivity extends BaseActivity {


    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_commodity_currency)
    LinearLayout llCommodityCurrency;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_commodity_currency)
    TextView tvCommodityCurrency;
    @BindView(R.id.ll_trade_currency)
    LinearLayout llTradeCurrency;
    @BindView(R.id.iv_trade)
    ImageView ivTrade;
    @BindView(R.id.tv_trade_currency)
    TextView tvTradeCurrency;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.ll_limit_price)
    LinearLayout llLimitPrice;
    @BindView(R.id.iv_limit_tips)
    ImageView ivLimitTips;
    @BindView(R.id.et_limit_price)
    EditText etLimitPrice;
    @BindView(R.id.ll_validity)
    LinearLayout llValidity;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Parsed from the decrypted getproductccy response; commodityCurrencyNames holds the same
     * names in the same order, so a wheel position can be used directly as commodityIndex.
     */
    private ArrayList<MarketProductCcyBean> commodityCurrencies;
    private String[] commodityCurrencyNames;
    private int commodityIndex;
    /**
     * Replaced on each getdealccy response; tradeCurrencyIndex points into this list and
     * selectTradeCurrency reads balance, market price, prices and precision from that entry.
     */
    private ArrayList<MarketTradeCcyBean> tradeCurrencies;
    private String[] tradeCurrencyNames;
    private int tradeCurrencyIndex;
    /**
     * False means limit mode, which is also the mode initView draws; it decides which price the
     * watchers use and which fields the buy button checks.
     */
    private boolean marketOrder = false;
    /**
     * The market price and balance are kept as the server's strings and parsed to double each time
     * a watcher runs, with empty treated as zero.
     */
    private String marketPrice;
    private String balance;
    /**
     * Starts at 0 and changes only when setPrecision parses the trade currency's precision; the
     * watchers pass it to DecimalMath.divide3 when computing the total.
     */
    private int precision;
    /**
     * The last total the watchers wrote, as the double's string form; clearInputs resets it to
     * empty, which makes the buy button return without a message.
     */
    private String totalAmount;
    /**
     * Filled from the selected trade currency's price list; showLimitPricePopup reads entries 0, 1
     * and 2.
     */
    private String[] priceOptions;
    private int priceIndex;
    private String memberNo;
    private String token;
    /**
     * Sent as "type" on both the trade-currency request and the order request, so both calls use
     * the same value.
     */
    private String orderType = "2";

    @Override
    protected void initView() {
        // The layout must be set and bound before updateOrderTypeTabs, since that method changes
        // the visibility of bound views.
        setContentView(R.layout.activity_currency_market_buy);
        ButterKnife.bind(this);
        updateOrderTypeTabs();
        tvTitleLeft.setText(ResourceUtils.getString(R.string.trading_commission));
        // The default validity is the date DateUtils.getDateAfterDays(1) returns, followed by
        // 23:59:59; the limit-mode buy path sends this text unchanged as "validity".
        String currentDate = DateUtils.getDateAfterDays(1);
        tvValidity.setText(currentDate + " 23:59:59");
    }

    @Override
    protected void initListener() {
        // Both fields start with two decimal places; setPrecision later replaces only the amount
        // field's filter, so the limit price keeps the two-place limit.
        InputFilter[] filters = new InputFilter[]{
                new DecimalInputFilter(2)
        };
        etAmount.setFilters(filters);
        etLimitPrice.setFilters(filters);

        // Recomputes the total when the limit price changes. The logic matches the amount watcher:
        // parse the amount, pick the market or typed price, compare the amount with the balance,
        // then redraw the total.
        etLimitPrice.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty fields count as 0, so a blank amount or price never reaches parseDouble.
                String amountStr = etAmount.getText().toString().trim();
                double amount = 0;
                if (!TextUtils.isEmpty(amountStr)) {
                    amount = Double.parseDouble(amountStr);
                }

                String priceStr = etLimitPrice.getText().toString().trim();
                double price = 0;
                if (marketOrder) {
                    if (!TextUtils.isEmpty(marketPrice)) {
                        price = Double.parseDouble(marketPrice);
                    }
                } else {
                    if (!TextUtils.isEmpty(priceStr)) {
                        price = Double.parseDouble(priceStr);
                    }
                }

                double balanceValue = 0;
                if (!TextUtils.isEmpty(balance)) {
                    balanceValue = Double.parseDouble(balance);
                }

                // The test compares the amount, not the price, with the balance. When it fails,
                // the character before the cursor in the price field is removed, the text is
                // written back, the cursor moves to the end, and a toast is shown.
                if (balanceValue < amount) {
                    // 删除输入的字符
                    selectionStart = etLimitPrice.getSelectionStart();
                    selectionEnd = etLimitPrice.getSelectionEnd();
                    s.delete(selectionStart - 1, selectionEnd);
                    // Calling setText here runs this watcher again with the new text.
                    etLimitPrice.setText(s);
                    if (TextUtils.isEmpty(s)) {
                        etLimitPrice.setSelection(0);
                    } else {
                        etLimitPrice.setSelection(etLimitPrice.getText().length());
                    }
                    // 余额不足提示
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    return;
                }

                // With no usable price the total stays 0 instead of calling divide3 with a zero
                // price.
                double totalMoney = 0.00f;
                if (price > 0) {
                    totalMoney = DecimalMath.divide3(amount, price, precision);
                }
                tvTotalMoney.setVisibility(View.VISIBLE);
                // Before the commodity list arrives there is no symbol to show, so the total view
                // is made visible but keeps its old text and totalAmount is not updated.
                if (commodityCurrencies == null) return;
                if (marketOrder) {
                    // Market mode prefixes "≈" because the market price can move before the order
                    // runs; limit mode uses "=". For example, symbol "$" and a total of 0.5 give
                    // "≈$0.5".
                    tvTotalMoney.setText("≈" + commodityCurrencies.get(commodityIndex).getCcy_symbol() + totalMoney);
                } else {
                    tvTotalMoney.setText("=" + commodityCurrencies.get(commodityIndex).getCcy_symbol() + totalMoney);
                }
                totalAmount = totalMoney + "";
            }
        });

        // Checks each amount edit against the balance and either rolls it back or recomputes the
        // total with the same formula as the price watcher.
        etAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // toString takes a copy of the text before the edit, because the Editable itself
                // changes afterwards; the rollback below needs that earlier text.
                temp = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountStr = etAmount.getText().toString().trim();
                double amount = 0;
                if (!TextUtils.isEmpty(amountStr)) {
                    amount = Double.parseDouble(amountStr);
                }

                String priceStr = etLimitPrice.getText().toString().trim();
                double price = 0;
                if (marketOrder) {
                    if (!TextUtils.isEmpty(marketPrice)) {
                        price = Double.parseDouble(marketPrice);
                    }
                } else {
                    if (!TextUtils.isEmpty(priceStr)) {
                        price = Double.parseDouble(priceStr);
                    }
                }

                double balanceValue = 0;
                if (!TextUtils.isEmpty(balance)) {
                    balanceValue = Double.parseDouble(balance);
                }

                // Two ways to undo an edit that goes over the balance. If the text got shorter and
                // the earlier text was a number within the balance, the earlier text is restored:
                // with balance 100, deleting the point in "10.5" gives "105", so "10.5" comes
                // back. Otherwise the character before the cursor is removed: typing "0" after
                // "100" gives "1000", and deleting index 3 leaves "100".
                if (balanceValue < amount) {
                    // 删除输入的字符
                    selectionStart = etAmount.getSelectionStart();
                    selectionEnd = etAmount.getSelectionEnd();
                    if (s.length() < temp.length() && temp.toString().matches("\\d+\\.?\\d*")
                            && Double.parseDouble(temp.toString()) <= balanceValue) {
                        //删除了小数点等使金额超过余额时，恢复修改前的内容
                        etAmount.setText(temp);
                    } else {
                        s.delete(selectionStart - 1, selectionEnd);
                        // setText runs this watcher again; the restored text is within the
                        // balance, so that second pass goes on to the total calculation and does
                        // not roll back again.
                        etAmount.setText(s);
                    }
                    if (TextUtils.isEmpty(s)) {
                        etAmount.setSelection(0);
                    } else {
                        // Puts the cursor one place left of the over-limit text's length, but
                        // never past the new text. For "1000" rolled back to "100" that is min(3,
                        // 3), so the cursor ends up at 3.
                        etAmount.setSelection(Math.min(amountStr.length() - 1, etAmount.getText().length()));
                    }
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    return;
                }

                double totalMoney = 0.00f;
                if (price > 0) {
                    totalMoney = DecimalMath.divide3(amount, price, precision);
                }
                tvTotalMoney.setVisibility(View.VISIBLE);
                if (commodityCurrencies == null) return;
                if (marketOrder) {
                    tvTotalMoney.setText("≈" + commodityCurrencies.get(commodityIndex).getCcy_symbol() + totalMoney);
                } else {
                    tvTotalMoney.setText("=" + commodityCurrencies.get(commodityIndex).getCcy_symbol() + totalMoney);
                }
                totalAmount = totalMoney + "";
            }
        });
    }

    @Override
    protected void initData() {
        // memberNo and token are read once here and reused by the trade-currency and order
        // requests.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getproductccy");
        map.put("member_no", memberNo);
        showLoadingDialog();
        // Only code "1" with data goes on to parsing, after EasyAES decryption. Code "1028" shows
        // the message in a dialog, any other code shows it as a toast, and a null bean is ignored.
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            String decryptData = EasyAES.decrypt(bean.getData());
                            // 解析所有商品币种
                            parseCommodityCurrencies(decryptData);
                        }
                    } else if (TextUtils.equals("1028", bean.getCode())) {
                        showDialog(bean.getMsg());
                    }else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(),bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 解析所有商品币种
     */
    private void parseCommodityCurrencies(String data) {
        LogUtils.debug("所有商品币种" + data);
        commodityCurrencies = MyApplication.getGson().fromJson(data, new TypeToken<ArrayList<MarketProductCcyBean>>() {
        }.getType());
        if (commodityCurrencies != null && commodityCurrencies.size() > 0) {
            commodityCurrencyNames = new String[commodityCurrencies.size()];
            for (int i = 0; i < commodityCurrencies.size(); i++) {
                commodityCurrencyNames[i] = commodityCurrencies.get(i).getCcy_name();
            }
            // The index must be set before selectCommodityCurrency, because requestTradeCurrencies
            // reads commodityCurrencies.get(commodityIndex).
            commodityIndex = 0;
            selectCommodityCurrency(commodityCurrencyNames[0]);
        }
    }

    /**
     * 选定商品币种
     */
    private void selectCommodityCurrency(String name) {
        resetTradeCurrencyView();
        ivProduct.setVisibility(View.VISIBLE);
        tvCommodityCurrency.setVisibility(View.VISIBLE);
        // The icon comes from the drawable whose resource name is the lower-cased currency name,
        // found through getDrawableId.
        Glide.with(ResourceUtils.getContext()).load(Integer.valueOf(getDrawableId(name.toLowerCase()))).into(ivProduct);
        tvCommodityCurrency.setText(name);

        requestTradeCurrencies();
    }

    /**
     * 选定交易币种
     */
    private void selectTradeCurrency(String name) {
        ivTrade.setVisibility(View.VISIBLE);
        tvTradeCurrency.setVisibility(View.VISIBLE);
        Glide.with(ResourceUtils.getContext()).load(Integer.valueOf(getDrawableId(name.toLowerCase()))).into(ivTrade);
        tvTradeCurrency.setText(name);
        balance = tradeCurrencies.get(tradeCurrencyIndex).getAmount();
        marketPrice = tradeCurrencies.get(tradeCurrencyIndex).getMarprice();
        tvBalance.setText(ResourceUtils.getString(R.string.available) + name + balance);

        List<String> prices = tradeCurrencies.get(tradeCurrencyIndex).getPrice();
        // An empty or missing price list leaves priceOptions as it was, including any array from
        // an earlier currency.
        if (prices != null && prices.size() > 0) {
            priceOptions = new String[prices.size()];
            for (int i = 0; i < prices.size(); i++) {
                priceOptions[i] = prices.get(i);
            }
        }
        String precision = tradeCurrencies.get(tradeCurrencyIndex).getPrec();
        setPrecision(precision);
    }

    /**
     * Parses the precision and gives the amount field a DecimalInputFilter with that many
     * decimals. If parsing fails, the stack trace is printed and both the previous precision and
     * the previous filter stay in place.
     */
    private void setPrecision(String precision) {
        try {
            this.precision = Integer.parseInt(precision);
            InputFilter[] filters = new InputFilter[]{
                    new DecimalInputFilter(this.precision)
            };
            etAmount.setFilters(filters);
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
    }

    /**
     * Hides the trade icon and name while a new trade list loads; the buy button checks this
     * emptied name text and blocks orders in the meantime.
     */
    private void resetTradeCurrencyView() {
        tvTradeCurrency.setText("");
        ivTrade.setVisibility(View.INVISIBLE);
        tvTradeCurrency.setVisibility(View.INVISIBLE);
    }


    /**
     * Asks for the trade currencies of the commodity at commodityIndex, sending the order type.
     * Code "1" with data is decrypted and parsed, any other code is shown as a toast.
     */
    private void requestTradeCurrencies() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getdealccy");
        map.put("member_no", memberNo);
        map.put("ccy_id", commodityCurrencies.get(commodityIndex).getCcy_id());
        map.put("type", orderType);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            String decryptData = EasyAES.decrypt(bean.getData());
                            parseTradeCurrencies(decryptData);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(),bean.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Like parseCommodityCurrencies but for trade currencies: it builds the names for the wheel
     * and selects entry 0, which sets balance, price and precision.
     */
    private void parseTradeCurrencies(String data) {
        LogUtils.debug("goumai交易币种" + data);
        tradeCurrencies = MyApplication.getGson().fromJson(data, new TypeToken<ArrayList<MarketTradeCcyBean>>() {
        }.getType());
        if (tradeCurrencies != null && tradeCurrencies.size() > 0) {
            tradeCurrencyNames = new String[tradeCurrencies.size()];
            for (int i = 0; i < tradeCurrencies.size(); i++) {
                tradeCurrencyNames[i] = tradeCurrencies.get(i).getCcy_name();
            }
            tradeCurrencyIndex = 0;
            selectTradeCurrency(tradeCurrencies.get(0).getCcy_name());
        }
    }

    /**
     * The lookup is done by resource name in this package; when no drawable has that name,
     * Android's getIdentifier returns 0.
     */
    public int getDrawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /**
     * A single handler covers every clickable view in the form and branches on the view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_commodity_currency, R.id.ll_trade_currency, R.id.tv_market, R.id.tv_limit, R.id.ll_validity, R.id.btn_buy, R.id.iv_limit_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_commodity_currency:
                // Inputs are cleared before the picker opens, so a total computed for the old
                // currency cannot carry over to a new one.
                clearInputs();
                if (commodityCurrencyNames == null) return;
                Bundle bundle = new Bundle();
                // The wheel dialog is set up through bundle keys: it can't be cancelled by back or
                // an outside touch, so it closes only through the two buttons.
                bundle.putBoolean("dialog_back", false);
                bundle.putBoolean("dialog_cancelable", false);
                bundle.putBoolean("dialog_cancelable_touch_out_side", false);
                bundle.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundle.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                bundle.putStringArray("dialog_wheel", commodityCurrencyNames);
                WheelDialogFragment wheelDialogFragment = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
                wheelDialogFragment.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onLeftClick(DialogFragment dialog, String left) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String current) {
                        Log.i("", "current value: " + current);
                    }



                    @Override
                    public void onRightClick(DialogFragment dialog, String right, int position) {
                        dialog.dismiss();
                        // Clearing the trade names stops the trade picker from opening until the
                        // new commodity's trade list has been parsed.
                        tradeCurrencyNames = null;
                        commodityIndex = position;
                        selectCommodityCurrency(right);
                    }
                });

                wheelDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_trade_currency:
                clearInputs();
                // Does nothing until a trade list has arrived.
                if (tradeCurrencyNames == null) return;
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("dialog_back", false);
                bundle2.putBoolean("dialog_cancelable", false);
                bundle2.putBoolean("dialog_cancelable_touch_out_side", false);
                bundle2.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundle2.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                bundle2.putStringArray("dialog_wheel", tradeCurrencyNames);
                WheelDialogFragment wheelDialogFragment2 = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle2);
                wheelDialogFragment2.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onLeftClick(DialogFragment dialog, String left) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String current) {
                        Log.i("", "current value: " + current);
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String right, int position) {
                        dialog.dismiss();
                        tradeCurrencyIndex = position;
                        selectTradeCurrency(right);
                    }
                });

                wheelDialogFragment2.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_market:
                // Switching mode redraws the tabs and clears the inputs, since the displayed total
                // depends on which price is in use.
                marketOrder = true;
                updateOrderTypeTabs();
                clearInputs();
                break;
            case R.id.tv_limit:
                marketOrder = false;
                updateOrderTypeTabs();
                clearInputs();
                break;
            case R.id.ll_validity:
                // Opens a date picker seeded with today's date parts and passes tvValidity as its
                // target view.
                DateUtils.showDatePicker(this, PickerUtils.getDateParts(PickerUtils.getCurrentDate()), tvValidity);
                break;
            case R.id.iv_limit_tips:
                // The popup needs preset prices, so it stays closed until a trade currency has
                // supplied some.
                clearInputs();
                if (priceOptions == null) return;
                showLimitPricePopup();
                break;
            case R.id.btn_buy:
                // Validation runs in this order: the amount is filled in, the authentication
                // check, the balance, the mode-specific price or validity, the trade currency is
                // selected, and the total is at least 1. The first failure shows its message and
                // stops.
                if (commodityCurrencies==null) return;
                String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }
                // Amounts of 2000 or more need authentication status "1"; otherwise the
                // authentication dialog is shown and the order goes no further.
                if (DecimalMath.greaterOrEqual(amount, "2000") && !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                    DialogHelper helper = new DialogHelper(this);
                    helper.showAuthenticationDialog();
                    return;
                }

                if (Double.parseDouble(amount) > Double.parseDouble(balance)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    return;
                }

                final String limitPrice = etLimitPrice.getText().toString().trim();
                final String validity = tvValidity.getText().toString().trim();
                if (!marketOrder) {
                    if (TextUtils.isEmpty(limitPrice)) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_limit_price));
                        return;
                    }

                    if (TextUtils.isEmpty(validity)) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_the_validity_period));
                        return;
                    }
                } else {
                    // A market buy needs a market price that is neither empty nor the exact string
                    // "0".
                    if (TextUtils.isEmpty(marketPrice)||TextUtils.equals("0",marketPrice)){
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(),ResourceUtils.getString(R.string.no_market_price_buy));
                        return;
                    }
                }

                if (TextUtils.isEmpty(tvTradeCurrency.getText().toString().trim())) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_transaction_currency));
                    return;
                }
                if (TextUtils.isEmpty(totalAmount)) return;

                // The total written by the watchers must be at least 1.
                if (Double.parseDouble(totalAmount) < 1) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.amount_can_not_be_less_than_or_equal_to_1));
                    return;
                }
                // Final copies let the anonymous password listener capture the values as they were
                // when Buy was pressed.
                final String amount2 = amount;
                NorrarenPayBean norrarenPayBean = new NorrarenPayBean();
                norrarenPayBean.setAmount(amount);
                norrarenPayBean.setCurrency(tradeCurrencies.get(tradeCurrencyIndex).getCcy_name());
                norrarenPayBean.setCurrencySymbol(tradeCurrencies.get(tradeCurrencyIndex).getCcy_symbol());
                norrarenPayBean.setPaymentMethod(ResourceUtils.getString(R.string.norraren_account) + "(" + tradeCurrencies.get(tradeCurrencyIndex).getCcy_name() + ")");
                norrarenPayBean.setOrdertype(ResourceUtils.getString(R.string.currency_market));
                String content = tradeCurrencies.get(tradeCurrencyIndex).getCcy_name() + " " + ResourceUtils.getString(R.string.dui) + " " + commodityCurrencies.get(commodityIndex).getCcy_name();
                norrarenPayBean.setThreeContent(content);
                // The payment dialog shows the total exactly as displayed, with its "≈" or "="
                // prefix and symbol.
                String totalContent = tvTotalMoney.getText().toString().trim();
                if (TextUtils.isEmpty(totalContent)) return;
                norrarenPayBean.setFourContent(totalContent);
                String limitOrMarket;
                if (marketOrder) {
                    limitOrMarket = ResourceUtils.getString(R.string.market);
                } else {
                    limitOrMarket = limitPrice;
                }
                norrarenPayBean.setFiveContent(limitOrMarket);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("ser", norrarenPayBean);
                PayDetailFragment mPayDetailFragment = new PayDetailFragment();
                mPayDetailFragment.setArguments(bundle1);
                // The order is sent only after the dialog reports a complete password, and that
                // password goes to placeOrder.
                mPayDetailFragment.setPasswordCompleteListener(new PayDetailFragment.PasswordCompleteListener() {
                    @Override
                    public void onPasswordComplete(DialogFragment dialog, String pwd) {
                        dialog.dismiss();
                        placeOrder(pwd, amount2,limitPrice,validity);
                    }
                });
                mPayDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
                break;
        }
    }

    /**
     * Each setText("") runs the watchers, which may redraw the total; clearing the total view and
     * totalAmount last overwrites whatever they wrote.
     */
    private void clearInputs() {
        etAmount.setText("");
        etLimitPrice.setText("");
        tvTotalMoney.setText("");
        totalAmount="";
    }

    /**
     * Sends the order. Market mode sends market "1" with the selected trade currency's market
     * price; limit mode sends the typed price with an empty market value. The password is sent as
     * its MD5 hash.
     */
    private void placeOrder(String fundPwd,String amount,String limitPrice,String validity){
        HashMap<String,String> map = new HashMap<>();
        map.put("m","placeorder");
        map.put("member_no",memberNo);
        map.put("type",orderType);
        if (marketOrder){
            map.put("market","1");
            map.put("price",tradeCurrencies.get(tradeCurrencyIndex).getMarprice());
        }else {
            map.put("price",limitPrice);
            map.put("market","");
        }
        map.put("amount",amount);
        // from_ccy is the commodity and to_ccy is the trade currency, and acc_id is the trade
        // currency's account.
        map.put("from_ccy",commodityCurrencies.get(commodityIndex).getCcy_id());
        map.put("to_ccy",tradeCurrencies.get(tradeCurrencyIndex).getCcy_id());
        map.put("acc_id",tradeCurrencies.get(tradeCurrencyIndex).getAcc_id());
        map.put("validity",validity);
        map.put("fund_pwd", Md5Utils.md5(fundPwd));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean!=null){
                    if (TextUtils.equals("1",bean.getCode())){
                        // On success the activity finishes first, and the toast is shown on
                        // whatever activity MyApplication reports as on top.
                        CurrencyMarketBuyActivity.this.finish();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(),bean.getMsg());
                        TextUtils.isEmpty(bean.getData());
                    }else if (TextUtils.equals("1055",bean.getCode())){
                        // Code "1055" shows a fixed local message instead of the server's text.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(),ResourceUtils.getString(R.string.no_market_price_buy_and_sell));
                    }else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(),bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Market mode hides the validity and limit-price rows, and limit mode shows them; the selected
     * flags mark which tab is active.
     */
    private void updateOrderTypeTabs() {
        if (marketOrder) {
            llValidity.setVisibility(View.GONE);
            tvMarket.setSelected(true);
            tvLimit.setSelected(false);
            llLimitPrice.setVisibility(View.GONE);
        } else {
            llValidity.setVisibility(View.VISIBLE);
            llLimitPrice.setVisibility(View.VISIBLE);
            tvMarket.setSelected(false);
            tvLimit.setSelected(true);
        }
    }

    /**
     * Shows the three preset prices in a fixed-size popup. Highest is index 1, average is index 2
     * and lowest is index 0, so priceOptions must hold at least three entries.
     */
    private void showLimitPricePopup() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_market_limit_price, null, false);
        LinearLayout llHighest = contentView.findViewById(R.id.ll_highest);
        LinearLayout llAverage = contentView.findViewById(R.id.ll_average);
        LinearLayout llLowest = contentView.findViewById(R.id.ll_lowest);
        // The popup is 555 by 495 pixels; an x offset of minus its full width places it to the
        // left of the tips icon.
        final PopupWindow popupWindow = new PopupWindow(contentView, 555, 495);
        popupWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(ivLimitTips, -555, 0);
        llHighest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceIndex=1;
                // setText runs the price watcher, so choosing a preset updates the total right
                // away.
                etLimitPrice.setText(priceOptions[1]);
                popupWindow.dismiss();
            }
        });

        llAverage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceIndex=2;
                etLimitPrice.setText(priceOptions[2]);
                popupWindow.dismiss();
            }
        });

        llLowest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceIndex=0;
                etLimitPrice.setText(priceOptions[0]);
                popupWindow.dismiss();
            }
        });

        TextView tvHighest = contentView.findViewById(R.id.tv_highest);
        TextView tvAverage = contentView.findViewById(R.id.tv_average);
        TextView tvLowest = contentView.findViewById(R.id.tv_lowest);
        // The labels use the same index mapping as the click handlers, so each row shows the price
        // it will fill in.
        tvHighest.setText(priceOptions[1]);
        tvAverage.setText(priceOptions[2]);
        tvLowest.setText(priceOptions[0]);


    }
}
