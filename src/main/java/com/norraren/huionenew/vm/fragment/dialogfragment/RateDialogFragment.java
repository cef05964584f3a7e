/*
 * Shows buy and sell rates from a RateBean passed as the parcelable "rate". It binds views in
 * onCreateView, fills them in onActivityCreated, and in onStart styles the window as a full-width
 * bottom panel with dim and slide animation. Tapping the hide image dismisses the dialog.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.RateBean;

public class RateDialogFragment extends DialogFragment {
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    Unbinder unbinder;
    RateBean rate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rate_dialog, container, false);
        // Bound here, so the text fields are already set when onActivityCreated fills them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must exist; a missing "rate" leaves both texts as the layout defines them.
        rate = getArguments().getParcelable("rate");
        if (rate != null) {
            tvSell.setText(this.rate.getSell());
            tvBuy.setText(this.rate.getBuy());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Alpha 0 makes the window background fully transparent, so only the layout's own drawing
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        // Together with these sizes, this pins the dialog to the bottom edge at full width and its
        // content's height.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setDimAmount(0.8f);
        window.setWindowAnimations(R.style.AnimBottom);
    }

    @OnClick(R.id.img_hide)
    void onClickHide() {
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No null check: each call must follow a fresh bind in onCreateView, since an Unbinder
        // throws when unbound twice.
        this.unbinder.unbind();
    }
}
