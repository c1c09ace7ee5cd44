/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.l;

/** How a day came to be checked: tapped, or by the calendar itself. */
public enum DateType {
    CLICK,
    API
}
