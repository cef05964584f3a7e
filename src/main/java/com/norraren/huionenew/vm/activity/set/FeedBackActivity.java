/*
 * Sends the user's typed feedback to the server and closes the screen once the server accepts it.
 * ButterKnife binds the layout's views in initView, and clicks on the back row and the submit
 * button both reach onViewClicked. onViewClicked trims the text and, if any is left, hands it to
 * sendFeedback. sendFeedback shows the loading dialog, posts an "addfeedback" request through
 * HttpUtils, and reacts to the server's reply code.
 */
package com.norraren.huionenew.vm.activity.set;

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

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

//意见反馈
public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in the content just set.
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.feed_back));
        // The right-hand title area is not used on this screen, so it is removed from the layout
        // entirely.
        rlRight.setVisibility(View.GONE);


    }

    /**
     * Clicks arrive here through the binding listeners, and view.getId() picks the action.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming means input that is only whitespace, such as "   ", becomes "" and is
                // rejected below, while " hi " is sent as "hi".
                String s = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {

                    // The toast is attached to the topmost activity and the method returns, so no
                    // request is sent for empty input.
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.content_cannot_be_null));
                    return;
                } else {
                    sendFeedback(s);
                }
                break;
        }
    }

    /**
     * Builds the request from the current member number and the trimmed text under the method key
     * "addfeedback". HttpUtils receives the token, the loading dialog to dismiss and the
     * network-error dialog.
     */
    private void sendFeedback(String s) {
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("m", "addfeedback");
        paramMap.put("member_no", memberNo);
        paramMap.put("content", s);

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, paramMap,token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean produces no toast and no navigation, and the loading dialog is left
                // to HttpUtils.
                if (bean != null) {
                    // Only reply code "1" counts as success. Any other code shows the server's
                    // message and keeps the screen open so the user can edit the text and resend.
                    if (TextUtils.equals("1", bean.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                        // Closing 2000 ms later leaves the success toast on screen for a moment
                        // before the activity finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
