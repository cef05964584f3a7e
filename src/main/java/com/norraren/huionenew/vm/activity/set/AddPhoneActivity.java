/*
 * Collects a country code and phone number, confirms them in a dialog, sends them joined as
 * "code-number" with type "1", and on success returns the server-assigned id and the joined number
 * to the caller with result code 200. The ll_country click opens CountrySelectActivity with
 * request code 300, and onActivityResult fills the code and name labels from its reply. The save
 * flow mirrors AddMailActivity: a confirm dialog, then a request whose callback either reports the
 * error or, after 2000 ms, calls onSaveSuccess to set the result and finish.
 */
package com.norraren.huionenew.vm.activity.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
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
import com.norraren.huionenew.vm.activity.countryselect.CountrySelectActivity;

import java.util.HashMap;

public class AddPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_phone);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.ll_back, R.id.ll_country, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_country:
                startActivityForResult(new Intent(ResourceUtils.getContext(), CountrySelectActivity.class), 300);
                break;
            case R.id.tv_add:
                // The code is taken as tvCountryCode shows it and is not checked for emptiness;
                // only the number is required.
                final String countryCode = tvCountryCode.getText().toString().trim();
                final String phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(),ResourceUtils.getString(R.string.please_input_phone_no));
                    return;
                }
                showConfirmDialog(countryCode,phone);

                break;
        }
    }

    private void showConfirmDialog(final String countryCode, final String phone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(ResourceUtils.getString(R.string.ninyaotianjiashoujihaomayouxiangdizhi));
        // The code and number are joined with a hyphen both for display and for the value sent.
        // For example, code "+855" and number "12345678" become "+855-12345678".
        dialog.setMessage(countryCode+"-"+phone);
        dialog.setCancelable(false);
        dialog.setPositiveButton(ResourceUtils.getString(R.string.tianjia), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                requestSavePhone(countryCode+"-"+phone);
            }
        });
        dialog.setNegativeButton(ResourceUtils.getString(R.string.xiugai),null);
        dialog.show();
    }

    /**
     * Uses the same savembtels method and "tel" key as the email screen, with type "1".
     */
    private void requestSavePhone(final String phone) {
        showLoadingDialog();
        HashMap<String,String> params = new HashMap<>();
        params.put("m","savembtels");
        params.put("member_no", UserManager.getInstance().getMemberNo());
        params.put("tel",phone);
        params.put("type","1");

        HttpUtils.request(netErrorDialog, params, UserManager.getInstance().getToken(), loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // A null bean is ignored: no toast and no result.
                if(commonBean !=null){
                    if(TextUtils.equals("1",commonBean.getCode())){
                        final String decrypt = EasyAES.decrypt(commonBean.getData());
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(),commonBean.getMsg());
                        // Waiting 2000 ms leaves the success toast on screen before onSaveSuccess
                        // closes the activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onSaveSuccess(decrypt,phone);
                            }
                        },2000);
                    }else {
                        // Only 1078 and 1079 get a modal dialog; every other code, 1048 included,
                        // toasts the server message.
                        if(TextUtils.equals("1078",commonBean.getCode())
                                ||TextUtils.equals("1079",commonBean.getCode())){
                            showErrorDialog(commonBean.getMsg());
                        }else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                    MyApplication.getTopActivity(),commonBean.getMsg());
                        }
                    }
                }
            }
        });

    }

    /**
     * phone here already holds the country prefix, so the caller receives the joined form under
     * "phone". If the bean parses to null, the activity stays open with no result.
     */
    private void onSaveSuccess(String decrypt,String phone) {
        BaseBean baseBean = MyApplication.getGson().fromJson(decrypt,BaseBean.class);
        if(baseBean !=null){
            Intent intent = new Intent();
            intent.putExtra("id",baseBean.getId());
            intent.putExtra("phone",phone);
            intent.putExtra("phone_email_type", "1");
            setResult(200,intent);
            finish();
        }

    }

    private void showErrorDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setNegativeButton(ResourceUtils.getString(R.string.xiugai),null);
        dialog.show();
    }

    /**
     * Request 300 matches the startActivityForResult in onViewClicked. Only result code 200 with
     * data updates the labels, and a missing extra leaves its label empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 300 && resultCode == 200 && data !=null){
            String country = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            tvCountryCode.setText(code);
            tvCountryName.setText(country);
        }
    }
}
