/*
 * Stand-in for the necer calendar widget, which no registry here serves: the current month as a
 * grid of days under the weekday names. A tap checks a day and reports it to the listener; marked
 * days carry a dot.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import f.e.l.CheckMode;
import f.e.l.DateType;
import f.e.n.OnCalendarChangedListener;
import f.e.o.MarkedDatesPainter;

import j.a.a.CalendarDate;

import java.util.Calendar;

public class BaseCalendar extends GridLayout {
    private final MarkedDatesPainter painter = new MarkedDatesPainter(this);
    private final CalendarDate month = new CalendarDate();
    private CalendarDate checked;
    private OnCalendarChangedListener listener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        refresh();
    }

    public void setCheckMode(CheckMode checkMode) {
        if (checkMode == CheckMode.SINGLE_DEFAULT_CHECKED && checked == null) {
            check(new CalendarDate(), DateType.API);
        }
    }

    public MarkedDatesPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        if (checked != null) {
            listener.onCalendarChanged(this, month.getYear(), month.getMonth(), checked, DateType.API);
        }
    }

    private void check(CalendarDate date, DateType dateType) {
        checked = date;
        refresh();
        if (listener != null) {
            listener.onCalendarChanged(this, month.getYear(), month.getMonth(), date, dateType);
        }
    }

    public void refresh() {
        removeAllViews();
        for (String weekday : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            addCell(weekday).setTextColor(Color.GRAY);
        }
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(month.getYear(), month.getMonth() - 1, 1);
        for (int i = Calendar.SUNDAY; i < first.get(Calendar.DAY_OF_WEEK); i++) {
            addCell("");
        }
        String checkedDay = checked == null ? null : checked.format("yyyy-MM-dd");
        for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            CalendarDate date = new CalendarDate(month.getYear(), month.getMonth(), day);
            String key = date.format("yyyy-MM-dd");
            TextView cell = addCell(painter.isMarked(key) ? day + "•" : String.valueOf(day));
            if (key.equals(checkedDay)) {
                cell.setBackgroundColor(Color.parseColor("#6F4E37"));
                cell.setTextColor(Color.WHITE);
            }
            cell.setOnClickListener(v -> check(date, DateType.CLICK));
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 24, 0, 24);
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        addView(cell, params);
        return cell;
    }
}
