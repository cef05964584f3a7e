package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AccountBalanceBean;

import java.util.ArrayList;

/**
 * 币种选择对话框: lists the currencies given in the arguments under "accountList" (the selected
 * one checked) and hands the tapped one to the listener, which then is the selected one.
 */
public class CcySelectDialog extends DialogFragment {

    private ArrayList<AccountBalanceBean.AccbalanceBean> accountList;
    private OnCcySelectedListener onCcySelectedListener;
    private CcyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            accountList = arguments.getParcelableArrayList("accountList");
        }
        if (accountList == null) {
            accountList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.c_dialog_ccy_select, container, false);
        ListView listView = (ListView) view.findViewById(R.id.c_lv_ccy);
        adapter = new CcyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < accountList.size(); i++) {
                    accountList.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                if (onCcySelectedListener != null) {
                    onCcySelectedListener.onCcySelected(accountList.get(position));
                }
                dismiss();
            }
        });
        view.findViewById(R.id.c_tv_ccy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setOnCcySelectedListener(OnCcySelectedListener listener) {
        this.onCcySelectedListener = listener;
    }

    public interface OnCcySelectedListener {
        void onCcySelected(AccountBalanceBean.AccbalanceBean accbalanceBean);
    }

    private class CcyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return accountList.size();
        }

        @Override
        public Object getItem(int position) {
            return accountList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_ccy_select, parent, false);
            }
            AccountBalanceBean.AccbalanceBean bean = accountList.get(position);
            ((TextView) convertView.findViewById(R.id.c_tv_ccy_name)).setText(bean.getCcy_name());
            convertView.findViewById(R.id.c_iv_ccy_check).setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
