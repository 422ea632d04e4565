package app.rtc.events

import com.qualatec.rtc.common.extension.ResultCallback2

/**
 * Client interface for RTC signaling operations
 * Provides methods for joining rooms, sending signals, and managing notifications
 */
interface SignalingClient {
    /**
     * Joins an RTC room
     * @param roomId Room identifier
     * @param meetingData Meeting data
     * @param callback Callback for operation result
     */
    fun joinRoom(
        roomId: String,
        meetingData: ByteArray,
        callback: ResultCallback2<Unit>
    )

    /**
     * The result has the same String-and-bytes pair shape as buildMeetingData's. Callers must not
     * assume which half holds the room id unless the implementation fixes it.
     */
    fun extractRoomInfo(
        meetingData: ByteArray,
        callback: ResultCallback2<Pair<String, ByteArray>>
    )

    /**
     * Sets callback for RTC signal notifications
     * @param notifyListener Callback for handling incoming signals
     */
    fun setNotifyListener(notifyListener: RtcSignalListener)


    /**
     * Takes the same inputs as joinRoom plus needcallsignal, so callers pick this variant only
     * when that flag must be set explicitly.
     */
    fun joinRoomWithSignal(
        roomId: String,
        meetingData: ByteArray,
        needcallsignal: Boolean,
        callback: ResultCallback2<Unit>
    )
    /**
     * Extract meeting id and channel rtc header information
     * @param meetingData rtc config info
     * @param callback once the meetingID is acquired then invoked
     */
    fun buildMeetingData(
        meetingData: ByteArray,
        callback: ResultCallback2<Pair<String, ByteArray>>
    )

    /**
     * Sends RTC signal to specified target
     * @param targetId Target RTC identifier
     * @param signalingName Signaling method name
     * @param isQuery Whether this is a query request
     * @param pbBuffer Signal data
     * @param timeout Timeout in milliseconds
     * @param callback Callback for operation result
     */
    fun sendSignal(
        targetId: String,
        signalingName: String,
        isQuery: Boolean,
        pbBuffer: ByteArray,
        timeout: Int,
        callback: ResultCallback2<ByteArray>
    )
}
