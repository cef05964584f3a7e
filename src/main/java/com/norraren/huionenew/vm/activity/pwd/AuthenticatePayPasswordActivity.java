/*
 * Shows a six-digit payment password prompt with an on-screen keypad and checks the entry with the
 * server. initView reads the optional "haveFinger" and "haveInputPayPwd" extras and collects six
 * digit text views and six mask images. A tap on the password row slides the keypad in.
 * initListener then feeds keypad taps into those slots through the shared index cursor. Filling
 * the sixth slot fires a watcher that joins the digits, MD5-hashes them and sends a "checkoldpwd"
 * request. The response either returns a result to the caller, opens AccountSecurityActivity,
 * resets the entry with a dialog, or shows a toast.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.accountsecurity.AccountSecurityActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 验证支付密码
 */

public class AuthenticatePayPasswordActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    /**
     * Supplies both the keypad grid and the list of key values used by the item listener.
     */
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;
    /**
     * Keypad grid: positions 9 and 11 are the hide and backspace keys, and the other positions
     * below 11 write a value into the next slot.
     */
    private GridView gridView;
    //弹起动画
    private Animation pushIn;
    //收缩动画
    private Animation pushOut;
    /**输入密码框**/
    private TextView[] moneyNumber;
    /**
     * Mask images shown over filled slots while the digit text itself is hidden.
     */
    private ImageView[] moneyNumberImg;
    /**
     * Position of the last filled slot: -1 when empty, at most 5 when all six digits are entered.
     */
    private int index = -1;
    /**
     * "0" makes a successful check return a result to the caller; any other value, including the
     * empty default, opens AccountSecurityActivity.
     */
    private String haveInputPayPwd = "";
    /**
     * Forwarded unchanged to AccountSecurityActivity after a successful check.
     */
    private String haveFinger = "";
    /**
     * One map per keypad position; its "name" entry is the text written into a slot.
     */
    private ArrayList<Map<String, String>> valueList;

    /**
     * All setup happens in initView and initListener.
     */
    @Override
    protected void initData() {

    }

    /**
     * Loads the two animations played by showVirtualKeyboard and hideVirtualKeyboard, so it must
     * run before either is called.
     */
    private void initAnimations() {
        //加载动画
        pushIn = AnimationUtils.loadAnimation(AuthenticatePayPasswordActivity.this, R.anim.push_bottom_in);
        pushOut = AnimationUtils.loadAnimation(AuthenticatePayPasswordActivity.this, R.anim.push_bottom_out);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_pay_password);
        c_2.a(this, ResourceUtils.getColor(R.color.common_bg_hui_color), true);
        // Binding after setContentView ensures the annotated fields find their views.
        ButterKnife.bind(this);

        // Both extras are optional; when absent, the empty-string defaults stay in place.
        if (getIntent().hasExtra("haveFinger")){
            haveFinger = getIntent().getStringExtra("haveFinger");
        }

        if (getIntent().hasExtra("haveInputPayPwd")) {
            haveInputPayPwd = getIntent().getStringExtra("haveInputPayPwd");
        }
        tvTitleCenter.setText(ResourceUtils.getString(R.string.identity_authentication_label));
        // The title bar shows a text "cancel" instead of the back icon, and the right area is
        // hidden.
        imgBack.setVisibility(View.GONE);
        tvTitleLeft.setText(R.string.cancel);
        rlRight.setVisibility(View.GONE);
        initAnimations();

        tvForgetPassword.setVisibility(View.VISIBLE);//忘记密码
        //键盘按钮事件设置
        valueList = virtualKeyboardView.getValueList();
        // Six slots; clearPasswordInput and the watcher loop over exactly these six indices.
        moneyNumber = new TextView[6];
        moneyNumberImg = new ImageView[6];

        moneyNumber[0] = (TextView) findViewById(R.id.tv_pass1);
        moneyNumber[1] = (TextView) findViewById(R.id.tv_pass2);
        moneyNumber[2] = (TextView) findViewById(R.id.tv_pass3);
        moneyNumber[3] = (TextView) findViewById(R.id.tv_pass4);
        moneyNumber[4] = (TextView) findViewById(R.id.tv_pass5);
        moneyNumber[5] = (TextView) findViewById(R.id.tv_pass6);

        moneyNumberImg[0] = (ImageView) findViewById(R.id.img_pass1);
        moneyNumberImg[1] = (ImageView) findViewById(R.id.img_pass2);
        moneyNumberImg[2] = (ImageView) findViewById(R.id.img_pass3);
        moneyNumberImg[3] = (ImageView) findViewById(R.id.img_pass4);
        moneyNumberImg[4] = (ImageView) findViewById(R.id.img_pass5);
        moneyNumberImg[5] = (ImageView) findViewById(R.id.img_pass6);

        // initListener attaches its item listener to this grid, so initView must have run before
        // initListener.
        gridView = virtualKeyboardView.getGridView();

        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开隐藏的键盘
                showVirtualKeyboard();
            }
        });
    }

    private void hideVirtualKeyboard() {
        virtualKeyboardView.startAnimation(pushOut);
        virtualKeyboardView.setVisibility(View.GONE);
    }

    private void showVirtualKeyboard() {
        virtualKeyboardView.setFocusable(true);
        virtualKeyboardView.setFocusableInTouchMode(true);
        virtualKeyboardView.startAnimation(pushIn);
        virtualKeyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the cursor to -1 and blanks all six slots. Blanking slot 5 fires the watcher with
     * empty text, which sends nothing.
     */
    private void clearPasswordInput() {
        index = -1;
        for (int i = 0; i < 6; i++) {
            moneyNumber[i].setText("");
            moneyNumberImg[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {
                // Digit keys advance the cursor and are ignored once it reaches 5, so at most six
                // values are stored.
                if (position < 11 && position != 9) {
                    if (index >= -1 && index < 5) {
                        // The cursor moves before writing. For example, with five digits entered
                        // index goes from 4 to 5, and the setText on slot 5 triggers the watcher.
                        index++;
                        moneyNumber[index].setVisibility(View.INVISIBLE);
                        moneyNumberImg[index].setVisibility(View.VISIBLE);
                        moneyNumber[index].setText(valueList.get(position)
                                .get("name"));
                    }
                } else {
                    if (position == 11) {// 回退键
                        // Backspace acts only when index is at least 0. At -1, the check (-2 >=
                        // -1) fails and nothing changes.
                        if ((index - 1) >= -1) {
                            moneyNumber[index].setText("");
                            moneyNumber[index]
                                    .setVisibility(View.VISIBLE);
                            moneyNumberImg[index].setVisibility(View.INVISIBLE);
                            index--;
                        }
                    } else if (position == 9) {
                        hideVirtualKeyboard();

                    }
                }

            }
        });

        // Only the last slot is watched, so its change serves as the signal that all six digits
        // are in.
        moneyNumber[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length 1 means a digit was just written. Clearing the slot gives length 0 and is
                // ignored, so backspace or a reset never sends a request.
                if (editable.toString().length() == 1) {
                    String finalStrPassword = "";

                    // Digits are joined in slot order, e.g. slots 1,2,3,4,5,6 give "123456".
                    for (int i = 0; i < 6; i++) {
                        finalStrPassword += moneyNumber[i].getText()
                                .toString().trim();

                    }
                    hideVirtualKeyboard();
                    //校验原资金密码
                    String customerId = UserManager.getInstance().getMemberNo();
                    String account = UserManager.getInstance().getToken();
                    HashMap<String, String> titleeMap = new HashMap<>();
                    titleeMap.put("m", "checkoldpwd");
                    titleeMap.put("customerId", customerId);
                    titleeMap.put("type", "fund_pwd");
                    // The server receives only the MD5 hash of the six digits, never the digits
                    // themselves.
                    titleeMap.put("old_pwd", Md5Utils.md5(finalStrPassword));

                    LogUtils.info("********finalStrPassword entered");
                    showLoadingDialog();
                    HttpUtils.request(netErrorDialog,titleeMap, account,loadingDialog,true,
                            new HttpUtils.ResponseCallback() {
                        @Override
                        public void onResponse(CommonBean resultBean) {
                            // A null response is ignored, so the screen keeps its filled slots and
                            // hidden keypad.
                            if (resultBean != null) {
                                if (TextUtils.equals("1", resultBean.getCode())) {//成功

                                    // The caller receives result code 100 with "payCodePwd" set to
                                    // "1" when it asked for a password check.
                                    if (haveInputPayPwd.equals("0")) {
                                        Intent intent = new Intent();
                                        intent.putExtra("payCodePwd", "1");
                                        setResult(100, intent);// 返回码
                                        finish();
                                    } else {
                                        Intent intent = new Intent(AuthenticatePayPasswordActivity.this, AccountSecurityActivity.class);
                                        intent.putExtra("haveFinger",haveFinger);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (TextUtils.equals("1226", resultBean.getCode())){
                                    clearPasswordInput();
                                    showVirtualKeyboard();
                                    new DialogHelper(AuthenticatePayPasswordActivity.this).showSafetyInspectionDialog("", resultBean.getMsg(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });

                                } else {
                                    // Any other code only shows the message, leaving the filled
                                    // slots and the cursor at 5.
                                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), resultBean.getMsg());
                                }
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Click targets are attached by AuthenticatePayPasswordActivity_ViewBinding. The cancel area
     * just closes this screen, and forgotten password opens VerifyDocumentCodeActivity and closes
     * this one.
     */
    @OnClick({R.id.ll_back, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(ResourceUtils.getContext(), VerifyDocumentCodeActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }


}
