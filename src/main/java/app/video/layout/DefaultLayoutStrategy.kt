/*
 * Shows only the local user full-screen on a single page, with no floating tile, layout or grid. A
 * local id missing from userMap falls back to a fresh MeetingUserImpl.
 */
package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserImpl
import meeting.scene.MeetingScene
import meeting.scene.SceneRegistry
import pool2.PoolStateParams

open class DefaultLayoutStrategy<V : Any>(
    sceneFactory: SceneRegistry<V>
) : MeetingScene<V> {

    /**
     * Always one page, and buildScene is the only builder here that yields an item.
     */
    override fun pageCount(combineParams: PoolStateParams<V>): Int = 1

    override fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
            ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
        return MeetingPagerItem(
            sceneType = combineParams.sceneType,
                    pagerStyle = 1,
            userItems = mutableListOf(buildUserItem(self, combineParams, index)),
            userLimit = 1,
            smallUserItem = null,
            page = index
        )
    }

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null

    override fun buildGrid(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null
}
