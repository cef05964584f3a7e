/*
 * Collects an email address, asks the user to confirm it, sends it to the server with type "2",
 * and on success returns the server-assigned id and the address to the caller with result code
 * 200. Control runs from onViewClicked to showConfirmDialog and then to requestSaveEmail. The
 * request callback either reports the error code or, after a two-second delay, calls onSaveSuccess
 * to build the result intent and finish. Of the BaseActivity hooks, only initView does any work
 * here: it sets the layout and binds the views.
 */
package com.norraren.huionenew.vm.activity.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BaseBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

public class AddMailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_mail)
    EditText etMail;

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, because binding looks up each view
        // by id inside it.
        setContentView(R.layout.activity_add_mail);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add:
                // Trimming means an input of only spaces counts as empty and is rejected below.
                String email = etMail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(),
                            ResourceUtils.getString(R.string.email_cannot_be_empty));
                    // Returning here keeps the confirm dialog from opening with an empty address.
                    return;
                }
                showConfirmDialog(email);
                break;
        }
    }

    /**
     * Not cancelable, so it closes only through its buttons. The xiugai button has no listener, so
     * it just closes the dialog and leaves the typed address for editing.
     */
    private void showConfirmDialog(final String email) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(ResourceUtils.getString(R.string.ninyaotianjiashoujihaomayouxiangdizhi));
        dialog.setMessage(email);
        dialog.setCancelable(false);
        dialog.setPositiveButton(ResourceUtils.getString(R.string.tianjia), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                requestSaveEmail(email);
            }
        });
        dialog.setNegativeButton(ResourceUtils.getString(R.string.xiugai), null);
        dialog.show();
    }

    /**
     * Sends the savembtels method with the member number, the address under the key "tel" and type
     * "2". AddPhoneActivity uses the same method and key with type "1".
     */
    private void requestSaveEmail(final String email) {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "savembtels");
        params.put("member_no", UserManager.getInstance().getMemberNo());
        params.put("tel", email);
        params.put("type", "2");

        HttpUtils.request(netErrorDialog, params, UserManager.getInstance().getToken(), loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // A null bean is ignored: no toast, no result, and the activity stays open.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // Decrypted once and held as final so the delayed runnable can pass it to
                        // onSaveSuccess.
                        final String decrypt = EasyAES.decrypt(commonBean.getData());
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), commonBean.getMsg());
                        // Waiting 2000 ms leaves the success toast on screen before onSaveSuccess
                        // closes the activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onSaveSuccess(decrypt, email);
                            }
                        }, 2000);
                    } else {
                        // Codes 1078 and 1079 show the server message in a modal dialog. Code 1048
                        // toasts the local email_used_str text instead of the server message. Any
                        // other code toasts the server message.
                        if (TextUtils.equals("1078", commonBean.getCode())
                                || TextUtils.equals("1079", commonBean.getCode())) {
                            showErrorDialog(commonBean.getMsg());
                        } else if(TextUtils.equals("1048",commonBean.getCode())) {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                    MyApplication.getTopActivity(), getString(R.string.email_used_str));
                        }else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                    MyApplication.getTopActivity(), commonBean.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Parses the decrypted JSON into a BaseBean; if that yields null, no result is set and the
     * activity stays open. The parameter named phone holds the email here and is returned under
     * the "phone" extra, with phone_email_type "2" where AddPhoneActivity sends "1".
     */
    private void onSaveSuccess(String decrypt, String phone) {
        BaseBean baseBean = MyApplication.getGson().fromJson(decrypt, BaseBean.class);
        if (baseBean != null) {
            Intent intent = new Intent();
            intent.putExtra("id", baseBean.getId());
            intent.putExtra("phone", phone);
            intent.putExtra("phone_email_type", "2");
            // Result code 200 is used rather than RESULT_OK, so the caller has to compare against
            // 200.
            setResult(200, intent);
            finish();
        }
    }

    /**
     * A message-only modal whose single xiugai button just dismisses it, leaving the email field
     * as typed.
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setNegativeButton(ResourceUtils.getString(R.string.xiugai), null);
        dialog.show();
    }
}
