/*
 * First step of pay-password reset: the user re-enters the current six-digit pay password on a
 * custom keyboard, and the server checks it. Key presses on the keyboard grid fill six TextView
 * slots in order, tracked by currentIndex, with a dot image shown for each filled slot. When the
 * sixth slot gets its digit, a watcher joins all six digits, hashes them with MD5 and sends
 * "checkoldpwd". Success leads after three seconds to SetPayPasswordActivity with the entered
 * digits, and failure clears the slots. The forget-password link skips this check and opens
 * VerifyDocumentCodeActivity instead.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.os.Handler;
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

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 找回支付密码 - 第一步：验证原支付密码
 */
public class ForgetPayPasswordActivity extends BaseActivity{

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;


    private GridView keyboardGrid;
    private Animation pushInAnim;//显示动画
    private Animation pushOutAnim;//隐藏动画
    /**
     * Key data from VirtualKeyboardView, indexed by grid position. Each entry's "name" value is
     * the text written into a slot.
     */
    private ArrayList<Map<String, String>> valueList;

    /**
     * Index of the last filled slot: -1 when empty and 5 when all six are filled. The next digit
     * goes to currentIndex + 1.
     */
    private int currentIndex = -1;  //用于记录当前输入密码格位置
    /**
     * Both arrays have six entries in slot order and are filled in initView. initListener and
     * clearPasswordInput assume this length.
     */
    private TextView[] passwordTexts;//密码显示文本
    private ImageView[] passwordImages;  //密码圆点


    //初始化动画
    private void initAnimations() {
        pushInAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        pushOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_pay_password);
        ButterKnife.bind(this);
        tvTitleCenter.setText(ResourceUtils.getString(R.string.input_old_pay_password));
        rlRight.setVisibility(View.GONE);
        //动画
        initAnimations();
        //键盘的设置
        tvForgetPassword.setVisibility(View.VISIBLE);
        valueList = virtualKeyboardView.getValueList();
        //密码文本显示
        passwordTexts=new TextView[6];
        //获取填充圆点
        passwordImages=new ImageView[6];
        //填充第一个密码布局
        passwordTexts[0] = (TextView)findViewById(R.id.tv_pass1);
        passwordTexts[1] = (TextView)findViewById(R.id.tv_pass2);
        passwordTexts[2] = (TextView)findViewById(R.id.tv_pass3);
        passwordTexts[3] = (TextView)findViewById(R.id.tv_pass4);
        passwordTexts[4] = (TextView)findViewById(R.id.tv_pass5);
        passwordTexts[5] = (TextView)findViewById(R.id.tv_pass6);
        //显示为圆形的密码文本
        passwordImages[0] = (ImageView) findViewById(R.id.img_pass1);
        passwordImages[1] = (ImageView) findViewById(R.id.img_pass2);
        passwordImages[2] = (ImageView) findViewById(R.id.img_pass3);
        passwordImages[3] = (ImageView) findViewById(R.id.img_pass4);
        passwordImages[4] = (ImageView) findViewById(R.id.img_pass5);
        passwordImages[5] = (ImageView) findViewById(R.id.img_pass6);
        //键盘的表
        keyboardGrid = virtualKeyboardView.getGridView();
        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    private void hideKeyboard(){
        // The out animation starts before the view is set GONE. Entered digits are kept, so
        // tapping the password row reopens the keyboard where the user left off.
        virtualKeyboardView.startAnimation(pushOutAnim);
        virtualKeyboardView.setVisibility(View.GONE);
    }

    private void showKeyboard(){
        virtualKeyboardView.setFocusable(true);
        virtualKeyboardView.setFocusableInTouchMode(true);
        virtualKeyboardView.startAnimation(pushInAnim);
        virtualKeyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets to the empty state so the next key press fills slot 0. Setting "" on the last slot
     * does not start a new check, because the watcher reacts only to a length of 1.
     */
    private void clearPasswordInput(){
        currentIndex=-1;
        for (int i=0;i<passwordTexts.length;i++){
            passwordTexts[i].setText("");
            passwordImages[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {

        //对虚拟键盘的监听
        keyboardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions 0–8 and 10 enter a digit, 9 hides the keyboard and 11 deletes;
                // any other position does nothing.
                if(position<11 && position != 9){
                    // Input stops once currentIndex reaches 5, so a seventh press is ignored.
                    // Starting from -1, six presses fill slots 0 through 5.
                    if(currentIndex>=-1 && currentIndex<5){
                        //输入
                        currentIndex++;
                        // The digit stays in the TextView but is hidden, so only the dot is seen.
                        // The text is still read when the password is assembled.
                        passwordTexts[currentIndex].setVisibility(View.INVISIBLE);
                        //把圆点设置为可见
                        passwordImages[currentIndex].setVisibility(View.VISIBLE);
                        passwordTexts[currentIndex].setText(valueList.get(position).get("name"));
                    }
                }else{
                    if(position==11){
                        //删除
                        if(currentIndex-1>=-1){//避免删除过度执行越界
                            passwordTexts[currentIndex].setText("");
                            passwordTexts[currentIndex].setVisibility(View.VISIBLE);
                            //把圆点设置为不可见
                            passwordImages[currentIndex].setVisibility(View.INVISIBLE);
                            currentIndex--;
                        }
                    }else if (position==9){
                        //隐藏
                        hideKeyboard();
                    }
                }

            }
        });

        // Watching only the last slot means the check runs when the sixth digit is written,
        // because slots are filled strictly in order.
        passwordTexts[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the slot by delete or reset gives length 0 and is ignored.
                if(s.toString().length() == 1){
                    String passwordValue = "";
                    // Joins slots 0 to 5 in order. Each slot holds one key label, so six presses
                    // give a six-character string.
                    for (int j=0;j<6;j++){
                        passwordValue += passwordTexts[j].getText().toString().trim();
                    }
                    hideKeyboard();

                    //开始网络操作
                    String customerId = UserManager.getInstance().getMemberNo();
                    String token = UserManager.getInstance().getToken();

                    HashMap<String, String> map = new HashMap<>();
                    map.put("m" , "checkoldpwd");
                    map.put("customerId" , customerId);
                    map.put("type" , "fund_pwd");
                    // Only the MD5 hash of the digits is sent here. The unhashed string is kept in
                    // oldPassword for the next screen.
                    map.put("old_pwd" , Md5Utils.md5(passwordValue));

                    // Final copy so the inner Runnable can read it.
                    final String oldPassword = passwordValue;

                    showLoadingDialog();
                    HttpUtils.request(netErrorDialog, map, token , loadingDialog , true, new HttpUtils.ResponseCallback() {
                        @Override
                        public void onResponse(CommonBean bean) {

                            if (bean != null) {
                                if (TextUtils.equals("1" , bean.getCode())) {

                                    new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), bean.getMsg());
                                    //3秒后，重新开启界面
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(ResourceUtils.getContext(), SetPayPasswordActivity.class);
                                            intent.putExtra("old_pwd" , oldPassword);
                                            intent.putExtra("is_reset_password" , "1");
                                            startActivity(intent);
                                            finish();
                                        }
                                    } , 3000);

                                } else {
                                    // A rejected password empties all six slots so the user can
                                    // start over. The keyboard stays hidden until the password row
                                    // is tapped.
                                    clearPasswordInput();
                                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                                }
                            }
                        }
                    });

                }
            }
        });

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.ll_back, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_forget_password:
                //跳转到 输入身份验证码 界面
                startActivity(new Intent(ResourceUtils.getContext(), VerifyDocumentCodeActivity.class));
                finish();
                break;
        }
    }
}
