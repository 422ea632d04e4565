package shareapi

/**
 * IM connection state as seen by the meeting module (MeetingShareApi.addStateCallback).
 */
enum class ImStatus {
    CONNECTED,
    CONNECTING,
    UNCONNECTED
}
