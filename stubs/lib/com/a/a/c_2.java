// Stand-in for the week picker library's picker (com.a.a.c_2), which is not served here; written
// from its callers. A dialog lists the weeks (Monday to Sunday) of a month, with arrows to page
// through months; tapping a week picks its Monday, writes the week into the target view and tells
// the listener. Months count from 1.
package com.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.huionenew.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class c_2 {

    /** Told of a picked week: the tapped row and its place in the month's list of weeks. */
    public interface a_2 {
        void a(View view, int position);
    }

    /** The picked day (the Monday of the picked week once one is tapped), its year and month. */
    public int a;
    public int b;
    public int c;
    /** The picker's dialog. */
    public Dialog d;
    /** The dialog's content; null makes the next show build a new dialog. */
    public View e;

    private final Context context;
    private final a_2 listener;
    /** Whether the wheels wrap around; this list of weeks has no wheel, so it is only kept. */
    private boolean cyclic = true;
    private TextView target;
    private int shownYear;
    private int shownMonth;
    private final List<Calendar> weekStarts = new ArrayList<>();
    private TextView titleText;
    private ListView weekList;

    public c_2(Context context, a_2 listener, int year, int month, int day) {
        this.context = context;
        this.listener = listener;
        this.b = year;
        this.c = month;
        this.a = day;
    }

    public void a(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Shows the weeks of the day's month, with the day's week checked. */
    public void a(int year, int month, int day, TextView target, DialogInterface.OnDismissListener onDismissListener) {
        this.b = year;
        this.c = month;
        this.a = day;
        this.target = target;
        this.shownYear = year;
        this.shownMonth = month;
        if (e == null) {
            build();
        }
        d.setOnDismissListener(onDismissListener);
        showWeeks();
        d.show();
    }

    /** Closes the dialog. */
    public void a() {
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    private void build() {
        e = LayoutInflater.from(context).inflate(R.layout.h_week_picker, null);
        d = new Dialog(context);
        d.setContentView(e);
        titleText = (TextView) e.findViewById(R.id.h_week_picker_title);
        weekList = (ListView) e.findViewById(R.id.h_week_picker_list);
        weekList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        e.findViewById(R.id.h_week_picker_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        e.findViewById(R.id.h_week_picker_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        weekList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Calendar monday = weekStarts.get(position);
                b = monday.get(Calendar.YEAR);
                c = monday.get(Calendar.MONTH) + 1;
                a = monday.get(Calendar.DAY_OF_MONTH);
                if (target != null) {
                    target.setText(weekText(monday));
                }
                if (listener != null) {
                    listener.a(view, position);
                }
                c_2.this.a();
            }
        });
    }

    private void moveMonth(int step) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(shownYear, shownMonth - 1, 1);
        month.add(Calendar.MONTH, step);
        shownYear = month.get(Calendar.YEAR);
        shownMonth = month.get(Calendar.MONTH) + 1;
        showWeeks();
    }

    /** Lists every week that has a day in the month on show. */
    private void showWeeks() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        titleText.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(first.getTime()));

        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(b, c - 1, a);

        Calendar monday = (Calendar) first.clone();
        monday.add(Calendar.DATE, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        weekStarts.clear();
        List<String> rows = new ArrayList<>();
        int checked = -1;
        while (monday.get(Calendar.YEAR) < shownYear
                || (monday.get(Calendar.YEAR) == shownYear && monday.get(Calendar.MONTH) <= shownMonth - 1)) {
            Calendar sunday = (Calendar) monday.clone();
            sunday.add(Calendar.DATE, 6);
            if (!picked.before(monday) && !picked.after(sunday)) {
                checked = weekStarts.size();
            }
            weekStarts.add((Calendar) monday.clone());
            rows.add(weekText(monday));
            monday.add(Calendar.DATE, 7);
        }
        weekList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, rows));
        weekList.clearChoices();
        if (checked >= 0) {
            weekList.setItemChecked(checked, true);
        }
    }

    private static String weekText(Calendar monday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DATE, 6);
        return format.format(monday.getTime()) + " ~ " + format.format(sunday.getTime());
    }
}
