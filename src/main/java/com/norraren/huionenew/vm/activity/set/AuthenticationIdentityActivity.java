/*
 * Collects a real name, a country, a document type and number, and a photo of the document, then
 * sends them to the server as an account authentication request and stores the login data that
 * comes back. The country is held as an index into three parallel arrays, or as a dialing code
 * returned by the country picker. The document photo arrives through ImagePicker once the camera
 * and storage permissions are granted, and it is kept as a Base64 string. Submitting checks the
 * fields in order and posts them through HttpUtils. On success it updates MyApplication and
 * UserManager, then chooses the result code and the next screen from the "login" intent extra.
 */
package com.norraren.huionenew.vm.activity.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.LoginBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ImageCompressor;
import com.norraren.huionenew.utils.ImagePicker;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.MessageInputFilter;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.countryselect.CountrySelectActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * ID card authentication page
 */
public class AuthenticationIdentityActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iv_country_logo)
    ImageView ivCountryLogo;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.country_name)
    TextView countryName;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_document_name)
    TextView tvDocumentName;
    @BindView(R.id.document_type)
    LinearLayout documentType;
    @BindView(R.id.et_document_code)
    EditText etDocumentCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Value of the "login" extra read in initData. After a successful submit, "personal" sets
     * result 201 and "VerifyDocumentCodeActivity" skips opening MainActivity.
     */
    private String loginType;
    private List<String> countryCodeList; // International dialing codes, index-aligned with the country arrays
    /**
     * Set only by the ImagePicker callback. validateAndSubmit refuses to submit while it is blank,
     * and it is sent as the "pic" parameter.
     */
    private String idPhotoBase64;
    private String idType = "2";  // 1 = ID card, 2 = passport

    /**
     * Set to true by a tap on the card image before permissions are requested, so the permission
     * callbacks show the album/camera chooser. Nothing in this class sets it back to false, so
     * after the first tap every later grant for request 355 takes the photo branch.
     */
    private boolean pickingIdPhoto = false;

    /**
     * Built anew on each tap of the card image and null until then, which is why onActivityResult
     * checks it before forwarding results.
     */
    private ImagePicker imagePicker;

    /**
     * Looks up a drawable in this package by name at run time. getIdentifier returns 0 when no
     * drawable has that name, and setImageResource(0) then shows no image.
     */
    public int getDrawableIdByName(String resName) {
        int drawableId = getResources().getIdentifier(resName, "drawable", getPackageName());
        return drawableId;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_authentication_identity);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        // ButterKnife.bind needs the layout to be set first, because it looks the bound views up
        // in it; every later line here uses those views.
        ButterKnife.bind(this);
        getAppInfo();
        // Wrapped as a list so onActivityResult can map a picked dialing code back to an index
        // with contains and indexOf. The list is a view over countryCodes, not a copy.
        countryCodeList = Arrays.asList(countryCodes);
        // Shows the default entry at index 0: China, "+86" and the drawable named "cny".
        updateCountryView();
    }

    private void updateCountryView() {
        // Reads countryNames and currencyCodes at the same index, so the parallel arrays must keep
        // the same length and order. For example, index 12 shows the United States name and the
        // "usd" drawable.
        countryName.setText(countryNames[selectedCountryIndex]);
        int resId = getDrawableIdByName(currencyCodes[selectedCountryIndex].toLowerCase());
        ivCountryLogo.setImageResource(resId);
    }

    /**
     * Resolved when the activity object is created, because field initializers run before
     * initView. The 17 entries line up by index with countryCodes and currencyCodes.
     */
    private String[] countryNames = {
            ResourceUtils.getString(R.string.china),
            ResourceUtils.getString(R.string.jianpuzhai),
            ResourceUtils.getString(R.string.hongkong),
            ResourceUtils.getString(R.string.aomen),
            ResourceUtils.getString(R.string.china_taiwan),
            ResourceUtils.getString(R.string.singapore),
            ResourceUtils.getString(R.string.australia),
            ResourceUtils.getString(R.string.korea),
            ResourceUtils.getString(R.string.malaysia),
            ResourceUtils.getString(R.string.indonesia),
            ResourceUtils.getString(R.string.laos),
            ResourceUtils.getString(R.string.vietnam),
            ResourceUtils.getString(R.string.united_states),
            ResourceUtils.getString(R.string.philippines),
            ResourceUtils.getString(R.string.thailand),
            ResourceUtils.getString(R.string.japan),
            ResourceUtils.getString(R.string.germany)
    };

    private String[] countryCodes = {
            "+86",
            "+855",
            "+852",
            "+853",
            "+886",
            "+65",
            "+61",
            "+82",
            "+60",
            "+62",
            "+856",
            "+84",
            "+1",
            "+63",
            "+66",
            "+81",
            "+49"
    };

    /**
     * Used only as drawable names after lowercasing. The last two entries are country words rather
     * than currency codes, and each entry must match a drawable name for a flag to appear.
     */
    private String[] currencyCodes = {
            "cny",
            "khr",
            "hkd",
            "mop",
            "twd",
            "sgd",
            "aud",
            "krw",
            "myr",
            "idr",
            "lak",
            "vnd",
            "usd",
            "php",
            "thb",
            "japan",
            "germany"
    };
    private int selectedCountryIndex = 0; // Selected country index, defaults to China

    /**
     * Dialing code returned by the country picker; null until a country is picked.
     */
    private String selectedCountryCode;

    /**
     * Runs when request 355 is granted. In the photo flow it offers the album (item 0) or the
     * camera (item 1) through imagePicker; otherwise it fills appInfoBean, which
     * submitAuthentication reads later.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> permissions) {
        if (pickingIdPhoto) {
            new AlertDialog.Builder(this)
                    .setTitle(ResourceUtils.getString(R.string.upload_avatar))
                    .setItems(new String[]{ResourceUtils.getString(R.string.album), ResourceUtils.getString(R.string.photo)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    imagePicker.openAlbum();
                                    break;
                                case 1:
                                    imagePicker.takePhoto();
                                    break;
                            }
                        }
                    }).create().show();
        } else {
            // The device info lookup runs off the main thread. If appInfoBean is still null at
            // submit time, submitAuthentication looks it up itself.
            new Thread() {
                public void run() {
                    appInfoBean = DeviceInfoHelper.getAppInfo(AuthenticationIdentityActivity.this);
                }
            }.start();


        }


    }

    /**
     * Runs when request 355 is denied. It acts only when the permissions are permanently denied
     * during the photo flow, showing the AndPermission dialog that leads to the app settings with
     * request code 300.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            if (pickingIdPhoto) {

                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    AndPermission.defaultSettingDialog(this, 300).show();
                } else {
                    AndPermission.defaultSettingDialog(this, 300).setTitle(ResourceUtils.getString(R.string.remind)).setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！").setPositiveButton("好，去设置").show();
                }


            }
        }
    }

    @Override
    protected void initListener() {
        // Both the document number field and the name field pass their typed text through
        // MessageInputFilter.
        InputFilter[] filters = new InputFilter[]{new MessageInputFilter()};
        etDocumentCode.setFilters(filters);
        et_name.setFilters(filters);
    }

    @Override
    protected void initData() {
        loginType = getIntent().getStringExtra("login");
    }

    /**
     * Single click handler for the five views the binding class wires to it; each tap is routed
     * here and dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.document_type, R.id.ll_country, R.id.iv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_country:
                Intent intent = new Intent(this, CountrySelectActivity.class);
                // Request code 300 is answered in onActivityResult, which accepts the picker's
                // reply only with result code 200.
                startActivityForResult(intent, 300);
                break;

            case R.id.tv_submit:
                validateAndSubmit();
                break;
            case R.id.document_type:
                // The list shows passport first, so item 0 sets idType "2" and item 1 sets "1".
                // The label and idType always change together.
                AlertDialog dialog = new AlertDialog.Builder(this).
                        setTitle(ResourceUtils.getString(R.string.select_documents_type)).setItems(new String[]{ResourceUtils.getString(R.string.passport), ResourceUtils.getString(R.string.id_card)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        tvDocumentName.setText(ResourceUtils.getString(R.string.passport));
                                        idType = "2";
                                        break;
                                    case 1:
                                        tvDocumentName.setText(ResourceUtils.getString(R.string.id_card));
                                        idType = "1";
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).create();
                dialog.show();
                break;
            case R.id.iv_card:
                // Set before the permission request so getMultiYes shows the image source chooser
                // instead of loading device info.
                pickingIdPhoto = true;
                imagePicker = new ImagePicker(AuthenticationIdentityActivity.this, new ImagePicker.Callback() {
                    @Override
                    public void onImagePicked(File file, Uri uri) {
                        // Glide loads the preview on its own, while the lines below compress the
                        // same uri in this callback.
                        Glide.with(ResourceUtils.getContext())
                                .load(uri)
                                .into(ivCard);
                        ImageCompressor c = new ImageCompressor();
                        ImageCompressor.CompressOptions option = new ImageCompressor.CompressOptions();
                        option.quality = 100;
                        option.sourceUri = uri;
                        Bitmap bitmap = c.compressImage(AuthenticationIdentityActivity.this, option);
                        // Replaces any earlier photo, so only the last pick is submitted.
                        idPhotoBase64 = ImageCompressor.bitmapToBase64(bitmap);
                        System.out.println(idPhotoBase64.length());
                    }
                }, 1, 1, 300, 300);

                // Both permissions go in one request, so the grant or the denial arrives in a
                // single call to getMultiYes or getMultiNo.
                AndPermission.with(this).requestCode(355).permission(Permission.CAMERA, Permission.STORAGE).callback(this).start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 300 is also used by the settings dialog from getMultiNo. Only a reply with
        // result code 200 is read as a country choice; any other result goes to imagePicker if one
        // exists.
        if (requestCode == 300 && resultCode == 200) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            LogUtils.info("code==" + code + ";name=" + name);
            selectedCountryCode = code;
            // A known dialing code moves the index and so updates the flag and the code that is
            // submitted. An unknown code changes the name text and the code that is submitted;
            // the flag is cleared and the previous index stays.
            if (countryCodeList != null && countryCodeList.contains(code)) {
                LogUtils.info("1111");
                selectedCountryIndex = countryCodeList.indexOf(code);
                updateCountryView();
                countryName.setText(name);
            } else {
                LogUtils.info("2222");
                countryName.setText(name);
                ivCountryLogo.setImageResource(0);
            }
        } else if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);

        }
        // The superclass call comes last, after this activity has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Checks the name, the document number and the photo in that order, stopping with a toast at
     * the first missing one. The name loses every space, not only those at the ends, so "Li Ming "
     * is sent as "LiMing"; the document number is only trimmed.
     */
    private void validateAndSubmit() {
        String name = et_name.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(name)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_set_you_name));
            return;
        }

        String code = etDocumentCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_set_you_document_code));
            return;
        }

        if (StringUtils.isBlank(idPhotoBase64)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_upload_your_id_photo));
            return;
        }

        submitAuthentication(name, code);
    }


    /**
     * Builds the accauth request from the checked inputs and the stored member number and token,
     * then posts it while the loading dialog is shown.
     */
    private void submitAuthentication(String name, String cardId) {

        String memberNo = UserManager.getInstance().getMemberNo();
        String sessionKey = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "accauth");
        params.put("customerId", memberNo);
        params.put("name", name);
        // Sends the picked dialing code, or the one at selectedCountryIndex if none was picked,
        // not the displayed country name.
        params.put("country", selectedCountryCode != null ? selectedCountryCode : countryCodes[selectedCountryIndex]);
        params.put("idType", idType);
        params.put("cardId", cardId);
        if (!TextUtils.isEmpty(idPhotoBase64))
            params.put("pic", idPhotoBase64);

        // The device info goes as JSON under "ip", with its IP address field set to
        // MyApplication.serverUrl. If appInfoBean is still null, the info is read here on the
        // calling thread.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean appInfoBean1 = DeviceInfoHelper.getAppInfo(AuthenticationIdentityActivity.this);
            appInfoBean1.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean1));
        }
        // The loading dialog shown here is passed to HttpUtils.request together with the network
        // error dialog.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean mResponse) {
                if (mResponse != null) {
                    // Only code "1" counts as success. Any other code shows the server's message,
                    // and a null response does nothing.
                    if (TextUtils.equals("1", mResponse.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.authentication_success_tips));

                        // The data field is AES-encrypted. Once decrypted it is parsed as a
                        // LoginBean; if parsing yields null, the page stays open after the success
                        // toast.
                        String data = EasyAES.decrypt(mResponse.getData());
                        LogUtils.error("认证后:");
                        LoginBean loginBean = MyApplication.getGson().fromJson(data, LoginBean.class);
                        if (loginBean != null) {

                            // The new login data replaces the stored session, so later screens see
                            // the authenticated account.
                            MyApplication.setLoginBean(loginBean);
                            UserManager.getInstance().setCustomerId(loginBean.getCustomerId());
                            UserManager.getInstance().setQrId(loginBean.getQr().getQr_id());
                            UserManager.getInstance().setMbAuth(loginBean.getMbAuth());

                            UserManager.getInstance().setAccountNo(loginBean.getQr().getAccount_no());
                            UserManager.getInstance().setName(loginBean.getName());
                            UserManager.getInstance().setAccId(loginBean.getAcc_id());
                            UserManager.getInstance().setPayPasswordFlag(loginBean.getFd_pwd());
                            UserManager.getInstance().setLoggedIn(true);


                            // For loginType "personal" the caller gets result code 201; any other
                            // value sets no result.
                            if (!TextUtils.equals("login", loginType)) {
                                if (TextUtils.equals("personal", loginType)) {

                                    setResult(201);

                                }
                            }

                            // Every value except "VerifyDocumentCodeActivity" opens MainActivity
                            // before finishing. For example, "login" opens MainActivity, while
                            // "VerifyDocumentCodeActivity" just finishes and returns to the
                            // caller.
                            if (!TextUtils.equals("VerifyDocumentCodeActivity", loginType)) {
                                startActivity(new Intent(ResourceUtils.getContext(), MainActivity.class));
                            }
                            finish();

                        }

                    } else {
                        // Shows the server's own message for a failed authentication.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), mResponse.getMsg());
                    }


                }

            }
        });
    }

}
