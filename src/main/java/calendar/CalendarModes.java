package calendar;

/**
 * The calendar's display modes, as the right-hand drawer (DrawRightView) offers them.
 */
public final class CalendarModes {

    private CalendarModes() {
    }

    /** Which calendar view is shown: the schedule list, one day, one week or one month. */
    public enum CalendarViewType {
        SCHEDULE,
        DAY,
        WEEK,
        MONTH
    }
}
