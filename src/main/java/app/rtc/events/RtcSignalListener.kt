/*
 * Callbacks for meeting closure, typed signal payloads, response codes with an optional payload,
 * and room kicks.
 */
package app.rtc.events

interface RtcSignalListener {
    fun onMeetingClosed(meetingId: String)

    fun onSignal(
        signalType: Int,
        pbBuffer: ByteArray,
    )

    fun onResponse(
        code: Int,
        pbBuffer: ByteArray?,
    )

    fun onKicked(
        roomId: String,
        kickReasonCode: Int,
    )
}
