/*
 * Page view that shows one user's video: it inflates a layout holding a MeetingVideoView, binds
 * the item's firstUserItem to it and reports each lifecycle step to VideoPoolProxy with a reason
 * string. bindView binds data only, preloadItem also preloads resources, and rebindItem and
 * selectItem bind data and resources and then bind the active speaker. dataItem is set by preload,
 * rebind and select, and MeetingScreenController.refreshMainVideo reads it.
 */
package com.qualatec.rtc.meetingkit.pool.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import com.qualatec.rtc.meetingkit.pool.adapter.rule.ActiveSpeakerBinder
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView
import com.qualatec.rtc.meetingkit.pool.video.rule.VideoPoolProxy

class MeetingMainItemView : MeetingScreenItemView {
    override val view: View get() = this

    // 视频视图
    private lateinit var videoItem: MeetingVideoView

    // 绑定的数据项
    var dataItem: MeetingPagerItem<RCRTCVideoView>? = null
        /**
         * Only this class writes it, and bindView leaves it unchanged.
         */
        private set

    /**
     * Bound in bindVideoItem and released in stopWithReason.
     */
    private var userStateFetcher: ActiveSpeakerBinder = ActiveSpeakerBinder()

    constructor(context: Context) : super(context) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initVideoView(context)
    }

    /**
     * Looked up on every access, so it follows whichever model QuataLiaManager currently holds.
     */
    private val viewModel: QuataLiaModel
        get() {
            return QuataLiaManager.currentModel()
        }

    /**
     * 初始化视频视图
     */
    private fun initVideoView(context: Context) {
        // 初始化视频视图
        val inflater =
            View.inflate(context, R.layout.meeting_screen_item_one_layout, this)
        // videoItem is lateinit and set only here; every constructor calls initVideoView, so it
        // exists before any bind call.
        videoItem = inflater.findViewById(R.id.video_view)

        videoItem.setCustomStyle(R.color.color_0F1C24, 160f, false, 0f)

        UserInfoPositioner.attachVideoItem(videoItem)
    }

    private fun bindVideoItem(
        item: MeetingPagerItem<RCRTCVideoView>, position: Int, reason: String
    ) {
        // With no first user, video binding is skipped, but the speaker binder still runs.
        val userItem = item.firstUserItem
        if (userItem != null) {
            // 视图绑定数据
            videoItem.bindItem(userItem, position, reason)
            // 视图绑定资源
            videoItem.bindResource(userItem, position, reason)
        }

        userStateFetcher.bindSpeaker(viewModel, item)
    }

    /**
     * 绑定新视图的数据
     */
    override fun bindView(
        position: Int,
        item: MeetingPagerItem<RCRTCVideoView>
    ) {
        // 绑定数据
        val userItem = item.firstUserItem
        if (userItem != null) {
            videoItem.bindItem(userItem, position, "onBindView")
        }
        // Runs even when the item has no first user.
        VideoPoolProxy.onItemAdded(item, "onBindView")
    }

    /**
     * 视图销毁
     */
    override fun releaseView() {
        // 清理Pool中绑定的资源
        VideoPoolProxy.onDestroy()
    }

    /**
     * 滑动中预加载
     */
    override fun preloadItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int) {
        this.dataItem = item
        preloadVideoItem(item, position, "onPagePreload")
        // Preload reports onItemUpdated, while rebind and select both report onItemRemoved after
        // binding and differ only in the reason string.
        VideoPoolProxy.onItemUpdated(item, "onPagePreload")
    }

    /**
     * 换人等
     */
    override fun rebindItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int) {
        this.dataItem = item
        bindVideoItem(item, position, "onPageReBind")
        VideoPoolProxy.onItemRemoved(item, "onPageReBind")
    }

    /**
     * 滑动结束，选中
     */
    override fun selectItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int) {
        this.dataItem = item
        bindVideoItem(item, position, "onPageSelected")
        VideoPoolProxy.onItemRemoved(item, "onPageSelected")
    }

    /**
     * 暂停视频
     */
    override fun pauseVideo() {
        // 切换页面时，暂停视频
        videoItem.releaseResources()
    }

    /**
     * 停止视频
     */
    override fun stopWithReason(reason: String) {
        // 停止视频
        videoItem.unbindResource(reason)

        // 停止小窗视频
        VideoPoolProxy.onError(reason)

        // 释放说话者绑定
        userStateFetcher.release()
    }

    /**
     * Matches the video part of bindVideoItem, but preloads resources instead of binding them and
     * skips the speaker binder.
     */
    fun preloadVideoItem(item: MeetingPagerItem<RCRTCVideoView>, position: Int, reason: String) {
        val userItem = item.firstUserItem
        if (userItem != null) {
            videoItem.bindItem(userItem, position, reason)
            videoItem.preloadResource(userItem, position, reason)
        }
    }
}
