/*
 * Runs a phone top-up screen that pays from the user's USD balance. The user enters a number on an
 * in-app keypad, from history or from a contact, then taps one of eight fixed amounts, which leads
 * through a coupon lookup, a password-entry payment sheet and a payment request. Typed text is
 * regrouped on every change into blocks of 3, 3 and the rest, always starting with 0, and a
 * dropdown shows up to three matching numbers from a ";"-joined history kept by UserManager.
 * initData loads that history and the balance, and the balance response fills tvBalance and
 * accountNo, which the later payment steps depend on. A tile tap runs validateAndProceed,
 * requestCoupon and goToPayment, and once the password is entered submitPayment saves the number
 * and opens the success page on success.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.statusbar.tint.StatusBarTint;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CashResultBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonPayBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.PermissionUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.ActivityUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.DecimalMath;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.bills.RechargeOrderListActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessNewActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.adapter.NumberHistoryAdapter;
import com.norraren.huionenew.vm.fragment.payfragment.CommonPayFragment;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listener and data setup use views bound in initView, so initView has to run before
 * initListener and initData.
 */
public class PhoneRechargeActivity extends BaseActivity {

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.iv_collapse_icon)
    ImageView ivCollapseIcon;
    /**
     * Loaded once by initAnimations and reused on every show and hide; these fields stay null
     * until initAnimations runs, so the keypad and dropdown helpers need it first.
     */
    private Animation keyboardShowAnim;
    private Animation keyboardHideAnim;
    private Animation historyShowAnim;
    private Animation historyHideAnim;
    /**
     * Created in initView over historyList; filterHistory and clearHistory change that same list
     * in place and then notify this adapter, so historyList must never be reassigned.
     */
    private NumberHistoryAdapter historyAdapter;
    @BindView(R.id.llNumberHistoryContainer)
    LinearLayout llNumberHistoryContainer;
    @BindView(R.id.lvNumberHistory)
    ListView lvNumberHistory;
    @BindView(R.id.virtual_keyboard_view)
    VirtualKeyboardView virtualKeyboardView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.ll_fourth)
    LinearLayout llFourth;
    @BindView(R.id.ll_fifth)
    LinearLayout llFifth;
    @BindView(R.id.ll_sixth)
    LinearLayout llSixth;
    @BindView(R.id.ll_seventh)
    LinearLayout llSeventh;
    @BindView(R.id.ll_eighth)
    LinearLayout llEighth;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_first_desc)
    TextView tvFirstDesc;
    @BindView(R.id.tv_second_desc)
    TextView tvSecondDesc;
    @BindView(R.id.tv_third_desc)
    TextView tvThirdDesc;
    @BindView(R.id.tv_fourth_desc)
    TextView tvFourthDesc;
    @BindView(R.id.tv_fifth_desc)
    TextView tvFifthDesc;
    @BindView(R.id.tv_sixth_desc)
    TextView tvSixthDesc;
    @BindView(R.id.tv_seventh_desc)
    TextView tvSeventhDesc;
    @BindView(R.id.tv_eighth_desc)
    TextView tvEighthDesc;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.tv_fourth)
    TextView tvFourth;
    @BindView(R.id.tv_fifth)
    TextView tvFifth;
    @BindView(R.id.tv_sixth)
    TextView tvSixth;
    @BindView(R.id.tv_seventh)
    TextView tvSeventh;
    @BindView(R.id.tv_eighth)
    TextView tvEighth;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.text_operators_lates)
    TextView text_operators_lates;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.layout_content)
    View layoutContent;
    @BindView(R.id.ll_more_btn)
    LinearLayout llMoreBtn;
    @BindView(R.id.tv_collapse_label)
    TextView tvCollapseLabel;

    /**
     * Filled by parseAccountBalance; only the entry whose currency name is USD feeds tvBalance,
     * accountNo and currencyId.
     */
    private List<AccountBalanceBean.AccbalanceBean> accountBalances;
    /**
     * Read from UserManager in initData and sent with the balance, coupon and payment requests;
     * null until then.
     */
    private String memberNo;
    private String tokenStr;
    /**
     * Decrypted coupon JSON from requestCoupon, or empty when none came back; goToPayment and
     * submitPayment both branch on whether it is empty.
     */
    private String quanJson = "";
    /**
     * Numeric copy of rechargeMoney set in validateAndProceed, e.g. "5" becomes 5.0; goToPayment
     * prices the order from it.
     */
    private double amount;
    /**
     * 暂存
     */
    private String phoneNum;
    /**
     * Amount string set by the tapped tile, from "1" to "50"; it stays set between taps and is
     * sent as ord_amt and amount.
     */
    private String rechargeMoney;
    /**
     * Key labels of the virtual keyboard indexed by grid position; the keypad click handler
     * appends the "name" entry of the tapped position.
     */
    private ArrayList<Map<String, String>> valueList;
    private GridView gridView;

    /**
     * 初始化动画
     */
    private void initAnimations() {
        keyboardShowAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        keyboardHideAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
        historyShowAnim = AnimationUtils.loadAnimation(this, R.anim.drop_down_in);
        historyHideAnim = AnimationUtils.loadAnimation(this, R.anim.drop_down_out);
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up each @BindView id in it.
        setContentView(R.layout.activity_phone_recharge);
        StatusBarTint.setColor(this, ResourceUtils.getColor(R.color.color_1F28CF), false);
        ButterKnife.bind(this);
        tvTitleCenter.setText(R.string.phone_recharge);
        tvTitleRight.setText(R.string.bill);
        getAppInfo();
        getClientId();

        // 初始化动画
        initAnimations();

        // 键盘
        valueList = virtualKeyboardView.getValueList();
        // Kept so initListener can attach the click and long-click handlers to the keys.
        gridView = virtualKeyboardView.getGridView();


        // 电话号码
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the keypad also lists history matching the current text; isFirst true
                // lets filterHistory open the dropdown if it is hidden.
                showKeyboard();

                // 显示历史记录
                filterHistory(tvPhone.getText().toString(), true);
            }
        });

        //点击关闭历史记录
        llNumberHistoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideHistory();
            }
        });


        // Must exist before any filterHistory call, since that method notifies it.
        historyAdapter = new NumberHistoryAdapter(this, historyList);
        lvNumberHistory.setAdapter(historyAdapter);

    }

    /**
     * AndPermission callback for request 355 when granted; it opens the system contacts list with
     * request code 300.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantPermissions) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 300);
    }

    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    /**
     * Current dropdown contents: at most three entries of allNumbers, shared with historyAdapter.
     */
    private List<String> historyList = new ArrayList();

    /**
     * Rebuilds historyList from allNumbers by prefix match with spaces ignored, so input "012 3"
     * matches a saved "0123456"; empty input matches everything and yields the first three saved
     * numbers. With isFirst false the dropdown is never opened here, only closed when nothing
     * matches, so typing alone cannot open it.
     */
    public void filterHistory(String input, Boolean isFirst) {
        historyList.clear();
        for (String number : allNumbers) {
            if (number.replace(" ", "").startsWith(input.replace(" ", ""))) {
                historyList.add(number);
                // 最多显示三条记录
                if (historyList.size() == 3) break;
            }
        }
        historyAdapter.notifyDataSetChanged();
        // 第一次输入提示所有记录
        if (historyList.size() > 0) {
            // Starts the show animation only when the dropdown is not already visible, so repeated
            // taps do not restart it.
            if (isFirst && llNumberHistoryContainer.getVisibility() != View.VISIBLE) {
                llNumberHistoryContainer.startAnimation(historyShowAnim);
                llNumberHistoryContainer.setVisibility(View.VISIBLE);
            }

        } else {
            if (llNumberHistoryContainer.getVisibility() == View.VISIBLE) {
                hideHistory();
            }

        }
    }

    /**
     * Plays the hide animation even when the container is already gone.
     */
    public void hideHistory() {
        llNumberHistoryContainer.startAnimation(historyHideAnim);
        llNumberHistoryContainer.setVisibility(View.GONE);
    }

    public List loadSavedNumbers() {
        String jsonStr = UserManager.getInstance().getPhoneHistory();
        if (jsonStr == null || TextUtils.isEmpty(jsonStr.trim())) {
            return new ArrayList();
        }
        // Entries are ";"-separated, newest first as saveNumber writes them, e.g.
        // "012345678;098765432" gives two numbers; initData copies this fixed-size list into
        // allNumbers so the history stays modifiable.
        String[] strings = jsonStr.split(";");
        return Arrays.asList(strings);
    }

    private List<String> allNumbers = new ArrayList<>();

    /**
     * Moves the number, with spaces removed, to the front and drops an earlier copy so each number
     * appears once. Example: saving "012 345 678" when allNumbers is ["098765432", "012345678"]
     * yields ["012345678", "098765432"].
     */
    public void saveNumber(String number) {
        String newNumber = number.replace(" ", "").trim().toString();
        // 号码已存在，则删除旧号码
        int index = allNumbers.indexOf(newNumber);
        if (index >= 0) {
            allNumbers.remove(index);
        }
        allNumbers.add(0, newNumber);
        // Persists the whole list as one ";"-joined string, the format loadSavedNumbers splits.
        UserManager.getInstance().savePhoneHistory(TextUtils.join(";", allNumbers.toArray()));
    }

    /**
     * Empties the memory list, the adapter and the stored string together, so a later
     * loadSavedNumbers returns an empty list.
     */
    public void clearHistory() {
        allNumbers.clear();
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        UserManager.getInstance().savePhoneHistory("");
        llNumberHistoryContainer.setVisibility(View.GONE);
    }

    /**
     * 校验手机号码的分组格式
     */
    private boolean isValidPhoneFormat(String number) {
        // 不以空格开头或结尾
        if (number != null && (number.endsWith(" ") || number.startsWith(" ")))
            return false;
        // Accepts only the grouping formatPhone produces: one group of up to 3, or 3 then up to 3,
        // or 3, 3 and any rest. "012 34" passes, while "0123" (first group of 4), "012 3456", a
        // leading or trailing space and a double space (which makes an empty group) all fail.
        String[] parts = number.split(" ");
        // 空值
        if (parts == null || parts.length == 0)
            return true;
        // 首组最多3个字符
        if (parts.length == 1) {
            return parts[0].length() <= 3;
        }

        // 二组最对6个字符，首组是3个字符，二组最多3个字符
        if (parts.length == 2) {
            return parts[0].length() == 3 && parts[1].length() <= 3;
        }
        // 三组，首组是3个字符，二组是3个字符，第三组不限制
        if (parts.length >= 3) {
            return parts[0].length() == 3 && parts[1].length() == 3;
        }
        return true;
    }

    /**
     * Strips all spaces, then puts one after the first three characters. Examples: "0123" becomes
     * "012 3", "012345678" becomes "012 345 678" and "01234567890" becomes "012 345 67890"; three
     * or fewer characters come back unchanged.
     */
    private String formatPhone(String numberStr) {
        String phone = numberStr.replaceAll(" ", "");
        if (phone.length() > 3) {
            String ret = "";
            ret += phone.substring(0, 3);
            phone = phone.substring(3);
            ret += " ";
            // Only a remainder longer than 3 gets a second space, so "0123456" becomes "012 345 6"
            // but "012345" becomes "012 345".
            if (phone.length() > 3) {
                ret += phone.substring(0, 3);
                phone = phone.substring(3);
                ret += " ";
            }
            ret += phone;
            return ret;
        } else {
            return phone;
        }
    }

    @Override
    protected void initListener() {
        text_operators_lates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //运营商资费
                Intent intent = new Intent(ResourceUtils.getContext(), AboutUsActivity.class);
                MyApplication.getInstance();
                String operatorCharge_url = "https://topup.example/Home/Comm/TopUp";
                // The page address and title reach AboutUsActivity through the html_url and title
                // extras.
                intent.putExtra("html_url", operatorCharge_url);
                intent.putExtra("title", ResourceUtils.getString(R.string.operators_lates_package));
                startActivity(intent);
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below 11 other than 9 append that key's label; 9 hides the keypad and
                // 11 deletes one character, doing nothing on empty text. Every setText here fires
                // the TextWatcher below, which regroups the result.
                if (position < 11 && position != 9) { //点击0~9按钮
                    String content = tvPhone.getText() + valueList.get(position).get("name");
                    tvPhone.setText(content);
                } else {
                    String value = tvPhone.getText().toString();
                    if (position == 11 && value.length() > 0) {// 点击删除键
                        // Deleting from "012 3" leaves "012 ", which the watcher rejects for its
                        // trailing space and rewrites as "012".
                        tvPhone.setText(value.substring(0, value.length() - 1));
                    } else if (position == 9) {
                        // 隐藏键盘
                        hideKeyboard();
                    }
                }

            }
        });

        // A long press on the delete key clears the whole number and returns true to consume the
        // press; other keys return false and leave it unhandled.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String value = tvPhone.getText().toString();
                if (position == 11 && value.length() > 0) {// 点击删除键
                    tvPhone.setText("");
                    return true;
                }
                return false;
            }
        });

        //设置输入内容变换流程监听器
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //输完之后这个方法
            @Override
            public void afterTextChanged(Editable editable) {
                // Text not starting with 0 gets a 0 in front and is regrouped; text starting with
                // 0 is regrouped only when isValidPhoneFormat rejects it. Each setText re-enters
                // this method, which stops once the text is valid. Typing 1, 2, 3 gives "01",
                // "012", then "0123", rewritten to "012 3"; the dropdown is then refiltered.
                String val = tvPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(val)) {
                    if (!val.startsWith("0")) {
                        tvPhone.setText(formatPhone("0" + val));
                    } else {
                        // 验证格式
                        if (!TextUtils.isEmpty(val) && !isValidPhoneFormat(tvPhone.getText().toString())) {
                            tvPhone.setText(formatPhone(val));
                        }
                    }
                }
                // Checked after any rewrite above, so the hint shows only while the field is
                // really empty.
                if (tvPhone.getText().toString().isEmpty()) {
                    tvPhoneHint.setVisibility(View.VISIBLE);
                } else {
                    tvPhoneHint.setVisibility(View.GONE);
                }

                //搜索历史记录
                filterHistory(val, false);
            }
        });

        //历史记录
        lvNumberHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved numbers have no spaces, so the watcher regroups the picked one, e.g.
                // "012345678" shows as "012 345 678".
                String number = historyList.get(position);
                hideHistory();
                tvPhone.setText(number);
            }
        });

    }

    @Override
    protected void initData() {
        // With any history the newest number is prefilled and the keypad hidden; otherwise the
        // keypad opens for input.
        allNumbers.addAll(loadSavedNumbers());
        if (allNumbers.size() > 0) {
            tvPhone.setText(allNumbers.get(0));
            // 隐藏键盘
            hideKeyboard();
        } else {
            showKeyboard();
        }

        // Both must be read before getAccBalance, which sends them with its request.
        memberNo = UserManager.getInstance().getMemberNo();
        tokenStr = UserManager.getInstance().getToken();
        //获取账号余额
        getAccBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, clipboard text containing a dash is replaced by the part between its
        // first and second dash: "Name-012345678-x" leaves "012345678". Text whose split yields
        // one part, such as "abc-", is left alone.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && !TextUtils.isEmpty(clipboard.getText())) {
            String info = clipboard.getText().toString();
            if (info.contains("-") && info.split("-").length > 1) {
                clipboard.setText(info.split("-")[1]);
            }
        }
    }

    /**
     * 获取账号余额
     */
    private void getAccBalance() {
        // On code "1" the data field is decrypted with EasyAES and parsed, filling tvBalance and
        // accountNo; code "1028" shows the server message in a dialog. Other codes or empty data
        // leave the balance blank, which validateAndProceed reports as a failed connection.
        showLoadingDialog();
        Map<String, String> params = new HashMap();
        params.put("m", "getaccbalance");
        params.put("customerId", memberNo);
        HttpUtils.request(this.netErrorDialog, params, tokenStr, this.loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String accBalanceEnc = commonBean.getData();
                        if (!TextUtils.isEmpty(accBalanceEnc)) {
                            String decrypt = EasyAES.decrypt(accBalanceEnc);
                            parseAccountBalance(decrypt);
                        }

                    } else if (TextUtils.equals("1028", commonBean.getCode())) {
                        showDialog(commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void parseAccountBalance(String accData) {
        // If several entries are USD the last one wins; with none, the balance text and account
        // fields stay unset.
        AccountBalanceBean accountBalanceBean = MyApplication.getGson().fromJson(accData, AccountBalanceBean.class);
        if (accountBalanceBean != null) {
            accountBalances = accountBalanceBean.getAccbalance();
            for (int i = 0; i < accountBalances.size(); i++) {
                if (TextUtils.equals("USD", accountBalances.get(i).getCcy_name())) {
                    tvBalance.setText(accountBalances.get(i).getAmount());
                    accountNo = accountBalances.get(i).getAccount_no();
                    currencyId = accountBalances.get(i).getCcy_id();
                }
            }
        }
    }

    private String accountNo;
    private String currencyId;

    /**
     * Each amount tile sets rechargeMoney, highlights itself and validates at once, so one tap
     * both selects and moves on to payment.
     */
    @OnClick({R.id.ll_back, R.id.ll_first, R.id.ll_second, R.id.ll_third, R.id.ll_fourth, R.id.ll_fifth, R.id.ll_sixth, R.id.ll_seventh, R.id.ll_eighth, R.id.ll_more_btn, R.id.ll_clear_container, R.id.rl_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back: //点击返回键
                this.finish();
                break;
            case R.id.rl_right:
                openRechargeOrders();
                break;
            case R.id.ll_first: // 点击$1
                rechargeMoney = "1";
                selectOption(llFirst, tvFirst, tvFirstDesc);
                validateAndProceed();
                break;
            case R.id.ll_second: // 点击$2
                rechargeMoney = "2";
                selectOption(llSecond, tvSecond, tvSecondDesc);
                validateAndProceed();
                break;
            case R.id.ll_third: // 点击$4
                rechargeMoney = "4";
                selectOption(llThird, tvThird, tvThirdDesc);
                validateAndProceed();
                break;
            case R.id.ll_fourth: // 点击$5
                rechargeMoney = "5";
                selectOption(llFourth, tvFourth, tvFourthDesc);
                validateAndProceed();
                break;
            case R.id.ll_fifth: // 点击$8
                rechargeMoney = "8";
                selectOption(llFifth, tvFifth, tvFifthDesc);
                validateAndProceed();
                break;
            case R.id.ll_sixth: // 点击$10
                rechargeMoney = "10";
                selectOption(llSixth, tvSixth, tvSixthDesc);
                validateAndProceed();
                break;
            case R.id.ll_seventh: // 点击$20
                rechargeMoney = "20";
                selectOption(llSeventh, tvSeventh, tvSeventhDesc);
                validateAndProceed();
                break;
            case R.id.ll_eighth: // 点击$50
                rechargeMoney = "50";
                selectOption(llEighth, tvEighth, tvEighthDesc);
                validateAndProceed();
                break;

            case R.id.ll_more_btn:
                // Toggles the extra panel and swaps the label and arrow icon to match the new
                // state.
                if (llMore.getVisibility() == View.VISIBLE) {
                    llMore.setVisibility(View.GONE);
                    tvCollapseLabel.setText(R.string.recharge_more_label);
                    ivCollapseIcon.setImageResource(R.drawable.ic_down);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                    tvCollapseLabel.setText(R.string.recharge_less_label);
                    ivCollapseIcon.setImageResource(R.drawable.ic_up);
                }
                break;

            case R.id.ll_clear_container:
                clearHistory();
                break;
        }
    }

    /**
     * 验证输入并继续
     */
    private void validateAndProceed() {
        // Checks stop at the first failure with a toast: empty number, under 6 digits, no amount,
        // amount not above zero, balance not yet loaded. Amounts of 2000 or more also need auth
        // status "1", or an authentication dialog appears. Spaces go first, so "012 345" counts as
        // 6 digits.
        hideKeyboard();

        phoneNum = tvPhone.getText().toString().trim().replaceAll(" ", "");
        // 验证手机号码
        if (TextUtils.isEmpty(phoneNum)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_phone_no));
            return;
        }
        if (phoneNum.length() < 6) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.the_phone_number_is_wrong_format));
            return;
        }
        // 验证充值金额
        if (TextUtils.isEmpty(rechargeMoney)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_select_recharge_amount));
            return;
        }

        if (Double.parseDouble(rechargeMoney) <= 0) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_amount));
            return;
        }

        if (TextUtils.isEmpty(tvBalance.getText().toString().trim())) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
            return;
        }

        if (DecimalMath.greaterOrEqual(rechargeMoney, "2000") && !TextUtils.equals("1", UserManager.getInstance().getAuthStatus())) {
            DialogHelper helper = new DialogHelper(this);
            helper.showAuthenticationDialog();
            return;
        }

        // Kept as a double for goToPayment; rechargeMoney stays the string sent to the server.
        amount = Double.parseDouble(rechargeMoney);

        ActivityUtils.hideSoftInput(this);

        // All checks above still run on such a tap; only the coupon request and the payment sheet
        // are skipped.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }

        requestCoupon();
    }

    /**
     * 请求赠予抵用券数据
     */
    private void requestCoupon() {
        LogUtils.info("getHongBao--------------------------");
        // Cleared before each request so a coupon from an earlier amount cannot reach this order
        // when the new response has none.
        quanJson = "";  //重置对象
        showLoadingDialog();
        Map<String, String> params = new HashMap();
        params.put("m", "getQuan");
        params.put("mb_no", memberNo);
        params.put("biz", "100");
        params.put("ord_amt", rechargeMoney);
        params.put("ccy", "USD");
        HttpUtils.request(netErrorDialog, params, tokenStr, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String quanstr = commonBean.getData();
                        if (!TextUtils.isEmpty(EasyAES.decrypt(quanstr))) {
                            quanJson = EasyAES.decrypt(quanstr);
                            LogUtils.info("hongBaoJson 1=====" + quanJson);
                        }
                    } else {
                        LogUtils.info("hongBaoJson 2=====" + quanJson);
                    }
                }

                // Payment opens whatever the result: a code other than "1" or empty decrypted data
                // leaves quanJson empty, and onError proceeds too, so coupon failures never block
                // the recharge.
                goToPayment();
            }

            @Override
            public void onError(Response<String> response) {
                goToPayment();
            }
        });
    }

    private void goToPayment() {
        //跳转支付
        CommonPayBean model = new CommonPayBean();
        // The sheet built here reports back through the listener below, which is where
        // submitPayment starts.
        model.setcSymbol("$");
        model.setHongBaoJson(quanJson);
        // With a coupon the full amount is shown; without one it is 99% of it, e.g. 50.0 becomes
        // 49.5.
        if (!TextUtils.isEmpty(quanJson)) {
            model.setOrderAmountD(amount);
        } else {
            model.setOrderAmountD(amount * 0.99);
        }
        // amount is a double, so a $5 order reads "... - $5.0".
        model.setOrderDescription(ResourceUtils.getString(R.string.phone_recharge) + " - $" + amount);
        model.setPaymentMethod(getString(R.string.balance_pay_label, "USD"));

        LogUtils.info("-------------------=" + model.getOrderAmountD());

        Bundle bundle = new Bundle();
        bundle.putParcelable("ser", model);
        CommonPayFragment fragment = new CommonPayFragment();
        fragment.setArguments(bundle);

        // The sheet calls back once the password is entered; phoneNum and rechargeMoney are read
        // from the fields at that moment, as validateAndProceed left them.
        fragment.setListener(new CommonPayFragment.PayListener() {
            @Override
            public void onPasswordComplete(CommonPayFragment fragment, String fundPasswordStr, String hongBaoJson1, String quanAmt) {
                //提交支付
                submitPayment(phoneNum, rechargeMoney, fundPasswordStr, fragment, hongBaoJson1, quanAmt);
            }

            @Override
            public void onBillListClick(CommonPayFragment fragment) {
                //交易记录
                fragment.dismiss();
                openRechargeOrders();
                finish();
            }
        });
        fragment.show(getSupportFragmentManager(), "payDetailFragment");
    }

    /**
     * Passes the same biz code "100" that the coupon and payment requests send.
     */
    private void openRechargeOrders() {
        Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderListActivity.class);
        intent.putExtra("recharge_biz", "100");
        startActivity(intent);
    }

    /**
     * 提交充值数据
     */
    private void submitPayment(String phoneNum, String rechargeMoney, String fundPasswordStr, final CommonPayFragment fragment, String hongBaoJson1, String hongBaoJson2) {
        // Chooses bizpay when a coupon JSON was fetched and the sheet returned a coupon id, else
        // bizpay2. The password goes only as its MD5 hash, acc_no comes from the USD balance
        // entry, and remark carries the digits-only number.
        Map<String, String> params = new HashMap();
        if (!TextUtils.isEmpty(quanJson) && !hongBaoJson1.equals("")) {
            params.put("m", "bizpay");
        } else {
            params.put("m", "bizpay2");
        }
        params.put("member_no", memberNo);
        params.put("biz", "100");
        params.put("amount", rechargeMoney);
        params.put("acc_no", accountNo);
        params.put("remark", phoneNum);
        params.put("client_id", clientId);
        params.put("fund_pwd", Md5Utils.md5(fundPasswordStr));
        // quan_id and quan_amt go out only when the sheet returned a coupon id; the last
        // parameter, filled from the sheet's quanAmt, becomes quan_amt.
        if (!TextUtils.isEmpty(hongBaoJson1)) {
            params.put("quan_id", hongBaoJson1);
            params.put("quan_amt", hongBaoJson2);
        }
        // The ip parameter is the app-info bean as JSON with IPAddress set to
        // MyApplication.serverUrl; when appInfoBean is null a fresh one is built from
        // DeviceInfoHelper for this request only.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(PhoneRechargeActivity.this);
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfoBean));
        }
        HttpUtils.request(null, params, tokenStr, null, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {

                    // On code "1" the data is decrypted and parsed; only a parsed result saves the
                    // number and opens the success page, while a failed parse is logged and
                    // nothing else happens.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String jsonStr = EasyAES.decrypt(commonBean.getData());
                        CashResultBean cashBean = null;
                        try {
                            cashBean = MyApplication.getGson().fromJson(jsonStr, CashResultBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (cashBean != null) {
                            // History is written only here, after a successful payment, so
                            // abandoned or failed attempts never enter it.
                            saveNumber(phoneNum);
                            String orderSDId = cashBean.getSn(); //订单sn
                            openSuccessPage(orderSDId, "");
                        }
                    } else if (TextUtils.equals("1109", commonBean.getCode())) {
                        new DialogHelper(mContext).showForgetPasswordDialog("", commonBean.getMsg());
                        fragment.showPasswordInput();
                    } else {
                        // Any other code closes the sheet and toasts the server message.
                        fragment.dismiss();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures leave the sheet open and pass to its showError.
                fragment.showError();
            }
        });
    }

    private void openSuccessPage(String orderSDId, String goodsInfo) {
        Intent intent = new Intent(this, PaySuccessNewActivity.class);
        intent.putExtra("order_sn", orderSDId);
        // goodsInfo fills the amount extra; the only caller passes an empty string.
        intent.putExtra("amount", goodsInfo);
        intent.putExtra("order_type", "100");
        startActivity(intent);

        // Finishing here means Back from the success page does not return to this screen.
        finish();
    }


    /**
     * 设置选中项
     */
    private void selectOption(View containerView, View selectedText, View bottomTipsView) {
        // Clearing all eight tiles first keeps exactly one tile, with its amount and description
        // texts, selected at a time.
        resetSelection();

        // 设置选中状态
        containerView.setSelected(true);
        selectedText.setSelected(true);
        bottomTipsView.setSelected(true);
    }

    /**
     * 重置所有选项状态
     */
    private void resetSelection() {
        // 重置所有TextView
        tvFirst.setSelected(false);
        // Covers all eight tiles in three view groups; adding a tile means adding it here too.
        tvSecond.setSelected(false);
        tvThird.setSelected(false);
        tvFourth.setSelected(false);
        tvFifth.setSelected(false);
        tvSixth.setSelected(false);
        tvSeventh.setSelected(false);
        tvEighth.setSelected(false);

        tvFirstDesc.setSelected(false);
        tvSecondDesc.setSelected(false);
        tvThirdDesc.setSelected(false);
        tvFourthDesc.setSelected(false);
        tvFifthDesc.setSelected(false);
        tvSixthDesc.setSelected(false);
        tvSeventhDesc.setSelected(false);
        tvEighthDesc.setSelected(false);

        // 重置所有LinearLayout
        llFirst.setSelected(false);
        llSecond.setSelected(false);
        llThird.setSelected(false);
        llFourth.setSelected(false);
        llFifth.setSelected(false);
        llSixth.setSelected(false);
        llSeventh.setSelected(false);
        llEighth.setSelected(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the result of openContactPicker, which uses request code 257; the display_name
        // and data1 columns of each returned row are read and the last number is kept.
        if (requestCode == 257 && data != null) {
            Uri uri = data.getData();
            String num = null;
            // 创建内容解析者
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = contentResolver.query(uri, new String[]{"display_name", "data1"}, null, null, null);
            }
            while (cursor.moveToNext()) {
                String username = cursor.getString(cursor.getColumnIndex("display_name"));
                num = cursor.getString(cursor.getColumnIndex("data1"));
            }
            cursor.close();  //一定要记得关闭游标

            if (num != null) {
                // Dashes become spaces, spaces are removed, and the literal "+855" and "+86" are
                // deleted wherever they occur. Example: "+855 12-345-678" becomes "12345678",
                // which the text watcher then shows as "012 345 678".
                num = num.replaceAll("-", " ").replaceAll(" ", "").replaceAll("\\+855", "").replaceAll("\\+86", "");
            }

            // Numbers longer than 10 characters after cleanup are rejected with a toast and the
            // field is left as it was.
            if (num.length() > 10) {
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.the_phone_number_is_wrong_format));
            } else {
                tvPhone.setText(num);
                // 隐藏键盘
                hideKeyboard();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "phone" extra replaces the field; with a dash only the part between the first and
        // second dash is kept, e.g. "Name-012345678" gives "012345678". A blank or missing extra
        // changes nothing.
        String phone = intent.getStringExtra("phone");
        if (!StringUtils.isBlank(phone)) {
            if (phone.contains("-")) {
                phone = phone.split("-")[1];
            }
            tvPhone.setText(phone);
            // The keypad opens when the kept part is empty and hides otherwise.
            if (TextUtils.isEmpty(phone)) {
                showKeyboard();
            } else {
                hideKeyboard();
            }
        }
    }

    /**
     * Plays the slide-out animation even when the keypad is already hidden.
     */
    private void hideKeyboard() {
        virtualKeyboardView.startAnimation(keyboardHideAnim);
        virtualKeyboardView.setVisibility(View.GONE);
    }

    /**
     * Animates only when the keypad is not already visible, so repeated calls do not restart the
     * slide-in.
     */
    private void showKeyboard() {
        virtualKeyboardView.setFocusable(true);
        virtualKeyboardView.setFocusableInTouchMode(true);
        if (virtualKeyboardView.getVisibility() != View.VISIBLE) {
            virtualKeyboardView.startAnimation(keyboardShowAnim);
            virtualKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the picker at once only when PermissionUtils reports contacts access for request code
     * 257.
     */
    @OnClick
    void onClickRecord() {
        if (PermissionUtils.checkContactsPermission(PhoneRechargeActivity.this, 257)) {
            openContactPicker();
        }
    }

    /**
     * 打开通讯录选择器
     */
    private void openContactPicker() {
        // Picks from the phone-number directory type, so the returned URI points at a phone row
        // whose data1 column onActivityResult reads; request code 257 matches the check there.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 257);
    }

}
