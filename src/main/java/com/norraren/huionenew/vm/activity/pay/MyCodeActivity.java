/*
 * Shows the signed-in user's collection QR code and polls for recent collection records below it.
 * Currency, amount and symbol come from the launching intent, with the user's default currency as
 * fallback. They are packed with the user name and account number into a bean, turned to JSON,
 * encrypted with EasyAES and handed to a QrCodeTask, whose createQrCode draws the bitmap and whose
 * showQrCode displays and keeps it. A new intent rebuilds the code without restarting polling. The
 * record list reloads every five seconds through WeakHandler message 100 until onDestroy, and the
 * kept bitmap can be saved to external storage once storage permission is granted.
 */
package com.norraren.huionenew.vm.activity.pay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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

import com.google.gson.Gson;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CollectionRecordBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.QRCodeBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.QrCodeUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WeakHandler;
import com.norraren.huionenew.utils.display.DisplayUtils;
import com.norraren.huionenew.utils.task.QrCodeTask;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountOrderListActivity;
import com.norraren.huionenew.vm.adapter.PayRecordAdapter;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyCodeActivity extends BaseActivity implements QrCodeTask.QrCodeCallback, WeakHandler.MessageListener {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Call pendingCall;
    private PayRecordAdapter adapter;
    /**
     * Drives the five-second polling loop; it must exist before loadScanList runs, because both
     * network callbacks post to it.
     */
    private WeakHandler handler;
    private List<CollectionRecordBean.JsonBean> records;
    /**
     * Time value from the last parsed record response, sent back as the "time" parameter on the
     * next poll; while null or empty, the parameter is left out.
     */
    private String lastTime;
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String symbol = "$";
    private String amount;
    private String accNo;
    private String currency = "USD";
    // 用于生成二维码
    private QrCodeTask qrTask;
    /**
     * Last bitmap delivered to showQrCode; read when saving and recycled in onDestroy.
     */
    private Bitmap qrBitmap;

    @Override
    protected void initView() {
        // UserManager data is loaded before initData reads the default currency, user name,
        // account number and token from it.
        setContentView(R.layout.activity_my_code);
        UserManager.getInstance().loadUserData();
        ButterKnife.bind(this);
        tvTitleLeft.setText(R.string.collection_code);
        tvTitleRight.setText(R.string.bill);
        // The bill entry is hidden here, although onViewClicked still handles a click on it.
        rlRight.setVisibility(View.GONE);


        // Rows stack vertically with dividers, and change animations are switched off below so the
        // list redrawn on each poll does not play the change cross-fade.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // loadFromIntent overwrites currency and symbol with the extras, so the field defaults are
        // lost and a launch without "ccy" leaves currency null, which triggers the fallback below.
        loadFromIntent(getIntent());
        if (StringUtils.isBlank(currency)) {
            currency = UserManager.getInstance().getDefaultCcy();
            symbol = UserManager.getInstance().getCurrencySymbol();
            // The symbol is guessed only when UserManager has none, and only for USD and CNY; any
            // other currency keeps the empty symbol.
            if (TextUtils.isEmpty(symbol)) {
                if (TextUtils.equals(currency, "USD")) {
                    symbol = "$";
                }
                if (TextUtils.equals(currency, "CNY")) {
                    symbol = "¥";

                }
            }
        }

        generateQrCode();
        // The handler is created after the first QR request but before loadScanList, whose success
        // and error callbacks both post message 100 to it.
        handler = new WeakHandler(this);

        loadScanList();

    }

    /**
     * 生成收款二维码
     */
    void generateQrCode() {
        // The bean always carries newCode "1", the account number read in loadFromIntent and the
        // current user name; a blank amount becomes "" so the code holds an empty string rather
        // than null.
        String name = UserManager.getInstance().getUserName();

        QRCodeBean bean = new QRCodeBean();
        if (StringUtils.isBlank(amount)) {
            amount = "";
        }
        bean.setAmount(amount);
        bean.setName(name);
        bean.setToAccNo(accNo);
        bean.setNewCode("1");
        // Only the primary ccy and symbol fall back to USD and "$" when currency is blank, while
        // ccy2 and symbol2 always copy the raw fields. Example: onNewIntent with no extras gives
        // ccy "USD" and symbol "$" but null ccy2 and symbol2; with ccy "CNY" and symbol "¥" both
        // pairs are CNY and ¥.
        if (StringUtils.isBlank(currency)) {
            bean.setCcy("USD");
            bean.setSymbol("$");
        } else {
            bean.setCcy(currency);
            bean.setSymbol(symbol);
        }
        bean.setSymbol2(symbol);
        bean.setCcy2(currency);

        String json = ParamEncryptUtils.toJson(bean);
        LogUtils.error("code json = " + json);
        // The encrypted string, not the JSON, is what the QR encodes; if it comes back blank,
        // startQrTask draws nothing and the previous image stays.
        String encryptedCode = EasyAES.encrypt(json);
        startQrTask(encryptedCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike initData, this path skips the default-currency fallback, so blank extras reach
        // generateQrCode, which applies only its own USD fallback to the primary pair.
        loadFromIntent(intent);
        generateQrCode();
    }

    void loadFromIntent(Intent intent) {
        currency = intent.getStringExtra("ccy");
        amount = intent.getStringExtra("amount");
        symbol = intent.getStringExtra("symbol");
        // The account number is re-read from UserManager on every intent, not taken from the
        // extras.
        accNo = UserManager.getInstance().getAccountNo();
        LogUtils.error("code amount = " + amount);
    }

    private void startQrTask(String code) {
        if (StringUtils.isBlank(code)) {
            return;
        }
        // Any earlier generation is cancelled and dropped before a new task starts with this code
        // as its single argument, which createQrCode receives as strings[0].
        if (qrTask != null) {
            qrTask.cancel(true);
            qrTask = null;
        }
        qrTask = new QrCodeTask(this);
        qrTask.execute(code);
    }

    public static void saveImage(Context context, Bitmap bitmap) {
        // Files go into a "norraren" folder at the external storage root, created with mkdir if
        // absent, under a millisecond timestamp name ending in ".jpg".
        File dirFile = new File(android.os.Environment.getExternalStorageDirectory(), "norraren");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirFile, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100; write errors are only printed, and the method still goes on to
            // the gallery insert, toast and broadcast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // insertImage adds the saved file to the system image store under the same file name.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.save_success));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://qrcode.png")));
    }

    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_set_amount, R.id.tv_save_qrcode})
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
                startActivity(new Intent(this, SetMyQRCodeActivity.class));
                break;
            case R.id.tv_save_qrcode:
                // Request code 355 ties this request to the @PermissionYes(355) and
                // @PermissionNo(355) methods below, which AndPermission finds through
                // callback(this).
                AndPermission.with(this)
                        .requestCode(355).permission(Permission.STORAGE).callback(this).start();
                break;
        }
    }
    /**
     * 成功回调。
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {
        // qrBitmap is null until the first showQrCode runs, so saving before the code is drawn
        // does nothing.
        if (qrBitmap == null) {
            return;
        }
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
    /**
     * Encodes strings[0], the encrypted code from startQrTask, at 428dp converted to pixels, in
     * black, with the decoded logo bitmap passed to QrCodeUtils.createQrCodeWithLogo.
     */
    @Override
    public Bitmap createQrCode(String... strings) {
        Bitmap logoBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.norraren_logo);
        return QrCodeUtils.createQrCodeWithLogo(strings[0], DisplayUtils.dp2px(ResourceUtils.getContext(), 428.0F), Color.BLACK, logoBitmap);
    }

    /**
     * A null result is ignored, so the previous image and kept bitmap stay in place.
     */
    @Override
    public void showQrCode(Bitmap qrBitmap) {
        if (qrBitmap != null) {
            this.qrBitmap = qrBitmap;
            iv.setImageBitmap(qrBitmap);
        }
    }

    void loadScanList() {
        // Every poll asks for page 1 with limit 20; only the "time" cursor changes between polls.
        String token = UserManager.getInstance().getToken();
        String memberNo = UserManager.getInstance().getMemberNo();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getscanlist");
        params.put("member_no", memberNo);
        params.put("page", "1");
        params.put("limit", "20");
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("time", lastTime);
        }
        HttpUtils.request(null, params, token, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The next poll is scheduled five seconds after each response, success or error,
                // so the loop keeps running through failed requests.
                handleCommonBean(bean);
                // 循环调用
                handler.sendEmptyMessageDelayed(100, 5000);
            }

            @Override
            public void onError(Response<String> response) {
                handler.sendEmptyMessageDelayed(100, 5000);
            }
        });
    }

    void handleCommonBean(CommonBean bean) {
        // A null, unsuccessful or empty-data response changes nothing, so the list keeps its last
        // contents.
        if (null == bean || !bean.isSuccess() || TextUtils.isEmpty(bean.getData())) {
            return;
        }
        String json = EasyAES.decrypt(bean.getData());

        // The decrypted payload is parsed with Gson; a parse failure leaves recordBean null and is
        // swallowed.
        CollectionRecordBean recordBean = null;
        try {
            recordBean = new Gson().fromJson(json, CollectionRecordBean.class);
        } catch (Exception e) {

        }
        if (recordBean != null) {
            // lastTime is updated even when the record list is empty, so the next poll sends the
            // newest time.
            lastTime = recordBean.getTime();
        }
        if (recordBean == null || null == recordBean.getJson() || recordBean.getJson().size() == 0) {
            return;
        }
        // A non-empty response replaces the shown records: the same list is cleared and refilled,
        // the adapter is created once with it, and afterwards it is only notified.
        if (null != records && records.size() > 0) {
            records.clear();
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        records.addAll(recordBean.getJson());
        if (adapter == null) {
            adapter = new PayRecordAdapter(records);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The pending QR task is cancelled and the bitmap recycled, then the network call is
        // cancelled and queued message 100 removed so no further load is triggered from the queue.
        if (qrTask != null) {
            qrTask.cancel(true);
            qrTask = null;
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        if (handler != null) {
            handler.removeMessages(100);
            handler.release();
        }
        super.onDestroy();
    }

    @Override
    public void onMessage(Message message) {
        // 循环调用的
        if (message.what == 100) {
            // Removing any other queued message 100 before reloading keeps a single poll chain
            // running.
            handler.removeMessages(100);
            loadScanList();
        }
    }
}
