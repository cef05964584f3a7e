/*
 * Shows the user's saved transfer contacts as a paged, swipeable list loaded from the server, and
 * lets the user tap, rename or delete them. loadRecords sends the page and search key, decrypts
 * the returned data with EasyAES and hands it to parseRecords, which appends to the same list the
 * adapter draws. Refresh and search results go through reload, which resets the page to 1 and
 * empties the list first; load-more only raises the page. A tap acts according to the type extra,
 * while remark and delete store the chosen row and action in fields that updateNickName and its
 * response callback read later.
 */
package com.norraren.huionenew.vm.activity.contact;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.TransferRecordBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.swipeview.SwipeItemLayout;
import com.norraren.huionenew.vm.activity.pay.TransferAccountFirstActivity;
import com.norraren.huionenew.vm.activity.recharge.PhoneRechargeActivity;
import com.norraren.huionenew.vm.adapter.transfer.TransferRecordAdapter;
import com.norraren.huionenew.vm.base.BaseListActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.NoteDialog;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.a.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactRecordActivity extends BaseListActivity {
    private TransferRecordAdapter adapter;
    private List<TransferRecordBean> records;
    /**
     * One-based page number sent to the server; onLoadMore raises it before each request and
     * reload sets it back to 1.
     */
    private int page = 1;
    protected int type;//0：仅查看；1：充值；2：转账；3：点击返回转账界面
    /**
     * Sent as the "search" parameter; it stays empty here unless a subclass changes it.
     */
    protected String searchKey = "";
    /**
     * Row of the last remark or delete action; -1 means none, and updateNickName does nothing
     * then.
     */
    private int selectedPosition = -1;
    private int actionType;//0无操作 1 备注 2删除
    /**
     * The name sent in the last update request, kept so the success callback writes the same value
     * into the record.
     */
    private String pendingNickName = "";

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.my_friend_label);
        llTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initRecyclerView() {
        rlSearch.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
    }

    @Override
    protected void initListener() {
        // Defaults to 0 when the extra is missing, so taps then do nothing.
        type = getIntent().getIntExtra("type", 0);
        // The list and adapter are built only once; records is the same list object the adapter
        // holds, so adding to it and notifying is enough to update the screen.
        if (adapter == null) {
            records = new ArrayList<>();
            adapter = new TransferRecordAdapter(records);
            recyclerView.setAdapter(adapter);
            setAdapterListeners();
        }
    }

    @Override
    protected void initData() {
        refreshLayout.j();
    }

    /**
     * 加载收款人记录
     */

    protected void loadRecords() {
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "transferrecords");
        map.put("member_no", memberNo);
        map.put("page", String.valueOf(page));
        // Ten records per page.
        map.put("limit", "10");
        map.put("search", searchKey);
        HttpUtils.request(netErrorDialog, map, token, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    // Only code "1" counts as success; any other code leaves the list unchanged.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String resultStr = commonBean.getData();
                        // Empty data on page 1 shows the empty view; on a later page it calls
                        // refreshLayout.e(true) instead.
                        if (!TextUtils.isEmpty(resultStr)) {
                            String structBeanStr = EasyAES.decrypt(resultStr);
                            parseRecords(structBeanStr);
                            hideEmptyView();
                        } else {
                            if (page == 1) {
                                showEmptyView();
                            } else {
                                if (refreshLayout != null) {
                                    refreshLayout.e(true);
                                }
                            }
                        }
                    }
                    // These two calls run after any non-null response, whatever its code, and also
                    // in onError, so the layout is handled the same way however the request ends.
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
     * 加载更多
     */
    @Override
    public void onLoadMore(i refreshLayout) {
        // With no list yet, it calls refreshLayout.k() and returns without changing the page.
        if (records == null) {
            refreshLayout.k();
            return;
        }
        // For example, after the first page (page 1), the first load-more requests page 2.
        page++;
        loadRecords();
    }

    /**
     * 重新加载
     */
    protected void reload() {
        page = 1;
        // The list is emptied and the adapter notified before the request, otherwise the new page
        // 1 would be appended after the old rows.
        if (records != null) {
            records.clear();
            adapter.notifyDataSetChanged();
        }
        loadRecords();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(i refreshLayout) {
        reload();
    }

    /**
     * 解析转账记录
     */
    private void parseRecords(String structBeanStr) {
        LogUtils.error(structBeanStr);
        // The TypeToken gives Gson the full ArrayList<TransferRecordBean> type, which a plain
        // class literal could not carry.
        List<TransferRecordBean> transferRecordBeanList = MyApplication.getGson().fromJson(structBeanStr, new TypeToken<ArrayList<TransferRecordBean>>() {
        }.getType());
        // Nothing happens when parsing gives null, or when page 1 gives an empty array; on later
        // pages an empty array adds nothing, and refreshLayout.e(true) is called only if the whole
        // list is still empty.
        if (transferRecordBeanList != null && (transferRecordBeanList.size() > 0 || page != 1)) {
            if (transferRecordBeanList != null && transferRecordBeanList.size() > 0) {
                records.addAll(transferRecordBeanList);
                adapter.notifyDataSetChanged();
            }
            if (records != null && records.size() <= 0) {
                refreshLayout.e(true);
            }
        }
    }

    void setAdapterListeners() {
        adapter.setItemClickListener(new TransferRecordAdapter.TransferItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type 1 opens phone recharge and type 2 opens the first transfer step, both with
                // the contact's phone; type 3 returns the contact's cid with result code 200 and
                // closes this screen.
                if (type == 0) {
                    return;
                }
                Intent intent = new Intent();
                if (type == 1) {
                    intent.setClass(ContactRecordActivity.this, PhoneRechargeActivity.class);
                    intent.putExtra("phone", records.get(position).getTel());
                    startActivity(intent);
                }
                if (type == 2) {
                    intent.setClass(ContactRecordActivity.this, TransferAccountFirstActivity.class);
                    intent.putExtra("phone", records.get(position).getTel());
                    startActivity(intent);
                }
                if (type == 3) {
                    intent.putExtra("cid", records.get(position).getCid());
                    setResult(200, intent);
                    finish();
                }
            }
        });

        adapter.setActionListener(new TransferRecordAdapter.TransferActionListener() {
            @Override
            public void onRemarkClick(int position) {
                // Position and action are stored before the dialog opens because updateNickName
                // reads them from the fields, not from parameters.
                selectedPosition = position;
                actionType = 1;
                NoteDialog noteDialog = new NoteDialog();
                //向Dialog传递参数
                Bundle bundle = new Bundle();
                bundle.putString("name", records.get(position).getName());
                bundle.putString("nick_name", records.get(position).getNick_name());
                noteDialog.setArguments(bundle);
                noteDialog.setOnNoteConfirmListener(new NoteDialog.OnNoteConfirmListener() {
                    @Override
                    public void onNoteConfirmed(String change) {
                        // No request is sent when the new and old names are both blank or the new
                        // name equals the current one; the row is only redrawn. For example,
                        // changing "Tom" to "Tom" sends nothing, while changing "Tom" to "" sends
                        // a request that clears the name.
                        if (StringUtils.isBlank(change) && StringUtils.isBlank(records.get(selectedPosition).getNick_name())) {
                            adapter.notifyItemChanged(selectedPosition);
                            return;
                        }
                        if (!StringUtils.isBlank(change) && TextUtils.equals(change, records.get(selectedPosition).getNick_name())) {
                            adapter.notifyItemChanged(selectedPosition);
                            return;
                        }
                        updateNickName(change);
                    }
                });
                noteDialog.show(getSupportFragmentManager(), "note");
            }

            @Override
            public void onDeleteClick(int position) {
                selectedPosition = position;
                // Nothing is sent until the user confirms in the dialog.
                actionType = 2;
                showDeleteConfirm();
            }
        });

    }

    /**
     * 搜索记录
     */
    @OnClick
    void onClickSearch() {
        Intent intent = new Intent(this, SeartchRecordActivity.class);
        // The search screen gets the same type so taps there behave the same way; request code 111
        // is matched in onActivityResult.
        intent.putExtra("type", type);
        startActivityForResult(intent, 111);
    }

    /**
     * 删除确认提示
     */
    private void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_sure_tip);
        builder.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A delete is sent as an update with an empty nick name; actionType, already set
                // to 2, tells the server which action it is.
                updateNickName("");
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

    void updateNickName(String nickName) {
        // Both guards stop a request when no row or action has been chosen.
        if (selectedPosition == -1) {
            return;
        }
        if (actionType == 0) {
            return;
        }
        pendingNickName = nickName;
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "updatetrarecords");
        map.put("member_no", memberNo);
        // The "type" parameter carries actionType, 1 for remark or 2 for delete, and "id"
        // identifies the selected record.
        map.put("type", String.valueOf(actionType));
        map.put("nick_name", pendingNickName);
        map.put("id", String.valueOf(records.get(selectedPosition).getId()));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // The callback reads actionType and selectedPosition when the response
                        // arrives, so it acts on whichever row and action were stored last.
                        switch (actionType) {
                            case 1://备注
                                records.get(selectedPosition).setNick_name(pendingNickName);
                                adapter.notifyItemChanged(selectedPosition);
                                break;
                            case 2://删除
                                records.remove(selectedPosition);
                                // After the removal, the range change makes the remaining rows
                                // bind again with their new positions; once the list is empty,
                                // reload asks for page 1 again.
                                adapter.notifyItemRemoved(selectedPosition);
                                adapter.notifyItemRangeChanged(selectedPosition, records.size());
                                if (records.size() <= 0) {
                                    reload();
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        // A failure code shows the server's message as a short toast on the top
                        // activity.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the search screen opened with request code 111 returns result code
        // 222.
        if (requestCode == 111 && resultCode == 222) {
            reload();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }
}
