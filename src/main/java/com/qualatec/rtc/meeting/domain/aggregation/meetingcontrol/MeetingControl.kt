package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.common.ApiResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError.MeetingSessionError
import meeting.event.MeetingEvent.MeetingSessionEvent
import meeting.record.MeetingRecordInfo

//管理会议的生命周期，处理会议的核心逻辑，封装一些事件，播出去。
// The members follow MeetingControlImpl, the one implementation.
interface MeetingControl :
    EventFlowSource<MeetingSessionEvent.MeetingControlEvent, MeetingSessionError.MeetingControlError> {

    // 访问会议状态（公开接口）
    val sessionStateFlow: StateFlow<MeetingSessionBasicInfo>

    /** The recording task of the meeting (task id and state). */
    val sessionControlState: StateFlow<MeetingRecordInfo>

    /** The waiting room (admit/remove users, notify the host, enable/disable). */
    val waitingRoom: RoomControl

    /** Resource-level operations (locking/unlocking mic and camera, camera permission). */
    val resourceControl: ResourceController

    fun createMeeting(title: String, joinLimit: Long, selectOrgCode: String, force: Boolean)

    fun joinMeetingByCode(meetingNumber: String, force: Boolean, ticket: String, password: String)

    /** 结束会议 (the current meeting). */
    fun endMeeting()

    /**
     * The deferreds complete with an ApiResult, so callers await them and check the result instead
     * of catching exceptions.
     */
    fun startRecord(
        meetingId: String,
        orgId: String,
        sessionId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    fun resumeRecord(
        meetingId: String,
        recordTaskId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    fun stopRecord(
        meetingId: String,
        recordTaskId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    fun pauseRecord(
        meetingId: String,
        recordTaskId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    fun setAllowUsersOpenMic(allowUsersOpenMic: Boolean)

    /** Completes with null when the request failed. */
    fun lockMeeting(meetingId: String, lock: Boolean): CompletableDeferred<Boolean?>

    fun setCoHost(userId: String, isCoHost: Boolean)

    /** A null userId clears the local pin. */
    fun setLocalPinSpeaker(userId: String?)

    fun updateRecordId(recordId: Long)

    /**
     * Takes a flow rather than a value, so later join-time changes reach the implementation
     * without another call.
     */
    fun observeLastJoinTime(lastJoinTimeFlow: StateFlow<Long>)

    /** The host leaves and hands the host role to [newHostId]. */
    fun leaveMeetingAndTransferHost(newHostId: String)

    /**
     * fromUi defaults to true; pass false when the leave is triggered by anything other than the
     * UI.
     */
    fun leaveMeeting(fromUi: Boolean = true)

    /** Closes a meeting left running (e.g. one whose id was persisted before a crash). */
    fun closeMeeting(meetingId: String)

    fun handDownRemoteUser(userId: String)

    fun setHost(userId: String)

    fun removeUser(userId: String)

    /** Lifts mute-all and lets everyone unmute again. */
    fun unMuteAll()
}
