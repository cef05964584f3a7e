/*
 * Shows a contact screen whose call button dials the number displayed in tvPhone using
 * ACTION_CALL. initView inflates the layout and binds the views before it touches any of them.
 * onViewClicked handles both taps: back finishes the activity, and call stores the trimmed number
 * in phoneNumber and then starts a permission-library chain with MY_CODE, the CALL_PHONE array,
 * this activity and permissionListener. callPhone is reached through getMultiYes and reads
 * phoneNumber, so the number must be stored before that chain starts.
 */
package com.norraren.huionenew.vm.activity.web;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;
import com.yanzhenjie.permission.i;
import com.yanzhenjie.permission.j;

import java.util.List;


public class ContactNorrarenActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.tv_call)
    TextView tvCall;
    private String phoneNumber;

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // setContentView must run before ButterKnife.bind, because the binding looks up required
        // views in the inflated layout and throws if they are absent.
        setContentView(R.layout.activity_contact_norraren);
        ButterKnife.bind(this);
        // tvTitleLeft exists only after the bind call above, so this line has to stay below it.
        tvTitleLeft.setText(ResourceUtils.getString(R.string.contact_norraren));
        rlRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_back, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_call:
                // The number is kept in a field because callPhone runs later from getMultiYes, not
                // from this switch.
                phoneNumber = tvPhone.getText().toString().trim();
                com.yanzhenjie.permission.a_2.a(ContactNorrarenActivity.this)
                        .a(MY_CODE)
                        .a(permissions)
                        .a(ContactNorrarenActivity.this)
                        .a(permissionListener)
                        .b();
                break;
        }
    }

    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
    private static final int MY_CODE = 355;

    /**
     * Dials the stored number directly; for example, a text of "  012345 " was trimmed to "012345"
     * in onViewClicked and becomes the URI tel:012345.
     */
    private void callPhone() {
        Intent intent2 = new Intent();
        intent2.setAction(Intent.ACTION_CALL);
        intent2.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent2);
    }

    private j permissionListener = new j() {
        @Override
        public void a(int requestCode, i callback) {
            // Builds a two-button dialog titled by title_dialog; only the confirm action has a
            // handler, and it calls callback.c().
            final DialogHelper dialogHelper = new DialogHelper(ContactNorrarenActivity.this);
            dialogHelper.showCustomDialog(ResourceUtils.getString(R.string.title_dialog), ResourceUtils.getString(R.string.message_permission_failed),
                    ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.nono));
            dialogHelper.setCallback(new DialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    callback.c();
                }
            });
        }
    };

    /**
     * MY_CODE must match the code passed in onViewClicked, so that this method and getMultiNo are
     * tied to that request.
     */
    @g(a = MY_CODE)
    private void getMultiYes(List<String> permissions) {
        callPhone();
    }

    @f(a = MY_CODE)
    private void getMultiNo(List<String> permissions) {
        if (com.yanzhenjie.permission.a_2.a(this, permissions)) {
            com.yanzhenjie.permission.a_2.a(this, 300).a();
        }
    }
}
