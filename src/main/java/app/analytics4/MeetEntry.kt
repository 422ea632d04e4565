package app.analytics4

/**
 * The button a meeting was joined from, reported as "initiating_entry".
 */
enum class MeetEntry(val argb: String) {
    JOIN_BUTTON("join_button"),
    JOIN_MEETS_BUTTON("join_meets_button"),
}
