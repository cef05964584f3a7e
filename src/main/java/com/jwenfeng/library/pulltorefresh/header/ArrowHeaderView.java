/*
 * Pull-to-refresh header view that inflates layout_header into itself and keeps its arrow, text
 * and progress bar children. onPull flips the arrow once the drag reaches 90% of the trigger
 * height. showLoading swaps the arrow for the spinner, and showArrow swaps them back.
 */
package com.jwenfeng.library.pulltorefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norraren.huionenew.R;

public class ArrowHeaderView extends FrameLayout implements RefreshHeader {

    private TextView tipText;
    private ImageView arrowView;
    private ProgressBar progressBar;

    public ArrowHeaderView(Context context) {
        this(context, null);
    }

    public ArrowHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each shorter constructor chains here, so initView runs exactly once per instance whichever
     * constructor is used.
     */
    public ArrowHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null root drops the layout root's own layout params, so addView gives
        // it FrameLayout defaults.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
        addView(headerView);
        tipText = (TextView) headerView.findViewById(R.id.header_tv);
        arrowView = (ImageView) headerView.findViewById(R.id.header_arrow);
        progressBar = (ProgressBar) headerView.findViewById(R.id.header_progress);
    }

    @Override
    public void onPull(float curHeight, float vistHeight) {
        // Example: with vistHeight 200, a curHeight of 180 gives 0.9 and turns the arrow to 180
        // degrees, while 170 gives 0.85 and leaves it at 0.
        if(curHeight / vistHeight >= 0.9f) {
            arrowView.setRotation(180);
        } else {
            arrowView.setRotation(0);
        }
        if (curHeight >= vistHeight - 10) {
            tipText.setText("");
        } else {
            tipText.setText("");
        }
    }

    @Override
    public void showLoading() {
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        tipText.setText("");
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onOverScroll(float curHeight, float vistHeight) {

    }

    @Override
    public void showArrow() {
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tipText.setText("");
    }

    @Override
    public View getView() {
        return this;
    }
}
