/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.p;

import f.e.k.CalendarInfo;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/** A day's stem and branch in the cycle of sixty days. */
public class LunarUtil {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    /** A 甲子 day. */
    private static final LocalDate JIAZI_DAY = new LocalDate(1949, 10, 1);

    public static class DayInfo {
        public final CalendarInfo info;

        DayInfo(CalendarInfo info) {
            this.info = info;
        }
    }

    public static DayInfo getInfo(LocalDate date) {
        int index = Math.floorMod(Days.daysBetween(JIAZI_DAY, date).getDays(), 60);
        CalendarInfo info = new CalendarInfo();
        info.stem = String.valueOf(STEMS.charAt(index % 10));
        info.branch = String.valueOf(BRANCHES.charAt(index % 12));
        return new DayInfo(info);
    }
}
