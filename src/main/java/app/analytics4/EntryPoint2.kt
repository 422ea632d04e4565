package app.analytics4

/**
 * Where a schedule was opened for viewing, reported as "initiating_entry".
 */
enum class EntryPoint2(val argb: String) {
    CONVERSATION_DETAIL("conversation_detail"),
    IN_CALENDAR("in_calendar"),
    MEETING_DETAIL("meeting_detail"),
}
