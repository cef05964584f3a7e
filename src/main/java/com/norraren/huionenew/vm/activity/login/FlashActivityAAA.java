/*
 * Shows a full-screen splash with a countdown, optionally loads an advertisement image passed in
 * the launching intent, then opens the login screen. A TimerHandler delivers tick messages with
 * what 0 to handleMessage once a second. onStart starts the chain, each tick posts the next one,
 * and the chain ends in jumpToLogin. The countdown field is the state shared between the ticks and
 * the label text.
 */
package com.norraren.huionenew.vm.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Priority;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AdImageBean;
import com.norraren.huionenew.utils.AppManager;
import com.norraren.huionenew.utils.TimerHandler;
import com.norraren.huionenew.vm.activity.BaseActivity;

public class FlashActivityAAA extends BaseActivity implements TimerHandler.MessageCallback {
    /**
     * Seconds shown on the label. Each tick lowers it by one, and the tick that finds it already
     * at zero opens the login screen.
     */
    int countdown = 3;

    TimerHandler handler;

    @BindView(R.id.tvCountTime)
    TextView tvCountTime;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.logo_bottom)
    LinearLayout logoBottom;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    protected void initView() {
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        tvCountTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the countdown label skips the rest of the wait.
                jumpToLogin();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        tvCountTime.setText(getResources().getString(R.string.ski_countdowntimer_tips, String.valueOf(countdown)));
        AppManager.getInstance().reset();
        // The ad is optional: with no extra, or an empty link path, no image request is made.
        AdImageBean adImageBean = getIntent().getParcelableExtra("adPath");
        if (adImageBean != null && !com.norraren.huionenew.utils.TextUtils.isEmpty(adImageBean.getLinkpath())) {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.splash).error(R.drawable.splash).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(adImageBean.getLinkpath()).apply(options).thumbnail(Glide.with(this).load(adImageBean.getLinkpath())).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide apply its default failure handling, so the splash
                    // error drawable is shown and img_back stays visible.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // img_back is hidden only once the ad has arrived. Returning false still lets
                    // Glide put the drawable into imgAd.
                    img_back.setVisibility(View.GONE);
                    return false;
                }
            }).into(imgAd);
        }
        handler = new TimerHandler(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // A tick still queued means a duplicate; drop it so only this chain goes on
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        switch (msg.what) {
            case 0:
                // Starting from 3, the ticks at one, two and three seconds show 2, 1 and 0. The
                // fourth tick finds zero and opens login.
                if (countdown <= 0) {
                    handler.removeMessages(0);
                    jumpToLogin();
                    return;
                } else {
                    countdown--;
                    tvCountTime.setText(getResources().getString(R.string.ski_countdowntimer_tips, String.valueOf(countdown)));
                }
                // Each tick schedules the next, so the chain runs until jumpToLogin or onDestroy
                // clears it.
                handler.sendEmptyMessageDelayed(0, (1000));
                break;
        }
    }

    void jumpToLogin() {
        // Clearing pending ticks keeps a queued tick from starting the login screen a second time
        // before onDestroy runs.
        handler.removeMessages(0);
        startActivity(new Intent(FlashActivityAAA.this, LoginActivity.class));
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including a return from the background. Any second chain it
        // creates is collapsed by the duplicate check in handleMessage.
        handler.sendEmptyMessageDelayed(0, (1000));
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, so none reaches the
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler.release();
            handler = null;
        }
        super.onDestroy();
    }
}
