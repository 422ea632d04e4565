/*
 * Abstract page view that the controller caches and drives: bindView for a newly created page,
 * preloadItem for a neighbor during scrolling, rebindItem when the current page's data changes and
 * selectItem when scrolling settles, with pauseVideo, stopWithReason and releaseView for teardown.
 */
package com.qualatec.rtc.meetingkit.pool.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem

abstract class MeetingScreenItemView : LinearLayout {
    /**
     * MeetingEmptyItemView and MeetingMainItemView both return the view itself.
     */
    abstract val view: View

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    abstract fun bindView(position: Int, item: MeetingPagerItem<RCRTCVideoView>)
    abstract fun releaseView()

    /**
     * 预加载：滑动中的相邻条目
     */
    abstract fun preloadItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int)

    /**
     * 重绑定：当前页条目更新
     */
    abstract fun rebindItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int)

    /**
     * 当前页被选中
     */
    abstract fun selectItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int)

    abstract fun pauseVideo()
    abstract fun stopWithReason(reason: String)
}
