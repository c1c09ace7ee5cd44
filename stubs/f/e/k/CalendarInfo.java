/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.k;

/** A day's heavenly stem and earthly branch. */
public class CalendarInfo {
    public String stem;
    public String branch;
}
