/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.n;

import com.necer.calendar.BaseCalendar;

import f.e.l.DateType;

import j.a.a.CalendarDate;

public interface OnCalendarChangedListener {
    void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, CalendarDate localDate, DateType dateType);
}
