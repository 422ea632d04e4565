/*
 * Pager provider with no content. It lists no pages and returns a new blank item for any index,
 * but reports whatever count was assigned, zero by default.
 */
package app.pager

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.PagerProvider

class EmptyPagerState<V : Any>:PagerProvider<V>() {
    var count = 0
    override fun getPagerItems(): List<MeetingPagerItem<V>> {
        return emptyList()
    }

    override fun getPagerItem(index: Int): MeetingPagerItem<V> {
        return MeetingPagerItem()
    }

    override fun getPageCount(): Int {
        return count
    }
}
