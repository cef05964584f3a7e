/*
 * Screen where the user picks a document type, enters the document number and sends it to the
 * server in a "checkidcard" request. initView sets up the layout, binds the views and fills the
 * picker names. Clicks go through onViewClicked: the type row opens a two-item dialog that updates
 * idType, and submit checks the text before checkIdCard sends it with the user's token and member
 * number. The idType field is shared by the picker and the request. When the server returns code
 * "1", the screen opens ForgetPayPasswordPhoneVerifyActivity and closes.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.statusbar.util.StatusBarHelper;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

/**
 * 验证证件号码
 */

public class VerifyDocumentCodeActivity extends BaseActivity {


    /**
     * Names shown in the picker, filled in initView. Index 0 (ID card) maps to idType "1" and
     * index 1 (passport) maps to "2".
     */
    private String[] idTypeNames;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_id_type)
    LinearLayout llIdType;
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;

    /**
     * Sent as the "type" parameter. It stays at "1" until the user picks something in the dialog.
     */
    String idType = "1";
    @Override
    protected void initView() {
        setContentView(R.layout.activity_verify_docunment_code);
        StatusBarHelper.setStatusBarColor(this, ResourceUtils.getColor(R.color.k222222_color), true);
        // Must follow setContentView so the bound views exist before the setText call below uses
        // them.
        ButterKnife.bind(this);
        idTypeNames = new String[]{ResourceUtils.getString(R.string.id_card), ResourceUtils.getString(R.string.passport)};
        tvTitleLeft.setText(ResourceUtils.getString(R.string.verify_the_account));
        // Posts a warning toast 200 ms after setup and shows it over whatever activity is on top
        // at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), VerifyDocumentCodeActivity.this.getString(R.string.anquanjianceyichangtishi));
            }
        }, 200);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_back, R.id.ll_id_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_id_type:
                //选择证件类型
                AlertDialog.Builder idTypeAlertDialog =
                        new AlertDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.select_documents_type))
                                .setItems(idTypeNames, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Any index other than 0 becomes "2". With only two names,
                                        // choosing the passport entry (index 1) sends type "2".
                                        if (which == 0) {
                                            idType = "1";
                                        } else {
                                            idType = "2";
                                        }
                                        tvIdType.setText(idTypeNames[which]);
                                    }
                                });
                idTypeAlertDialog.create().show();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming first means input made only of spaces counts as empty, so it is rejected before
        // any request is sent.
        String idNumber = etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_set_you_document_code));
            return;
        }
        checkIdCard(idNumber);
    }

    /**
     * 检查证号码
     *
     * @param idCard
     */
    private void checkIdCard(String idCard) {
        // The same loadingDialog is passed to HttpUtils.request together with netErrorDialog.
        showLoadingDialog();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "checkidcard");
        params.put("idcard", idCard);
        params.put("type", idType);
        params.put("member_no", UserManager.getInstance().getMemberNo());
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean gives the user no feedback here. Only code "1" counts as success;
                // any other code shows the server's own message.
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        Intent intent = new Intent(ResourceUtils.getContext(), ForgetPayPasswordPhoneVerifyActivity.class);
                        intent.putExtra("is_login","2");
                        VerifyDocumentCodeActivity.this.startActivity(intent);
                        // Finishing after startActivity removes this screen, so going back from
                        // the phone verification screen skips it.
                        VerifyDocumentCodeActivity.this.finish();
                    } else{
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }
}
