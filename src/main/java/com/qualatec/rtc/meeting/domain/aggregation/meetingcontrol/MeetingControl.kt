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
interface MeetingControl :
    EventFlowSource<MeetingSessionEvent.MeetingControlEvent, MeetingSessionError.MeetingControlError> {
    fun setLocalPinSpeaker(userId: String)
    fun handDownRemoteUser(userId: String)
    fun joinMeetingByCode(code: String, force: Boolean, ticket: String, password: String)
    /**
     * The deferred completes with an ApiResult, so callers await it and check the result instead
     * of catching exceptions.
     */
    fun joinMeeting(
        meetingId: String,
        sessionId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    /**
     * fromUi defaults to true; pass false when the leave is triggered by anything other than the
     * UI.
     */
    fun leaveMeeting(fromUi:Boolean = true)

    fun closeMeeting(meetingId: String)
    /**
     * Completes with a plain Boolean; no error detail is available to the caller.
     */
    fun lockMeeting(code: String, isLock: Boolean): CompletableDeferred<Boolean>

    /**
     * 结束会议，需要meetingId
     */
    fun endMeeting(
        meetingId: String,
        orgId: String,
        sessionId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    fun stopMeeting(
        meetingId: String,
        sessionId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    fun rejoinMeeting(
        meetingId: String,
        sessionId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>>

    fun muteUser(userId: String)
    fun setAllowUsersOpenMic(allowUsersOpenMic: Boolean)

    fun kickUser(userId: String)
    fun resetSession()

    fun disposeAll()

    /**
     * Nullable, so collectors must handle null as a valid emitted value.
     */
    val sessionFlow: StateFlow<MeetingRecordInfo?>

    // 访问会议状态（公开接口）
    val sessionStateFlow: StateFlow<MeetingSessionBasicInfo>

    fun setCoHost(userId: String, isCoHost: Boolean)

    fun stopRemoteCamera(userId: String)

    fun deleteRecord(recordId: Long)
    fun createMeeting(title: String, joinLimit: Long, selectOrgCode: String, force: Boolean)
    /**
     * Room- and resource-level operations live on these sub-controllers rather than on this
     * interface.
     */
    fun roomControl(): RoomControl
    fun resourceControl(): ResourceController
    /**
     * Takes a flow rather than a value, so later join-time changes reach the implementation
     * without another call.
     */
    fun bindSyncTime(lastJoinTimeFlow: StateFlow<Long>)
}
