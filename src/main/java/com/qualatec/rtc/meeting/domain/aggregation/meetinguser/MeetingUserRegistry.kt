package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserList
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.WaitingRoomState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * Source of the session's users, with their own events and errors. The bind and set calls supply
 * the flows the registry reacts to.
 */
interface MeetingUserRegistry<V : Any> : EventFlowSource<MeetingEvent, MeetingError> {

    fun setHandUpEventFlow(handUpEventFlow: Flow<MeetingEvent.MeetingUserEvent.HandUpEvent>)

    /**
     * The user events are paired with the local user's role flow, so role-dependent handling can
     * read the current role.
     */
    fun bindUserUpdates(
        flow: Flow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent>,
        localUserRoleFlow: StateFlow<UserRole>
    )

    /**
     * set session active state
     */
    fun setSessionActive(isStart: Boolean)

    fun setLocalFlow(localFlow: StateFlow<MeetingUserInfo>)

    val size: Int

    fun bindWaitingRoom(
        stateFlow: StateFlow<WaitingRoomState>,
        eventFlow: Flow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent>,
        errorFlow: Flow<MeetingError.MeetingSessionError.MeetingControlError.ActionError>,
    )

    /**
     * pass in local user's mic permission
     */
    fun setMicPermission(micPermission: Flow<MicPermission>)

    fun setCameraPermissionFlow(cameraPermissionFlow:Flow<CameraPermission>)

    /**
     * get a user list
     */
    fun getMeetingUserListFlow(): StateFlow<MeetingUserList<V>>


    /**
     * get a user list flow
     */
    fun getUserInfoListFlow(): StateFlow<List<MeetingUserInfo>>

    /**
     * get a waiting rooms users info
     */
    fun getWaitingUsersFlow(): StateFlow<List<WaitingUserHandle>>

    /**
     * get user object by id (null: no such user in the meeting)
     */
    fun getMeetingUser(userId: String): MeetingUserController<V>?

    /**
     * The current host's id; each change marks exactly that user as host in the user list.
     */
    fun bindHostUid(hostUidFlow: Flow<String>)

    /**
     * The current speaker's id (null: nobody); each change marks exactly that user as speaker.
     */
    fun bindSpeakerUid(speakerUidFlow: Flow<String?>)

    /**
     * Marks the local user as speaker (true after starting a meeting, false after joining one).
     */
    fun setSpeakerGranted(granted: Boolean)

    /**
     * The local user's own events (publish results, share start/stop), applied to the local
     * user's entry in the list.
     */
    fun bindLocalUserEvents(localUserEvents: Flow<MeetingEvent.MeetingSessionEvent.LocalUserEvent>)
}
