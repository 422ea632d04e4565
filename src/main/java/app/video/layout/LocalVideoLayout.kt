package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import pool2.PoolStateParams
import meeting.scene.SceneRegistry

open class LocalVideoLayout<V>(
    sceneFactory: SceneRegistry<V>
) : BaseLayoutStrategy<V>(sceneFactory) {

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null

    override fun pageCount(combineParams: PoolStateParams<V>): Int = 1

    override fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        val self = findUserById(combineParams.userMap, combineParams.localUserInfo.userId)
        // Without the local user in userMap, this falls back to the base scene chosen by user
        // count.
        return if (self != null) {
            val item = buildUserItem(self, combineParams, index)
            item.localShare = true
            item.sharingType = combineParams.sharingType
            // Copies the screen-share info instead of changing the shared one. The document counts
            // as authorized only when the local user is the authorized user.
            item.localSharingInfo = combineParams.screenShareInfo.copy(
                documentInfo = combineParams.screenShareInfo.documentInfo.copy(
                    authorized = combineParams.meetingInfo.shareState.authorizedUserId == combineParams.localUserInfo.userId
                )
            )
            MeetingPagerItem(
                layoutType = 1,
                items = mutableListOf(item),
                columnCount = 1,
                float = null,
                index = index
            )
        } else {
            super.buildScene(combineParams, index)
        }
    }
}
