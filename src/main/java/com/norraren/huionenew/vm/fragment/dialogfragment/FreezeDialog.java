package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;

/**
 * Tells the user the account is frozen (argument "frozen_code" 1003) or locked (1005), with a
 * button to customer service and a cancel button.
 */
public class FreezeDialog extends DialogFragment {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_freeze, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String frozenCode = getArguments() != null ? getArguments().getString("frozen_code") : null;
        if (TextUtils.equals("1005", frozenCode)) {
            tvTip.setText(R.string.freeze_tip_locked);
        } else {
            tvTip.setText(R.string.freeze_tip_frozen);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.helper3_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Opens customer service, the same page the register screen's contact button opens.
     */
    @OnClick(R.id.tv_service)
    void onServiceViewClicked(View view) {
        Intent intent = new Intent(ResourceUtils.getAppContext(), ContactUSActivity.class);
        String language = MyApplication.getLanguage();
        if (TextUtils.equals("zh-cn", language)) {
            intent.putExtra("html_url", "file:///android_asset/Network.html");
        } else {
            intent.putExtra("html_url", "file:///android_asset/NetworkEn.html");
        }
        intent.putExtra("title", ResourceUtils.getString(R.string.my_service_staff_label));
        intent.putExtra("type", 1);
        startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void onCancleViewClicked(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
