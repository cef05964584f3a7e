/*
 * Lets the user build a collection QR code for an account they type in rather than their own. A
 * click on the get-code button reads account number, name and a currency code from three fields,
 * maps the code to a currency and symbol, and adds the amount returned by the set-amount screen.
 * It then encrypts the bean's JSON, and a QrCodeTask draws it through createQrCode and showQrCode.
 * The kept bitmap can be written to external storage once storage permission is granted, with a
 * rationale dialog offered first.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.QRCodeBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.QrCodeUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.display.DisplayUtils;
import com.norraren.huionenew.utils.task.QrCodeTask;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountOrderListActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MyCustomCodeActivity extends BaseActivity
        implements QrCodeTask.QrCodeCallback {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_set_amount)
    TextView tvSetAmount;
    @BindView(R.id.tv_save_qrcode)
    TextView tvSaveQrcode;
    @BindView(R.id.et_currency)
    EditText etCurrency;
    @BindView(R.id.getqrcode)
    Button getqrcode;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_name)
    EditText etName;

    private Dialog loadingDialog;
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // 接收从设置金额页传递过来的数据
    private String symbol = "$";
    /**
     * The amount is updated from the set-amount result and encoded by generateQrCode.
     */
    private String amount = "";
    private String accNo;
    /**
     * Currency used when the typed currency code is neither "1" nor "2" and no set-amount result
     * has replaced it.
     */
    private String currency = "USD";
    private QrCodeTask qrTask;
    private Bitmap qrBitmap;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_code_copy);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.collection_code));
        tvTitleRight.setText(ResourceUtils.getString(R.string.bill));
        // Reads getAccountNo, as MyCodeActivity does.
        accNo = UserManager.getInstance().getAccountNo();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    private void startQrTask(String code) {
        // A blank code is ignored, leaving the previous image; otherwise the running task is
        // cancelled and replaced by one started with this code.
        if (StringUtils.isBlank(code)) {
            return;
        }
        if (qrTask != null) {
            qrTask.cancel(true);
            qrTask = null;
        }
        qrTask = new QrCodeTask(this);
        qrTask.execute(code);
    }

    public static void saveImage(Context context, Bitmap bitmap) {
        // Same steps as MyCodeActivity.saveImage: a timestamped JPEG at quality 100 in the
        // "norraren" folder, errors only printed, then gallery insert, toast and scan broadcast.
        File dirFile = new File(android.os.Environment.getExternalStorageDirectory(), "norraren");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirFile, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                ResourceUtils.getString(R.string.save_success));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://qrcode.png")));
    }

    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_set_amount, R.id.tv_save_qrcode, R.id.getqrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                // 跳转到交易单列表
                startActivity(new Intent(ResourceUtils.getContext(), TransferAccountOrderListActivity.class));
                break;
            case R.id.tv_set_amount:
                // 跳转到设置金额页面
                startActivityForResult(new Intent(this, SetMyQRCodeActivity.class), 300);
                break;
            case R.id.tv_save_qrcode:
                AndPermission.with(this)
                        .requestCode(355).permission(Permission.STORAGE).callback(this).rationale(permissionListener).start();
                break;
            case R.id.getqrcode:

                // Each of the three inputs is trimmed, and any empty one ends the click silently,
                // with no message and no code generated.
                String toAccNo = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(toAccNo)) {
                    return;
                }
                String toUserName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(toUserName)) {
                    return;
                }
                String ccy = etCurrency.getText().toString().trim();
                if (TextUtils.isEmpty(ccy)) {
                    return;
                }
                generateQrCode(toAccNo, toUserName, ccy);
                break;
        }
    }

    /**
     * 生成收款二维码
     */
    private void generateQrCode(String toAccNo, String toUserName,
                                String ccy) {
        // Only "1" and "2" are recognised: "1" gives USD and "$", "2" gives CNY and the full-width
        // "￥". Any other text, such as "EUR", leaves currency and symbol as they were: USD and "$"
        // by default, or the values from the last set-amount result.
        if (TextUtils.equals(ccy, "1")) {
            currency = "USD";
            symbol = "$";
        } else if (TextUtils.equals(ccy, "2")) {
            currency = "CNY";
            symbol = "￥";
        }
        // Unlike MyCodeActivity, no newCode, ccy2 or symbol2 is set, and the typed account number
        // and name take the place of the user's own.
        QRCodeBean bean = new QRCodeBean();
        bean.setAmount(amount);
        bean.setCcy(currency);
        bean.setName(toUserName);
        bean.setToAccNo(toAccNo);
        bean.setSymbol(symbol);

        String json = ParamEncryptUtils.toJson(bean);
        String encryptedCode = EasyAES.encrypt(json);
        startQrTask(encryptedCode);
    }

    private RationaleListener permissionListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale request) {
            // Only the confirm button is given a callback, which calls c() on the Rationale passed
            // in.
            DialogHelper helper = new DialogHelper(MyCustomCodeActivity.this);
            helper.showCustomDialog(ResourceUtils.getString(R.string.title_dialog)
                    , ResourceUtils.getString(R.string.message_permission_failed),
                    ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.nono));
            helper.setCallback(new DialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    request.c();
                }
            });
        }
    };

    /**
     * 成功回调。
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {
        // Runs when storage permission for request 355 is granted and saves the last bitmap kept
        // by showQrCode.
        saveImage(ResourceUtils.getContext(), qrBitmap);
    }

    /**
     * 失败回调。
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Values are accepted only for request 300 with result code 200 and non-null data; any
        // missing extra is stored as null.
        if (requestCode == 300 && resultCode == 200 && data != null) {
            currency = data.getStringExtra("ccy");
            amount = data.getStringExtra("amount");
            accNo = data.getStringExtra("accNo");
            symbol = data.getStringExtra("symbol");
            // The stored values are used at the next get-code click, where currency and symbol are
            // overwritten again if the typed code is "1" or "2".
            initData();
        }
    }

    @Override
    public Bitmap createQrCode(String... strings) {
        // createQrCode runs on the task's worker thread. The dialog is dismissed here and again in
        // showQrCode.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The logo comes from the mipmap resource, and the code is drawn at 214dp converted to
        // pixels, half the size used in MyCodeActivity.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.norraren);
        return QrCodeUtils.createQrCodeWithLogo(strings[0],
                DisplayUtils.dp2px(ResourceUtils.getContext(), 214.0F), Color.BLACK, logoBitmap);
    }

    @Override
    public void showQrCode(Bitmap qrBitmap) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A null bitmap is ignored, keeping the previous image and kept bitmap.
        if (qrBitmap != null) {
            this.qrBitmap = qrBitmap;
            iv.setImageBitmap(qrBitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // The running task is cancelled and the kept bitmap recycled before the activity is
        // destroyed.
        if (qrTask != null) {
            qrTask.cancel(true);
            qrTask = null;
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        super.onDestroy();
    }
}
