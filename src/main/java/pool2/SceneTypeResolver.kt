/*
 * Chooses the meeting scene from session, share and UI state. It checks conditions in priority
 * order and returns the first match: waiting room, local share, remote share, pin, and otherwise
 * Normal. The system-window variant adds one check ahead of all the others.
 */
package pool2

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import input.UiInputState
import meeting.scene.MeetingScene.SceneType

object SceneTypeResolver {

    /**
     * Remote share wins only when the sharer id is non-empty, belongs to a user in userMap and is
     * not the local user. For example, if shareUid equals the local user's id, that check fails
     * and pin or Normal is tried next. Local screen sharing is tested first, so it takes
     * precedence over a remote share.
     */
    fun <V : Any> resolveSceneType(
        userMap: Map<String, MeetingUserController<V>>,
        meetingInfo: MeetingSessionBasicInfo,
        screenShareInfo: ScreenShareInfo,
        localUserInfo: MeetingUserInfo,
        uiInputState: UiInputState
    ): SceneType {
        // Waiting Room mode: scene type is WaitingRoom
        if ((meetingInfo.meetingState as? MeetingState.Connected)?.connectedState is ConnectedState.WaitingRoom) {
            return SceneType.WaitingRoom
        }

        // LocalShare mode:
        // Scene type is LocalShare
        if (screenShareInfo.sharingType != SharingType.NONE) {
            return SceneType.LocalShare
        }

        // RemoteShare mode:
        // scene type is RemoteShare
        if (meetingInfo.shareInfo.shareUid.isNotEmpty()
            && userMap.containsKey(meetingInfo.shareInfo.shareUid)
            && meetingInfo.shareInfo.shareUid != localUserInfo.userId
        ) {
            return SceneType.RemoteShare
        }

        // A non-null, non-empty pinUid selects LocalPinned only when no waiting room or share
        // applies.
        if (!meetingInfo.pinUid.isNullOrEmpty()) {
            return SceneType.LocalPinned
        }

        // Normal Mode: Scene Type. Normal
        return SceneType.Normal
    }

    fun <V : Any> resolveSystemWindowSceneType(
        userMap: Map<String, MeetingUserController<V>>,
        meetingInfo: MeetingSessionBasicInfo,
        screenShareInfo: ScreenShareInfo,
        localUserInfo: MeetingUserInfo,
        uiInputState: UiInputState
    ): SceneType {

        // A system window overrides every other state, including the waiting room.
        if (uiInputState.isSystemWindow) {
            return SceneType.SystemWindow
        }


        // Waiting Room mode: scene type is WaitingRoom
        if ((meetingInfo.meetingState as? MeetingState.Connected)?.connectedState is ConnectedState.WaitingRoom) {
            return SceneType.WaitingRoom
        }

        // LocalShare mode:
        // Scene type is LocalShare
        if (screenShareInfo.sharingType != SharingType.NONE) {
            return SceneType.LocalShare
        }

        // RemoteShare mode:
        // scene type is RemoteShare
        if (meetingInfo.shareInfo.shareUid.isNotEmpty()
            && userMap.containsKey(meetingInfo.shareInfo.shareUid)
            && meetingInfo.shareInfo.shareUid != localUserInfo.userId
        ) {
            return SceneType.RemoteShare
        }

        if (!meetingInfo.pinUid.isNullOrEmpty()) {
            return SceneType.LocalPinned
        }

        // Normal Mode: Scene Type. Normal
        return SceneType.Normal
    }


}
