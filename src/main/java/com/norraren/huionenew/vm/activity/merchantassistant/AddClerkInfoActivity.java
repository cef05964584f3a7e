/*
 * Sets up the clerk-info screen: it inflates its layout, binds the title-bar views, puts the
 * clerk-info title text on the left and hides the right-hand title area; data loading and
 * listeners are left empty.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;

public class AddClerkInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_addclerk_info);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call has just set.
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_assistant_clerkinfo));
        // GONE hides the right slot and frees its space, so none of its title-bar controls show on
        // this screen.
        rlRight.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
}
