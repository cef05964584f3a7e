package com.norraren.huionenew.vm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;

/**
 * The base of the app's screens: onCreate runs initView (which sets the content), initData and
 * initListener; it holds the loading and network-error dialogs that requests use.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** 1 when the login screen should focus the password for the saved account. */
    public static int flagAccount = 0;
    protected Dialog loadingDialog;
    protected Dialog netErrorDialog;
    protected AppInfoBean appInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        netErrorDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.confirm, null)
                .create();
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        DialogUtils.dismiss(loadingDialog);
    }

    protected void getAppInfo() {
        appInfoBean = DeviceInfoHelper.getAppInfo(this);
    }

    /** Colours the status bar with the given drawable. */
    protected void setColor(Activity activity, int drawableId) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        activity.getWindow().setBackgroundDrawableResource(drawableId);
    }

    /** The title bar's service button: opens customer service. */
    protected void call() {
        startActivity(new Intent(this, ContactUSActivity.class));
    }
}
