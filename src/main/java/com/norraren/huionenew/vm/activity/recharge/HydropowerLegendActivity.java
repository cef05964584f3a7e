/*
 * Shows a full-screen bill illustration whose title and image are chosen by the string extra
 * "Type", with touches on the image handled by an ImageTouchListener.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.view.touch.ImageTouchListener;
import com.norraren.huionenew.R;

public class HydropowerLegendActivity extends Activity {
    @BindView(R.id.tv_title_left)
    TextView tvTitle;
    @BindView(R.id.iv_legend_image)
    ImageView ivLegendImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature request must come before setContentView, because the platform rejects
        // feature requests once content has been added.
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hydropower_legend);
        // Binding after setContentView lets tvTitle and ivLegendImage be found in the layout
        // before showBillLegend writes to them.
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("Type");
        ivLegendImage.setOnTouchListener(new ImageTouchListener(HydropowerLegendActivity.this));
        showBillLegend(type);
    }
    private void showBillLegend(String type) {
        // Only the exact string "102" selects the electricity title and image; any other value
        // falls through to the water-fee illustration.
        if (type.equals("102")) {
            tvTitle.setText(R.string.electricity_bill_illustration);
            ivLegendImage.setImageResource(R.drawable.electric_bill_legend);
        } else {
            tvTitle.setText(R.string.water_fee_bill_illustration);
            ivLegendImage.setImageResource(R.drawable.water_bill_legend);
        }
    }

    @OnClick
    void onCloseBtnClick(View view) {
        finish();
    }
}
