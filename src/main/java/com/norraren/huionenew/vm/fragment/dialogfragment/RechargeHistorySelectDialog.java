/*
 * Shows the user's recharge card history as a bottom sheet. The serialized list under "datas"
 * feeds a RechargeCardAdapter in a vertical RecyclerView. A tapped row's position goes to the
 * listener, which is followed by dismissal. The cancel text dismisses. onStart sets full width and
 * half the screen height.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.decoration.SpaceItemDecoration;
import com.norraren.huionenew.vm.adapter.bankcard.RechargeCardAdapter;

import java.util.List;

/**
 * 充值记录卡列表对话框
 */

public class RechargeHistorySelectDialog extends DialogFragment {

    @BindView(R.id.recyclerview_banks_user_history)
    RecyclerView recyclerview_banks_user_history;
    @BindView(R.id.text_cancel_choosebankcard)
    TextView text_cancel_choosebankcard;
    Unbinder unbinder;
    /**
     * Read at click time, so it may be set any time before a row is tapped.
     */
    private OnBankSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_select_bankcard, container, false);
        // Binding here makes the RecyclerView and cancel text available to onActivityCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle savedData = getArguments();
        // Arguments and "datas" must be present; list.size() below dereferences the list with no
        // null check.
        List list = (List) savedData.getSerializable("datas");
        LogUtils.info("当前用户卡列表长度为==" + list.size());
        // A LinearLayoutManager built from a context alone lays rows out vertically.
        recyclerview_banks_user_history.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview_banks_user_history.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(10), false));
        // The adapter gets the same list, so a position reported below indexes into it.
        RechargeCardAdapter adapter = new RechargeCardAdapter(getActivity(), list);
        recyclerview_banks_user_history.setAdapter(adapter);
        adapter.setItemClickListener(new RechargeCardAdapter.RechargeCardItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter clickedAdapter, View view, int position) {
                // The position given by the adapter is passed unchanged to onBankSelected as the
                // index.
                LogUtils.info("---------------position=" + position);
                if (listener != null) {
                    // Dismissal happens only when a listener is set with setOnBankSelectedListener.
                    listener.onBankSelected(position);
                    RechargeHistorySelectDialog.this.dismiss();
                }
            }


        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Half the display height with integer division, e.g. 1920 px gives 960 and 1081 gives
        // 540.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() / 2);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
        // A null background removes the default window frame around the layout.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @OnClick(R.id.text_cancel_choosebankcard)
    void onClickDismiss(View view) {
        this.dismiss();
    }

    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBankSelectedListener {
        void onBankSelected(int index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a repeated onDestroyView from unbinding twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
