package com.lanrevel.monthpicker;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * Month picker: a year with arrows to page through years, over a grid of the twelve months.
 * Tapping a month selects it and reports the year and the month (counting from 1).
 */


public class MonthPicker extends LinearLayout implements MonthAdapter.OnMonthSelectedListener {

    /*
     * Callback to notify about the month selected: year and month (1 to 12) as text.
     */
    public interface a_2 {
        void a(String year, String month);
    }

    private a_2 listener = null;
    private List<MonthItem> months = new ArrayList<>();
    private MonthAdapter adapter;
    private TextView yearText;

    /** The year on show. */
    private int year;
    /** The selected month (0 to 11) and the year it belongs to. */
    private int selectedYear;
    private int selectedMonth;

    public MonthPicker(Context context) {
        super(context);
        init(context);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.h_month_picker, this, true);

        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        selectedYear = year;
        selectedMonth = now.get(Calendar.MONTH);

        String[] names = new DateFormatSymbols().getShortMonths();
        for (int i = 0; i < 12; i++) {
            MonthItem item = new MonthItem();
            item.setMonth(i);
            item.setName(names[i]);
            months.add(item);
        }

        yearText = (TextView) findViewById(R.id.h_month_picker_year);
        findViewById(R.id.h_month_picker_prev).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                year--;
                refresh();
            }
        });
        findViewById(R.id.h_month_picker_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                year++;
                refresh();
            }
        });

        RecyclerView monthList = (RecyclerView) findViewById(R.id.h_month_picker_months);
        monthList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new MonthAdapter(context, months);
        adapter.setListener(this);
        monthList.setAdapter(adapter);
        refresh();
    }

    public void setCurrentYear(int year) {
        this.year = year;
        this.selectedYear = year;
        refresh();
    }

    /*
     * month counts from 0, as Calendar.MONTH does.
     */
    public void setCurrentMonth(int month) {
        this.selectedMonth = month;
        this.selectedYear = year;
        refresh();
    }

    public void setOnMonthSelectEventListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onMonthSelected(int position) {
        selectedYear = year;
        selectedMonth = months.get(position).getMonth();
        refresh();
        if (listener != null) {
            listener.a(String.valueOf(selectedYear), String.valueOf(selectedMonth + 1));
        }
    }

    /*
     * Shows the year and checks the selected month when its year is on show.
     */
    private void refresh() {
        yearText.setText(String.valueOf(year));
        for (MonthItem item : months) {
            item.setSelected(year == selectedYear && item.getMonth() == selectedMonth);
        }
        adapter.notifyDataSetChanged();
    }
}
