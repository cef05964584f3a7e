/*
 * Shows the signed-in user's profile and lets them replace their avatar, verify their identity or
 * bind an email. initData requests "getAccInfo", and renderPersonInfo decrypts the reply with
 * EasyAES, parses it with Gson and fills the views with masked values. Changing the avatar is a
 * chain of steps: a click asks for camera and storage permission under request code 355, a granted
 * request opens an album/photo chooser, and TakePhoto returns the pick to takeSuccess. A Glide
 * listener then compresses the picked file, uploads it as Base64 under "avatar" and shows the
 * image URL the server sends back. The TakePhoto instance is created lazily and shared by the
 * chooser, onActivityResult and onSaveInstanceState. invokeParam carries a pending permission
 * check from invoke over to onRequestPermissionsResult.
 */
package com.norraren.huionenew.vm.activity.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PersonIconBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ImageCompressor;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.TakePhotoOptionsBinder;
import com.norraren.huionenew.utils.ToastUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 个人信息
 */

public class PersonInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = TakePhotoActivity.class.getName();
    /**
     * Stored by invoke only when the permission check answers WAIT, then handed to
     * PermissionManager.handlePermissionsResult when the system reports the user's choice.
     */
    private InvokeParam invokeParam;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_icon_personal_info)
    ImageView iv_icon_personal_info;
    @BindView(R.id.ll_person_info)
    LinearLayout ll_person_info;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no_certification)
    TextView tvNoCertification;
    @BindView(R.id.v_verify)
    LinearLayout v_verify;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_documents_type)
    TextView tvDocumentsType;
    @BindView(R.id.tv_documents_no)
    TextView tvDocumentsNo;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    /**
     * Set in takeSuccess to the picked image's path before Glide loads it. The Glide listener
     * compresses from this file, and the size log at the end of takeSuccess opens it.
     */
    File photoFile = null;
    /**
     * Read it through getTakePhoto, which creates it on first use; the field can still be null.
     */
    private TakePhoto takePhoto;
    /**
     * Built from the inflated root view in initView and used by the chooser in getMultiYes.
     */
    private TakePhotoOptionsBinder imagePicker;

    @Override
    protected void initView() {
        // The layout is inflated by hand because TakePhotoOptionsBinder.create needs the root
        // view. ButterKnife.bind then finds the other views in the content that was just set.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_person_info, null);
        setContentView(contentView);
        imagePicker = TakePhotoOptionsBinder.create(contentView);
        ButterKnife.bind(this);
        tvTitleLeft.setText(R.string.person_info);
        rlRight.setVisibility(View.GONE);

        //如果已实名认证了 就隐藏认证
        String authStatus = UserManager.getInstance().getAuthStatus();
        // Status "1" hides both verification entries. Any other value, including null, shows
        // v_verify, while tvNoCertification keeps whatever visibility the layout gives it.
        if (TextUtils.equals("1", authStatus)) {
            tvNoCertification.setVisibility(View.GONE);
            v_verify.setVisibility(View.GONE);
        } else {
            v_verify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

        String memberNo = UserManager.getInstance().getMemberNo();
        showLoadingDialog();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("m", "getAccInfo");
        paramMap.put("memberNo", memberNo);
        showLoadingDialog();
        // Code "1" passes the encrypted data to renderPersonInfo, any other code shows the
        // server's message, and a null bean changes nothing. initData runs again when the email
        // screen returns result 200.
        HttpUtils.request(netErrorDialog, paramMap,token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        renderPersonInfo(bean.getData());
                    } else {
                        ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                    }
                }
            }
        });


    }

    private void renderPersonInfo(String data) {
        // The data field is decrypted first and then parsed; every view update below depends on
        // the parse giving a non-null bean.
        String s = EasyAES.decrypt(data);
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(s, PersonInfoBean.class);
        if (personInfoBean != null) {
            String url = personInfoBean.getUrl();
            // The avatar is fetched only for a non-empty URL. OkGo and Glide both load the same
            // URL into the same ImageView, so the picture shown comes from whichever of the two
            // writes last.
            if (!TextUtils.isEmpty(url)) {
                ((GetRequest) OkGo.get(url).tag(this)).execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap bitmap = response.body();
                        if (bitmap != null) {
                            LogUtils.info("头像图片不为空....");
                            iv_icon_personal_info.setImageBitmap(bitmap);
                        } else {
                            LogUtils.info("头像图片为空....");
                        }

                    }
                });
                Glide.with(ResourceUtils.getContext()).load(url).into(iv_icon_personal_info);
            }
            tvName.setText(personInfoBean.getUsername());
            // The account line takes the phone from UserManager, not from this reply, and masks
            // it.
            tvAccount.setText(StringUtils.maskPhone(UserManager.getInstance().getPhone()));
            tvDocumentsNo.setText(StringUtils.maskMiddle(personInfoBean.getIdcard_no()));
            String idCardType = personInfoBean.getIdcard_type();
            // Type "1" shows the ID-card label and "2" the passport label. For any other value the
            // label keeps its previous text.
            if (TextUtils.equals("1", idCardType)) {
                tvDocumentsType.setText(ResourceUtils.getString(R.string.id_card));
            } else if (TextUtils.equals("2", idCardType)) {
                tvDocumentsType.setText(ResourceUtils.getString(R.string.passport));
            }
            String email = personInfoBean.getEmail();
            // An empty or null email shows the "unbounded" text. The ll_email click compares
            // against exactly that text to decide whether binding is offered.
            if (TextUtils.isEmpty(email)) {
                tvEmail.setText(ResourceUtils.getString(R.string.unbounded));
            } else {
                tvEmail.setText(StringUtils.maskEmail(email));
            }

        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.ll_person_info, R.id.v_verify,R.id.tv_no_certification,R.id.ll_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_email:
                String email = tvEmail.getText().toString().trim();
                // For example, an account with no email shows the unbounded string and the click
                // opens BindingEmailActivity under request 300. A masked address fails this test,
                // so the click does nothing.
                if(TextUtils.equals(ResourceUtils.getString(R.string.unbounded),email)){
                    Intent intent = new Intent(PersonInfoActivity.this, BindingEmailActivity.class);
                    startActivityForResult(intent,300);
                }
                break;
            case R.id.ll_person_info:
                // The request uses code 355, so the result reaches the methods annotated with 355
                // on this activity. permissionListener supplies the dialog shown when a rationale
                // is needed.
                AndPermission.with(this)//此处用this表示对当前Activity进行监听，也可以换成对应的activty或者fragment
                        .requestCode(355)//请求码用于监听
                        .permission(Permission.CAMERA, Permission.STORAGE)
                        .callback(this)
                        .rationale(permissionListener)
                        .b();//此方法千万别少
                break;
            case R.id.v_verify:
                // Both verification entries open the same screen under request code 200 and differ
                // only in the "login" extra: "personal" here, "login" below.
                Intent authenticationIdentity = new Intent(ResourceUtils.getContext(), AuthenticationIdentityActivity.class);
                authenticationIdentity.putExtra("login","personal");
                startActivityForResult(authenticationIdentity,200);
                break;
            case R.id.tv_no_certification:
                Intent authenticationIdentity2 = new Intent(ResourceUtils.getContext(), AuthenticationIdentityActivity.class);
                authenticationIdentity2.putExtra("login","login");
                startActivityForResult(authenticationIdentity2,200);
                break;
        }
    }

    @PermissionYes(355)
    private void getMultiYes(List<String> permissions) {
        // The list order sets "which": 0 for album, 1 for photo. pickPhoto receives that index
        // together with the lazily created TakePhoto.
        new android.app.AlertDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.upload_avatar)).setItems(
                new String[]{ResourceUtils.getString(R.string.album), ResourceUtils.getString(R.string.photo)},
                new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        imagePicker.pickPhoto(which, getTakePhoto());
                    }
                }).create().show();
    }

    // 权限申请失败时回调，参数是被拒绝的权限。
    @PermissionNo(355)
    private void getMultiNo(List<String> permissions) {
        // 是否有不再提示并拒绝的权限。
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 用AndPermission默认的提示语。
            AndPermission.defaultSettingDialog(this, 300).a();

        }
    }
    /**
     * Shows an explanation dialog when the permission library asks for a rationale. Each button
     * dismisses the dialog before passing the user's answer back to the Rationale object.
     */
    private RationaleListener permissionListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale request) {
                com.yanzhenjie.alertdialog.AlertDialog.newBuilder(PersonInfoActivity.this)
                        .a(R.string.title_dialog)
                        .b(R.string.message_permission_failed)
                        .a(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                request.c();
                            }
                        })
                        .b(R.string.nono, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                request.a();
                            }
                        })
                        .b();
            }


    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first, so camera and album returns reach takeSuccess
        // before the request-code checks below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // After verification the status is read again from UserManager. Only tvNoCertification is
        // hidden here; v_verify keeps its current visibility.
        if(requestCode==200){
            String status = UserManager.getInstance().getAuthStatus();
            if (TextUtils.equals("1", status)) {
                tvNoCertification.setVisibility(View.GONE);
            }
        }else if(requestCode == 300){
            if(resultCode==200){
                initData();
            }
        }else {
            LogUtils.info("onActivityResult else--------");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Hands the outgoing bundle to the TakePhoto instance, creating it first if needed, before
        // the framework saves its own state.
        getTakePhoto().b(outState);
        super.onSaveInstanceState(outState);

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw grant arrays are turned into a TPermissionType and resolved with the invokeParam
        // that invoke stored, with this activity as the listener.
        PermissionManager.TPermissionType permission = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, permission, invokeParam, this);
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl gets this activity as both its context and its result listener. It is
            // bound through TakePhotoInvocationHandler with this activity, which also implements
            // InvokeListener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * When the collection from result.a() has entries, only the first one is used. Otherwise
     * result.b() is used, and a null there shows a toast and stops. Both branches load the image
     * with the same options and upload it from the Glide listener.
     */
    @Override
    public void takeSuccess(TResult result) {
        LogUtils.error("takeSuccess："+result.b().b()+";getOriginalPath="+result.b().a());
        // Center-cropped, with the default head icon both while loading and on error. Cached on
        // disk in every form.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.default_head_icon).error(R.drawable.default_head_icon)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);

        int size = result.a().size();
        if(size>0){
            LogUtils.error("111111111="+result.a().size());
            // photoFile is set before the load starts because the listener reads it once the image
            // is ready.
            photoFile = new File(result.a().get(0).b());
            Glide.with(this)
                    .load(result.a().get(0).b())
                    .apply(options)
                    .thumbnail(Glide.with(this).load(result.a().get(0).b()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.info("-----图片加载完成--");
                            // The upload runs only when the view already holds a drawable. The
                            // cast assumes that drawable is a BitmapDrawable.
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) iv_icon_personal_info.getDrawable();
                            if (bitmapDrawable==null){
                                LogUtils.error("33333333333");
                            }else {
                                LogUtils.error("4444444444");
                                // Compression reads the picked file itself, not the drawable, and
                                // limits the bitmap to 300 by 300 pixels before encoding.
                                ImageCompressor compressor = new ImageCompressor();
                                ImageCompressor.CompressOptions options = new ImageCompressor.CompressOptions();
                                options.sourceUri = Uri.fromFile(photoFile);
                                options.maxWidth = 300;
                                options.maxHeight = 300;
                                Bitmap bitmap = compressor.compressImage(PersonInfoActivity.this, options);
                                if (bitmap == null) {
                                    ToastUtils.showToast(ResourceUtils.getContext(), "Image is invalid, please select another image");
                                    // Returning true tells Glide the listener handled the result,
                                    // so an image that cannot be compressed is never placed into
                                    // the view.
                                    return true;
                                }
                                // The Base64 text goes out as "pic", with the member number as
                                // "customerId" and the method key "avatar".
                                String encodeImage = ImageCompressor.bitmapToBase64(bitmap);
                                LogUtils.info("图片长度="+encodeImage.length());
                                String memberNo = UserManager.getInstance().getMemberNo();
                                String token = UserManager.getInstance().getToken();
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("m", "avatar");
                                map.put("customerId", memberNo);
                                map.put("pic", encodeImage);

                                showLoadingDialog();
                                HttpUtils.request(netErrorDialog, map,token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                                    @Override
                                    public void onResponse(CommonBean bean) {
                                        // Success needs a non-null bean and code "1". The
                                        // decrypted data holds the new avatar URL, which is
                                        // downloaded and shown once it arrives.
                                        if (bean != null && TextUtils.equals("1", bean.getCode())) {
                                            String s = EasyAES.decrypt(bean.getData());
                                            ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                                            PersonIconBean personIconBean = MyApplication.getGson().fromJson(s, PersonIconBean.class);
                                            if(personIconBean!=null){
                                                ((GetRequest) OkGo.get(personIconBean.getUrl()).tag(this)).execute(new BitmapCallback() {
                                                    @Override
                                                    public void onSuccess(Response<Bitmap> response) {
                                                        Bitmap bitmap = response.body();
                                                        if (bitmap != null) {
                                                            iv_icon_personal_info.setImageBitmap(bitmap);
                                                        }

                                                    }
                                                });
                                            }
                                        }
                                    }
                                });

                            }
                            // Returning false lets Glide place the picked image into the view as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable, the default head
                            // icon.
                            return false;
                        }
                    })
                    .into(iv_icon_personal_info);
        }else{
            if(result.b()==null){
                ToastUtils.showToast(mContext, "无效图片");
                return;
            }else{
                LogUtils.error("2222222222="+(result.b()!=null));
                // Same flow as the branch above, using the single result's path instead of the
                // first list entry.
                photoFile = new File(result.b().b());
                Glide.with(this)
                        .load(result.b().b())
                        .apply(options)
                        .thumbnail(Glide.with(this).load(result.b().b()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                LogUtils.info("-----图片加载完成--");
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) iv_icon_personal_info.getDrawable();
                                if (bitmapDrawable==null){
                                    LogUtils.error("33333333333");
                                }else {
                                    LogUtils.error("4444444444");
                                    ImageCompressor compressor = new ImageCompressor();
                                    ImageCompressor.CompressOptions options = new ImageCompressor.CompressOptions();
                                    options.sourceUri = Uri.fromFile(photoFile);
                                    options.maxWidth = 300;
                                    options.maxHeight = 300;
                                    Bitmap bitmap = compressor.compressImage(PersonInfoActivity.this, options);
                                    if (bitmap == null) {
                                        ToastUtils.showToast(ResourceUtils.getContext(), "Image is invalid, please select another image");
                                        return true;
                                    }
                                    String encodeImage = ImageCompressor.bitmapToBase64(bitmap);
                                    LogUtils.info("图片长度="+encodeImage.length());
                                    String memberNo = UserManager.getInstance().getMemberNo();
                                    String token = UserManager.getInstance().getToken();
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("m", "avatar");
                                    map.put("customerId", memberNo);
                                    map.put("pic", encodeImage);

                                    showLoadingDialog();
                                    HttpUtils.request(netErrorDialog,map,token,loadingDialog,true, new HttpUtils.ResponseCallback() {
                                        @Override
                                        public void onResponse(CommonBean bean) {
                                            // These nested checks accept exactly what the combined
                                            // condition in the branch above accepts.
                                            if (bean !=null) {
                                                if (TextUtils.equals("1", bean.getCode())) {
                                                    String s = EasyAES.decrypt(bean.getData());
                                                    ToastUtils.showToast(ResourceUtils.getContext(), bean.getMsg());
                                                    PersonIconBean personIconBean = MyApplication.getGson().fromJson(s, PersonIconBean.class);
                                                    if(personIconBean!=null){
                                                        ((GetRequest) OkGo.get(personIconBean.getUrl()).tag(this)).execute(new BitmapCallback() {
                                                            @Override
                                                            public void onSuccess(Response<Bitmap> response) {
                                                                Bitmap bitmap = response.body();
                                                                if (bitmap != null) {
                                                                    iv_icon_personal_info.setImageBitmap(bitmap);
                                                                }

                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                    });

                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(iv_icon_personal_info);
            }
        }


        // This runs right after the Glide load is queued, so the logged length belongs to the
        // picked file, not to the compressed upload. Any error is only logged.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(photoFile);
            int available = fis.available();
            LogUtils.info("文件长度==="+available);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        } finally {
            // The stream is closed on every path that opened it, and a failure to close is logged.
            if (fis != null)
            try {
                fis.close();
            } catch (IOException e) {
               LogUtils.error(e.toString());
            }
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick is only logged; the avatar and photoFile keep their previous values.
        LogUtils.info("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {

        // A cancelled pick leaves the screen unchanged and writes the cancel message to the log.
        LogUtils.info("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The caller gets the permission type back. WAIT also keeps the parameters so
        // onRequestPermissionsResult can finish the call once the user answers.
        PermissionManager.TPermissionType permission = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.b());
        if (PermissionManager.TPermissionType.WAIT.equals(permission)) {
            this.invokeParam = invokeParam;
        }

        return permission;
    }
}
