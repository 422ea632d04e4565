/*
 * Abstract source of MeetingPagerItem pages, read as a list, by index or as a count.
 */
package com.qualatec.rtc.meeting.application.pool.state.video

abstract class PagerProvider<V : Any> {
    abstract fun getPagerItems(): List<MeetingPagerItem<V>>

    abstract fun getPagerItem(pageIndex: Int): MeetingPagerItem<V>

    abstract fun getPageCount() : Int

}
