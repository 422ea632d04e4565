package calendarview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import calendarmodel.CalendarDay;

/**
 * Builds the day cells of a month grid: six whole rows of seven days, starting with the days of
 * the previous month that fill the first row and ending with days of the next month.
 */
public final class MonthCalendarBuilder {

    private static final int ROWS = 6;

    private MonthCalendarBuilder() {
    }

    /**
     * @param year        the year of the month
     * @param month       the month, 1 to 12
     * @param currentDate the day marked as current (isCurrentDay)
     * @param weekStart   first day of a row as java.util.Calendar's day of week: 1 Sunday, 2 Monday,
     *                    7 Saturday
     */
    public static List<CalendarDay> buildMonthCalendars(int year, int month, CalendarDay currentDate, int weekStart) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1, 0, 0, 0);
        int offset = (first.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        Calendar cursor = (Calendar) first.clone();
        cursor.add(Calendar.DAY_OF_MONTH, -offset);

        List<CalendarDay> days = new ArrayList<>(ROWS * 7);
        for (int i = 0; i < ROWS * 7; i++) {
            CalendarDay day = new CalendarDay(cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH) + 1,
                    cursor.get(Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(currentDate));
            days.add(day);
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
