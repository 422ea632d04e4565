/*
 * Describes one page of the video grid: its scene, style, an item list with a userLimit, an
 * optional small inset item and its page index. copyFrom overwrites the mutable fields in place
 * from another page.
 */
package com.qualatec.rtc.meeting.application.pool.state.video

import meeting.scene.MeetingScene

data class MeetingPagerItem<V : Any>(

    //标识页面类型
    val sceneType: MeetingScene.SceneType = MeetingScene.SceneType.Normal,
    var pagerStyle: Int = 1,
    var userItems: MutableList<MeetingUserItem<V>> = ArrayList(),
    var userLimit: Int = Int.MAX_VALUE,

    var smallUserItem: MeetingUserItem<V>? = null,

    var page: Int = -1,
) {
    open fun copyFrom(pagerItem: MeetingPagerItem<V>): MeetingPagerItem<V> {
        // Copies references, so userItems becomes the same list object as the source's; sceneType
        // is a val and keeps this page's value.
        return this.apply {
            pagerStyle = pagerItem.pagerStyle
            userItems = pagerItem.userItems
            userLimit = pagerItem.userLimit
            smallUserItem = pagerItem.smallUserItem
            page = pagerItem.page
        }
    }

    /**
     * Null when the page has no items.
     */
    val firstUserItem: MeetingUserItem<V>?
        get() = userItems.firstOrNull()

    companion object
}
