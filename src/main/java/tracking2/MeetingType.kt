package tracking2

/**
 * session type reported with tracking data
 */
enum class MeetingType(val text:String) {
    /**
     * text is the exact value written to the tracking profile's type field.
     */
    CALL("CALL"),
    MEETING("MEETING"),
    ;
}
