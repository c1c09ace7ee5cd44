/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.n;

import com.necer.calendar.BaseCalendar;

import f.e.l.DateType;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateType dateType);
}
