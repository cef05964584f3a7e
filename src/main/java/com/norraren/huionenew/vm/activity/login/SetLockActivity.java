/*
 * Lets the logged-in user set a pattern lock by drawing the same pattern twice. The listener on
 * lockPatternView runs a two-step state machine: the first drawing is kept in firstPattern and
 * awaitingFirstInput turns false, and the next drawing is compared with it. A match hands the
 * pattern to savePattern, which sends its MD5 digest and serialized device info to the server. A
 * mismatch, or a tap on the clear button, returns to step one. On a success code the activity
 * marks the pattern lock state as "1" and closes two seconds later.
 */
package com.norraren.huionenew.vm.activity.login;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.lockpattern.LockPatternView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;

import java.util.HashMap;
import java.util.List;

public class SetLockActivity extends BaseActivity {

    /**
     * True while the next drawn pattern is the first of the pair; the listener and the clear
     * button are the only places that change it.
     */
    private boolean awaitingFirstInput = true;
    /**
     * Holds the first drawing until the confirmation arrives; it is reset to an empty string on a
     * mismatch or a clear.
     */
    private String firstPattern;
    private TextView titleText;
    private TextView tipText;
    private LinearLayout backLayout;
    private LockPatternView lockPatternView;
    private Button clearButton;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_lock);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color),true);
        titleText = (TextView) findViewById(R.id.tv_title);//标题
        tipText = (TextView) findViewById(R.id.tv_tip);//提示
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        titleText.setText("Hi " + UserManager.getInstance().getUserName());
        tipText.setText(ResourceUtils.getString(R.string.shezhituxingmimatipsone));
        lockPatternView = (LockPatternView) findViewById(R.id.lockView);
        clearButton = (Button) findViewById(R.id.btn_password_clear);
        getAppInfo();
    }

    @Override
    protected void initListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetLockActivity.this.finish();
            }
        });
        // Example: drawing "1235" and then "1235" calls savePattern("1235"), while "1235" followed
        // by "1236" shows the mismatch toast and goes back to asking for the first drawing.
        lockPatternView.setLockListener(new LockPatternView.OnPatternListener() {
            @Override
            public void checkPattern(String password) {
                if (awaitingFirstInput) {
                    firstPattern = password;
                    tipText.setText(ResourceUtils.getString(R.string.shezhituxingmimatipstwo));
                    awaitingFirstInput = false;
                    clearButton.setVisibility(View.GONE);
                } else {
                    // firstPattern is always set before awaitingFirstInput becomes false, so this
                    // branch compares against a real first drawing.
                    if (password.equals(firstPattern)) {
                        savePattern(firstPattern);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), ResourceUtils.getString(R.string.liangcimimasbuyizhi));
                        firstPattern = "";
                        tipText.setText(ResourceUtils.getString(R.string.shezhituxingmimatipsone));
                        awaitingFirstInput = true;
                        clearButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean isCorrect() {
                return false;
            }
        });
        // Resets to the same state as a mismatch, without the toast.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstPattern = "";
                awaitingFirstInput = true;
                tipText.setText(ResourceUtils.getString(R.string.shezhituxingmimatipsone));
                clearButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @g(a = 355)
    private void getMultiYes(List<String> grantedPermissions) {
        // Fills the appInfoBean field on a separate thread. If that field is still null when
        // savePattern runs, savePattern builds the info itself on the calling thread.
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(SetLockActivity.this);
            }
        }.start();
    }

    @f(a = 355)
    private void getMultiNo(List<String> deniedPermissions) {
        if (com.yanzhenjie.permission.a_2.a(this, deniedPermissions)) {//当某些权限被禁止的时候调用系统的对话框让用户手动设置
            com.yanzhenjie.permission.a_2.a(this, 300)
                    .a(ResourceUtils.getString(R.string.remind))
                    .b("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .c("好，去设置").a();
        }
    }

    /**
     * 保存二级密码
     */
    private void savePattern(String password) {
        // Only the Md5Utils.md5 digest of the pattern goes into code_pwd; the raw pattern is not
        // put in the request.
        showLoadingDialog();
        final String member_no = UserManager.getInstance().getMemberNo();
        String url = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "savecodepwd");
        params.put("member_no", member_no);
        params.put("code_pwd", Md5Utils.md5(password));
        // Both branches set the IP address to MyApplication.serverUrl and send the info as Gson
        // JSON under "ip". The only difference is whether the cached bean or a freshly built one
        // is used.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean info = DeviceInfoHelper.getAppInfo(SetLockActivity.this);
            info.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(info));
        }
        HttpUtils.request(netErrorDialog, params, url, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // A null response is ignored. Any code other than "1" shows the server's message
                // and leaves the activity open, so the user can draw again.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), ResourceUtils.getString(R.string.set_success));
                        // The pattern lock state is written only when this runnable runs, 2000 ms
                        // after the success toast, just before the activity finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UserManager.getInstance().setPatternLockState("1");
                                finish();
                            }
                        }, 2000);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }
}
