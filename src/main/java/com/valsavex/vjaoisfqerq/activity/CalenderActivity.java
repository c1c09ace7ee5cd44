/*
 * Shows a MIUI-style month calendar with single selection, where a day is checked by default, and
 * a fixed set of marked dates, under a top bar whose back arrow closes the screen. Each time the
 * calendar reports a change, the listener looks up the lunar stem-branch pair for the chosen day.
 * It writes the date as a Chinese-formatted label and keeps it as a yyyy-MM-dd string, and a null
 * date clears the label. The view fields are filled by the generated binding class from the layout
 * returned by getLayoutId.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdActivity;

import f.e.k.CalendarInfo;
import f.e.l.CheckMode;
import f.e.l.DateType;
import f.e.n.OnCalendarChangedListener;
import f.e.o.MarkedDatesPainter;
import f.e.p.LunarUtil;

import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 日历
 */
public class CalenderActivity extends AdActivity {

    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Last chosen date as yyyy-MM-dd, e.g. "2018-11-19"; only the calendar listener sets it, so it
     * stays null until a change with a non-null date arrives.
     */
    private String selectedDate;
    /**
     * Stem text followed by branch text for the chosen date, joined by plain string concatenation.
     */
    private String selectedDayInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    protected void initData() {
        topBar.setTitle("咖啡日历");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));


        // Dates in yyyy-MM-dd form that the painter marks; the cast below requires the calendar's
        // painter to be a MarkedDatesPainter, otherwise it throws ClassCastException.
        List<String> markList = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        miui10Calendar.setCheckMode(CheckMode.SINGLE_DEFAULT_CHECKED);
        ((MarkedDatesPainter) miui10Calendar.getCalendarPainter()).setMarkedDates(markList);

        LocalDate today = new LocalDate();
        CalendarInfo calendarInfo = LunarUtil.getInfo(today).info;
        String todayInfo = calendarInfo.stem + calendarInfo.branch;

        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateType dateType) {
                // The listener can receive a null date; the else branch then only clears the label
                // and leaves selectedDate and selectedDayInfo at their previous values.
                if (localDate != null) {
                    CalendarInfo calendarInfo = LunarUtil.getInfo(localDate).info;

                    selectedDayInfo = calendarInfo.stem + calendarInfo.branch;
                    // For 2018-11-19 the label reads "2018年11月19日" while selectedDate holds
                    // "2018-11-19".
                    tvDate.setText(localDate.toString("yyyy年MM月dd日"));
                    selectedDate = localDate.toString("yyyy-MM-dd");
                } else {
                    tvDate.setText("");
                }
            }
        });

    }

    private void onBackClick(View view) {
        finish();
    }

}
