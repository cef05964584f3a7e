/*
 * Shows the result screen after a password or submission succeeds. initView sets the title to
 * set_success and hides the right-hand header area. initData then looks at the "msg" extra: "1"
 * switches to the submit-success title and the order-processing tip, any other non-empty text
 * becomes the tip, and empty or missing keeps the layout's default. Every exit sets result code
 * 200 first.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;

//设置密码成功页面
public class SetPasswordSuccessActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    @Override
    protected void initView() {

        setContentView(R.layout.activity_set_password_success);
        ButterKnife.bind(this);
        // initData can replace this title when the extra is "1".
        tvTitleLeft.setText(ResourceUtils.getString(R.string.set_success));
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        String msg = intent.getStringExtra("msg");
        // SetPasswordActivity passes the resolved password_set_success text, so its message takes
        // the else branch and is shown as the tip.
        if (TextUtils.equals("1", msg)) {
            tvTitleLeft.setText(ResourceUtils.getString(R.string.submit_success));
            tvTip.setText(ResourceUtils.getString(R.string.submit_success_order_processing));
        } else {
            if (!TextUtils.isEmpty(msg)) {
                tvTip.setText(msg);
            }
        }

    }

    @OnClick({R.id.ll_back, R.id.iv_finish})
    public void onViewClicked() {

        // Same result code as onBackPressed, so both the back area and the finish icon report 200.
        setResult(200);
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity, so it is
        // attached before the screen closes.
        setResult(200);
        super.onBackPressed();
    }
}
