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

import org.joda.time.LocalDate;

public class BaseCalendar extends GridLayout {
    private final MarkedDatesPainter painter = new MarkedDatesPainter(this);
    /**
     * The month is fixed to the current one when the view is created, so this stub only ever shows
     * that month and never pages, unlike the necer calendar, which pages from month to month.
     */
    private final LocalDate month = new LocalDate().withDayOfMonth(1);
    private LocalDate checked;
    private OnCalendarChangedListener listener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        refresh();
    }

    public void setCheckMode(CheckMode checkMode) {
        if (checkMode == CheckMode.SINGLE_DEFAULT_CHECKED && checked == null) {
            check(new LocalDate(), DateType.API);
        }
    }

    public MarkedDatesPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        if (checked != null) {
            listener.onCalendarChanged(this, month.getYear(), month.getMonthOfYear(), checked, DateType.API);
        }
    }

    private void check(LocalDate date, DateType dateType) {
        checked = date;
        refresh();
        if (listener != null) {
            listener.onCalendarChanged(this, month.getYear(), month.getMonthOfYear(), date, dateType);
        }
    }

    public void refresh() {
        removeAllViews();
        for (String weekday : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            addCell(weekday).setTextColor(Color.GRAY);
        }
        // Joda counts Monday as 1 and Sunday as 7; the grid starts on Sunday.
        for (int i = 0; i < month.getDayOfWeek() % 7; i++) {
            addCell("");
        }
        for (int day = 1; day <= month.dayOfMonth().getMaximumValue(); day++) {
            LocalDate date = month.withDayOfMonth(day);
            String key = date.toString("yyyy-MM-dd");
            TextView cell = addCell(painter.isMarked(key) ? day + "•" : String.valueOf(day));
            if (date.equals(checked)) {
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
