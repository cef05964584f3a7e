/*
 * Drives a currency price chart through a chain of three requests: the product currency list, then
 * the trade currencies for the chosen product, then price points for that pair at the chosen time
 * range. Each response is decrypted with EasyAES, parsed with Gson into a bean list and handed to
 * the next step. commodityIndex, tradeIndex and timeIndex together decide what each request asks
 * for, and a new choice in a wheel dialog or time tab restarts the chain from the matching step. A
 * quantity field is multiplied by the selected pair's market price to show a trade value, and
 * tapping a chart point looks up the bean at that point's index.
 */
package com.norraren.huionenew.vm.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.reflect.TypeToken;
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
import com.norraren.huionenew.vm.fragment.dialogfragment.WheelDialogFragment;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * k线fragment
 */
public class AnalysisFragment extends BaseFragment implements OnChartGestureListener, OnChartValueSelectedListener {

    @BindView(R.id.tv_commodity_currency)
    TextView tvCommodityCurrency;
    @BindView(R.id.ll_commodity_currency)
    LinearLayout llCommodityCurrency;
    @BindView(R.id.et_commodity_value)
    EditText etCommodityValue;
    @BindView(R.id.tv_trade_currency)
    TextView tvTradeCurrency;
    @BindView(R.id.ll_trade_currency)
    LinearLayout llTradeCurrency;
    @BindView(R.id.tv_trade_currency_value)
    TextView tvTradeCurrencyValue;
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.iv_trade)
    ImageView ivTrade;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;

    /**
     * memberNo and token are read from UserManager only in loadProductCurrencies and reused by the
     * trade and chart requests, so those requests depend on the product request having run first.
     */
    private String memberNo;
    private String token;
    /**
     * timeLabels and timeCodes are parallel arrays: the tab at index i shows timeLabels[i] and
     * sends timeCodes[i] as the "t" chart parameter, so both must keep the same length and order
     * as the four tab views.
     */
    private String[] timeLabels = {"1M", "15M", "1H", "1D"};
    private String[] timeCodes = {"1", "15", "60", "d"};
    /**
     * Filled in tab order by initTimeTabs, so a list position equals the index passed to
     * selectTimeRange.
     */
    private ArrayList<TextView> timeTabViews = new ArrayList<>();
    /**
     * Index into both time arrays; the default 3 selects label "1D" with code "d".
     */
    private int timeIndex = 3;


    // 商品币种
    private String[] commodityNames;
    /**
     * Parsed product list; commodityNames holds the names of the same entries in the same order,
     * so one index addresses both.
     */
    private ArrayList<MarketProductCcyBean> commodityCurrencies;
    // 选中的商品名称
    private int commodityIndex;

    // 交易币种
    private String[] tradeNames;
    /**
     * Paired like commodityCurrencies: tradeNames[i] is the name of tradeCurrencies.get(i).
     */
    private ArrayList<MarketTradeCcyBean> tradeCurrencies;
    // 选中的交易名称
    private int tradeIndex;

    /**
     * Price text of the selected trade currency; updateTradeValue rewrites it to "0" when it is
     * empty.
     */
    private String marketPrice;
    // k线数据
    private ArrayList<MarketChatBean> chartData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The product request is started while the view is being created; its callback goes on to
        // fill the currency views and the chart that onActivityCreated configures.
        View view = inflater.inflate(R.layout.frag_analysis, null);
        //加載數據
        loadProductCurrencies();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTimeTabs must run before any tab click, because selectTimeRange indexes
        // timeTabViews.
        initTimeTabs();
        initChart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown branch does work: while isDebugMode is set, the product selection is
        // re-derived from MyApplication.token and the trade and chart chain reloads. A successful
        // chart response clears isDebugMode, so this happens only until the next chart request
        // succeeds.
        if (hidden) {
            LogUtils.debug("隐藏" + hidden);

        } else {
            //修改商品币种
            if (MyApplication.isDebugMode) {
                if (commodityCurrencies != null && commodityCurrencies.size() > 0) {
                    // 进行数据处理
                    commodityNames = new String[commodityCurrencies.size()];
                    for (int i = 0; i < commodityCurrencies.size(); i++) {
                        commodityNames[i] = commodityCurrencies.get(i).getCcy_name();
                        // commodityIndex is not reset before this loop, so with no matching ccy_id
                        // the previous selection stays, and with several matches the last one
                        // wins.
                        if (TextUtils.equals(commodityCurrencies.get(i).getCcy_id(), MyApplication.token)) {
                            commodityIndex = i;
                        }
                    }
                    // 展示
                    showCommodityCurrency(commodityNames[commodityIndex]);
                }
            }
            LogUtils.debug("显示" + hidden);
        }
    }

    // 初始化时间tab
    private void initTimeTabs() {
        // Four views are added to match the four labels; the loop below indexes views by label
        // position, so the label array cannot be longer than this list.
        timeTabViews.add(tvOne);
        timeTabViews.add(tvTwo);
        timeTabViews.add(tvThree);
        timeTabViews.add(tvFour);
        for (int i = 0; i < timeLabels.length; i++) {
            timeTabViews.get(i).setText(timeLabels[i]);
        }
        // Only the default tab is marked here; afterwards selectTimeRange keeps exactly one tab
        // selected.
        timeTabViews.get(timeIndex).setSelected(true);
    }

    // 加载商品币种
    private void loadProductCurrencies() {
        // Kept in fields because loadTradeCurrencies and loadChartData reuse them without reading
        // UserManager again.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("m", "getproductccy");
        param.put("member_no", memberNo);
        showLoading();
        // Only a response with code "1" and non-empty data moves the chain on; another code passes
        // the server message to ToastUtils2, and a null bean or empty data ends the chain with
        // nothing shown.
        HttpUtils.request(netErrorDialog, param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            // The data field arrives encrypted; the decrypted text is the JSON
                            // parsed in onProductCurrenciesLoaded.
                            String decData = EasyAES.decrypt(commonBean.getData());
                            onProductCurrenciesLoaded(decData);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(0
                                , MyApplication.getTopActivity()
                                , commonBean.getMsg());
                    }
                }
            }
        });
    }

    // 加载数据后处理商品币种
    private void onProductCurrenciesLoaded(String decData) {
        LogUtils.debug("所有商品币种" + decData);
        // 信息处理
        Type type = new TypeToken<ArrayList<MarketProductCcyBean>>() {
        }.getType();
        // The TypeToken keeps the generic element type, so Gson builds MarketProductCcyBean
        // objects instead of maps.
        commodityCurrencies = MyApplication.getGson().fromJson(decData, type);
        // A null or empty list leaves the earlier names and views unchanged and stops the chain.
        if (commodityCurrencies != null && commodityCurrencies.size() > 0) {
            // 进行数据处理
            commodityNames = new String[commodityCurrencies.size()];
            for (int i = 0; i < commodityCurrencies.size(); i++) {
                commodityNames[i] = commodityCurrencies.get(i).getCcy_name();
                // Matching works as in onHiddenChanged; with no earlier selection commodityIndex
                // is 0, the first product.
                if (TextUtils.equals(commodityCurrencies.get(i).getCcy_id(), MyApplication.token)) {
                    commodityIndex = i;
                }
            }
            // 展示
            showCommodityCurrency(commodityNames[commodityIndex]);
        }
    }

    // 展示商品币种
    private void showCommodityCurrency(String commodityName) {
        // 进行交易币种重置
        resetTradeCurrency();
        // 展示
        ivProduct.setVisibility(View.VISIBLE);
        // Product views are shown here while the trade views stay hidden by resetTradeCurrency
        // until showTradeCurrency shows them for the new list.
        tvCommodityCurrency.setVisibility(View.VISIBLE);

        // The drawable is looked up by the lower-cased name, e.g. "ABC" resolves the drawable
        // named "abc"; getIdentifier yields 0 when no drawable has that name.
        Glide.with(ResourceUtils.getContext()).load(Integer.valueOf(getDrawableId(commodityName.toLowerCase()))).into(ivProduct);
        tvCommodityCurrency.setText(commodityName);

        // 加载交易币种
        loadTradeCurrencies();
    }

    // 加载交易币种
    private void loadTradeCurrencies() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("m", "getdealccy");
        param.put("member_no", memberNo);
        // Reads commodityCurrencies at commodityIndex, so the index must already point at the
        // chosen product; onRightClick sets it before calling showCommodityCurrency.
        param.put("ccy_id", commodityCurrencies.get(commodityIndex).getCcy_id());
        param.put("type", "1");
        showLoading();
        HttpUtils.request(netErrorDialog, param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            String decData = EasyAES.decrypt(commonBean.getData());
                            onTradeCurrenciesLoaded(decData);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(0
                                , MyApplication.getTopActivity()
                                , commonBean.getMsg());
                    }
                }
            }
        });
    }

    // 加载数据后处理交易币种
    private void onTradeCurrenciesLoaded(String data) {
        LogUtils.debug("goumai交易币种" + data);
        // 信息处理
        Type type = new TypeToken<ArrayList<MarketTradeCcyBean>>() {
        }.getType();
        // tradeIndex is reset to the first entry each time a new list loads, so it always stays
        // within the new list.
        tradeCurrencies = MyApplication.getGson().fromJson(data, type);
        if (tradeCurrencies != null && tradeCurrencies.size() > 0) {
            // 进行数据处理
            tradeNames = new String[tradeCurrencies.size()];
            tradeIndex = 0;
            for (int i = 0; i < tradeCurrencies.size(); i++) {
                tradeNames[i] = tradeCurrencies.get(i).getCcy_name();
                // The entry whose ccy_id equals MyApplication.userName is preselected; the last
                // match wins, and with no match the first entry stays selected.
                if (TextUtils.equals(tradeCurrencies.get(i).getCcy_id(), MyApplication.userName)) {
                    tradeIndex = i;
                }
            }
            // 展示 默认一个
            showTradeCurrency(tradeCurrencies.get(tradeIndex).getCcy_name());

        }
    }

    // 展示交易币种
    private void showTradeCurrency(String tradeName) {
        // 展示
        ivTrade.setVisibility(View.VISIBLE);
        tvTradeCurrency.setVisibility(View.VISIBLE);

        Glide.with(ResourceUtils.getContext()).load(Integer.valueOf(getDrawableId(tradeName.toLowerCase()))).into(ivTrade);
        // The price is read through tradeIndex rather than tradeName, so callers must set
        // tradeIndex to the entry whose name they pass.
        tvTradeCurrency.setText(tradeName);
        // 得到当前市场价格
        marketPrice = tradeCurrencies.get(tradeIndex).getMarprice();
        // 商品数量默认1
        etCommodityValue.setText("1");
        // Once initChart has added the watcher, setting the quantity to "1" runs updateTradeValue
        // and writes the computed product; this line then overwrites it with the raw price text
        // from the server.
        tvTradeCurrencyValue.setText(marketPrice);

        // 加载图表信息
        loadChartData();
    }

    // 加载图表数据
    private void loadChartData() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("m", "getchartdata");
        param.put("member_no", memberNo);
        // from_ccy and to_ccy come from both selected indices and t from timeCodes[timeIndex], so
        // a change to any of the three selections calls this again.
        param.put("from_ccy", commodityCurrencies.get(commodityIndex).getCcy_id());
        param.put("to_ccy", tradeCurrencies.get(tradeIndex).getCcy_id());
        param.put("t", timeCodes[timeIndex]);
        param.put("f", "1");
        param.put("number", "");
        showLoading();
        HttpUtils.request(netErrorDialog, param, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // Cleared even when the data is empty, so the next onHiddenChanged no
                        // longer re-derives the product.
                        MyApplication.isDebugMode = false;
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            String decData = EasyAES.decrypt(commonBean.getData());
                            onChartDataLoaded(decData);
                        } else {
                            // Empty data only shows the no-data label; renderChart is not called
                            // and the chart keeps its previous points.
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(0
                                , MyApplication.getTopActivity()
                                , commonBean.getMsg());
                    }
                }
            }
        });
    }

    // 加载数据后处理图表数据
    private void onChartDataLoaded(String data) {
        LogUtils.debug("图表数据" + data);
        // 信息处理
        Type type = new TypeToken<ArrayList<MarketChatBean>>() {
        }.getType();
        // chartData is replaced even if Gson yields null; renderChart then draws an empty data
        // set.
        chartData = MyApplication.getGson().fromJson(data, type);
        // 渲染表格
        renderChart();
    }

    // 重置交易币种
    private void resetTradeCurrency() {
        tvTradeCurrency.setText("");
        // INVISIBLE rather than GONE keeps the trade row's space, so the layout does not shift
        // while the new trade list loads.
        ivTrade.setVisibility(View.INVISIBLE);
        tvTradeCurrency.setVisibility(View.INVISIBLE);
    }

    // 根据图片名称获得图片ID
    public int getDrawableId(final String imageName) {
        // Searches the app's own package and needs the fragment attached, since getActivity()
        // supplies the package name.
        return getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
    }

    private void initChart() {
        // The fragment serves as both gesture and value-selection listener; of these callbacks
        // only onValueSelected does any work.
        mChart.setOnChartGestureListener(AnalysisFragment.this);
        mChart.setOnChartValueSelectedListener(AnalysisFragment.this);
        mChart.setDrawGridBackground(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.a(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.m();
        axisLeft.a(10f, 10f, 0f);
        axisLeft.f(false);
        axisLeft.d(true);
        mChart.getAxisRight().setEnabled(false);

        mChart.setDragEnabled(true);
        // Zoom is limited to the x axis: general scaling is turned off, then x scaling on and y
        // scaling off.
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        Matrix matrix = new Matrix();
        // A horizontal scale is placed in the viewport touch matrix so the chart opens zoomed in
        // along x and is dragged to see the other points.
        matrix.postScale(4f, 1f);
        mChart.getViewPortHandler().refresh(matrix, mChart, false);
        mChart.k();
        mChart.getViewPortHandler().o().postScale(3f, 1f);

        mChart.setPinchZoom(true);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MarketMarkerView mv = new MarketMarkerView(getActivity(), R.layout.custom_marker_view);

        // set the marker to the chart
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        // 限制输入金额
        InputFilter[] filters = {new DecimalInputFilter()};
        // DecimalInputFilter limits what can be typed into the quantity field before the watcher
        // below parses it with Double.parseDouble.
        etCommodityValue.setFilters(filters);
        // 专改商品数量值
        etCommodityValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed field text is passed on whether or not it is empty; updateTradeValue
                // treats empty text as 0.
                String commodityValue = etCommodityValue.getText().toString().trim();
                if (TextUtils.isEmpty(commodityValue)){

                }
                updateTradeValue(commodityValue);
            }
        });
    }

    /**
     * 更改交易价格
     */
    private void updateTradeValue(String commodityValue) {
        // 交易价格=商品价格*市场价格
        if (TextUtils.isEmpty(commodityValue)) {
            // An empty quantity, as after clearInputs, counts as 0 instead of making
            // Double.parseDouble throw.
            commodityValue = "0";
        }
        // An empty price is stored back into the field as "0", so later calls also compute with
        // zero until showTradeCurrency sets a new price.
        if (TextUtils.isEmpty(marketPrice)) {
            marketPrice = "0";
        }
        double marketValue = Double.parseDouble(marketPrice);
        double commodityDouValue = Double.parseDouble(commodityValue);
        double tradeDouValue = DecimalMath.multiply2(commodityDouValue, marketValue);
        // DecimalMath.multiply2 supplies the product; BigDecimal.valueOf formats it through
        // Double.toString, so a result of 3.0 shows as "3.0" and a very large one in exponent form
        // such as "1.0E+10".
        BigDecimal TradeValue = BigDecimal.valueOf(tradeDouValue);

        tvTradeCurrencyValue.setText(TradeValue + "");
    }

    private void renderChart() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        if (chartData != null && chartData.size() > 0) {
            // The no-data label is hidden only when points exist; an empty list leaves its
            // visibility as it was.
            tvNoData.setVisibility(View.GONE);
            for (int i = 0; i < chartData.size(); i++) {
                // Each entry uses its list position as x and the parsed price p as y, so prices
                // "5.1" and "5.3" become points (0, 5.1) and (1, 5.3); every entry also carries
                // the star drawable and the whole chartData list. A null or non-numeric p throws
                // here.
                float val = Float.parseFloat(chartData.get(i).getP());
                yVals1.add(new Entry(i, val
                        , getResources().getDrawable(R.drawable.star)
                        , chartData));
            }
        }
        mChart.getXAxis().f(true);
        LineDataSet set1;
        // With an existing data set, only the first set's values are replaced so its styling
        // stays; otherwise a styled data set is built here once and reused on later renders.
        if (mChart.getData() != null &&
                mChart.getData().d() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().b();
            mChart.h();
            mChart.a(2500);
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yVals1, "Northwind");
            set1.b(false);
            set1.a(10f, 5f, 0f);
            set1.b(10f, 5f, 0f);
            set1.b(android.graphics.Color.BLACK);
            set1.f(android.graphics.Color.BLACK);
            set1.f(1f);
            set1.e(3f);
            set1.c(false);
            set1.a(9f);
            set1.d(true);
            set1.c(1f);
            set1.a(new DashPathEffect(new float[]{10f, 5f}, 0));
            set1.b(15f);
            set1.a(false);
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fade_red));
            } else {
                set1.g(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);

            mChart.a(2500);
            //设置图例
            mChart.getLegend().setForm(Legend.LegendForm.LINE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Both currency pickers clear the quantity and value first, then return early while that
     * list's name array is still null, meaning its response has not been parsed yet.
     */
    @OnClick({R.id.ll_commodity_currency, R.id.ll_trade_currency, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commodity_currency:
                clearInputs();
                if (commodityNames == null) {
                    return;
                }
                Bundle bundleC = new Bundle();
                bundleC.putBoolean("dialog_back", false);
                bundleC.putBoolean("dialog_cancelable", false);
                bundleC.putBoolean("dialog_cancelable_touch_out_side", false);
                bundleC.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundleC.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                bundleC.putStringArray("dialog_wheel", commodityNames);
                WheelDialogFragment wheelCurrency = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundleC);
                wheelCurrency.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onLeftClick(DialogFragment dialog, String message) {
                        // 左边
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String message, int index) {
                        // 右边
                        dialog.dismiss();
                        // The index is stored before showCommodityCurrency because
                        // loadTradeCurrencies reads commodityIndex to build its request; it is
                        // used as a position in commodityCurrencies.
                        commodityIndex = index;
                        showCommodityCurrency(message);
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String minValue) {
                        Log.i("", "current value: " + minValue);
                    }
                });

                wheelCurrency.show(getFragmentManager(), "");
                break;
            case R.id.ll_trade_currency:
                clearInputs();
                if (tradeNames == null) {
                    return;
                }
                Bundle bundleT = new Bundle();
                bundleT.putBoolean("dialog_back", false);
                bundleT.putBoolean("dialog_cancelable", false);
                bundleT.putBoolean("dialog_cancelable_touch_out_side", false);
                bundleT.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                bundleT.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                bundleT.putStringArray("dialog_wheel", tradeNames);
                WheelDialogFragment wheelTrade = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundleT);
                wheelTrade.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {
                    @Override
                    public void onLeftClick(DialogFragment dialog, String message) {
                        // 左边
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String message, int index) {
                        // 右边
                        dialog.dismiss();
                        // Set first because showTradeCurrency reads the market price, and
                        // loadChartData the ccy_id, through tradeIndex.
                        tradeIndex = index;
                        showTradeCurrency(message);
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String minValue) {
                        Log.i("", "current value: " + minValue);
                    }
                });

                wheelTrade.show(getFragmentManager(), "");
                break;
            // Tab positions 0 to 3 match the order of timeLabels and timeCodes.
            case R.id.tv_one:
                selectTimeRange(0);
                break;
            case R.id.tv_two:
                selectTimeRange(1);
                break;
            case R.id.tv_three:
                selectTimeRange(2);
                break;
            case R.id.tv_four:
                selectTimeRange(3);
                break;
        }
    }

    // 时间范围选择
    private void selectTimeRange(int i) {
        // Clicking the tab that is already selected does nothing, so no duplicate chart request is
        // sent.
        if (timeIndex == i) return;
        timeIndex = i;
        for (int index = 0; index < timeTabViews.size(); index++) {
            if (index == i) {
                timeTabViews.get(index).setSelected(true);
            } else {
                timeTabViews.get(index).setSelected(false);
            }
        }
        // The chart request keeps the current product and trade selections and sends the new time
        // code.
        loadChartData();
    }

    // 清空输入
    private void clearInputs() {
        // The quantity is cleared first; its watcher then writes a zero product into the value
        // text, which the next line blanks, so both fields end empty.
        etCommodityValue.setText("");
        tvTradeCurrencyValue.setText("");
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        float f = e.getX();
        LogUtils.debug("x:" + f + "y:" + e.getY());
        if (chartData != null && chartData.size()>0) {
            // Entry x values are list positions set in renderChart, so the cast recovers the bean
            // index; this holds while chartData is the list those entries were built from.
            MarketChatBean bean = chartData.get((int) f);
            LogUtils.debug("p::" + bean.getP() + "t::" + bean.getT() + "v::" + bean.getV());
        }

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

}
