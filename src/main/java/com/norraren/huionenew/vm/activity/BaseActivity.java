package com.norraren.huionenew.vm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.ScreenUtils;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;
import com.norraren.huionenew.vm.dialog.NetErrorDialog;

import java.util.UUID;

/**
 * The base of the app's screens: onCreate runs initView (which sets the content), initData and
 * initListener; it holds the loading and network-error dialogs that requests use.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** 1 when the login screen should focus the password for the saved account. */
    public static int flagAccount = 0;
    protected Context mContext;
    protected Dialog loadingDialog;
    protected NetErrorDialog netErrorDialog;
    protected AppInfoBean appInfoBean;
    /** The id of the order being placed, sent as client_id so the server takes it only once. */
    protected String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        netErrorDialog = new NetErrorDialog(this);
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public NetErrorDialog getNetErrorDialog() {
        return netErrorDialog;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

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

    /** Makes a new clientId for the next order. */
    protected void getClientId() {
        clientId = UUID.randomUUID().toString().replace("-", "");
    }

    /** A message from the server (an account it can't use, code 1028) with one OK button. */
    public void showDialog(String message) {
        if (isFinishing()) {
            return;
        }
        new DialogHelper(this).showSingleButtonDialog("", message, getString(R.string.confirm));
    }

    /** The bill detail screens' tips icon: explains the balance after the transaction. */
    protected void showBillDetailTips() {
        new DialogHelper(this).showSingleButtonDialog(getString(R.string.a_bill_detail_tips_title),
                getString(R.string.a_bill_detail_tips), getString(R.string.confirm));
    }

    /** Focuses the field and opens the keyboard for it. */
    protected void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The height of the system status bar in pixels, 0 when the system doesn't say. */
    public int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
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
