/*
 * Shows a service information screen with a service phone line, a limit line, a service time line,
 * and a title and instructions that depend on the int extra "type". It also offers dialing the
 * service number, opening MainActivity and closing. initView inflates the layout and binds it
 * through Butter Knife, and it must run before initData because initData writes to tvTitle, which
 * is set only by that binding. onDestroy releases the binding.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;

public class HomeRechargeActivity extends BaseActivity {
    /**
     * Kept so onDestroy can release the bindings; it is null before initView runs and after
     * onDestroy.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_title_left)
    TextView tvTitle;

    private int type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_home_recharge);
        // Bound after setContentView, since the binding looks the views up in the layout just set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String content = getString(R.string.service_tel_label) + "+855-00000000";
        TextView tvService = findViewById(R.id.tv_service_tel);
        tvService.setText(content);

        content = getString(R.string.home_recharge_max_label) + getString(R.string.home_cash_max_remark);
        TextView tvLimit = findViewById(R.id.tv_limit);
        tvLimit.setText(content);

        content = getString(R.string.service_time_label) + getString(R.string.services_range_label);
        TextView tvTime = findViewById(R.id.tv_time);
        tvTime.setText(content);

        // A missing extra yields 0 and takes the default branch: the title keeps its layout text
        // and the description is just the instruction label.
        type = getIntent().getIntExtra("type", 0);
        String descript = getString(R.string.services_instaction_label);
        // Example: type 2 sets the home recharge title and appends the home recharge tips to the
        // label; type 1 sets the withdrawal-at-home title and the other tips text.
        switch (type) {
            case 1:
                tvTitle.setText(R.string.withdrawal_at_home);
                descript += getString(R.string.services_content_recharge_tips);
                break;
            case 2:
                tvTitle.setText(R.string.home_recharge_label);
                descript += getString(R.string.services_home_content_recharge_tips);
                break;
            default:
                break;
        }

        TextView mDescript = findViewById(R.id.tv_descript);
        mDescript.setText(descript);
    }

    @Override
    protected void initListener() {
    }

    /**
     * The binding attaches this to btn_call_phone; ACTION_DIAL opens the dialer with the number
     * filled in and does not place the call itself.
     */
    @OnClick
    void onClickCall() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:+855-00000000"));
        startActivity(intent);
    }

    @OnClick
    void onClickBackHome() {
        // Starts MainActivity without finishing this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @OnClick
    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check skips the unbind if initView never bound the views, and nulling the field
        // prevents a second unbind, which the binding rejects.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
