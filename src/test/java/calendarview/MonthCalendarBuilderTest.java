package calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import calendarmodel.CalendarDay;

public class MonthCalendarBuilderTest {

    @Test
    public void monthGridStartsOnWeekStartAndCoversWholeRows() {
        // 1 March 2026 is a Sunday: with Sunday first there is no lead-in, with Monday first the
        // grid starts on Monday 23 February.
        CalendarDay selected = new CalendarDay(2026, 3, 10);
        List<CalendarDay> sunday = MonthCalendarBuilder.buildMonthCalendars(2026, 3, selected, Calendar.SUNDAY);
        assertEquals(42, sunday.size());
        assertEquals(new CalendarDay(2026, 3, 1), sunday.get(0));
        assertEquals(new CalendarDay(2026, 4, 11), sunday.get(41));

        List<CalendarDay> monday = MonthCalendarBuilder.buildMonthCalendars(2026, 3, selected, Calendar.MONDAY);
        assertEquals(new CalendarDay(2026, 2, 23), monday.get(0));
        assertFalse(monday.get(0).isCurrentMonth());
        assertTrue(monday.get(6).isCurrentMonth());
        CalendarDay tenth = monday.get(6 + 9);
        assertEquals(10, tenth.getDay());
        assertTrue(tenth.isCurrentDay());

        // The month view model clamps events to these bounds: a whole local day.
        CalendarDay first = monday.get(0);
        assertEquals(24L * 60 * 60 * 1000 - 1, first.getMaxTime() - first.getMinTime());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(first.getMinTime());
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK));
    }
}
