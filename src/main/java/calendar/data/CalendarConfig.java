package calendar.data;

/**
 * View state shared by the calendar screens (day, week), kept for the life of the process.
 */
public class CalendarConfig {
    /** Day view: the all-day events on top show every row instead of the first ones. */
    public static boolean expanded = false;

    /** Week view: the all-day area of the header shows every lane instead of at most three rows. */
    public static boolean allDayExpanded = false;

    /** Turned off when the day view is hidden. */
    public static boolean autoRefresh = true;

    /** Which range an event load fills: before the shown page, around it, or after it. */
    public enum LoadDirection {
        BEFORE,
        MIDDLE,
        AFTER
    }
}
