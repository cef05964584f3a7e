/*
 * Shows the member's bank card or Alipay accounts as a paged list and lets the user open, edit,
 * delete or add entries. Each page is fetched by loadData, which decrypts the response data with
 * EasyAES and parses it with Gson into BankBean items appended to bankList; reloadData resets to
 * page 1 and empties the list first. The page counter, bankList and the lazily created adapter
 * must stay in step, because the click and delete handlers index bankList by adapter position. The
 * search subclass reuses this flow, with cardContent as the filter and needRefresh or cardDeleted
 * recording changes it reports back when it closes.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.decoration.SpaceItemDecoration;
import com.norraren.huionenew.views.swipeview.SwipeItemLayout;
import com.norraren.huionenew.vm.activity.withdraw.CashFirstActivity;
import com.norraren.huionenew.vm.activity.withdraw.RechargeToAlipayActivity;
import com.norraren.huionenew.vm.adapter.bankcard.BankCardAdapter;
import com.norraren.huionenew.vm.base.BaseListActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.AddCardSelectDialog;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.c_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BankCardsActivity extends BaseListActivity {
    /**
     * Replaced from the intent in initListener and may become null there. "22" selects the Alipay
     * title and flow, "21" the withdraw flow, and a blank value offers both kinds when adding.
     */
    private String cardType = "";
    /**
     * Optional value from the "ccy_name" extra; loadData sends it only when non-empty.
     */
    private String ccyName = "";
    /**
     * Re-read from UserManager on every loadData and reused by deleteCard, so a delete relies on a
     * list load having run first.
     */
    private String memberNo;
    private String token;
    private BankCardAdapter adapter;
    /**
     * Null until the first response with data, and a(...) uses that null to refuse paging. On
     * reload it is cleared rather than replaced, so the adapter keeps working on the same list
     * instance.
     */
    private ArrayList<BankBean> bankList;
    /**
     * Page number sent as "page", starting at 1; each request asks for 10 rows.
     */
    private int page = 1;
    AddCardSelectDialog addCardDialog;
    /**
     * Search text sent as "card_cont". Only the search subclass sets it, so the plain list sends
     * null.
     */
    protected String cardContent;
    /**
     * Both flags are set only when this instance is the search subclass, and are returned as the
     * "update" extra when it closes.
     */
    protected boolean needRefresh;
    protected boolean cardDeleted;
    /**
     * Starts at construction time, so a reloadData call within 300 ms of the activity being
     * created is ignored as well.
     */
    long lastRequestTime = System.currentTimeMillis();


    /**
     * Styles the shared list screen for cards: a white title on a dark title background, tips and
     * dividers hidden, and 10 dp top and bottom margins on the search box.
     */
    @Override
    protected void initViews() {

        tvTitle.setText(R.string.bank_card);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        llTips.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.drawable.black_title_bg);
        divider1.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_search)).setText(R.string.cardholders_name_or_card_number);

        final c_2.a_2 layoutParams =
                (c_2.a_2) rlSearch.getLayoutParams();
        layoutParams.setMargins(0, ResourceUtils.dpToPx(10), 0, ResourceUtils.dpToPx(10));

        setColor(this, R.drawable.black_status_bar_bg);
    }

    @Override
    protected void initRecyclerView() {
        rlSearch.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_arrow_back);
        etContent.setHint(R.string.cardholders_name_or_card_number);

        // Turning off change animations lets notifyDataSetChanged redraw rows in place instead of
        // cross-fading them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(10), false));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
    }

    /**
     * Either extra can be null when absent; StringUtils.isBlank keeps the "22" check from running
     * on a null cardType.
     */
    @Override
    protected void initListener() {
        cardType = getIntent().getStringExtra("card_type");
        ccyName = getIntent().getStringExtra("ccy_name");
        if (!StringUtils.isBlank(cardType) && cardType.equals("22")) {
            tvTitle.setText(R.string.alipay);
        } else {
            tvTitle.setText(R.string.bank_card);
        }
    }

    /**
     * Shows the add button v_add, which the view binding routes to onClickAddbtn.
     */
    @Override
    protected void initData() {

        rlSearch.setBackgroundResource(R.drawable.shape_bank_card_search);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bank_card_page_bg));
        findViewById(R.id.v_add).setVisibility(View.VISIBLE);

        refreshLayout.j();
    }

    @Override
    public void a(RefreshLayout refreshlayout) {
        if (bankList == null) {
            refreshlayout.k();
            return;
        }
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (this instanceof BankCardsSearchActivity
                && StringUtils.isBlank(cardContent)) {
            refreshlayout.l();
            return;
        }
        reloadData();
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected void reloadData() {
        // 300ms 内的重复刷新直接忽略
        if (System.currentTimeMillis() - lastRequestTime < 300) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        page = 1;
        // Emptying the list and notifying right away clears the screen before the new response
        // arrives.
        if (bankList != null) {
            bankList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        loadData();
    }

    /**
     * Builds the bankcardlist request for the current page with the member number, type, search
     * text and optional "ccy_name".
     */
    protected void loadData() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "bankcardlist");
        params.put("member_no", memberNo);
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("card_type", cardType);
        params.put("card_cont", cardContent);
        if (!TextUtils.isEmpty(ccyName)) {
            params.put("ccy_name", ccyName);
        }
        HttpUtils.request(netErrorDialog, params, token, null, false,
                new HttpUtils.HttpCallback() {

                    @Override
                    public void onSuccess(CommonBean body) {
                        // Every non-null body ends with h() and g() on refreshLayout, even when
                        // the code is not "1"; a null body does neither.
                        if (body != null) {
                            if (TextUtils.equals("1", body.getCode())) {
                                String data = body.getData();
                                // Blank data on page 1 shows the empty view. On a later page it
                                // calls e(true) on the layout instead and keeps the rows already
                                // loaded.
                                if (StringUtils.isBlank(data)) {
                                    if (page == 1) {
                                        showEmptyView();
                                    } else if (refreshLayout != null) {
                                        refreshLayout.e(true);
                                    }
                                } else {
                                    hideEmptyView();
                                    // The payload arrives encrypted, so it is decrypted before
                                    // being parsed as a JSON array of BankBean.
                                    data = EasyAES.decrypt(data);
                                    LogUtils.debug(data);
                                    Type type = new TypeToken<ArrayList<BankBean>>() {
                                    }.getType();
                                    ArrayList<BankBean> datas = MyApplication.getGson().fromJson(data, type);
                                    // Created on the first response with data. The adapter wraps
                                    // this same list, so later pages only append and notify.
                                    if (bankList == null) {
                                        bankList = new ArrayList<>();
                                    }
                                    if (datas != null && datas.size() > 0) {
                                        bankList.addAll(datas);
                                    }
                                    // The adapter and its listeners are set up once; later loads
                                    // reuse them.
                                    if (adapter == null) {
                                        adapter = new BankCardAdapter(bankList);
                                        setupAdapterListeners();
                                        if (recyclerView != null) {
                                            recyclerView.setAdapter(adapter);
                                        }
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.h();
                                refreshLayout.g();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (refreshLayout != null) {
                            refreshLayout.h();
                            refreshLayout.g();
                        }
                    }

                });

    }

    /**
     * Called once, right after the adapter is created. Row taps do something only when cardType is
     * "21" or "22". "22" opens RechargeToAlipayActivity with the account name, and "21" opens
     * CashFirstActivity with the bank name under the same "accountName" key. Both get the account
     * id, card id, name and address of the row at that position.
     */
    void setupAdapterListeners() {
        adapter.setItemClickListener(new BankCardAdapter.BankCardItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter recyclerAdapter, View view, int position) {
                if (!TextUtils.equals(cardType, "21") && !TextUtils.equals(cardType, "22")) {
                    return;
                } else {
                    Intent intent = new Intent();
                    if (TextUtils.equals(cardType, "22")) {
                        intent.setClass(BankCardsActivity.this, RechargeToAlipayActivity.class);
                        intent.putExtra("accountName", bankList.get(position).getAcc_name());
                    } else if (TextUtils.equals(cardType, "21")) {
                        intent.setClass(BankCardsActivity.this, CashFirstActivity.class);
                        intent.putExtra("accountName", bankList.get(position).getBank_name());
                    }
                    intent.putExtra("acccountNo", bankList.get(position).getAcc_id());
                    intent.putExtra("bankId", bankList.get(position).getCard_id());
                    intent.putExtra("name", bankList.get(position).getAcc_name());
                    intent.putExtra("address", bankList.get(position).getBank_addr());
                    startActivity(intent);
                }
            }
        });
        adapter.setActionListener(new BankCardAdapter.BankCardActionListener() {

            @Override
            public void onRemarkClick(int position) {
                if (bankList.get(position).isAlipayAccount()) {
                    Intent intent = new Intent(BankCardsActivity.this, ModifyAlipayActivity.class);
                    intent.putExtra("bank", (Parcelable) bankList.get(position));
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, 500);
                } else {
                    Intent intent = new Intent(BankCardsActivity.this, ModifyBankCardActivity.class);
                    intent.putExtra("bank", (Parcelable) bankList.get(position));
                    startActivityForResult(intent, 500);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteConfirm(position);
            }
        });
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirm(final int position) {
        // The position is captured when the dialog opens and is used unchanged when the user
        // confirms.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_sure_tip);
        builder.setPositiveButton(R.string.queding,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {
                        deleteCard(position);
                        paramDialogInterface.dismiss();
                    }
                });

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {
                        paramDialogInterface.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * 告诉服务器删除银行卡
     */
    private void deleteCard(final int position) {
        // Uses the memberNo and token cached by the last loadData; card_id comes from the row at
        // the given position.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("m", "delbankcard");
        params.put("member_no", memberNo);
        params.put("card_id", bankList.get(position).getCard_id());
        HttpUtils.request(netErrorDialog, params, token, loadingDialog,
                true, new HttpUtils.ResponseCallback() {

                    @Override
                    public void onResponse(CommonBean body) {
                        if (body != null) {
                            if (TextUtils.equals("1", body.getCode()) == true) {
                                // The search screen records the deletion so the list that opened
                                // it reloads when search closes.
                                if (BankCardsActivity.this instanceof BankCardsSearchActivity) {
                                    cardDeleted = true;
                                }
                                // The row is removed locally instead of reloading.
                                // notifyItemRangeChanged rebinds every remaining row after the
                                // removal, and once the last card is gone reloadData fetches page
                                // 1 again.
                                bankList.remove(position);
                                adapter.notifyItemRemoved(position);
                                adapter.notifyItemRangeChanged(0, bankList.size());
                                if (bankList.size() <= 0) {
                                    reloadData();
                                }

                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), body.getMsg());
                            }

                        }
                    }

                });
    }

    @OnClick
    void onClickSearch() {
        Intent intent = new Intent(this,
                BankCardsSearchActivity.class);
        intent.putExtra("card_type", cardType);
        intent.putExtra("ccy_name", ccyName);
        startActivityForResult(intent, 111);
    }

    @OnClick
    void onClickAddbtn() {
        if (StringUtils.isBlank(cardType)) {
            showAddCardDialog();
        } else if (TextUtils.equals(cardType, "22")) {
            addAlipay();
        } else if (TextUtils.equals(cardType, "21")) {
            addBankCard();
        }
    }

    /**
     * 添加支付宝
     */
    void addAlipay() {
        // 添加支付宝
        Intent intent = new Intent(this, AddAlipayActivity.class);
        intent.putExtra("type", "1");
        // Both add flows use request code 200; onActivityResult reloads when they come back with
        // result 300.
        startActivityForResult(intent, 200);
    }

    /**
     * 添加银行卡
     */
    void addBankCard() {
        Intent intent = new Intent(this,
                AddBankCardActivity.class);
        if (!TextUtils.isEmpty(ccyName)) {
            intent.putExtra("ccy_name", ccyName);
        }
        startActivityForResult(intent, 200);
    }


    /**
     * 显示添加银行卡的选择对话框
     */
    void showAddCardDialog() {
        // The dialog is built once and reused. Option 1 adds a bank card, option 2 adds Alipay,
        // and any other value only dismisses it.
        if (addCardDialog == null) {
            addCardDialog = new AddCardSelectDialog();
            addCardDialog.setOnSelectListener(new AddCardSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(int position) {
                    switch (position) {
                        case 1:
                            addBankCard();
                            break;
                        case 2:
                            addAlipay();
                            break;
                    }
                    addCardDialog.dismiss();
                }
            });
        }
        addCardDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 搜索返回关闭页面
        if (requestCode == 111 && resultCode == 222) {
            if (data.getBooleanExtra("update", false)) {
                reloadData();
            }
        }
        // 银行卡信息更改返回后刷新列表
        else if (requestCode == 500 && resultCode == 501) {
            if (this instanceof BankCardsSearchActivity) {
                needRefresh = true;
            }
            reloadData();
        } else if (requestCode == 200 && resultCode == 300) {
            reloadData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
