/*
 * Placeholder page with a gray background and no video: each bind method only stores the item, and
 * pause, stop and release do nothing.
 */
package com.qualatec.rtc.meetingkit.pool.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView

class MeetingEmptyItemView : MeetingScreenItemView {
    override val view: View get() = this

    // 绑定的数据项
    private var dataItem: MeetingPagerItem<RCRTCVideoView>? = null

    /**
     * Every constructor calls setupBackground, so the gray background is set however the view is
     * created or inflated.
     */
    constructor(context: Context) : super(context) {
        setupBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupBackground()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupBackground()
    }

    override fun bindView(
        position: Int,
        item: MeetingPagerItem<RCRTCVideoView>
    ) {
        // position is ignored here; only the latest item is kept, replacing any earlier one.
        this.dataItem = item
    }

    override fun releaseView() {
        // 空视图无资源需要释放
    }

    override fun preloadItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int) {
        this.dataItem = item
    }

    override fun rebindItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int) {
        this.dataItem = item
    }

    override fun selectItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int) {
        this.dataItem = item
    }

    override fun pauseVideo() {
        // 空视图无视频需要暂停
    }

    override fun stopWithReason(reason: String) {
        // 空视图无视频需要停止
    }

    fun setupBackground() {
        // Compose's Color.Gray is converted to an ARGB int because View.setBackgroundColor takes
        // an int.
        setBackgroundColor(Color.Gray.toArgb())
    }
}
