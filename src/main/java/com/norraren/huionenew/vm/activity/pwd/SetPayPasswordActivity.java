/*
 * Collects the first entry of a six-digit payment password on an on-screen keypad, checks it
 * against local rules, and hands it to SetPayPasswordOnceMoreActivity for confirmation. Keypad
 * taps move currentIndex through six slots. Each slot stores its digit in a hidden TextView and
 * shows a mask image in its place. A text watcher on the last slot fires once that slot gets a
 * digit, joins the six slots and runs isValidPassword. initData reads the reset mode from the
 * launching intent, which decides which extras go on to the confirmation screen, and a result of
 * 200 from that screen closes this one too.
 */
package com.norraren.huionenew.vm.activity.pwd;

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

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

public class SetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;

    private Animation animIn;
    private Animation animOut;
    /**
     * Index of the last filled slot, -1 when none and at most 5; it is the cursor for both typing
     * and backspace.
     */
    private int currentIndex = -1;
    private GridView gridView;
    /**
     * Parallel slot arrays: passwordTexts holds the typed digit and passwordImages the mask shown
     * over it, with index i in one always paired with index i in the other.
     */
    private TextView[] passwordTexts;
    private ImageView[] passwordImages;
    /**
     * Key labels indexed by grid position; the digit entered is the "name" entry of the map at the
     * tapped position.
     */
    private ArrayList<Map<String, String>> valueList;

    /**
     * Reset mode from the intent: "1" changes a known password, "2" resets with phone and
     * verification code, and any other value, null included, is a first-time set.
     */
    private String resetType;
    private String oldPassword;
    private String verificationCode;
    private String phone;

    private void initAnimation(){
        animIn = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        animOut = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_pay_password);
        ButterKnife.bind(this);
        tvTitleCenter.setText(ResourceUtils.getString(R.string.set_pay_password));
        rlRight.setVisibility(View.GONE);

        initAnimation();

        // The value list and the grid come from the same keypad view, so grid positions line up
        // with valueList indexes.
        valueList = virtualKeyboardView.getValueList();
        passwordTexts = new TextView[6];
        passwordImages = new ImageView[6];

        passwordTexts[0] = findViewById(R.id.tv_pass1);
        passwordTexts[1] = findViewById(R.id.tv_pass2);
        passwordTexts[2] = findViewById(R.id.tv_pass3);
        passwordTexts[3] = findViewById(R.id.tv_pass4);
        passwordTexts[4] = findViewById(R.id.tv_pass5);
        passwordTexts[5] = findViewById(R.id.tv_pass6);

        passwordImages[0] = findViewById(R.id.img_pass1);
        passwordImages[1] = findViewById(R.id.img_pass2);
        passwordImages[2] = findViewById(R.id.img_pass3);
        passwordImages[3] = findViewById(R.id.img_pass4);
        passwordImages[4] = findViewById(R.id.img_pass5);
        passwordImages[5] = findViewById(R.id.img_pass6);

        gridView = virtualKeyboardView.getGridView();

        // Tapping the password row brings the keypad back after position 9 or a completed entry
        // has hidden it.
        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard();
            }
        });
    }

    private void hideKeyboard() {
        virtualKeyboardView.startAnimation(animOut);
        virtualKeyboardView.setVisibility(View.GONE);
    }

    private void showKeyboard() {
        virtualKeyboardView.setFocusable(true);
        virtualKeyboardView.setFocusableInTouchMode(true);
        virtualKeyboardView.startAnimation(animIn);
        virtualKeyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * Empties all six slots and rewinds the cursor so the next digit lands in slot 0; emptying
     * slot 5 also fires its watcher, which ignores it because the length is 0.
     */
    private void clearPassword() {
        currentIndex = -1;
        for (int i = 0; i < 6; i++) {
            passwordTexts[i].setText("");
            passwordImages[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {

        // Relies on initView having run first, since gridView and the slot arrays are filled
        // there.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 回退键被点击
                if (position == 11) {
                    // Same as currentIndex >= 0: with nothing typed (-1) the tap does nothing,
                    // otherwise the current slot is emptied, its text shown, its mask hidden and
                    // the cursor stepped back.
                    if (currentIndex-1 >= -1) {//判断是否删除完毕
                        //设置删除图片
                        passwordTexts[currentIndex].setText("");
                        passwordTexts[currentIndex].setVisibility(View.VISIBLE);
                        passwordImages[currentIndex].setVisibility(View.INVISIBLE);
                        currentIndex--;//模拟光标回移
                    }

                } else if (position == 9){
                    // Grid position 9 dismisses the keypad instead of entering a value.
                    hideKeyboard();
                } else {
                    // Every other position below 11 enters a digit; positions above 11 do nothing.
                    if (position < 11) {
                        // Advances only while a slot is free: starting from -1, six taps fill
                        // slots 0 to 5, and at 5 further digits are dropped.
                        if (currentIndex >= -1 && currentIndex < 5) {
                            currentIndex++;
                            passwordTexts[currentIndex].setVisibility(View.INVISIBLE);
                            passwordImages[currentIndex].setVisibility(View.VISIBLE);
                            // The text is set last, so when slot 5 receives its digit the watcher
                            // below sees the whole row already filled.
                            passwordTexts[currentIndex].setText(valueList.get(position).get("name"));//设置选中的文本
                        }
                    }
                }
            }
        });

        // Watching only the sixth slot makes filling the row the trigger, and the length check
        // ignores the slot being cleared back to empty.
        passwordTexts[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 1) {
                    String password = "";
                    // Joins slots 0 to 5 in order, so a full row gives a six-character string.
                    for (int i = 0; i < 6; i++) {
                        password += passwordTexts[i].getText().toString().trim();
                    }
                    hideKeyboard();
                    // On failure isValidPassword has already shown the reason, so the slots are
                    // just cleared for another attempt.
                    if (isValidPassword(password)) {
                        // Every branch forwards the first password. Mode "1" adds the old
                        // password, and mode "2" adds phone and verification code. Request code
                        // 300 is matched in onActivityResult.
                        if (TextUtils.equals("1", resetType)) {
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPayPasswordOnceMoreActivity.class);
                            intent.putExtra("first_password", password);
                            intent.putExtra("is_reset_password", "1");
                            intent.putExtra("old_pwd", oldPassword);
                            startActivityForResult(intent, 300);
                        } else if (TextUtils.equals("2", resetType)) {
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPayPasswordOnceMoreActivity.class);
                            intent.putExtra("first_password", password);
                            intent.putExtra("is_reset_password", "2");
                            intent.putExtra("phone", phone);
                            intent.putExtra("verification_code", verificationCode);
                            startActivityForResult(intent, 300);
                        } else {
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPayPasswordOnceMoreActivity.class);
                            intent.putExtra("first_password", password);
                            startActivityForResult(intent, 300);
                        }

                    } else {
                        clearPassword();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // phone is read in every mode but forwarded only in mode "2".
        resetType = intent.getStringExtra("is_reset_password");
        phone = intent.getStringExtra("phone");
        if (TextUtils.equals("1", resetType)) {
            oldPassword = intent.getStringExtra("old_pwd");
        } else if (TextUtils.equals("2", resetType)) {
            verificationCode = intent.getStringExtra("verification_code");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 from the confirmation screen means the password was stored, and passing 200
        // on lets the caller of this screen see the same success.
        if (requestCode == 300 && resultCode == 200) {
            setResult(200);
            finish();
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checks in a fixed order: length, then sequential digits, then one repeated digit,
     * then equality with the old password. It stops at the first failure and shows its message.
     * Example: "123456" passes the length check and fails as sequential.
     */
    public boolean isValidPassword(String password) {
        boolean bResult = true;
        // This length check also guards the digit checks below, which read charAt(0) and
        // charAt(1).
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.password_length_at_least_six));
            bResult = false;
        } else {
            if (isSequentialDigits(password)) {
                //请勿设置连续数字，以便保护您的资金损失
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.sequence_number_cannot_be_used));
                bResult = false;
            } else if (isAllSameDigit(password)) {
                //请勿设置相同的数字作为密码，以便保护您的资金损失
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.same_digit_cannot_be_used));
                bResult = false;
            } else if (isSameAsOldPassword(password)) {
                //新旧密码一致
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.same_with_old_password));
                bResult = false;
            }
        }
        return bResult;
    }

    /**
     * 判断各位数是否相同
     */
    public boolean isAllSameDigit(String password) {

        // Compares each later character to the first: "111111" returns true, while "111112"
        // returns false at index 5.
        char firstNum = password.charAt(0);
        for (int i = 1; i < password.length(); i++) {
            if (password.charAt(i) != firstNum) {
                return false;
            }
        }
        return true;
    }

    // 相邻两位的差值都相同且为 -1 或 1 时视为连续数字
    public boolean isSequentialDigits(String password) {
        // The step between the first two characters must be +1 or -1, and every later step must
        // equal it. Example: "123456" and "654321" return true, while "123465" breaks at index 4
        // and returns false.
        int diff = password.charAt(1) - password.charAt(0);
        if (diff != -1 && diff != 1) {
            return false;
        }
        for (int i = 2; i < password.length(); i++) {
            if (password.charAt(i) - password.charAt(i - 1) != diff) {
                return false;
            }
        }
        return true;
    }

    public boolean isSameAsOldPassword(String password) {
        boolean isSameAsOldPassword = false;
        // oldPassword is set only in mode "1", so in other modes this returns false and never
        // blocks.
        if (!TextUtils.isEmpty(oldPassword)) {
            isSameAsOldPassword = oldPassword.equals(password);
        }
        return isSameAsOldPassword;
    }
}
