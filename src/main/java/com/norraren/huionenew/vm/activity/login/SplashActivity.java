/*
 * Entry screen that chooses between showing the login/register buttons and showing an ad before
 * moving on to LoginActivity. After loading stored user data and settings, a logged-in user gets
 * an init request only if not yet initialized, plus an ad request. A logged-out user sees the
 * bottom buttons at once if already initialized, or after the init call returns. Timing runs
 * through WeakHandler messages delivered to onMessage. Message 103 fires 3 s after the ad request
 * and starts either the ad countdown or login. Message 104 ticks the countdown once a second.
 * onDestroy releases the handler.
 */
package com.norraren.huionenew.vm.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AdImageBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.InitBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WeakHandler;
import com.norraren.huionenew.vm.activity.WelcomeGuideActivity;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.HashMap;

public class SplashActivity extends Activity implements WeakHandler.MessageListener {
    private WeakHandler timerHandler;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvCountTime)
    TextView tvCountTime;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    int countdownSeconds = 3;
    private String adLink;
    AdImageBean adImage;
    @BindView(R.id.logo_bottom)
    LinearLayout logoBottom;
    @BindView(R.id.img_back)
    View imgBack;
    @BindView(R.id.tv_year)
    TextView tvYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断该Activity是不是任务空间的源Activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout depends on MyApplication.isFirstLaunch; every view bound below must exist in
        // both layouts.
        if (MyApplication.isFirstLaunch) {
            setContentView(R.layout.activity_splash_mkipay);
        } else {
            setContentView(R.layout.activity_splash);
        }
        ButterKnife.bind(this);
        // The current device year fills the placeholder in R.string.norraren.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        tvYear.setText(getString(R.string.norraren, year));

        timerHandler = new WeakHandler(this);

        UserManager.getInstance().loadUserData();
        UserManager.getInstance().loadSettings();
        boolean isLogin = UserManager.getInstance().isLoggedIn();
        boolean isINit = UserManager.getInstance().isInitialized();
        // Logged in: init only if needed, then the ad flow. Logged out: show the buttons now, or
        // let the init callback show them.
        if (isLogin) {
            if (!isINit) {
                requestInit();
            }
            requestAd();
        } else {
            if (isINit) {
                rlBottom.setVisibility(View.VISIBLE);
            } else {
                requestInit();
            }
        }

    }

    void requestInit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "init");
        params.put("v", NetworkUtils.getVersionName());
        HttpUtils.request(null, params, "", null, false, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(CommonBean code) {
                // The initialized flag is set on any onSuccess, even when isSuccess() is false, so
                // init is not repeated on the next launch.
                UserManager.getInstance().setInitialized();
                if (code.isSuccess()) {
                    String data = code.getData();
                    if (!TextUtils.isEmpty(data)) {
                        String initJson = EasyAES.decrypt(data);
                        LogUtils.error("邀请码: " + initJson);
                        InitBean initBean = null;
                        // Malformed decrypted JSON leaves initBean null, so no invite code is
                        // stored.
                        try {
                            initBean = MyApplication.getGson().fromJson(initJson, InitBean.class);
                        } catch (Exception e) {
                        }
                        if (initBean != null && !TextUtils.isEmpty(initBean.getId())) {
                            UserManager.getInstance().setInviteCode(initBean.getId());

                        }
                    }
                }
                // Both callbacks reveal the buttons for a logged-out user, so a failed init still
                // leaves a way forward.
                if (!UserManager.getInstance().isLoggedIn()) {
                    rlBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (!UserManager.getInstance().isLoggedIn()) {
                    rlBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    void requestAd() {
        // The 3 s fallback is queued before the request is sent. If the ad answer arrives after it
        // fires, adLink is still empty and the app goes straight to login.
        timerHandler.sendEmptyMessageDelayed(103, 3000);
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getadvertising");
        params.put("pos", "1");
        params.put("lang", MyApplication.getLanguage());
        HttpUtils.request(null, params, "", null, true, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(CommonBean code) {
                // Only code "1" with non-empty data is decrypted and parsed; any other response
                // leaves adLink unset.
                if (code != null && TextUtils.equals("1", code.getCode())) {
                    if (!TextUtils.isEmpty(code.getData())) {
                        String base = EasyAES.decrypt(code.getData());
                        loadAdImage(base);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.error("request ad---> " + response.body());
            }
        });
    }


    private void loadAdImage(String res) {
        LogUtils.error("广告图片: ", res);
        adImage = MyApplication.getGson().fromJson(res, AdImageBean.class);
        // adLink is set only for a non-blank link path, and message 103 decides on that value
        // alone.
        if (adImage == null || StringUtils.isBlank(adImage.getLinkpath())) {
            return;
        }
        adLink = adImage.getLinkpath();
    }

    /**
     * 显示启动页
     */
    void showAdCountdown() {
        // Shows "3" to match the initial countdownSeconds, then schedules the first 104 tick one
        // second later.
        tvCountTime.setText(getResources().getString(R.string.ski_countdowntimer_tips, String.valueOf(3)));
        timerHandler.sendEmptyMessageDelayed(104, 1000);
        RequestOptions mOptions = new RequestOptions().centerCrop().placeholder(R.drawable.splash).error(R.drawable.splash).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The placeholder and error drawable are both R.drawable.splash. imgBack is hidden only
        // when the ad image actually loads. Returning false lets Glide put the drawable into imgAd
        // as usual.
        com.bumptech.glide.Glide.with(this).load(adLink).apply(mOptions).thumbnail(com.bumptech.glide.Glide.with(this).load(adLink)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imgBack.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(imgAd);
        // Tapping the countdown text skips the rest of the ad.
        tvCountTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                goToLogin();
                break;
            // Register also finishes the splash, so Back does not return here.
            case R.id.tv_register:
                startActivity(new Intent(ResourceUtils.getContext(), RegisterActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 102:
                startActivity(new Intent(ResourceUtils.getContext(), WelcomeGuideActivity.class));
                finish();
                break;
            case 103:
                if (!TextUtils.isEmpty(adLink)) {
                    showAdCountdown();
                } else {
                    goToLogin();
                }
                break;
            case 104:
                // Removes any pending tick before scheduling the next one, so only one 104 is
                // queued. Trace from 3: the ticks show 2, then 1, then 0 (the text is disabled at
                // 0), and the fourth tick finds 0 and calls goToLogin, about four seconds after
                // the countdown starts.
                timerHandler.removeMessages(104);
                if (countdownSeconds <= 0) {
                    goToLogin();
                    return;
                }
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    //返回界面需要跳过
                    tvCountTime.setEnabled(false);
                }
                tvCountTime.setText(getResources().getString(R.string.ski_countdowntimer_tips, String.valueOf(countdownSeconds)));
                timerHandler.sendEmptyMessageDelayed(104, 1000);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerHandler is still null when onCreate returned early for a non-root launcher intent,
        // hence the null check.
        if (timerHandler != null) {
            timerHandler.release();
        }
    }

    void goToLogin() {
        // Finishes the splash so Back from login does not come back to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
