/*
 * Shows two QR images with a logo in the middle, each 140dp square and drawn in black: one is
 * built from the Android content by a QrCodeTask, the other from a fixed second string by an
 * inline AsyncTask. Both paths run from initData and dismiss the shared loading dialog, and each
 * sets its bitmap only when it is not null. The activity is the QrCodeTask callback: createQrCode
 * returns the bitmap and showQrCode puts it in the Android image view. The task is kept in a field
 * so that loadQrCode can replace it and onDestroy can cancel it.
 */
package com.norraren.huionenew.vm.activity.merchantassistant;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.QrCodeUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.display.DisplayUtils;
import com.norraren.huionenew.utils.task.QrCodeTask;
import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * Desc : 小助手系统使用说明
 */
public class MerchantAssistantSysHelpActivity extends BaseActivity implements QrCodeTask.QrCodeCallback{


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.img_merchantassistant_download_qrcode_android)
    ImageView img_merchantassistant_download_qrcode_android;//二维码
    @BindView(R.id.img_merchantassistant_download_qrcode_ios)
    ImageView img_merchantassistant_download_qrcode_ios;//二维码

    /**
     * Created in initView; both QR paths dismiss it, so it has to exist before initData starts
     * them.
     */
    private Dialog loadingDialog;
    /**
     * Holds at most one task: loadQrCode cancels any earlier one, and onDestroy cancels whatever
     * is left.
     */
    private QrCodeTask qrTask;//二维码生成任务

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant_assistant_syshelp);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_assistant_syshelper_title));
        loadingDialog = DialogUtils.createLoadingDialog(this, ResourceUtils.getString(R.string.loading));

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        String androidUrl = "https://play.google.com/store/apps/details?id=com.example.helper";

        // The Android code goes through QrCodeTask, which calls back createQrCode and then
        // showQrCode.
        loadQrCode(androidUrl);//Android二维码


        // The second image is built off the main thread, and onPostExecute then gets the returned
        // bitmap on the main thread, where the image view may be changed.
        new AsyncTask<Void, Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Void... voids) {
                loadingDialog.dismiss();
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norraren_logo);
                // Builds the same size, colour and logo as createQrCode, so both images match;
                // only the content string differs.
                Bitmap qrBitmap = QrCodeUtils.createQrCodeWithLogo("https://apps.apple.com/us/app/sample-helper/id0000000000?ls=1",
                        DisplayUtils.dp2px(ResourceUtils.getAppContext(),140.0F),
                        Color.BLACK, logoBitmap);
                return qrBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                loadingDialog.dismiss();
                // A null bitmap leaves the iOS image view as the layout defines it.
                if (bitmap != null) {
                    img_merchantassistant_download_qrcode_ios.setImageBitmap(bitmap);
                }
            }
        }.execute();

    }
    /**
     * Blank content returns without starting a task, and any task already held stays as it is.
     */
    private void loadQrCode(String content) {
        if (StringUtils.isBlank(content)){
            return;
        }
        // Cancels the earlier task before starting another, so only the newest task is held.
        if (qrTask != null) {
            qrTask.cancel(true);
            qrTask = null;
        }
        qrTask = new QrCodeTask(this);
        qrTask.execute(content);
    }
    /**
     * Callback run by QrCodeTask: args[0] is the content string passed to execute in loadQrCode,
     * and the bitmap it returns is what showQrCode receives.
     */
    @Override
    public android.graphics.Bitmap createQrCode(String... args) {
        loadingDialog.dismiss();
        android.graphics.Bitmap logoBitmap = android.graphics.BitmapFactory.decodeResource(getResources(), R.drawable.norraren_logo);
        android.graphics.Bitmap qrBitmap = QrCodeUtils.createQrCodeWithLogo(args[0],
                DisplayUtils.dp2px(ResourceUtils.getAppContext(),140.0F),
                android.graphics.Color.BLACK, logoBitmap);
        return qrBitmap;
    }

    @Override
    public void showQrCode(android.graphics.Bitmap bitmap) {
        // Dismisses the dialog even when the bitmap is null; in that case the Android image view
        // is left unchanged.
        loadingDialog.dismiss();
        if (bitmap != null) {
            img_merchantassistant_download_qrcode_android.setImageBitmap(bitmap);
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels the pending task before the base teardown; the field is then nulled so nothing
        // keeps a reference to the task.
        if (qrTask != null) {
            qrTask.cancel(true);
            qrTask = null;
        }
        super.onDestroy();
    }
}
