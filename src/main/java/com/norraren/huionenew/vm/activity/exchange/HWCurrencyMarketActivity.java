/*
 * Runs a limit-order trading screen for a currency pair. It loads the tradable products, then, for
 * the selected product, it fetches the orderbook, the account balances and the user's open orders.
 * Each request goes through HttpUtils, and each AES-encrypted response is decrypted and parsed
 * with Gson. Every orderbook response schedules WeakHandler message 100 for 5000 ms later, and
 * that message loads the orderbook again, so the book keeps refreshing. Price and amount watchers
 * keep the estimated total and balance warnings current. Submitting checks the inputs against the
 * active side's balance, asks for the payment password in a fragment, then posts the order. The
 * steps share selectedProduct, isBuy, the balance indexes and the precisions, so balances must be
 * matched to the current product before the trade view or an order can use them.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.model.net.MarketHistoryOrderBean;
import com.norraren.huionenew.model.net.MarketOrderbookBean;
import com.norraren.huionenew.model.net.MarketOrderbookBuySellBean;
import com.norraren.huionenew.model.net.MarketProductBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.DropdownPopup;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ScreenUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WeakHandler;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MoneyEditText;
import com.norraren.huionenew.views.MyListView;
import com.norraren.huionenew.views.dialog.AlertDialogBuilder;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.HWCMHistoryOrderListActivity;
import com.norraren.huionenew.vm.activity.bills.HWCMTransactionDetailActivity;
import com.norraren.huionenew.vm.activity.set.AuthenticationIdentityActivity;
import com.norraren.huionenew.vm.adapter.HWCurrencyMarketOrderbookBuyAdapter;
import com.norraren.huionenew.vm.adapter.HWCurrencyMarketOrderbookSellAdapter;
import com.norraren.huionenew.vm.adapter.HWCurrencyMarketProcessingOrderAdapter;
import com.norraren.huionenew.vm.fragment.dialogfragment.MarketTipDialog;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements WeakHandler.MessageListener so the handler's delayed message 100 comes back through
 * onMessage and drives the orderbook polling loop.
 */
public class HWCurrencyMarketActivity extends BaseActivity implements WeakHandler.MessageListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.iv_right_top)
    ImageView ivRightTop;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.iv_entrust)
    ImageView ivEntrust;
    @BindView(R.id.lv_left)
    ListView lv_left;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_deal_price)
    TextView tvDealPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.et_price)
    MoneyEditText etPrice;
    @BindView(R.id.tv_content_amount)
    TextView tvContentAmount;
    @BindView(R.id.et_amount)
    MoneyEditText etAmount;
    @BindView(R.id.lv_entrust)
    MyListView lvEntrust;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.v_buy)
    View vBuy;
    @BindView(R.id.v_sell)
    View vSell;
    @BindView(R.id.tv_title_amount)
    TextView tvTitleAmount;
    @BindView(R.id.tv_right_currency)
    TextView tvRightCurrency;
    @BindView(R.id.tv_left_currency)
    TextView tvLeftCurrency;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * Session token sent with every request; loadAccountBalance re-reads it from UserManager
     * before each call, while initData sets it once for the rest.
     */
    private String token;
    /**
     * Products from gettraderproducts; selectedProduct indexes both this list and productNames,
     * which parseProducts builds in the same order.
     */
    private ArrayList<MarketProductBean> productList;
    /**
     * Sent unchanged as stime and btime by loadOrderbook; nothing here assigns them, so both go
     * out as empty strings.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Bid rows of the orderbook; lv_left clicks read the price from this list by row position.
     */
    private List<MarketOrderbookBuySellBean> buyList;
    /**
     * Ask rows; showOrderbookSide reverses this list in place before handing it to the sell
     * adapter.
     */
    private List<MarketOrderbookBuySellBean> sellList;
    private MarketOrderbookBean orderbook;
    private HWCurrencyMarketOrderbookBuyAdapter buyAdapter;
    private HWCurrencyMarketOrderbookSellAdapter sellAdapter;
    /**
     * Created in initView; carries message 100, the orderbook poll tick, back to onMessage.
     */
    private WeakHandler handler;

    /**
     * True for the buy tab, false for sell. It decides which balance is checked, which total is
     * shown and which order type and account are sent.
     */
    private boolean isBuy = true;
    //撮合限价
    private String limitPrice = "";
    /**
     * Read from UserManager in initData and sent as member_no, or as customerId for the balance
     * call.
     */
    private String memberNo = "";
    private String fromCcy = "";
    private String toCcy = "";
    //可用余额
    private String availableBalance = "";
    private List<AccountBalanceBean.AccbalanceBean> balances;
    /**
     * Index of the chosen product. It starts at 0 and is not reset when products reload, so
     * parseProducts reads the same index from the new list.
     */
    private int selectedProduct=0;
    private String[] productNames;
    private DropdownPopup productPopup;
    /**
     * Open orders from getmylimitorders; lvEntrust row positions index into this list for the
     * detail and cancel actions.
     */
    private ArrayList<MarketHistoryOrderBean> historyOrders;
    private HWCurrencyMarketProcessingOrderAdapter processingAdapter;
    //balances字段索引
    private int fromBalanceIndex = -1;
    private int toBalanceIndex = -1;
    /**
     * Decimal places taken from the prec field of the from-currency balance row; used to build the
     * input filters.
     */
    private int amountPrecision;
    /**
     * Decimal places taken from the prec field of the to-currency balance row; used to scale
     * totalAmount.
     */
    private int pricePrecision;
    /**
     * Amount times price, recomputed by both text watchers and scaled in updateTotalAmount. On buy
     * it is both the displayed cost and the amount sent with the order.
     */
    private double totalAmount;
    /**
     * Created on the first tap and reused for later taps.
     */
    private MarketTipDialog marketTipDialog;
    private String payPassword;

    @Override
    protected void initView() {
        // The layout is inflated and bound before anything else because every other method reads
        // the ButterKnife view fields.
        setContentView(R.layout.activity_hwcurrency_market);
        ButterKnife.bind(this);
        handler = new WeakHandler(this);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_hei_color), false);
        rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.k212534_color));
    }

    //切换买卖的时候更新视图
    private void updateTradeView() {
        // Requires productList and productNames to be loaded, since it indexes both with
        // selectedProduct. Both input fields get a new DecimalInputFilter built from
        // amountPrecision, replacing the filters built with 6 in initListener.
        InputFilter[] filters = {new DecimalInputFilter(amountPrecision)};
        etAmount.setFilters(filters);
        etPrice.setFilters(filters);

        tvProduct.setText(productNames[selectedProduct]);
        tvRightCurrency.setText(productList.get(selectedProduct).getTo_ccy_name());
        tvLeftCurrency.setText(productList.get(selectedProduct).getFrom_ccy_name());
        // Resets the estimated total to zero, labelled with the to-currency name.
        tvContentAmount.setText("0" + " " + productList.get(selectedProduct).getTo_ccy_name());
        // Cleared first so that, if the new side's balance index is -1, no balance from the other
        // side stays in use for checks or submit.
        availableBalance = "";
        if (isBuy) {
            vBuy.setVisibility(View.VISIBLE);
            vSell.setVisibility(View.GONE);
            btnSubmit.setText(ResourceUtils.getString(R.string.buy_in) + " " + productList.get(selectedProduct).getCcy_from_name());
            btnSubmit.setSelected(false);
            // Buying spends the to-currency, so the to-currency balance is displayed and becomes
            // availableBalance.
            if (balances != null && toBalanceIndex >= 0) {
                tvBalance.setText(ResourceUtils.getString(R.string.balance) + balances.get(toBalanceIndex).getF_amount() + productList.get(selectedProduct).getTo_ccy_name());
                availableBalance = balances.get(toBalanceIndex).getAmount();
            }
            tvTitleAmount.setText(ResourceUtils.getString(R.string.yujizhichu));
        } else {
            vBuy.setVisibility(View.GONE);
            vSell.setVisibility(View.VISIBLE);
            btnSubmit.setText(ResourceUtils.getString(R.string.sell) + " " + productList.get(selectedProduct).getCcy_from_name());
            // The selected state marks the button as the sell variant; the buy branch clears it.
            btnSubmit.setSelected(true);
            // Selling spends the from-currency, so its balance is displayed and used.
            if (balances != null && productList != null && fromBalanceIndex >= 0) {
                tvBalance.setText(ResourceUtils.getString(R.string.balance) + balances.get(fromBalanceIndex).getF_amount() + productList.get(selectedProduct).getFrom_ccy_name());
            }
            if (balances != null && fromBalanceIndex >= 0) {
                availableBalance = balances.get(fromBalanceIndex).getAmount();
            }
            tvTitleAmount.setText(ResourceUtils.getString(R.string.yujishouru));
        }
    }

    @Override
    protected void initListener() {
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a bid row highlights it, clears any ask highlight and copies the row's
                // price into the price field, which in turn fires the price watcher.
                buyAdapter.setSelectedPosition(position);
                if (sellAdapter != null) {
                    sellAdapter.setSelectedPosition(-1);
                    sellAdapter.notifyDataSetChanged();
                }
                buyAdapter.notifyDataSetChanged();
                limitPrice = buyList.get(position).getPrc();
                fillLimitPrice();
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ask price is read at the mirrored index size - position - 1. For example,
                // with 5 rows, position 0 reads sellList entry 4.
                limitPrice = sellList.get(sellList.size() - position - 1).getPrc();
                if (buyAdapter != null) {
                    buyAdapter.setSelectedPosition(-1);
                    buyAdapter.notifyDataSetChanged();
                }
                sellAdapter.setSelectedPosition(position);
                sellAdapter.notifyDataSetChanged();
                fillLimitPrice();
            }
        });
        //查看交易历史详情
        lvEntrust.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes historyOrders, which backs processingAdapter. The bean
                // gets processing set to "1" and is passed as the ser extra. Request code 300 ties
                // the returned result to onActivityResult.
                MarketHistoryOrderBean orderBean = historyOrders.get(position);
                orderBean.setProcessing("1");
                Intent intent = new Intent(ResourceUtils.getContext(), HWCMTransactionDetailActivity.class);
                intent.putExtra("ser", orderBean);
                startActivityForResult(intent, 300);
            }
        });
        //长按取消订单
        lvEntrust.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click follows it.
                showCancelOrderDialog(position);
                return true;
            }
        });
        // Both fields start limited with 6 until updateTradeView installs filters built from
        // amountPrecision.
        InputFilter[] filters = {new DecimalInputFilter(6)};
        etAmount.setFilters(filters);
        etPrice.setFilters(filters);

        etPrice.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastText = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields no matter which one changed, so editing price or amount
                // produces the same total.
                String countStr = etAmount.getText().toString().trim();
                double amount;
                if (TextUtils.isEmpty(countStr)) {
                    amount = 0;
                } else {
                    // Any amount starting with a point, such as .5, ends the update here and
                    // leaves the previously shown total in place.
                    if (countStr.startsWith(".")) {
                        return;
                    } else {
                        amount = Double.parseDouble(countStr);
                    }
                }
                String priceStr = etPrice.getText().toString().trim();
                double price;
                if (TextUtils.isEmpty(priceStr)) {
                    price = 0;
                } else if (TextUtils.equals(".", priceStr)) {
                    return;
                } else {
                    price = Double.parseDouble(priceStr);
                }
                double balance;
                // An unknown balance counts as 0, so any positive total on buy, or positive amount
                // on sell, triggers the warning toast.
                if (TextUtils.isEmpty(availableBalance)) {
                    balance = 0;
                } else {
                    balance = Double.parseDouble(availableBalance);
                }
                // For amount 2 and price 1.5 the product is 3, before updateTotalAmount scales it
                // to pricePrecision.
                totalAmount = DecimalMath.multiply2(amount, price);
                updateTotalAmount();
                // Buy compares the cost in to-currency with the to-currency balance; sell compares
                // the amount in from-currency with the from-currency balance. The toast only warns
                // and does not block typing.
                if (isBuy) {
                    if (totalAmount > balance) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    }
                } else {
                    if (amount > balance) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    }
                }
            }
        });
        // Runs the same computation as the price watcher; both must stay identical so the total
        // agrees whichever field is edited.
        etAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastText = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String countStr = etAmount.getText().toString().trim();
                double amount;
                if (TextUtils.isEmpty(countStr)) {
                    amount = 0;
                } else {
                    if (countStr.startsWith(".")) {
                        return;
                    } else {
                        amount = Double.parseDouble(countStr);
                    }
                }
                String priceStr = etPrice.getText().toString().trim();
                double price;
                if (TextUtils.isEmpty(priceStr)) {
                    price = 0;
                } else if (TextUtils.equals(".", priceStr)) {
                    return;
                } else {
                    price = Double.parseDouble(priceStr);
                }
                double balance;
                if (TextUtils.isEmpty(availableBalance)) {
                    balance = 0;
                } else {
                    balance = Double.parseDouble(availableBalance);
                }
                totalAmount = DecimalMath.multiply2(amount, price);
                updateTotalAmount();
                if (isBuy) {
                    if (totalAmount > balance) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    }
                } else {
                    if (amount > balance) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    }
                }
            }
        });
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every time either field gains focus while the auth status is not "1", the
                // authentication dialog opens again.
                if (hasFocus) {
                    if (!TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                        showAuthDialog();
                    }
                }
            }
        });
        etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                        showAuthDialog();
                    }
                }
            }
        });
    }

    private void showAuthDialog() {
        // The positive button opens AuthenticationIdentityActivity with extra login=login; the
        // negative button's handler is empty.
        new AlertDialogBuilder(this)
                .builder()
                .setMessage(ResourceUtils.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng))
                .setPositiveButton(ResourceUtils.getString(R.string.qurenzheng),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ResourceUtils.getContext(), AuthenticationIdentityActivity.class);
                                intent.putExtra("login", "login");
                                startActivity(intent);
                            }
                        }
                )
                .setNegativeButton(ResourceUtils.getString(R.string.zanburenzheng), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }


    private void showCancelOrderDialog(final int position) {
        // position is captured when the dialog opens and read only on confirm, so it indexes
        // historyOrders as the list stands at confirm time.
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showOkCancelDialog(ResourceUtils.getString(R.string.remind), ResourceUtils.getString(R.string.cancel_order_tips), ResourceUtils.getString(R.string.sure));
        dialogHelper.setCallback(new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Returns silently when the order list was never loaded or is empty.
                if (historyOrders == null) {
                    return;
                }
                if (historyOrders.size() == 0) {
                    return;
                }
                String orderId = historyOrders.get(position).getId();
                HashMap<String, String> params = new HashMap<>();
                params.put("m", "cancelorder");
                params.put("member_no", memberNo);
                params.put("order_id", orderId);
                showLoadingDialog();
                // On code "1" the row is removed locally, then loadProducts reloads the products
                // and, through parseProducts, the orderbook, balances and open orders. Any other
                // code leaves the list untouched.
                HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        if (commonBean != null) {
                            if (TextUtils.equals("1", commonBean.getCode())) {
                                historyOrders.remove(position);
                                processingAdapter.notifyDataSetChanged();
                                loadProducts();
                            }
                        }
                    }
                });
            }
        });
    }

    private void updateTotalAmount() {
        // Scales totalAmount to pricePrecision digits through DecimalMath.roundScale2 and stores
        // the result back, so the value shown is the one submit and placeOrder use.
        totalAmount = DecimalMath.roundScale2(totalAmount,pricePrecision);
        if (isBuy) {
            tvContentAmount.setText(totalAmount + " " + productList.get(selectedProduct).getTo_ccy_name());
        } else {
            tvContentAmount.setText(totalAmount + " " + productList.get(selectedProduct).getTo_ccy_name());
        }
    }

    private void fillLimitPrice() {
        // Setting the text fires the price watcher, so the total and balance warning update at
        // once.
        etPrice.setText(limitPrice);
    }

    @Override
    protected void initData() {
        // Reads the session values before loadProducts, because its chained requests send both.
        token = UserManager.getInstance().getToken();
        memberNo = UserManager.getInstance().getMemberNo();
        loadProducts();
    }

    /**
     * 加载委托列表
     */
    private void loadLimitOrders() {
        // Requires productList. Asks for the first page with a limit of 1000 open orders for the
        // selected product, with type sent empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getmylimitorders");
        params.put("member_no", memberNo);
        params.put("pid", productList.get(selectedProduct).getId());
        params.put("page", "1");
        params.put("limit", "1000");
        params.put("type", "");
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, false, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commBean) {
                if (commBean != null) {
                    if (TextUtils.equals("1", commBean.getCode())) {
                        // The response data is AES-encrypted; EasyAES.decrypt turns it into the
                        // JSON that showHistoryOrders parses.
                        String data = EasyAES.decrypt(commBean.getData());
                        showHistoryOrders(data);
                    }
                }
            }
        });
    }

    private void showHistoryOrders(String data) {
        LogUtils.debug("历史订单" + data);
        Type type = new TypeToken<ArrayList<MarketHistoryOrderBean>>() {
        }.getType();
        // Each load replaces the list and builds a fresh adapter rather than updating the old one.
        historyOrders = MyApplication.getGson().fromJson(data, type);
        if (historyOrders != null && historyOrders.size() > 0) {
            processingAdapter = new HWCurrencyMarketProcessingOrderAdapter(this, historyOrders);
            lvEntrust.setAdapter(processingAdapter);
            // The adapter's own item callback also leads to the cancel dialog, alongside the long
            // press on the list.
            processingAdapter.setOnItemClickListener(new HWCurrencyMarketProcessingOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showCancelOrderDialog(position);
                }
            });
        } else {
            // An empty or null result detaches the adapter so old orders disappear; if no adapter
            // was ever set, there is nothing to clear.
            if (processingAdapter != null) {
                lvEntrust.setAdapter(null);
            }
        }
    }

    /**
     * 加载可用商品列表
     */
    private void loadProducts() {
        HashMap<String, String> params = new HashMap<>();
        // Start of the loading chain. Success goes to parseProducts, which starts the orderbook,
        // balance and open-order requests; a code other than "1" shows the server message.
        params.put("m", "gettraderproducts");
        HttpUtils.request(netErrorDialog, params, token, null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = EasyAES.decrypt(commonBean.getData());
                        if (!TextUtils.isEmpty(data)) {
                            parseProducts(data);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void parseProducts(String data) {
        LogUtils.debug(data);
        Type type=new TypeToken<ArrayList<com.norraren.huionenew.model.net.MarketProductBean>>(){}.getType();
        productList= MyApplication.getGson().fromJson(data,type);
        // A null or empty list stops the chain here, leaving the screen without a product and
        // without polling.
        if (productList!=null&&productList.size()>0) {
            // productNames mirrors productList by index for the dropdown and the title.
            productNames=new String[productList.size()];
            for (int pi=0;pi<productList.size();pi++){
                productNames[pi]=productList.get(pi).getProduct_name();
            }
            // selectedProduct keeps its old value, so a reload reads the same position in the new
            // list; if the new list is shorter, get throws IndexOutOfBoundsException.
            fromCcy = productList.get(selectedProduct).getCcy_from();
            toCcy = productList.get(selectedProduct).getCcy_to();
            // Starts three independent requests. matchBalanceIndexes, reached from the balance
            // response, needs productList, which is already set at this point.
            loadOrderbook();
            loadAccountBalance();
            loadLimitOrders();
        }
    }
    /**
     * 加载可用余额
     */
    private void loadAccountBalance() {
        token=UserManager.getInstance().getToken();
        HashMap<String,String> params=new HashMap<>();
        params.put("m","getaccbalance");
        // This call takes the member number under the key customerId.
        params.put("customerId",memberNo);
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            String data = EasyAES.decrypt(commonBean.getData());
                            parseAccountBalance(data);
                        }
                    } else if (TextUtils.equals("1028", commonBean.getCode())) {
                        showDialog(commonBean.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void parseAccountBalance(String data) {
        LogUtils.debug("余额:"+data);
        AccountBalanceBean mBalanceModel= MyApplication.getGson().fromJson(data, AccountBalanceBean.class);
        if (mBalanceModel != null) {
            balances = mBalanceModel.getAccbalance();
            // Balances are matched to the current product here, which is what lets updateTradeView
            // show them and submit use them.
            matchBalanceIndexes();
        }
    }
    private void matchBalanceIndexes() {
        // Without balance rows, the indexes and precisions keep their previous values and the
        // trade view is not refreshed.
        if (balances == null) {
            return;
        }
        if (balances.size() <= 0) {
            return;
        }

        // Reset so that a currency absent from the balances ends as -1 instead of keeping an index
        // found for an earlier product.
        fromBalanceIndex = -1;
        toBalanceIndex = -1;
        for (int i = 0; i < balances.size(); i++) {
          String ccyId =  balances.get(i).getCcy_id();
          String prec = balances.get(i).getPrec();
          // Also refreshes fromCcy and toCcy, which matters after a product switch.
          fromCcy = productList.get(selectedProduct).getCcy_from();
          toCcy = productList.get(selectedProduct).getCcy_to();
          // A row whose ccy_id equals the from-currency sets fromBalanceIndex and amountPrecision;
          // the to-currency branch below does the same for the other side. With duplicate ids the
          // last match wins. Integer.parseInt throws if prec is not a whole number.
          if (TextUtils.equals(fromCcy,ccyId)) {
              fromBalanceIndex = i;
              amountPrecision = Integer.parseInt(prec);
          }
          if (TextUtils.equals(toCcy,ccyId)) {
              toBalanceIndex = i;
              pricePrecision = Integer.parseInt(prec);
          }
        }
        // Once the loop finishes, updateTradeView applies the new indexes, precisions and filters.
        updateTradeView();
    }

    private void loadOrderbook(){
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getlimitorders");
        // Requires productList; stime and btime carry startTime and endTime.
        params.put("pid", productList.get(selectedProduct).getId());
        params.put("stime", startTime);
        params.put("btime", endTime);
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, false, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // Scheduled before any check of the response, so the 5000 ms poll continues after
                // failed or empty responses. onMessage calls back into loadOrderbook when the tick
                // arrives.
                handler.sendEmptyMessageDelayed(100, 5000);
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = EasyAES.decrypt(commonBean.getData());
                        if (!TextUtils.isEmpty(data)) {
                            parseOrderbook(data);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void parseOrderbook(String data) {
        LogUtils.debug("盘口"+data);
        orderbook = MyApplication.getGson().fromJson(data,MarketOrderbookBean.class);
        if (orderbook != null) {
            List<String> price = orderbook.getPrice();
            if (price != null && price.size() > 0) {
                //为了防止activity销毁时里面还会循环
                if (tvDealPrice == null) {
                    return;
                }
                // Entries 0 and 1 fill the deal price and the change text, and entry 2 is read as
                // well, so a price list with fewer than three entries throws
                // IndexOutOfBoundsException.
                tvDealPrice.setText(price.get(0));
                tvPercent.setText(price.get(1));
                String aDouble = price.get(2);
                //判断+/-
                if (TextUtils.isEmpty(price.get(1)) || !price.get(1).contains("+")) {
                    tvDealPrice.setTextColor(ResourceUtils.getColor(R.color.kF85862_color));
                    tvPercent.setTextColor(ResourceUtils.getColor(R.color.kF85862_color));
                } else {
                    tvDealPrice.setTextColor(ResourceUtils.getColor(R.color.k53BF6E_color));
                    tvPercent.setTextColor(ResourceUtils.getColor(R.color.k53BF6E_color));
                }
            }
            String buy = orderbook.getBuy();
            String sell = orderbook.getSell();
            // Each side is replaced only when its JSON string is non-empty; an empty string leaves
            // the previous rows on screen.
            if (!TextUtils.isEmpty(buy)) {
                showOrderbookSide(buy, true);
            }
            if (!TextUtils.isEmpty(sell)) {
                showOrderbookSide(sell, false);
            }
        }
    }

    private void showOrderbookSide(String data, boolean isBuy) {
        // The isBuy parameter shadows the field. Here it picks the orderbook side, not the trade
        // tab.
        if (isBuy) {
            //买
            buyList = MyApplication.getGson().fromJson(data, new TypeToken<List<MarketOrderbookBuySellBean>>(){}.getType());
            if (buyList != null && buyList.size() > 0) {
                // A new adapter is built on every refresh instead of updating the existing one.
                buyAdapter = new HWCurrencyMarketOrderbookBuyAdapter(this, buyList);
                lv_left.setAdapter(buyAdapter);
            } else {
                // An empty side detaches the adapter so old rows vanish; nothing happens if no
                // adapter was set yet.
                if (buyAdapter != null) {
                    LogUtils.debug("数据为空");
                    buyAdapter.notifyDataSetChanged();
                    lv_left.setAdapter(null);
                }
            }
        } else {
            //卖
            sellList = MyApplication.getGson().fromJson(data, new TypeToken<List<MarketOrderbookBuySellBean>>(){}.getType());
            if (sellList != null && sellList.size() > 0) {
                // Reversed in place, so sellList itself holds the reversed order that both the
                // adapter and the lvRight click handler see.
                Collections.reverse(sellList);
                sellAdapter = new HWCurrencyMarketOrderbookSellAdapter(this, sellList);
                lvRight.setAdapter(sellAdapter);
            } else {
                if (sellAdapter != null) {
                    LogUtils.debug("数据为空");
                    sellAdapter.notifyDataSetChanged();
                    lvRight.setAdapter(null);
                }
            }
        }
    }

    @OnClick
    void onClickMarketTip(){
        // One dialog instance is reused; the isAdded check stops a second show while it is still
        // attached.
        if (marketTipDialog == null) {
            marketTipDialog = new MarketTipDialog();
        }
        if (!marketTipDialog.isAdded()) {
            marketTipDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_product:
                // The popup needs productNames, so taps before the products load do nothing.
                if(productNames==null){
                    return ;
                }
                if (productPopup==null){
                    productPopup = new DropdownPopup();
                }
                // Popup height is the screen height minus the status bar minus the title bar, for
                // example 1920 - 72 - 144 = 1704 px.
                int height = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this)-rlTitle.getHeight();
                productPopup.show(this,productNames,rlRight,tvProduct,height,selectedProduct);
                productPopup.setItemListener(new DropdownPopup.DropdownItemListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Reselecting the current product does nothing. Otherwise the orderbook,
                        // the balance matching and the open orders follow the new index; the
                        // cached balances are rematched rather than fetched again.
                        if (selectedProduct == position) {
                            return;
                        }
                        selectedProduct=position;
                        tvProduct.setText(productNames[selectedProduct]);
                        loadOrderbook();
                        matchBalanceIndexes();
                        loadLimitOrders();
                    }
                });
                break;
            case R.id.iv_right_top:
                Intent intent=new Intent(ResourceUtils.getContext(), HWAnalysisActivity.class);
                // The currency extras are added only when products exist; otherwise the analysis
                // screen opens without them.
                if (productList!=null&&productList.size()>0){
                    intent.putExtra("ccy_from",productList.get(selectedProduct).getCcy_from());
                    intent.putExtra("ccy_to",productList.get(selectedProduct).getCcy_to());
                }
                startActivity(intent);
                break;
            case R.id.iv_entrust:
                if (productList != null && productList.size() > 0) {
                    MarketProductBean productBean = productList.get(selectedProduct);
                    Intent historyIntent = new Intent(ResourceUtils.getContext(), HWCMHistoryOrderListActivity.class);
                    historyIntent.putExtra("ser", productBean);
                    startActivity(historyIntent);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_buy:
                // Switching sides clears the amount, which makes the amount watcher recompute
                // totalAmount under the new isBuy. updateTradeView then swaps the balance, labels
                // and button.
                if (!isBuy) {
                    isBuy = true;
                    etAmount.setText("");
                    updateTradeView();
                }
                break;
            case R.id.tv_sell:
                if (isBuy) {
                    isBuy = false;
                    etAmount.setText("");
                    updateTradeView();
                }
                break;
            case R.id.btn_submit:

                // Checks run in this order and stop at the first failure: authentication, loaded
                // products, a known balance, a positive balance, a price, a positive amount, then
                // balance sufficiency.
                if (!TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                    showAuthDialog();
                    return;
                }
                if (productList == null) {
                    return;
                }
                // availableBalance is set only together with a non-negative balance index in
                // updateTradeView. Passing this check therefore keeps the balances.get calls below
                // in range for the active side.
                if (balances==null||StringUtils.isBlank(availableBalance)) {
                    return;
                }
                double balValue = Double.parseDouble(availableBalance);
                if (balValue <= 0) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                    //余额不足
                    return;
                }
                final  String price = etPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_limit_price));
                    return;
                }

                final String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }
                double amountValue = Double.parseDouble(amount);
                if (amountValue <= 0) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
                    return;
                }
                // 大于2000 验证身份
                if (amountValue > 2000 && !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
                    showAuthDialog();
                    return;
                }
                if (isBuy) {
                    // Buy checks totalAmount, kept current by the text watchers, against the
                    // to-currency balance; sell checks the entered amount against the
                    // from-currency balance.
                    if (totalAmount > balValue) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                        return;
                    }
                } else {
                    if (amountValue > balValue) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.balance_is_not_enough));
                        return;
                    }
                }

                CommonPayBean payBean = new CommonPayBean();
                // The product name is split on the slash, so A/B gives name1 A and name2 B. A name
                // without a slash makes names[1] throw ArrayIndexOutOfBoundsException.
                String[] names = productList.get(selectedProduct).getProduct_name().split("/");
                String name1 = names[0];
                String name2 = names[1];
                // Buy pays totalAmount in the to-currency and passes name2 then name1 to
                // transaction_remark; sell pays the entered amount in the from-currency and passes
                // name1 then name2.
                if (isBuy) {
                    payBean.setOrderAmountD(totalAmount);
                    payBean.setcSymbol(balances.get(toBalanceIndex).getCcy_symbol());
                    payBean.setPaymentMethod(getString(R.string.balance_pay_label, productList.get(selectedProduct).getTo_ccy_name()));
                    payBean.setOrderDescription(getString(R.string.transaction_remark, name2, name1));

                } else {
                    payBean.setOrderAmountD(amountValue);
                    payBean.setcSymbol(balances.get(fromBalanceIndex).getCcy_symbol());
                    payBean.setPaymentMethod(getString(R.string.balance_pay_label, productList.get(selectedProduct).getFrom_ccy_name()));
                    payBean.setOrderDescription(getString(R.string.transaction_remark, name1, name2));
                }
                CommonPayFragment commonPayFragment = new CommonPayFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ser", payBean);
                commonPayFragment.setArguments(bundle);
                // price and amount were captured as final strings when the button was tapped, so
                // edits made while the fragment is open do not change the order placed.
                commonPayFragment.setListener(new CommonPayFragment.PayListener() {
                    @Override
                    public void onPasswordComplete(final CommonPayFragment commonPayFragment, String password, String countryCode, String phoneNo) {
                        payPassword = password;
                        placeOrder(payPassword,amount,price,commonPayFragment);

                    }

                    @Override
                    public void onBillListClick(CommonPayFragment commonPayFragment) {
                        // A bill-list click only closes the fragment.
                        commonPayFragment.dismiss();
                    }
                });
                commonPayFragment.show(getSupportFragmentManager(), this.getClass().getSimpleName());

                break;
        }
    }

    private void placeOrder(final String payPassword,String amount,String price, final CommonPayFragment commonPayFragment) {
        HashMap<String,String> params=new HashMap<>();
        params.put("m", "placeorder");
        params.put("member_no", memberNo);
        // Buy sends type 2 with totalAmount as the amount and the to-currency account; sell sends
        // type 1 with the entered amount string and the from-currency account.
        if (isBuy) {
            params.put("type", "2");
            // totalAmount + "" goes through Double.toString, which writes values of 10^7 or more
            // in exponent form, for example 1.0E7.
            params.put("amount", totalAmount + "");
            params.put("acc_id", balances.get(toBalanceIndex).getAcc_id());
        } else {
            params.put("type", "1");
            params.put("amount", amount);
            params.put("acc_id", balances.get(fromBalanceIndex).getAcc_id());
        }
        // market and validity are both sent as empty strings.
        params.put("price", price);
        params.put("market", "");
        params.put("from_ccy", productList.get(selectedProduct).getCcy_from());
        params.put("to_ccy", productList.get(selectedProduct).getCcy_to());
        params.put("validity", "");
        // Only the result of Md5Utils.md5 on the password is sent, under fund_pwd.
        params.put("fund_pwd", Md5Utils.md5(payPassword));
        // No error dialog or loading dialog is passed; request failures reach the user through the
        // pay fragment's showError.
        HttpUtils.request(null, params, this.token, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result != null) {
                    // Code "1" reloads the balances and open orders, shows the server message and
                    // closes the fragment.
                    if (TextUtils.equals("1", result.getCode())) {
                        loadAccountBalance();
                        loadLimitOrders();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                        TextUtils.isEmpty(result.getData());
                        commonPayFragment.dismiss();
                    } else if (TextUtils.equals("1109", result.getCode())) {
                        new DialogHelper(mContext).showMessageDialog("", result.getMsg());
                        commonPayFragment.showPasswordInput();
                    } else {
                        commonPayFragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                commonPayFragment.showError();
            }
        });
    }



    @Override
    public void onMessage(Message msg) {
        // Message 100 is the orderbook tick; each loadOrderbook response posts the next one 5000
        // ms later.
        if (msg.what == 100) {
            loadOrderbook();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so that no further orderbook request starts from the message
        // queue after the activity is destroyed.
        handler.removeMessages(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 from the detail screen, opened with request code 300, reloads the open
        // orders.
        if (requestCode == 300 && resultCode == 200) {
            loadLimitOrders();
        }
    }

}
