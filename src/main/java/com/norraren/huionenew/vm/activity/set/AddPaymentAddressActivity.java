/*
 * Lets the user enter a name, phone, region and detailed address, then returns them to the caller
 * as one CashMoneyAreaBean. initData fetches the region list, and parseRegions fills regions
 * together with a parallel regionNames array. The ll_country click shows those names in a
 * WheelDialogFragment and records the chosen position in selectedIndex. The tv_finish click checks
 * each field in order, takes regions.get(selectedIndex), writes the typed values into it, and
 * returns it under "ser" with result code 200.
 */
package com.norraren.huionenew.vm.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashMoneyAreaBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.WheelDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AddPaymentAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * regionNames[i] is the region_name of regions.get(i), so a wheel index picked from the names
     * addresses the same item in regions.
     */
    private String[] regionNames;
    /**
     * Position in regions last confirmed on the wheel. It starts at 0 and changes only when the
     * right button is pressed.
     */
    private int selectedIndex;
    private ArrayList<CashMoneyAreaBean> regions;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_payment_address);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Only the getregion method and member_no go in the parameters; the token is passed to
        // HttpUtils.request separately.
        String member_no = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getregion");
        params.put("member_no", member_no);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // On any code other than "1", or a null bean, regions stays null, so the
                    // country picker and the finish button both do nothing.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String decrypt = EasyAES.decrypt(commonBean.getData());
                        parseRegions(decrypt);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * The empty list assigned first is replaced by Gson's result, which is null for null or empty
     * input. With null or an empty list, regionNames is left as it was. For a result with three
     * regions, regionNames gets three names in the same order.
     */
    private void parseRegions(String result) {
        LogUtils.debug(result);
        regions = new ArrayList<>();
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<CashMoneyAreaBean>>() {
        }.getType();
        regions = MyApplication.getGson().fromJson(result, type);

        if (regions != null && regions.size() > 0) {
            regionNames = new String[regions.size()];
            for (int i = 0; i < regions.size(); i++) {
                regionNames[i] = regions.get(i).getRegion_name();
            }
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.ll_back, R.id.ll_country, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_country:
                // No loaded names means nothing to show, so the click is ignored.
                if (regionNames == null) {
                    return;
                }
                Bundle args = new Bundle();
                args.putBoolean("dialog_back", false);
                args.putBoolean("dialog_cancelable", false);
                args.putBoolean("dialog_cancelable_touch_out_side", false);
                // The cancel and sure labels go to the left and right buttons, and the region
                // names become the wheel's items.
                args.putString("dialog_left", ResourceUtils.getString(R.string.cancel));
                args.putString("dialog_right", ResourceUtils.getString(R.string.sure));
                args.putStringArray("dialog_wheel", regionNames);

                final WheelDialogFragment fragment = WheelDialogFragment.newInstance(WheelDialogFragment.class, args);
                fragment.setWheelSelectListener(new WheelDialogFragment.WheelSelectListener() {

                    @Override
                    public void onLeftClick(DialogFragment dialog, String newVal) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogFragment dialog, String newVal, int index) {
                        dialog.dismiss();
                        tvCountry.setText(newVal);
                        selectedIndex = index;
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String newVal) {
                        Log.i("", "current value: " + newVal);
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_finish:
                // Checks run in screen order and stop at the first empty field, each with its own
                // toast.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.name_can_not_be_empty));
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.phone_can_not_be_empty));
                    return;
                }
                String countryName = tvCountry.getText().toString().trim();
                if (TextUtils.isEmpty(countryName)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_the_region));
                    return;
                }
                String detailAddress = etDetailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(detailAddress)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.detail_address_can_not_be_empty));
                    return;
                }
                // Guards regions.get below for when the region list never loaded; the click then
                // ends with no toast.
                if (regions == null || regions.size() == 0) {
                    return;
                }
                // The bean is the same object stored in regions, so the setters below also change
                // that list entry. If no region was ever confirmed, selectedIndex is still 0, the
                // first region.
                CashMoneyAreaBean item = regions.get(selectedIndex);
                item.setName(name);
                item.setPhone(phone);
                item.setAddress(detailAddress);

                Intent intent = new Intent();
                // putExtra accepts the bean only because CashMoneyAreaBean is Serializable or
                // Parcelable; the caller reads it back under "ser".
                intent.putExtra("ser", item);
                setResult(200, intent);

                finish();
                break;
        }
    }
}
