/*
 * Puts the meeting's designated speaker full-screen, with the local user floating, once userMap
 * holds more than two users. Otherwise it defers to the base scene rules.
 */
package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserImpl
import meeting.scene.SceneRegistry
import pool2.PoolStateParams

class MultiPartySpeakerLayout<V : Any>(
    sceneFactory: SceneRegistry<V>
) : BaseLayoutStrategy<V>(sceneFactory) {

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null

    override fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        // Counts userMap entries here, while the base branch counts allUsers, so the two counts
        // can pick different paths.
        return if (combineParams.userMap.size <= 2) {
            super.buildScene(combineParams, index)
        } else {
            val user = findUserById(combineParams.userMap, combineParams.meetingInfo.speakerUid)
            if (user != null) {
                val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
                    ?: MeetingUserImpl(combineParams.localUserInfo.userId, null)
                MeetingPagerItem(
                    sceneType = combineParams.sceneType,
                    pagerStyle = 1,
                    userItems = mutableListOf(buildUserItem(user, combineParams, index)),
                    userLimit = 1,
                    smallUserItem = buildUserItem(self, combineParams, -1),
                    page = index
                )
            } else {
                // With no speaker found in userMap, the base rules try the UI speaking user and
                // then the last on-stage user.
                super.buildScene(combineParams, index)
            }
        }
    }
}
