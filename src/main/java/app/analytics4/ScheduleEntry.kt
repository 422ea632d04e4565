package app.analytics4

/**
 * Where a schedule deletion was started, reported as "initiating_entry".
 */
enum class ScheduleEntry(val argb: String) {
    DETAILS_DELETE_BUTTON("details_delete_button"),
}
