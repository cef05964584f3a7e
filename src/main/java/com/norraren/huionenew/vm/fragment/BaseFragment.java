/*
 * Shared base for fragments hosted by BaseActivity or MainActivity. It remembers the attached
 * activity, binds annotated views once the activity exists, and borrows the host's network-error
 * and loading dialogs so subclasses can pass them to requests. Helper methods raise the loading
 * dialog through the host and show prompts that lead to the pay-password and identity screens.
 * Bindings are released in onDestroyView, so bound view fields are valid only from
 * onActivityCreated until that point.
 */
package com.norraren.huionenew.vm.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.dialog.AlertDialogBuilder;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.pwd.SetPayPasswordActivity;
import com.norraren.huionenew.vm.activity.set.AuthenticationIdentityActivity;
import com.norraren.huionenew.vm.dialog.NetErrorDialog;

/**
 * Fragment基类
 */
 public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach; the cast there throws ClassCastException if the context is not an Activity.
     */
    protected Activity activity;
    protected Unbinder unbinder;
    protected NetErrorDialog netErrorDialog;//网络访问错误提示弹窗
    protected Dialog loadingDialog;//加载弹窗

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the view returned by the subclass's onCreateView, so that method must
        // return a non-null view for binding to work.
        unbinder = ButterKnife.bind(this, getView());

        // If the host is neither type, both dialog fields stay null.
        if (getActivity() instanceof BaseActivity) {
            netErrorDialog = ((BaseActivity) getActivity()).getNetErrorDialog();
            loadingDialog = ((BaseActivity) getActivity()).getLoadingDialog();
        } else if (getActivity() instanceof MainActivity) {
            // MainActivity supplies its request helper as the network-error dialog.
            netErrorDialog = ((MainActivity) getActivity()).getRequestHelper();
            loadingDialog = ((MainActivity) getActivity()).getLoadingDialog();
        }
    }

    /**
     * 显示加载弹窗
     */
    public void showLoading() {
        // Does nothing when the host is neither of the two activity types.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoading();
        }
    }

    /**
     * 提示去设置支付密码
     */
    public void promptSetPayPassword() {
        final DialogHelper dialogHelper = new DialogHelper(getActivity());
        dialogHelper.showOkCancelDialog("", ResourceUtils.getString(R.string.no_set_pay_password_tips), ResourceUtils.getString(R.string.go_to_set));
        dialogHelper.setCallback(new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Dismiss before navigating so the confirm dialog is not left open behind the new
                // screen.
                if (dialogHelper.dialog != null && dialogHelper.dialog.isShowing()) {
                    dialogHelper.dialog.dismiss();
                }
                startActivity(new Intent(getActivity(), SetPayPasswordActivity.class));
            }
        });
    }

    /**
     * 提示去实名认证
     */
    public void showAuthDialog(){
        new AlertDialogBuilder(getActivity()).builder().setMessage(ResourceUtils.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng)).setPositiveButton(
                ResourceUtils.getString(R.string.qurenzheng), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ResourceUtils.getContext(), AuthenticationIdentityActivity.class);
                        intent.putExtra("login","personal");
                        // Request code 301 routes the result back to this fragment's
                        // onActivityResult; "personal" is passed under the "login" key.
                        startActivityForResult(intent,301);
                    }
                }).setNegativeButton(ResourceUtils.getString(R.string.zanburenzheng), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind keeps a second call from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
