package meeting.scene

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserImpl
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import pool2.PoolStateParams

/**
 * One layout of the meeting's video pages (the grid, a pinned speaker, a share, the local user
 * alone ...). SceneRegistry holds one per SceneType; the pool asks the current one for its pages.
 */
interface MeetingScene<V : Any> {
    /** The page at index, laid out for this scene; null when there is none. */
    fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>?

    fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>?

    fun buildGrid(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>?

    /** How many pages this scene shows for the given state. */
    fun pageCount(combineParams: PoolStateParams<V>): Int

    /**
     * The one tile the picture-in-picture / floating window shows (MeetingMemberPoolState.pipPager):
     * the first tile of this scene's system-window page (buildLayout at -2, which only the
     * system-window dispatcher builds), else of its main page, else the local user alone.
     */
    fun createPoolState(combineParams: PoolStateParams<V>): MeetingUserItem<V> {
        val page = buildLayout(combineParams, PIP_INDEX) ?: buildScene(combineParams, PIP_INDEX)
        page?.firstUserItem?.let { return it }
        val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
            ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
        return buildUserItem(self, combineParams, PIP_INDEX)
    }

    /** The user with this id in the meeting's user map; null for a null/empty or unknown id. */
    fun findUserById(userMap: Map<String, MeetingUserController<V>>, userId: String?): MeetingUserController<V>? {
        if (userId.isNullOrEmpty()) return null
        return userMap[userId]
    }

    /**
     * One tile of a page. index is the page index, -1 for the floating (small) tile of a page and
     * -2 for the picture-in-picture window: every tile off the main page (0) takes the small stream.
     */
    fun buildUserItem(user: MeetingUserController<V>, combineParams: PoolStateParams<V>, index: Int): MeetingUserItem<V> {
        val userId = user.getUserId()
        return MeetingUserItem(
            sceneType = combineParams.sceneType,
            remoteUser = user,
            localUser = combineParams.localUser,
            isSmallStream = index != 0,
            isPipMode = index == PIP_INDEX,
            isSelf = userId == combineParams.localUserInfo.userId,
            isSharing = combineParams.sharingUserId.isNotEmpty() && userId == combineParams.sharingUserId,
            isPinned = !combineParams.meetingInfo.pinUid.isNullOrEmpty() && userId == combineParams.meetingInfo.pinUid,
            isFirstTimeLoad = combineParams.isFirstTimeLoad,
            page = index,
        )
    }

    /** The scene the meeting screen is in (SceneTypeResolver picks it from the meeting state). */
    enum class SceneType {
        Idle,
        Normal,
        LocalSelf,
        LocalPinned,
        LocalShare,
        RemoteShare,
        Document,
        WaitingRoom,
        SystemWindow,
    }

    object SceneRules {
        /** A screen or document is being shared, locally or by another user. */
        fun isSharing(sceneType: SceneType): Boolean =
            sceneType == SceneType.LocalShare ||
                sceneType == SceneType.RemoteShare ||
                sceneType == SceneType.Document

        /**
         * Scenes that page through the members' videos, so that a video pool is worth keeping:
         * not before the meeting, in the waiting room, in the system window or with the local
         * user alone.
         */
        fun isPoolAllowed(sceneType: SceneType): Boolean =
            sceneType == SceneType.Normal ||
                sceneType == SceneType.LocalPinned ||
                isSharing(sceneType)

        /**
         * The remote users of a page list (PoolStateParams.remoteUsers): every user but the local
         * one, in the map's order, with the pinned user (if any) first so that it takes the stage.
         */
        fun <V : Any> buildItems(
            users: List<MeetingUserController<V>>,
            localUserInfo: MeetingUserInfo,
            meetingInfo: MeetingSessionBasicInfo,
        ): List<MeetingUserController<V>> {
            val remote = users.filter { it.getUserId() != localUserInfo.userId }
            val pinUid = meetingInfo.pinUid
            if (pinUid.isNullOrEmpty()) return remote
            val pinned = remote.firstOrNull { it.getUserId() == pinUid } ?: return remote
            return listOf(pinned) + remote.filter { it !== pinned }
        }
    }

    companion object {
        /** Page index of the picture-in-picture window's page and tile. */
        const val PIP_INDEX = -2

        val sceneRules: SceneRules get() = SceneRules
    }
}
