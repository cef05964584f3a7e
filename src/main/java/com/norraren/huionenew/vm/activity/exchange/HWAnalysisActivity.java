/*
 * Shows a currency analysis screen with a product currency, a trade currency chosen for it, a
 * converted amount and a line chart of prices over a selectable period. Data arrives through a
 * chain of requests. initData fetches product currencies, and loadProductCurrencies picks the one
 * whose id matches the "ccy_from" extra. showProductCurrency then requests trade currencies, and
 * parseTradeCurrencies picks the one matching "ccy_to" and calls showTradeCurrency, which sets the
 * unit price and requests chart data. Each successful response body goes through EasyAES.decrypt
 * and is parsed by Gson into bean lists kept in fields. The selected indices into those lists are
 * shared by the loaders, the picker dialogs and the period buttons, so a list must be loaded
 * before its index is used.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.d.l;
import com.github.mikephil.charting.g.b.e;
import com.github.mikephil.charting.h.c_2;
import com.github.mikephil.charting.h.d_2;
import com.github.mikephil.charting.j.h;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.MarketChatBean;
import com.norraren.huionenew.model.net.MarketProductCcyBean;
import com.norraren.huionenew.model.net.MarketTradeCcyBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.marker.MarketMarkerView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.WheelDialogFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity registers itself as both chart listeners in initListener. Of the callbacks at the
 * end of the class, only a(entry, highlight) has a body.
 */
public class HWAnalysisActivity extends BaseActivity implements c_2, d_2 {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_commodity_currency)
    TextView tvCommodityCurrency;
    @BindView(R.id.ll_commodity_currency)
    LinearLayout llCommodityCurrency;
    @BindView(R.id.et_commodity_value)
    EditText etCommodityValue;
    @BindView(R.id.iv_trade)
    ImageView ivTrade;
    @BindView(R.id.tv_trade_currency)
    TextView tvTradeCurrency;
    @BindView(R.id.ll_trade_currency)
    LinearLayout llTradeCurrency;
    @BindView(R.id.tv_trade_currency_value)
    TextView tvTradeCurrencyValue;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right_top)
    ImageView ivRightTop;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * periodLabels and periodValues are parallel arrays indexed by periodIndex. The label is shown
     * on the matching button and the value is sent as the "t" parameter. For example, index 2
     * shows "1H" and requests "60".
     */
    private String[] periodLabels = new String[]{"1M", "15M", "1H", "1D"};//分钟-日线
    private String[] periodValues = new String[]{"1", "15", "60", "d"};
    /**
     * Filled in initView in the order tvOne to tvFour, so position i matches periodLabels[i] and
     * the selectPeriod(i) call made by that button.
     */
    private ArrayList<TextView> periodTextViews = new ArrayList<>();
    /**
     * Starts at 0, so the first chart request sends "1" and tvOne starts selected.
     */
    private int periodIndex = 0;//选中周期的索引

    /**
     * Built in the same order as productCcyList, so the index returned by the wheel dialog is also
     * a valid index into productCcyList.
     */
    private String[] productCcyNames;//可用性产品币种列表
    private ArrayList<MarketProductCcyBean> productCcyList;
    private String[] tradeCcyNames;//可用性交易币种列表
    private ArrayList<MarketTradeCcyBean> tradeCcyList;
    /**
     * Entry i of the chart is built from item i of this list. The value-selected callback relies
     * on that to map a tapped point back to its bean.
     */
    private ArrayList<MarketChatBean> chartDataList;//统计图表数据列表

    private String memberNo;
    private String token;

    /**
     * Both ccyFrom and ccyTo come from intent extras and are compared against each bean's ccy_id,
     * not its display name.
     */
    private String ccyFrom = "";//从哪个币种跳转过来的
    private String ccyTo = "";//交易的币种
    /**
     * Starts at 0 and changes only on an id match in loadProductCurrencies or a pick in the
     * dialog.
     */
    private int productCcyIndex;//选中的产品币种索引
    /**
     * It is not reset when the product currency changes. If the new trade list is shorter and
     * nothing matches ccyTo, a leftover index outside the new list falls back to 0.
     */
    private int tradeCcyIndex;//选中的交易币种索引

    /**
     * Taken from the selected trade bean's getMarprice. updateTradeValue replaces an empty value
     * with "0" before parsing it.
     */
    private String tradePrice;//交易单价


    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind, because binding looks up every
        // @BindView id in the content layout.
        setContentView(R.layout.activity_hwanalysis);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.analysis));
        Intent intent = getIntent();
        ccyFrom = intent.getStringExtra("ccy_from");
        ccyTo = intent.getStringExtra("ccy_to");
        periodTextViews.add(tvOne);
        periodTextViews.add(tvTwo);
        periodTextViews.add(tvThree);
        periodTextViews.add(tvFour);
        // Assumes periodTextViews holds at least as many views as there are labels; both have
        // four.
        for (int i = 0; i < periodLabels.length; i++) {
            periodTextViews.get(i).setText(periodLabels[i]);
        }
        periodTextViews.get(periodIndex).setSelected(true);
    }

    @Override
    protected void initData() {
        // Read once here and reused by every later request in this screen.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getproductccy");
        params.put("member_no", memberNo);
        showLoadingDialog();
        // A code of "1" means success. Any other code shows the server message as a toast, and a
        // null bean is ignored. A success with empty data does nothing, so the screen stays
        // without a product currency.
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    String code = commonBean.getCode();
                    if (TextUtils.equals("1", code)) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            String dataStr = EasyAES.decrypt(commonBean.getData());
                            loadProductCurrencies(dataStr);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                commonBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 加载产品币种
     *
     * @param dataStr   json串
     */
    private void loadProductCurrencies(String dataStr) {
        LogUtils.debug("所有商品币种" + dataStr);
        // If Gson yields null or an empty list, productCcyNames stays null, and the product picker
        // then returns before opening.
        productCcyList = MyApplication.getGson().fromJson(dataStr,
                new com.google.gson.reflect.TypeToken<ArrayList<MarketProductCcyBean>>() {}.getType());
        if (productCcyList != null && productCcyList.size() > 0) {
            productCcyNames = new String[productCcyList.size()];
            for (int i = 0; i < productCcyList.size(); i++) {
                productCcyNames[i] = productCcyList.get(i).getCcy_name();
                // If several ids match, the last one wins. If none match, productCcyIndex keeps
                // its previous value, which is 0 on the first load.
                if (TextUtils.equals(productCcyList.get(i).getCcy_id(), ccyFrom)) {
                    productCcyIndex = i;
                }
            }
            // This call starts the trade-currency request, so the chart loads only after both
            // lists arrive.
            showProductCurrency(productCcyNames[productCcyIndex]);
        }
    }

    /**
     * 显示产品币种信息
     *
     * @param currency  产品币种
     */
    private void showProductCurrency(String currency) {
        // The old trade currency is hidden first so it is not shown next to the new product while
        // the new trade list is still loading.
        clearTradeCurrencyView();
        ivProduct.setVisibility(View.VISIBLE);
        tvCommodityCurrency.setVisibility(View.VISIBLE);

        // The icon is looked up as a drawable named after the lowercased currency name. For
        // example, "BTC" looks for a drawable named "btc".
        com.bumptech.glide.Glide.with(ResourceUtils.getContext()).load(getDrawableId(currency.toLowerCase()))
                .into(ivProduct);
        tvCommodityCurrency.setText(currency);
        // loadTradeCurrencies reads productCcyIndex, so callers must set the index before calling
        // this method, as the dialog handler does.
        loadTradeCurrencies();
    }

    /**
     * 显示交易币种信息
     *
     * @param currency  交易币种
     */
    private void showTradeCurrency(String currency) {
        ivTrade.setVisibility(View.VISIBLE);
        tvTradeCurrency.setVisibility(View.VISIBLE);

        com.bumptech.glide.Glide.with(ResourceUtils.getContext()).load(getDrawableId(currency.toLowerCase()))
                .into(ivTrade);
        tvTradeCurrency.setText(currency);

        // The price comes from tradeCcyIndex, not from the currency argument, so callers must set
        // the index to the entry whose name they pass.
        tradePrice = tradeCcyList.get(tradeCcyIndex).getMarprice();
        // setText fires the TextWatcher, which writes 1 × price into tvTradeCurrencyValue. The
        // next line then overwrites that with the price string exactly as received.
        etCommodityValue.setText("1");
        tvTradeCurrencyValue.setText(tradePrice);
        loadChartData();
    }

    /**
     * 获取图表数据
     */
    private void loadChartData() {
        // Both lists supply the ids sent below. selectPeriod can reach this method before either
        // list has loaded.
        if (productCcyList == null || tradeCcyList == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getchartdata");
        params.put("member_no", memberNo);
        params.put("from_ccy", productCcyList.get(productCcyIndex).getCcy_id());
        params.put("to_ccy", tradeCcyList.get(tradeCcyIndex).getCcy_id());
        // For example, periodIndex 3 sends "d" as the period.
        params.put("t", periodValues[periodIndex]);
        params.put("f", "1");
        params.put("number", "");
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true,
                new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        if (commonBean != null) {
                            String code = commonBean.getCode();
                            if (TextUtils.equals("1", code)) {
                                MyApplication.isDebugMode = false;
                                if (!TextUtils.isEmpty(commonBean.getData())) {
                                    String dataStr = EasyAES.decrypt(commonBean.getData());
                                    // tvNoData is hidden only inside drawChart, and only when the
                                    // parsed list is non-empty.
                                    parseChartData(dataStr);
                                } else {
                                    // With empty data, the chart keeps whatever it drew last, and
                                    // the no-data text is shown on top of it.
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                        commonBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 解析统计图表数据
     *
     * @param dataStr   json数据串
     */
    private void parseChartData(String dataStr) {
        LogUtils.debug("图表数据" + dataStr);
        // drawChart reads chartDataList from this field rather than taking it as a parameter.
        chartDataList = MyApplication.getGson().fromJson(dataStr,
                new com.google.gson.reflect.TypeToken<ArrayList<MarketChatBean>>() {}.getType());
        drawChart();
    }

    /**
     * 清空交易币种相关显示
     */
    private void clearTradeCurrencyView() {
        // Only the views are reset. tradePrice, tradeCcyList and tradeCcyNames keep their values
        // until the next trade list arrives.
        tvTradeCurrency.setText("");
        ivTrade.setVisibility(View.INVISIBLE);
        tvTradeCurrency.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取交易币种
     */
    private void loadTradeCurrencies() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getdealccy");
        params.put("member_no", memberNo);
        // The trade list is requested for the product at productCcyIndex.
        params.put("ccy_id", productCcyList.get(productCcyIndex).getCcy_id());
        params.put("type", "1");
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true,
                new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        if (commonBean != null) {
                            String code = commonBean.getCode();
                            if (TextUtils.equals("1", code)) {
                                if (!TextUtils.isEmpty(commonBean.getData())) {
                                    String dataStr = EasyAES.decrypt(commonBean.getData());
                                    parseTradeCurrencies(dataStr);
                                }
                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                        commonBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 解析交易币种
     *
     * @param dataStr   json数据串
     */
    private void parseTradeCurrencies(String dataStr) {
        LogUtils.debug("goumai交易币种" + dataStr);
        tradeCcyList = MyApplication.getGson().fromJson(dataStr,
                new com.google.gson.reflect.TypeToken<ArrayList<MarketTradeCcyBean>>() {}.getType());
        // Only a non-empty list rebuilds the names and shows a trade currency.
        if (tradeCcyList != null && tradeCcyList.size() > 0) {
            tradeCcyNames = new String[tradeCcyList.size()];
            for (int i = 0; i < tradeCcyList.size(); i++) {
                tradeCcyNames[i] = tradeCcyList.get(i).getCcy_name();
                // If several ids match, the last one wins. If none match, tradeCcyIndex keeps the
                // value left from the previous list.
                if (TextUtils.equals(tradeCcyList.get(i).getCcy_id(), ccyTo)) {
                    tradeCcyIndex = i;
                }
            }
            if (tradeCcyIndex >= tradeCcyList.size()) {
                tradeCcyIndex = 0;
            }
            showTradeCurrency(tradeCcyList.get(tradeCcyIndex).getCcy_name());
        }
    }

    /**
     * drawable文件通过资源名称获取ID值
     */
    public int getDrawableId(String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    @Override
    protected void initListener() {
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);
        mChart.setDoubleTapToZoomEnabled(false);
        // no description text
        mChart.getDescription().e(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);

        i xAxis = mChart.getXAxis();
        xAxis.a(10f, 10f, 0f);
        xAxis.a(i.a_2.BOTTOM);

        j leftAxis = mChart.getAxisLeft();
        leftAxis.m();
        leftAxis.a(10f, 10f, 0f);
        leftAxis.f(false);
        leftAxis.d(true);

        // 不显示右边的Y轴
        mChart.getAxisRight().e(false);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        // Scaling is turned off as a whole and then re-enabled for X only, so pinch zoom works
        // horizontally and the Y range stays fixed.
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);

        // This matrix stretches the view four times horizontally and leaves it unchanged
        // vertically, and is handed to the viewport handler.
        Matrix matrix = new Matrix();
        matrix.postScale(4f, 1f);
        mChart.getViewPortHandler().a(matrix, mChart, false);
        mChart.k();

        mChart.getViewPortHandler().o().postScale(3f, 1f);
        mChart.setPinchZoom(true);

        //自定义标记图像
        MarketMarkerView mv = new MarketMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        // updateTradeValue parses this text with Double.parseDouble, so it relies on this filter
        // to keep the text numeric.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        etCommodityValue.setFilters(filters);
        etCommodityValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is read again from the field and trimmed. An empty value is turned into
                // "0" inside updateTradeValue.
                String value = etCommodityValue.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {}
                // This also runs for setText calls made in code, such as those in clearInputs and
                // showTradeCurrency, not only for typing.
                updateTradeValue(value);
            }
        });
    }

    /**
     * 更新交易币种的总价格
     *
     * @param value 产品币种价格
     */
    private void updateTradeValue(String value) {
        // An empty field counts as 0. For example, clearing the field leads to 0 × price.
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        if (TextUtils.isEmpty(tradePrice)) {
            tradePrice = "0";
        }
        double tp = Double.parseDouble(tradePrice);

        // For example, input "2" with price "6.5" passes 2.0 and 6.5 to DecimalMath.multiply2.
        double amount = DecimalMath.multiply2(Double.parseDouble(value), tp);
        // BigDecimal.valueOf uses the double's Double.toString form, and string concatenation uses
        // BigDecimal.toString, so very small amounts can print in exponent form, such as 1.0E-7.
        BigDecimal bigDecimal =  BigDecimal.valueOf(amount);
        tvTradeCurrencyValue.setText("" + bigDecimal);
    }

    /**
     * Builds one entry per chart bean, with its list index as x and its parsed price as y. The
     * same star drawable is attached to every entry.
     */
    private void drawChart() {
        ArrayList<com.github.mikephil.charting.d.j> values = new ArrayList<>();

        if (chartDataList != null && chartDataList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            for (int i = 0; i < chartDataList.size(); i++) {
                // Float.parseFloat throws NumberFormatException if a bean's price is not numeric.
                float val = Float.parseFloat(chartDataList.get(i).getP());
                values.add(new com.github.mikephil.charting.d.j(i, val, getResources().getDrawable(R.drawable.star),
                        chartDataList));
            }
        }

        mChart.getXAxis().f(true);

        // The first draw goes to the else branch, because getData() is null before setData. That
        // branch is the only place the data set is created and styled, so styling changes belong
        // there.
        if (mChart.getData() != null && mChart.getData().d() > 0) {
            l set1 = (l)mChart.getData().a(0);
            set1.a(values);
            mChart.getData().b();
            mChart.h();
            //动画
            mChart.a(2500);
        } else {
            // 创建一个数据集并给它一个类型
            l lineDataSet = new l(values, "Norraren");

            lineDataSet.b(false);
            lineDataSet.a(10f, 5f, 0f);
            lineDataSet.b(10f, 5f, 0f);

            lineDataSet.b(Color.BLACK);

            lineDataSet.f(Color.BLACK);

            lineDataSet.f(1f);
            lineDataSet.e(3f);

            lineDataSet.c(false);

            lineDataSet.a(9f);

            lineDataSet.d(true);
            lineDataSet.c(1f);

            lineDataSet.a(new DashPathEffect(new float[]{10, 5}, 0));
            lineDataSet.b(15f);

            lineDataSet.a(false);

            // set color of filled area
            if (h.d() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.fade_red);
                lineDataSet.a(drawable);
            } else {
                lineDataSet.g(Color.BLACK);
            }

            // 创建一个数据集合,并将线性数据集添加到它作为一个接口数据集
            ArrayList<e> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            // 使用该组中的线性数据集作为线
            k lineData = new k(dataSets);

            // set data
            mChart.setData(lineData);
            //动画
            mChart.a(2500);

            //设置图例形状
            mChart.getLegend().a(com.github.mikephil.charting.c.e.b_2.LINE);
        }
    }

    /**
     * ButterKnife routes all seven views here through the listeners set up in the ViewBinding
     * constructor.
     */
    @OnClick({R.id.ll_back, R.id.ll_commodity_currency, R.id.ll_trade_currency, R.id.tv_one,
            R.id.tv_two, R.id.tv_three, R.id.tv_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            /**
             * 选择产品币种
             */
            case R.id.ll_commodity_currency:
                // clearInputs runs before the null check, so a tap before the list arrives still
                // empties both amount fields.
                clearInputs();
                // productCcyNames stays null until a non-empty product list has been parsed.
                if (productCcyNames == null) {
                    return;
                }
                Bundle parms = new Bundle();
                parms.putBoolean("dialog_back", false);
                parms.putBoolean("dialog_cancelable", false);
                parms.putBoolean("dialog_cancelable_touch_out_side",
                        false);
                parms.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                parms.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                parms.putStringArray("dialog_wheel", productCcyNames);
                WheelDialogFragment wheelDialogFragment = WheelDialogFragment.newInstance(
                        WheelDialogFragment.class, parms);
                wheelDialogFragment.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onValueChanged(DialogFragment target, String currentSelect) {
                        Log.i("", "current value: " + currentSelect);
                    }

                    @Override
                    public void onLeftClick(DialogFragment target, String currentSelect) {
                        target.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment target, String currentSelect, int index) {
                        target.dismiss();
                        // The index must be stored before showProductCurrency runs, because its
                        // trade request reads productCcyIndex. Cancelling leaves the index
                        // unchanged.
                        productCcyIndex = index;
                        showProductCurrency(currentSelect);
                    }
                });
                wheelDialogFragment.show(getSupportFragmentManager(), "");
                break;

            /**
             * 选择交易币种
             */
            case R.id.ll_trade_currency:
                clearInputs();
                if (tradeCcyNames == null) {
                    return;
                }
                Bundle parms1 = new Bundle();
                parms1.putBoolean("dialog_back", false);
                parms1.putBoolean("dialog_cancelable", false);
                parms1.putBoolean("dialog_cancelable_touch_out_side",
                        false);
                parms1.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                parms1.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                parms1.putStringArray("dialog_wheel", tradeCcyNames);
                WheelDialogFragment wheelDialogFragment1 = WheelDialogFragment.newInstance(
                        WheelDialogFragment.class, parms1);
                wheelDialogFragment1.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onValueChanged(DialogFragment target, String currentSelect) {
                        Log.i("", "current value: " + currentSelect);
                    }

                    @Override
                    public void onLeftClick(DialogFragment target, String currentSelect) {
                        target.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment target, String currentSelect, int index) {
                        target.dismiss();
                        // The dialog index also indexes tradeCcyList, because tradeCcyNames was
                        // built in the same order. showTradeCurrency reads the price at this
                        // index.
                        tradeCcyIndex = index;
                        showTradeCurrency(currentSelect);
                    }
                });
                wheelDialogFragment1.show(getSupportFragmentManager(), "");
                break;
            // The four period buttons map to indices 0 to 3 in periodLabels and periodValues.
            case R.id.tv_one:
                selectPeriod(0);
                break;
            case R.id.tv_two:
                selectPeriod(1);
                break;
            case R.id.tv_three:
                selectPeriod(2);
                break;
            case R.id.tv_four:
                selectPeriod(3);
                break;
        }
    }

    /**
     * 选中查询周期
     *
     * @param index 选择的索引
     */
    private void selectPeriod(int index) {
        // Tapping the period that is already selected sends no request.
        if (periodIndex == index) {
            return;
        }
        periodIndex = index;
        for (int i = 0; i < periodTextViews.size(); i++) {
            if (i == index) {
                periodTextViews.get(i).setSelected(true);
            } else {
                periodTextViews.get(i).setSelected(false);
            }
        }
        // loadChartData returns without a request if either currency list is still null.
        loadChartData();
    }

    private void clearInputs() {
        // Clearing the field fires the watcher, which writes a computed zero amount. The next line
        // then blanks that text.
        etCommodityValue.setText("");
        tvTradeCurrencyValue.setText("");
    }

    @Override
    public void a(com.github.mikephil.charting.d.j entry, com.github.mikephil.charting.f.c_2 highlight) {
        float x = entry.i();
        float y = entry.b();
        LogUtils.debug("x:" + x + "y:" + y);

        if (chartDataList != null && chartDataList.size()>0){
            MarketChatBean marketChatBean = chartDataList.get((int) x);
            LogUtils.debug("p::"+marketChatBean.getP() + "t::" +marketChatBean.getT()+"v::" + marketChatBean.getV());
        }

    }

    /**
     * This and all the remaining listener overrides have empty bodies.
     */
    @Override
    public void a() {

    }

    @Override
    public void b(MotionEvent motionEvent) {

    }

    @Override
    public void c(MotionEvent motionEvent) {

    }

    @Override
    public void a(MotionEvent motionEvent, com.github.mikephil.charting.h.b_2.a_2 lastPerformedGesture) {

    }

    @Override
    public void b(MotionEvent motionEvent, com.github.mikephil.charting.h.b_2.a_2 performedGesture) {

    }

    @Override
    public void a(MotionEvent motionEvent) {

    }

    @Override
    public void b(MotionEvent motionEvent, float dX, float dY) {

    }

    @Override
    public void a(MotionEvent motionEvent, float scaleX, float scaleY) {

    }

    @Override
    public void a(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {

    }
}
