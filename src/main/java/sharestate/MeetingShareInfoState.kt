/*
 * Holds one snapshot of the meeting's sharing state: scene, sharing type, sharer, local and remote
 * share details, and a loading flag.
 */
package sharestate

import com.qualatec.rtc.meeting.application.pool.module.share.bean.RemoteShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import meeting.scene.MeetingScene

/**
 * Every field except isHost is var, so it can change in place.
 */
data class MeetingShareInfoState(
    var meetingSceneType: MeetingScene.SceneType = MeetingScene.SceneType.Idle,
    var sharingType: SharingType = SharingType.NONE,
    var sharingUserId: String="",
    var localShareInfo: ScreenShareInfo = ScreenShareInfo(),
    var remoteShareInfo: RemoteShareInfo = RemoteShareInfo(),
    var isRequestLoading: Boolean = false,
    val isHost: Boolean = false
)
