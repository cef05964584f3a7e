/*
 * Searches the member's saved cards and accounts by keyword and shows the matches in the same kind
 * of swipeable list as BankCardActivity. card_type and ccy_name come from the launching intent and
 * are sent with every query. Nothing loads until the user types; each edit that leaves non-empty
 * trimmed text sends a new request through searchCards. Results replace cardList, which the
 * adapter and all item listeners index by position, and a delete or a 501 return from an edit
 * screen reruns the search with the current keyword.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public class BankCardSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.lv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;


    /**
     * Replaced by each successful search and given to the adapter, so callback positions index
     * into it; null until the first reply.
     */
    private ArrayList<BankBean> cardList;
    private BankCardAdapter adapter;
    /**
     * memberNo and token are filled by searchCards, and deleteCard reuses them; a delete can only
     * come from a list that a search produced.
     */
    private String memberNo;
    private String token;
    /**
     * The trimmed text of the search box; the last non-empty value is reused when a delete or an
     * edit triggers a new search.
     */
    private String keyword = "";
    private String cardType = "";
    private String ccyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bank_card_search);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // These two values set both the request filter and whether tapping a result opens another
        // screen, following the same rules as BankCardActivity.
        cardType = intent.getStringExtra("card_type");
        ccyName = intent.getStringExtra("ccy_name");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(10), false));
    }

    /**
     * Left empty, so no list is requested until a keyword is typed.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read from the field after every edit, and whitespace-only input trims to empty
                // and sends nothing. For example, typing "62" sends one request after "6" and
                // another after "62". Clearing the box sends no request and leaves the last
                // results on screen.
                keyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    searchCards();
                }
            }
        });
    }


    private void searchCards() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "bankcardlist");
        map.put("member_no", memberNo);
        map.put("page", "1");
        map.put("limit", "1000");
        map.put("card_type", cardType);
        // card_cont carries the keyword. The other parameters match the list request in
        // BankCardActivity: page 1, limit 1000, and ccy_name only when it is non-empty.
        map.put("card_cont", keyword);
        if (!TextUtils.isEmpty(ccyName)) {
            map.put("ccy_name", ccyName);
        }
        // showLoadingDialog is not called, and null is passed where BankCardActivity passes
        // loadingDialog, so a search shows no loading dialog.
        HttpUtils.request(netErrorDialog, map, token, null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String decryptData = EasyAES.decrypt(commonBean.getData());
                        LogUtils.debug(decryptData);
                        Type type = new TypeToken<ArrayList<BankBean>>() {
                        }.getType();
                        cardList = MyApplication.getGson().fromJson(decryptData, type);
                        // Gson can return null here; the empty list keeps the adapter and the size
                        // check below working.
                        if (cardList == null) {
                            cardList = new ArrayList<>();
                        }
                        if (adapter == null) {
                            adapter = new BankCardAdapter(cardList);
                            setItemListeners();
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setBankList(cardList);
                        }
                        // The no-data panel follows the latest reply only: an empty result shows
                        // it and any match hides it.
                        if (cardList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要删除吗");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCard(position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * On success the search runs again instead of the row being removed locally, so the shown
     * matches come from the server.
     */
    private void deleteCard(final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "delbankcard");
        map.put("member_no", memberNo);
        // The position must still be a valid index in cardList when the user confirms.
        map.put("card_id", cardList.get(position).getCard_id());
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        searchCards();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Closes the screen without setting a result.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    void setItemListeners() {
        adapter.setItemClickListener(new BankCardAdapter.BankCardItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.Adapter holder, View view, int position) {
                // Same rule as BankCardActivity: only "21" and "22" open a follow-on screen, with
                // the bank name or the account name as accountName; any other type ignores taps.
                if (!TextUtils.equals(cardType, "21") && !TextUtils.equals(cardType, "22")) {
                    return;
                }
                Intent intent = new Intent();
                if (TextUtils.equals(cardType, "22")) {
                    intent.setClass(BankCardSearchActivity.this, RechargeToAlipayActivity.class);
                    intent.putExtra("accountName", cardList.get(position).getAcc_name());
                } else if (TextUtils.equals(cardType, "21")) {
                    intent.setClass(BankCardSearchActivity.this, CashFirstActivity.class);
                    intent.putExtra("accountName", cardList.get(position).getBank_name());
                }
                intent.putExtra("acccountNo", cardList.get(position).getAcc_id());
                intent.putExtra("bankId", cardList.get(position).getCard_id());
                intent.putExtra("name", cardList.get(position).getAcc_name());
                intent.putExtra("address", cardList.get(position).getBank_addr());
                startActivity(intent);
            }

        });
        adapter.setActionListener(new BankCardAdapter.BankCardActionListener() {
            @Override
            public void onRemarkClick(final int position) {
                // The bean is cast to Parcelable, so BankBean must implement it. Accounts use
                // request code 600 and cards use 500, and onActivityResult checks both codes.
                if (cardList.get(position).isAlipayAccount()) {
                    Intent alipayIntent = new Intent(BankCardSearchActivity.this, ModifyAlipayActivity.class);
                    alipayIntent.putExtra("bank", (Parcelable) cardList.get(position));
                    alipayIntent.putExtra("type", "1");
                    startActivityForResult(alipayIntent, 600);
                } else {
                    Intent intent = new Intent(BankCardSearchActivity.this, ModifyBankCardActivity.class);
                    intent.putExtra("bank", (Parcelable) cardList.get(position));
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
        // Either edit screen returning 501 reruns the search with the kept keyword. This screen
        // has no onResume refresh, so any other return leaves the list as it was.
        if (requestCode == 500 && resultCode == 501) {
            searchCards();
        } else if (requestCode == 600 && resultCode == 501) {
            searchCards();
        }
    }
}
