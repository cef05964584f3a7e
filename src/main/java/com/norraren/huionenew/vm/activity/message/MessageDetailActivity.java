package com.norraren.huionenew.vm.activity.message;

import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppMsgBean;
import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * Shows one asset assistant message, handed over whole as the "data" extra: its title, time and
 * content.
 */
public class MessageDetailActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_detail);
        ((TextView) findViewById(R.id.tv_title_left)).setText(R.string.b2_message_detail_title);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        AppMsgBean msg = (AppMsgBean) getIntent().getSerializableExtra("data");
        if (msg != null) {
            tvTitle.setText(msg.getTitle());
            tvTime.setText(msg.getCreated_at());
            tvContent.setText(msg.getContent());
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
