/*
 * Runs a camera QR scanner screen that can also read a code from an album photo, and sends the
 * decoded text on to a payment, exchange, merchant-binding or staff-adding flow. Camera results
 * (handleResult) and photo results (the picked path goes to QrCodeDecodeTask, and this class's
 * convertScanInput and onScanResultText listener methods take part) both end in handleScanText,
 * which classifies the text. Some URLs start a bind request, or a POST whose response body goes
 * back into handleScanText. Other text is decrypted and dispatched. Branches that start another
 * screen finish this one; branches with no match dismiss the loading dialog and resume the camera
 * preview.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.QRCodeBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.PhotoPicker;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.file.UriPathUtils;
import com.norraren.huionenew.utils.qrcode.QrCodeImageDecoder;
import com.norraren.huionenew.utils.task.QrCodeDecodeTask;
import com.norraren.huionenew.views.ZXingScannerView;
import com.norraren.huionenew.views.dialog.PopupDialog;
import com.norraren.huionenew.vm.dialog.NetErrorDialog;
import com.norraren.huionenew.vm.activity.exchange.HocExchangeActivity;
import com.norraren.huionenew.vm.activity.merchantassistant.MerchantClerkManager;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewScanCodeActivity extends AutoLayoutActivity implements QrCodeDecodeTask.OnDecodeListener,
        ZXingScannerView.ResultHandler {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.scannerView)
    ZXingScannerView mScannerView;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * Scanner settings that onCreate restores from the saved-instance bundle and onResume applies
     * to the camera.
     */
    private boolean flashOn;
    private boolean autoFocusOn;
    /**
     * Indices into ZXingScannerView.SUPPORTED_FORMATS. Null or empty means every supported format,
     * as filled in by setupScanFormats.
     */
    private ArrayList<Integer> scanFormats;
    /**
     * Passed unchanged to startCamera in onResume; -1 is the default whenever no saved value
     * exists.
     */
    private int cameraId = -1;
    /**
     * onCreate sets this when the launching intent carries a matching clerk or cashier extra. In
     * handleScanText it decides whether decrypted clerk data is returned to the caller.
     */
    private boolean addStaffMode = false; // 添加店员用
    private PhotoPicker photoPicker;
    /**
     * Only the most recent photo decode is kept; each new pick cancels the previous task.
     */
    private QrCodeDecodeTask decodeTask;
    /**
     * Built once in onCreate as a non-dismissible overlay. It is shown at the start of
     * handleScanText while a result is classified or fetched.
     */
    private PopupDialog loadingDialog;
    /**
     * The pending POST from requestQrCodeData, kept so that onDestroy can cancel it.
     */
    private Call httpCall;
    /**
     * Set before the dialog shows, so that clerk codes scanned again do not stack further notice
     * dialogs.
     */
    private boolean unrecognizedShown = false; // 提示无法识别的二维码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated. Keys and defaults match those
        // written in onSaveInstanceState and used in the fresh-start branch.
        if (savedInstanceState != null) {
            flashOn = savedInstanceState.getBoolean("FLASH_STATE", false);
            autoFocusOn = savedInstanceState.getBoolean("AUTO_FOCUS_STATE", true);
            scanFormats = savedInstanceState.getIntegerArrayList("SELECTED_FORMATS");
            cameraId = savedInstanceState.getInt("CAMERA_ID", -1);

        } else {
            flashOn = false;
            autoFocusOn = true;
            scanFormats = null;
            cameraId = -1;
        }
        setContentView(R.layout.activity_new_scan_code);
        // Binding must come after setContentView so the views exist; every @BindView field is null
        // before this call.
        ButterKnife.bind(this);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_hei_color), false);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.scan_code_payment));

        // Each extra turns on staff-adding mode only when its value equals its own key, e.g.
        // clerkadd_scan set to "clerkadd_scan". clerkadd_scan is checked first when both extras
        // are present.
        if (getIntent() != null) {
            if (getIntent().hasExtra("clerkadd_scan")) {
                String addClerk = getIntent().getStringExtra("clerkadd_scan");
                if (addClerk.equals("clerkadd_scan")) {
                    tvTitleLeft.setText(getString(R.string.title_scan_addclerk));
                    addStaffMode = true;
                }
            } else if (getIntent().hasExtra("cashier_add_scan")) {
                String addClerk = getIntent().getStringExtra("cashier_add_scan");
                if (addClerk.equals("cashier_add_scan")) {
                    tvTitleLeft.setText(getString(R.string.title_scan_addclerk));
                    addStaffMode = true;
                }
            }

        }
        iv_title_right.setVisibility(View.VISIBLE);

        // The guards mean the dialog and the picker are created only once per instance.
        if (loadingDialog == null) {
            loadingDialog = new PopupDialog(this, true).setContentLayout(R.layout.layout_parse_qrcode).setDismissible(false);
        }
        mScannerView.setTextResourceId(R.string.scan_code_tips);
        // Must run after binding, because setupScanFormats applies the formats only when
        // mScannerView is non-null.
        setupScanFormats();

        if (photoPicker == null) {
            photoPicker = new PhotoPicker(this, new PhotoPicker.OnPhotoPickedListener() {
                @Override
                public void onPhotoPicked(File imageFile, Uri uri) {
                    // A uri that resolves to a blank path is ignored, and the camera keeps
                    // scanning.
                    String picturePath = UriPathUtils.getPath(NewScanCodeActivity.this, uri);
                    if (StringUtils.isBlank(picturePath)) {
                        return;
                    }
                    LogUtils.info("picturePath===" + picturePath);
                    // Any earlier decode is cancelled first, so only the latest picked image
                    // produces a result.
                    if (decodeTask != null) {
                        decodeTask.cancel(true);
                        decodeTask = null;
                    }
                    decodeTask = new QrCodeDecodeTask(NewScanCodeActivity.this);
                    decodeTask.execute(picturePath);

                }
            }, false);
        }
    }

    /**
     * Turns the stored index list into BarcodeFormat values for the scanner. With no stored list
     * it fills scanFormats with 0..n-1, so 3 supported formats give [0, 1, 2]. Every stored index
     * must be valid for SUPPORTED_FORMATS.get.
     */
    public void setupScanFormats() {
        List<BarcodeFormat> formats = new ArrayList<>();
        if (scanFormats == null || scanFormats.isEmpty()) {
            // Scan all formats
            scanFormats = new ArrayList<Integer>();

            for (int i = 0; i < ZXingScannerView.SUPPORTED_FORMATS.size(); i++) {
                scanFormats.add(i);
            }

        }

        for (int format_num : scanFormats) {
            BarcodeFormat format = ZXingScannerView.SUPPORTED_FORMATS.get(format_num);
            formats.add(format);
        }

        if (mScannerView != null) {
            mScannerView.setFormats(formats);
        }
    }

    /**
     * Live camera decodes go through the same classification as photo decodes.
     */
    @Override
    public void handleResult(Result rawResult) {
        handleScanText(rawResult.getText());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler and camera are set up again on every resume because onPause stops the
        // camera. Flash and autofocus are applied after startCamera.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera(cameraId);
        mScannerView.setFlash(flashOn);
        mScannerView.setAutoFocus(autoFocusOn);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // These keys must match those read back in onCreate.
        super.onSaveInstanceState(state);
        state.putBoolean("FLASH_STATE", flashOn);
        state.putBoolean("AUTO_FOCUS_STATE", autoFocusOn);
        state.putInt("CAMERA_ID", cameraId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera each time the screen leaves the foreground.
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        // OkHttp reports a cancelled call to the callback as a failure, so no response body
        // reaches handleScanText after this.
        if (httpCall != null) {
            httpCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards album results to PhotoPicker, which reports the chosen image to the listener
        // set up in onCreate.
        photoPicker.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.iv_title_right)
    void onClickPhoto() {
        photoPicker.pickFromAlbum();
    }

    @OnClick(R.id.ll_back)
    void onClickBack() {
        finish();
    }

    @Override
    public String convertScanInput(String... strings) {
        // Only the first argument is used, as an image file path; any further arguments are
        // ignored.
        return QrCodeImageDecoder.decode(strings[0]);
    }

    @Override
    public void onScanResultText(String text) {
        handleScanText(text);
    }

    /**
     * Order matters here. Empty text ends with a toast. A URL containing one of two known paths
     * goes to bindMerchantByUrl or requestQrCodeData. Any other text is first checked as encrypted
     * clerk data, then decrypted with EasyAES.decrypt and dispatched by its content. Branches with
     * no match dismiss the dialog and call resumeCameraPreview, which lets the scanner deliver
     * another result.
     */
    void handleScanText(String result) {
        LogUtils.info("11扫码结果result=" + result);
        // The isShowing check stops a second show when handleScanText runs again on a fetched
        // response.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (!TextUtils.isEmpty(result)) {
            // A URL that matches neither path continues to the decryption steps below.
            if (StringUtils.isUrl(result)) {
                if (result.contains("acme.example/t")) {
                    bindMerchantByUrl(result);
                    return;
                } else if (result.contains("acme.example/qrcode")) {
                    requestQrCodeData(result);
                    return;
                }
            }

            // Decrypts with a fixed key. Clerk codes are recognised when the decrypted text
            // contains all four of name, tel, device_id and time.
            String check = new String(EasyAES.decodeAes256(result.getBytes(), "REPLACE_WITH_KEY".getBytes()));
            LogUtils.info("checkAfter=" + check);
            boolean hasClerkData = check.contains("name") && check.contains("tel")
                    && check.contains("device_id") && check.contains("time");
            if (hasClerkData) { // 如果有店员数据
                if (addStaffMode) { // 添加店员模式

                    LogUtils.info("%%%%%%添加店员");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The decrypted text is returned under clerkadd_scan_data or
                    // cashier_add_scan_data, matching the extra that launched this screen, with
                    // result code 200.
                    Intent intent = new Intent(ResourceUtils.getContext(), MerchantClerkManager.class);
                    if (getIntent().hasExtra("clerkadd_scan")) {
                        intent.putExtra("clerkadd_scan_data", check);
                    } else if (getIntent().hasExtra("cashier_add_scan")) { // 收银员的
                        intent.putExtra("cashier_add_scan_data", check);
                    }
                    setResult(200, intent);
                    finish();
                    return;
                } else { // 不是添加店员模式，则提示无法识别
                    if (!unrecognizedShown) {
                        unrecognizedShown = true;
                        DialogHelper dialogHelper = new DialogHelper(this);
                        dialogHelper.showSingleButtonDialog("", getString(R.string.notice_unrecognize_code),
                                getString(R.string.sure));
                        dialogHelper.setCallback(new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onConfirm() { // 点击确定，进入添加店员页面。
                                Intent intent = new Intent(NewScanCodeActivity.this, MerchantClerkManager.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }
            }

            // Second decoding stage. A throw means the text is not a recognised code, so scanning
            // resumes after a toast.
            String jsonUrl = null;
            try {
                jsonUrl = EasyAES.decrypt(result);
            } catch (Exception e) {
                e.printStackTrace();
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                        MyApplication.getTopActivity(), ResourceUtils.getString(R.string.wufashibiedeerweima));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                mScannerView.resumeCameraPreview(this);
                return;
            }
            LogUtils.info("扫码结果1==" + jsonUrl);
            // Decrypted JSON containing the marker text is parsed as QRCodeBean and dispatched on
            // its type. An empty type is a payment to toAccNo.
            if (!StringUtils.isBlank(jsonUrl) && jsonUrl.contains("acme")) {
                QRCodeBean bean = MyApplication.getGson().fromJson(jsonUrl, QRCodeBean.class);
                if (TextUtils.isEmpty(bean.getType())) {
                    String account = UserManager.getInstance().getAccountNo();
                    // The logged-in account number is compared with toAccNo. The error dialog
                    // finishes the screen when OK is pressed.
                    if (!TextUtils.isEmpty(bean.getToAccNo()) && account.equals(bean.getToAccNo())) {
                        showErrorDialog(getString(R.string.dont_transfer_to_self_str));
                        return;
                    }
                    LogUtils.info("---------1");
                    openScanPay(jsonUrl, "");
                } else if (TextUtils.equals("1", bean.getType())) {// 现金兑换
                    openCashMoneyConfirm(jsonUrl);
                } else if (TextUtils.equals("2", bean.getType())) {// HOC兑换
                    openHocExchange();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } else if (!StringUtils.isBlank(jsonUrl) && jsonUrl.startsWith("ID")) {
                String orderSn = jsonUrl.replace("ID", "");
                LogUtils.info("---------2");
                openScanPay("", orderSn);
            } else {
                ToastUtils.showToast(ResourceUtils.getContext(), ResourceUtils.getString(R.string.wufashibiedeerweima));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                mScannerView.resumeCameraPreview(this);
            }
        } else {
            // Empty text means nothing was decoded, for example a photo with no code in it, so
            // scanning resumes.
            Toast.makeText(ResourceUtils.getContext(), R.string.no_qrcode_found, Toast.LENGTH_SHORT).show();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            mScannerView.resumeCameraPreview(this);
        }
    }

    /**
     * Sends the scanned URL and the member number to the tgbind action, using the session token.
     * On code 1 the encrypted data is decrypted, and a positive id counts as success. Any other
     * code shows the server's message.
     */
    private void bindMerchantByUrl(String result) {
        String member_no = UserManager.getInstance().getMemberNo();
        String sessionId = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "tgbind");
        params.put("member_no", member_no);
        params.put("url", result);

        Dialog dialog = DialogUtils.createLoadingDialog(this,
                ResourceUtils.getString(R.string.loading));
        HttpUtils.request(new NetErrorDialog(this), params, sessionId, dialog, true, new
                HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean bean) {
                        LogUtils.info("-----绑定返回=" + (new Gson()).toJson(bean));
                        if (bean != null) {
                            if (TextUtils.equals("1", bean.getCode())) {
                                String dataJson = EasyAES.decrypt(bean.getData());
                                LogUtils.info("dataJson====" + dataJson);
                                try {
                                    JSONObject jsonObject = new JSONObject(dataJson);
                                    int id = jsonObject.getInt("id");
                                    if (id > 0) {
                                        mScannerView.stopCamera();
                                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                                MyApplication.getTopActivity(), getString(R.string
                                                .bind_success));
                                        // The 1000 ms delay keeps the screen up long enough for
                                        // the success toast to be seen before finishing.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 1000);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Unparseable data resumes scanning instead of leaving the
                                    // screen.
                                    loadingDialog.dismiss();
                                    mScannerView.resumeCameraPreview(NewScanCodeActivity.this);
                                }
                            } else {
                                loadingDialog.dismiss();
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                        MyApplication.getTopActivity(), bean.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * Each of these openers finishes the scanner, so pressing back from the next screen skips it.
     */
    private void openHocExchange() {
        startActivity(new Intent(ResourceUtils.getContext(), HocExchangeActivity.class));
        finish();
    }

    private void openCashMoneyConfirm(String result) {
        Intent intent = new Intent(ResourceUtils.getContext(), ScanCodeCashMoneyConfirmActivity.class);
        intent.putExtra("json", result);
        startActivity(intent);
        finish();
    }

    //  扫码支付
    private void openScanPay(String result, String orderSn) {
        // Callers fill one argument and pass an empty string for the other. The transfer branch
        // supplies decrypted JSON and the ID branch supplies an order number.
        LogUtils.info("666==json=" + result);
        Intent intent = new Intent(NewScanCodeActivity.this, ScanCodePayActivity.class);
        intent.putExtra("json", result);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the form field s=1 to the scanned URL with a custom user-agent. The call is stored so
     * that onDestroy can cancel it. The response body is treated as a new scan result and
     * classified by the same rules in handleScanText.
     */
    void requestQrCodeData(String uri) {
        LogUtils.info("requestAcmeCodeData url=" + uri);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("s", "1");
        FormBody body = builder.build();
        final Request request = new Request.Builder()
                .url(uri)
                .addHeader("user-agent", "1" + "acmepay" + NetworkUtils.getUserAgentSuffix())
                .method("POST", body)
                .build();
        // The callback runs on an OkHttp worker thread, so all UI work is posted with
        // runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        httpCall = client.newCall(request);
        httpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.error(getClass().getSimpleName(), "response =  " + e.getMessage());
                // A network failure only dismisses the dialog and resumes scanning; no message is
                // shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        mScannerView.resumeCameraPreview(NewScanCodeActivity.this);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body. It runs on this background thread, before the
                // switch to the UI thread.
                final String result = response.body().string();
                LogUtils.info("调用接口返回的result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleScanText(result);
                    }
                });
            }
        });
    }

    private void showErrorDialog(String errorStr) {
        // The dialog cannot be cancelled, so the user must press OK, which finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorStr);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }
}
