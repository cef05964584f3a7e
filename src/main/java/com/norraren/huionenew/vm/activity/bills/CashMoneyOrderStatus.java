/*
 * Shows the progress of one withdrawal order, found by the "sn" extra, together with a QR code for
 * it. initData requests that order, decrypts a successful response and passes it to
 * showOrderStatus. showOrderStatus parses the response, starts a QrCodeTask on an encrypted
 * payload and updates the status views from the first order's order_status. The task calls back
 * into createQrCode and showQrCode, and both of them dismiss the loading dialog. The question link
 * asks for the phone permission before it dials the hotline.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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

import com.google.gson.reflect.TypeToken;
import com.statusbar.helper.StatusBarHelper;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashDetailBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.QRCodeBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.QrCodeUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.display.DisplayUtils;
import com.norraren.huionenew.utils.task.QrCodeTask;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashMoneyOrderStatus extends BaseActivity implements QrCodeTask.QrCodeCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_second_tips)
    TextView tvSecondTips;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_22)
    View v22;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.v_33)
    View v33;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.v_divider)
    View vDivider;

    private String token;
    private String memberNo;
    /**
     * Order serial number from the launching intent's "sn" extra. It is sent in the request,
     * embedded in the QR payload and forwarded to CashDetailActivity.
     */
    private String serialNumber;
    private ArrayList<CashDetailBean> cashDetails;
    /**
     * At most one QR task is kept: loadQrCode and onDestroy cancel the previous task before
     * replacing or dropping it.
     */
    private QrCodeTask qrCodeTask;
    /**
     * Created in initData and passed to HttpUtils.request; the QR callbacks also dismiss it.
     */
    private Dialog loadingDialog;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks the annotated
        // views up in the content view and fails on any required view it cannot find.
        setContentView(R.layout.activity_cash_money_order_status);
        StatusBarHelper
                .setStatusBarColor(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
        // v1 is selected before any data arrives, and showOrderStatus only adds selections on top
        // of it.
        v1.setSelected(true);
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        loadingDialog = DialogUtils.createLoadingDialog(this, ResourceUtils.getString(R.string.loading));
        serialNumber = getIntent().getStringExtra("sn");
        LogUtils.debug(serialNumber);
        // The request filters the order list to this serial number. Channel "4" is fixed here, and
        // CashOrderListActivity uses the same value to route to this screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getwitorders");
        map.put("memberNo", memberNo);
        map.put("limit", "10");
        map.put("channel", "4");
        map.put("sn", serialNumber);
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // Only code "1" counts as success, and only then is the data decrypted and
                    // parsed. Any other code shows the server message, and a null bean is ignored,
                    // so the screen stays in its initial state.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String decrypt_data = EasyAES.decrypt(commonBean.getData());//响应数据进行解密
                        showOrderStatus(decrypt_data);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Blank input is ignored. A running task is cancelled before a fresh one is created, so only
     * the latest request's task is kept.
     */
    private void loadQrCode(String qrCode) {
        if (StringUtils.isBlank(qrCode)) return;
        if (qrCodeTask != null) {
            qrCodeTask.cancel(true);
            qrCodeTask = null;
        }
        qrCodeTask = new QrCodeTask(this);
        qrCodeTask.execute(qrCode);
    }

    /**
     * Parses the decrypted JSON into CashDetailBean objects. If the list is null or empty, nothing
     * changes.
     */
    private void showOrderStatus(String data) {
        System.out.println("----------" + data);
        Type type = new TypeToken<ArrayList<CashDetailBean>>() {
        }.getType();
        cashDetails = new ArrayList<>();
        cashDetails = MyApplication.getGson().fromJson(data, type);
        if (cashDetails != null && cashDetails.size() > 0) {
            // The QR payload is a QRCodeBean with type "1" and this serial number.
            // ParamEncryptUtils.toJson serializes it and EasyAES encrypts it, so the image carries
            // the encrypted string, not the JSON.
            QRCodeBean bean = new QRCodeBean();
            bean.setType("1");
            bean.setSn(serialNumber);
            String key = EasyAES.encrypt(ParamEncryptUtils.toJson(bean));
            loadQrCode(key);

            // Only the first entry's status is read. "0" leaves the initial state, "1" shows the
            // QR section and divider and marks v2 and v22, and "2" also marks v3 and v33. Any
            // other value changes nothing, although the QR task above has already started.
            String order_status = cashDetails.get(0).getOrder_status();
            if (TextUtils.equals("0", order_status)) {

            } else if (TextUtils.equals("1", order_status)) {
                llQrcode.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
                v2.setSelected(true);
                v22.setBackgroundColor(ResourceUtils.getColor(R.color.get_verification_code_color));
            } else if (TextUtils.equals("2", order_status)) {
                llQrcode.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
                v2.setSelected(true);
                v22.setBackgroundColor(ResourceUtils.getColor(R.color.get_verification_code_color));
                v3.setSelected(true);
                v33.setBackgroundColor(ResourceUtils.getColor(R.color.get_verification_code_color));
            }
        }
    }

    /**
     * The right area opens CashDetailActivity with this serial number and CASH_CHANNEL "4". The
     * question link asks AndPermission for CALL_PHONE with request code 355 and passes this
     * activity as the callback, so the result reaches the methods annotated with 355.
     */
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_question})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                intent.putExtra("sn", serialNumber);
                intent.putExtra("CASH_CHANNEL", "4");
                startActivity(intent);
                break;
            case R.id.tv_question:
                AndPermission
                        .with(this).requestCode(355)
                        .permission(Manifest.permission.CALL_PHONE)
                        .callback(this)
                        .b();
                break;
        }
    }

    /**
     * ACTION_CALL places the call directly, so it is reached only from the CALL_PHONE grant
     * handler. The number comes from the hotline_number string resource.
     */
    private void callHotline() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + ResourceUtils.getString(R.string.hotline_number)));
        startActivity(intent);
    }

    @PermissionYes(355)
    private void getMultiYes(List<String> permissions) {
        callHotline();
    }

    /**
     * The settings dialog appears only after a permanent denial. An ordinary denial does nothing,
     * so tapping the link again asks again.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission
                    .defaultSettingDialog(this, 300)
                    .show();
        }
    }

    /**
     * Shows the permission-failed dialog. Only the confirm action is handled, and it calls back
     * into the Rationale it received.
     */
    private RationaleListener permissionListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale request) {
            DialogHelper dialogHelper = new DialogHelper(CashMoneyOrderStatus.this);
            dialogHelper.showCustomDialog(ResourceUtils.getString(R.string.title_dialog), ResourceUtils.getString(R.string.message_permission_failed), ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.nono));
            dialogHelper.setCallback(new DialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    request.c();
                }
            });
        }
    };
    /**
     * Only the first string is used, and loadQrCode passes exactly one. The image is 214 dp
     * converted to pixels and drawn in black.
     */
    @Override
    public Bitmap createQrCode(String... qrCodesString) {
        loadingDialog.dismiss();
        return QrCodeUtils.createQrCode(qrCodesString[0], DisplayUtils.dp2px(ResourceUtils.getContext(), 214.0F), Color.BLACK);
    }

    /**
     * A null bitmap leaves the image view unchanged, but the loading dialog is dismissed either
     * way.
     */
    @Override
    public void showQrCode(Bitmap bitmap) {
        loadingDialog.dismiss();
        if (bitmap != null) {
            ivQrcode.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running QR task and drops the reference before the superclass teardown.
        if (qrCodeTask != null) {
            qrCodeTask.cancel(true);
            qrCodeTask = null;
        }
        super.onDestroy();
    }
}
