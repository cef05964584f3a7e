/*
 * Shows a cashier report as line charts on four tabs: since the reg_time day, one day, one week
 * and one month. Every tab switch or date pick ends in requestData, which posts member_no and a
 * yyyy-MM-dd range through HttpUtils and, on code "1", decrypts and parses the ali and bal record
 * lists. The callback builds xLabels for selectedTab, spreads both lists over them with zero where
 * nothing matches, and calls setChartData, which fills that tab's chart and styles it through
 * setupChart. selectedTab, startDate_, endDate_ and the two useDefault flags must be set first, as
 * the callback reads them.
 */
package com.norraren.huionenew.vm.activity.merchantmanagement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnobex.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.d.l;
import com.github.mikephil.charting.e.g;
import com.github.mikephil.charting.g.b.e;
import com.github.mikephil.charting.h.c_2;
import com.github.mikephil.charting.h.d_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashierReportListBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.DateUtils;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.marker.CashierMarkerView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.lzy.okgo.model.Response;
import com.lanrevel.monthpicker.MonthPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements c_2 and d_2 so each chart can take this activity in setOnChartGestureListener and
 * setOnChartValueSelectedListener; the callbacks near the end of the class satisfy those
 * interfaces.
 */
public class CashierReport extends BaseActivity implements c_2, d_2 {
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    /**
     * showAllList and the range picker write this as start ~ end; the end is replaced by the today
     * string when it falls on the current day.
     */
    @BindView(R.id.et_date_search)
    EditText et_date_search;
    @BindView(R.id.et_date_search_daily)
    EditText et_date_search_daily;
    /**
     * initSelectedDate writes this with unpadded numbers and showWeeklyList2 writes it as
     * yyyy-MM-dd ~ yyyy-MM-dd; showWeekPicker also hands the view itself to weekPicker.a.
     */
    @BindView(R.id.et_date_search_weekly)
    EditText et_date_search_weekly;
    /**
     * showMonthPicker parses the year and month back out of this text, so it must start with
     * year-month, as showMonthlyList and the month picker callback write it.
     */
    @BindView(R.id.et_date_search_monthly)
    EditText et_date_search_monthly;

    @BindView(R.id.tab_way)
    TabLayout tab_way;

    /**
     * Each tab has its own chart; setupChart and setChartData choose among these four by
     * selectedTab.
     */
    @BindView(R.id.chart_all)
    LineChart chart_all;
    @BindView(R.id.chartDaily)
    LineChart chartDaily;
    @BindView(R.id.chartWeekly)
    LineChart chartWeekly;
    @BindView(R.id.chartMontly)
    LineChart chartMonthly;

    /**
     * Each is set from getAll_amt of a parsed response for its own tab, so every label keeps the
     * total of its tab's latest response.
     */
    @BindView(R.id.tvTotalAll)
    TextView tvTotalAll;
    @BindView(R.id.tvTotalDaily)
    TextView tvTotalDaily;
    @BindView(R.id.tvTotalWeekly)
    TextView tvTotalWeekly;
    @BindView(R.id.tvTotalMontly)
    TextView tvTotalMonthly;

    /**
     * Only one panel is meant to be visible: every show method calls hideTabPanels and then makes
     * its own panel VISIBLE.
     */
    @BindView(R.id.tabPanelAll)
    LinearLayout tabPanelAll;
    @BindView(R.id.tabPanelDaily)
    LinearLayout tabPanelDaily;
    @BindView(R.id.tabPanelWeekly)
    LinearLayout tabPanelWeekly;
    @BindView(R.id.tabPanelMontly)
    LinearLayout tabPanelMonthly;


    /**
     * Both are read from UserManager in initView before the first request; token goes with every
     * HttpUtils.request and memberNo is sent as member_no.
     */
    private String token;
    private String memberNo;


    /**
     * Rebuilt by buildDataSets on each response and then passed to k in setChartData; it holds at
     * most two sets, the ali set before the bal set.
     */
    private ArrayList<e> dataSets;

    /**
     * After a response both lists hold exactly one record per x label, in label order, with money
     * "0" where no server record matched; setChartData turns list index i into x position i.
     */
    private ArrayList<CashierReportListBean.ListBean> alipayList;//------查询，按数据库时间查询，只描点循环添加时间点
    private ArrayList<CashierReportListBean.ListBean> balList;


    private int selectedTab = 0;//标记Tab时间选择：0：全部，1：单日，2：weekly，3：monthly
    /**
     * Registration time from the reg_time extra; showAllList uses its first ten characters as the
     * start day.
     */
    private String regTime = "";

    private List<String> xLabels = null;//------x轴时间数据

    //--------周日期控件
    private com.a.a.a_2 dateUtil = new com.a.a.a_2();
    /**
     * Today's year, month and day from the static a_2 calls in initSelectedDate; used while no
     * week has been chosen and when weekPicker is created.
     */
    private int nowYear;
    private int nowMonth;
    private int nowDay;
    /**
     * positionListener first stores the tapped day here, then initSelectedDate replaces it with
     * elements 0 to 2 of the array from dateUtil.b.
     */
    private int selYear;
    private int selMonth;
    private int selDay;
    /**
     * Elements 3 to 5 of the same array; they are read only to write the weekly field text.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Stays true until positionListener runs; while true requestData labels the weekly chart with
     * the current Monday-to-Sunday range, afterwards with dateUtil.a to dateUtil.b.
     */
    private boolean useDefaultWeekRange = true;
    /**
     * Set false by the month picker callback, after which the monthly labels come from
     * requestData's own start and end parameters instead of first-of-month to today.
     */
    private boolean useDefaultMonthRange = true;
    /**
     * Static, so the value from the latest initSelectedDate call is shared by every instance of
     * this activity.
     */
    public static String selectedDate;
    /**
     * A new dialog is made on every showMonthPicker call; the field lets the select callback
     * dismiss it.
     */
    private Dialog monthDialog = null;

    private Calendar calendar = null;


    /**
     * Created once by initWeekPicker with positionListener and today's date, then reused by every
     * showWeekPicker call.
     */
    private com.a.a.c_2 weekPicker;

    /**
     * Start-up runs in a fixed order: layout and ButterKnife binding before any view is touched,
     * user credentials before the first request, week fields before the weekly tab can be opened,
     * and loadingDialog before showAllList sends the whole-history request that fills the first
     * tab.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_cashier_report);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_cashier_report));


        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();

        //注册时间
        if (getIntent() != null && getIntent().hasExtra("reg_time")) {//时间
            // Only a present reg_time extra replaces regTime; without it regTime stays empty and
            // showAllList starts the range today.
            String time = getIntent().getStringExtra("reg_time");
            regTime = time;

        }

        // Fills the sel and end week fields and writes that week into the weekly field, so
        // showWeekPicker later opens on a known week.
        initSelectedDate();//初始化时间

        // On this first call loadingDialog is only created, so it exists when showAllList passes
        // it to HttpUtils.request.
        showLoadingDialog();
        //-------全部//初始化会加载这个界面的列表
        showAllList();

    }

    /**
     * Styles only the chart of the current tab and hands it xLabels, so it must run after
     * requestData has set xLabels; setChartData calls it after setData on every response. The
     * first three branches share the same calls apart from scaling; the monthly branch registers
     * no gesture listener, leaves touch and double-tap at their defaults and enables X scaling.
     */
    public void setupChart() {
        LogUtils.info("onShowChat-----selectedTab=" + selectedTab);

        if (selectedTab == 0) {//------全部
            chart_all.setOnChartGestureListener(this);
            chart_all.setOnChartValueSelectedListener(this);
            // 是否绘制背景颜色
            // 如果打开,则背景颜色由 setGridBackgroundColor(int) 设置
            chart_all.setDrawGridBackground(false);
            // 禁用双击缩放
            chart_all.setDoubleTapToZoomEnabled(false);
            // 禁用图表的描述
            chart_all.getDescription().e(false);
            // 启用/禁止表上的所有触摸交互
            chart_all.setTouchEnabled(true);
            // 不绘制图表边框
            chart_all.setDrawBorders(false);
            // 俩轴线的属性
            chart_all.getAxisRight().e(false);//右轴线可视化
            //--------左轴线
            chart_all.getAxisLeft().b(false);//左轴网格线设置false，默认是true

            chart_all.getAxisLeft().a(true);
            //拖动滑动效果
            chart_all.setDragEnabled(true);
            chart_all.setScaleEnabled(false);//设置缩放
            chart_all.setScaleXEnabled(false);
            chart_all.setScaleYEnabled(false);
            // A matrix stretching x by 3 and leaving y at 1 is handed to getViewPortHandler().a,
            // since this chart's label count grows with the days since registration.
            Matrix matrix = new Matrix();
            matrix.postScale(3f, 1f);//左右放大
            chart_all.getViewPortHandler().a(matrix, chart_all, false);


            i x = chart_all.getXAxis();
            x.b(Color.parseColor("#333333"));//轴线文字颜色
            x.e(11f);//轴线文字大小
            x.b(0f);//设置x轴背景网格线
            x.b(true);//是否显示x轴线
            x.a(false);//是否显示轴线刻度
            x.c(true);
            x.a(i.a_2.BOTTOM);//设置X轴位置
            x.a(1f);//设置横轴点间隔


            // The same xLabels list is passed, so its index i names the point that setChartData
            // placed at x position i.
            x.a(new g(xLabels));//X轴文字坐标点

//---------marker点击提示信息view
            CashierMarkerView mv = new CashierMarkerView(this, R.layout.custom_marker_view);
            // A new marker view is built and attached every time setupChart runs for this tab.
            mv.setChartView(chart_all); // For bounds control
            chart_all.setMarker(mv); // Set the marker to the chart

            // The whole-history chart also post-scales the matrix from getViewPortHandler().o() by
            // 2 on x; daily and weekly use 1, which leaves that matrix unchanged.
            chart_all.getViewPortHandler().o().postScale(2f, 1f);
            chart_all.setPinchZoom(true);//设置双指缩放


        } else if (selectedTab == 1) {//-----单日statistics_tab
            chartDaily.setOnChartGestureListener(this);
            chartDaily.setOnChartValueSelectedListener(this);
            // 是否绘制背景颜色
            // 如果打开,则背景颜色由 setGridBackgroundColor(int) 设置
            chartDaily.setDrawGridBackground(false);
            // 禁用双击缩放
            chartDaily.setDoubleTapToZoomEnabled(false);
            // 禁用图表的描述
            chartDaily.getDescription().e(false);
            // 启用/禁止表上的所有触摸交互
            chartDaily.setTouchEnabled(true);
            // 不绘制图表边框
            chartDaily.setDrawBorders(false);
            // 俩轴线的属性
            chartDaily.getAxisRight().e(false);//右轴线可视化
            //--------左轴线
            chartDaily.getAxisLeft().b(false);//左轴网格线设置false，默认是true

            chartDaily.getAxisLeft().a(true);
            //拖动滑动效果
            chartDaily.setDragEnabled(true);
            chartDaily.setScaleEnabled(false);//设置缩放
            chartDaily.setScaleXEnabled(false);
            chartDaily.setScaleYEnabled(false);


            i x = chartDaily.getXAxis();
            x.b(Color.parseColor("#333333"));//轴线文字颜色
            x.e(11f);//轴线文字大小
            x.b(0f);//设置x轴背景网格线
            x.b(true);//是否显示x轴线
            x.a(false);//是否显示轴线刻度
            x.c(true);
            x.a(i.a_2.BOTTOM);//设置X轴位置
            x.a(1f);//设置横轴点间隔


            x.a(new g(xLabels));//X轴文字坐标点

//---------marker点击提示信息view
            CashierMarkerView mv = new CashierMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(chartDaily); // For bounds control
            chartDaily.setMarker(mv); // Set the marker to the chart


            // Scaling by 1 on both axes changes nothing, and no stretch matrix is applied here, so
            // the daily chart opens at its plain width.
            chartDaily.getViewPortHandler().o().postScale(1f, 1f);
            chartDaily.setPinchZoom(true);//设置双指缩放X轴
        } else if (selectedTab == 2) {//----周报statistics_tab
            chartWeekly.setOnChartGestureListener(this);
            chartWeekly.setOnChartValueSelectedListener(this);
            // 是否绘制背景颜色
            // 如果打开,则背景颜色由 setGridBackgroundColor(int) 设置
            chartWeekly.setDrawGridBackground(false);
            // 禁用双击缩放
            chartWeekly.setDoubleTapToZoomEnabled(false);
            // 禁用图表的描述
            chartWeekly.getDescription().e(false);
            // 启用/禁止表上的所有触摸交互
            chartWeekly.setTouchEnabled(true);
            // 不绘制图表边框
            chartWeekly.setDrawBorders(false);
            // 俩轴线的属性
            chartWeekly.getAxisRight().e(false);//右轴线可视化
            //--------左轴线
            chartWeekly.getAxisLeft().b(false);//左轴网格线设置false，默认是true

            chartWeekly.getAxisLeft().a(true);
            //拖动滑动效果
            chartWeekly.setDragEnabled(true);
            chartWeekly.setScaleEnabled(false);//设置缩放
            chartWeekly.setScaleXEnabled(false);
            chartWeekly.setScaleYEnabled(false);


            i x = chartWeekly.getXAxis();
            x.b(Color.parseColor("#333333"));//轴线文字颜色
            x.e(11f);//轴线文字大小
            x.b(0f);//设置x轴背景网格线
            x.b(true);//是否显示x轴线
            x.a(false);//是否显示轴线刻度
            x.c(true);
            x.a(i.a_2.BOTTOM);//设置X轴位置
            x.a(1f);//设置横轴点间隔


            x.a(new g(xLabels));//X轴文字坐标点

//---------marker点击提示信息view
            CashierMarkerView mv = new CashierMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(chartWeekly); // For bounds control
            chartWeekly.setMarker(mv); // Set the marker to the chart


            chartWeekly.getViewPortHandler().o().postScale(1f, 1f);
            chartWeekly.setPinchZoom(true);//设置双指缩放X轴
        } else if (selectedTab == 3) {//----月报statistics_tab
            // Unlike the other three branches, no gesture listener is set, so only value selection
            // reaches this activity from the monthly chart.
            chartMonthly.setOnChartValueSelectedListener(this);

            // 是否绘制背景颜色
            // 如果打开,则背景颜色由 setGridBackgroundColor(int) 设置
            chartMonthly.setDrawGridBackground(false);
            // 禁用图表的描述
            chartMonthly.getDescription().e(false);
            // 不绘制图表边框
            chartMonthly.setDrawBorders(false);
            // 俩轴线的属性
            chartMonthly.getAxisRight().e(false);//右轴线可视化
            //--------左轴线
            chartMonthly.getAxisLeft().b(false);//左轴网格线设置false，默认是true
            //---------X轴
            chartMonthly.getXAxis().a(i.a_2.BOTTOM);

            chartMonthly.getAxisLeft().a(true);
            //----------x轴
            chartMonthly.getXAxis().b(true);
            chartMonthly.getXAxis().a(false);


            //拖动滑动效果
            chartMonthly.setDragEnabled(true);
            chartMonthly.setScaleEnabled(false);//设置缩放
            // X scaling is switched on after setScaleEnabled(false), so the monthly chart is the
            // only one with X scaling enabled.
            chartMonthly.setScaleXEnabled(true);
            chartMonthly.setScaleYEnabled(false);


            // The monthly chart gets the same 3-by-1 stretch as the whole-history chart, since a
            // month can hold up to 31 labels.
            Matrix matrix = new Matrix();
            matrix.postScale(3f, 1f);//左右放大
            chartMonthly.getViewPortHandler().a(matrix, chartMonthly, false);


            i x = chartMonthly.getXAxis();
            x.b(Color.parseColor("#333333"));//轴线文字颜色
            x.e(11f);//轴线文字大小
            x.b(0f);//设置x轴背景网格线
            x.b(true);//是否显示x轴线
            x.a(false);//是否显示轴线刻度
            x.c(true);
            x.a(i.a_2.BOTTOM);//设置X轴位置
            x.a(1f);//设置横轴点间隔


            x.a(new g(xLabels));//X轴文字坐标点

//---------marker点击提示信息view
            CashierMarkerView mv = new CashierMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(chartMonthly); // For bounds control
            chartMonthly.setMarker(mv); // Set the marker to the chart


            chartMonthly.getViewPortHandler().o().postScale(1f, 1f);
            chartMonthly.setPinchZoom(true);//设置双指缩放X轴
        }


    }

    /**
     * Turns the record fields into j points, x being the list index and y the money parsed as a
     * float, builds the data sets and, when either list has records, sets them on the current
     * tab's chart before styling it in setupChart. Example: money "0", "12.5", "0" gives points
     * (0, 0), (1, 12.5) and (2, 0).
     */
    private void setChartData() {
        LogUtils.info("setData()------------");


        // These locals shadow the fields; inside the loops this.alipayList and this.balList name
        // the source records.
        ArrayList<j> alipayList = new ArrayList<j>();
        ArrayList<j> balList = new ArrayList<j>();


        if (this.alipayList != null && this.alipayList.size() > 0) {
            for (int i = 0; i < this.alipayList.size(); i++) {
                // Float.parseFloat throws NumberFormatException for money that is not a number and
                // NullPointerException for null money.
                float val = Float.parseFloat(this.alipayList.get(i).getMoney());
                alipayList.add(new j((float) i, val, this.alipayList));
            }

        }

        if (this.balList != null && this.balList.size() > 0) {
            for (int i = 0; i < this.balList.size(); i++) {
                float val = Float.parseFloat(this.balList.get(i).getMoney());

                balList.add(new j((float) i, val, this.balList));
            }

        }


        // Must run before the branches below, since they read dataSets.
        buildDataSets(alipayList, balList);


        //设置数据，加到LineChart上
        if (selectedTab == 0) {//全部
            // With both lists empty nothing is set, so the chart keeps whatever data it showed
            // before.
            if (this.alipayList.size() > 0 || this.balList.size() > 0) {
                k data = new k(dataSets);
                chart_all.setData(data);
                chart_all.invalidate();//更新趋势图
                chart_all.a(1500);//动画效果

                //--------线状示例
                com.github.mikephil.charting.c.e l = chart_all.getLegend();
                l.a(com.github.mikephil.charting.c.e.b_2.LINE);


            }
        } else if (selectedTab == 1) {//单日
            if (this.alipayList.size() > 0 || this.balList.size() > 0) {
                k data = new k(dataSets);
                chartDaily.setData(data);
                chartDaily.invalidate();//更新趋势图
                chartDaily.a(1500);//动画效果

                //--------线状示例
                com.github.mikephil.charting.c.e l = chartDaily.getLegend();
                l.a(com.github.mikephil.charting.c.e.b_2.LINE);


            }
        } else if (selectedTab == 2) {//---周
            if (this.alipayList.size() > 0 || this.balList.size() > 0) {
                k data = new k(dataSets);
                chartWeekly.setData(data);
                chartWeekly.invalidate();//更新趋势图
                chartWeekly.a(1500);//动画效果

                //--------线状示例
                com.github.mikephil.charting.c.e l = chartWeekly.getLegend();
                l.a(com.github.mikephil.charting.c.e.b_2.LINE);

            }
        } else if (selectedTab == 3) {//---月
            if (this.alipayList.size() > 0 || this.balList.size() > 0) {


                k data = new k(dataSets);
                chartMonthly.setData(data);
                chartMonthly.invalidate();//更新趋势图
                chartMonthly.a(1500);//动画效果

                //--------线状示例
                com.github.mikephil.charting.c.e l = chartMonthly.getLegend();
                l.a(com.github.mikephil.charting.c.e.b_2.LINE);


            }
        }

        // Styling follows for every tab, even when the branch above set no data.
        setupChart();


    }

    /**
     * Makes a fresh dataSets with one l per non-empty record field: the ali set in blue, then the
     * bal set in red, both with a(false) and a(10f). The emptiness tests read the fields
     * this.alipayList and this.balList, not the parameters; setChartData builds one point per
     * record, so their sizes match.
     */
    public void buildDataSets(ArrayList<j> valsComp1, ArrayList<j> valsComp2) {
        dataSets = new ArrayList<e>();

        if (alipayList.size() > 0) {//支付宝
            l alipaySet = new l(valsComp1, "Alipay");
            alipaySet.a(false);//-------------------false为折线，true为曲线
            alipaySet.b(Color.BLUE);//设置线的颜色
            alipaySet.a(10f);//设置线宽
            alipaySet.f(Color.BLUE);//设置倒三角颜色
            dataSets.add(alipaySet);

        }

        if (balList.size() > 0) {//官方币

            l balSet = new l(valsComp2, "Example Wallet");
            balSet.a(false);
            balSet.a(10f);//设置线宽
            balSet.b(Color.RED);//设置线的颜色
            balSet.f(Color.RED);//设置倒三角颜色
            dataSets.add(balSet);

        }

    }

    /**
     * Wires the tab bar and the four date fields; every path ends in a requestData call whose
     * callback plots for the selectedTab current at that time.
     */
    @Override
    protected void initListener() {


        tab_way.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared before the new tab's request; the requestData callback sets it again
                // before any chart reads it.
                xLabels = null;

                // The position is read from tab_way rather than the tab argument, and selectedTab
                // is set before the show method so the response is handled for the new tab.
                if (tab_way.getSelectedTabPosition() == 0) {//全部
                    selectedTab = 0;
                    showAllList();
                } else if (tab_way.getSelectedTabPosition() == 1) {//单日
                    selectedTab = 1;
                    showDailyList();
                } else if (tab_way.getSelectedTabPosition() == 2) {//周报
                    selectedTab = 2;
                    showWeeklyList2();

                } else if (tab_way.getSelectedTabPosition() == 3) {//月报
                    selectedTab = 3;
                    showMonthlyList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //-----全部
        et_date_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog with a DateRangeCalendarView is made on every click.
                final Dialog dialog = new Dialog(CashierReport.this);
                dialog.setContentView(R.layout.layout_cashier_report_date_range_popup);
                DateRangeCalendarView calendar = (DateRangeCalendarView) dialog.findViewById(R.id.calendar);

                calendar.setCalendarListener(new DateRangeCalendarView.a_2() {
                    @Override
                    public void a(Calendar startDate, Calendar endDate) {

                        // Today and the end date are both reduced to yyyy/MM/dd, so the today text
                        // appears whenever the end falls on the current day, whatever its time of
                        // day.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                        String now = format.format(Calendar.getInstance().getTime());
                        String endDateStr = format.format(endDate.getTime());

                        if (now.trim().equals(endDateStr)) {
                            et_date_search.setText(format.format(startDate.getTime()) + " ~ " + ResourceUtils.getString(R.string.cashier_report_today));
                        } else {
                            et_date_search.setText(format.format(startDate.getTime()) + " ~ " + format.format(endDate.getTime()));
                        }
                        // These are set before requestData because the whole-history labels are
                        // built from these fields, not from the request parameters.
                        startDate_ = startDate.getTime();
                        endDate_ = endDate.getTime();
                        requestData(startDate.getTime(), endDate.getTime());

                        dialog.hide();

                    }

                    // Single-day picks are ignored in the range dialog.
                    @Override
                    public void a(Calendar singleDay) {

                    }
                });
                dialog.show();
            }
        });

        //------单日
        et_date_search_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final Dialog dialog = new Dialog(CashierReport.this);
                dialog.setContentView(R.layout.layout_cashier_report_date_range_popup);
                DateRangeCalendarView calendar = (DateRangeCalendarView) dialog.findViewById(R.id.calendar);

                calendar.setCalendarListener(new DateRangeCalendarView.a_2() {
                    // Range picks are ignored in the daily dialog; only the single-day callback
                    // below sends a request.
                    @Override
                    public void a(Calendar startDate, Calendar endDate) {

                    }

                    @Override
                    public void a(Calendar singleDay) {


                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // Start and end are the same instant, so the server gets one day as both
                        // start_time and end_time.
                        startDate_ = singleDay.getTime();
                        endDate_ = singleDay.getTime();
                        et_date_search_daily.setText(format.format(singleDay.getTime()));

                        requestData(startDate_, endDate_);
                        dialog.hide();

                    }


                });
                dialog.show();


            }
        });

        et_date_search_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the week dialog; tapping a week reaches positionListener, which sends the
                // request.
                showWeekPicker();
            }
        });

        //--------月份点击
        et_date_search_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthPicker();
            }
        });


    }

    /**
     * The range behind the whole-history labels; written by showAllList, the range picker, the
     * daily picker and positionListener, and read only by requestData's tab-0 branch.
     */
    private Date startDate_ = new Date();
    private Date endDate_ = new Date();

    /**
     * Posts the report request and, on success, rebuilds xLabels, the tab total, alipayList and
     * balList, then calls setChartData. The params hold m, member_no and, for each non-null date,
     * start_time or end_time as yyyy-MM-dd; a null date leaves its key out. The callback reads
     * selectedTab, the range fields and the useDefault flags when the response arrives, not when
     * the request is sent.
     */
    public void requestData(Date startDate, Date endDate) {
        LogUtils.info("requestData-----startDate_==" + startDate + "；endDate_==" + endDate);

        HashMap<String, String> params = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        params.put("m", "getcashrsreport");
        params.put("member_no", memberNo);

        if (startDate != null) {
            params.put("start_time", format.format(startDate));
        }
        if (endDate != null) {
            params.put("end_time", format.format(endDate));
        }
        LogUtils.info("-----获取报告请求-" + new com.google.gson.Gson().toJson(params));


        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null bean is ignored without a message; a code other than "1" shows the bean's
                // msg through ToastUtils2.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = commonBean.getData();

                        // A blank data string ends handling here, so charts, totals and the record
                        // lists keep their previous state.
                        if (StringUtils.isBlank(data)) {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), "This is test value of empty");
                        } else {
                            //解密
                            String responseData = EasyAES.decrypt(data);
                            LogUtils.debug(responseData);
                            LogUtils.info("报告返回json=" + responseData);

                            // Gson parses the output of EasyAES.decrypt; ali and bal below are the
                            // two record lists that become the chart series.
                            CashierReportListBean list = MyApplication.getGson().fromJson(responseData, CashierReportListBean.class);


                            List<CashierReportListBean.ListBean> ali = list.getAli();
                            List<CashierReportListBean.ListBean> bal = list.getBal();


                            //---------X轴坐标值
                            xLabels = null;


                            // Tab 0 labels run from startDate_ to endDate_ through
                            // DateUtils.getDayRange, so those fields must already hold the
                            // requested range.
                            if (selectedTab == 0) {

                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                                String start = f.format(startDate_);//开始时间

                                String end = f.format(endDate_);//结束时间

                                LogUtils.info("------start=" + start + ";end=" + end);
                                xLabels = DateUtils.getDayRange(start, end);

                                LogUtils.info("日期总长度length=" + xLabels.size());


                                tvTotalAll.setText(list.getAll_amt());
                            } else if (selectedTab == 1) {
                                // Tab 1 uses seven fixed labels four hours apart; records are
                                // matched to them only by their HH:mm part further down.
                                xLabels = new ArrayList<String>();
                                xLabels.add("00:00");
                                xLabels.add("04:00");
                                xLabels.add("08:00");
                                xLabels.add("12:00");
                                xLabels.add("16:00");
                                xLabels.add("20:00");
                                xLabels.add("24:00");

                                LogUtils.info("单日时间段总长度length=" + xLabels.size());


                                tvTotalDaily.setText(list.getAll_amt());
                            } else if (selectedTab == 2) {
                                //-----------本周的第一天：
                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar cal = Calendar.getInstance();
                                // Calendar.DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so
                                // (dayOfWeek + 5) % 7 is the number of days since this week's
                                // Monday; a Sunday belongs to the week that started six days ago.
                                cal.add(Calendar.DAY_OF_WEEK, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));

                                LogUtils.info("本周第一天：" + f.format(cal.getTime()));
                                Date mo;
                                mo = cal.getTime();


                                //------------本周的最后一天
                                Calendar cal2 = Calendar.getInstance();
                                // Six days after that Monday is the Sunday that ends this week;
                                // on a Sunday itself that is today.
                                cal2.add(Calendar.DAY_OF_WEEK, 6 - (cal2.get(Calendar.DAY_OF_WEEK) + 5) % 7);
                                LogUtils.info("本周最后一天：" + f.format(cal2.getTime()));
                                Date so;
                                so = cal2.getTime();

                                //---------本周从开始天到结束天的每一天
                                String start = f.format(mo);//开始时间

                                String end = f.format(so);//结束时间

                                LogUtils.info("------start=" + start + ";end=" + end);

                                // Until a week is picked the labels cover the current week;
                                // afterwards they come from dateUtil.a and dateUtil.b, which
                                // positionListener also parses as yyyy-MM-dd.
                                if (useDefaultWeekRange) {
                                    xLabels = DateUtils.getDayRange(start, end);
                                } else {
                                    xLabels = DateUtils.getDayRange(dateUtil.a, dateUtil.b);
                                }

                                LogUtils.info("周报总长度length=" + xLabels.size());


                                tvTotalWeekly.setText(list.getAll_amt());
                            } else if (selectedTab == 3) {

                                // Default monthly labels run from the first of the month to today,
                                // while showMonthlyList requests up to the month's last day, so
                                // records after today have no label to match.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                //获取当前月第一天
                                Calendar c = Calendar.getInstance();
                                c.add(Calendar.MONTH, 0);
                                c.set(Calendar.DAY_OF_MONTH, 1);//当前日期月份设格式为1号

                                Date date = c.getTime();
                                et_date_search.setText(sdf.format(date.getTime()) + " ~ " + ResourceUtils.getString(R.string.cashier_report_today));


                                Date date3 = Calendar.getInstance().getTime();

                                // After a month pick the labels span the request's own start and
                                // end, which the picker sets to the first and last day of the
                                // chosen month.
                                if (useDefaultMonthRange) {
                                    xLabels = DateUtils.getDayRange(sdf.format(date), sdf.format(date3));
                                } else {
                                    xLabels = DateUtils.getDayRange(sdf.format(startDate), sdf.format(endDate));
                                }

                                LogUtils.info("日期总长度length=" + xLabels.size());


                                tvTotalMonthly.setText(list.getAll_amt());
                            }


                            //---------选择时间段-------

                            alipayList = new ArrayList<CashierReportListBean.ListBean>();
                            // Fresh lists replace the old ones, so each response plots only its
                            // own records, with exactly one entry per label.
                            balList = new ArrayList<CashierReportListBean.ListBean>();


                            // Tabs 0 and 3 compare characters 5 to 9 of each record's dd with the
                            // label, which is the MM-dd part of a yyyy-MM-dd value; every dd must
                            // be at least ten characters or substring throws.
                            if (selectedTab == 0 || selectedTab == 3) {//全部、月报
                                int calenderSize = xLabels.size();
                                int list1Size = ali.size();
                                for (int i = 0; i < calenderSize; i++) {
                                    String d = xLabels.get(i);

                                    LogUtils.info("-------date=" + d);
                                    //-----y=0
                                    CashierReportListBean.ListBean l = new CashierReportListBean.ListBean();
                                    l.setMoney("0");
                                    l.setDd(d);

                                    // The inner loop does not stop at a match, so when several
                                    // records share a label the last one's money wins. Example:
                                    // labels A, B, C and one record matching B give money "0", m,
                                    // "0".
                                    for (int a = 0; a < list1Size; a++) {
                                        LogUtils.info(d + "========ali.get(b).getDd()=" + ali.get(a).getDd());

                                        if (ali.get(a).getDd().substring(5, 10).equals(d)) {
                                            l.setMoney(ali.get(a).getMoney());
                                        }
                                    }
                                    alipayList.add(l);
                                }

                                // The bal list is spread over the same labels in the same way, so
                                // both series have calenderSize points.
                                int list2Size = bal.size();
                                for (int i = 0; i < calenderSize; i++) {
                                    String d = xLabels.get(i);
                                    LogUtils.info("-------date=" + d);

                                    //-----y=0
                                    CashierReportListBean.ListBean l = new CashierReportListBean.ListBean();
                                    l.setMoney("0");
                                    l.setDd(d);

                                    for (int b = 0; b < list2Size; b++) {
                                        LogUtils.info(d + "========bal.get(b).getDd()=" + bal.get(b).getDd());
                                        if (bal.get(b).getDd().substring(5, 10).equals(d)) {
                                            l.setMoney(bal.get(b).getMoney());
                                        }
                                    }

                                    balList.add(l);
                                }
                            } else if (selectedTab == 1) {
                                // Tab 1 compares characters 11 to 15 of dd, the HH:mm part of a
                                // yyyy-MM-dd HH:mm value, with the fixed hour labels; a record at
                                // 09:30 matches no label and is not plotted.
                                int calenderSize = xLabels.size();
                                int list1Size = ali.size();
                                for (int i = 0; i < calenderSize; i++) {
                                    String d = xLabels.get(i);
                                    LogUtils.info("-------date=" + d);

                                    //-----y=0
                                    CashierReportListBean.ListBean l = new CashierReportListBean.ListBean();
                                    l.setMoney("0");
                                    l.setDd(d);

                                    for (int a = 0; a < list1Size; a++) {
                                        LogUtils.info(d + "========ali.get(b).getDd()=" + ali.get(a).getDd());
                                        LogUtils.info(d + "========ali.get(b).getDd()=" + ali.get(a).getDd().substring(11, 16));

                                        if (ali.get(a).getDd().substring(11, 16).equals(d)) {
                                            l.setMoney(ali.get(a).getMoney());
                                        }
                                    }
                                    alipayList.add(l);
                                }
                                //==============
                                int list2Size = bal.size();
                                for (int i = 0; i < calenderSize; i++) {
                                    String d = xLabels.get(i);//-----x轴坐标
                                    LogUtils.info("-------date=" + d);

                                    //-----y=0
                                    CashierReportListBean.ListBean l = new CashierReportListBean.ListBean();
                                    l.setMoney("0");
                                    l.setDd(d);

                                    for (int b = 0; b < list2Size; b++) {
                                        LogUtils.info(d + "========bal.get(b).getDd()=" + bal.get(b).getDd());
                                        if (bal.get(b).getDd().substring(11, 16).equals(d)) {
                                            l.setMoney(bal.get(b).getMoney());
                                        }
                                    }

                                    balList.add(l);
                                }
                            } else if (selectedTab == 2) {
                                //============

                                int calenderSize = xLabels.size();
                                // Tab 2 matches characters 5 to 9 of dd, as tabs 0 and 3 do,
                                // against the week's labels.
                                int list1Size = ali.size();
                                for (int i = 0; i < calenderSize; i++) {
                                    String d = xLabels.get(i);
                                    LogUtils.info("-------date=" + d);
                                    //-----y=0
                                    CashierReportListBean.ListBean l = new CashierReportListBean.ListBean();
                                    l.setMoney("0");
                                    l.setDd(d);

                                    for (int a = 0; a < list1Size; a++) {
                                        LogUtils.info(d + "========ali.get(b).getDd()=" + ali.get(a).getDd().substring(5, 10));

                                        if (ali.get(a).getDd().substring(5, 10).equals(d)) {
                                            l.setMoney(ali.get(a).getMoney());
                                        }
                                    }
                                    alipayList.add(l);
                                }

                                int list2Size = bal.size();
                                for (int i = 0; i < calenderSize; i++) {

                                    String d = xLabels.get(i);
                                    LogUtils.info("-------date=" + d);
                                    //-----y=0
                                    CashierReportListBean.ListBean l = new CashierReportListBean.ListBean();
                                    l.setMoney("0");
                                    l.setDd(d);

                                    for (int b = 0; b < list2Size; b++) {
                                        LogUtils.info(d + "========bal.get(b).getDd()=" + bal.get(b).getDd());
                                        if (bal.get(b).getDd().substring(5, 10).equals(d)) {
                                            l.setMoney(bal.get(b).getMoney());
                                        }
                                    }
                                    balList.add(l);
                                }
                            }


                            //-----show
                            setChartData();

                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport errors are only logged; charts, totals and record lists stay as they
                // were.
                LogUtils.error("errorCode = " + response.code() + ":" + response.message());

            }
        });


    }


    /**
     * Requests the whole history, from the registration day to now, and shows the first panel.
     */
    public void showAllList() {
        LogUtils.info("------showAllList");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = Calendar.getInstance().getTime();
        LogUtils.info("------else1");

        LogUtils.info("------if2");
        // regTime is read in yyyy-MM-dd form; while it is shorter (an empty "reg_time" extra, sent
        // before the merchant list has loaded) the range starts today. On a parse failure
        // startDate_ keeps its previous value.
        String regDay = regTime.length() >= 10 ? regTime.substring(0, 10) : format.format(date1);
        et_date_search.setText(regDay + " ~ " + ResourceUtils.getString(R.string.cashier_report_today));
        LogUtils.info("reg_time.substring(0,10)==" + regDay);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing yields midnight of the registration day, while endDate_ keeps the current
            // time of day.
            startDate_ = f.parse(regDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        endDate_ = date1;//-----至今日
        // startDate_ and endDate_ are assigned before requestData because the tab-0 branch of its
        // callback reads them.
        requestData(startDate_, endDate_);

        hideTabPanels();
        tabPanelAll.setVisibility(View.VISIBLE);

    }

    /**
     * Requests today only and shows the daily panel; startDate_ and endDate_ stay unchanged, since
     * the tab-1 callback uses the fixed hour labels instead.
     */
    public void showDailyList() {
        Date d = Calendar.getInstance().getTime();
        requestData(d, d);

        et_date_search_daily.setText(ResourceUtils.getString(R.string.cashier_report_today));

        hideTabPanels();
        tabPanelDaily.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the current Monday-to-Sunday week. Example: on a Wednesday DAY_OF_WEEK is 4 and (4
     * + 5) % 7 = 2, so cal moves back two days to Monday and cal2 moves 6 - 2 = 4 days ahead to
     * Sunday; on a Sunday (1) the offsets are -6 and 0.
     */
    public void showWeeklyList2() {
        LogUtils.info("showWeeklyList()-----------");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        //-----------本周的第一天：
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_WEEK, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        LogUtils.info("本周第一天：" + f.format(cal.getTime()));
        Date mo;
        mo = cal.getTime();//----------startTime


        //------------本周的最后一天
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DAY_OF_WEEK, 6 - (cal2.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        LogUtils.info("本周最后一天：" + f.format(cal2.getTime()));
        Date so;
        so = cal2.getTime();//----------endTime

        requestData(mo, so);

        // This padded text replaces the unpadded text that initSelectedDate wrote.
        et_date_search_weekly.setText(f.format(cal.getTime()) + " ~ " + f.format(cal2.getTime()));

        hideTabPanels();
        tabPanelWeekly.setVisibility(View.VISIBLE);
    }


    /**
     * Requests from the first of the current month to its last day and writes first-of-month ~
     * today into the monthly field, the text showMonthPicker later parses.
     */
    public void showMonthlyList() {

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前月第一天
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);//当前日期月份设格式为1号

        Date date = c.getTime();
        et_date_search_monthly.setText(f.format(date.getTime()) + " ~ " + ResourceUtils.getString(R.string.cashier_report_today));


        Calendar date1 = Calendar.getInstance();
        // getActualMaximum gives this month's length, 28 to 31, so date1 becomes its last day at
        // the current time of day.
        date1.set(Calendar.DATE, date1.getActualMaximum(Calendar.DATE));
        requestData(date, date1.getTime());

        hideTabPanels();
        tabPanelMonthly.setVisibility(View.VISIBLE);


    }

    /**
     * Sets all four panels to GONE, which removes them from layout rather than only hiding them.
     */
    public void hideTabPanels() {
        tabPanelAll.setVisibility(View.GONE);
        tabPanelDaily.setVisibility(View.GONE);
        tabPanelWeekly.setVisibility(View.GONE);
        tabPanelMonthly.setVisibility(View.GONE);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    //--------打开客服中心------------
    @OnClick(R.id.ivTitleRight)
    void callService() {
        call();
    }

    /**
     * On the first call the dialog is only created through DialogUtils.createLoadingDialog; show
     * is called only when it already exists.
     */
    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, ResourceUtils.getString(R.string.loading));
        } else {
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so a second call or a call before
     * creation does nothing.
     */
    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only logs the selected j and the visible and full ranges of chart_all.
     */
    @Override
    public void a(j e, com.github.mikephil.charting.f.c_2 h) {
        Log.i("Entry selected", e.toString());
        Log.i("LOW HIGH", "low: " + chart_all.getLowestVisibleX() + ", high: "
                + chart_all.getHighestVisibleX());
        Log.i("MIN MAX", "xMin: " + chart_all.getXChartMin() + ", xMax: "
                + chart_all.getXChartMax() + ", yMin: " + chart_all.getYChartMin()
                + ", yMax: " + chart_all.getYChartMax());
    }

    /**
     * Only logs.
     */
    @Override
    public void a() {
        Log.i("Nothing selected", "Nothing selected.");
    }

    /**
     * The callbacks from here on have empty bodies; they exist so this activity implements the
     * interfaces it passes to the chart listener setters.
     */
    @Override
    public void a(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me, float x, float y) {

    }

    @Override
    public void a(MotionEvent me, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, com.github.mikephil.charting.h.b_2.a_2 lastPerformedGesture) {

    }

    @Override
    public void b(MotionEvent me, com.github.mikephil.charting.h.b_2.a_2 lastPerformedGesture) {

    }

    @Override
    protected void initData() {

    }

    /**
     * 显示周日期选择弹出框
     */
    public void showWeekPicker() {
        // Makes sure weekPicker exists, then opens it on today while selYear is still 0, or on the
        // selected week start otherwise; only the second form's dismiss listener resets the picker
        // through weekPicker.a() and clears weekPicker.e.
        LogUtils.info("startY-------startY=" + selYear + ";nowY=" + nowYear + ";nowM=" + nowMonth + ";nowD=" + nowDay);
        initWeekPicker();

        if (selYear == 0) {
            weekPicker.a(nowYear, nowMonth, nowDay, et_date_search_weekly
                    , new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
        } else {
            weekPicker.a(selYear, selMonth, selDay, et_date_search_weekly,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            weekPicker.a();
                            weekPicker.e = null;// 用于dialog关闭后重新创建dialog

                        }
                    });
        }
    }

    //-----周日期控件初始化
    private void initWeekPicker() {
        // Creates the picker once with positionListener and the now fields, so initSelectedDate
        // must have run first, as initView ensures.
        if (weekPicker == null) {
            weekPicker = new com.a.a.c_2(this, positionListener, nowYear, nowMonth, nowDay);
            weekPicker.a(false); // 是否循环
        }
    }

    /**
     * Refreshes today's date, asks dateUtil.b for the array of the day in the sel fields, or of
     * today while selYear is 0, and stores elements 0 to 2 as the sel fields and 3 to 5 as the end
     * fields. It then writes that range into the weekly field with unpadded numbers, so month 3
     * day 2 prints as -3-2, and stores dateUtil.a of the start in selectedDate. On ParseException
     * the fields keep their old values, yet the text and selectedDate are still written from them.
     */
    private void initSelectedDate() {
        nowYear = com.a.a.a_2.a(); // 当前的日期
        nowMonth = com.a.a.a_2.b();
        nowDay = com.a.a.a_2.c();

        try {
            // 返回所在天所在一周的日期， 数组： 开始的年月日和结束的年月日
            int[] selStratY_M_D;
            if (selYear == 0) {
                selStratY_M_D = dateUtil
                        .b(nowYear, nowMonth, nowDay);
            } else {
                selStratY_M_D = dateUtil
                        .b(selYear, selMonth, selDay);
            }


            endYear = selStratY_M_D[3];
            endMonth = selStratY_M_D[4];
            endDay = selStratY_M_D[5];
            selYear = selStratY_M_D[0];
            selMonth = selStratY_M_D[1];
            selDay = selStratY_M_D[2];


        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (selYear == endYear) {//同一年内
            et_date_search_weekly.setText(selYear + "-" + selMonth + "-" + selDay + "~" + selYear + "-" + endMonth + "-" + endDay);

        } else {//---跨年的第一天、本年度的最后一天
            et_date_search_weekly.setText(selYear + "-" + selMonth + "-" + selDay + "~" + endYear + "-" + endMonth + "-" + endDay);
        }

        selectedDate = dateUtil.a(selYear, selMonth, selDay);
        LogUtils.info("selDate---" + selectedDate);
    }

    /**
     * Opens a MonthPicker preset to the year and month in the monthly field, then on a pick
     * rewrites the field and requests the whole chosen month. Example: text yyyy-MM-dd ~ ...
     * splits on ~ to yyyy-MM-dd and on - to year yyyy and month MM; a month of 03 reaches
     * setCurrentMonth as 2.
     */
    public void showMonthPicker() {
        String currentMonthValue = et_date_search_monthly.getText().toString();
        LogUtils.info("currentMonthValue===" + currentMonthValue);
        // Text without ~ keeps the whole string, and text without - makes the [1] index throw
        // ArrayIndexOutOfBoundsException.
        currentMonthValue = currentMonthValue.split("~")[0];
        String year = currentMonthValue.split("-")[0];
        String month = currentMonthValue.split("-")[1];
        monthDialog = new Dialog(mContext);
        monthDialog.setContentView(R.layout.dialog_monthchoose);

        MonthPicker monthPicker = (MonthPicker) monthDialog.findViewById(R.id.monthPicker);
        monthPicker.setCurrentYear(Integer.parseInt(year));
        monthPicker.setCurrentMonth(Integer.parseInt(month) - 1);

        monthPicker.setOnMonthSelectEventListener(new MonthPicker.a_2() {
            @Override
            public void a(String y, String m) {
                // m is handled as a 1-based month: m - 1 is compared with Calendar.MONTH.
                LogUtils.info("year==" + y + ";month=" + m);
                monthDialog.dismiss();

                // Set before requestData so the callback labels the monthly chart with this
                // request's range rather than first-of-month to today.
                useDefaultMonthRange = false;//时间标识
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                // The field ends with the today string only for the current month; any other month
                // ends on its last day. Months below 10 get a leading zero so showMonthPicker can
                // parse the text again.
                if (c.get(Calendar.YEAR) == Integer.parseInt(y)) {//同一年
                    if (c.get(Calendar.MONTH) == Integer.parseInt(m) - 1) {//同一月

                        if (Integer.parseInt(m) < 10) {
                            et_date_search_monthly.setText(y + "-0" + m + "-01" + "~" + ResourceUtils.getString(R.string.cashier_report_today));
                        } else {
                            et_date_search_monthly.setText(y + "-" + m + "-01" + "~" + ResourceUtils.getString(R.string.cashier_report_today));
                        }
                    } else {
                        c.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
                        if (Integer.parseInt(m) < 10) {
                            et_date_search_monthly.setText(y + "-0" + m + "-01 ~ " + f.format(c.getTime()));
                        } else {
                            et_date_search_monthly.setText(y + "-" + m + "-01 ~ " + f.format(c.getTime()));
                        }
                    }
                } else {
                    Calendar date1 = Calendar.getInstance();//其他年份
                    date1.set(Calendar.YEAR, Integer.parseInt(y));
                    date1.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                    date1.set(Calendar.DATE, date1.getActualMaximum(Calendar.DATE));
                    if (Integer.parseInt(m) < 10) {
                        et_date_search_monthly.setText(y + "-0" + m + "-01" + "~" + f.format(date1.getTime()));
                    } else {
                        et_date_search_monthly.setText(y + "-" + m + "-01" + "~" + f.format(date1.getTime()));
                    }


                }


                // Setting DATE to 1 right after MONTH, before anything reads the calendar, keeps a
                // current day such as 31 from spilling into the next month when the calendar
                // recomputes.
                Calendar date1 = Calendar.getInstance();
                date1.set(Calendar.YEAR, Integer.parseInt(y));
                date1.set(Calendar.MONTH, Integer.parseInt(m) - 1);
                date1.set(Calendar.DATE, 1);
                String nowfirst = f.format(date1.getTime());
                LogUtils.info("===============nowfirst:" + nowfirst);

                // getActualMaximum now reads the chosen month, so last is that month's final day.
                date1.set(Calendar.DATE, date1.getActualMaximum(Calendar.DATE));
                String last = f.format(date1.getTime());
                LogUtils.info("===============last:" + last);


                try {
                    // Formatting and parsing back makes both dates midnight; only their yyyy-MM-dd
                    // form is sent, and the callback uses them as the label range.
                    Date date = f.parse(nowfirst);
                    Date date2 = f.parse(last);

                    requestData(date, date2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

        monthDialog.show();
        // ColorDrawable(0) is fully transparent, so only the dialog layout itself shows over the
        // screen.
        monthDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    // 点击日期后的回调
    com.a.a.c_2.a_2 positionListener = new com.a.a.c_2.a_2() {

        // Called by weekPicker when a date is tapped: copies weekPicker.b, c and a into selYear,
        // selMonth and selDay, lets initSelectedDate turn that day into its week, then parses
        // dateUtil.a and dateUtil.b as yyyy-MM-dd into startDate_ and endDate_ and requests that
        // range. On ParseException no request is sent.
        @Override
        public void a(View view, int position) {

            LogUtils.info("--------position=" + position);

            // Cleared before the request so requestData's weekly branch labels the chart from
            // dateUtil.a and dateUtil.b rather than the current week.
            useDefaultWeekRange = false;

            //选中的日期
            selYear = weekPicker.b;
            selMonth = weekPicker.c;
            selDay = weekPicker.a;

            //初始化日历（在此处才得到正确的日期数据）
            initSelectedDate();

            LogUtils.info("------xianshi=" + weekPicker.d.isShowing() + ";mDateUtil=" + dateUtil.a + ";mDateUtil=" + dateUtil.b);


            //周报表数据，应按开始时间、结束时间来查询
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            try {
                startDate_ = f.parse(dateUtil.a);
                endDate_ = f.parse(dateUtil.b);
                requestData(startDate_, endDate_);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

}
