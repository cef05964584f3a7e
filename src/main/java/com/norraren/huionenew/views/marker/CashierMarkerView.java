/*
 * Fills the layout's tvContent TextView with text for the j passed to a, then calls the superclass
 * a with the same arguments. getOffset supplies a d_2 built from the view's own size.
 */
package com.norraren.huionenew.views.marker;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.d.g;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.f.c_2;
import com.github.mikephil.charting.j.d_2;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CashierReportListBean;
import com.norraren.huionenew.utils.LogUtils;

import java.util.ArrayList;

public class CashierMarkerView extends h {

    private TextView contentView;

    public CashierMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void a(j e, c_2 highlight) {
        // A g shows the text of its b() value. Any other j has its h() cast to a list of
        // CashierReportListBean.ListBean, and the item at i(), truncated to int, gives labelled
        // price and time lines.
        if (e instanceof g) {
            g ce = (g) e;


            contentView.setText("" + e.b());
        } else {
            ArrayList<CashierReportListBean.ListBean> marketChatBeans = (ArrayList<CashierReportListBean.ListBean>) e.h();
            String p = marketChatBeans.get((int) e.i()).getMoney();
            String s = marketChatBeans.get((int) e.i()).getDd();


            LogUtils.debug("MyMarkerView::" + s);

            String value = "价格:" + p + "\n" + "时间:" + s;
            contentView.setText(value);
        }


        super.a(e, highlight);
    }

    @Override
    public d_2 getOffset() {
        // Integer division applies here, so a width of 101 gives minus 50 alongside minus the full
        // height.
        return new d_2(-(getWidth() / 2), -getHeight());
    }
}
