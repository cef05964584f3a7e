/*
 * Drives the personal-center screen. On creation it fills the header text, the merchant button and
 * a horizontal balance-card list from cached UserManager values. It then requests account balance,
 * account info and the activity switch again on every resume, on every re-show after the first
 * resume, and through the listener registered on refreshLayout. Each reply is decrypted with
 * EasyAES, parsed with the shared Gson and written into views or into balanceList, the list object
 * the AccountCardAdapter was built around, before the adapter is notified. Click handlers open
 * other screens. The account-security path checks the pay-password flag and fingerprint support
 * first, and checkFingerprintSupport records why support failed in fingerprintState for the next
 * screen.
 */
package com.norraren.huionenew.vm.fragment;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.BaseBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.decoration.SpaceItemDecoration;
import com.norraren.huionenew.utils.ListUtils;
import com.norraren.huionenew.views.SelectButton;
import com.norraren.huionenew.vm.activity.bank.BankCardsActivity;
import com.norraren.huionenew.vm.activity.merchantassistant.MerchantAssistant;
import com.norraren.huionenew.vm.activity.merchantmanagement.MerchantManagement;
import com.norraren.huionenew.vm.activity.pwd.AuthenticateBiometricActivity;
import com.norraren.huionenew.vm.activity.pwd.AuthenticatePayPasswordActivity;
import com.norraren.huionenew.vm.activity.set.AccountDetailActivity;
import com.norraren.huionenew.vm.activity.set.AccountSetActivity;
import com.norraren.huionenew.vm.activity.set.PersonInfoActivity;
import com.norraren.huionenew.vm.activity.set.SetActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;
import com.norraren.huionenew.vm.activity.web.WebActivity;
import com.norraren.huionenew.vm.adapter.AccountCardAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心
 */
public class PersonalHOFragment extends BaseFragment {

    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_account_no)
    TextView tvAccountNo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_balance_visiible)
    View imgBalanceVisiible;
    @BindView(R.id.layoutBalance)
    View layoutBalance;
    @BindView(R.id.service_merchant_assistant)
    SelectButton service_merchant_assistant;
    @BindView(R.id.service_merchant_management)
    SelectButton service_merchant_management;
    @BindView(R.id.account_security)
    SelectButton account_security;
    @BindView(R.id.invite_btn)
    SelectButton inviteBtn;
    @BindView(R.id.view_title)
    View viewTitle;


    /**
     * This is the same list instance handed to AccountCardAdapter in initView, so it is cleared
     * and refilled in place and then the adapter is notified. Each fill ends by appending one
     * empty AccbalanceBean after the real balances.
     */
    private List<AccountBalanceBean.AccbalanceBean> balanceList;
    private AccountCardAdapter balanceAdapter;

    //指纹支持状态，传给验证界面：1系统版本过低 2不支持指纹 3未设置锁屏 4未录入指纹
    private String fingerprintState = "0";
    private FingerprintDialogFragment fingerprintDialog = null;

    /**
     * Stays true until the first onResume has started its refresh. While it is true, refreshData
     * keeps netErrorDialog and onHiddenChanged skips its refresh.
     */
    private boolean firstLoad=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_ho, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The registered callback calls refreshData, so a refresh from refreshLayout runs the same
        // three requests as onResume.
        refreshLayout.a(new d_2() {//下拉刷新，请求网络
            @Override
            public void b(i refreshlayout) {
                refreshData();
            }
        });

        refreshLayout.b(false);
    }

    /**
     * Fills the screen from cached UserManager data before any network reply, so name, masked
     * account number and buttons appear at once. showPersonInfo and handleAccountBalance overwrite
     * them later.
     */
    void initView() {
        String isMerchant = UserManager.getInstance().getIsMerchant();
        LogUtils.info("当前ismerchant==" + isMerchant);

        // Only merchant values "1" and "3" show the merchant-management button; any other value
        // hides it.
        if (isMerchant.equals("1") || isMerchant.equals("3")) {
            service_merchant_management.setVisibility(View.VISIBLE);
        } else {
            service_merchant_management.setVisibility(View.GONE);
        }
        boolean visiible = UserManager.getInstance().isBalanceVisible();
        // The eye button's selected state is the inverse of the stored preference: stored true
        // gives selected false. The card flags set two lines below then follow the selected state.
        imgBalanceVisiible.setSelected(!visiible);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1
                , 20, 0, true));
        //recyclerView禁止列表闪(局部刷新) 闪烁就是默认动画效果
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        tvMemberName.setText(
                "1".equals(UserManager.getInstance().getAuthStatus()) ?
                        UserManager.getInstance().getUserName() : getString(R.string.no_auth_label));
        tvAccountNo.setText(StringUtils.maskPhone(UserManager.getInstance().getAccountNo()));

        if (balanceList == null) {
            balanceList = new ArrayList<AccountBalanceBean.AccbalanceBean>();
        }

        // Appending the empty bean makes the list non-empty, so the size check two lines below
        // leaves layoutBalance VISIBLE.
        balanceList.add(new AccountBalanceBean.AccbalanceBean());
        setBalanceVisible(imgBalanceVisiible.isSelected());
        layoutBalance.setVisibility(balanceList.size() > 0 ? View.VISIBLE : View.GONE);

        // The adapter and its click listener are created only once. Later fills reuse them through
        // notifyDataSetChanged, and any card opens AccountSetActivity.
        if (balanceAdapter == null) {
            balanceAdapter = new AccountCardAdapter(getActivity(), balanceList);
            recyclerView.setAdapter(balanceAdapter);

            balanceAdapter.setListener(new AccountCardAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {//点击进入账户设置
                    startActivity(new Intent(getActivity(), AccountSetActivity.class));
                }
            });
        }
    }

    /**
     * 请求的三个网络：1.账户余额  2.用户信息  3.活动开通状态
     */
    void refreshData() {
        // After the first resume, netErrorDialog is cleared before the three requests, so null is
        // what HttpUtils.request receives. On the first load the existing value is passed.
        if(!firstLoad){
            netErrorDialog=null;
        }
        loadAccountBalance();
        loadAccountInfo();
        loadActivitySwitch();
    }

    /**
     * Takes the encrypted data string from getAccInfo and decrypts and parses it into
     * PersonInfoBean. It sets the name from mb_auth ("1" shows the username, anything else the
     * no-auth label) and finally stores mb_auth in UserManager.
     */
    private void showPersonInfo(String data) {
        data = EasyAES.decrypt(data);

        PersonInfoBean personData = MyApplication.getGson().fromJson(data, PersonInfoBean.class);

        tvMemberName.setText("1".equals(personData.getMb_auth()) ?
                personData.getUsername() : getString(R.string.no_auth_label));
        tvAccountNo.setText(StringUtils.maskPhone(UserManager.getInstance().getAccountNo()));
        // A blank url sets the default head icon. Otherwise the image is fetched with OkGo, tagged
        // with this fragment.
        if (!StringUtils.isBlank(personData.getUrl())) {
            ((GetRequest) OkGo.get(personData.getUrl()).tag(this))
                    .execute(new BitmapCallback() {
                        @Override
                        public void onSuccess(Response<Bitmap> response) {
                            Bitmap bitmap = response.body();
                            // The bitmap arrives asynchronously, and unbind in the view binding
                            // sets imgHead to null. This check keeps a late reply from writing to
                            // a torn-down view.
                            if (bitmap != null && imgHead != null) {
                                imgHead.setImageBitmap(bitmap);
                            }
                        }
                    });
        } else {
            imgHead.setImageResource(R.drawable.default_head_icon);
        }

        UserManager.getInstance().setMbAuth(personData.getMb_auth());
    }

    /**
     * Copies one flag to every bean, including the trailing empty one. Callers must call
     * notifyDataSetChanged afterwards for the cards to redraw.
     */
    void setBalanceVisible(boolean visible) {
        for (AccountBalanceBean.AccbalanceBean bean : balanceList) {
            bean.setVisibleBalance(visible);
        }
    }

    /**
     * 加载账户信息
     */
    void loadAccountInfo() {
        String memberNo = UserManager.getInstance().getMemberNo();
        String userToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        // Sends method getAccInfo with memberNo and the stored token. On code "1" the payload goes
        // to showPersonInfo; on any other code the server's msg goes to a short ToastUtils2
        // builder.
        map.put("m", "getAccInfo");//加载用户信息
        map.put("memberNo", memberNo);
        HttpUtils.request(netErrorDialog, map, userToken, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {//表示正常加載出来
                        showPersonInfo(commonBean.getData());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity()
                                , commonBean.getMsg());
                    }
                }
                // Runs on every success callback, also for a null bean or a non-"1" code. Only the
                // error path calls f(false) instead.
                refreshLayout.g();
            }

            @Override
            public void onError(Response<String> response) {
                refreshLayout.f(false);
            }
        });
    }

    /**
     * 加载账户余额信息
     */
    void loadAccountBalance() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getaccbalance");// 加载余额
        map.put("customerId", UserManager.getInstance().getMemberNo());// 加载客户余额
        // Uses ResponseCallback, which supplies only onResponse here. It acts only when code is
        // "1" and data is non-empty; otherwise balanceList and the cards stay as they were.
        HttpUtils.request(netErrorDialog, map, UserManager.getInstance().getToken(), null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())
                            && !TextUtils.isEmpty(commonBean.getData())) {
                        handleAccountBalance(EasyAES.decrypt(commonBean.getData()));
                    }
                }
            }
        });
    }

    /**
     * 加载活动开通状态
     */
    private void loadActivitySwitch() {
        String memberNo = UserManager.getInstance().getMemberNo();
        String userToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getactivityswitch");//加载活动开关
        // The activity switch is queried for this member with type "2". Only code "1" reaches
        // handleInviteSwitch.
        map.put("mb_no", memberNo);
        map.put("type", "2");
        HttpUtils.request(netErrorDialog, map, userToken, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {//表示正常加載出来
                        handleInviteSwitch(EasyAES.decrypt(commonBean.getData()));
                    }
                }
            }

            // Errors are ignored, so inviteBtn keeps whatever visibility it had.
            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 处理推广开关按钮是否显示
     */
    private void handleInviteSwitch(String data) {
        // A status of "1" shows the invite button and any other status hides it. A null bean or an
        // unbound button leaves visibility untouched.
        BaseBean baseBean = MyApplication.getGson().fromJson(data, BaseBean.class);
        if (baseBean != null && inviteBtn != null) {
            if (TextUtils.equals("1", baseBean.getStatus())) {
                inviteBtn.setVisibility(View.VISIBLE);
            } else {
                inviteBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据返回的账户信息进行处理
     * 1.判断是否显示备付金账户
     *
     * @param data 返回数据
     */
    void handleAccountBalance(String data) {
        // Parses the decrypted balance JSON, replaces the list contents, filters by the locally
        // stored showCcys map, appends the empty bean and redraws.
        AccountBalanceBean accountBalanceBean = MyApplication.getGson().fromJson(data, AccountBalanceBean.class);
        if (accountBalanceBean != null) {
            List<AccountBalanceBean.AccbalanceBean> balances = accountBalanceBean.getAccbalance();
            if (balanceList == null) {//创建新得容器
                balanceList = new ArrayList<>();
            }
            // Old cards are always dropped. When the reply has no balances, the list ends up
            // holding only the empty bean.
            if (balanceList != null && balanceList.size() > 0) {
                balanceList.clear();//若旧数据存在，先移除旧数据
            }
            if (balances != null && balances.size() > 0) {
                //显示账户余额列表
                List<AccountBalanceBean.AccbalanceBean> balanceList1 = ListUtils.sort(balances);
                //从本地获取是否显示备付金账户
                String reservelist = UserManager.getInstance().getShowCcys();
                // Example: sorted balances with ids A and B and a stored showCcys of
                // {"A":"1","B":"0"} give [A, empty bean]. With no stored showCcys both are kept,
                // giving [A, B, empty bean] in the order ListUtils.sort returns.
                if (!TextUtils.isEmpty(reservelist)) {
                    HashMap<String, String> map = new HashMap<>();
                    // If the stored string is not valid JSON the map stays empty. No lookup then
                    // matches "1", and only the empty bean is shown.
                    try {
                        map = MyApplication.getGson().fromJson(reservelist, HashMap.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < balanceList1.size(); i++) {
                        if ("1".equals(map.get(balanceList1.get(i).getCcy_id()))) {
                            balanceList.add(balanceList1.get(i));
                        }
                    }
                } else {
                    balanceList.addAll(balanceList1);
                }
                // The shared field gets the full sorted list, not the filtered one. It is updated
                // only when the reply has at least one balance.
                MyApplication.accountBalances = balanceList1;
            }

            balanceList.add(new AccountBalanceBean.AccbalanceBean());
            //防止该控件还没创建
            if (imgBalanceVisiible != null) {
                // The new beans arrive without the flag, so it is reapplied from the button's
                // current selected state before notifying.
                setBalanceVisible(imgBalanceVisiible.isSelected());
            }
            if (layoutBalance != null) {
                layoutBalance.setVisibility(balanceList.size() > 0 ? View.VISIBLE : View.GONE);
            }
            balanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first; firstLoad turns false only after this refresh
        // has started.
        refreshData();
        System.out.println("resume");
        firstLoad=false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden-state changes before the first resume never trigger a refresh; later re-shows do.
        if (!hidden&&!firstLoad) {
            System.out.println("hidden = [" + hidden + "]");
            refreshData();
        }

    }

    @OnClick
    void onClickSetBtn() {
        startActivity(new Intent(getActivity(), SetActivity.class));
    }

    @OnClick
    void onClickBalanceVisible(View view) {
        // Reads the state before flipping it. Trace: selected true saves true, then the button and
        // every card flag become false. Selected false saves false and both become true, so the
        // stored value stays the inverse of the button state, as initView expects.
        boolean visible = view.isSelected();
        UserManager.getInstance().saveBalanceVisible(visible);
        view.setSelected(!visible);
        setBalanceVisible(!visible);
        balanceAdapter.notifyDataSetChanged();
    }

    @OnClick
    void onClickLookMore() {
        startActivity(new Intent(getActivity(), AccountDetailActivity.class));
    }

    @OnClick
    void onClickHeadMsg(View headMsgView) {
        startActivity(new Intent(ResourceUtils.getContext(), PersonInfoActivity.class));
    }

    @OnClick
    void onClickCouponCard() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The type extra, 1 here and 2 in onClickInviteBtn, is the only difference between these
        // two WebActivity launches.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 推广
     */
    @OnClick
    void onClickInviteBtn() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 银行卡
     */
    @OnClick
    void onClickBacnkCard() {
        Intent intent = new Intent(ResourceUtils.getContext(), BankCardsActivity.class);
        startActivity(intent);
    }

    /**
     * 我的客服
     */
    @OnClick
    void onClickServiceStaff() {
        LogUtils.info(MyApplication.getLanguage() + "当前我的客服MyApplication.contactUrl=" + MyApplication.contactUrl);
        Intent intent = new Intent(ResourceUtils.getContext(), ContactUSActivity.class);
        String language = MyApplication.getLanguage();
        // Only "zh-cn" gets the Chinese page; "en" and every other language open the English
        // asset.
        if (TextUtils.equals("zh-cn", language)) {
            intent.putExtra("html_url", "file:///android_asset/Network.html");
        } else if (TextUtils.equals("en", language)) {
            intent.putExtra("html_url", "file:///android_asset/NetworkEn.html");
        } else {
            intent.putExtra("html_url", "file:///android_asset/NetworkEn.html");
        }
        intent.putExtra("title", ResourceUtils.getString(R.string.my_service_staff_label));
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 商家助手按钮
     */
    @OnClick
    void onClickMerchantAssistant() {
        Intent intent = new Intent(ResourceUtils.getContext(), MerchantAssistant.class);
        startActivity(intent);
    }

    /**
     * 商家管理按钮
     */
    @OnClick
    void onClickMerchantManagement() {
        LogUtils.info("商家助手--------------------");
        Intent intent = new Intent(ResourceUtils.getContext(), MerchantManagement.class);
        startActivity(intent);
    }

    /**
     * 关于我们
     */
    @OnClick
    void onClickAboutUs() {
        Intent intent = new Intent(ResourceUtils.getContext(), AboutUsActivity.class);
        String language = MyApplication.getLanguage();
        // Uses the same language rule as onClickServiceStaff with the about-us assets, and sets no
        // type extra.
        if (TextUtils.equals("zh-cn", language)) {
            intent.putExtra("html_url", "file:///android_asset/about_us.html");
        } else if (TextUtils.equals("en", language)) {
            intent.putExtra("html_url", "file:///android_asset/about_us_en.html");
        } else {
            intent.putExtra("html_url", "file:///android_asset/about_us_en.html");
        }
        intent.putExtra("title", ResourceUtils.getString(R.string.about_norraren));
        startActivity(intent);
    }

    /**
     * 账户与安全
     */
    @OnClick
    void onClickAccountSecurity() {
        String fdPwd = UserManager.getInstance().getPayPasswordFlag();
        LogUtils.info("fdPwd-------" + fdPwd);
        // Pay-password flag not "1" prompts the user to set one. With flag "1" and no fingerprint
        // support, the pay-password screen opens. With support and a stored state of "0" or empty
        // it also opens; any other state opens the biometric screen.
        if (!TextUtils.equals("1", fdPwd)) {//若是未设置支付密码
            promptSetPayPassword();
        } else {//已设置支付密码
            // This call only feeds the log; the next line calls it again, and each failing call
            // rewrites fingerprintState.
            LogUtils.info("supportFingerprint()=" + checkFingerprintSupport());
            if (!checkFingerprintSupport()) {//如果手机不支持指纹验证
                gotoPayPasswordAuth();
            } else {//支持手机指纹验证

                LogUtils.info("else1----------");
                String fingerPrint = UserManager.getInstance().getState();
                LogUtils.info("--------state=" + fingerPrint);
                if (fingerPrint.equals("0") || fingerPrint.equals("")) {//如果没有设置指纹，也没有设置指纹密码
                    gotoPayPasswordAuth();
                } else {//如果设置了指纹密码
                    LogUtils.info("else2----------");
                    gotoBiometricAuth();
                }
            }
        }
    }

    /**
     * 跳转到安全验证密码界面
     */
    private void gotoPayPasswordAuth() {
        Intent intent = new Intent(getActivity(), AuthenticatePayPasswordActivity.class);
        // The "haveFinger" extra carries the reason code from the latest failing
        // checkFingerprintSupport call, or "0" if none has failed.
        intent.putExtra("haveFinger", fingerprintState);
        getActivity().startActivity(intent);
    }

    /**
     * 跳转到生物识别验证界面
     */
    public void gotoBiometricAuth() {
        Intent intent = new Intent(getActivity(), AuthenticateBiometricActivity.class);
        intent.putExtra("haveFinger", fingerprintState);
        getActivity().startActivity(intent);
    }

    /**
     * 检查手机是否支持指纹支付
     */
    public boolean checkFingerprintSupport() {

        // The version check must come first: getSystemService(Class) and FingerprintManager exist
        // only from API 23. Older devices therefore return false with state "1" before touching
        // either.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//安卓版本小于6.0
            LogUtils.info("if--------");
            fingerprintState = "1";
            return false;
        }

        KeyguardManager keyguardManager = getActivity().getSystemService(KeyguardManager.class);
        FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);

        //判断设备是否支持指纹。
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            fingerprintState = "2";
            return false;
        }
        //判断是否设置了安全锁屏。
        if (!keyguardManager.isKeyguardSecure()) {
            fingerprintState = "3";
            return false;
        }
        //判断是否有已经录入的指纹。
        if (!fingerprintManager.hasEnrolledFingerprints()) {//如果没有注册过指纹，就提示录入指纹
            fingerprintState = "4";
            return false;
        }
        // A true result leaves fingerprintState unchanged.
        return true;
    }


}
