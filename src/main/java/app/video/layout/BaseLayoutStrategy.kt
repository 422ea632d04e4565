/*
 * Builds the pager items that place meeting participants on screen: a single-tile scene page and
 * four-tile grid pages. buildScene picks who fills the page by participant count, then by the UI's
 * speaking user, then by the last on-stage user. The local user floats in a small tile built with
 * index -1. pageCount and buildGrid share the same three-remotes-per-grid-page arithmetic, so
 * changing one means changing the other.
 */
package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserImpl
import meeting.scene.MeetingScene
import meeting.scene.SceneRegistry
import pool2.PoolStateParams

/**
 * Subclasses override single builders and fall back to these through super; buildLayout here
 * always yields null.
 */
open class BaseLayoutStrategy<V : Any>(
    val sceneFactory: SceneRegistry<V>
) : MeetingScene<V> {

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        return null
    }

    override fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        // Counts allUsers, not userMap, so the branch follows the full participant list.
        val size = combineParams.allUsers.size
        return when {
            size <= 1 -> {
                // Alone: the local user fills the page with no floating tile, and a local id
                // missing from userMap falls back to a fresh MeetingUserImpl.
                val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
                    ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
                MeetingPagerItem(
                    sceneType = combineParams.sceneType,
                    pagerStyle = 1,
                    userItems = mutableListOf(buildUserItem(self, combineParams, index)),
                    userLimit = 1,
                    smallUserItem = null,
                    page = index
                )
            }
            size == 2 -> {
                val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
                    ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
                // The other participant fills the page, the local user floats
                val remote = combineParams.allUsers.firstOrNull { it.getUserId() != combineParams.localUserInfo.userId }
                    ?: self
                MeetingPagerItem(
                    sceneType = combineParams.sceneType,
                    pagerStyle = 1,
                    userItems = mutableListOf(buildUserItem(remote, combineParams, index)),
                    userLimit = 1,
                    smallUserItem = buildUserItem(self, combineParams, -1),
                    page = index
                )
            }
            else -> {
                // With three or more users, a speaking user found in userMap takes the stage;
                // otherwise buildDefaultScene picks one.
                val uiInput = combineParams.uiInputState.speakingUserId
                val user = findUserById(combineParams.userMap, uiInput)
                if (user != null) {
                    buildSpeakingScene(combineParams, user, index)
                } else {
                    buildDefaultScene(combineParams, index)
                }
            }
        }
    }

    override fun buildGrid(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
            ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
        val items = mutableListOf<MeetingUserItem<V>>()
        items.add(buildUserItem(self, combineParams, index))
        // Each grid page shows the local user plus up to three remote users
        val startIndex = (index - 1) * 3
        val endIndex = minOf(startIndex + 3, combineParams.remoteUsers.size)
        for (i in startIndex until endIndex) {
            items.add(buildUserItem(combineParams.remoteUsers[i], combineParams, index))
        }
        return MeetingPagerItem(sceneType = combineParams.sceneType,
                    pagerStyle = 4, userItems = items, userLimit = 4, smallUserItem = null, page = index)
    }

    override fun pageCount(combineParams: PoolStateParams<V>): Int {
        // Zero or one remote users need one page; otherwise the result is one plus ceil(n / 3).
        // For n = 4, (4 - 1) / 3 + 2 = 3, one more than the two groups of three buildGrid needs.
        return if (combineParams.remoteUsers.isEmpty()) 1
        else if (combineParams.remoteUsers.size == 1) 1
        else (combineParams.remoteUsers.size - 1) / 3 + 2
    }

    fun buildDefaultScene(
        combineParams: PoolStateParams<V>,
        index: Int
    ): MeetingPagerItem<V> {
        val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
            ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
        // Prefers the last on-stage user when that id is non-empty, not the local id and still in
        // userMap; otherwise it takes remoteUsers[0], so this path needs at least one remote user.
        val remote = combineParams.lastViewPagerState?.lastOnStageUserId
            ?.takeIf { it.isNotEmpty() && it != combineParams.localUserInfo.userId }
            ?.let { findUserById(combineParams.userMap, it) }
            ?: combineParams.remoteUsers[0]
        return MeetingPagerItem(
            sceneType = combineParams.sceneType,
                    pagerStyle = 1,
            userItems = mutableListOf(buildUserItem(remote, combineParams, index)),
            userLimit = 1,
            smallUserItem = buildUserItem(self, combineParams, -1),
            page = index
        )
    }

    fun buildSpeakingScene(
        combineParams: PoolStateParams<V>,
        speakingUser: MeetingUserController<V>,
        index: Int
    ): MeetingPagerItem<V> {
        // The speaking user fills the page and the local user floats, even when the speaking user
        // is the local user.
        val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
            ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
        return MeetingPagerItem(
            sceneType = combineParams.sceneType,
                    pagerStyle = 1,
            userItems = mutableListOf(buildUserItem(speakingUser, combineParams, index)),
            userLimit = 1,
            smallUserItem = buildUserItem(self, combineParams, -1),
            page = index
        )
    }
}
