/*
 * Settings screen whose rows either open other screens or log the user out. initView hides some
 * rows (three of them only when MyApplication.isFirstLaunch is false), and initData writes the
 * version text. onViewClicked dispatches on the view id. Logout asks for confirmation first, then
 * finishes the activities in MyApplication.activityStack, clears the token and opens
 * LoginActivity. Two entries are gated on the pay-password flag being "1"; otherwise a dialog
 * offers to go and set one. The user agreement row has its own handler and picks a
 * language-specific asset page.
 */
package com.norraren.huionenew.vm.activity.set;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.login.LoginActivity;
import com.norraren.huionenew.vm.activity.login.QuickLoginActivity;
import com.norraren.huionenew.vm.activity.message.NoticeAcceptMethodActivity;
import com.norraren.huionenew.vm.activity.pwd.PasswordSetActivity;
import com.norraren.huionenew.vm.activity.pwd.SetPayPasswordActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class SetActivity extends BaseActivity {

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_account_show)
    LinearLayout llAccountShow;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_contact_norraren)
    LinearLayout llContactNorraren;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.ll_password_maintain)
    LinearLayout ll_password_maintain;
    @BindView(R.id.ll_quick_login)
    LinearLayout ll_quick_login;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Holds the logout dialog so its confirm callback can dismiss it; each tap on exit replaces it
     * with a new DialogHelper.
     */
    private DialogHelper dialog = null;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks the @BindView ids up
        // in the inflated content.
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        this.tvTitleLeft.setText(R.string.set);
        this.rlRight.setVisibility(View.GONE);
        // When isFirstLaunch is true these three rows keep the visibility the layout gives them;
        // when it is false they are hidden.
        if (!MyApplication.isFirstLaunch) {
            this.llPersonInfo.setVisibility(View.GONE);
            this.llContactNorraren.setVisibility(View.GONE);
            this.llAboutUs.setVisibility(View.GONE);
        }
        // These two rows are hidden whatever isFirstLaunch is, although their click cases remain
        // in onViewClicked.
        this.ll_quick_login.setVisibility(View.GONE);
        this.ll_password_maintain.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        String versionName = NetworkUtils.getVersionName();
        // A blank version name leaves tvVersion as the layout sets it. Otherwise the text is "v",
        // the name, a space and the extra, e.g. name 2.1.0 gives "v2.1.0 " followed by
        // getVersionExtra().
        if (!StringUtils.isBlank(versionName)) {
            TextView textView = this.tvVersion;
            textView.setText("v" + versionName + " " + NetworkUtils.getVersionExtra());
        }
    }

    @OnClick({R.id.ll_account_show, R.id.ll_password_maintain, R.id.ll_contact_norraren, R.id.ll_about_us, R.id.ll_person_info, R.id.ll_feed_back, R.id.tv_exit, R.id.ll_back, R.id.ll_help, R.id.ll_quick_login, R.id.ll_notice_accept})
    public void onViewClicked(View view) {
        Intent intent;
        int id2 = view.getId();
        // Exit is handled before the switch and returns at once; nothing is torn down until the
        // user confirms the dialog.
        if (id2 == R.id.tv_exit) {
            this.dialog = new DialogHelper(this);
            this.dialog.showOkCancelDialog("", getString(R.string.oK_to_log_out), getString(R.string.sure));
            this.dialog.setCallback(new DialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The stack may be null or empty and is checked first; each activity in it
                    // gets finish(), which may include this one.
                    ArrayList<AppCompatActivity> arrayList = MyApplication.activityStack;
                    if (arrayList != null && arrayList.size() > 0) {
                        Iterator<AppCompatActivity> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().finish();
                        }
                    }
                    // Checks both the helper and its inner dialog for null, and dismisses only
                    // while the dialog is still showing.
                    if (SetActivity.this.dialog != null && SetActivity.this.dialog.dialog != null && SetActivity.this.dialog.dialog.isShowing()) {
                        SetActivity.this.dialog.dialog.dismiss();
                    }
                    // The session is dropped by storing an empty token rather than null.
                    UserManager.getInstance().setToken("");
                    // LoginActivity is started before this activity finishes, so a screen is still
                    // there to show.
                    Intent intent2 = new Intent(SetActivity.this, LoginActivity.class);
                    SetActivity.this.startActivity(intent2);
                    SetActivity.this.finish();
                }
            });
            return;
        }
        // The outer switch handles five ids; any other id falls into its default, which switches
        // again, and ids matched by neither (ll_help, for example) reach the inner default and do
        // nothing.
        switch (id2) {
            case R.id.ll_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                String language = MyApplication.getLanguage();
                // "zh-cn" gets about_us.html; "en" and any other language, including null, get
                // about_us_en.html.
                if (TextUtils.equals("zh-cn", language)) {
                    intent.putExtra("html_url", "file:///android_asset/about_us.html");
                } else if (TextUtils.equals("en", language)) {
                    intent.putExtra("html_url", "file:///android_asset/about_us_en.html");
                } else {
                    intent.putExtra("html_url", "file:///android_asset/about_us_en.html");
                }
                intent.putExtra("title", getString(R.string.about_us));
                startActivity(intent);
                return;
            case R.id.ll_account_show:
                intent = new Intent(this, AccountSetActivity.class);
                startActivity(intent);
                return;
            case R.id.ll_back:
                finish();
                return;
            case R.id.ll_contact_norraren:
                intent = new Intent(this, ContactUSActivity.class);
                // The page comes from MyApplication.contactUrl rather than an asset, and the extra
                // "type" is 1 for this entry only.
                intent.putExtra("html_url", MyApplication.contactUrl);
                intent.putExtra("title", getString(R.string.my_service_staff_label));
                intent.putExtra("type", 1);
                startActivity(intent);
                return;
            case R.id.ll_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                return;
            default:
                switch (id2) {
                    case R.id.ll_notice_accept:
                        // These settings require a payment password to be set first
                        if (!TextUtils.equals("1", UserManager.getInstance().getPayPasswordFlag())) {
                            showSetPayPasswordDialog();
                            return;
                        } else {
                            startActivity(new Intent(this, NoticeAcceptMethodActivity.class));
                            return;
                        }
                    case R.id.ll_password_maintain:
                        // The same pay-password gate as the notice row, with PasswordSetActivity
                        // as the target once the flag is "1".
                        if (!TextUtils.equals("1", UserManager.getInstance().getPayPasswordFlag())) {
                            showSetPayPasswordDialog();
                            return;
                        } else {
                            startActivity(new Intent(this, PasswordSetActivity.class));
                            return;
                        }
                    case R.id.ll_person_info:
                        startActivity(new Intent(this, PersonInfoActivity.class));
                        return;
                    case R.id.ll_quick_login:
                        startActivity(new Intent(this, QuickLoginActivity.class));
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Builds a new local DialogHelper on every call instead of using the dialog field. Only a
     * confirm callback is set, and it opens SetPayPasswordActivity; this screen stays open
     * underneath.
     */
    private void showSetPayPasswordDialog() {
        DialogHelper dialog = new DialogHelper(this);
        dialog.showOkCancelDialog("", getString(R.string.no_set_pay_password_tips), getString(R.string.go_to_set));
        dialog.setCallback(new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                SetActivity.this.startActivity(new Intent(SetActivity.this, SetPayPasswordActivity.class));
            }
        });
    }

    @OnClick({R.id.ll_user_protocal})
    void onClickUserAgreement() {
        Intent intent = new Intent(this, AboutUsActivity.class);
        String language = MyApplication.getLanguage();
        // Same language rule as About us: "zh-cn" gets the Chinese agreement, and every other
        // value gets the English one.
        if (TextUtils.equals("zh-cn", language)) {
            intent.putExtra("html_url", "file:///android_asset/user_service_agreement.html");
        } else if (TextUtils.equals("en", language)) {
            intent.putExtra("html_url", "file:///android_asset/user_service_agreement_en.html");
        } else {
            intent.putExtra("html_url", "file:///android_asset/user_service_agreement_en.html");
        }
        intent.putExtra("title", getString(R.string.norraren_user_service_agreement_title));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the log line only records that the screen was destroyed.
        super.onDestroy();
        LogUtils.info("SetActivity----onDestroy");
    }
}
