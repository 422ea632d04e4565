package pool2

import com.qualatec.rtc.meeting.application.pool.QuataLia
import com.qualatec.rtc.meeting.application.pool.module.share.bean.RemoteShareInfo
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import input.UiInputState
import meeting.scene.MeetingScene.SceneType

/**
 * This class is used for UI list generation and view state final confirmation.
 */
data class PoolStateParams<V : Any>(
    // V is the user's view container.
    val meetingMemberPoolService: QuataLia<V>? = null,

    // It is the same as MeetingSessionBasicInfo.
    val meetingInfo: MeetingSessionBasicInfo = MeetingSessionBasicInfo(),

    // Indicates the scene type.
    val sceneType: SceneType = SceneType.Normal,

    val lastViewPagerState: MeetingMemberPoolState<V>? = null,
    val isFirstTimeLoad: Boolean = true,

    var sharingType: SharingType = SharingType.NONE,
    var sharingUserId: String = "",
    var localShareInfo: ScreenShareInfo = ScreenShareInfo(),
    var remoteShareInfo: RemoteShareInfo = RemoteShareInfo(),

    val allUsers: List<MeetingUserController<V>> = listOf(),
    val remoteUsers: List<MeetingUserController<V>> = listOf(),
    val userMap: Map<String, MeetingUserController<V>> = HashMap(),

    val localUserInfo: MeetingUserInfo = MeetingUserInfo(),
    val localDeviceInfo: DeviceInfo = DeviceInfo(),
    val screenShareInfo: ScreenShareInfo = ScreenShareInfo(),
    val localUser: LocalUserPresenter<V>,
    val uiInputState: UiInputState = UiInputState(),
)
