/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package f.e.o;

import com.necer.calendar.BaseCalendar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The days (yyyy-MM-dd) that the calendar marks. */
public class MarkedDatesPainter {
    private final BaseCalendar calendar;
    private final Set<String> markedDates = new HashSet<>();

    public MarkedDatesPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    public void setMarkedDates(List<String> dates) {
        markedDates.clear();
        markedDates.addAll(dates);
        calendar.refresh();
    }

    public boolean isMarked(String date) {
        return markedDates.contains(date);
    }
}
