/*
 * Describes one participant's tile in the video pool, pairing the remote user's controller with
 * the local user's presenter plus display flags, share details and a page index. User info comes
 * from the local presenter for the local user and from the remote controller otherwise. The role
 * stream always follows the local presenter.
 */
package com.qualatec.rtc.meeting.application.pool.state.video

import com.qualatec.rtc.meeting.application.pool.module.share.bean.RemoteShareInfo
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import meeting.scene.MeetingScene

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The var flags are constructor properties, so changing them after construction also changes
 * equals and hashCode.
 */
data class MeetingUserItem<V : Any>(
    val sceneType: MeetingScene.SceneType = MeetingScene.SceneType.Normal, // room type

    val remoteUser: MeetingUserController<V>,
    val localUser: LocalUserPresenter<V>,

    var isSmallStream: Boolean = false,
    val isPipMode: Boolean = false,
    val isSelf: Boolean = false,
    val isSharing: Boolean = false,
    val isPinned: Boolean = false,
    var isLocalShare: Boolean = false,
    var isRemoteShare: Boolean = false,

    val isFirstTimeLoad: Boolean = false,

    var sharingType: SharingType = SharingType.NONE,
    var localSharingInfo: ScreenShareInfo = ScreenShareInfo(),
    var remoteShareInfo: RemoteShareInfo = RemoteShareInfo(),

    val page: Int = -1,

    ) {

    /**
     * Always read from the remote controller, even when isSelf is true.
     */
    val userId: String
        get() = this.remoteUser.getUserId()

    /**
     * The source is chosen once at construction because isSelf is immutable; copy() builds a new
     * instance and chooses again.
     */
    val userInfoFlow: StateFlow<MeetingUserInfo> =
        if (isSelf) localUser.observeMeetingUser() else remoteUser.getUserInfoFlow()
    /**
     * Emits only when the role changes, so info updates that keep the same role are dropped.
     */
    val userRoleFlow: Flow<UserRole> = localUser.observeMeetingUser().map { it.userRole }.distinctUntilChanged()

    /**
     * Check which strategy belongs to
     */
    fun bindRule(
        bindItem: MeetingUserItem<V>,
        bindPage: Int,
    ): PoolRules.ResourceType = PoolRules.resolveResourceType(bindItem, bindPage)

    /**
     * Returns the current speaker flag as a snapshot rather than a stream, using the same
     * self-or-remote choice as userInfoFlow.
     */
    fun isSpeaker2(): Boolean {
        return if (isSelf) {
            localUser.observeMeetingUser().value.isSpeaker
        } else {
            remoteUser.getUserInfoFlow().value.isSpeaker
        }
    }
}
