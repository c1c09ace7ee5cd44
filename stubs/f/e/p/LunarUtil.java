/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.p;

import f.e.k.CalendarInfo;

import j.a.a.CalendarDate;

/** A day's stem and branch in the cycle of sixty days. */
public class LunarUtil {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    /** 1949-10-01, a 甲子 day, in days since 1970-01-01. */
    private static final long JIAZI_EPOCH_DAY = -7397;

    public static class DayInfo {
        public final CalendarInfo info;

        DayInfo(CalendarInfo info) {
            this.info = info;
        }
    }

    public static DayInfo getInfo(CalendarDate date) {
        int index = (int) Math.floorMod(date.toEpochDay() - JIAZI_EPOCH_DAY, 60L);
        CalendarInfo info = new CalendarInfo();
        info.stem = String.valueOf(STEMS.charAt(index % 10));
        info.branch = String.valueOf(BRANCHES.charAt(index % 12));
        return new DayInfo(info);
    }
}
