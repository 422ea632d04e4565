package meeting.event

/** The area a MeetingError belongs to (MeetingError.category). */
enum class MeetingErrorCategory {
    MEET_SESSION
}
