/*
 * Shows a tip dialog whose body is an HTML asset, picked by app language, read whole and rendered
 * into a text view. Tapping the "got it" view or the root view dismisses it. onStart sizes the
 * window to full width and four fifths of the screen height, with a 0.7 dim behind it.
 */
package com.norraren.huionenew.vm.fragment.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MarketTipDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_market_tip_dialog, container, false);
        // Both this view and the root view close the dialog, so a tap anywhere on the content
        // dismisses it.
        rootView.findViewById(R.id.tv_get_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String lan = MyApplication.getLanguage();
        String assetString = "";
        // TextUtils.equals accepts null, so a null language fails each test. Only "zh-cn" and
        // "zh-tw" get Chinese files; "en", null and any other value get the English asset.
        if (TextUtils.equals("zh-cn", lan)) {
            assetString = "market_tips_zh.html";
        } else if (TextUtils.equals("zh-tw", lan)) {
            assetString = "market_tips_zh_tw.html";
        } else if (TextUtils.equals("en", lan)) {
            assetString = "market_tips_en.html";
        } else {
            assetString = "market_tips_en.html";
        }

        String content = "";
        try {
            InputStreamReader inputStreamReader =
                    new InputStreamReader(getContext().getAssets().open(assetString));
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) content += line;
        } catch (Exception e) {
            // On a failed open or read, content keeps whatever was read so far, possibly empty,
            // and that is still shown.
            e.printStackTrace();
        }

        // getView() is non-null here because onCreateView has already returned the inflated root.
        TextView tvContent = (TextView) getView().findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height is multiplied before dividing, so little is lost to integer division: 1920 px
        // gives 1920*4/5 = 1536.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() * 4 / 5);
        getDialog().getWindow().setDimAmount(0.7f);
        // A null background removes the default window frame, leaving only what the layout draws.
        getDialog().getWindow().setBackgroundDrawable(null);
    }
}
