package tracking

import app.analytics4.EventLogger
import io.rong.imlib.RongIMClient

/**
 * Analytics events of the meeting library's room joins: a start event and its result event share
 * the request id; startTime is the caller's start of the whole join (ms), so each event carries
 * the time since then.
 */
object MeetingEventTracker {

    @JvmStatic
    fun trackStart(event: String, meetingId: String?, startTime: Long, requestId: String) {
        EventLogger.logEvent(event, baseArgs(meetingId, startTime, requestId))
    }

    @JvmStatic
    fun trackSuccess(event: String, meetingId: String?, startTime: Long, requestId: String) {
        EventLogger.logEvent(event, baseArgs(meetingId, startTime, requestId) + ("result" to "success"))
    }

    @JvmStatic
    fun trackError(event: String, meetingId: String?, startTime: Long, errorCode: RongIMClient.ErrorCode, requestId: String) {
        trackFailure(event, meetingId, startTime, "code:" + errorCode.value + " " + errorCode.message, requestId)
    }

    @JvmStatic
    fun trackFailure(event: String, meetingId: String?, startTime: Long, reason: String?, requestId: String) {
        EventLogger.logEvent(
            event,
            baseArgs(meetingId, startTime, requestId) + ("result" to "fail") + ("reason" to (reason ?: ""))
        )
    }

    private fun baseArgs(meetingId: String?, startTime: Long, requestId: String): Map<String, Any> = mapOf(
        "meetingId" to (meetingId ?: ""),
        "requestId" to requestId,
        "costTime" to System.currentTimeMillis() - startTime,
    )
}
