/*
 * Shows one participant's video inside a pager cell by inflating a single-video layout and driving
 * its MeetingVideoView. Preload, rebind and select all record the item in dataItem and go through
 * bindPageItem. That method binds the item's first user and its resources, hides the per-user info
 * layouts, then passes the item and the activity's model to the ActiveSpeakerBinder. bindView
 * binds only the first user, with no resources and no speaker rule. pauseVideo releases resources,
 * while stopWithReason unbinds them and also releases the rule.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.pip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import com.qualatec.rtc.meetingkit.pool.adapter.rule.ActiveSpeakerBinder
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView

class MeetingPipMainView : MeetingScreenItemView {

    /**
     * The cast assumes this view lives inside QuataLiaActivity; any other context throws
     * ClassCastException. Because it is lazy, the cast runs on the first bindPageItem, not at
     * construction.
     */
    private val viewModelLazy = lazy {
        (context as QuataLiaActivity).poolModel
    }

    private val viewModel: QuataLiaModel
        get() = viewModelLazy.value

    /**
     * Assigned in initView, which every constructor calls, so it is set before any bind or release
     * method can run.
     */
    lateinit var videoItem: MeetingVideoView

    var dataItem: MeetingPagerItem<RCRTCVideoView>? = null
        private set

    /**
     * Public and replaceable; bindPageItem calls bindSpeaker on it for each bind, and
     * stopWithReason releases it.
     */
    var pageRule = ActiveSpeakerBinder()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        val layoutId = R.layout.meeting_screen_item_one_layout
        val rootView = inflate(context, layoutId, this)
        videoItem = rootView.findViewById(R.id.video_view)
        videoItem.setCustomStyle(R.color.color_152B38, 64.toFloat(), false)

        videoItem.setFollowSizeChangeMode(false)
    }

    /**
     * Unlike bindPageItem, this binds only the user info, attaches no resources, leaves dataItem
     * unchanged and skips the speaker rule.
     */
    override fun bindView(page: Int, item: MeetingPagerItem<RCRTCVideoView>) {
        item.firstUserItem?.let {
            videoItem.bindItem(it, page, "onBindView")
        }
    }

    override fun releaseView() {
    }

    override fun preloadItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        dataItem = item
        bindPageItem(item, page, "onPagePreload")
    }

    override fun rebindItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        dataItem = item
        bindPageItem(item, page, "onPageReBind")
    }

    override fun selectItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        dataItem = item
        bindPageItem(item, page, "onPageSelected")
    }

    /**
     * The entry string only tags which path triggered the bind. When firstUserItem is null nothing
     * is bound to the video view, but the speaker rule still runs with the item.
     */
    private fun bindPageItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int, entry: String) {
        item.firstUserItem?.let {
            videoItem.bindItem(it, page, entry)
            videoItem.bindResource(it, page, entry)
            // Runs after both binds, so the info and role layouts end up hidden once binding has
            // finished.
            clearUserLayouts()
        }
        pageRule.bindSpeaker(viewModel, item)
    }

    override fun pauseVideo() {
        videoItem.releaseResources()
    }

    private fun clearUserLayouts() {
        videoItem.userInfoLayout?.visibility = View.GONE
        videoItem.userTinyRoleLayout?.visibility = View.GONE
        // Clearing the references after hiding them makes any later null-safe access to these
        // layouts through videoItem do nothing.
        videoItem.userInfoLayout = null
        videoItem.userTinyRoleLayout = null
    }

    /**
     * Goes further than pauseVideo: pauseVideo only releases resources, while this unbinds them
     * with a reason and releases the speaker rule.
     */
    override fun stopWithReason(reason: String) {
        videoItem.unbindResource(reason)
        pageRule.release()
    }

    override val view: View
        get() = this
}
