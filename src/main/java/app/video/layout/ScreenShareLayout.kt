/*
 * Builds the page for a remote participant's share. The sharer's tile carries remote-share flags
 * and share info, and the same sharer also appears as a floating tile with its share flags
 * cleared. Without the sharer in userMap, the base scene rules apply.
 */
package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import meeting.scene.SceneRegistry
import pool2.PoolStateParams

class ScreenShareLayout<V : Any>(
    sceneFactory: SceneRegistry<V>
) : BaseLayoutStrategy<V>(sceneFactory) {

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null

    override fun pageCount(combineParams: PoolStateParams<V>): Int {
        // With exactly one remote user the base count would be 1, so this forces 2 pages; other
        // counts keep the base result.
        return if (combineParams.remoteUsers.size == 1) 2
        else super.pageCount(combineParams)
    }

    override fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        val user = findUserById(combineParams.userMap, combineParams.meetingInfo.shareInfo.shareUid)
        return if (user != null) {
            val item = buildUserItem(user, combineParams, index)
            item.isRemoteShare = true
            item.sharingType = combineParams.sharingType
            item.remoteShareInfo = combineParams.remoteShareInfo.copy(
                documentInfo = combineParams.remoteShareInfo.documentInfo.copy(
                    isAuthorized = combineParams.meetingInfo.shareInfo.fileAuthUid == combineParams.meetingInfo.shareInfo.shareUid
                )
            )
            val sharingUser = findUserById(combineParams.userMap, combineParams.meetingInfo.shareInfo.shareUid)
            // The floating tile is a second item for the same share uid, built with index -1 and
            // reset to no sharing, so only the main tile is marked as sharing.
            val float: MeetingUserItem<V>? = sharingUser?.let {
                buildUserItem(it, combineParams, -1).apply {
                    isRemoteShare = false
                    sharingType = SharingType.NONE
                }
            }
            MeetingPagerItem(
                sceneType = combineParams.sceneType,
                    pagerStyle = 1,
                userItems = mutableListOf(item),
                userLimit = 1,
                smallUserItem = float,
                page = index
            )
        } else {
            super.buildScene(combineParams, index)
        }
    }
}
