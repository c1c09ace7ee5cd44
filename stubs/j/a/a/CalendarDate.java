/*
 * Stand-in for the calendar widget's date (see com.necer.calendar.BaseCalendar): one day, shown
 * with format(pattern).
 */
package j.a.a;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarDate {
    private final int year;
    private final int month;
    private final int day;

    /** Today. */
    public CalendarDate() {
        this(Calendar.getInstance());
    }

    private CalendarDate(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** month runs from 1 to 12. */
    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String format(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /** Days since 1970-01-01. */
    public long toEpochDay() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }
}
