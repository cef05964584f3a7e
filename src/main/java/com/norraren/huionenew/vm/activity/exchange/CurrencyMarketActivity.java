/*
 * Runs a four-tab currency market screen: each tab body is a fragment shown inside fl_content, and
 * further buttons open a help page, a buy screen and a sell screen. onCreate binds the views and
 * then takes one of two paths. On a fresh start it builds four new fragments and shows tab 0
 * through switchFragment. After recreation it reuses the fragments the FragmentManager kept under
 * tags "0" to "3" and restores which one is visible through restoreFragments. The shared state is
 * currentTab: onViewClicked sets it before calling switchFragment, onSaveInstanceState stores it,
 * and its value indexes both the fragments list and the tag string.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.fragment.AnalysisFragment;
import com.norraren.huionenew.vm.fragment.ExecutedFragment;
import com.norraren.huionenew.vm.fragment.OrderbookFragment;
import com.norraren.huionenew.vm.fragment.PendingFragment;

import java.util.ArrayList;
import java.util.List;

public class CurrencyMarketActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_orderbook)
    TextView tvOrderbook;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.tv_executed)
    TextView tvExecuted;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_sell)
    RelativeLayout rlSell;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.ll_market_bottom)
    LinearLayout llMarketBottom;
    @BindView(R.id.iv_right_top)
    ImageView ivRightTop;
    private FragmentManager fragmentManager;
    /**
     * Holds a placeholder until the first switchFragment or restoreFragments call replaces it with
     * the fragment actually on screen; switchFragment hides whatever this field holds before
     * showing the next tab.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Index i holds the fragment for tab i (0 order book, 1 analysis, 2 pending, 3 executed), and
     * the same order is assumed by onViewClicked, updateTabColors and the "0" to "3" tags.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Ranges from 0 to 3 and is the index into fragments.
     */
    private int currentTab = 0;
    private boolean isOfficial = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_market);
        // Must come after setContentView, because binding looks the views up in the layout just
        // set; every @BindView field is null until this returns.
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.currency_market));
        rlRight.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.GONE);
        ivRightTop.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();
        // A non-null bundle means the activity is being recreated. The FragmentManager has already
        // re-attached the fragments it held, so adding new instances for those tabs would put a
        // second copy into fl_content.
        if (savedInstanceState != null) {
            // Falls back to tab 0 if the key was never saved.
            currentTab = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", 0);
            fragments.removeAll(fragments);
            // Tags match the currentTab + "" tag used when each fragment was first added; a tab
            // never opened before recreation was never added, so a new instance is created for it.
            fragments.add(fragmentManager.findFragmentByTag("0") != null ? fragmentManager.findFragmentByTag("0") : new OrderbookFragment());
            fragments.add(fragmentManager.findFragmentByTag("1") != null ? fragmentManager.findFragmentByTag("1") : new AnalysisFragment());
            fragments.add(fragmentManager.findFragmentByTag("2") != null ? fragmentManager.findFragmentByTag("2") : new PendingFragment());
            fragments.add(fragmentManager.findFragmentByTag("3") != null ? fragmentManager.findFragmentByTag("3") : new ExecutedFragment());
            restoreFragments();
        } else {
            // None of the four is added yet; switchFragment adds only the current tab, and each
            // other tab is added on its first visit.
            fragments.add(new OrderbookFragment());
            fragments.add(new AnalysisFragment());
            fragments.add(new PendingFragment());
            fragments.add(new ExecutedFragment());
            switchFragment();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 切换碎片的方法
     */
    private void switchFragment() {
        updateTabColors();
        if (isOfficial) {
            tvTitleRight.setText(ResourceUtils.getString(R.string.official));
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On the first visit the fragment is added with tag currentTab + "" (tab 2 gets "2"),
        // which is the tag onCreate looks up after recreation.
        if (!fragments.get(currentTab).isAdded()) { //如果碎片没添加
            transaction
                    .hide(currentFragment)//隐藏currentFra
                    .add(R.id.fl_content, fragments.get(currentTab), currentTab + "");//然后添加目标fra
        } else {
            transaction
                    .hide(currentFragment)//隐藏currentFra
                    .show(fragments.get(currentTab));//显示已经添加了的目标fra
        }
        // Clicking the tab that is already showing makes this the same fragment that was just
        // hidden; the hide and show run in order in one transaction, so it stays visible.
        currentFragment = fragments.get(currentTab);
        // commit is asynchronous, so the fragment change appears only when the main thread runs
        // the transaction.
        transaction.commit();
    }

    /**
     * 更新Tab颜色与状态
     */
    private void updateTabColors() {
        //状态恢复
        tvOrderbook.setTextColor(ResourceUtils.getColor(R.color.k585858_color));
        tvAnalysis.setTextColor(ResourceUtils.getColor(R.color.k585858_color));
        tvPending.setTextColor(ResourceUtils.getColor(R.color.k585858_color));
        tvExecuted.setTextColor(ResourceUtils.getColor(R.color.k585858_color));

        // Only the analysis tab (1) hides llMarketBottom; tabs 0, 2 and 3 show it. A value outside
        // 0 to 3 leaves all four labels gray and the bottom bar unchanged.
        switch (currentTab) {
            case 0:
                llMarketBottom.setVisibility(View.VISIBLE);
                tvOrderbook.setTextColor(ResourceUtils.getColor(R.color.kF2CF8F_color));
                break;
            case 1:
                llMarketBottom.setVisibility(View.GONE);
                tvAnalysis.setTextColor(ResourceUtils.getColor(R.color.kF2CF8F_color));
                break;
            case 2:
                llMarketBottom.setVisibility(View.VISIBLE);
                tvPending.setTextColor(ResourceUtils.getColor(R.color.kF2CF8F_color));
                break;
            case 3:
                llMarketBottom.setVisibility(View.VISIBLE);
                tvExecuted.setTextColor(ResourceUtils.getColor(R.color.kF2CF8F_color));
                break;
        }

    }

    /**
     * 页面恢复的时候 重新加载碎片，也就是恢复碎片
     */
    private void restoreFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A tab never opened before recreation holds a new instance that is not added yet, so it
        // is left alone here and added later by switchFragment.
        for (int i = 0; i < fragments.size(); i++) {
            // The current tab is shown whether or not it was added before; every other tab is
            // hidden only if the FragmentManager already holds it.
            if (i == currentTab) {
                transaction.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        // Recorded so that the next switchFragment hides the restored tab.
        currentFragment = fragments.get(currentTab);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before calling super so the value goes into the saved bundle; onCreate reads it
        // back under the same key with a default of 0.
        outState.putInt("STATE_FRAGMENT_SHOW", currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each id listed here receives a click listener from the binding class; a view whose id is not
     * listed never reaches this method.
     */
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.rl_buy, R.id.rl_sell, R.id.tv_orderbook, R.id.tv_analysis, R.id.tv_pending, R.id.tv_executed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                Intent intent = new Intent(ResourceUtils.getContext(), AboutUsActivity.class);
                String language = MyApplication.getLanguage();
                // TextUtils.equals returns false when the language is null, so a null language
                // falls through to the English page like any other value except "zh-cn".
                if (TextUtils.equals("zh-cn", language)) {
                    intent.putExtra("html_url", "file:///android_asset/money_market.html");
                } else if (TextUtils.equals("en", language)) {
                    intent.putExtra("html_url", "file:///android_asset/money_market_en.html");
                } else {
                    intent.putExtra("html_url", "file:///android_asset/money_market_en.html");
                }
                intent.putExtra("title", ResourceUtils.getString(R.string.help));
                startActivity(intent);
                break;
            case R.id.tv_orderbook:
                // Each tab click sets currentTab first because switchFragment and updateTabColors
                // read it rather than taking a parameter.
                currentTab = 0;
                switchFragment();
                break;
            case R.id.tv_analysis:
                currentTab = 1;
                switchFragment();
                break;
            case R.id.tv_pending:
                currentTab = 2;
                switchFragment();
                break;
            case R.id.tv_executed:
                currentTab = 3;
                switchFragment();
                break;
            case R.id.rl_buy:
                startActivity(new Intent(ResourceUtils.getContext(), CurrencyMarketBuyActivity.class));
                break;
            case R.id.rl_sell:
                startActivity(new Intent(ResourceUtils.getContext(), CurrencyMarketSellActivity.class));
                break;
            default:
        }
    }
}
