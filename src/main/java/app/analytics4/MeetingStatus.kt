package app.analytics4

/**
 * Whether a schedule's meeting has started, reported as "meeting_status".
 */
enum class MeetingStatus {
    BEFORE_MEETING,
    ON_MEETING,
}
