package app.analytics4

/**
 * A click on the calendar's top bar or view switch, dispatched by CalendarTracker.trackCalendarAction.
 */
enum class CalendarAction {
    QUICK_POSITION,
    MORE_BAR,
    MONTH_VIEW,
    WEEKLY_VIEW,
    DAILY_VIEW,
    SCHEDULE_VIEW,
}
