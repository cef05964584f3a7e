/*
 * Lists the member's saved bank cards and payment accounts fetched from the server, and lets the
 * user add, edit, delete or pick one. The "card_type" and "ccy_name" extras decide which add rows
 * are shown, which filter goes into the list request, and whether tapping an item opens a
 * follow-on screen. initData reloads the whole list on every onResume, decrypts and parses the
 * reply into bankCards, and the adapter and all item listeners index that list by position.
 * Deleting an item, or returning from an add or edit screen, shows fresh data because of that
 * reload. A 700 result from any screen started with request code 200 is passed back to this
 * screen's caller as 300, and this screen then closes.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BankBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.decoration.SpaceItemDecoration;
import com.norraren.huionenew.views.swipeview.SwipeItemLayout;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.withdraw.CashFirstActivity;
import com.norraren.huionenew.vm.activity.withdraw.RechargeToAlipayActivity;
import com.norraren.huionenew.vm.adapter.bankcard.BankCardAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BankCardActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add_bank_card)
    LinearLayout llAddBankCard;
    @BindView(R.id.ll_add_wechat_account)
    LinearLayout llAddWechatAccount;
    @BindView(R.id.ll_add_alipay_account)
    LinearLayout llAddAlipayAccount;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Created on the first successful load only; later loads hand it the new list, so
     * setItemListeners runs once.
     */
    private BankCardAdapter adapter;
    /**
     * memberNo and token are read again from UserManager at the start of each initData, and
     * deleteCard reuses them; a delete can only start from a list that a load has filled.
     */
    private String memberNo;
    private String token;
    /**
     * Sent as the list filter and checked by the item click handler; only "21" and "22" make items
     * open another screen, and initView clears "23" to empty.
     */
    private String cardType = "";
    /**
     * Optional currency filter from the launching intent; it is sent to the server and passed to
     * the add-card screen only when non-empty.
     */
    private String ccyName = "";


    @Override
    protected void initView() {
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bank_card));
        tvTitleRight.setText(ResourceUtils.getString(R.string.add_bank_card));
        Intent intent = getIntent();
        ccyName = intent.getStringExtra("ccy_name");
        cardType = intent.getStringExtra("card_type");
        // TextUtils.isEmpty also covers a missing extra, for which getStringExtra returns null.
        if (TextUtils.isEmpty(cardType)) {
            llAddWechatAccount.setVisibility(View.GONE);
        } else if (TextUtils.equals(cardType, "22")) { // 支付宝账户列表
            tvTitleLeft.setText(ResourceUtils.getString(R.string.alipay_account));
            tvSearch.setText(R.string.search_ali_account_label);
            rlRight.setVisibility(View.GONE);
            llAddBankCard.setVisibility(View.GONE);
            llAddWechatAccount.setVisibility(View.GONE);
        } else if (TextUtils.equals(cardType, "23")) { // 不按卡类型筛选
            llAddWechatAccount.setVisibility(View.GONE);
            // Clearing the value removes the filter from the list request, and it also makes item
            // taps do nothing, because the click handler acts only on "21" or "22".
            cardType = "";
            rlSearch.setVisibility(View.GONE);
        } else if (TextUtils.equals(cardType, "21")) {
            llAddAlipayAccount.setVisibility(View.GONE);
            llAddWechatAccount.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(10), false));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Replaced as a whole by each successful load. The adapter is given this same list, so the
     * positions from its callbacks index into it.
     */
    private ArrayList<BankBean> bankCards;

    /**
     * The position is captured when delete is tapped and used only once the user confirms; the
     * negative button just closes the dialog.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_sure_tip);
        builder.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCard(position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void deleteCard(final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "delbankcard");
        map.put("member_no", memberNo);
        // The position must still be a valid index in bankCards at confirm time; bankCards changes
        // only when a load succeeds.
        map.put("card_id", bankCards.get(position).getCard_id());
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // A code of "1" marks success, and the list is then fetched again rather than
                    // the row being removed locally. Any other code shows the server message as a
                    // short toast, and a null reply is ignored.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        initData();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here also refreshes the list whenever the user comes back from an add, edit or
        // search screen, so onActivityResult does not reload it itself.
        initData();
    }

    @Override
    protected void initData() {
        // Credentials are read on every load, so a changed login takes effect on the next resume.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "bankcardlist");
        map.put("member_no", memberNo);
        // One request for page 1 with a limit of 1000 entries; no further pages are ever
        // requested.
        map.put("page", "1");
        map.put("limit", "1000");
        map.put("card_type", cardType);
        if (!TextUtils.isEmpty(ccyName)) {
            map.put("ccy_name", ccyName);
        }
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // The data field arrives encrypted; it is decrypted into JSON text and
                        // parsed as a list of BankBean.
                        String decryptData = EasyAES.decrypt(commonBean.getData());
                        LogUtils.debug(decryptData);
                        Type type = new TypeToken<ArrayList<BankBean>>() {
                        }.getType();
                        bankCards = MyApplication.getGson().fromJson(decryptData, type);
                        // Gson can return null here, so an empty list takes its place and the
                        // adapter and the position lookups always get a non-null list.
                        if (bankCards == null) {
                            bankCards = new ArrayList<>();
                        }
                        // The first success builds the adapter and attaches the listeners before
                        // setting it on the RecyclerView; later successes only swap the data.
                        if (adapter == null) {
                            adapter = new BankCardAdapter(bankCards);
                            setItemListeners();
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setBankList(bankCards);
                        }

                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }


    /**
     * rl_right and ll_add_bank_card share one branch, so the title-bar button and the add-card row
     * both open AddBankCardActivity.
     */
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.ll_add_bank_card,R.id.ll_add_wechat_account, R.id.ll_add_alipay_account ,R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
            case R.id.ll_add_bank_card:
                Intent bankCardIntent = new Intent(this, AddBankCardActivity.class);
                if (!TextUtils.isEmpty(ccyName)) {
                    bankCardIntent.putExtra("ccy_name", ccyName);
                }
                // All four launches in this method use request code 200, which onActivityResult
                // checks for a 700 result.
                startActivityForResult(bankCardIntent, 200);
                break;
            case R.id.ll_add_alipay_account:
                Intent alipayAccountIntent = new Intent(this, AddAlipayActivity.class);
                // AddAlipayActivity handles both kinds of account: "type" is "1" from the Alipay
                // row and "2" from the WeChat row.
                alipayAccountIntent.putExtra("type", "1");
                startActivityForResult(alipayAccountIntent, 200);
                break;
            case R.id.ll_add_wechat_account:
                Intent wechatAccountIntent = new Intent(this, AddAlipayActivity.class);
                wechatAccountIntent.putExtra("type", "2");
                startActivityForResult(wechatAccountIntent, 200);
                break;
            case R.id.rl_search:
                Intent intent = new Intent(ResourceUtils.getContext(),BankCardSearchActivity.class);
                intent.putExtra("card_type", cardType);
                intent.putExtra("ccy_name", ccyName);
                startActivityForResult(intent, 200);
                break;
        }
    }


    /**
     * Attaches the item-tap and swipe-action handlers to the adapter; each handler looks up
     * bankCards by the adapter position at the moment of the event.
     */
    void setItemListeners() {
        adapter.setItemClickListener(new BankCardAdapter.BankCardItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter holder, View view, int position) {
                // For example, with cardType "21" a tap opens CashFirstActivity with the bank name
                // as accountName, and with "22" it opens RechargeToAlipayActivity with the account
                // name. For "" or any other value the tap is ignored.
                if (!TextUtils.equals(cardType, "21") && !TextUtils.equals(cardType, "22")) {
                    return;
                }
                Intent intent = new Intent();
                if (TextUtils.equals(cardType, "22")) {
                    intent.setClass(BankCardActivity.this, RechargeToAlipayActivity.class);
                    intent.putExtra("accountName", bankCards.get(position).getAcc_name());
                } else if (TextUtils.equals(cardType, "21")) {
                    intent.setClass(BankCardActivity.this, CashFirstActivity.class);
                    intent.putExtra("accountName", bankCards.get(position).getBank_name());
                }
                // These extra names are a contract with the receiving screens, so renaming any of
                // them has to be matched there.
                intent.putExtra("acccountNo", bankCards.get(position).getAcc_id());
                intent.putExtra("bankId", bankCards.get(position).getCard_id());
                intent.putExtra("name", bankCards.get(position).getAcc_name());
                intent.putExtra("address", bankCards.get(position).getBank_addr());
                startActivity(intent);
            }

        });
        adapter.setActionListener(new BankCardAdapter.BankCardActionListener() {
            @Override
            public void onRemarkClick(final int position) {
                // The bean itself is passed as a Parcelable, so BankBean must implement Parcelable
                // or the cast fails at run time. Account entries open ModifyAlipayActivity with
                // type "1" and request code 600; cards open ModifyBankCardActivity with code 500.
                if (bankCards.get(position).isAlipayAccount()) {
                    Intent alipayIntent = new Intent(BankCardActivity.this, ModifyAlipayActivity.class);
                    alipayIntent.putExtra("bank", (Parcelable) bankCards.get(position));
                    alipayIntent.putExtra("type", "1");
                    startActivityForResult(alipayIntent, 600);
                } else {
                    Intent intent = new Intent(BankCardActivity.this, ModifyBankCardActivity.class);
                    intent.putExtra("bank", (Parcelable) bankCards.get(position));
                    startActivityForResult(intent, 500);
                }

            }

            @Override
            public void onDeleteClick(final int position) {
                showDeleteDialog(position);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 700 result that carries data is forwarded: the data goes to this screen's caller
        // with result code 300 and the screen closes. Any other result relies on the reload in
        // onResume.
        if (requestCode == 200 && resultCode == 700) {
            if (data != null) {
                setResult(300, data);
                finish();
            }
        }
    }
}
