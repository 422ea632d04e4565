package app.analytics4

/**
 * The calendar view switched to, reported as "view_name".
 */
enum class ViewType(val argb: String) {
    MONTHLY_VIEW("monthly_view"),
    WEEKLY_VIEW("weekly_view"),
    DAILY_VIEW("daily_view"),
    SCHEDULE_VIEW("schedule_view"),
}
