/*
 * When the view-swap flag is set, exchanges the small-window user with the first list user of the
 * item at index 0 or -2, in place. Other indexes return untouched without changing the flag. Each
 * later guard that rules out a swap (a scene other than Normal or SystemWindow, not exactly two
 * users, or no small user) also clears the flag.
 */
package pool.transformer

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import meeting.scene.MeetingScene
import pool2.PoolStateParams

internal object TwoPageTransformer {

    fun <V : Any> transform(inputParams: PoolStateParams<V>, index: Int, pagerItem: MeetingPagerItem<V>): MeetingPagerItem<V> {

        if (index!=0 && index!=-2) return pagerItem

        if (!inputParams.uiInputState.isViewSwapped) {
            return pagerItem
        }

        when (inputParams.sceneType) {
            MeetingScene.SceneType.Normal, MeetingScene.SceneType.SystemWindow -> {}
            else -> {
                inputParams.uiInputState.isViewSwapped = false
                return pagerItem
            }
        }

        if (inputParams.userMap.size!=2) {
            inputParams.uiInputState.isViewSwapped = false
            return pagerItem
        }

        pagerItem.smallUserItem ?: run {
            inputParams.uiInputState.isViewSwapped = false
            return pagerItem
        }

        // Swap the small window user with the first user of the page, each slot keeping its stream size and page
        val listUser = pagerItem.userItems[0]
        pagerItem.userItems[0] = pagerItem.smallUserItem!!

        pagerItem.smallUserItem = listUser
        val smallUser = pagerItem.userItems[0]
        // For example, list user A (big stream, page 0) and small user B (small stream, page 1)
        // end as B in the list with big stream and page 0, and A small with small stream and page
        // 1.
        pagerItem.userItems[0] = pagerItem.userItems[0].copy(isSmallStream = pagerItem.smallUserItem!!.isSmallStream, page = pagerItem.smallUserItem!!.page)
        pagerItem.smallUserItem = pagerItem.smallUserItem!!.copy(isSmallStream = smallUser.isSmallStream, page = smallUser.page)

        return pagerItem
    }
}
