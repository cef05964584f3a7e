/*
 * Shows a two-tab screen backed by a ViewPager with two fragments, where tapping a tab header and
 * swiping the pager both end in updateTabState. isLeftTabSelected is the single source of truth:
 * the click handler and the page listener set it, then updateTabState restyles both headers and
 * moves the pager to page 0 or 1. updateTabState relies on the paints cached in initView and the
 * adapter attached in initData, so both must have run before it is first called. The right button
 * in the title bar opens the position list screen instead.
 */
package com.norraren.huionenew.vm.licai;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.statusbar.util.StatusBarUtils;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.financial.PositionInfoListActvity;
import com.norraren.huionenew.vm.adapter.FragmentsPagerAdapter;

import java.util.ArrayList;

/**
 * 理财管理
 */

public class FinancialManagementActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Cached from the tab TextViews so the bold flag can be toggled directly on their paints; set
     * only in initView.
     */
    private TextPaint tvLeftPaint;
    private TextPaint tvRightPaint;
    /**
     * Starts true so the first updateTabState call in initData styles the left header and selects
     * page 0.
     */
    private boolean isLeftTabSelected = true;
    /**
     * Order matters: index 0 is the left tab's fragment and index 1 the right tab's, matching the
     * page numbers used in updateTabState and onPageSelected.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        // 初始界面
        setContentView(R.layout.activity_financial_management);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.status_bar_hei_color), false);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.manage_money));
        ivTitleRight.setVisibility(View.VISIBLE);
        tvLeftPaint = tvLeft.getPaint();
        tvRightPaint = tvRight.getPaint();
    }

    /*切换标签页样式*/
    private void updateTabState() {
        if (isLeftTabSelected){
            tvLeft.setTextSize(20);
            // setFakeBoldText emboldens the drawn text without switching typeface; the selected
            // tab gets size 20 and bold, the other 17 and regular.
            tvLeftPaint.setFakeBoldText(true); // 加粗
            vLeft.setVisibility(View.VISIBLE);
            tvRight.setTextSize(17);
            tvRightPaint.setFakeBoldText(false);
            vRight.setVisibility(View.INVISIBLE);
            // When reached from onPageSelected the pager is already on this page, so
            // setCurrentItem has nothing to do and raises no second onPageSelected; it only moves
            // the pager after a tab tap or in initData.
            viewpager.setCurrentItem(0);
        }else{
            tvLeft.setTextSize(17);
            tvLeftPaint.setFakeBoldText(false);
            vLeft.setVisibility(View.INVISIBLE);
            tvRight.setTextSize(20);
            tvRightPaint.setFakeBoldText(true);
            vRight.setVisibility(View.VISIBLE);
            viewpager.setCurrentItem(1);
        }
    }

    /*页面监听*/
    @Override
    protected void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, and any other value is ignored. A swipe therefore
                // updates the flag and the header style the same way a tab tap does.
                switch (position){
                    case 0:
                        isLeftTabSelected = true;
                        updateTabState();
                        break;
                    case 1:
                        isLeftTabSelected = false;
                        updateTabState();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*页面数据*/
    @Override
    protected void initData() {
        fragments.add(new FinancialManagementFragment());
        fragments.add(new PositionFragment());

        FragmentsPagerAdapter fragmentsPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentsPagerAdapter);

        // Applies the starting left-tab state once the adapter is attached, so the headers are
        // styled before any user interaction.
        updateTabState();
    }

    /*点击事件*/
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                startActivity(new Intent(ResourceUtils.getContext(), PositionInfoListActvity.class));
                break;
            case R.id.ll_left:
                // Tapping the tab that is already selected returns early and skips a redundant
                // restyle; the ll_right case applies the same guard in mirrored form.
                if (isLeftTabSelected) {
                    return;
                }
                isLeftTabSelected = true;
                updateTabState();
                break;
            case R.id.ll_right:
                if (isLeftTabSelected) {
                    isLeftTabSelected = false;
                    updateTabState();
                } else {
                    return;
                }
                break;
        }
    }

}
