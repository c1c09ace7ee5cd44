/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.l;

public enum CheckMode {
    /** Today starts checked. */
    SINGLE_DEFAULT_CHECKED
}
