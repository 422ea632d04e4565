package app.analytics4

/**
 * The calendar content whose display was switched on, reported as "obj_name".
 */
enum class CalendarEventType(val argb: String) {
    BUSY_TIME("busy_time"),
    DETAIL("detail"),
}
