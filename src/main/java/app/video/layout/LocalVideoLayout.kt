/*
 * Builds the single page shown during a local share. The local user's tile carries local-share
 * flags and the screen-share info. If the local user is not in userMap, the base scene rules run
 * instead.
 */
package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import pool2.PoolStateParams
import meeting.scene.SceneRegistry

open class LocalVideoLayout<V : Any>(
    sceneFactory: SceneRegistry<V>
) : BaseLayoutStrategy<V>(sceneFactory) {

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null

    /**
     * One page, so no grid pages follow.
     */
    override fun pageCount(combineParams: PoolStateParams<V>): Int = 1

    override fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
        return if (self != null) {
            val item = buildUserItem(self, combineParams, index)
            item.isLocalShare = true
            item.sharingType = combineParams.sharingType
            // isAuthorized is true only when the share's file-auth uid equals the local user id;
            // the other screenShareInfo fields carry over through copy.
            item.localSharingInfo = combineParams.screenShareInfo.copy(
                documentInfo = combineParams.screenShareInfo.documentInfo.copy(
                    isAuthorized = combineParams.meetingInfo.shareInfo.fileAuthUid == combineParams.localUserInfo.userId
                )
            )
            MeetingPagerItem(
                sceneType = combineParams.sceneType,
                    pagerStyle = 1,
                userItems = mutableListOf(item),
                userLimit = 1,
                smallUserItem = null,
                page = index
            )
        } else {
            super.buildScene(combineParams, index)
        }
    }
}
